/*
 * Fills the dependency fields of a PriceBreakdownService instance with objects from six Providers:
 * session manager, common methods, API service, custom dialog, SQLite helper and Gson. The
 * providers are captured once, through the constructor or the static create factory. injectMembers
 * then takes one object from each provider and hands it to a matching static setter, which writes
 * it straight into the target's field. Each static setter can also be called on its own to set a
 * single field. Because the setters assign the fields directly, those fields must be visible from
 * this package, not private.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceBreakdownService_MembersInjector implements MembersInjector<PriceBreakdownService> {
  /**
   * The providers are final and never replaced, so one injector always draws from the same six
   * sources for every instance it fills.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SqLiteDb> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  public PriceBreakdownService_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<SqLiteDb> dbHelperProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PriceBreakdownService> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<SqLiteDb> dbHelperProvider,
      Provider<Gson> gsonProvider) {
    return new PriceBreakdownService_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, dbHelperProvider, gsonProvider);
  }

  /**
   * Calls get() on each provider once per call, in field order. With a null instance the first
   * provider is still asked for its object before the assignment throws NullPointerException.
   * Injecting the same instance twice overwrites every field with whatever the providers return
   * the second time.
   */
  @Override
  public void injectMembers(PriceBreakdownService instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(PriceBreakdownService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PriceBreakdownService instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(PriceBreakdownService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(PriceBreakdownService instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectDbHelper(PriceBreakdownService instance, SqLiteDb dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectGson(PriceBreakdownService instance, Gson gson) {
    instance.gson = gson;
  }
}
