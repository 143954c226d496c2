/*
 * Defines the login and registration screen's MVP contract. The View hands over the typed phone,
 * password and code and switches between login and register modes, while the Model exposes the
 * network calls as Observables: slider-validation image, account and email checks, image-code
 * check, SMS code, registration and login. Login and registration both return BaseResp of
 * RegisterBean, so callers handle one result type for either path.
 */
package com.zennolor.mall.project.login.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.CheckEmailParameterBean;
import com.zennolor.mall.net.bean.CheckPhoneParameterBean;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.RegisterParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Toggles the password hint according to the flag.
         */
        void setPasswordHint(boolean hint);

        /**
         * The getters return the current input text that the Model's parameter beans are filled
         * from.
         */
        String getCode();

        String getPassword();

        String getPhone();

        /**
         * setLoginState and setRegrsterState switch the screen between its login and registration
         * modes.
         */
        void setLoginState();

        void setRegrsterState();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Emits the slider-validation data directly as SlidingvalidationBean, without the BaseResp
         * wrapper the other calls use.
         */
        Observable<SlidingvalidationBean> getslidingValidationImage(SlidingvalidationParameterBean slidingvalidationParameterBean);

        /**
         * Account check takes a CheckPhoneParameterBean and returns an untyped BaseResp.
         */
        Observable<BaseResp> getCheckAccount(CheckPhoneParameterBean checkPhoneParameterBean);

        /**
         * Unlike the other calls, the image code and its token go in as plain strings rather than a
         * parameter bean.
         */
        Observable<BaseResp> getCheckCode(String imgCode, String token);

        Observable<BaseResp> getPhoneCode(PhoneCodeParameterBean phoneCodeParameterBean);

        /**
         * Registration and login share the RegisterBean payload type.
         */
        Observable<BaseResp<RegisterBean>> getRegister(RegisterParameterBean registerParameterBean);

        Observable<BaseResp> getCheckEmail(CheckEmailParameterBean checkEmailParameterBean);

        Observable<BaseResp<RegisterBean>> getLogin(LoginParameterBean loginParameterBean);
    }
}
