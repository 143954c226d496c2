/*
 * Declares the advertising screen's MVP pieces: a View exposing its Activity and a Model whose
 * single call fetches image URL data as an Observable.
 */
package com.zennolor.mall.project.login.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.ImageUrlBean;
import com.zennolor.mall.net.bean.ImageUrlParameterBean;

import io.reactivex.Observable;

public interface AdvertisingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Emits the server response wrapped in BaseResp, carrying an ImageUrlBean, for the given
         * request parameters.
         */
        Observable<BaseResp<ImageUrlBean>> getImageUrl(ImageUrlParameterBean parameter);
    }
}
