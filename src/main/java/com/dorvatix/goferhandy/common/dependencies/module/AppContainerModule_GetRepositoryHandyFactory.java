/*
 * Produces a RepositoryHandy for Dagger by forwarding to the module's getRepositoryHandy. The only
 * state is the module reference, so each get call reaches the module again.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.respository.RepositoryHandy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_GetRepositoryHandyFactory implements Factory<RepositoryHandy> {
  private final AppContainerModule module;

  public AppContainerModule_GetRepositoryHandyFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public RepositoryHandy get() {
    return getRepositoryHandy(module);
  }

  public static AppContainerModule_GetRepositoryHandyFactory create(AppContainerModule module) {
    return new AppContainerModule_GetRepositoryHandyFactory(module);
  }

  public static RepositoryHandy getRepositoryHandy(AppContainerModule instance) {
    // A null result from the module throws here, so the repository returned is never null.
    return Preconditions.checkNotNullFromProvides(instance.getRepositoryHandy());
  }
}
