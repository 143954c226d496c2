/*
 * Shows a slide-puzzle dialog that the user cannot dismiss directly. It fetches a puzzle
 * description from the login model, picks one image at random and draws it as the background of a
 * container, while a seek bar drags the piece in a SlidingValidationView. Lifting the finger
 * checks the piece. Success reports true to the IdentifyingCodeListener and closes the dialog, and
 * failure only moves the slider back. The cancel button reports false, and the refresh button
 * fetches a new image.
 */
package com.zennolor.mall.project.home.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.RxUtils;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.widget.SlidingValidationView;
import com.zennolor.mall.net.bean.SlidingvalidationBean;
import com.zennolor.mall.net.bean.SlidingvalidationListComponentValueBean;
import com.zennolor.mall.net.bean.SlidingvalidationParameterBean;
import com.zennolor.mall.project.login.mvp.contract.LoginContract;

import java.util.Random;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginIdentifyingCodeDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private LoginContract.View mRootView;
    private LoginContract.Model mModel;
    private RxErrorHandler mErrorHandler;

    /**
     * Receives the outcome: true after a solved puzzle and false after cancel. It must be non-null
     * by the time a puzzle is solved, because the success callback calls it directly.
     */
    private IdentifyingCodeListener listener;
    /**
     * Container whose background shows the downloaded puzzle image; its height is set again each
     * time an image arrives.
     */
    private LinearLayout iv_code;

    private Activity activity;

    /**
     * 滑动校验
     */
    private  SeekBar mSeekBar;
    private SlidingValidationView mDY;

    /**
     * The context must be an Activity because it is cast here, and the cast throws
     * ClassCastException otherwise. The puzzle callbacks show their toasts on this Activity.
     */
    public LoginIdentifyingCodeDialog(Context context, LoginContract.View rootView, LoginContract.Model model, RxErrorHandler errorHandler, int themeResId, IdentifyingCodeListener listener) {
        super(context, themeResId);
        mContext = context;
        this.mRootView = rootView;
        this.mModel = model;
        this.mErrorHandler = errorHandler;
        this.mContext = context;
        this.listener = listener;
        activity = (Activity) context;
    }

    protected LoginIdentifyingCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        mContext = context;
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_emaik_dialog);
        // Neither the back key nor a touch outside closes the dialog, so it ends only through the
        // cancel button or a solved puzzle.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        // Runs from onCreate after setContentView, because every findViewById here needs the
        // inflated layout.
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
        iv_code = findViewById(R.id.iv_code);
        initSlidingValidationView(this);
        GetVerificationCode();
    }


    /**
     * 初始化图形验证数据
     */
    private void initSlidingValidationView(LoginIdentifyingCodeDialog identifyingCodeDialog) {
        mDY = findViewById(R.id.dy_v);
        // The puzzle view starts fully transparent.
        mDY.setAlpha(0);
        mSeekBar = findViewById(R.id.sb_dy);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The piece moves in step with the progress. Progress p places it at p times the
                // per-step distance the view computes for the bar's max, so 0 is the start and max
                // is the far end.
                mDY.setUnitMoveDistance(progress * mDY.getAverageDistance(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position is checked only when the finger lifts, not on every progress
                // change.
                mDY.testPuzzle();
            }
        });


        //拼图完成监听
        mDY.setPuzzleListener(new SlidingValidationView.onPuzzleListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showOnleyTextToastCenter(activity, "验证成功");
                // setProgress fires onProgressChanged, so the piece is moved to step 2, not to 0,
                // before the view is reset.
                mSeekBar.setProgress(2);
                mDY.reSet();
                // The view is reset before the listener is told, and dismiss runs last. The
                // listener receives the dialog instance passed in from initView.
                listener.onClick(identifyingCodeDialog, true);
                dismiss();
            }

            @Override
            public void onFail() {
                ToastUtils.showOnleyTextToastCenter(activity, "验证失败");
                // A failed try keeps the dialog open and returns the slider to step 2; the puzzle
                // view is not reset here.
                mSeekBar.setProgress(2);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cancel //取消
                    :
                if (listener != null) {
                    listener.onClick(this, false);
                    dismiss();
                }
                break;
            case R.id.iv_refresh:
                // The fetch is asynchronous, so reSet runs before the new image arrives.
                GetVerificationCode();
                mDY.reSet();
                break;
        }
    }

    /**
     * 获取滑动校验码
     */
    public void GetVerificationCode() {
        // Every request asks for the login page path on the WECHAT channel.
        SlidingvalidationParameterBean slidingvalidationParameterBean = new SlidingvalidationParameterBean();
        slidingvalidationParameterBean.setPath("app/login.html");
        slidingvalidationParameterBean.setChannel("WECHAT");
        mModel.getslidingValidationImage(slidingvalidationParameterBean)
                .compose(RxUtils.transformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<SlidingvalidationBean>(mErrorHandler) {
                    @Override
                    public void onNext(SlidingvalidationBean slidingvalidationBean) {
                        try {
                            // Only code 200 counts as success; any other code shows the server's
                            // msg text.
                            if (slidingvalidationBean.code == 200) {
                                if (slidingvalidationBean.data.components != null && slidingvalidationBean.data.components.size() > 0 &&
                                        slidingvalidationBean.data.components.get(0).componentValue != null) {
                                    // The first component's componentValue is itself a JSON
                                    // string, which Gson decodes into the image list.
                                    String componentValue = slidingvalidationBean.data.components.get(0).componentValue;
                                    SlidingvalidationListComponentValueBean validationListComponentValueBean = new Gson().fromJson(componentValue, SlidingvalidationListComponentValueBean.class);
                                    if (validationListComponentValueBean.puzzleImgList != null && validationListComponentValueBean.puzzleImgList.size() > 0) {
                                        Random random = new Random();
                                        // nextInt(size) yields 0 to size-1; for example, size 3
                                        // gives 0, 1 or 2. A refresh may therefore show a
                                        // different image. A missing or empty list, or a null
                                        // entry, leaves the current image in place.
                                        int index = random.nextInt(validationListComponentValueBean.puzzleImgList.size());
                                        if (validationListComponentValueBean.puzzleImgList.get(index) != null) {
                                            Glide.with(mRootView.getActivity()).load(validationListComponentValueBean.puzzleImgList.get(index).src).into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    ViewGroup.LayoutParams layoutParams= iv_code.getLayoutParams();
                                                    // The height is half the container's current width;
                                                    // for example, 600 px wide gives 300 px tall. It is
                                                    // set before the drawable, so the background fills
                                                    // that box.
                                                    layoutParams.height=iv_code.getWidth()/2;
                                                    iv_code.setLayoutParams(layoutParams);
                                                    iv_code.setBackground(resource);
                                                }
                                            });
                                        }
                                    }
                                }

                            } else {
                                ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), slidingvalidationBean.msg);
                            }
                        } catch (Exception ex) {
                            // Any exception while reading the response, such as null data or
                            // malformed JSON from Gson, ends here with a generic message.
                            ToastUtils.showOnleyTextToastCenter(mRootView.getActivity(), mRootView.getActivity().getString(R.string.String_exception));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passing the error to super lets the RxErrorHandler from the constructor
                        // handle failed requests.
                        super.onError(t);
                    }
                });

    }

    public interface IdentifyingCodeListener {
        /**
         * confirm is true when the puzzle was solved and false when the user cancelled.
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
