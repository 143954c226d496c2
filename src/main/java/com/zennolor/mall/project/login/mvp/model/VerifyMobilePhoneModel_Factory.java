/*
 * Builds VerifyMobilePhoneModel objects for Dagger from three providers. get() delegates to
 * provideInstance, which calls the constructor with the repository manager and then sets the Gson
 * and Application fields through VerifyMobilePhoneModel_MembersInjector. create() packages the
 * providers for component wiring. newVerifyMobilePhoneModel() skips the field step. The factory
 * caches nothing, so each get() returns a new model.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyMobilePhoneModel_Factory implements Factory<VerifyMobilePhoneModel> {
  /**
   * Feeds the constructor argument; the other two providers feed fields that are set after
   * construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerifyMobilePhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VerifyMobilePhoneModel get() {
    // All three providers are read on every call, so any sharing of instances depends on the
    // providers passed to create().
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VerifyMobilePhoneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be set, so construction comes first and both
    // injections follow before return.
    VerifyMobilePhoneModel instance = new VerifyMobilePhoneModel(repositoryManagerProvider.get());
    VerifyMobilePhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VerifyMobilePhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VerifyMobilePhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerifyMobilePhoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the model has a repository manager but null mGson and
   * mApplication.
   */
  public static VerifyMobilePhoneModel newVerifyMobilePhoneModel(
      IRepositoryManager repositoryManager) {
    return new VerifyMobilePhoneModel(repositoryManager);
  }
}
