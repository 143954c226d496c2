/*
 * Status bar helpers that each build one ImmersionBar configuration for an activity or fragment
 * (colour, dark or light font, full screen, a view placed under the bar) and apply it with init();
 * destroy releases ImmersionBar's state for an activity. Two helpers deal with the bar's height.
 * getStatusBarHeight reads it through reflection on the platform's internal dimen resources and
 * yields 0 on any failure. addStatusView builds full-width LinearLayout params whose height comes
 * from DeviceUtils instead.
 */
package com.zennolor.mall.app.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.utils.DeviceUtils;
import com.zennolor.mall.R;

import java.lang.reflect.Field;

public class StatusBarUtils {

    private static final String TAG = "StatusBarUtils";
    /**
     * fragment 改变状态栏样式
     *
     * @param fragment       fragment 对象
     * @param statusBarColor 状态栏颜色
     * @param isDarkFont     状态栏字体颜色是否是深色
     */
    public static void setFragmentStatusBarStyle(Fragment fragment, View view, @ColorRes int statusBarColor, boolean isDarkFont) {
        // The alpha follows the font choice: isDarkFont true passes 0.2f, false passes 1f.
        ImmersionBar.with(fragment)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(isDarkFont, isDarkFont ? 0.2f : 1f)
                .statusBarView(view)
                .init();
    }

    /**
     * fragment 改变状态栏样式
     *
     * @param fragment       fragment 对象
     * @param statusBarColor 状态栏颜色
     * @param isDarkFont     状态栏字体颜色是否是深色
     * @param alpha          状态栏透明度
     */
    public static void setFragmentStatusBarStyle(Fragment fragment, View view, @ColorRes int statusBarColor, boolean isDarkFont, float alpha) {
        // Same configuration as the overload above, except the caller supplies the font alpha
        // directly.
        ImmersionBar.with(fragment)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(isDarkFont, alpha)
                .statusBarView(view)
                .init();
    }

    /**
     * fragment 改变状态栏样式
     *
     * @param fragment fragment 对象
     */
    public static void setFragmentStatusBarTransparentStyle(Fragment fragment) {
        // Same configuration as setActivityStatusBarTransparentStyle(Activity), applied to a
        // fragment.
        ImmersionBar.with(fragment)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }
    /*
     * activity 改变状态栏样式
     */
    public static void setActivityStatusBarTransparentStyle(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    public static void setRecommendProductStatusBarAndToolBarStyle(Activity activity, View headView, View navigationBar, int alpha) {
        // alpha uses the Drawable.setAlpha range 0–255, where 0 is clear and 255 is opaque.
        // mutate() gives these views their own drawable state, so other views sharing the same
        // background resource keep their alpha. Both views need a non-null background.
        headView.getBackground().mutate().setAlpha(alpha);
        navigationBar.getBackground().mutate().setAlpha(alpha);
        // Full-screen layout with headView as the status bar view, and the navigation bar left out
        // of ImmersionBar's handling.
        ImmersionBar.with(activity)
                .fullScreen(true)      //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
                .statusBarView(headView)
                .statusBarDarkFont(true, 0.3f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarEnable(false)
                .init();
    }

    public static void setActivityStatusBarTransparentStyle(Activity activity, float alpha) {
        // Paints the bar with the white colour resource at the given alpha.
        // fitsSystemWindows(true) keeps the content below the status bar instead of drawing under
        // it.
        ImmersionBar.with(activity).
                statusBarColor(R.color.white, alpha)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }


    public static void initStatusBarParam(Activity activity) {
        // Applies ImmersionBar with no style options set.
        ImmersionBar.with(activity).init();
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int statusBarColor, boolean isDarkFont) {
        ImmersionBar.with(activity)
                .statusBarColor(statusBarColor) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(isDarkFont, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)
                .init();
    }

    public static void destroy(Activity activity) {
        // Releases what ImmersionBar holds for this activity, after the init calls above.
        ImmersionBar.with(activity).destroy();
    }

    public static void setStatusBarStyle(Activity activity, @ColorRes int statusBarColor, View view) {
        ImmersionBar.with(activity)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true)           //状态栏字体是深色，不写默认为亮色
                .statusBarView(view)
                .init();
    }

    public static void setFullScreenStyle(Activity activity) {
        ImmersionBar.with(activity)
                .fullScreen(true)
                .init();
    }

    /**
     * 返回状态栏高度
     *
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        int result = 0;
        Field field;
        int x;
        try {
            // Loads the platform's internal dimen class by name; its status_bar_height field holds
            // a resource id, not a pixel size.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The field value is read and parsed as an int resource id, which
            // getDimensionPixelSize then turns into pixels for this context's display.
            x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception ignored) {
        }

        // Stays 0 when any step throws, for example when the class or field is absent on a device,
        // so callers should treat 0 as unknown.
        return result;
    }

    public static ViewGroup.LayoutParams addStatusView(Context context) {
        // Width MATCH_PARENT; the height comes from DeviceUtils rather than from
        // getStatusBarHeight above.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(context));
    }

}
