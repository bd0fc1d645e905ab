/*
 * Supplies a PromoAmountAdapter with its SessionManager. The constructor and create only store the
 * Provider. Each injectMembers call obtains an instance through get() and passes it to
 * injectSessionManager, which writes the adapter's sessionManager field directly.
 */
package com.dorvatix.goferhandy.common.views.payment;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoAmountAdapter_MembersInjector implements MembersInjector<PromoAmountAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PromoAmountAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PromoAmountAdapter> create(Provider<SessionManager> sessionManagerProvider) {
    return new PromoAmountAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PromoAmountAdapter instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(PromoAmountAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
