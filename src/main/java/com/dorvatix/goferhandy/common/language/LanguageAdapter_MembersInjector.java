/*
 * Lets Dagger fill the sessionManager field of an existing LanguageAdapter from a provider kept
 * since construction; injectMembers is the entry point and injectSessionManager does the plain
 * field write.
 */
package com.dorvatix.goferhandy.common.language;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageAdapter_MembersInjector implements MembersInjector<LanguageAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public LanguageAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LanguageAdapter> create(Provider<SessionManager> sessionManagerProvider) {
    return new LanguageAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(LanguageAdapter instance) {
    // One provider lookup per injected adapter; calling this again on the same adapter overwrites
    // the earlier value.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(LanguageAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
