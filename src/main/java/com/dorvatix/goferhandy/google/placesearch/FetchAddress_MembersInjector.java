/*
 * Assigns the sessionManager field of a FetchAddress object from a single Dagger provider. create
 * wraps the provider, and each injectMembers call fetches one SessionManager and passes it to the
 * static setter, which can also be used alone to set the field directly.
 */
package com.dorvatix.goferhandy.google.placesearch;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchAddress_MembersInjector implements MembersInjector<FetchAddress> {
  private final Provider<SessionManager> sessionManagerProvider;

  public FetchAddress_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<FetchAddress> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new FetchAddress_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(FetchAddress instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(FetchAddress instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
