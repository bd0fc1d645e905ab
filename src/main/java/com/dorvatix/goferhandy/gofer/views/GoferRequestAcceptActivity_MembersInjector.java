/*
 * Fills four non-private fields of a GoferRequestAcceptActivity with a session manager, shared
 * helper methods, a SQLite helper and a Gson instance taken from Dagger providers. The constructor
 * or create stores the four providers. injectMembers then pulls one value from each provider and
 * hands it to the matching static setter, which writes the activity field directly. Because the
 * setters assign fields by name, those fields must be visible from this package.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferRequestAcceptActivity_MembersInjector implements MembersInjector<GoferRequestAcceptActivity> {
  /**
   * Providers are kept instead of values, so each value is requested when injectMembers runs
   * rather than when the injector is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SqLiteDb> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  public GoferRequestAcceptActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<SqLiteDb> dbHelperProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GoferRequestAcceptActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<SqLiteDb> dbHelperProvider,
      Provider<Gson> gsonProvider) {
    return new GoferRequestAcceptActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, dbHelperProvider, gsonProvider);
  }

  /**
   * Fields are set in a fixed order: session manager, common methods, database helper, then Gson.
   * Each provider's get runs once per call, so the activity receives whatever instance that
   * provider supplies at that moment. If one get throws, the fields before it stay assigned and
   * the later ones stay unset.
   */
  @Override
  public void injectMembers(GoferRequestAcceptActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(GoferRequestAcceptActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferRequestAcceptActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectDbHelper(GoferRequestAcceptActivity instance, SqLiteDb dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectGson(GoferRequestAcceptActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
