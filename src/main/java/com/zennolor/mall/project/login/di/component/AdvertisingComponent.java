/*
 * Builds the per-activity object graph for AdvertisingActivity: the builder takes the screen's
 * view and the app-wide AppComponent, build() creates the component, and inject() then fills the
 * activity's injected fields from AdvertisingModule.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.AdvertisingModule;
import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;
import com.zennolor.mall.project.login.mvp.ui.activity.AdvertisingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AdvertisingModule.class, dependencies = AppComponent.class)
public interface AdvertisingComponent {
    void inject(AdvertisingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed object itself, so anything needing AdvertisingContract.View in this
         * graph receives this exact instance.
         */
        @BindsInstance
        AdvertisingComponent.Builder view(AdvertisingContract.View view);

        AdvertisingComponent.Builder appComponent(AppComponent appComponent);

        AdvertisingComponent build();
    }
}
