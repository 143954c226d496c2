package com.zennolor.mall.app.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zennolor.mall.app.widget.RoundButton;

public class CountDownTimerUtils {

    /**
     * The get-code button is hidden and disabled while the text view shows the seconds left
     * ("60s", "59s", ...); when the time is up the text view goes and the button comes back.
     */
    public static void TextViewTimeCocunt(Activity activity, long millisInFuture, long countDownInterval,
                                          final RoundButton button, final TextView textView) {
        button.setEnabled(false);
        button.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
            }
        }.start();
    }
}
