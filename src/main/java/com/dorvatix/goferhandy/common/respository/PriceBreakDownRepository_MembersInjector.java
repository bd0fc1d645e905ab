/*
 * Lets Dagger set the apiService field of an already built PriceBreakDownRepository; create and
 * the constructor keep the provider, and injectMembers fetches from it and delegates to
 * injectApiService.
 */
package com.dorvatix.goferhandy.common.respository;

import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceBreakDownRepository_MembersInjector implements MembersInjector<PriceBreakDownRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PriceBreakDownRepository_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PriceBreakDownRepository> create(
      Provider<ApiService> apiServiceProvider) {
    return new PriceBreakDownRepository_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PriceBreakDownRepository instance) {
    // Fetched anew on each call; the setter writes the field with no null check, so whatever the
    // provider returns is stored as is.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(PriceBreakDownRepository instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
