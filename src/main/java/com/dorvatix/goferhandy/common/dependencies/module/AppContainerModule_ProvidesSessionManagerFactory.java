/*
 * Supplies SessionManager by calling the module's providesSessionManager on each get(). The
 * factory itself stores nothing, so each call reaches the module and builds a new SessionManager.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesSessionManagerFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return providesSessionManager(module);
  }

  public static AppContainerModule_ProvidesSessionManagerFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesSessionManagerFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static SessionManager providesSessionManager(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSessionManager());
  }
}
