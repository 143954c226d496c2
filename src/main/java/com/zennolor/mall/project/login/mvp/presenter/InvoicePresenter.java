/*
 * Presenter for the invoice screen that holds its model and view plus four injected helpers: the
 * error handler, Application, image loader and app manager. Its only methods are the constructor
 * and onDestroy, which runs the base teardown and then drops the helpers.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoicePresenter extends BasePresenter<InvoiceContract.Model, InvoiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InvoicePresenter(InvoiceContract.Model model, InvoiceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared; after this the helpers are null,
        // so nothing should use them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
