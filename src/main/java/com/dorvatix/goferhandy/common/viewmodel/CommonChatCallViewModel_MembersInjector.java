/*
 * Fills the exception handler and the RepositoryCommmon field of an existing
 * CommonChatCallViewModel through the MembersInjector contract. The constructor and create only
 * store the two providers and fetch nothing. Each injectMembers call then reads one value from
 * each provider and hands it to a static setter that writes the target's field directly. The
 * setters can also be called on their own with a value the caller already holds, without using the
 * providers.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonChatCallViewModel_MembersInjector implements MembersInjector<CommonChatCallViewModel> {
  /**
   * Neither provider is checked for null here. Each is asked for a value once per injectMembers
   * call, so the provider decides whether every view model gets its own handler or shares one.
   */
  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<RepositoryCommmon> commonRepositoryProvider;

  public CommonChatCallViewModel_MembersInjector(
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static MembersInjector<CommonChatCallViewModel> create(
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    return new CommonChatCallViewModel_MembersInjector(apiExceptionHandlerProvider, commonRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonChatCallViewModel instance) {
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectCommonRepository(instance, commonRepositoryProvider.get());
  }

  public static void injectApiExceptionHandler(CommonChatCallViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectCommonRepository(CommonChatCallViewModel instance,
      RepositoryCommmon commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
