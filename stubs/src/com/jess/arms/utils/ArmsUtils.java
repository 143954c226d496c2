// Stand-in for MVPArms (me.jessyan:arms), not served: the AppComponent, starting activities and short messages.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** From the current activity (see AppManager.startActivity). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shown as a Toast (no design library here for a Snackbar), over the current activity if there is one. */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        Context context = appManager.getCurrentActivity() != null ? appManager.getCurrentActivity() : appManager.getApplication();
        makeText(context, text);
    }
}
