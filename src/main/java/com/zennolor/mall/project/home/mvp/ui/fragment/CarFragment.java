/*
 * Gives MainActivity's shopping-car tab its view. BaseFragment calls three hooks:
 * setupFragmentComponent injects the presenter, initView inflates fragment_car, and initData loads
 * nothing. So the page shows only what the layout holds.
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
import com.zennolor.mall.project.home.di.component.DaggerCarFragmentComponent;
import com.zennolor.mall.project.home.mvp.contract.CarFragmentContract;
import com.zennolor.mall.project.home.mvp.presenter.CarFragmentPresenter;

/**
 * Shopping-car tab of MainActivity: a placeholder page with the tab's name.
 */
public class CarFragment extends BaseFragment<CarFragmentPresenter> implements CarFragmentContract.View {

    /**
     * Builds the generated Dagger component from the app-wide AppComponent, with this fragment as
     * the contract's view, and injects the presenter. Binding the view is what lets the presenter
     * call back into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCarFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent twice.
        return inflater.inflate(R.layout.fragment_car, container, false);
    }

    /**
     * Left empty: this tab loads no data.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
