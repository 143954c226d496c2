/*
 * Dagger module that hands out the CarFragmentModel built by its injectable constructor wherever
 * CarFragmentContract.Model is requested.
 */
package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.CarFragmentContract;
import com.zennolor.mall.project.home.mvp.model.CarFragmentModel;

import dagger.Binds;

@dagger.Module
public abstract class CarFragmentModule {
    @Binds
    abstract CarFragmentContract.Model bindCarFragmentModel(CarFragmentModel model);
}
