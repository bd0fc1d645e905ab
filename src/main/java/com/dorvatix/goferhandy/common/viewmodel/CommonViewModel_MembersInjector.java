/*
 * Supplies a CommonViewModel with five collaborators after construction: the API service, session
 * manager, RepositoryCommmon, CommonMethods helpers and exception handler. The constructor and
 * create hold the five providers and fetch nothing. injectMembers asks each provider for a value
 * in a fixed order and passes it to the matching static setter, which assigns the target's field
 * directly. Because the setters write the fields from another class, those fields on
 * CommonViewModel can be neither private nor final.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonViewModel_MembersInjector implements MembersInjector<CommonViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryCommmon> respositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  /**
   * No argument is checked for null. A null provider only shows up later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public CommonViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.respositoryProvider = respositoryProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
  }

  public static MembersInjector<CommonViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new CommonViewModel_MembersInjector(apiServiceProvider, sessionManagerProvider, respositoryProvider, commonMethodsProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(CommonViewModel instance) {
    // The five get calls run in the order listed. If one of them throws, fields set by earlier
    // lines keep their new values and the later fields are left untouched.
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRespository(instance, respositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  public static void injectApiService(CommonViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(CommonViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Assigns whatever value it receives to the field named respository, null included. It throws
   * NullPointerException if the instance itself is null.
   */
  public static void injectRespository(CommonViewModel instance,
      RepositoryCommmon respository) {
    instance.respository = respository;
  }

  public static void injectCommonMethods(CommonViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(CommonViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
