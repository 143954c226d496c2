/*
 * Dagger component for the H5 screen at activity scope. Its builder takes the screen's view as a
 * bound instance plus the app-wide AppComponent, and inject fills H5Activity's fields from
 * H5Module's bindings.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.home.di.module.H5Module;
import com.zennolor.mall.project.home.mvp.contract.H5Contract;
import com.zennolor.mall.project.home.mvp.ui.activity.H5Activity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = H5Module.class)
public interface H5Component {
    void inject(H5Activity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(H5Contract.View view);

        Builder appComponent(AppComponent appComponent);

        H5Component build();
    }
}
