/*
 * Dagger members injector for CarDetailsListAdapter. It holds a SessionManager provider.
 * injectMembers asks that provider for an instance on each call and writes it into the adapter's
 * sessionManager field through the static injectSessionManager. The static create method builds
 * the injector the same way the constructor does.
 */
package com.dorvatix.goferhandy.gofer.adapter;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailsListAdapter_MembersInjector implements MembersInjector<CarDetailsListAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CarDetailsListAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CarDetailsListAdapter> create(Provider<SessionManager> sessionManagerProvider) {
    return new CarDetailsListAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CarDetailsListAdapter instance) {
    // The provider is queried on every injection, so two adapters share one SessionManager only if
    // the provider's binding hands back the same instance.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CarDetailsListAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
