/*
 * Dagger component for SplashActivity: the builder takes the view and AppComponent, build()
 * creates an ActivityScope graph from SplashModule, and inject() fills the activity's fields.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.SplashModule;
import com.zennolor.mall.project.login.mvp.contract.SplashContract;
import com.zennolor.mall.project.login.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This bound view is the one SplashModule passes into provideRxPermissions to reach the
         * activity.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
