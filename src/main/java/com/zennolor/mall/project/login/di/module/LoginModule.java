/*
 * Maps LoginContract.Model onto LoginModel so consumers depend on the contract type.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.LoginContract;
import com.zennolor.mall.project.login.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);

}
