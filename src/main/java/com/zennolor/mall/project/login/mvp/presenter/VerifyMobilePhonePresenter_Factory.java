/*
 * Builds VerifyMobilePhonePresenter instances for Dagger from six providers: the model and view go
 * to the constructor, then the remaining four dependencies are written onto the new instance's
 * fields through VerifyMobilePhonePresenter_MembersInjector's static setters. get delegates to
 * provideInstance, create simply wraps the providers in a factory, and
 * newVerifyMobilePhonePresenter builds an instance from the constructor arguments alone.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zennolor.mall.project.login.mvp.contract.VerifyMobilePhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyMobilePhonePresenter_Factory implements Factory<VerifyMobilePhonePresenter> {
  private final Provider<VerifyMobilePhoneContract.Model> modelProvider;

  private final Provider<VerifyMobilePhoneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are only stored here; no value is fetched until get runs.
   */
  public VerifyMobilePhonePresenter_Factory(Provider<VerifyMobilePhoneContract.Model> modelProvider, Provider<VerifyMobilePhoneContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;  
    this.rootViewProvider = rootViewProvider;  
    this.mErrorHandlerProvider = mErrorHandlerProvider;  
    this.mApplicationProvider = mApplicationProvider;  
    this.mImageLoaderProvider = mImageLoaderProvider;  
    this.mAppManagerProvider = mAppManagerProvider;  
  }

  @Override
  public VerifyMobilePhonePresenter get() {  
    // Each call builds a fresh presenter and asks every provider again, so any sharing of
    // dependencies comes from the providers themselves.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);  
  }

  public static VerifyMobilePhonePresenter provideInstance(Provider<VerifyMobilePhoneContract.Model> modelProvider, Provider<VerifyMobilePhoneContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    // Construction happens before field injection, so the four injected fields are still null
    // inside the constructor.
    VerifyMobilePhonePresenter instance = new VerifyMobilePhonePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager, the
    // same order injectMembers uses.
    VerifyMobilePhonePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VerifyMobilePhonePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VerifyMobilePhonePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VerifyMobilePhonePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VerifyMobilePhonePresenter_Factory create(Provider<VerifyMobilePhoneContract.Model> modelProvider, Provider<VerifyMobilePhoneContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    return new VerifyMobilePhonePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);  
  }

  /**
   * Skips field injection, so the returned presenter's four injected fields stay null until
   * something such as VerifyMobilePhonePresenter_MembersInjector.injectMembers fills them.
   */
  public static VerifyMobilePhonePresenter newVerifyMobilePhonePresenter(VerifyMobilePhoneContract.Model model,
      VerifyMobilePhoneContract.View rootView) {  
    return new VerifyMobilePhonePresenter(model, rootView);
  }
}
