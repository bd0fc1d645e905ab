/*
 * Supplies SharedPreferences by taking the Application from its provider and passing it to the
 * module's providesSharedPreferences, which opens the private preferences file named after the
 * package. get() resolves the Application again each time and caches nothing.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppContainerModule module;
  private final Provider<Application> applicationProvider;

  public AppContainerModule_ProvidesSharedPreferencesFactory(AppContainerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider must be able to supply a value before the first get(), since
    // opening the preferences needs it.
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static AppContainerModule_ProvidesSharedPreferencesFactory create(AppContainerModule module, Provider<Application> applicationProvider) {
    return new AppContainerModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreferences(AppContainerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
