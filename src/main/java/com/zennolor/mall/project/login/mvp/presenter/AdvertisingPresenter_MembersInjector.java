/*
 * Fills AdvertisingPresenter's four injected fields on a presenter that already exists: the error
 * handler, Application, image loader and app manager. injectMembers reads each provider once per
 * call and assigns the fields in a fixed order through the static inject methods.
 * AdvertisingPresenter_Factory calls those same static methods with values it has already fetched,
 * so a field is set the same way on both paths.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class AdvertisingPresenter_MembersInjector
    implements MembersInjector<AdvertisingPresenter> {
  /**
   * Only field providers are held here; the model and view are given to the constructor elsewhere.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AdvertisingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AdvertisingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; none is read until injectMembers runs.
    return new AdvertisingPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisingPresenter instance) {
    // Each injectMembers call asks every provider again, so injecting the same presenter twice can
    // replace its earlier values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly; the presenter's stream subscriber receives this
   * handler when GetImageUrl runs, so it must be set before that call.
   */
  public static void injectMErrorHandler(
      AdvertisingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * MyCountDownTimer.onFinish builds its Intent from this field, so it needs to be set before the
   * countdown ends.
   */
  public static void injectMApplication(AdvertisingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Stored as given, null included; nothing in AdvertisingPresenter reads it apart from clearing
   * it in onDestroy.
   */
  public static void injectMImageLoader(
      AdvertisingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Stored as given; like mImageLoader, the presenter only reads it to clear it in onDestroy.
   */
  public static void injectMAppManager(AdvertisingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
