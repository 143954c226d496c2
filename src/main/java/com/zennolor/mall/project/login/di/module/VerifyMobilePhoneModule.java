package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;
import com.zennolor.mall.project.login.mvp.model.VerifyMobilePhoneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifyMobilePhoneModule {
    @Binds
    abstract VerifyMobilePhoneContract.Model bindVerifyMobilePhoneModel(VerifyMobilePhoneModel model);

}
