/*
 * Supplies Context by taking the Application from its provider and passing it to the module's
 * providesContext, which returns that same Application. get() resolves the Application again on
 * every call and caches nothing itself. checkNotNullFromProvides throws if the module yields null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesContextFactory implements Factory<Context> {
  private final AppContainerModule module;
  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesContextFactory(AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application provider must be able to supply a value before the first get().
    return providesContext(module, applicationProvider.get());
  }

  public static AppContainerModule_ProvidesContextFactory create(AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesContextFactory(module, applicationProvider);
  }

  public static Context providesContext(AppContainerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext(application));
  }
}
