/*
 * Produces RxPermissions on demand: each get() reads the view from its provider and hands it to
 * SplashModule.provideRxPermissions, then rejects a null result; create() and the constructor only
 * store the provider.
 */
package com.zennolor.mall.project.login.di.module;

import com.zennolor.mall.project.login.mvp.contract.SplashContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvideRxPermissionsFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // This factory does no caching itself; every get() builds a new RxPermissions.
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<SplashContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static SplashModule_ProvideRxPermissionsFactory create(Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module method
   * returns null.
   */
  public static RxPermissions proxyProvideRxPermissions(SplashContract.View instance) {
    return Preconditions.checkNotNull(
        SplashModule.provideRxPermissions(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
