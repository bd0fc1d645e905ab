/*
 * Injects four fields into the splash activity: session manager, API service, common methods and
 * Gson. Providers captured at construction are queried once per injectMembers call. Each result
 * goes to a static setter that assigns the matching field directly, and these setters can also be
 * used alone to set one field.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order is session manager, API service, common methods, Gson. This differs from the
   * order the settings injector uses, so callers must not reuse its argument list.
   */
  public SplashActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new SplashActivity_MembersInjector(sessionManagerProvider, apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  /**
   * Every field is overwritten on each call, so calling it twice replaces the earlier values with
   * fresh get() results.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns without checks, so a null argument clears the field.
   */
  public static void injectSessionManager(SplashActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(SplashActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(SplashActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
