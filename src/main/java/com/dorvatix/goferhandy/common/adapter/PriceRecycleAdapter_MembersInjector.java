/*
 * Dagger members injector that sets the commonMethods field of a PriceRecycleAdapter.
 * injectMembers asks the provider for a value on each call, and the static setter assigns one the
 * caller already holds.
 */
package com.dorvatix.goferhandy.common.adapter;

import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceRecycleAdapter_MembersInjector implements MembersInjector<PriceRecycleAdapter> {
  private final Provider<CommonMethods> commonMethodsProvider;

  public PriceRecycleAdapter_MembersInjector(Provider<CommonMethods> commonMethodsProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<PriceRecycleAdapter> create(Provider<CommonMethods> commonMethodsProvider) {
    return new PriceRecycleAdapter_MembersInjector(commonMethodsProvider);
  }

  @Override
  public void injectMembers(PriceRecycleAdapter instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  /**
   * Writes the field directly, so it can only be used for a field visible within this package.
   */
  public static void injectCommonMethods(PriceRecycleAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
