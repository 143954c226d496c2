/*
 * Builds VerifyMobilePhoneActivity's object graph: the builder requires the view and AppComponent,
 * build() combines them with VerifyMobilePhoneModule under ActivityScope, and inject() sets the
 * activity's injected fields.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.VerifyMobilePhoneModule;
import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;
import com.zennolor.mall.project.login.mvp.ui.activity.VerifyMobilePhoneActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VerifyMobilePhoneModule.class, dependencies = AppComponent.class)
public interface VerifyMobilePhoneComponent {
    void inject(VerifyMobilePhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here lets bindings that ask for VerifyMobilePhoneContract.View receive
         * the same instance passed in.
         */
        @BindsInstance
        Builder view(VerifyMobilePhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerifyMobilePhoneComponent build();
    }
}
