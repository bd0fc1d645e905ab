/*
 * Injects four fields of GoferDriverNotAcceptActivity: session manager, common helpers, API
 * service and a Gson instance. The injector stores one Provider per field. Each injectMembers call
 * takes a value from every provider, in that order, and hands it to a static setter that writes
 * the activity's field. The setters are public and static, so the same assignment can be made with
 * values obtained elsewhere.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferDriverNotAcceptActivity_MembersInjector implements MembersInjector<GoferDriverNotAcceptActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public GoferDriverNotAcceptActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GoferDriverNotAcceptActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    return new GoferDriverNotAcceptActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GoferDriverNotAcceptActivity instance) {
    // Runs the same way on every call; injecting the same activity twice replaces all four fields
    // with whatever the providers return at that point.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(GoferDriverNotAcceptActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferDriverNotAcceptActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(GoferDriverNotAcceptActivity instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(GoferDriverNotAcceptActivity instance, Gson gson) {
    // Stores the Gson object as given; no configuration is applied here.
    instance.gson = gson;
  }
}
