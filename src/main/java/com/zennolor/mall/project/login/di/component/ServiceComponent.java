/*
 * Dagger component for ServiceActivity: the builder collects the view instance and AppComponent,
 * build() produces an ActivityScope graph using ServiceModule, and inject() populates the
 * activity's fields.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.ServiceModule;
import com.zennolor.mall.project.login.mvp.contract.ServiceContract;
import com.zennolor.mall.project.login.mvp.ui.activity.ServiceActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ServiceModule.class, dependencies = AppComponent.class)
public interface ServiceComponent {
    void inject(ServiceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ServiceContract.View view);

        /**
         * Dependencies not declared in ServiceModule must come from what this AppComponent
         * exposes.
         */
        Builder appComponent(AppComponent appComponent);

        ServiceComponent build();
    }
}
