/*
 * Dagger module that makes every request for MineFragmentContract.Model in its component resolve
 * to the MineFragmentModel binding.
 */
package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.MineFragmentContract;
import com.zennolor.mall.project.home.mvp.model.MineFragmentModel;

import dagger.Binds;

@dagger.Module
public abstract class MineFragmentModule {
    @Binds
    abstract MineFragmentContract.Model bindMineFragmentModel(MineFragmentModel model);
}
