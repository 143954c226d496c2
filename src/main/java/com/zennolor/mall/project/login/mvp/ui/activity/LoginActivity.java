/*
 * Runs a phone-number sign-in screen with two modes: SMS code (login or register) and password
 * login, toggled by isSmsVerification. Three text watchers recompute, on every edit, whether the
 * submit button tv_login is enabled, and whether its background is dimmed (alpha 120) or full
 * (alpha 255). The rule depends on the mode, on isRegistered and on the agreement checkbox. In SMS
 * mode a valid phone number makes the phone watcher call the presenter's CheckPhone, and the
 * contract methods setLoginState and setRegrsterState switch between login and register rules.
 * Submitting passes both mode flags to the presenter, which can read the trimmed inputs back
 * through getPhone, getCode and getPassword.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.SimpleTextWatcher;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.utils.Validator;
import com.zennolor.mall.app.widget.LoadingView;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.project.login.di.component.DaggerLoginComponent;
import com.zennolor.mall.project.login.mvp.contract.LoginContract;
import com.zennolor.mall.project.login.mvp.presenter.LoginPresenter;

import org.simple.eventbus.Subscriber;

/**
 * mPresenter is injected by setupActivityComponent, so every click handler and watcher that calls
 * the presenter depends on that injection having run.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_quick)
    TextView tv_quick;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.rb_code)
    RoundButton rb_code;
    @BindView(R.id.tv_code_time)
    TextView tv_code_time;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_password_hint)
    LinearLayout ll_password_hint;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.iv_password)
    ImageView iv_password;
    @BindView(R.id.ll_checkbox)
    LinearLayout ll_checkbox;
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_account_login)
    TextView tv_account_login;
    @BindView(R.id.ll_checkbox_forget)
    LinearLayout ll_checkbox_forget;
    @BindView(R.id.iv_checkbox_forget)
    ImageView iv_checkbox_forget;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_set_password)
    TextView tv_set_password;
    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.tv_policy)
    TextView tv_policy;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingView loadingView;

    /**
     * True selects login rules, where a valid phone plus a non-empty code enable submit. False
     * selects register rules, which also need the agreement ticked. It starts true, so a fresh
     * screen uses login rules.
     */
    private boolean isRegistered = true;
    /**
     * True for SMS code mode, false for password mode; the toggle case in onViewClicked flips it.
     * It is sent to the presenter together with isRegistered on submit.
     */
    private boolean isSmsVerification = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's fields.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_title.setVisibility(View.GONE);
        tv_login.setEnabled(false);
        tv_login.getBackground().setAlpha(120);
        editTextListening();
    }

    @OnClick({R.id.iv_back, R.id.rb_code, R.id.tv_account_login, R.id.tv_quick, R.id.iv_password, R.id.tv_login,
            R.id.iv_checkbox, R.id.iv_checkbox_forget, R.id.tv_set_password, R.id.tv_forget_password,
            R.id.tv_server, R.id.tv_policy})
        public void onViewClicked(View view) {
            // Each case reads the current field text fresh, rather than caching it, so the checks
            // match what is on screen at the moment of the click.
            switch(view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.rb_code://获取验证码
                    // The code button and the tv_code_time label are handed to the presenter;
                    // nothing here changes them.
                    mPresenter.GetVerificationCode(rb_code, tv_code_time);
                    break;
                case R.id.iv_checkbox://勾选用户协议
                    // Unticking always disables submit. Ticking enables it only when the phone is
                    // a valid mobile and the code is non-empty. The row is made visible only by
                    // setRegrsterState, so this case applies under register rules.
                    if (iv_checkbox.isSelected()) {
                        iv_checkbox.setSelected(false);
                        tv_login.getBackground().setAlpha(120);
                        tv_login.setEnabled(false);
                    } else {
                        iv_checkbox.setSelected(true);
                        if (Validator.isMobile(et_phone.getText().toString().trim())
                                && et_code.getText().toString().trim().length() > 0) {
                            tv_login.getBackground().setAlpha(255);
                            tv_login.setEnabled(true);
                        } else {
                            tv_login.getBackground().setAlpha(120);
                            tv_login.setEnabled(false);
                        }
                    }
                    break;
                case R.id.iv_checkbox_forget://勾选记住账号
                    // Ticking stores the trimmed phone as it is at that moment under "ACCOUNT";
                    // later edits to the phone are not saved. Unticking deletes the entry. The
                    // saved value is read back when switching into password mode.
                    if (iv_checkbox_forget.isSelected()) {
                        iv_checkbox_forget.setSelected(false);
                        DataHelper.removeSF(this, "ACCOUNT");
                    } else {
                        iv_checkbox_forget.setSelected(true);
                        DataHelper.setStringSF(this, "ACCOUNT", et_phone.getText().toString().trim());
                    }
                    break;
                case R.id.iv_password://密码可见不可见
                    // The selected state of the eye icon tracks whether the password is shown as
                    // plain text.
                    if (iv_password.isSelected()) {
                        iv_password.setSelected(false);
                        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        iv_password.setSelected(true);
                        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end whenever there is text.
                    if (!TextUtils.isEmpty(et_password.getText().toString())) {
                        et_password.setSelection(et_password.getText().toString().length());
                    }
                    break;
                case R.id.tv_forget_password://忘记密码
                    // Forgot-password and set-password open the same screen with the phone number.
                    // They differ only in the "TYPE" extra: false here, true for set-password. An
                    // invalid number shows a toast instead.
                    if (Validator.isMobile(et_phone.getText().toString().trim())) {
                        Intent intent = new Intent();
                        intent.setClass(this, VerifyMobilePhoneActivity.class);
                        intent.putExtra("PHONE", et_phone.getText().toString().trim());
                        intent.putExtra("TYPE", false);
                        ArmsUtils.startActivity(intent);
                    } else {
                        ToastUtils.showOnleyTextToastCenter(this, "手机号格式不正确").show();
                    }
                    break;
                case R.id.tv_set_password://设置密码
                    if (Validator.isMobile(et_phone.getText().toString().trim())) {
                        Intent intent = new Intent();
                        intent.setClass(this, VerifyMobilePhoneActivity.class);
                        intent.putExtra("PHONE", et_phone.getText().toString().trim());
                        intent.putExtra("TYPE", true);
                        ArmsUtils.startActivity(intent);
                    } else {
                        ToastUtils.showOnleyTextToastCenter(this, "手机号格式不正确").show();
                    }
                    break;
                case R.id.tv_server://服务协议
                    ArmsUtils.startActivity(UserAgreementActivity.class);
                    break;
                case R.id.tv_policy://隐私政策
                    ArmsUtils.startActivity(ServiceClauseActivity.class);
                    break;
                case R.id.tv_login://登录/注册
                    // Debounce: a tap within 1000 ms of the last accepted one is dropped, and only
                    // accepted taps update lastclick. Taps at 0, 600 and 1200 ms: 600 is dropped
                    // (600 ≤ 1000), and 1200 passes (1200 − 0 > 1000). Because lastclick starts at
                    // 0, the first tap always passes.
                    if (System.currentTimeMillis() - lastclick <= 1000) {
                        return;
                    }
                    lastclick = System.currentTimeMillis();
                    mPresenter.GetLoginAndRegister(isSmsVerification, isRegistered);
                    break;
                case R.id.tv_account_login:
                case R.id.tv_quick://短信/账号登录切换
                    if (isSmsVerification) {//切换密码登录
                        // isSmsVerification must flip before the field is cleared. Clearing fires the
                        // phone watcher, which would otherwise take the SMS branch and call
                        // CheckPhone.
                        isSmsVerification = false;
                        // Each setText here fires a watcher in password mode. The empty phone
                        // disables submit, and clearing the password keeps it disabled. The saved
                        // account is then filled in, but submit stays disabled until a password is
                        // typed.
                        et_phone.setText("");
                        ll_code.setVisibility(View.GONE);
                        ll_checkbox.setVisibility(View.GONE);
                        ll_checkbox_forget.setVisibility(View.VISIBLE);
                        ll_password.setVisibility(View.VISIBLE);
                        et_password.setText("");
                        tv_login.setText("登录");
                        tv_account_login.setText("短信快捷注册/登录");
                        et_phone.setText(DataHelper.getStringSF(this, "ACCOUNT"));
                        et_phone.setSelection(et_phone.getText().toString().length());
                    } else {//切换短信登录
                        // The flag flips first, so clearing the phone runs the phone watcher's SMS
                        // branch with an empty number. That branch hides tv_phone and the checkbox
                        // row, resets the label and disables submit. Clearing the code hides
                        // tv_code. isRegistered is left as it was.
                        isSmsVerification = true;
                        ll_password.setVisibility(View.GONE);
                        ll_password_hint.setVisibility(View.GONE);
                        ll_code.setVisibility(View.VISIBLE);
                        ll_checkbox_forget.setVisibility(View.GONE);
                        et_phone.setText("");
                        et_code.setText("");
                        tv_account_login.setText("账号密码登录");
                        tv_login.setText("登录/注册");
                    }
                    break;
            }
    }

    /**
     * Time in milliseconds of the last accepted submit tap; 0 until the first one.
     */
    private long lastclick;


    private void editTextListening() {
        // Each watcher ignores the Editable it receives and re-reads every field it needs, so an
        // edit in one field re-checks the combined rule.
        et_phone.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String num = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // In SMS mode, every edit that leaves a valid number calls CheckPhone again, not
                // just the first one to become valid.
                if (isSmsVerification) {//短信
                    if (Validator.isMobile(num)) {
                        tv_phone.setVisibility(View.VISIBLE);
                        mPresenter.CheckPhone();
                    } else {
                        // An invalid number puts back the default SMS label and hides the
                        // agreement row, but it does not reset isRegistered.
                        tv_phone.setVisibility(View.GONE);
                        tv_login.setText("登录/注册");
                        ll_checkbox.setVisibility(View.GONE);
                        tv_login.getBackground().setAlpha(120);
                        tv_login.setEnabled(false);
                    }
                } else {//密码
                    // In password mode, submit needs a valid number and a non-empty password. The
                    // second check separately shows tv_phone, and hides the password hint when the
                    // number becomes invalid.
                    if (Validator.isMobile(num) && password.length() > 0) {
                        tv_phone.setVisibility(View.VISIBLE);
                        tv_login.getBackground().setAlpha(255);
                        tv_login.setEnabled(true);
                    } else {
                        tv_login.getBackground().setAlpha(120);
                        tv_login.setEnabled(false);
                    }
                    if (Validator.isMobile(num)) {
                        tv_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_phone.setVisibility(View.GONE);
                        ll_password_hint.setVisibility(View.GONE);
                    }
                }

            }

        });
        et_code.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String num = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Register mode adds the ticked agreement to the login condition. With a valid
                // number and code "1234", submit is enabled under login rules but stays disabled
                // under register rules until iv_checkbox is selected.
                if (isRegistered) {//登录
                    if (Validator.isMobile(num) && code.length() > 0) {
                        tv_login.getBackground().setAlpha(255);
                        tv_login.setEnabled(true);
                    } else {
                        tv_login.getBackground().setAlpha(120);
                        tv_login.setEnabled(false);
                    }
                } else {//注册
                    if (Validator.isMobile(num) && code.length() > 0 && iv_checkbox.isSelected()) {
                        tv_login.getBackground().setAlpha(255);
                        tv_login.setEnabled(true);
                    } else {
                        tv_login.getBackground().setAlpha(120);
                        tv_login.setEnabled(false);
                    }
                }
                // tv_code is shown exactly when the trimmed code is non-empty.
                if (code.length() > 0) {
                    tv_code.setVisibility(View.VISIBLE);
                } else {
                    tv_code.setVisibility(View.GONE);
                }
            }

        });
        et_password.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher does not look at isSmsVerification. It runs whenever the password
                // changes, including when the mode toggle clears it.
                String password = et_password.getText().toString().trim();
                String num = et_phone.getText().toString().trim();
                if (password.length() > 0) {
                    tv_password.setVisibility(View.VISIBLE);
                } else {
                    tv_password.setVisibility(View.GONE);
                }
                if (Validator.isMobile(num) && password.length() > 0) {
                    tv_login.getBackground().setAlpha(255);
                    tv_login.setEnabled(true);
                } else {
                    tv_login.getBackground().setAlpha(120);
                    tv_login.setEnabled(false);
                }

            }

        });
    }

    @Override
    public String getPhone() {
        // Trimmed like the values the watchers validate, so the presenter receives what enabled
        // the button.
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString().trim();
    }

    @Override
    public void setLoginState() {//设置登录状态
        // No text changes here, so no watcher fires. The button is therefore re-evaluated directly
        // under login rules.
        isRegistered = true;
        tv_login.setText(getString(R.string.login));
        ll_checkbox.setVisibility(View.GONE);
        if (Validator.isMobile(et_phone.getText().toString().trim())
                && et_code.getText().toString().trim().length() > 0) {
            tv_login.getBackground().setAlpha(255);
            tv_login.setEnabled(true);
        } else {
            tv_login.getBackground().setAlpha(120);
            tv_login.setEnabled(false);
        }
    }

    @Override
    public void setRegrsterState() {//设置注册状态
        // The agreement is unticked just before the check, so isSelected() is false and submit
        // always ends up disabled until the user ticks the box.
        isRegistered = false;
        tv_login.setText(getString(R.string.registered));
        ll_checkbox.setVisibility(View.VISIBLE);
        iv_checkbox.setSelected(false);
        if (Validator.isMobile(et_phone.getText().toString().trim())
                && et_code.getText().toString().trim().length() > 0 &&
                iv_checkbox.isSelected()) {
            tv_login.getBackground().setAlpha(255);
            tv_login.setEnabled(true);
        } else {
            tv_login.getBackground().setAlpha(120);
            tv_login.setEnabled(false);
        }
    }

    @Override
    public void setPasswordHint(boolean hint) {//是否设置密码提示
        // The phone watcher and the switch to SMS mode also hide this row, so a shown hint lasts
        // only while the number stays valid in password mode.
        if (hint) {
            ll_password_hint.setVisibility(View.VISIBLE);
        } else {
            ll_password_hint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Reuses a single LoadingView across calls.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Closes this screen when an event tagged "finish" carrying an Intent is delivered; the intent
     * itself is not used.
     */
    @Subscriber(tag = "finish")
    private void eventFinish(Intent intent) {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
