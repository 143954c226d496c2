/*
 * Wires InvoiceActivity into Dagger: the builder needs the view and AppComponent before build(),
 * and inject() supplies the activity's dependencies from InvoiceModule and AppComponent, with
 * ActivityScope bindings created once per component.
 */
package com.zennolor.mall.project.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.login.di.module.InvoiceModule;
import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;
import com.zennolor.mall.project.login.mvp.ui.activity.InvoiceActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceModule.class, dependencies = AppComponent.class)
public interface InvoiceComponent {
    void inject(InvoiceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvoiceContract.View view);

        /**
         * As a component dependency, AppComponent contributes only the objects it exposes through
         * its own methods.
         */
        Builder appComponent(AppComponent appComponent);

        InvoiceComponent build();
    }
}
