/*
 * Supplies CustomDialog by calling the module's providesCustomDialog on each get(), and does no
 * caching itself. Each call yields a new dialog from the module. checkNotNullFromProvides throws
 * if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.customize.CustomDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesCustomDialogFactory implements Factory<CustomDialog> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesCustomDialogFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public CustomDialog get() {
    return providesCustomDialog(module);
  }

  public static AppContainerModule_ProvidesCustomDialogFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesCustomDialogFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static CustomDialog providesCustomDialog(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCustomDialog());
  }
}
