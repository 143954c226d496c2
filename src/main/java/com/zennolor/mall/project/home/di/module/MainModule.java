/*
 * Dagger module for MainComponent; its single binding makes each request for the Model resolve
 * through MainModel's injectable constructor.
 */
package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.MainContract;
import com.zennolor.mall.project.home.mvp.model.MainModel;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {
    /**
     * Binds the contract Model to MainModel.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
