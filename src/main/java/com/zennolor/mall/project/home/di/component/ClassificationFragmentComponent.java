/*
 * Dagger component, in FragmentScope, that injects a ClassificationFragment from objects exported
 * by AppComponent plus the Model binding in ClassificationFragmentModule.
 */
package com.zennolor.mall.project.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.zennolor.mall.project.home.di.module.ClassificationFragmentModule;
import com.zennolor.mall.project.home.mvp.contract.ClassificationFragmentContract;
import com.zennolor.mall.project.home.mvp.ui.fragment.ClassificationFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ClassificationFragmentModule.class)
public interface ClassificationFragmentComponent {
    /**
     * Fills the fragment's injected members; call it on the component that build returned.
     */
    void inject(ClassificationFragment fragment);
    @Component.Builder
    interface Builder {

        /**
         * The object passed here is what every request for the View in this graph receives.
         */
        @BindsInstance
        Builder view(ClassificationFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        ClassificationFragmentComponent build();
    }
}
