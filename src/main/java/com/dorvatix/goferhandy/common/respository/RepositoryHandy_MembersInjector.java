/*
 * Lets Dagger set the apiService field of an existing RepositoryHandy: injectMembers reads the
 * stored provider once per call and delegates the write to the public static injectApiService.
 */
package com.dorvatix.goferhandy.common.respository;

import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryHandy_MembersInjector implements MembersInjector<RepositoryHandy> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryHandy_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RepositoryHandy> create(Provider<ApiService> apiServiceProvider) {
    return new RepositoryHandy_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RepositoryHandy instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Can also be called directly to set or replace the field without a provider.
   */
  public static void injectApiService(RepositoryHandy instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
