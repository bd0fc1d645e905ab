/*
 * Copies seven dependencies from Dagger providers into the matching fields of a GoferMainActivity.
 * The constructor or the static create factory stores one Provider per dependency. injectMembers
 * then calls get() on each provider and passes the result to a static setter that writes the
 * activity field directly. Because the setters assign the fields from another class, those
 * activity fields cannot be private.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.RunTimePermission;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferMainActivity_MembersInjector implements MembersInjector<GoferMainActivity> {
  /**
   * The providers themselves are stored, not their values, so each injectMembers call asks every
   * provider again. Whether that yields a new object or a shared one depends on how the provider's
   * binding is scoped.
   */
  private final Provider<SqLiteDb> dbHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  public GoferMainActivity_MembersInjector(Provider<SqLiteDb> dbHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same seven providers in
   * the same parameter order.
   */
  public static MembersInjector<GoferMainActivity> create(
      Provider<SqLiteDb> dbHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new GoferMainActivity_MembersInjector(dbHelperProvider, sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  /**
   * Fields are filled in a fixed order, from dbHelper to runTimePermission. If a provider's get()
   * throws, the fields before it are already set and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(GoferMainActivity instance) {
    injectDbHelper(instance, dbHelperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  /**
   * Each setter assigns with no null check. Passing null clears the field, and a later call
   * overwrites an earlier one.
   */
  public static void injectDbHelper(GoferMainActivity instance, SqLiteDb dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectSessionManager(GoferMainActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferMainActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(GoferMainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(GoferMainActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(GoferMainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRunTimePermission(GoferMainActivity instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
