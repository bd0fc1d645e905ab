/*
 * Fills FirebaseChatHandler's sessionManager field. injectMembers asks the provider once per call
 * and passes the result to the static injectSessionManager, which assigns it directly. The static
 * method can also be used on its own with a SessionManager already in hand.
 */
package com.dorvatix.goferhandy.common.firebaseChat;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseChatHandler_MembersInjector implements MembersInjector<FirebaseChatHandler> {
  private final Provider<SessionManager> sessionManagerProvider;

  public FirebaseChatHandler_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<FirebaseChatHandler> create(Provider<SessionManager> sessionManagerProvider) {
    return new FirebaseChatHandler_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseChatHandler instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(FirebaseChatHandler instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
