/*
 * Populates a PriceBreakdownViewModel with five dependencies once it exists: SessionManager,
 * ApiService, a PriceBreakDownRepository, ApiExceptionHandler and CommonMethods. Its repository is
 * the dedicated PriceBreakDownRepository type rather than RepositoryCommmon. create only wraps the
 * five providers. injectMembers calls get on each in turn and hands every result to a static
 * setter that assigns the matching field of the view model directly.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceBreakdownViewModel_MembersInjector implements MembersInjector<PriceBreakdownViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PriceBreakDownRepository> priceBreakDownRepositoryProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  /**
   * The providers are kept without null checks, and any failure is deferred until injectMembers
   * first asks one of them for a value.
   */
  public PriceBreakdownViewModel_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PriceBreakDownRepository> priceBreakDownRepositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.priceBreakDownRepositoryProvider = priceBreakDownRepositoryProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<PriceBreakdownViewModel> create(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<PriceBreakDownRepository> priceBreakDownRepositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new PriceBreakdownViewModel_MembersInjector(sessionManagerProvider, apiServiceProvider, priceBreakDownRepositoryProvider, apiExceptionHandlerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(PriceBreakdownViewModel instance) {
    // Each call to injectMembers performs five get calls in this order. The provider behind each
    // one decides whether repeated injections receive the same objects. A throw part way leaves
    // the earlier assignments in place.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectPriceBreakDownRepository(instance, priceBreakDownRepositoryProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(PriceBreakdownViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiService(PriceBreakdownViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Writes the priceBreakDownRepository field as given, null included. The field must be neither
   * private nor final on PriceBreakdownViewModel for this assignment to compile.
   */
  public static void injectPriceBreakDownRepository(PriceBreakdownViewModel instance,
      PriceBreakDownRepository priceBreakDownRepository) {
    instance.priceBreakDownRepository = priceBreakDownRepository;
  }

  public static void injectApiExceptionHandler(PriceBreakdownViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectCommonMethods(PriceBreakdownViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
