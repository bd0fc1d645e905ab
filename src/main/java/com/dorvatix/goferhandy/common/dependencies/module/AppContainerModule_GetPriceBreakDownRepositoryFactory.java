/*
 * Hands Dagger a PriceBreakDownRepository by calling the module's getPriceBreakDownRepository.
 * Both get and the static helper go to the module on every call, and the factory caches nothing
 * itself.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_GetPriceBreakDownRepositoryFactory implements Factory<PriceBreakDownRepository> {
  private final AppContainerModule module;

  public AppContainerModule_GetPriceBreakDownRepositoryFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public PriceBreakDownRepository get() {
    return getPriceBreakDownRepository(module);
  }

  public static AppContainerModule_GetPriceBreakDownRepositoryFactory create(
      AppContainerModule module) {
    return new AppContainerModule_GetPriceBreakDownRepositoryFactory(module);
  }

  public static PriceBreakDownRepository getPriceBreakDownRepository(AppContainerModule instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate exception, so
    // consumers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.getPriceBreakDownRepository());
  }
}
