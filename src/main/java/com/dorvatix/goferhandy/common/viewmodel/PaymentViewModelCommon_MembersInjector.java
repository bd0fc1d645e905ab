/*
 * Completes a PaymentViewModelCommon after construction by setting its session manager,
 * CommonMethods helpers, RepositoryCommmon and exception handler. The constructor and create store
 * four providers and do no other work. injectMembers pulls one value from each provider per call
 * and passes it to the matching static setter, which writes the public-to-package field on the
 * instance. This class keeps no state beyond the providers.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentViewModelCommon_MembersInjector implements MembersInjector<PaymentViewModelCommon> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<RepositoryCommmon> respositoryProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  /**
   * The parameter order here (session, helpers, repository, handler) must match the order create
   * passes them in. Swapping two same-shaped providers would not compile only because their
   * generic types differ.
   */
  public PaymentViewModelCommon_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.respositoryProvider = respositoryProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
  }

  public static MembersInjector<PaymentViewModelCommon> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<RepositoryCommmon> respositoryProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new PaymentViewModelCommon_MembersInjector(sessionManagerProvider, commonMethodsProvider, respositoryProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(PaymentViewModelCommon instance) {
    // The assignment order follows the field order. If a get call throws, the fields before it are
    // already set and the rest keep their prior values.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectRespository(instance, respositoryProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  public static void injectSessionManager(PaymentViewModelCommon instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PaymentViewModelCommon instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Stores the given repository unchanged, null included, in the field named respository.
   */
  public static void injectRespository(PaymentViewModelCommon instance,
      RepositoryCommmon respository) {
    instance.respository = respository;
  }

  public static void injectApiExceptionHandler(PaymentViewModelCommon instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
