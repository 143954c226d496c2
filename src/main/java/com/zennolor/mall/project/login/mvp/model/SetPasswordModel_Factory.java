/*
 * Builds SetPasswordModel instances for Dagger: each get() call makes a new model from the
 * repository manager, then sets its Gson and Application fields through
 * SetPasswordModel_MembersInjector. The three providers are stored and read only when a model is
 * built, so each instance gets whatever the providers return at that moment.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordModel_Factory implements Factory<SetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetPasswordModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first; the Gson and Application fields stay null until the two
    // lines below run.
    SetPasswordModel instance = new SetPasswordModel(repositoryManagerProvider.get());
    SetPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is read until get() is called.
   */
  public static SetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the constructor only, so mGson and mApplication remain null unless members are
   * injected afterwards.
   */
  public static SetPasswordModel newSetPasswordModel(IRepositoryManager repositoryManager) {
    return new SetPasswordModel(repositoryManager);
  }
}
