/*
 * Builds AdvertisingModel instances for Dagger: each get() call makes a new model from the
 * repository manager, then sets its Gson and Application fields through
 * AdvertisingModel_MembersInjector. The three providers are stored and read only when a model is
 * built, so each instance gets whatever the providers return at that moment.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingModel_Factory implements Factory<AdvertisingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AdvertisingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AdvertisingModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AdvertisingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first; the Gson and Application fields stay null until the two
    // lines below run.
    AdvertisingModel instance = new AdvertisingModel(repositoryManagerProvider.get());
    AdvertisingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AdvertisingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is read until get() is called.
   */
  public static AdvertisingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AdvertisingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the constructor only, so mGson and mApplication remain null unless members are
   * injected afterwards.
   */
  public static AdvertisingModel newAdvertisingModel(IRepositoryManager repositoryManager) {
    return new AdvertisingModel(repositoryManager);
  }
}
