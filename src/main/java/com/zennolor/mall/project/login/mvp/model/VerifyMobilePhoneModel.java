/*
 * Gives the phone-verification screen three network calls: request a phone code, check an image
 * code against a token, and fetch a sliding-validation image. Each call gets the ApiService
 * Retrofit interface from the repository manager when it runs and returns the service's Observable
 * unchanged. The caller chooses threading and decides when to subscribe. Gson and Application are
 * set into fields after construction and cleared in onDestroy.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.net.api.ApiService;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VerifyMobilePhoneModel extends BaseModel implements VerifyMobilePhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerifyMobilePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> getPhoneCode(PhoneCodeParameterBean phoneCodeParameterBean) {
        // The parameter bean goes to the service call exactly as received; this class builds and
        // checks nothing.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).phonecode(phoneCodeParameterBean);
    }

    @Override
    public Observable<BaseResp> getCheckCode(String imgCode,String token) {
        // imgCode and token go to the service in this order; swapping the arguments here would
        // swap them in the request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkcode(imgCode,token);
    }

    @Override
    public Observable<SlidingvalidationBean> getslidingValidationImage(SlidingvalidationParameterBean slidingvalidationParameterBean) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).slidingvalidation(slidingvalidationParameterBean);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped, so any later
        // read of mGson or mApplication gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
