/*
 * Builds AdvertisingPresenter objects for Dagger from six providers. Two providers feed the
 * constructor (model and view), and four feed fields: the error handler, Application, image loader
 * and app manager. Those fields are set through AdvertisingPresenter_MembersInjector's static
 * methods. get() delegates to provideInstance, create() packages the providers for component
 * wiring, and newAdvertisingPresenter() calls only the constructor. No instance is cached, so each
 * get() builds a new presenter.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zennolor.mall.project.login.mvp.contract.AdvertisingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdvertisingPresenter_Factory implements Factory<AdvertisingPresenter> {
  private final Provider<AdvertisingContract.Model> modelProvider;

  private final Provider<AdvertisingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AdvertisingPresenter_Factory(
      Provider<AdvertisingContract.Model> modelProvider,
      Provider<AdvertisingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AdvertisingPresenter get() {
    // Every call reads all six providers again and returns a new presenter; this class keeps no
    // reference to earlier ones.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AdvertisingPresenter provideInstance(
      Provider<AdvertisingContract.Model> modelProvider,
      Provider<AdvertisingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its fields can be set, so construction comes first and every
    // field is set before return.
    AdvertisingPresenter instance =
        new AdvertisingPresenter(modelProvider.get(), rootViewProvider.get());
    // The four field injections are independent; they follow the same order as injectMembers, so
    // both paths give the same result.
    AdvertisingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AdvertisingPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    AdvertisingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AdvertisingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AdvertisingPresenter_Factory create(
      Provider<AdvertisingContract.Model> modelProvider,
      Provider<AdvertisingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; no provider is read until get() is called.
    return new AdvertisingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the constructor runs, so mErrorHandler, mApplication, mImageLoader and mAppManager stay
   * null; onDestroy still works since it only assigns null to them.
   */
  public static AdvertisingPresenter newAdvertisingPresenter(
      AdvertisingContract.Model model, AdvertisingContract.View rootView) {
    return new AdvertisingPresenter(model, rootView);
  }
}
