/*
 * Shows a centred toast built from the toast_only_text layout, puts the message into its
 * tv_dialog_content view, and returns the toast so the caller can cancel it; the two-argument form
 * uses Toast.LENGTH_SHORT.
 */
package com.zennolor.mall.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolor.mall.R;

public class ToastUtils {


    /**
     * 显示仅仅字符的toast，居中显示
     *
     * @param context  上下文
     * @param msg      显示的字符串
     * @param duration 显示时长
     */
    public static Toast showOnleyTextToastCenter(Context context, String msg, int duration) {
        Toast toast = new Toast(context);
        // Inflated with no parent, because the toast gives the view its own window.
        View root = LayoutInflater.from(context).inflate(R.layout.toast_only_text, null);
        TextView tvContent = root.findViewById(R.id.tv_dialog_content);
        tvContent.setText(msg);
        toast.setDuration(duration);
        toast.setView(root);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 显示纯文字提示，居中显示
     *
     * @param context context
     * @param msg     显示的字符串
     */
    public static Toast showOnleyTextToastCenter(Context context, String msg) {
        return showOnleyTextToastCenter(context, msg, Toast.LENGTH_SHORT);
    }
}
