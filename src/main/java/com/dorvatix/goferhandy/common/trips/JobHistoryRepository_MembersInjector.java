/*
 * Fills the apiService and sessionManager fields of a JobHistoryRepository that already exists,
 * taking each value from a Dagger Provider. create and the constructor only store the two
 * providers. injectMembers asks each provider for a value and passes it to a static setter. The
 * setters can also be called on their own to set a single field.
 */
package com.dorvatix.goferhandy.common.trips;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobHistoryRepository_MembersInjector implements MembersInjector<JobHistoryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public JobHistoryRepository_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<JobHistoryRepository> create(
      Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider) {
    return new JobHistoryRepository_MembersInjector(apiServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(JobHistoryRepository instance) {
    // get() runs again on every injectMembers call, so the provider's scoping decides whether
    // repositories share one ApiService or each get a new one.
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns the field directly, so apiService on the repository must not be private and must be
   * visible from this package.
   */
  public static void injectApiService(JobHistoryRepository instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(JobHistoryRepository instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
