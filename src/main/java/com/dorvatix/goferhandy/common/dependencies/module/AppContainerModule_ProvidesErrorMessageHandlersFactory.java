/*
 * Gets ErrorMessageHandlers for Dagger from the module's providesErrorMessageHandlers. No instance
 * is cached in the factory, so every get call reaches the module, and sharing depends on how the
 * module builds the handlers.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.helper.ErrorMessageHandlers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesErrorMessageHandlersFactory implements Factory<ErrorMessageHandlers> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesErrorMessageHandlersFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public ErrorMessageHandlers get() {
    return providesErrorMessageHandlers(module);
  }

  public static AppContainerModule_ProvidesErrorMessageHandlersFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesErrorMessageHandlersFactory(module);
  }

  public static ErrorMessageHandlers providesErrorMessageHandlers(AppContainerModule instance) {
    // The module must not return null; this check throws if it does.
    return Preconditions.checkNotNullFromProvides(instance.providesErrorMessageHandlers());
  }
}
