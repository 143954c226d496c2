/*
 * Runs the launch advertising screen: it shows an ad image and counts down five seconds, then
 * opens H5Activity and closes the current view. start() keeps the skip label and starts a
 * MyCountDownTimer that rewrites it on each tick. GetImageUrl() shows the bundled splash_bg when
 * offline; otherwise it asks the model for the image under a fixed code and loads the returned URL
 * with Glide, sizing the view to the screen width. onDestroy cancels the timer so it cannot open
 * the next screen after teardown.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.RxUtils;
import com.zennolor.mall.net.bean.BaseResp;
import com.zennolor.mall.net.bean.ImageUrlBean;
import com.zennolor.mall.net.bean.ImageUrlParameterBean;
import com.zennolor.mall.project.home.mvp.ui.activity.H5Activity;
import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AdvertisingPresenter extends BasePresenter<AdvertisingContract.Model, AdvertisingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set only in start(), before the timer that writes to it is created, so onTick always has a
     * label.
     */
    private TextView start_skip_count_down;
    private MyCountDownTimer mCountDownTimer;//倒计时

    @Inject
    public AdvertisingPresenter(AdvertisingContract.Model model, AdvertisingContract.View rootView) {
        super(model, rootView);
    }

    @SuppressLint("CheckResult")
    public void start(TextView start_skip_count_down) {
        this.start_skip_count_down=start_skip_count_down;
        // 5000 ms total with 1000 ms steps: the first tick gets 5000 ms, which the rounding in
        // onTick shows as 5, and onFinish fires after about five seconds.
        mCountDownTimer = new MyCountDownTimer(5000, 1000);
        mCountDownTimer.start();
    }
    /**
     * 得到启动广告图
     *
     */

    public void GetImageUrl(final ImageView iv_advertising) {
        // The connectivity check comes before the request is built, so offline no network call is
        // made and the bundled image is shown at once.
        if (!DeviceUtils.hasInternet(mRootView.getActivity())) {
            Glide.with(mRootView.getActivity()).load(mRootView.getActivity().getResources().getDrawable(R.drawable.splash_bg)).into(iv_advertising);
            return;
        }
        ImageUrlParameterBean bean = new ImageUrlParameterBean();
        // This fixed code is the only field the request sets; the response's data.value is then
        // treated as the image URL.
        bean.setCode("APP_ADVIERTISEMENT_PAGE_IMAGE");
        mModel.getImageUrl(bean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ImageUrlBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ImageUrlBean> resp) {
                        try {
                            //获取成功
                            if (resp.code == 0) {
                                // A missing or empty URL falls back to splash_bg. A non-zero code
                                // leaves the image view unchanged.
                                if (resp.data != null && !TextUtils.isEmpty(resp.data.value)) {
                                    RequestOptions options = new RequestOptions();
                                    // With splash_bg as both placeholder and error image, the view
                                    // shows it while loading and after a failed load, via
                                    // onLoadStarted and onLoadFailed below.
                                    options.placeholder(R.drawable.splash_bg);
                                    options.error(R.drawable.splash_bg);
                                    // A SimpleTarget is used instead of loading straight into the
                                    // view, so onResourceReady can resize the view before showing
                                    // the image.
                                    Glide.with(mRootView.getActivity()).load(resp.data.value).apply(options).into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            iv_advertising.setImageDrawable(placeholder);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            iv_advertising.setImageDrawable(errorDrawable);
                                        }

                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            int minimumWidth = resource.getMinimumWidth();
                                            int minimumHeight = resource.getMinimumHeight();
                                            // 计算缩放比例
                                            iv_advertising.setLayoutParams(new FrameLayout.LayoutParams((int) DeviceUtils.getScreenWidth(mRootView.getActivity()), (int) DeviceUtils.getScreenWidth(mRootView.getActivity()) * minimumHeight / minimumWidth));
                                            // The drawable is set after the new layout params, so
                                            // it is laid out at the computed size.
                                            iv_advertising.setImageDrawable(resource);
                                        }
                                    });
                                } else {
                                    Glide.with(mRootView.getActivity()).load(mRootView.getActivity().getResources().getDrawable(R.drawable.splash_bg)).into(iv_advertising);
                                }
                            }
                        } catch (Exception e) {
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
        // The base teardown runs first, then the injected helpers are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // The null check covers a presenter destroyed before start() was called. Cancelling stops
        // both later ticks and onFinish.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * A non-static inner class, so it reads mRootView, mApplication and start_skip_count_down from
     * the presenter that created it.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The Intent is built from the application context. The current view is closed only
            // after the launch request has been made.
            mRootView.launchActivity(new Intent(mApplication, H5Activity.class));
            mRootView.killMyself();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounded up: with 4999 ms left the label reads "跳过 5s", with 999 ms "跳过 1s".
            start_skip_count_down.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
        }
    }

}
