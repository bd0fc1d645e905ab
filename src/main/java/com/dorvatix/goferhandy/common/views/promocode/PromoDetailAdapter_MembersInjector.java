/*
 * Fills in the session manager of a PromoDetailAdapter: injectMembers takes one value from the
 * stored provider each time it runs and passes it to injectSessionManager, which assigns the field
 * directly.
 */
package com.dorvatix.goferhandy.common.views.promocode;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoDetailAdapter_MembersInjector implements MembersInjector<PromoDetailAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PromoDetailAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PromoDetailAdapter> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new PromoDetailAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PromoDetailAdapter instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Usable on its own to set the field without a provider; the field must not be private for this
   * assignment to compile from this package.
   */
  public static void injectSessionManager(PromoDetailAdapter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
