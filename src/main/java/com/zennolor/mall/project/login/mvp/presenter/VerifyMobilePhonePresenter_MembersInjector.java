/*
 * Fills the four field-injected dependencies of VerifyMobilePhonePresenter. injectMembers pulls
 * one value from each stored provider and passes it to the matching static setter, while
 * VerifyMobilePhonePresenter_Factory calls those same static setters directly with values it
 * fetched itself. The setters assign the presenter's package-private fields, which only works
 * because this class sits in the same package.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyMobilePhonePresenter_MembersInjector implements MembersInjector<VerifyMobilePhonePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept unevaluated; each injectMembers call asks them for values.
   */
  public VerifyMobilePhonePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.mErrorHandlerProvider = mErrorHandlerProvider;  
    this.mApplicationProvider = mApplicationProvider;  
    this.mImageLoaderProvider = mImageLoaderProvider;  
    this.mAppManagerProvider = mAppManagerProvider;  
  }

  public static MembersInjector<VerifyMobilePhonePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
      return new VerifyMobilePhonePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(VerifyMobilePhonePresenter instance) {  
    // Every call fetches a value from each provider, in the same order the factory uses.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());  
    injectMApplication(instance, mApplicationProvider.get());  
    injectMImageLoader(instance, mImageLoaderProvider.get());  
    injectMAppManager(instance, mAppManagerProvider.get());  
  }

  /**
   * Assigns with no null check, so passing null overwrites whatever the field held.
   */
  public static void injectMErrorHandler(VerifyMobilePhonePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(VerifyMobilePhonePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(VerifyMobilePhonePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(VerifyMobilePhonePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
