/*
 * Fills the six injectable fields of a Past instance by direct assignment. Each injectMembers call
 * pulls one value from each stored Provider in a fixed order: database helper, session, common
 * methods, API service, dialog, then Gson. create is a static factory that does the same as the
 * constructor. The static inject methods let one field be set alone. Because they assign the
 * fields directly from this package, those fields cannot be private in Past.
 */
package com.dorvatix.goferhandy.common.trips;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Past_MembersInjector implements MembersInjector<Past> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks them again. Whether
   * that yields a fresh object or a shared one depends on how each is bound.
   */
  private final Provider<SqLiteDb> dbHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Argument order must match create and the field list; the six types differ, so a swap fails to
   * compile.
   */
  public Past_MembersInjector(Provider<SqLiteDb> dbHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Past> create(Provider<SqLiteDb> dbHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new Past_MembersInjector(dbHelperProvider, sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(Past instance) {
    // Every field is set even if it already holds a value, so a second injectMembers call replaces
    // all six.
    injectDbHelper(instance, dbHelperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static helper assigns the given value without touching any provider, so one field can be
   * set with a chosen object.
   */
  public static void injectDbHelper(Past instance, SqLiteDb dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectSessionManager(Past instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(Past instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(Past instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(Past instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(Past instance, Gson gson) {
    instance.gson = gson;
  }
}
