/*
 * Supplies the splash graph with a Model binding and an RxPermissions built from the bound view's
 * activity.
 */
package com.zennolor.mall.project.login.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.mvp.contract.SplashContract;
import com.zennolor.mall.project.login.mvp.model.SplashModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashModule {
    /**
     * The view's activity is cast to FragmentActivity, so a non-FragmentActivity host throws
     * ClassCastException; ActivityScope keeps one RxPermissions per component.
     */
    @Provides
    @ActivityScope
    static RxPermissions provideRxPermissions(SplashContract.View view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);

}
