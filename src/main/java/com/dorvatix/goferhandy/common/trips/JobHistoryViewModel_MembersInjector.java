/*
 * Sets five collaborators on an existing JobHistoryViewModel from Dagger providers: the API
 * service, CommonMethods, the API exception handler, a JobHistoryRepository and the session
 * manager. The constructor and create only keep the providers. No dependency is built until
 * injectMembers runs. Each static setter writes one field directly, so a caller can set a single
 * field without the others.
 */
package com.dorvatix.goferhandy.common.trips;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobHistoryViewModel_MembersInjector implements MembersInjector<JobHistoryViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<JobHistoryRepository> jobHistoryRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building this injector costs nothing
   * until injectMembers runs.
   */
  public JobHistoryViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<JobHistoryRepository> jobHistoryRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.jobHistoryRepositoryProvider = jobHistoryRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<JobHistoryViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<JobHistoryRepository> jobHistoryRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Arguments are passed in the constructor's order, and that order must stay the same if a
    // provider is added or removed.
    return new JobHistoryViewModel_MembersInjector(apiServiceProvider, commonMethodsProvider, apiExceptionHandlerProvider, jobHistoryRepositoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(JobHistoryViewModel instance) {
    // Fields are set one at a time in a fixed order. If a provider throws, the earlier fields are
    // already set and the later ones stay as they were.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    // The repository is whatever this provider yields. Its own fields are filled only if that
    // provider injects them.
    injectJobHistoryRepository(instance, jobHistoryRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectApiService(JobHistoryViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(JobHistoryViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(JobHistoryViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectJobHistoryRepository(JobHistoryViewModel instance,
      JobHistoryRepository jobHistoryRepository) {
    // Like the other setters, this writes a field that must be visible from this package.
    instance.jobHistoryRepository = jobHistoryRepository;
  }

  public static void injectSessionManager(JobHistoryViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
