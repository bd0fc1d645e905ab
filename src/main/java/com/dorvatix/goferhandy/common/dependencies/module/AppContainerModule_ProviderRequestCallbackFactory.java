/*
 * Provides a RequestCallback to Dagger through the module's providerRequestCallback. get and the
 * static helper share one path, and nothing is stored between calls, so repeated requests reach
 * the module each time.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.utils.RequestCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProviderRequestCallbackFactory implements Factory<RequestCallback> {
  private final AppContainerModule module;

  public AppContainerModule_ProviderRequestCallbackFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public RequestCallback get() {
    return providerRequestCallback(module);
  }

  public static AppContainerModule_ProviderRequestCallbackFactory create(AppContainerModule module) {
    return new AppContainerModule_ProviderRequestCallbackFactory(module);
  }

  public static RequestCallback providerRequestCallback(AppContainerModule instance) {
    // If the module returns null, this check throws instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providerRequestCallback());
  }
}
