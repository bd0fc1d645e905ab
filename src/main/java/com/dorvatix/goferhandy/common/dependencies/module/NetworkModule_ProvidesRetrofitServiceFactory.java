/*
 * Supplies Retrofit from NetworkModule.providesRetrofitService, using an OkHttpClient.Builder and
 * a Gson. It sits between the OkHttpClient.Builder factory and the ApiService factory in this
 * package, whose provider types match its input and output. get() and the static
 * providesRetrofitService both throw if the module returns null.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRetrofitServiceFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesRetrofitServiceFactory(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Builder and the Gson are fetched fresh on each get(), and the factory keeps neither.
    return providesRetrofitService(module, builderProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitServiceFactory create(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitServiceFactory(module, builderProvider, gsonProvider);
  }

  public static Retrofit providesRetrofitService(NetworkModule instance, OkHttpClient.Builder builder, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitService(builder, gson));
  }
}
