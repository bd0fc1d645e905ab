/*
 * Sets the sessionManager and commonMethods fields of GoferDriverProfileActivity from two
 * providers held since construction. injectMembers takes one value from each provider, the session
 * manager first, and writes both fields through public static setters. Those setters can also be
 * called with objects supplied by hand.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferDriverProfileActivity_MembersInjector implements MembersInjector<GoferDriverProfileActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public GoferDriverProfileActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<GoferDriverProfileActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new GoferDriverProfileActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(GoferDriverProfileActivity instance) {
    // Each call fetches new values from the providers, so a repeat injection overwrites both
    // fields.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(GoferDriverProfileActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferDriverProfileActivity instance,
      CommonMethods commonMethods) {
    // Plain field assignment; a null argument is stored as it is.
    instance.commonMethods = commonMethods;
  }
}
