/*
 * Fills the five dependency fields of a RegisterCommonViewModel from Dagger Provider objects. The
 * constructor or create() stores one provider per dependency, and injectMembers then calls get()
 * on each provider and passes the result to a static setter that assigns the matching field. The
 * only state is the five final providers, so one injector can fill any number of instances. The
 * static setters can also be called on their own to set a single field.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each injected field of RegisterCommonViewModel; the providers decide
 * whether each get() returns a shared or a fresh object.
 */
public final class RegisterCommonViewModel_MembersInjector implements MembersInjector<RegisterCommonViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryCommmon> respositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  public RegisterCommonViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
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

  /**
   * Same as the constructor, with parameters in the same order; swapping two providers of the same
   * type would not be caught by the compiler.
   */
  public static MembersInjector<RegisterCommonViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new RegisterCommonViewModel_MembersInjector(apiServiceProvider, sessionManagerProvider, respositoryProvider, commonMethodsProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterCommonViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRespository(instance, respositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  /**
   * Each setter writes the field directly, so these fields must stay non-private and visible from
   * this package for the assignment to compile.
   */
  public static void injectApiService(RegisterCommonViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(RegisterCommonViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Uses the field name respository exactly as declared on the view model; renaming the field
   * there means renaming it here too.
   */
  public static void injectRespository(RegisterCommonViewModel instance,
      RepositoryCommmon respository) {
    instance.respository = respository;
  }

  public static void injectCommonMethods(RegisterCommonViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(RegisterCommonViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
