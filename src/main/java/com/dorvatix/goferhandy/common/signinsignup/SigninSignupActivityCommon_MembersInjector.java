/*
 * Fills SigninSignupActivityCommon's dependency fields through Dagger. The five providers are
 * captured at construction, and injectMembers asks each one for a value and hands it to a static
 * setter that writes the matching field on the activity. The static setters can also be called on
 * their own to assign a single field without the providers. The fields stay null until injection
 * runs, so it must happen before the activity uses any of them.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninSignupActivityCommon_MembersInjector implements MembersInjector<SigninSignupActivityCommon> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public SigninSignupActivityCommon_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored as given with no null
   * check, so a null provider fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<SigninSignupActivityCommon> create(
      Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    return new SigninSignupActivityCommon_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, gsonProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(SigninSignupActivityCommon instance) {
    // Each provider's get() is called once per injection, in this order; if one throws, fields
    // already assigned keep their values and the later ones stay null.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Writes the field directly, which requires sessionManager to be non-private in the activity;
   * the same holds for every setter below.
   */
  public static void injectSessionManager(SigninSignupActivityCommon instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(SigninSignupActivityCommon instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(SigninSignupActivityCommon instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(SigninSignupActivityCommon instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(SigninSignupActivityCommon instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
