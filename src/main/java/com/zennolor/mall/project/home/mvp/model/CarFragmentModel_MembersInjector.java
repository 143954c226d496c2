/*
 * Fills the mGson and mApplication fields of an existing CarFragmentModel. injectMembers reads one
 * value from each provider and writes it, and the two static setters let callers such as
 * CarFragmentModel_Factory set the fields with values they already hold.
 */
package com.zennolor.mall.project.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragmentModel_MembersInjector
    implements MembersInjector<CarFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CarFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarFragmentModel instance) {
    // The providers are read on every call, so each injection gets whatever they hand out at that
    // moment; mGson is written before mApplication.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CarFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
