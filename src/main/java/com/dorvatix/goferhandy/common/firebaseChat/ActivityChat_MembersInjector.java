/*
 * Fills the injected fields of an ActivityChat, one provider per field. injectMembers asks each
 * provider once per call and passes the value to a static inject method that assigns the field
 * directly, so those fields must be visible from this package. The static methods also work on
 * their own when only one field needs setting.
 */
package com.dorvatix.goferhandy.common.firebaseChat;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityChat_MembersInjector implements MembersInjector<ActivityChat> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<CommonMethods> commonMethodsProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CustomDialog> customDialogProvider;
  /**
   * Each Provider is kept instead of its value, so every injectMembers call gets whatever the
   * provider returns at that moment.
   */
  private final Provider<Gson> gsonProvider;

  public ActivityChat_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Works the same as the constructor; returning the MembersInjector type means callers need not
   * name this class.
   */
  public static MembersInjector<ActivityChat> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new ActivityChat_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ActivityChat instance) {
    // Unlike the FacebookAccountKitActivity injector, this one sets customDialog before gson. A
    // provider that throws leaves the later fields unset.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(ActivityChat instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(ActivityChat instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(ActivityChat instance, ApiService apiService) {
    // Overwrites any existing apiService without a null check.
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(ActivityChat instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(ActivityChat instance, Gson gson) {
    instance.gson = gson;
  }
}
