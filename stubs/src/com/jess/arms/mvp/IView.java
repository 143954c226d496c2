// Stand-in for MVPArms (me.jessyan:arms), not served: what a presenter may ask of its view.
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** A view that can close itself (an activity: finish()) overrides this. */
    default void killMyself() {
    }
}
