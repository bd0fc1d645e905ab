/*
 * Supplies the SqLiteDb to Dagger through the module's providesSqlite$app_release method. get
 * delegates to the static helper, which calls the module afresh each time without storing the
 * result here.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_ProvidesSqlite$app_releaseFactory implements Factory<SqLiteDb> {
  private final AppContainerModule module;

  public AppContainerModule_ProvidesSqlite$app_releaseFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public SqLiteDb get() {
    return providesSqlite$app_release(module);
  }

  public static AppContainerModule_ProvidesSqlite$app_releaseFactory create(
      AppContainerModule module) {
    return new AppContainerModule_ProvidesSqlite$app_releaseFactory(module);
  }

  public static SqLiteDb providesSqlite$app_release(AppContainerModule instance) {
    // A null database from the module throws at this check, so callers never get null.
    return Preconditions.checkNotNullFromProvides(instance.providesSqlite$app_release());
  }
}
