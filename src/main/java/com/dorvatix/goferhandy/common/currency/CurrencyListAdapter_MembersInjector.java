/*
 * Gives a CurrencyListAdapter its session manager from a single Dagger provider. create wraps the
 * provider. injectMembers fetches one value and passes it to the static setter, which assigns the
 * adapter's field directly and can also be called without a provider.
 */
package com.dorvatix.goferhandy.common.currency;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyListAdapter_MembersInjector implements MembersInjector<CurrencyListAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CurrencyListAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CurrencyListAdapter> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new CurrencyListAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CurrencyListAdapter instance) {
    // Each call asks the provider again and overwrites the field with the value it returns.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CurrencyListAdapter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
