/*
 * Fills the five injectable fields of a RequestCallback by direct assignment. Each injectMembers
 * call takes one value from each stored Provider in order: JSON response holder, context, session,
 * API service, then common methods. create matches the constructor. The static inject methods set
 * one field from a given value without any provider, so those RequestCallback fields must be
 * reachable from this package.
 */
package com.dorvatix.goferhandy.common.utils;

import android.content.Context;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestCallback_MembersInjector implements MembersInjector<RequestCallback> {
  /**
   * Providers are asked again on every injectMembers call. Whether callbacks end up sharing one
   * JsonResponse depends on how it is bound.
   */
  private final Provider<JsonResponse> jsonRespProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  /**
   * Parameter order must match create and injectMembers; the five types all differ.
   */
  public RequestCallback_MembersInjector(Provider<JsonResponse> jsonRespProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider) {
    this.jsonRespProvider = jsonRespProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<RequestCallback> create(Provider<JsonResponse> jsonRespProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new RequestCallback_MembersInjector(jsonRespProvider, contextProvider, sessionManagerProvider, apiServiceProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(RequestCallback instance) {
    // All five fields are overwritten on each call, in the order listed.
    injectJsonResp(instance, jsonRespProvider.get());
    injectContext(instance, contextProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  /**
   * Sets one field directly from the supplied value; the stored providers are not consulted.
   */
  public static void injectJsonResp(RequestCallback instance, JsonResponse jsonResp) {
    instance.jsonResp = jsonResp;
  }

  public static void injectContext(RequestCallback instance, Context context) {
    instance.context = context;
  }

  public static void injectSessionManager(RequestCallback instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(RequestCallback instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(RequestCallback instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
