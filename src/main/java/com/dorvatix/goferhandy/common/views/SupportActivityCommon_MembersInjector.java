/*
 * Gives the support screen its single injected dependency, a CommonMethods taken from the stored
 * provider each time injectMembers runs and written by the static setter.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivityCommon_MembersInjector implements MembersInjector<SupportActivityCommon> {
  private final Provider<CommonMethods> commonMethodsProvider;

  public SupportActivityCommon_MembersInjector(Provider<CommonMethods> commonMethodsProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<SupportActivityCommon> create(
      Provider<CommonMethods> commonMethodsProvider) {
    return new SupportActivityCommon_MembersInjector(commonMethodsProvider);
  }

  /**
   * Overwrites the field on every call, and a null from the provider leaves the field null.
   */
  @Override
  public void injectMembers(SupportActivityCommon instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectCommonMethods(SupportActivityCommon instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
