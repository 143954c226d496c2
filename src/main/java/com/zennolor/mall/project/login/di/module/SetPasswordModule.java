/*
 * Binds SetPasswordContract.Model to SetPasswordModel for the set-password component's consumers.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.SetPasswordContract;
import com.zennolor.mall.project.login.mvp.model.SetPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetPasswordModule {
    @Binds
    abstract SetPasswordContract.Model bindSetPasswordModel(SetPasswordModel model);

}
