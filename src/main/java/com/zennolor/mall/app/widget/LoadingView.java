/*
 * Builds a titleless dialog with a transparent window background whose only content is a spinner.
 */
package com.zennolor.mall.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinning ProgressBar, shown while a request runs.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context) {
        super(context);
        // The title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside does not close it. The back key still can, because setCancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
    }
}
