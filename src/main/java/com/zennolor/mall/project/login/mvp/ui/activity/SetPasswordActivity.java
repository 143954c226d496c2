/*
 * Collects the new password and its confirmation for SetPasswordPresenter. Tapping confirm passes
 * the trimmed first entry and the "CODE" extra to GetSetPassword. The presenter then reads the
 * confirmation and the "PHONE" extra back through getConfirmPassword and getPhone, and uses
 * getActivity for toasts. showLoading and hideLoading share one LoadingView that is created only
 * when first needed.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.app.widget.LoadingView;
import com.zennolor.mall.project.login.di.component.DaggerSetPasswordComponent;
import com.zennolor.mall.project.login.mvp.contract.SetPasswordContract;
import com.zennolor.mall.project.login.mvp.presenter.SetPasswordPresenter;

/**
 * New password entered twice for the phone ("PHONE") verified with the SMS code ("CODE").
 */
public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements SetPasswordContract.View {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;

    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingView loadingView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetPasswordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back finishes only this screen; the verification screen below it stays open.
                finish();
                break;
            case R.id.tv_confirm://确定
                // The code is not checked here: a missing or empty "CODE" is sent as it is. Only
                // the passwords are checked by the presenter.
                mPresenter.GetSetPassword(et_password.getText().toString().trim(), getIntent().getStringExtra("CODE"));
                break;
        }
    }

    @Override
    public String getConfirmPassword() {
        // Trimmed like the first entry, so both sides of the presenter's comparison are trimmed
        // the same way.
        return et_confirm_password.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        // Read from the extra on every call, so the presenter always gets the phone this screen
        // was started with.
        return getIntent().getStringExtra("PHONE");
    }

    @Override
    public void showLoading() {
        // Because the view is created lazily, hideLoading has to check for null before anything
        // has been shown.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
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
        // Gives the presenter this screen as the Context for its toasts.
        return this;
    }
}
