/*
 * Fills the five injected fields of CancelYourTripActivity from providers. The order is session
 * manager, common methods, API service, custom dialog and Gson. injectMembers calls each
 * provider's get once per call, in that order, and assigns the value through a static setter. Each
 * setter can also be called on its own. The class keeps no state other than the five providers.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelYourTripActivity_MembersInjector implements MembersInjector<CancelYourTripActivity> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<CommonMethods> commonMethodsProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CustomDialog> customDialogProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Only the providers are stored here; no value is fetched until injectMembers runs.
   */
  public CancelYourTripActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<CancelYourTripActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new CancelYourTripActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CancelYourTripActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The setters assign the activity's fields directly, so those fields must be visible from this
   * package.
   */
  public static void injectSessionManager(CancelYourTripActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(CancelYourTripActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(CancelYourTripActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(CancelYourTripActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(CancelYourTripActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
