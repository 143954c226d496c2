/*
 * Dagger component, in FragmentScope, that injects a MineFragment from objects exported by
 * AppComponent plus the Model binding in MineFragmentModule.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.zennolor.mall.project.home.di.module.MineFragmentModule;
import com.zennolor.mall.project.home.mvp.contract.MineFragmentContract;
import com.zennolor.mall.project.home.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineFragmentModule.class)
public interface MineFragmentComponent {
    void inject(MineFragment fragment);
    @Component.Builder
    interface Builder {

        /**
         * Binds this object as MineFragmentContract.View for the whole graph; build fails if this
         * or appComponent was never set.
         */
        @BindsInstance
        Builder view(MineFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineFragmentComponent build();
    }
}
