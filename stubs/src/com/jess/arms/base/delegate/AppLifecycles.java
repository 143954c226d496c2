// Stand-in for MVPArms (me.jessyan:arms), not served: Application lifecycle steps a ConfigModule adds.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
