/*
 * Creates CarFragmentModel objects from three providers: the repository manager feeds the
 * constructor, and a Gson and an Application feed the fields. get and provideInstance return a
 * fully filled instance, while newCarFragmentModel returns one whose fields are left null.
 */
package com.zennolor.mall.project.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarFragmentModel_Factory implements Factory<CarFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call builds a new model; this factory caches nothing, so any reuse within the scope
   * happens outside it.
   */
  @Override
  public CarFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first so the fields are set on a live object; the Gson and Application
    // providers are asked only after it returns.
    CarFragmentModel instance = new CarFragmentModel(repositoryManagerProvider.get());
    CarFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null until set by hand or through
   * CarFragmentModel_MembersInjector.
   */
  public static CarFragmentModel newCarFragmentModel(IRepositoryManager repositoryManager) {
    return new CarFragmentModel(repositoryManager);
  }
}
