/*
 * Fills the apiService and sessionManager fields of a GoferRepository from two Dagger providers.
 * The providers are stored by create or by the constructor. injectMembers then calls get on each,
 * the API service first and the session manager second, and writes each result through a static
 * inject method. Other code can also call those methods directly with values it already holds.
 */
package com.dorvatix.goferhandy.gofer.repository;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferRepository_MembersInjector implements MembersInjector<GoferRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GoferRepository_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<GoferRepository> create(Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GoferRepository_MembersInjector(apiServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(GoferRepository instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectApiService(GoferRepository instance, ApiService apiService) {
    // Writes the field directly, with no null check, replacing any earlier value.
    instance.apiService = apiService;
  }

  public static void injectSessionManager(GoferRepository instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
