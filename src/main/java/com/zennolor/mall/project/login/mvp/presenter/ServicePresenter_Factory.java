/*
 * Creates ServicePresenter objects for dependency injection using six providers stored when the
 * factory is built. get() hands them to provideInstance, which first constructs the presenter with
 * the model and view. It then writes the error handler, application, image loader and app manager
 * through ServicePresenter_MembersInjector's static setters. No instance is cached, so each get()
 * returns a new presenter and asks every provider again.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zennolor.mall.project.login.mvp.contract.ServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final Provider<ServiceContract.Model> modelProvider;

  private final Provider<ServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ServicePresenter_Factory(Provider<ServiceContract.Model> modelProvider,
      Provider<ServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ServicePresenter get() {
    // Delegating keeps get() and the static provideInstance on a single construction path.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ServicePresenter provideInstance(
      Provider<ServiceContract.Model> modelProvider,
      Provider<ServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are resolved for the constructor before any field provider. An exception from
    // either stops the build before any field is set.
    ServicePresenter instance = new ServicePresenter(modelProvider.get(), rootViewProvider.get());
    ServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers and calls none of them.
   */
  public static ServicePresenter_Factory create(Provider<ServiceContract.Model> modelProvider,
      Provider<ServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ServicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter built from the constructor arguments alone. Its four injected fields stay
   * null unless ServicePresenter_MembersInjector writes them later.
   */
  public static ServicePresenter newServicePresenter(ServiceContract.Model model,
      ServiceContract.View rootView) {
    return new ServicePresenter(model, rootView);
  }
}
