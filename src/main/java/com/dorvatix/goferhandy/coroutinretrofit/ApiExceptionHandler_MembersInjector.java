/*
 * Fills the four dependency fields of an ApiExceptionHandler that was created elsewhere. The
 * constructor stores one provider per field. injectMembers then calls get() on each provider in a
 * fixed order and passes the value to a static setter that writes straight into the handler's
 * field, so those fields must be visible from this package.
 */
package com.dorvatix.goferhandy.coroutinretrofit;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiExceptionHandler_MembersInjector implements MembersInjector<ApiExceptionHandler> {
  /**
   * get() is called again on every injectMembers call, so whether handlers share one JsonResponse
   * depends on how this provider is bound.
   */
  private final Provider<JsonResponse> jsonRespProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ApiExceptionHandler_MembersInjector(Provider<JsonResponse> jsonRespProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.jsonRespProvider = jsonRespProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Gives the same result as the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<ApiExceptionHandler> create(Provider<JsonResponse> jsonRespProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApiExceptionHandler_MembersInjector(jsonRespProvider, commonMethodsProvider, gsonProvider, sessionManagerProvider);
  }

  /**
   * Fields are set in the order jsonResp, commonMethods, gson, sessionManager; if a provider
   * throws, the remaining fields stay unset.
   */
  @Override
  public void injectMembers(ApiExceptionHandler instance) {
    injectJsonResp(instance, jsonRespProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Can be called on its own to set one field without any provider; the value is not checked for
   * null.
   */
  public static void injectJsonResp(ApiExceptionHandler instance, JsonResponse jsonResp) {
    instance.jsonResp = jsonResp;
  }

  public static void injectCommonMethods(ApiExceptionHandler instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ApiExceptionHandler instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(ApiExceptionHandler instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
