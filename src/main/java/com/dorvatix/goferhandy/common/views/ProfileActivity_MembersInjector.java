/*
 * Sets the three dependency fields of a ProfileActivity (session manager, common methods and
 * custom dialog) from Providers captured by the constructor or the static create factory.
 * injectMembers takes one object from each provider and passes it to a static setter that assigns
 * the field directly. Each setter can also be used on its own.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public ProfileActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new ProfileActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  /**
   * The order is fixed: session manager, then common methods, then custom dialog. Each call asks
   * its provider again, so injecting the same instance twice replaces all three fields.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(ProfileActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(ProfileActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(ProfileActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
