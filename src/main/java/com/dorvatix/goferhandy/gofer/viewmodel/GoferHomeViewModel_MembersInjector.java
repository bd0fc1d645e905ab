/*
 * Supplies the five dependencies a GoferHomeViewModel reads from its fields: API service, session
 * manager, repository, API exception handler and common helpers. Each comes from its own Provider,
 * held since construction. injectMembers asks each provider for a value in turn and assigns it
 * through the matching static method. Those methods only assign, so a caller that already holds
 * the objects can set a field without the providers.
 */
package com.dorvatix.goferhandy.gofer.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;
import com.dorvatix.goferhandy.gofer.repository.GoferRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferHomeViewModel_MembersInjector implements MembersInjector<GoferHomeViewModel> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches new results; whether
   * those are shared instances depends on how each provider is bound.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoferRepository> goferRepositoryProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public GoferHomeViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoferRepository> goferRepositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.goferRepositoryProvider = goferRepositoryProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<GoferHomeViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoferRepository> goferRepositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new GoferHomeViewModel_MembersInjector(apiServiceProvider, sessionManagerProvider,
        goferRepositoryProvider, apiExceptionHandlerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(GoferHomeViewModel instance) {
    // Calls run in declaration order; if a provider's get throws, the fields after it stay unset
    // while the earlier ones keep their new values.
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGoferRepository(instance, goferRepositoryProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectApiService(GoferHomeViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(GoferHomeViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectGoferRepository(GoferHomeViewModel instance,
      GoferRepository goferRepository) {
    // Only stores the reference; the repository's own fields are not touched here.
    instance.goferRepository = goferRepository;
  }

  public static void injectApiExceptionHandler(GoferHomeViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectCommonMethods(GoferHomeViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
