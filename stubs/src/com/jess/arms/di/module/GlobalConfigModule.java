// Stand-in for MVPArms (me.jessyan:arms), not served: the app-wide settings a ConfigModule gives through the Builder.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Read by AppComponentImpl. */
public final class GlobalConfigModule {
    public String baseUrl;
    public GlobalHttpHandler globalHttpHandler;
    public ResponseErrorListener responseErrorListener;
    /**
     * A configuration that is not given stays null here, which AppComponentImpl does not allow
     * for; MVPArms treats a null configuration as none.
     */
    public GsonConfiguration gsonConfiguration;
    public RetrofitConfiguration retrofitConfiguration;
    public OkhttpConfiguration okhttpConfiguration;
    public RxCacheConfiguration rxCacheConfiguration;

    private GlobalConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** May return null. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static final class Builder {
        private final GlobalConfigModule mModule = new GlobalConfigModule();

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            mModule.baseUrl = baseUrl;
            return this;
        }

        /** Nothing loads through the ImageLoader, so the strategy is not kept. */
        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            mModule.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            mModule.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            mModule.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            mModule.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            mModule.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            mModule.rxCacheConfiguration = configuration;
            return this;
        }

        /** NONE is the only level: nothing is logged. */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public GlobalConfigModule build() {
            return mModule;
        }
    }
}
