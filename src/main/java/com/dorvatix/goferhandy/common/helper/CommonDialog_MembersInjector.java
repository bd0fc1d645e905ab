/*
 * Lets Dagger fill the sessionManager field of an existing CommonDialog from a provider kept since
 * construction; injectMembers is the entry point and injectSessionManager does the plain field
 * write.
 */
package com.dorvatix.goferhandy.common.helper;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDialog_MembersInjector implements MembersInjector<CommonDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CommonDialog_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CommonDialog> create(Provider<SessionManager> sessionManagerProvider) {
    return new CommonDialog_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CommonDialog instance) {
    // Asks the provider again on every call, so whether each dialog gets the same SessionManager
    // depends on how that provider is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CommonDialog instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
