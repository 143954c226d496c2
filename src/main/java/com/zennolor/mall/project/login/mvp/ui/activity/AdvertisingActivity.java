/*
 * Shows the start-up advertisement, then hands off to H5Activity. initData asks the presenter to
 * load the ad picture into iv_advertising and to run the countdown on the skip label. Both views
 * are bound by ButterKnife, so both ids must exist in activity_advertising. A tap on the label
 * opens H5Activity and finishes this screen.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.project.home.mvp.ui.activity.H5Activity;
import com.zennolor.mall.project.login.di.component.DaggerAdvertisingComponent;
import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;
import com.zennolor.mall.project.login.mvp.presenter.AdvertisingPresenter;

/**
 * Start-up advertisement: shows the ad image and the skip countdown; tapping the label skips it.
 */
public class AdvertisingActivity extends BaseActivity<AdvertisingPresenter> implements AdvertisingContract.View {

    /**
     * The presenter loads the ad picture into this view.
     */
    @BindView(R.id.iv_advertising)
    ImageView iv_advertising;
    /**
     * Shows the countdown, and a tap on it skips the advertisement.
     */
    @BindView(R.id.start_skip_count_down)
    TextView start_skip_count_down;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAdvertisingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent while the layout id is being handed back for the
        // framework to set.
        StatusBarUtils.setActivityStatusBarTransparentStyle(this);
        return R.layout.activity_advertising;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter receives the views themselves and updates them directly, so these calls
        // depend on the layout inflated from initView.
        mPresenter.GetImageUrl(iv_advertising);
        mPresenter.start(start_skip_count_down);
    }

    @OnClick(R.id.start_skip_count_down)
    public void onViewClicked() {//跳过
        // Launching first and then finishing keeps the advertisement out of the back stack, so
        // Back from H5Activity does not return here.
        launchActivity(new Intent(this, H5Activity.class));
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this screen as an Activity, for example to use as a Context.
        return this;
    }
}
