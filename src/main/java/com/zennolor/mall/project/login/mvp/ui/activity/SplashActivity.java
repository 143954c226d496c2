/*
 * Launcher screen that only starts the permission step. initView makes the status bar transparent
 * and returns activity_splash, and initData calls the presenter's requestPermission. The presenter
 * reads the injected RxPermissions back through getRxPermissions, then launches the next screen
 * and calls killMyself.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.project.login.di.component.DaggerSplashComponent;
import com.zennolor.mall.project.login.mvp.contract.SplashContract;
import com.zennolor.mall.project.login.mvp.presenter.SplashPresenter;

import javax.inject.Inject;

/**
 * Launcher screen: asks for the permissions, then the presenter opens AdvertisingActivity.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Injected by the component built in setupActivityComponent, so it is null until inject has
     * run.
     */
    @Inject
    RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setActivityStatusBarTransparentStyle(this);
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // All navigation from here happens in the presenter's permission callbacks.
        mPresenter.requestPermission();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // The presenter needs this instance to make the permission request for this activity.
        return mRxPermissions;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
