/*
 * Assigns an exception handler and a RepositoryCommmon into a CommonPageViewModel after the view
 * model has been constructed, using the MembersInjector interface. create and the constructor only
 * keep the two providers. Nothing is fetched until injectMembers runs; it reads each provider and
 * passes the result to a static setter that writes the field.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonPageViewModel_MembersInjector implements MembersInjector<CommonPageViewModel> {
  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<RepositoryCommmon> commonRepositoryProvider;

  public CommonPageViewModel_MembersInjector(
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static MembersInjector<CommonPageViewModel> create(
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    return new CommonPageViewModel_MembersInjector(apiExceptionHandlerProvider, commonRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonPageViewModel instance) {
    // The handler is set before the repository. If the repository provider throws, the handler
    // field stays set and the repository field keeps whatever it held before.
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectCommonRepository(instance, commonRepositoryProvider.get());
  }

  public static void injectApiExceptionHandler(CommonPageViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectCommonRepository(CommonPageViewModel instance,
      RepositoryCommmon commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
