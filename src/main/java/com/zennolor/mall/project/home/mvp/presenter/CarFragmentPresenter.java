/*
 * Dagger builds one of these per fragment component. The constructor hands the tab's model and
 * view to BasePresenter, and four framework objects are then filled in by field injection and
 * dropped again in onDestroy.
 */
package com.zennolor.mall.project.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zennolor.mall.project.home.mvp.contract.CarFragmentContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the shopping-car tab; it only holds the injected framework objects.
 */
@FragmentScope
public class CarFragmentPresenter extends BasePresenter<CarFragmentContract.Model, CarFragmentContract.View> {
    /**
     * Field injection runs after the constructor, so these fields are still null inside it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarFragmentPresenter(CarFragmentContract.Model model, CarFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, while the fields are still set. After that they are
        // nulled, so a presenter reference that outlives the fragment no longer keeps them
        // reachable.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
