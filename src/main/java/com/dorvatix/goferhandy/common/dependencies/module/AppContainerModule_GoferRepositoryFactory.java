/*
 * Delivers a GoferRepository by calling the module's goferRepository on each request. The factory
 * holds only the module and adds no caching of its own.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.gofer.repository.GoferRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_GoferRepositoryFactory implements Factory<GoferRepository> {
  private final AppContainerModule module;

  public AppContainerModule_GoferRepositoryFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public GoferRepository get() {
    return goferRepository(module);
  }

  public static AppContainerModule_GoferRepositoryFactory create(AppContainerModule module) {
    return new AppContainerModule_GoferRepositoryFactory(module);
  }

  public static GoferRepository goferRepository(AppContainerModule instance) {
    // The module must return a non-null repository; a null return throws at this check.
    return Preconditions.checkNotNullFromProvides(instance.goferRepository());
  }
}
