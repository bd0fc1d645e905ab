/*
 * Fills the sessionManager field of a PaymentMethodAdapter from a Provider of SessionManager. The
 * constructor and create only keep the provider. Each injectMembers call fetches an instance with
 * get() and passes it to injectSessionManager, which assigns the adapter's field directly.
 */
package com.dorvatix.goferhandy.common.views.payment;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentMethodAdapter_MembersInjector implements MembersInjector<PaymentMethodAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PaymentMethodAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PaymentMethodAdapter> create(Provider<SessionManager> sessionManagerProvider) {
    return new PaymentMethodAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodAdapter instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(PaymentMethodAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
