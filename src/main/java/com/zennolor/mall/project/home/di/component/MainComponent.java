/*
 * Dagger component, in ActivityScope, that injects a MainActivity from objects exported by
 * AppComponent plus the Model binding in MainModule.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zennolor.mall.project.home.di.module.MainModule;
import com.zennolor.mall.project.home.mvp.contract.MainContract;
import com.zennolor.mall.project.home.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
    @Component.Builder
    interface Builder {

        /**
         * Binds this object as MainContract.View for the whole graph; build fails if this or
         * appComponent was never set.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
