/*
 * Supplies SocialSignupActivity with its session, helper, API, dialog and JSON dependencies
 * through Dagger. Providers are captured when the injector is built. Each injectMembers call takes
 * one value from every provider and assigns it, through the matching static setter, to the
 * activity's non-private field. The fields are null until injection runs, so it has to happen
 * before the activity touches them.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialSignupActivity_MembersInjector implements MembersInjector<SocialSignupActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public SocialSignupActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory; the arguments are stored without checks, so a null provider surfaces only when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<SocialSignupActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new SocialSignupActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SocialSignupActivity instance) {
    // Here CustomDialog is injected before Gson; if any provider throws, fields assigned earlier
    // keep their values and later ones stay null.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(SocialSignupActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(SocialSignupActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * The static setters also work alone, assigning a value directly without going through any
   * provider.
   */
  public static void injectApiService(SocialSignupActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(SocialSignupActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(SocialSignupActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
