/*
 * Configures the app for the framework. applyOptions sets the global network, image-loading, JSON
 * and cache options. The three inject methods register this app's application, activity and
 * fragment lifecycle hooks in the lists the framework supplies.
 */
package com.zennolor.mall.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.zennolor.mall.net.Api;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * App 的全局 {@link ConfigModule} 配置
 * <p>
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // NONE keeps RequestInterceptor from logging requests and responses. The Gson setup below
        // writes null fields as JSON null and serialises maps with complex keys as arrays of
        // key/value pairs.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // Retrofit requires the base URL to end with "/", so relative endpoint paths resolve
        // beneath apiserver.
        // The system property "mall.api.url" points the app at another server, such as a stand-in on this machine.
        builder.baseurl(System.getProperty("mall.api.url", Api.APP_DOMAIN))
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Only the connect phase gets 15 seconds; read and write timeouts stay at
                    // OkHttp's defaults.
                    okhttpBuilder.connectTimeout(15, TimeUnit.SECONDS);

                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader fails, RxCache returns an expired cached record instead of
                    // an error.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);

                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecyclesImpl.onCreate runs during Application creation through this list.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

}
