/*
 * Supplies the settings screen with five collaborators: session manager, common methods, API
 * service, custom dialog and Gson. The constructor and create() capture one provider per
 * dependency. injectMembers then takes a value from each provider in turn and passes it to a
 * static setter that writes the matching field. Because each setter is independent, one field can
 * be set without touching the others.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Setting_MembersInjector implements MembersInjector<Setting> {
  /**
   * There is one provider per injected field. The injector never holds the resulting values
   * itself.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public Setting_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Passes the five providers through in the same positional order as the constructor.
   */
  public static MembersInjector<Setting> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new Setting_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  /**
   * The order of the five calls matters only if a provider's get() has side effects, since each
   * setter just assigns a field.
   */
  @Override
  public void injectMembers(Setting instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct field write with no null check. injectMembers routes through these setters rather than
   * repeating the assignments.
   */
  public static void injectSessionManager(Setting instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(Setting instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(Setting instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(Setting instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(Setting instance, Gson gson) {
    instance.gson = gson;
  }
}
