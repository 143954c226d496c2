/*
 * Builds InvoicePresenter objects for Dagger from six providers. Two feed the constructor (the
 * invoice model and view), and four fill fields through InvoicePresenter_MembersInjector's static
 * methods. get() delegates to provideInstance, create() packages the providers for component
 * wiring, and newInvoicePresenter() calls only the constructor. The factory caches nothing, so
 * each get() builds a new presenter and reads every provider again.
 */
package com.zennolor.mall.project.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final Provider<InvoiceContract.Model> modelProvider;

  private final Provider<InvoiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InvoicePresenter_Factory(
      Provider<InvoiceContract.Model> modelProvider,
      Provider<InvoiceContract.View> rootViewProvider,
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
  public InvoicePresenter get() {
    // No earlier presenter is reused; any sharing of instances depends only on the providers
    // passed to create().
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static InvoicePresenter provideInstance(
      Provider<InvoiceContract.Model> modelProvider,
      Provider<InvoiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the field setters need an existing object; all four fields
    // are set before the presenter is returned.
    InvoicePresenter instance = new InvoicePresenter(modelProvider.get(), rootViewProvider.get());
    // The four assignments do not depend on each other; their order only matches the order used by
    // the members injector.
    InvoicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InvoicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InvoicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    InvoicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static InvoicePresenter_Factory create(
      Provider<InvoiceContract.Model> modelProvider,
      Provider<InvoiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; none is read until get() is called.
    return new InvoicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the constructor runs, so the four helper fields stay null; onDestroy still works because
   * it only assigns null to them.
   */
  public static InvoicePresenter newInvoicePresenter(
      InvoiceContract.Model model, InvoiceContract.View rootView) {
    return new InvoicePresenter(model, rootView);
  }
}
