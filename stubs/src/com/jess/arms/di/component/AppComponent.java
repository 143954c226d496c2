// Stand-in for MVPArms (me.jessyan:arms), not served: what the app's Dagger components take from the application (a plain interface, no Dagger here).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    OkHttpClient okHttpClient();

    Gson gson();

    /** App-wide store for objects to keep (keys from IntelligentCache.getKeyOfKeep). */
    Cache<String, Object> extras();
}
