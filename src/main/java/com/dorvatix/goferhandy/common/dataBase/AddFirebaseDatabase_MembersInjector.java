/*
 * Sets the SessionManager and CommonMethods fields of an AddFirebaseDatabase. injectMembers pulls
 * one instance from each provider, session manager first, and passes each to a static setter. The
 * setter writes the field directly from this class, so both fields must stay non-private.
 */
package com.dorvatix.goferhandy.common.dataBase;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFirebaseDatabase_MembersInjector implements MembersInjector<AddFirebaseDatabase> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<CommonMethods> commonMethodsProvider;

  public AddFirebaseDatabase_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<AddFirebaseDatabase> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new AddFirebaseDatabase_MembersInjector(sessionManagerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(AddFirebaseDatabase instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    // Both fields are set before injectMembers returns, so the target can use either one
    // afterwards; each injection asks both providers again.
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(AddFirebaseDatabase instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(AddFirebaseDatabase instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
