/*
 * Runs the splash step. The activity calls requestPermission, which asks for
 * H5Presenter.PERMISSIONS_STORAGE through the view's RxPermissions. Each of the three callbacks
 * calls startAdvertising, so start-up continues whether permissions are granted, denied, or denied
 * with never-ask-again.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.zennolor.mall.project.home.mvp.presenter.H5Presenter;
import com.zennolor.mall.project.login.mvp.contract.SplashContract;
import com.zennolor.mall.project.login.mvp.ui.activity.AdvertisingActivity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Asks for the app's permissions, then opens the advertisement screen and closes the splash,
 * whatever was granted.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only as the Context for the Intent to AdvertisingActivity.
     */
    @Inject
    Application mApplication;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取权限
     */
    public void requestPermission() {
        // Every outcome goes to the same method, so a refused permission does not stop start-up.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                startAdvertising();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                startAdvertising();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                startAdvertising();
            }
        }, mRootView.getRxPermissions(), mErrorHandler, H5Presenter.PERMISSIONS_STORAGE);
    }

    /**
     * 启动广告页
     */
    private void startAdvertising() {
        // The next screen is launched before the splash finishes, so the app always has a screen
        // to show.
        mRootView.launchActivity(new Intent(mApplication, AdvertisingActivity.class));
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }
}
