/*
 * Supplies RunTimePermission by calling the module's providesRunTimePermission on each get(). This
 * class keeps no instance, so each call creates a new helper through the module.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.configs.RunTimePermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesRunTimePermissionFactory implements Factory<RunTimePermission> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesRunTimePermissionFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public RunTimePermission get() {
    return providesRunTimePermission(module);
  }

  public static AppContainerModule_ProvidesRunTimePermissionFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesRunTimePermissionFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static RunTimePermission providesRunTimePermission(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRunTimePermission());
  }
}
