/*
 * Sets the session manager and common methods fields of a PastTripsPaginationAdapter from two
 * Dagger providers. create builds the injector around the providers. injectMembers pulls one value
 * from each, session manager first, and passes it to the static setter for that field. The setters
 * store the value as given, with no check on it, and can be used on their own.
 */
package com.dorvatix.goferhandy.common.adapter;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastTripsPaginationAdapter_MembersInjector implements MembersInjector<PastTripsPaginationAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public PastTripsPaginationAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<PastTripsPaginationAdapter> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new PastTripsPaginationAdapter_MembersInjector(sessionManagerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(PastTripsPaginationAdapter instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(PastTripsPaginationAdapter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PastTripsPaginationAdapter instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
