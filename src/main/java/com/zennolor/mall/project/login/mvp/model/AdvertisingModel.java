/*
 * Turns an ImageUrlParameterBean into an image-URL request on the API service taken from the
 * repository manager, and returns that service's Observable unchanged for the caller to subscribe
 * to. Gson and Application arrive by field injection after the constructor runs, and onDestroy
 * clears them.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.net.api.ApiService;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.ImageUrlBean;
import com.zennolor.mall.net.bean.ImageUrlParameterBean;
import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AdvertisingModel extends BaseModel implements AdvertisingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdvertisingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public  Observable<BaseResp<ImageUrlBean>> getImageUrl(ImageUrlParameterBean imageUrlParameterBean) {
        return   mRepositoryManager.obtainRetrofitService(ApiService.class)
                .imageurl(imageUrlParameterBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so these fields are null from here on and the model
        // must not be used again.
        this.mGson = null;
        this.mApplication = null;
    }
}
