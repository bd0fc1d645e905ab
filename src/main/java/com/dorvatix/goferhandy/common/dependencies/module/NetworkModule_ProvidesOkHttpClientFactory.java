/*
 * Supplies an OkHttpClient.Builder, not a built client, from NetworkModule.providesOkHttpClient,
 * which takes an Android Context, an HttpLoggingInterceptor and the SessionManager. get() resolves
 * the three providers and passes their values to the static providesOkHttpClient, which throws if
 * the module returns null. The Retrofit factory in this package takes its Builder from a provider
 * of this same type.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.content.Context;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<HttpLoggingInterceptor> interceptorProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<HttpLoggingInterceptor> interceptorProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates the arguments left to right, so if contextProvider throws, the interceptor
    // and session providers are never called.
    return providesOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<HttpLoggingInterceptor> interceptorProvider, Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, interceptorProvider, sessionManagerProvider);
  }

  public static OkHttpClient.Builder providesOkHttpClient(NetworkModule instance, Context context, HttpLoggingInterceptor interceptor, SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context, interceptor, sessionManager));
  }
}
