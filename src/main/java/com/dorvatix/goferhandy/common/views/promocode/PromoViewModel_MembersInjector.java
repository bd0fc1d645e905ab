/*
 * Supplies a PromoViewModel with its API service, common helpers, API exception handler and
 * repository by assigning its fields. The four providers are stored at construction, and each
 * injectMembers call fetches one value from every provider and passes it to the matching static
 * setter, in the order API service, common methods, exception handler, repository. Whatever a
 * provider returns is written to the field as it is.
 */
package com.dorvatix.goferhandy.common.views.promocode;

import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoViewModel_MembersInjector implements MembersInjector<PromoViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<RepositoryCommmon> repositoryCommmonProvider;

  /**
   * Providers are kept rather than their values, so the lookup happens only when injectMembers
   * runs and not when this injector is built.
   */
  public PromoViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.repositoryCommmonProvider = repositoryCommmonProvider;
  }

  public static MembersInjector<PromoViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider) {
    return new PromoViewModel_MembersInjector(apiServiceProvider, commonMethodsProvider, apiExceptionHandlerProvider, repositoryCommmonProvider);
  }

  /**
   * Any view model passed in has all four fields overwritten, including fields that were set
   * earlier.
   */
  @Override
  public void injectMembers(PromoViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectRepositoryCommmon(instance, repositoryCommmonProvider.get());
  }

  public static void injectApiService(PromoViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(PromoViewModel instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(PromoViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  /**
   * Like the other setters, this writes the field directly and can be called alone, without going
   * through a provider.
   */
  public static void injectRepositoryCommmon(PromoViewModel instance,
      RepositoryCommmon repositoryCommmon) {
    instance.repositoryCommmon = repositoryCommmon;
  }
}
