/*
 * Wires five dependencies into an already built EmergencyContactViewModel: ApiService,
 * SessionManager, RepositoryCommmon, CommonMethods and ApiExceptionHandler. create returns a new
 * injector that only remembers the five providers. Each injectMembers call fetches one value per
 * provider, in a fixed order, and routes it through a static setter that assigns the view model's
 * field. The same static setters can set a single field from a value already at hand, with no
 * provider involved.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyContactViewModel_MembersInjector implements MembersInjector<EmergencyContactViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryCommmon> respositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  /**
   * Nothing is validated at construction. A null provider is accepted here and fails only when
   * injectMembers calls get on it.
   */
  public EmergencyContactViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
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

  public static MembersInjector<EmergencyContactViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new EmergencyContactViewModel_MembersInjector(apiServiceProvider, sessionManagerProvider, respositoryProvider, commonMethodsProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(EmergencyContactViewModel instance) {
    // The values are fetched and assigned one at a time in this order. An exception from any
    // provider stops the sequence, leaving earlier fields set and the remaining ones unchanged.
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRespository(instance, respositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  /**
   * Writes the apiService field directly, so that field on EmergencyContactViewModel must be
   * reachable from this package and not final. A null argument is stored as is, and a null
   * instance throws NullPointerException.
   */
  public static void injectApiService(EmergencyContactViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(EmergencyContactViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRespository(EmergencyContactViewModel instance,
      RepositoryCommmon respository) {
    instance.respository = respository;
  }

  public static void injectCommonMethods(EmergencyContactViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(EmergencyContactViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
