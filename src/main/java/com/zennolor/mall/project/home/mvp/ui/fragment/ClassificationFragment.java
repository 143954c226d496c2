/*
 * Gives MainActivity's classification tab its view. The base class calls the hooks in turn:
 * setupFragmentComponent injects the presenter, initView inflates fragment_classification, and
 * initData loads nothing. Messages from the presenter go to a snackbar.
 */
package com.zennolor.mall.project.home.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.project.home.di.component.DaggerClassificationFragmentComponent;
import com.zennolor.mall.project.home.mvp.contract.ClassificationFragmentContract;
import com.zennolor.mall.project.home.mvp.presenter.ClassificationFragmentPresenter;

/**
 * Classification tab of MainActivity: a placeholder page with the tab's name.
 */
public class ClassificationFragment extends BaseFragment<ClassificationFragmentPresenter> implements ClassificationFragmentContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the generated Dagger component from the AppComponent, with this fragment as the
        // contract's view, then injects the presenter. The presenter reaches this fragment through
        // that view.
        DaggerClassificationFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_classification, container, false);
    }

    /**
     * Empty: nothing is fetched for this tab.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of being shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
