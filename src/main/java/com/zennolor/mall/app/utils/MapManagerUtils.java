/*
 * Wraps one AMap location client held in static fields. init must run first to create the client
 * and its option; getCurrentLocation then attaches a listener and starts repeating positioning
 * every 2 seconds. The first callback with error code 0 stops the client, stores the fix in
 * sLocation, logs its fields and passes it to the caller's LocationListener. Failed callbacks are
 * only logged, so positioning keeps running. getLocation answers from sLocation once it is set and
 * starts the client only before that, and destroy releases the client created by init.
 */
package com.zennolor.mall.app.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public final class MapManagerUtils {
    /**
     * Shared by init, getCurrentLocation and destroy; it stays null until init runs.
     */
    private static AMapLocationClient locationClient;
    /**
     * Built in init and handed to the client at the end of init.
     */
    public static AMapLocationClientOption locationOption;
    /**
     * Holds the last successful fix. Once set, getLocation returns it without starting a new fix,
     * and nothing in this class clears it.
     */
    public static AMapLocation sLocation;

    public static void init(Context context) {
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI，默认为强制刷新。每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会多付出一些电量消耗
        locationOption.setWifiScan(true);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        locationOption.setOnceLocationLatest(false);
        // Network timeout for each positioning request, in milliseconds (30 s).
        locationOption.setHttpTimeOut(30000);
        // 设置是否单次定位
        locationOption.setOnceLocation(false);
        locationOption.setGpsFirst(false);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        // Single-shot mode is off, so a fix is requested every 2000 ms until a successful result
        // stops the client.
        locationOption.setInterval(2000);
        // 设置是否使用传感器
        locationOption.setSensorEnable(false);
        // 设置语言
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        // 设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        // The option must be attached before startLocation, which is why getCurrentLocation
        // depends on init having run.
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Serves the cached fix when there is one, calling the listener at once; otherwise it goes
     * through getCurrentLocation and the listener is called later, from the location callback.
     */
    public static void getLocation(LocationListener listener) {
        if (sLocation == null) {
            getCurrentLocation(listener);
        } else {
            listener.result(sLocation);
        }
    }

    public interface LocationListener {
        void result(AMapLocation aMapLocation);
    }

    /**
     * 开始定位，定位成功后回调结果
     */
    public static void getCurrentLocation(LocationListener listener) {
        // Without init there is no client, so the call returns and the listener is never called.
        if (locationClient == null) {
            return;
        }

        AMapLocationListener locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored and the client keeps running.
                if (null != aMapLocation) {
                    // Error code 0 marks success; any other code takes the failure branch below.
                    if (aMapLocation.getErrorCode() == 0) {
                        // The client is stopped first, so the 2-second repeating requests end
                        // after the first good fix.
                        locationClient.stopLocation();
                        sLocation = aMapLocation;
                        Log.i("Permission", "获取当前定位结果来源:::" + aMapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        Log.i("Permission", "获取城市信息:::" + aMapLocation.getCity());
                        Log.e("Permission", "获取纬度:::" + aMapLocation.getLatitude());//获取纬度
                        Log.e("Permission", "获取经度:::" + aMapLocation.getLongitude());//获取经度
                        Log.e("Permission", "获取精度信息:::" + aMapLocation.getAccuracy());//获取精度信息
                        Log.e("Permission", "获取地址:::" + aMapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        Log.e("Permission", "获取国家信息:::" + aMapLocation.getCountry());//国家信息
                        Log.e("Permission", "获取省信息:::" + aMapLocation.getProvince());//省信息
                        Log.e("Permission", "获取城区信息:::" + aMapLocation.getDistrict());//城区信息
                        Log.e("Permission", "获取街道信息:::" + aMapLocation.getStreet());//街道信息
                        Log.e("Permission", "获取街道门牌号信息:::" + aMapLocation.getStreetNum());//街道门牌号信息
                        Log.e("Permission", "获取城市编码:::" + aMapLocation.getCityCode());//城市编码
                        Log.e("Permission", "获取地区编码:::" + aMapLocation.getAdCode());//地区编码
                        // The listener is reached only on success; on failure the caller hears
                        // nothing while the client retries at the interval.
                        listener.result(aMapLocation);
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("Permission", "错误码:" + aMapLocation.getErrorCode() + "");
                        Log.e("Permission", "错误信息:" + aMapLocation.getErrorInfo() + "");
                        Log.e("Permission", "错误描述:" + aMapLocation.getLocationDetail() + "");
                    }
                }
            }
        };
        // The listener is attached before startLocation, so the first result has somewhere to go.
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Needs init to have run first, because locationClient is only created there.
     */
    public static void destroy() {
        locationClient.onDestroy();
    }
}
