/*
 * Supplies the Application held by ApplicationModule on each get(), so every call returns the same
 * object. checkNotNullFromProvides throws if the module holds null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Application application(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
