/*
 * Static view helpers in several groups. The visibility toggles are setGone (GONE versus VISIBLE)
 * and setInVisible (INVISIBLE versus VISIBLE), each with varargs batch wrappers, and both write
 * visibility only when it would change. Other groups cover text reading, clipboard and activity
 * launch shortcuts, plus compound drawables and colours, including selected and unselected styling
 * for RoundButton. setStateView picks an IMultipleStateView state: content when there is data,
 * otherwise the error or empty view depending on isError; setErrorView and setContentView only fix
 * that flag.
 */
package com.zennolor.mall.app.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zennolor.mall.R;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.project.base.IMultipleStateView;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * View控件的工具类
 */

public class ViewUtils {

    /**
     * 根据参数判断显示Gone或者 VISIBLE
     *
     * @param flag 判断值
     * @param view 需要判断的视图
     */
    public static <V extends View> V setGone(boolean flag, V view) {
        // A null view is allowed and returned unchanged, so callers can chain on a view that may
        // be absent.
        if (view != null) {
            if (flag) {
                if (GONE != view.getVisibility()) {
                    view.setVisibility(GONE);
                }
            } else {
                // flag false also brings an INVISIBLE view back to VISIBLE.
                if (view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                }
            }
        }

        return view;
    }

    /**
     * 设置批量 隐藏
     *
     * @param views 需批量隐藏的view
     */
    public static void setViewsGone(View... views) {
        setViewsIsGone(true, views);
    }

    /**
     * 设置批量 显示
     *
     * @param views 需批量显示的view
     */
    public static void setViewsUnGone(View... views) {
        setViewsIsGone(false, views);
    }

    /**
     * 设置批量 显示 或隐藏
     *
     * @param views 需批量显示的view
     * @param isGone   判断参数
     */
    public static void setViewsIsGone(boolean isGone, View... views) {
        // The array itself must be non-null; null entries are skipped inside setGone.
        for (View v : views) {
            setGone(isGone, v);
        }
    }

    /**
     * 显示View 并透明显示
     *
     * @param views 要显示view
     */
    public static void setViewsVisible(View... views) {
        setViewsIsVisible(true, views);
    }
    /**
     * 显示View 并透明显示
     *
     * @param views 要显示view
     */
    public static void  setViewsVisibleTag(String string1,View... views) {
        setViewsIsVisible(true, views);
    }

    /**
     * 隐藏View 并透明处理
     *
     * @param views 需要透明隐藏的view
     */
    public static void setViewsInVisible(View... views) {
        setViewsIsVisible(false, views);
    }

    /**
     * 根据判断条件显示view 或透明引用
     * 透明引用
     *
     * @param isVisible      boolean为true,显示 false 为隐藏
     * @param views          操作对象
     */
    public static void setViewsIsVisible(boolean isVisible, View... views) {
        for (View v : views) {
            // The flag is inverted: isVisible true calls setInVisible(false), which makes the view
            // VISIBLE.
            setInVisible(!isVisible, v);
        }
    }

    /**
     * 实现view隐藏时原占位置，仍保留原位置
     *
     * @param isInvisible 布尔为false 显示
     * @param v           操作view
     */
    public static void setInVisible(boolean isInvisible, View v) {
        // Unlike setGone, v must be non-null here.
        if (isInvisible) {
            // Only a VISIBLE view is hidden, so a GONE view stays GONE rather than turning
            // INVISIBLE and taking up space again.
            if (v.getVisibility() == VISIBLE) {
                v.setVisibility(INVISIBLE);
            }
        } else {
            // Shows the view from either hidden state.
            if (INVISIBLE == v.getVisibility() || GONE == v.getVisibility()) {
                v.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 获取textview 中的字符串
     *
     * @param v 目标view
     * @return 返回的字符串
     */
    public static String getTextString(View v) {
        // EditText and Button are TextView subclasses and are read too. null or any other view
        // gives "", and the text is trimmed.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim();
        }
        return "";
    }

    /**
     * 根据对象创建出intent并开启
     *
     * @param source 上下文对象
     * @param target 需要打开的对象（必须是Activity）
     */
    public static void startActivityForResult(Activity source,
                                              Class<? extends Activity> target, int requestCode) {
        // An explicit intent for the target class; the result comes back to source's
        // onActivityResult with this requestCode.
        Intent intent = new Intent(source, target);
        source.startActivityForResult(intent, requestCode);
    }

    /**
     * 复制文字信息到系统剪切板
     *
     * @param context 上下文对象
     * @param content 复制文字信息
     */
    public static void clipCopy(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard contents with content as plain text.
        cmb.setText(content);
    }

    public static Drawable getCompoundDrawable(@NonNull Context context, @DrawableRes int id) {
        return getCompoundDrawable(context, id, 1f);
    }

    public static Drawable getCompoundDrawable(@NonNull Context context, @DrawableRes int id, float scale) {
        Drawable drawable = context.getResources().getDrawable(id);
        // Bounds must be set because setCompoundDrawables draws with them as given. Minimum 48×32
        // at scale 0.5 gives 24×16, and the int cast drops fractions: 45 × 0.7 = 31.5 becomes 31.
        drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() * scale), (int) (drawable.getMinimumHeight() * scale));
        return drawable;
    }

    /**
     * 设置 TextView的 leftDrawable  rightDrawable topDrawable BottomDrawable
     *
     * @param resId drawable资源id
     * @param type  1,2,3,4 =>leftDrawable topDrawable rightDrawable BottomDrawable
     */
    public static void setCompoundDrawables(Context context, TextView textView, int type, int resId) {

        // 1 left, 2 top, 3 right, 4 bottom. Each case clears the other three sides, and any other
        // type leaves the TextView untouched.
        switch (type) {
            case 1:
                textView.setCompoundDrawables(getCompoundDrawable(context, resId), null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, getCompoundDrawable(context, resId), null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, getCompoundDrawable(context, resId), null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, getCompoundDrawable(context, resId));
                break;
        }
    }

    /**
     * 修改背景
     *
     * @param v            操作对象view
     * @param drawableResId 资源id
     */
    public static void setBackgroundRes(View v, @DrawableRes int drawableResId) {
        v.setBackgroundResource(drawableResId);
    }

    public static void setBackgroundColor(View v, int color) {
        v.setBackgroundColor(color);
    }

    /**
     * 设置 textView字体颜色   content = resources.getColorStateList(R.color.selected_text_color)
     *
     * @param colorResId 资源需要为ColorSel的资源id
     */
    public static void setTextColor(Context context, TextView textView, int colorResId) {
        Resources resources = context.getResources();
        // A ColorStateList lets the text colour follow view states such as pressed or selected; an
        // unknown id makes getColorStateList throw Resources.NotFoundException.
        ColorStateList contentSelColor = resources.getColorStateList(colorResId);
        if (contentSelColor != null) {
            textView.setTextColor(contentSelColor);
        }
    }

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public static void setStrokeColor(Context context, boolean isSelected, RoundButton... roundButtons) {
        for (RoundButton button : roundButtons) {
            setStrokeColor(context, isSelected, button);
        }
    }

    private static void setStrokeColor(Context context, boolean isSelected, RoundButton roundButton) {
        // Selected: stroke color_c8182a and white text; otherwise stroke color_999999 with
        // color_333333 text.
        if (isSelected) {
            roundButton.setStrokeColor(context.getResources().getColor(R.color.color_c8182a));
            roundButton.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            roundButton.setStrokeColor(context.getResources().getColor(R.color.color_999999));
            roundButton.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    public static void setSolidColor(Context context, boolean isSelected, RoundButton... roundButtons) {
        for (RoundButton button : roundButtons) {
            setSolidColor(context, isSelected, button);
        }
    }

    private static void setSolidColor(Context context, boolean isSelected, RoundButton roundButton) {
        // Selected: fill color_c8182a and white text; otherwise fill color_E4E4E4 with
        // color_333333 text.
        if (isSelected) {
            roundButton.setSolidColor(context.getResources().getColor(R.color.color_c8182a));
            roundButton.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            roundButton.setSolidColor(context.getResources().getColor(R.color.color_E4E4E4));
            roundButton.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    public static int getEtLineColor(Context context, int textLength) {
        // Any typed text gives color_999999; length 0 gives color_E4E4E4.
        return textLength > 0 ? context.getResources().getColor(R.color.color_999999) :
                context.getResources().getColor(R.color.color_E4E4E4);
    }

    public static <T> void setErrorView(IMultipleStateView multipleStateView, List<T> list) {
        // A List argument binds to the List overload at compile time, so an empty list counts as
        // no data.
        setStateView(multipleStateView, list, true);
    }

    /**
     * The T overload counts any non-null object as content, including an empty collection whose
     * static type is not List.
     */
    public static <T> void setErrorView(IMultipleStateView multipleStateView, T t) {
        setStateView(multipleStateView, t, true);
    }

    public static <T> void setContentView(IMultipleStateView multipleStateView, List<T> list) {
        setStateView(multipleStateView, list, false);
    }

    public static <T> void setContentView(IMultipleStateView multipleStateView, T t) {
        setStateView(multipleStateView, t, false);
    }

    public static <T> void setStateView(IMultipleStateView multipleStateView, List<T> list, boolean isError) {
        // Content needs a non-null, non-empty list. An empty list with isError true shows the
        // error view; with false it shows the empty view.
        if (list != null && list.size() > 0) {
            multipleStateView.showContentView();
        } else {
            if (isError) {
                multipleStateView.showErrorView();
            } else {
                multipleStateView.showEmptyView();
            }
        }
    }

    public static <T> void setStateView(IMultipleStateView multipleStateView, T t, boolean isError) {
        // Any non-null object shows content; null falls back to the error or empty view by
        // isError.
        if (t != null) {
            multipleStateView.showContentView();
        } else {
            if (isError) {
                multipleStateView.showErrorView();
            } else {
                multipleStateView.showEmptyView();
            }
        }
    }

}
