/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager and slide a view
 * vertically with a 300 ms animation. zoomIn and zoomOut work as a pair: zoomIn moves the view up
 * to -bottomOffsetY, and zoomOut brings it back to 0, doing nothing when it is already there.
 */
package com.zennolor.mall.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class SoftKeyboardUtil {

    /**
     * 缩放比例
     */
    private static final float scale = 1.0f;

    /**
     * 隐藏当前软键盘
     *
     * @param activity activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Only a focused view's window token can be used to dismiss the keyboard; with nothing
        // focused the method does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏当前视图已存在的软键盘
     *
     * @param context   context
     * @param viewLists 存在键盘的 视图
     */
    public static void hideSoftKeyboard(Context context, List<View> viewLists) {
        // A null list is a no-op and an empty list does nothing; every element must be non-null.
        if (viewLists == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : viewLists) {
            // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED is not hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param autoTextView 调起键盘的视图
     */
    public static void openKeybord(EditText autoTextView, Context context) {
        // Calls showSoftInput and then toggleSoftInput, both with SHOW_IMPLICIT; the first call
        // only has effect on a view that is attached and can take focus.
        InputMethodManager inputMethod = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethod.showSoftInput(autoTextView, InputMethodManager.SHOW_IMPLICIT);//显示软键盘
        inputMethod.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);//显示软键盘

    }

    /**
     * 添加动画
     * 聚焦：布局上升
     *
     * @param sView         焦点视图
     * @param bottomOffsetY 动画偏移
     */
    public static void zoomIn(View sView, float bottomOffsetY) {
        // 设置伸缩的基点
        sView.setPivotY(sView.getHeight());
        // The pivot sits at the bottom centre. It only matters to the scale animators, which run
        // from 1 to 1 and so leave the size unchanged.
        sView.setPivotX(sView.getWidth() / 2);

        AnimatorSet s = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(sView, "scaleX", 1.0f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(sView, "scaleY", 1.0f, 1f);
        // Moves the view up: with bottomOffsetY 200 it ends 200 px above its layout position. All
        // three animators run together for 300 ms.
        s.play(ObjectAnimator.ofFloat(sView, "translationY", 0, -bottomOffsetY)).with(sx).with(sy);
        s.setDuration(300);
        s.start();
    }

    /**
     * 添加动画
     * 还原：布局下降，取消平移效果
     *
     * @param sView 焦点视图
     */
    public static void zoomOut(View sView) {
        // 如果没有平移，则不执行动画
        if (sView.getTranslationY() == 0) {
            // A translation of 0 means the view is already at rest, for example when zoomIn never
            // ran.
            return;
        }
        // 设置伸缩的基点
        sView.setPivotY(sView.getHeight());
        sView.setPivotX(sView.getWidth() / 2);
        AnimatorSet s = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(sView, "scaleX", 1.0f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(sView, "scaleY", 1.0f, 1f);
        // Starts from the current translation, so an interrupted zoomIn is still undone: a view at
        // -120 animates from -120 to 0.
        s.play(ObjectAnimator.ofFloat(sView, "translationY", sView.getTranslationY(), 0)).with(sx).with(sy);
        s.setDuration(300);
        s.start();
    }
}
