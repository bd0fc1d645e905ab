/*
 * Sets five dependencies on an EditCurrentLocationActivity from Dagger providers: session manager,
 * common methods, custom dialog, Gson and runtime permission helper. The providers are fixed at
 * construction. Each injectMembers call reads all of them in that order and assigns each result
 * through a static setter of the same name. Each static setter only writes one field, so one
 * dependency can be replaced without touching the others.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.RunTimePermission;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCurrentLocationActivity_MembersInjector implements MembersInjector<EditCurrentLocationActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Unlike the DriverRatingActivity injector, this one has no ApiService provider but adds this
   * one for the permission helper.
   */
  private final Provider<RunTimePermission> runTimePermissionProvider;

  public EditCurrentLocationActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider, Provider<RunTimePermission> runTimePermissionProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  public static MembersInjector<EditCurrentLocationActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider, Provider<RunTimePermission> runTimePermissionProvider) {
    // This factory forwards its arguments unchanged, so the argument order must match the
    // constructor's.
    return new EditCurrentLocationActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(EditCurrentLocationActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  public static void injectSessionManager(EditCurrentLocationActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(EditCurrentLocationActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(EditCurrentLocationActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(EditCurrentLocationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * This assigns the activity's runTimePermission field directly, with no check on the value
   * passed in.
   */
  public static void injectRunTimePermission(EditCurrentLocationActivity instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
