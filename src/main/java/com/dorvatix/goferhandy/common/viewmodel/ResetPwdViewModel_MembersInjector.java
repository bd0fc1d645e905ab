/*
 * Sets the five dependency fields of a ResetPwdViewModel from Dagger Provider objects. The
 * constructor or create() keeps one provider per dependency, and injectMembers calls get() on each
 * one and passes the result to a static setter that writes the matching field. The injector holds
 * only its providers, so it can be reused across instances. The static setters also let a caller
 * set any one field alone.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdViewModel_MembersInjector implements MembersInjector<ResetPwdViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryCommmon> repositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  /**
   * Parameters run ApiService, ApiExceptionHandler, SessionManager, repository, CommonMethods;
   * this order differs from the register injector, so callers must not copy argument lists between
   * them.
   */
  public ResetPwdViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> repositoryProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  /**
   * Just wraps the constructor and keeps its parameter order.
   */
  public static MembersInjector<ResetPwdViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> repositoryProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new ResetPwdViewModel_MembersInjector(apiServiceProvider, apiExceptionHandlerProvider, sessionManagerProvider, repositoryProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(ResetPwdViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  /**
   * Direct field writes need the target fields to be non-private and visible in this package.
   */
  public static void injectApiService(ResetPwdViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectApiExceptionHandler(ResetPwdViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectSessionManager(ResetPwdViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The field is named repository here, not respository as in the register view model, so the two
   * setters are not interchangeable.
   */
  public static void injectRepository(ResetPwdViewModel instance, RepositoryCommmon repository) {
    instance.repository = repository;
  }

  public static void injectCommonMethods(ResetPwdViewModel instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
