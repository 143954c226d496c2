/*
 * Supplies the H5 screen's dependencies: one RxPermissions per activity scope, built from the
 * view's activity, and H5Model bound as the contract's model.
 */
package com.zennolor.mall.project.home.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.home.mvp.contract.H5Contract;
import com.zennolor.mall.project.home.mvp.model.H5Model;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class H5Module {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(H5Contract.View view) {
        // The view's activity must be a FragmentActivity, or this cast fails.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract H5Contract.Model bindH5Model(H5Model model);
}
