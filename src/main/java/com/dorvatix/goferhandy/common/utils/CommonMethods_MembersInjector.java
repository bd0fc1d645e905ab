/*
 * Sets the sessionManager field of a CommonMethods instance from a stored Provider, fetched again
 * on each injectMembers call. The static injectSessionManager assigns a given value without the
 * provider. The field must be visible from this package.
 */
package com.dorvatix.goferhandy.common.utils;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonMethods_MembersInjector implements MembersInjector<CommonMethods> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CommonMethods_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CommonMethods> create(Provider<SessionManager> sessionManagerProvider) {
    return new CommonMethods_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CommonMethods instance) {
    // A second call replaces any session manager already set.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CommonMethods instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
