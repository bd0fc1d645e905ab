/*
 * Fills four dependency fields of an SosViewModel (ApiService, RepositoryCommmon, CommonMethods
 * and ApiExceptionHandler) from Dagger providers. The constructor or create() stores the
 * providers, and injectMembers calls get() on each and passes the value to a static setter that
 * assigns the field. Unlike the other view model injectors, it supplies no SessionManager.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SosViewModel_MembersInjector implements MembersInjector<SosViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RepositoryCommmon> repositoryCommmonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  /**
   * The parameter order ApiService, repositoryCommmon, CommonMethods, ApiExceptionHandler must
   * match that of create() and of injectMembers.
   */
  public SosViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryCommmonProvider = repositoryCommmonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
  }

  public static MembersInjector<SosViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new SosViewModel_MembersInjector(apiServiceProvider, repositoryCommmonProvider, commonMethodsProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(SosViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectRepositoryCommmon(instance, repositoryCommmonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it must remain accessible from this package.
   */
  public static void injectApiService(SosViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Keeps the spelling repositoryCommmon, which must match the field name on SosViewModel exactly.
   */
  public static void injectRepositoryCommmon(SosViewModel instance,
      RepositoryCommmon repositoryCommmon) {
    instance.repositoryCommmon = repositoryCommmon;
  }

  public static void injectCommonMethods(SosViewModel instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(SosViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
