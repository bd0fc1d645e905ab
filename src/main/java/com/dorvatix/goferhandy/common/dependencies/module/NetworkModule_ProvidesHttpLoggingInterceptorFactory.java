/*
 * Supplies the HttpLoggingInterceptor that NetworkModule builds with no inputs. get() delegates to
 * the static providesHttpLoggingInterceptor, so both entry points get the same null check.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Calls the module on every get(); this class caches nothing, so sharing one interceptor
    // depends on scoping outside it.
    return providesHttpLoggingInterceptor(module);
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpLoggingInterceptor());
  }
}
