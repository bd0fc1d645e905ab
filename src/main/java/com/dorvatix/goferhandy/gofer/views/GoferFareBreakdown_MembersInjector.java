/*
 * Assigns the sessionManager and commonMethods fields of GoferFareBreakdown. The two providers are
 * saved at construction or through create. injectMembers pulls a value from each, the session
 * manager first and the common helpers second, and passes it to a static setter.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferFareBreakdown_MembersInjector implements MembersInjector<GoferFareBreakdown> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public GoferFareBreakdown_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<GoferFareBreakdown> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new GoferFareBreakdown_MembersInjector(sessionManagerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(GoferFareBreakdown instance) {
    // If the session manager provider throws, commonMethods is left as it was.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(GoferFareBreakdown instance,
      SessionManager sessionManager) {
    // Overwrites the field directly, with no null check.
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferFareBreakdown instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
