/*
 * Obtains an ApiExceptionHandler for Dagger from the module's providesApiExceptionHandler. The
 * factory keeps only the module reference, so every get call asks the module again, and whether a
 * single handler is shared depends on the module.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesApiExceptionHandlerFactory implements Factory<ApiExceptionHandler> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesApiExceptionHandlerFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public ApiExceptionHandler get() {
    return providesApiExceptionHandler(module);
  }

  public static AppContainerModule_ProvidesApiExceptionHandlerFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesApiExceptionHandlerFactory(module);
  }

  public static ApiExceptionHandler providesApiExceptionHandler(AppContainerModule instance) {
    // A null return from the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesApiExceptionHandler());
  }
}
