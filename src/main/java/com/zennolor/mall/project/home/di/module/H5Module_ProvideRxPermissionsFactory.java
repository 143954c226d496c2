/*
 * Builds RxPermissions for Dagger by taking the view from its provider and passing it to
 * H5Module.provideRxPermissions. get, provideInstance and proxyProvideRxPermissions form one
 * chain. Each get call asks the provider for the view again and builds a new RxPermissions, so any
 * scoping has to come from whatever wraps this factory.
 */
package com.zennolor.mall.project.home.di.module;

import com.zennolor.mall.project.home.mvp.contract.H5Contract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H5Module_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<H5Contract.View> viewProvider;

  public H5Module_ProvideRxPermissionsFactory(Provider<H5Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<H5Contract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static H5Module_ProvideRxPermissionsFactory create(
      Provider<H5Contract.View> viewProvider) {
    return new H5Module_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(H5Contract.View view) {
    // A null result from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(H5Module.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
