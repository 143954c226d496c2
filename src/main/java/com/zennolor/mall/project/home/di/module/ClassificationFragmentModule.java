/*
 * Dagger module that hands out the ClassificationFragmentModel built by its injectable constructor
 * wherever ClassificationFragmentContract.Model is requested in the component.
 */
package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.ClassificationFragmentContract;
import com.zennolor.mall.project.home.mvp.model.ClassificationFragmentModel;

import dagger.Binds;

@dagger.Module
public abstract class ClassificationFragmentModule {
    @Binds
    abstract ClassificationFragmentContract.Model bindClassificationFragmentModel(ClassificationFragmentModel model);
}
