/*
 * Fills the two dependency fields of a WalletViewModel, apiExceptionHandler and commonRepository,
 * from Dagger providers. injectMembers calls get() on each stored provider once per instance and
 * passes the value to a static setter that writes the field.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<RepositoryCommmon> commonRepositoryProvider;

  /**
   * The exception handler provider comes first and the repository provider second; create() uses
   * the same order.
   */
  public WalletViewModel_MembersInjector(Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static MembersInjector<WalletViewModel> create(
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> commonRepositoryProvider) {
    return new WalletViewModel_MembersInjector(apiExceptionHandlerProvider, commonRepositoryProvider);
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectCommonRepository(instance, commonRepositoryProvider.get());
  }

  public static void injectApiExceptionHandler(WalletViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  /**
   * The RepositoryCommmon value goes into the field named commonRepository, and that field must be
   * visible from this package.
   */
  public static void injectCommonRepository(WalletViewModel instance,
      RepositoryCommmon commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
