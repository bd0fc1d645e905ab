/*
 * Sets the four injected fields of MyFirebaseInstanceIDService from providers. A component builds
 * this class with create and calls injectMembers, which asks each provider once and assigns the
 * fields in declaration order. The static inject methods let a caller set a single field directly.
 * Direct field writes work because Kotlin exposes a lateinit property's backing field with the
 * setter's visibility.
 */
package com.dorvatix.goferhandy.common.pushnotification;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  /**
   * Each provider is queried on every injectMembers call, so whether instances are shared depends
   * on the binding's scope, not on this class.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public MyFirebaseInstanceIDService_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(sessionManagerProvider, apiServiceProvider, gsonProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // If a provider throws here, the earlier fields stay set and the later ones stay
    // uninitialized. Reading those later fields then raises UninitializedPropertyAccessException.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(MyFirebaseInstanceIDService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(MyFirebaseInstanceIDService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(MyFirebaseInstanceIDService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(MyFirebaseInstanceIDService instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
