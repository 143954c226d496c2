/*
 * Runs app-wide startup when the framework calls onCreate: it records this instance for the static
 * getter, initialises the map helper and requests the current location, replaces the StrictMode VM
 * policy, initialises the preference helpers, and registers a LeakCanary RefWatcher in the app
 * component's extras. The location arrives later through a callback that saves city, province,
 * district and address into SharedPreferences. attachBaseContext and onTerminate do nothing.
 */
package com.zennolor.mall.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.zennolor.mall.app.utils.DataUtils;
import com.zennolor.mall.app.utils.MapManagerUtils;
import com.zennolor.mall.net.local.AppPreferences;

/**
 * ================================================
 * {@link AppLifecycles} 可以使{@link Application} 的生命周期在 {@link ConfigModule} 的实现类中可控
 * <p>
 * <p>
 * ================================================
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Set only in onCreate, so getInstances returns null until the framework has run it.
     */
    private static AppLifecyclesImpl sInstance;

    public static AppLifecyclesImpl getInstances() {
        return sInstance;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull final Application application) {
        sInstance = this;
        MapManagerUtils.init(application);
        getCurrentLocation(application);

        initAppStrictMode();
        AppPreferences.init(application);

        // DataUtils getters and setters use the context stored here, so they must not run before
        // this call.
        DataUtils.init(application);
        // FragmentLifecycleCallbacksImpl reads the RefWatcher from the extras under this key; a process installs LeakCanary once.
        RefWatcher refWatcher = LeakCanary.installedRefWatcher();
        // installedRefWatcher yields RefWatcher.DISABLED when LeakCanary is not yet installed, and
        // in that case install creates one. The keep key places the entry in IntelligentCache's
        // permanent part, so it is not evicted like LRU entries.
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()),
                refWatcher != RefWatcher.DISABLED ? refWatcher : LeakCanary.install(application));

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    private void getCurrentLocation(final Application application) {
        MapManagerUtils.getCurrentLocation(new MapManagerUtils.LocationListener() {
            @Override
            public void result(AMapLocation location) {
                // The keys CITY, PROVINCE, DISTRICT and ADDRESS differ from the keys in DataUtils,
                // so DataUtils.getLocationCity does not see these values.
                DataHelper.setStringSF(application, "CITY", location.getCity());
                DataHelper.setStringSF(application, "PROVINCE", location.getProvince());
                DataHelper.setStringSF(application, "DISTRICT", location.getDistrict());
                DataHelper.setStringSF(application, "ADDRESS", location.getAddress());
                Log.e("=======", "获取省:::" + DataHelper.getStringSF(application, "PROVINCE"));
                Log.e("=======", "获取区域:::" + DataHelper.getStringSF(application, "DISTRICT"));
                Log.e("=======", "获取城市:::" + DataHelper.getStringSF(application, "CITY"));
                Log.e("=======", "详细地址:::" + DataHelper.getStringSF(application, "ADDRESS"));
            }
        });


    }

    /**
     * 重置 VM 策略, 使 file:// Uri 可以在应用间共享
     */
    private void initAppStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }
}
