/*
 * Creates the Dagger graph for LoginActivity from LoginModule plus AppComponent; callers set the
 * view and AppComponent on the builder, call build(), then inject() the activity.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.LoginModule;
import com.zennolor.mall.project.login.mvp.contract.LoginContract;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build(); the generated builder fails at
         * build time if either is missing.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
