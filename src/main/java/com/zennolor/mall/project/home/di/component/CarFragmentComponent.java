/*
 * Dagger component, in FragmentScope, that injects a CarFragment from objects exported by
 * AppComponent plus the Model binding in CarFragmentModule.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.zennolor.mall.project.home.di.module.CarFragmentModule;
import com.zennolor.mall.project.home.mvp.contract.CarFragmentContract;
import com.zennolor.mall.project.home.mvp.ui.fragment.CarFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CarFragmentModule.class)
public interface CarFragmentComponent {
    void inject(CarFragment fragment);
    @Component.Builder
    interface Builder {

        /**
         * Binds this object as CarFragmentContract.View for the whole graph; build fails if this
         * or appComponent was never set.
         */
        @BindsInstance
        Builder view(CarFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarFragmentComponent build();
    }
}
