package com.zennolor.mall.project.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.project.home.mvp.contract.H5Contract;

import javax.inject.Inject;

/**
 * One instance per activity component; the H5 screen sends no requests of its own, the page does.
 */
@ActivityScope
public class H5Model extends BaseModel implements H5Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public H5Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
