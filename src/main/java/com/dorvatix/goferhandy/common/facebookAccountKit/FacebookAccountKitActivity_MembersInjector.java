/*
 * Fills the injected fields of a FacebookAccountKitActivity, one provider per field. injectMembers
 * pulls one value from each provider and hands it to the matching static inject method, which
 * assigns the field directly, so those fields cannot be private on the activity. Any of the static
 * methods can also set its field on its own.
 */
package com.dorvatix.goferhandy.common.facebookAccountKit;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookAccountKitActivity_MembersInjector implements MembersInjector<FacebookAccountKitActivity> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<CommonMethods> commonMethodsProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<CustomDialog> customDialogProvider;

  public FacebookAccountKitActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Works the same as the constructor; returning the MembersInjector type means callers need not
   * name this class.
   */
  public static MembersInjector<FacebookAccountKitActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    return new FacebookAccountKitActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, gsonProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(FacebookAccountKitActivity instance) {
    // Each provider is asked on every call, so injecting twice replaces the fields with whatever
    // the providers then return. A provider that throws leaves the later fields unset.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(FacebookAccountKitActivity instance, SessionManager sessionManager) {
    // A plain assignment, so a null passed here is not checked.
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(FacebookAccountKitActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(FacebookAccountKitActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(FacebookAccountKitActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(FacebookAccountKitActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
