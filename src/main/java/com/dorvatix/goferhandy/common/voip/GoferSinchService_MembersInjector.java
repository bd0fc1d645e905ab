/*
 * Fills in the session manager of a GoferSinchService. The provider is stored at construction and
 * read once per injectMembers call, and the result is assigned straight to the service's field
 * through injectSessionManager.
 */
package com.dorvatix.goferhandy.common.voip;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferSinchService_MembersInjector implements MembersInjector<GoferSinchService> {
  private final Provider<SessionManager> sessionManagerProvider;

  public GoferSinchService_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<GoferSinchService> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new GoferSinchService_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(GoferSinchService instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Can also be called alone with a ready session manager, skipping the provider.
   */
  public static void injectSessionManager(GoferSinchService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
