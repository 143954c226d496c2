/*
 * Creates InvoiceModel objects for Dagger: get() calls provideInstance, which constructs a fresh
 * model around the repository manager and then sets Gson and Application via
 * InvoiceModel_MembersInjector. The providers are kept as given and only read when a model is
 * built, so every get() returns a new, separate instance.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceModel_Factory implements Factory<InvoiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvoiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvoiceModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InvoiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection, so inside it mGson and mApplication are still
    // null.
    InvoiceModel instance = new InvoiceModel(repositoryManagerProvider.get());
    InvoiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvoiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them.
   */
  public static InvoiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvoiceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the returned model has null Gson and Application fields until its
   * members are injected.
   */
  public static InvoiceModel newInvoiceModel(IRepositoryManager repositoryManager) {
    return new InvoiceModel(repositoryManager);
  }
}
