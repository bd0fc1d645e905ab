/*
 * Returns a RepositoryCommmon for Dagger by calling the module's reposotory method. The factory
 * stores only the module, so each request reaches the module again.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ReposotoryFactory implements Factory<RepositoryCommmon> {
  private final AppContainerModule module;

  public AppContainerModule_ReposotoryFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public RepositoryCommmon get() {
    return reposotory(module);
  }

  public static AppContainerModule_ReposotoryFactory create(AppContainerModule module) {
    return new AppContainerModule_ReposotoryFactory(module);
  }

  public static RepositoryCommmon reposotory(AppContainerModule instance) {
    // A null return from the module throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.reposotory());
  }
}
