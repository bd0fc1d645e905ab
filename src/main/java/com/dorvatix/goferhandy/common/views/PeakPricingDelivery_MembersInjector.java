/*
 * Gives a PeakPricingDelivery its SessionManager from a Dagger provider: injectMembers fetches one
 * instance and assigns it through the static setter.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeakPricingDelivery_MembersInjector implements MembersInjector<PeakPricingDelivery> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PeakPricingDelivery_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PeakPricingDelivery> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new PeakPricingDelivery_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PeakPricingDelivery instance) {
    // Provider.get runs on each injection, and the binding's scope decides whether the returned
    // manager is shared.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(PeakPricingDelivery instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
