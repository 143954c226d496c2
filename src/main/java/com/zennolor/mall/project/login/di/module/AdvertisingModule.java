/*
 * Routes every request for AdvertisingContract.Model in this graph to the AdvertisingModel
 * binding.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;
import com.zennolor.mall.project.login.mvp.model.AdvertisingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdvertisingModule {
    @Binds
    abstract AdvertisingContract.Model bindAdvertisingModel(AdvertisingModel model);

}
