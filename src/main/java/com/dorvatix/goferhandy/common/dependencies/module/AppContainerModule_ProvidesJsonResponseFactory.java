/*
 * Supplies JsonResponse by calling the module's providesJsonResponse on each get(). Caching is not
 * done here, so each call creates a fresh, default-valued response. checkNotNullFromProvides
 * throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.datamodels.JsonResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesJsonResponseFactory implements Factory<JsonResponse> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesJsonResponseFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public JsonResponse get() {
    return providesJsonResponse(module);
  }

  public static AppContainerModule_ProvidesJsonResponseFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvidesJsonResponseFactory(module);
  }

  /**
   * The static form lets callers use the module without creating this factory.
   */
  public static JsonResponse providesJsonResponse(AppContainerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJsonResponse());
  }
}
