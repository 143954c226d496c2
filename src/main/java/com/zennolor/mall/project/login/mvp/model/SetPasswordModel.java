/*
 * Sends set-password and login requests through the API service from the repository manager,
 * passing each parameter bean through and returning the service's Observable as is. Login yields
 * the same BaseResp<RegisterBean> as LoginModel's login, since both call the same service method.
 * Gson and Application are field-injected and nulled in onDestroy.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.net.api.ApiService;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.SetPasswordParameterBean;
import com.zennolor.mall.project.login.mvp.contract.SetPasswordContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SetPasswordModel extends BaseModel implements SetPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public  Observable<BaseResp> getSetPassword(SetPasswordParameterBean setPasswordParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).setpassword(setPasswordParameterBean);

    } @Override
    public  Observable<BaseResp<RegisterBean>> getLogin(LoginParameterBean loginParameterBean) {
        // Same service call as LoginModel.getLogin, so both models return the same response type
        // for the same bean.
        return   mRepositoryManager.obtainRetrofitService(ApiService.class).login(loginParameterBean);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
