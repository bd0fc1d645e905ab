/*
 * Fills the five injectable fields of an EmergencyContact with values taken from Dagger providers.
 * The constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then calls get() on each provider and passes the result to the matching static setter, which
 * writes straight into the field on the instance. The setters write the fields directly, so those
 * fields cannot be private in EmergencyContact, which sits in the same package.
 */
package com.dorvatix.goferhandy.common.views.emergency;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyContact_MembersInjector implements MembersInjector<EmergencyContact> {
  /**
   * A provider is only asked for a value inside injectMembers. Whether two injected screens share
   * one object therefore depends on the binding behind the provider, not on this class.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<SqLiteDb> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  public EmergencyContact_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<SqLiteDb> dbHelperProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Does the same as the constructor; the component can obtain the injector through this factory
   * alone.
   */
  public static MembersInjector<EmergencyContact> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<SqLiteDb> dbHelperProvider, Provider<Gson> gsonProvider) {
    return new EmergencyContact_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, dbHelperProvider, gsonProvider);
  }

  /**
   * Fields are set in a fixed order: session manager, common methods, dialog, database helper,
   * Gson. Each get() runs just before its own assignment, so if one provider throws, the fields
   * earlier in the order are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(EmergencyContact instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(EmergencyContact instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(EmergencyContact instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(EmergencyContact instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * The provider is named for the field dbHelper, not for its type SqLiteDb. Keep the two names
   * linked if either is renamed.
   */
  public static void injectDbHelper(EmergencyContact instance, SqLiteDb dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectGson(EmergencyContact instance, Gson gson) {
    instance.gson = gson;
  }
}
