package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.HomeFragmentContract;
import com.zennolor.mall.project.home.mvp.model.HomeFragmentModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeFragmentModule {
    /**
     * Any request for the contract Model gets the scoped HomeFragmentModel.
     */
    @Binds
    abstract HomeFragmentContract.Model bindHomeFragmentModel(HomeFragmentModel model);
}
