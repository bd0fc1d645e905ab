/*
 * Sets the session manager, common methods and custom dialog fields on a MaintenanceActivity from
 * three Dagger providers. The providers are captured once. injectMembers then fetches one object
 * from each, in that order, and passes it to the matching static setter, which writes the field
 * directly.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  /**
   * Each get on these providers happens per injectMembers call, so the binding scope decides
   * whether instances are shared.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public MaintenanceActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * The static factory is equivalent to calling the constructor with the same three providers in
   * the same order.
   */
  public static MembersInjector<MaintenanceActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    return new MaintenanceActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(MaintenanceActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(MaintenanceActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(MaintenanceActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(MaintenanceActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
