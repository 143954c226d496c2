/*
 * Lets ServiceContract.Model be injected, supplying a ServiceModel behind that interface.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.ServiceContract;
import com.zennolor.mall.project.login.mvp.model.ServiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceModule {
    @Binds
    abstract ServiceContract.Model bindServiceModel(ServiceModel model);

}
