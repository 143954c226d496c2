// Stand-in for MVPArms (me.jessyan:arms), not served: the AppComponent written by hand from the GlobalConfigModule (Gson, OkHttp, Retrofit, error handler).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Everything is built by hand in this constructor, with no Dagger, so each object exists once per
 * AppComponentImpl.
 */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final AppManager mAppManager;
    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Cache<String, Object> mExtras = new IntelligentCache<>();

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        mAppManager = new AppManager(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each configuration is called without a null check here, so a module built without it
        // throws; MVPArms skips a configuration that is null.
        config.gsonConfiguration.configGson(application, gsonBuilder);
        mGson = gsonBuilder.create();

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler));
        config.okhttpConfiguration.configOkhttp(application, okhttpBuilder);
        mOkHttpClient = okhttpBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson));
        config.retrofitConfiguration.configRetrofit(application, retrofitBuilder);
        mRepositoryManager = new RepositoryManager(retrofitBuilder.build());

        // Nothing obtains an RxCache service; the configuration still sees its builder once.
        config.rxCacheConfiguration.configRxCache(application, new RxCache.Builder());

        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener);
        // This ImageLoader holds no strategy, while in MVPArms it loads images through the
        // strategy given on the GlobalConfigModule.
        mImageLoader = new ImageLoader();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
