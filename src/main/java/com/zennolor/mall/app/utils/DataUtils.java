/*
 * Static wrapper that reads and writes five location-related string values in SharedPreferences
 * through DataHelper, each under a fixed key constant. init must store the application context
 * first, because every getter and setter uses that static field; calls made before init pass a
 * null context.
 */
package com.zennolor.mall.app.utils;

import android.app.Application;
import android.content.Context;

import com.jess.arms.utils.DataHelper;

public class DataUtils {
    /**
     * These keys are separate from the CITY, PROVINCE, DISTRICT and ADDRESS keys written by
     * AppLifecyclesImpl's location callback.
     */
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LOCATION_CITY = "location_city";
    public static final String KEY_LOCATION_PROVINCES = "longitude_Provincesrovinces";
    public static final String KEY_LOCATION_BEAN = "latitude_baen";
    /**
     * Holds the Application, not an Activity, so keeping it static does not pin any screen in
     * memory.
     */
    static Context context;

    public static void init(Application application) {
        context = application;

    }

    public static String getLatitude() {
        return DataHelper.getStringSF(context, KEY_LATITUDE);
    }

    public static void setLatitude(String latitude) {
        DataHelper.setStringSF(context, KEY_LATITUDE, latitude);
    }

    public static String getLongitude() {
        return DataHelper.getStringSF(context, KEY_LONGITUDE);
    }

    public static void setLongitude(String longitude) {
        DataHelper.setStringSF(context, KEY_LONGITUDE, longitude);
    }

    public static String getLocationCity() {
        return DataHelper.getStringSF(context, KEY_LOCATION_CITY);
    }

    public static void setLocationCity(String cty) {
        DataHelper.setStringSF(context, KEY_LOCATION_CITY, cty);
    }
  public static String getLocationProvinces() {
        return DataHelper.getStringSF(context, KEY_LOCATION_PROVINCES);
    }

    public static void setLocationProvinces(String provinces) {
        DataHelper.setStringSF(context, KEY_LOCATION_PROVINCES, provinces);
    }
    public static String getLocationBean() {
        return DataHelper.getStringSF(context, KEY_LOCATION_BEAN);
    }

    public static void setLocationBean(String bean) {
        DataHelper.setStringSF(context, KEY_LOCATION_BEAN, bean);
    }
}
