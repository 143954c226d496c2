/*
 * Stores app settings in shared preferences through DataHelper, at present only the guide type
 * string, behind one process-wide instance. init must run before getInstance, because getInstance
 * only returns what init created. The constructor also takes the extras cache from the app
 * component reached through the given context.
 */
package com.zennolor.mall.net.local;

import android.content.Context;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

public final class AppPreferences {

    private interface Key {
        String GUIDE_TYPE = "guide_type";
    }

    public AppPreferences(Context context) {
        this.mContext = context;
        cache = ArmsUtils.obtainAppComponentFromContext(mContext).extras();
    }

    private static volatile AppPreferences instance = null;

    /**
     * Double-checked locking on the volatile field means only the first call builds the instance,
     * and any later context is ignored.
     */
    public static AppPreferences init(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    private Context mContext;
    private static Cache<String, Object> cache;

    public void setGuideType(String type) {
        DataHelper.setStringSF(mContext, Key.GUIDE_TYPE, type);
    }

    public String getGuideType() {
        return DataHelper.getStringSF(mContext, Key.GUIDE_TYPE);
    }
}
