/*
 * Builds a NetworkModule from two String providers, base URL first and domain second. get reads
 * both providers on every call and passes their values to newInstance, which calls the
 * two-argument constructor. No instance is kept between calls.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_Factory implements Factory<NetworkModule> {
  private final Provider<String> mBaseUrlProvider;

  private final Provider<String> mDomainProvider;

  /**
   * Both parameters are String providers, so swapping them compiles but gives the constructor the
   * base URL and domain in the wrong places.
   */
  public NetworkModule_Factory(Provider<String> mBaseUrlProvider,
      Provider<String> mDomainProvider) {
    this.mBaseUrlProvider = mBaseUrlProvider;
    this.mDomainProvider = mDomainProvider;
  }

  @Override
  public NetworkModule get() {
    return newInstance(mBaseUrlProvider.get(), mDomainProvider.get());
  }

  public static NetworkModule_Factory create(Provider<String> mBaseUrlProvider,
      Provider<String> mDomainProvider) {
    return new NetworkModule_Factory(mBaseUrlProvider, mDomainProvider);
  }

  public static NetworkModule newInstance(String mBaseUrl, String mDomain) {
    return new NetworkModule(mBaseUrl, mDomain);
  }
}
