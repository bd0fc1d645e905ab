/*
 * Fills DownloadTask's commonMethods field from a CommonMethods provider. injectMembers asks the
 * provider once per call and hands the value to the static injectCommonMethods, which assigns the
 * field directly. Because the field is lateinit, reading it before this runs throws.
 */
package com.dorvatix.goferhandy.common.drawpolyline;

import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadTask_MembersInjector implements MembersInjector<DownloadTask> {
  private final Provider<CommonMethods> commonMethodsProvider;

  public DownloadTask_MembersInjector(Provider<CommonMethods> commonMethodsProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<DownloadTask> create(Provider<CommonMethods> commonMethodsProvider) {
    return new DownloadTask_MembersInjector(commonMethodsProvider);
  }

  @Override
  public void injectMembers(DownloadTask instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectCommonMethods(DownloadTask instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
