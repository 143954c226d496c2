/*
 * Drives a phone-verification flow: it checks the phone number the view reports, fetches a
 * sliding-check configuration, optionally shows a check dialog, then starts a resend countdown and
 * asks the model to send a code to that number. GetVerificationCode is the entry point and stores
 * the button and text view that startCodeCountTime later hands to the countdown helper, so those
 * two fields must be set before the countdown path runs. Network results arrive through
 * ErrorHandleSubscriber callbacks built with the injected RxErrorHandler, and onDestroy clears the
 * injected references.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.CountDownTimerUtils;
import com.zennolor.mall.app.utils.RxUtils;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.utils.Validator;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationListComponentValueBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.project.home.mvp.ui.dialog.VerifyIdentifyingCodeDialog;
import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Scoped per activity component, so one presenter serves one screen's lifetime.
 */
@ActivityScope
public class VerifyMobilePhonePresenter extends BasePresenter<VerifyMobilePhoneContract.Model, VerifyMobilePhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Set by GetVerificationCode and read by startCodeCountTime; they stay null if the countdown
     * path is reached without that call first.
     */
    RoundButton rb_code;
    TextView tvCode;

    @Inject
    public VerifyMobilePhonePresenter(VerifyMobilePhoneContract.Model model, VerifyMobilePhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Remembers the two views for the later countdown, then validates the phone and, if it passes,
     * requests the sliding check.
     */
    public void GetVerificationCode(RoundButton rb_code, TextView tvCode) {
        this.rb_code=rb_code;
        this.tvCode=tvCode;
        IdentifyingCodeDialog(mRootView, mModel);
    }

    /**
     * An empty phone shows the first toast and never reaches the format check; a non-empty number
     * that fails Validator.isMobile shows the second; only a passing number reaches GetSliderCode.
     */
    private void IdentifyingCodeDialog(VerifyMobilePhoneContract.View mRootView, VerifyMobilePhoneContract.Model mModel) {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "手机号不能为空");
            return;
        }
        if (!Validator.isMobile(mRootView.getPhone())) {
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), "手机号格式不正确");
            return;
        }
        GetSliderCode();
    }

    /**
     * 获取滑动验证信息
     */
    public void GetSliderCode() {
        // Fixed path and channel values are sent; the response decides whether the user must pass
        // the dialog before a code is requested.
        SlidingvalidationParameterBean slidingvalidationParameterBean = new SlidingvalidationParameterBean();
        slidingvalidationParameterBean.setPath("app/login.html");
        slidingvalidationParameterBean.setChannel("WECHAT");
        mModel.getslidingValidationImage(slidingvalidationParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<SlidingvalidationBean>(mErrorHandler) {
                    @Override
                    public void onNext(SlidingvalidationBean bean) {
                        try {
                            // Only code 200 counts as success; any other code shows the server's
                            // msg. Within success, an empty component list or a null first
                            // componentValue ends here with no dialog and no code request.
                            if (bean.code == 200){
                                if (bean.data.components != null && bean.data.components.size() > 0
                                        && bean.data.components.get(0).componentValue != null){
                                    // The first component's value is itself a JSON string, parsed
                                    // by Gson into a bean whose verification flag picks the path.
                                    String componentValue = bean.data.components.get(0).componentValue;
                                    SlidingvalidationListComponentValueBean slidingvalidationListComponentValueBean
                                            = new Gson().fromJson(componentValue, SlidingvalidationListComponentValueBean.class);
                                    // When verification is true the dialog must be confirmed
                                    // before the countdown and code request; when false the flow
                                    // goes straight to them.
                                    if (slidingvalidationListComponentValueBean.verification) {
                                        new VerifyIdentifyingCodeDialog(mRootView.getActivity(), mRootView, mModel, mErrorHandler, R.style.Theme_CustomDialog, new VerifyIdentifyingCodeDialog.IdentifyingCodeListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // Closing with confirm false leaves the countdown
                                                // unstarted and requests no code.
                                                if (confirm){
                                                    startCodeCountTime();
                                                }
                                            }
                                        }).show();
                                    }else {
                                        startCodeCountTime();
                                    }
                                }
                            }else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), bean.msg);
                            }
                        }catch (Exception e){
                            // Any exception while handling the response, such as a null data field
                            // or a componentValue Gson cannot parse, ends in this generic toast
                            // instead of propagating.
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which was built with mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * The countdown starts before the code request is sent, so it runs whatever the request
     * returns.
     */
    public void startCodeCountTime(){
        // A total of 60000L with a step of 1000L gives 60 steps; rb_code and tvCode must already
        // be set by GetVerificationCode.
        CountDownTimerUtils.TextViewTimeCocunt(mRootView.getActivity(), 60000L, 1000L, rb_code, tvCode);
        PhoneCodeParameterBean phoneCodeParameterBean = new PhoneCodeParameterBean();
        // The phone is read again from the view here, not reused from the earlier check.
        phoneCodeParameterBean.setMobilePhone(mRootView.getPhone());
        mModel.getPhoneCode(phoneCodeParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp bean) {
                        try {
                            // This response uses code 0 for success, unlike the 200 checked for
                            // the sliding check; success shows nothing and any other code shows
                            // message.
                            if (bean.code != 0){
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), bean.message);
                            }
                        }catch (Exception e){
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
        // Clears the four injected references after base teardown; the two stored views are left
        // as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
