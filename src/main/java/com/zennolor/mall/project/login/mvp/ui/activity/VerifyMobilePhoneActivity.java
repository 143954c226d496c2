/*
 * Phone-verification step before the password screen. initData sets the title from the "TYPE"
 * extra and fills in the phone from "PHONE". The code button asks the presenter for an SMS code
 * and gives it the button and time label to update. The next button opens SetPasswordActivity with
 * the trimmed phone and code. This screen stays open underneath and closes when an EventBus event
 * tagged "finish" arrives.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.app.widget.LoadingView;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.project.login.di.component.DaggerVerifyMobilePhoneComponent;
import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;
import com.zennolor.mall.project.login.mvp.presenter.VerifyMobilePhonePresenter;

import org.simple.eventbus.Subscriber;

/**
 * Verifies the phone with an SMS code before a password is set ("TYPE" true) or reset (false),
 * then hands the phone and the code to SetPasswordActivity.
 */
public class VerifyMobilePhoneActivity extends BaseActivity<VerifyMobilePhonePresenter> implements VerifyMobilePhoneContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.rb_code)
    RoundButton rb_code;
    /**
     * The presenter updates this label itself while the code request runs its course.
     */
    @BindView(R.id.tv_code_time)
    TextView tv_code_time;

    /**
     * Created on the first showLoading; hideLoading before that does nothing.
     */
    private LoadingView loadingView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifyMobilePhoneComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
        return R.layout.activity_verify_mobile_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "TYPE" reads as false, so the title falls back to the forgot-password wording.
        tv_title.setText(getIntent().getBooleanExtra("TYPE", false) ? "设置密码" : "忘记密码");
        // A missing "PHONE" gives null, which a TextView shows as empty, so the user types the
        // number.
        et_phone.setText(getIntent().getStringExtra("PHONE"));
    }

    @OnClick({R.id.iv_back, R.id.rb_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_code://获取验证码
                // Passes the button and label themselves so the presenter can change them
                // directly.
                mPresenter.GetVerificationCode(rb_code, tv_code_time);
                break;
            case R.id.tv_next://下一步
                // Nothing is checked before moving on: empty fields are forwarded as empty
                // strings, and this screen is not finished here.
                Intent intent = new Intent();
                intent.setClass(this, SetPasswordActivity.class);
                intent.putExtra("PHONE", getPhone());
                intent.putExtra("CODE", getCode());
                // The intent already names its target class, so ArmsUtils can start it without
                // this activity's Context.
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public String getPhone() {
        // Read fresh from the field, so edits made after the pre-fill are the ones sent.
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        // Trimmed, so spaces typed around the code are not forwarded.
        return et_code.getText().toString().trim();
    }

    @Override
    public void showLoading() {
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

    /**
     * Closes this screen once the new password has logged in (SetPasswordPresenter posts "finish").
     */
    @Subscriber(tag = "finish")
    private void eventFinish(Intent intent) {
        // The posted Intent carries nothing and is ignored.
        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this screen as an Activity.
        return this;
    }
}
