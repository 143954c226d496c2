/*
 * Drives the set-password flow in two chained requests. GetSetPassword checks the two entries and
 * sends phone, SMS code and password to the model. Only when the server answers with code 0 does
 * it call GetLogin, which signs in with the same phone and password. Both requests pass through
 * RxUtils.transformer with the view, and errors go through ErrorHandleSubscriber to the injected
 * RxErrorHandler. The password arrives as an argument, while the confirmation and phone are read
 * back from the view.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.RxUtils;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.SetPasswordParameterBean;
import com.zennolor.mall.project.login.mvp.contract.SetPasswordContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Sets the new password on the server, logs in with it (loginType 1), posts the token under "token"
 * and closes the login screens with "finish".
 */
@ActivityScope
public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.Model, SetPasswordContract.View> {
    /**
     * Handles errors for both subscriptions. It is set to null in onDestroy, so it is only usable
     * while the presenter is alive.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SetPasswordPresenter(SetPasswordContract.Model model, SetPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 设置密码
     * @param password 新密码
     * @param code     短信验证码
     */
    public void GetSetPassword(String password, String code) {
        // "Empty" means null or zero length. Both entries arrive trimmed from the activity, so a
        // password of only spaces counts as empty.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(mRootView.getConfirmPassword())) {
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "密码不能为空");
            return;
        }
        // The comparison is exact and case-sensitive. For example, "abc1" and "ABC1" stop here
        // with the mismatch toast.
        if (!password.equals(mRootView.getConfirmPassword())) {
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "两次输入的密码不一致");
            return;
        }
        SetPasswordParameterBean setPasswordParameterBean = new SetPasswordParameterBean();
        setPasswordParameterBean.setMobile(mRootView.getPhone());
        setPasswordParameterBean.setMobileValidationCode(code);
        setPasswordParameterBean.setPassword(password);
        mModel.getSetPassword(setPasswordParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        try {
                            // Code 0 means success and goes straight on to login. Any other code
                            // shows the server's own message and ends the flow.
                            if (response.code == 0) {
                                GetLogin();
                            } else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), response.message);
                            }
                        } catch (Exception ex) {
                            // Any exception thrown while handling the response becomes the generic
                            // exception string instead of reaching the subscriber.
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 用新密码登录
     */
    private void GetLogin() {
        LoginParameterBean loginParameterBean = new LoginParameterBean();
        loginParameterBean.setSource("11");
        loginParameterBean.setGroup("APP-ANDROID");
        loginParameterBean.setAccount(mRootView.getPhone());
        // Uses the confirmation entry, which equals the password because GetSetPassword already
        // checked the two match.
        loginParameterBean.setPassword(mRootView.getConfirmPassword());
        // The mobile and code fields are sent empty. The phone goes in only as the account.
        loginParameterBean.setMobileValidationCode("");
        loginParameterBean.setMobile("");
        loginParameterBean.setLoginType(1);
        mModel.getLogin(loginParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<RegisterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<RegisterBean> response) {
                        try {
                            if (response.code == 0) {
                                Intent data = new Intent();
                                // The token travels as the "token" extra of an Intent posted under
                                // the EventBus tag "token". It is posted before "finish".
                                data.putExtra("token", response.data.unexUserToken);
                                EventBus.getDefault().post(data, "token");
                                // Closes LoginActivity and VerifyMobilePhoneActivity.
                                EventBus.getDefault().post(new Intent(), "finish");
                                // This screen closes itself; the other login screens close on the
                                // "finish" event.
                                mRootView.killMyself();
                            } else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), response.message);
                            }
                        } catch (Exception ex) {
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter keeps no handler past its activity.
        this.mErrorHandler = null;
    }
}
