/*
 * Hands out the app's ApiService by asking NetworkModule to build it from a Retrofit instance.
 * get() and the static providesApiService share one path, and both throw if the module returns
 * null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.interfaces.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is requested anew on each call, so any reuse of one instance comes from how
    // retrofitProvider is bound.
    return providesApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService providesApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(retrofit));
  }
}
