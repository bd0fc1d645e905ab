/*
 * Supplies ArrayList<String> by calling the module's providesStringArrayList on each get(). The
 * factory keeps no list of its own, so each call returns a new empty list from the module.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesStringArrayListFactory implements Factory<ArrayList<String>> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesStringArrayListFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return providesStringArrayList(module);
  }

  public static AppContainerModule_ProvidesStringArrayListFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesStringArrayListFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static ArrayList<String> providesStringArrayList(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStringArrayList());
  }
}
