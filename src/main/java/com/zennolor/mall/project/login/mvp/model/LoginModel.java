/*
 * Forwards each login-related request to the API service from the repository manager: account and
 * email checks, phone-code request, registration, login, sliding-validation image and image-code
 * check. Every method passes its arguments straight through and returns the service's Observable
 * unchanged, with no mapping or error handling here, so the subscriber sees the raw response. Gson
 * and Application are field-injected and cleared in onDestroy.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.net.api.ApiService;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.CheckEmailParameterBean;
import com.zennolor.mall.net.bean.CheckPhoneParameterBean;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.RegisterParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.project.login.mvp.contract.LoginContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> getCheckAccount(CheckPhoneParameterBean checkPhoneParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).checkAccount(checkPhoneParameterBean);

    }

    @Override
    public Observable<BaseResp>  getPhoneCode(PhoneCodeParameterBean phoneCodeParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).phonecode(phoneCodeParameterBean);
    }

    /**
     * Register and login both come back as BaseResp<RegisterBean>, so the same payload type is
     * read after either call.
     */
    @Override
    public Observable<BaseResp<RegisterBean>> getRegister(RegisterParameterBean registerParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).register(registerParameterBean);

    }
    @Override
    public Observable<BaseResp<RegisterBean>>  getLogin(LoginParameterBean loginParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).login(loginParameterBean);
    }
    @Override
    public Observable<BaseResp> getCheckEmail(CheckEmailParameterBean checkEmailParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).checkEmail(checkEmailParameterBean);

    }

    @Override
    public  Observable<SlidingvalidationBean> getslidingValidationImage(SlidingvalidationParameterBean bean) {
        // The Observable carries SlidingvalidationBean directly rather than a BaseResp wrapper.
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).slidingvalidation(bean);

    }
    @Override
    public Observable<BaseResp> getCheckCode(String imgCode, String token) {
        // Image code and token go in as two separate arguments, in that order, rather than a
        // parameter bean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkcode(imgCode,token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled only after super.onDestroy(), so the fields are unusable once teardown ends.
        this.mGson = null;
        this.mApplication = null;
    }
}
