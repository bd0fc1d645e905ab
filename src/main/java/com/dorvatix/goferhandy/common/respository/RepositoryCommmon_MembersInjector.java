/*
 * Lets Dagger set the apiService field of an existing RepositoryCommmon from a provider kept since
 * construction; injectMembers reads the provider and passes the value to injectApiService.
 */
package com.dorvatix.goferhandy.common.respository;

import com.dorvatix.goferhandy.common.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryCommmon_MembersInjector implements MembersInjector<RepositoryCommmon> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryCommmon_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RepositoryCommmon> create(Provider<ApiService> apiServiceProvider) {
    return new RepositoryCommmon_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RepositoryCommmon instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Plain field write, so the field must stay visible from this package.
   */
  public static void injectApiService(RepositoryCommmon instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
