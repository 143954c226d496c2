/*
 * Dagger component, in FragmentScope, that injects a HomeFragment from objects exported by
 * AppComponent plus the Model binding in HomeFragmentModule.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.zennolor.mall.project.home.di.module.HomeFragmentModule;
import com.zennolor.mall.project.home.mvp.contract.HomeFragmentContract;
import com.zennolor.mall.project.home.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {
    void inject(HomeFragment fragment);
    @Component.Builder
    interface Builder {

        /**
         * Binds this object as HomeFragmentContract.View for the whole graph; build fails if this
         * or appComponent was never set.
         */
        @BindsInstance
        Builder view(HomeFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeFragmentComponent build();
    }
}
