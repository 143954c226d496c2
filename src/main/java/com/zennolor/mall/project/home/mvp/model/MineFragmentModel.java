/*
 * Model held once per fragment component through @FragmentScope; it sends no requests of its own
 * and keeps the injected Gson and Application until onDestroy drops them.
 */
package com.zennolor.mall.project.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.project.home.mvp.contract.MineFragmentContract;

import javax.inject.Inject;

@FragmentScope
public class MineFragmentModel extends BaseModel implements MineFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both fields after super.onDestroy leaves this model holding no reference to
        // them once the fragment is torn down.
        this.mGson = null;
        this.mApplication = null;
    }
}
