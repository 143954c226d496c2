/*
 * Sets VerifyMobilePhoneModel's mGson and mApplication fields after the model has been built.
 * injectMembers pulls one value from each provider per call and assigns them in order. The static
 * methods let VerifyMobilePhoneModel_Factory set each field directly from values it already
 * fetched.
 */
package com.zennolor.mall.project.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VerifyMobilePhoneModel_MembersInjector
    implements MembersInjector<VerifyMobilePhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerifyMobilePhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerifyMobilePhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VerifyMobilePhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VerifyMobilePhoneModel instance) {
    // Each call asks both providers again, so repeated injection can replace earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight to the package-visible field; no null check, so a null argument is stored as
   * is.
   */
  public static void injectMGson(VerifyMobilePhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      VerifyMobilePhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
