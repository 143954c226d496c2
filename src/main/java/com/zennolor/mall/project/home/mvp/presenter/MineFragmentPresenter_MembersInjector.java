/*
 * Fills the four framework fields of a MineFragmentPresenter from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider and passes the result to the matching static inject method, which writes it straight
 * into the presenter's field. The static methods can also be called on their own to set a single
 * field.
 */
package com.zennolor.mall.project.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineFragmentPresenter_MembersInjector
    implements MembersInjector<MineFragmentPresenter> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that returns a shared or a new object depends on how each provider is bound.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MineFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed only as MembersInjector.
   */
  public static MembersInjector<MineFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MineFragmentPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(MineFragmentPresenter instance) {
    // Fields are set in a fixed order: error handler, application, image loader, app manager. If a
    // provider throws on get(), the fields after it stay unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      MineFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so each injected field in the presenter must be visible from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MineFragmentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MineFragmentPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MineFragmentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
