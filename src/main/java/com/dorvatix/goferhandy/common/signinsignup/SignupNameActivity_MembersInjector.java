/*
 * Injects the single SessionManager dependency into SignupNameActivity: create or the constructor
 * captures the provider, and each injectMembers call takes one value from it and writes it to the
 * activity's non-private sessionManager field through the static setter.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupNameActivity_MembersInjector implements MembersInjector<SignupNameActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SignupNameActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SignupNameActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SignupNameActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SignupNameActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(SignupNameActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
