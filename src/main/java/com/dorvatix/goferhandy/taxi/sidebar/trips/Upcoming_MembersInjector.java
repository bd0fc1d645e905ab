/*
 * Fills the five injected fields of an Upcoming instance. The constructor or create() keeps one
 * provider per dependency. injectMembers then asks each provider for a value at injection time and
 * hands it to the matching static setter, in a fixed order. The static setters each write one
 * field, so the target fields must be reachable from this package.
 */
package com.dorvatix.goferhandy.taxi.sidebar.trips;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Upcoming_MembersInjector implements MembersInjector<Upcoming> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are kept, not their values: nothing is obtained until injectMembers runs, and a
   * later call asks the providers again.
   */
  public Upcoming_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Upcoming> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new Upcoming_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(Upcoming instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static setters can also be used alone, for example to put a test double into one field
   * without touching the others.
   */
  public static void injectSessionManager(Upcoming instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(Upcoming instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(Upcoming instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(Upcoming instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(Upcoming instance, Gson gson) {
    instance.gson = gson;
  }
}
