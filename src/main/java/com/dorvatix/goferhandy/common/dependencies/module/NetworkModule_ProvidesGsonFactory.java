/*
 * Supplies Gson from NetworkModule.providesGson, which needs no other dependency, so the factory
 * holds only the module. Both get() and the static providesGson go through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
