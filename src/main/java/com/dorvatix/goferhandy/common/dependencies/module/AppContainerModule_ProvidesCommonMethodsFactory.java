/*
 * Supplies CommonMethods to Dagger by calling the module's providesCommonMethods on each get().
 * get() does no caching itself; each call reaches the module, which builds a new object.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesCommonMethodsFactory implements Factory<CommonMethods> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesCommonMethodsFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public CommonMethods get() {
    return providesCommonMethods(module);
  }

  public static AppContainerModule_ProvidesCommonMethodsFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesCommonMethodsFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static CommonMethods providesCommonMethods(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommonMethods());
  }
}
