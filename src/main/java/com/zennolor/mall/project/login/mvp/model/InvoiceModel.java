/*
 * Holds the repository manager from its constructor plus injected Gson and Application fields, and
 * adds no request methods; onDestroy runs the base teardown, then nulls both fields, so the model
 * is not reusable afterwards.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;

import javax.inject.Inject;

@ActivityScope
public class InvoiceModel extends BaseModel implements InvoiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InvoiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
