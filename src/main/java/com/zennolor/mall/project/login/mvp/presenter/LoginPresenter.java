/*
 * Drives the phone login and registration screen. It reads the phone number, code and password
 * from the view, sends each request through the model, and turns the response code into a view
 * state, a toast or a posted token. A code request runs as a chain. GetVerificationCode stores the
 * button and text view and checks the number, then GetSliderCode asks for the slider setting. That
 * setting either opens LoginIdentifyingCodeDialog or goes straight to startCodeCountTime, which
 * starts the countdown and requests the SMS. GetLoginAndRegister picks password login, code login
 * or code registration. On success both login and registration close the view and post the token
 * on the EventBus under the tag "token".
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import com.zennolor.mall.app.utils.SoftKeyboardUtil;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.utils.Validator;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.CheckPhoneParameterBean;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.RegisterParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationListComponentValueBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.project.home.mvp.ui.dialog.LoginIdentifyingCodeDialog;
import com.zennolor.mall.project.login.mvp.contract.LoginContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Saved by GetVerificationCode and read by startCodeCountTime for the countdown. Both stay
     * null until a code has been requested through GetVerificationCode.
     */
    TextView tvCode;
    RoundButton rb_code;
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 判断手机是否已注册
     */
    public void CheckPhone(){
        SoftKeyboardUtil.hideSoftKeyboard(mRootView.getActivity());
        CheckPhoneParameterBean checkPhoneParameterBean=new CheckPhoneParameterBean();
        // The account is taken from the view as it is. Unlike the code path, no empty or format
        // check runs before this request.
        checkPhoneParameterBean.setAccount(mRootView.getPhone());
        mModel.getCheckAccount(checkPhoneParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        try {
                            // Code 0 switches the view to registration mode and 1000310 to login
                            // mode. Any other code shows the server's message.
                            if (response.code==0){
                                mRootView.setRegrsterState();
                            }else if (response.code==1000310){
                                mRootView.setLoginState();
                            }else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),response.message);
                            }
                        }catch (Exception ex){
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Passes the failure to the ErrorHandleSubscriber base, which was built
                        // with mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取验证码
     * @param rb_code
     * @param tvCode
     */
    public void GetVerificationCode(RoundButton rb_code, TextView tvCode){
        // Stored for startCodeCountTime, which may run later from the dialog callback, after this
        // method has returned.
        this.rb_code=rb_code;
        this.tvCode=tvCode;
        IdentifyingCodeDialog(mRootView,mModel);
    }

    /**
     * 验证码
     */
    private void IdentifyingCodeDialog(LoginContract.View mRootView, LoginContract.Model mModel) {
        // The parameters shadow the fields and receive the same view and model. Empty input is
        // caught first, so Validator.isMobile never sees it. Either failure shows a toast and
        // returns without any network request.
        if (TextUtils.isEmpty(mRootView.getPhone())){
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),"手机号不能为空");
            return;
        }
        if (!Validator.isMobile(mRootView.getPhone())){
            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),"手机号格式不正确");
            return;
        }
        GetSliderCode();
    }

    /**
     * 验证码倒计时
     */
    public void startCodeCountTime(){
        // The countdown starts before the SMS request is sent and keeps running whatever the
        // response. It uses the rb_code and tvCode saved by GetVerificationCode.
        CountDownTimerUtils.TextViewTimeCocunt(mRootView.getActivity(),60000, 1000,rb_code,tvCode);
        PhoneCodeParameterBean phoneCodeParameterBean=new PhoneCodeParameterBean();
        phoneCodeParameterBean.setMobilePhone(mRootView.getPhone());
        mModel.getPhoneCode(phoneCodeParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        try {
                            // Only a non-zero code is reported. On success the view is left as it
                            // is, and the running countdown is the only feedback.
                            if (response.code!=0){
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),response.message);
                            }
                        }catch (Exception ex){
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取登录注册
     * @param isSmsVerification     是否为短信验证
     * @param isRegistered 是否已注册
     */
    public void GetLoginAndRegister(boolean isSmsVerification, boolean isRegistered){
        SoftKeyboardUtil.hideSoftKeyboard(mRootView.getActivity());
        // Code registration runs only when isRegistered is false. Password mode always logs in,
        // whatever isRegistered says. For example, (true, false) goes to GetRegister and (false,
        // false) goes to GetLogin(false).
        if( isSmsVerification){    //  验证码
            if (isRegistered){      // 登录
                GetLogin(isSmsVerification);
            }else {                 // 注册
                GetRegister();
            }
        }else {                     //   密码
            GetLogin(isSmsVerification);
        }
    }

    /**
     * 注册接口
     */
    public void GetRegister(){
        RegisterParameterBean registerParameterBean=new RegisterParameterBean();
        registerParameterBean.setMobile(mRootView.getPhone());
        // Source and group are the same fixed strings GetLogin sends. The register type is fixed
        // at 2 and the code comes from the view.
        registerParameterBean.setSource("11");
        registerParameterBean.setGroup("APP-ANDROID");
        registerParameterBean.setAutoLogin("true");
        registerParameterBean.setMobileValidationCode(mRootView.getCode());
        registerParameterBean.setRegisterType(2);
        mModel.getRegister(registerParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<RegisterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<RegisterBean> response) {
                        try {
                            if (response.code==0){
                                // The view is asked to close first. Then the token is put in an
                                // Intent extra named "token" and posted under the EventBus tag
                                // "token", so it reaches only subscribers of that tag.
                                mRootView.killMyself();
                                Intent data=new Intent();
                                data.putExtra("token",response.data.unexUserToken);
                                EventBus.getDefault().post(data,"token");
                            }else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),response.message);
                            }
                        }catch (Exception ex){
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 登录接口
     * @param isSmsVerification 是否为验证码（true）
     */
    public void GetLogin(boolean isSmsVerification){
        LoginParameterBean loginParameterBean=new LoginParameterBean();
        loginParameterBean.setSource("11");
        loginParameterBean.setGroup("APP-ANDROID");
        // The two modes fill opposite fields and set the others to empty strings rather than
        // leaving them unset. Code mode sends the mobile and code with login type 2. Password mode
        // sends the phone as account, plus the password, with login type 1.
        if (isSmsVerification){
            loginParameterBean.setMobile(mRootView.getPhone());
            loginParameterBean.setMobileValidationCode(mRootView.getCode());
            loginParameterBean.setAccount("");
            loginParameterBean.setPassword("");
            loginParameterBean.setLoginType(2);
        }else {
            loginParameterBean.setAccount(mRootView.getPhone());
            loginParameterBean.setPassword(mRootView.getPassword());
            loginParameterBean.setMobileValidationCode("");
            loginParameterBean.setMobile("");
            loginParameterBean.setLoginType(1);
        }
        mModel.getLogin(loginParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<RegisterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<RegisterBean> response) {
                        try {
                            if (response.code==0){
                                mRootView.killMyself();
                                Intent data=new Intent();
                                data.putExtra("token",response.data.unexUserToken);
                                EventBus.getDefault().post(data,"token");
                            }else if(response.code== 1000321){
                                mRootView.setPasswordHint(true);
                            } else{
                                mRootView.setPasswordHint(false);
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),response.message);
                            }
                        }catch (Exception ex){
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取滑块验证码
     */
    public void GetSliderCode(){
        SlidingvalidationParameterBean slidingvalidationParameterBean=new SlidingvalidationParameterBean();
        // Path and channel are fixed. The reply has its own shape: success is code 200 and the
        // error text is in msg rather than message.
        slidingvalidationParameterBean.setPath("app/login.html");
        slidingvalidationParameterBean.setChannel("WECHAT");
        mModel.getslidingValidationImage(slidingvalidationParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<SlidingvalidationBean>(mErrorHandler) {
                    @Override
                    public void onNext(SlidingvalidationBean response) {
                        try {
                            if (response.code==200){
                                // Only the first component is read. When components is null or
                                // empty, or its componentValue is null, nothing happens: no
                                // dialog, no countdown and no toast.
                                if (response.data.components!=null&&response.data.components.size()>0){
                                    if (response.data.components.get(0).componentValue!=null){
                                        String json=response.data.components.get(0).componentValue;      //{"verification":true}
                                        Gson gson = new Gson();
                                        SlidingvalidationListComponentValueBean bean = gson.fromJson(json,SlidingvalidationListComponentValueBean.class);

                                        // componentValue is a JSON string parsed into a second
                                        // bean. A true flag opens the dialog; false starts the
                                        // countdown and the SMS request at once.
                                        if (bean.verification){
                                            LoginIdentifyingCodeDialog loginIdentifyingCodeDialog=new LoginIdentifyingCodeDialog(mRootView.getActivity(),mRootView,mModel,mErrorHandler,R.style.Theme_CustomDialog, new LoginIdentifyingCodeDialog.IdentifyingCodeListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    // Only a confirmed dialog starts the countdown and
                                                    // the SMS request. A cancel does nothing here.
                                                    if (confirm){
                                                        startCodeCountTime();
                                                    }
                                                }
                                            });
                                            loginIdentifyingCodeDialog.show();
                                        }else {
                                            startCodeCountTime();
                                        }
                                    }
                                }
                            }else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),response.msg);
                            }
                        }catch (Exception ex){
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(),mRootView.getActivity().getString(R.string.String_exception));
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
        // The base cleanup runs first, then the injected fields are nulled. After this, any new
        // request would build its ErrorHandleSubscriber with a null mErrorHandler, so requests
        // belong before destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
