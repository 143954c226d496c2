/*
 * Contract for verifying a phone number: the View gives the entered phone and code, and the Model
 * provides the image-code check, SMS code request and slider-validation image calls.
 */
package com.zennolor.mall.project.login.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;

import io.reactivex.Observable;

public interface VerifyMobilePhoneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        String getCode();

        String getPhone();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * These three Model calls repeat LoginContract's signatures exactly, so one implementation
         * shape serves both screens.
         */
        Observable<BaseResp> getCheckCode(String imgCode, String token);

        Observable<BaseResp> getPhoneCode(PhoneCodeParameterBean phoneCodeParameterBean);

        Observable<SlidingvalidationBean> getslidingValidationImage(SlidingvalidationParameterBean slidingvalidationParameterBean);
    }
}
