/*
 * Contract for setting a password: the View supplies the phone and confirmed password, and the
 * Model offers a set-password call plus a login call returning RegisterBean data, the same
 * signature LoginContract uses.
 */
package com.zennolor.mall.project.login.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.LoginParameterBean;
import com.zennolor.mall.net.bean.RegisterBean;
import com.zennolor.mall.net.bean.SetPasswordParameterBean;

import io.reactivex.Observable;

public interface SetPasswordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Returns the confirmation entry typed by the user.
         */
        String getConfirmPassword();

        String getPhone();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns an untyped BaseResp, so only status-level fields are available to callers.
         */
        Observable<BaseResp> getSetPassword(SetPasswordParameterBean setPasswordParameterBean);

        Observable<BaseResp<RegisterBean>> getLogin(LoginParameterBean loginParameterBean);
    }
}
