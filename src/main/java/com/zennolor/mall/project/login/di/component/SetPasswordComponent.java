/*
 * Assembles SetPasswordActivity's dependencies: the builder binds the SetPasswordContract.View
 * instance and takes AppComponent, build() yields a graph over SetPasswordModule, and inject()
 * writes the activity's injected members.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.SetPasswordModule;
import com.zennolor.mall.project.login.mvp.contract.SetPasswordContract;
import com.zennolor.mall.project.login.mvp.ui.activity.SetPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetPasswordModule.class, dependencies = AppComponent.class)
public interface SetPasswordComponent {
    void inject(SetPasswordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is what SetPasswordModule's bindings and any injected consumers receive
         * as SetPasswordContract.View.
         */
        @BindsInstance
        Builder view(SetPasswordContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetPasswordComponent build();
    }
}
