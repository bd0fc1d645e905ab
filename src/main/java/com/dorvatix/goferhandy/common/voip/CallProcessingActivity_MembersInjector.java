/*
 * Supplies a CallProcessingActivity with five collaborators (session manager, common helpers, API
 * service, custom dialog and a Gson instance) by writing them into its fields. The injector keeps
 * one provider per collaborator. injectMembers asks each provider for a value and hands it to the
 * matching static setter, in a fixed order that ends with Gson. Because the setters assign the
 * fields directly, those fields on the activity must be visible within this package.
 */
package com.dorvatix.goferhandy.common.voip;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallProcessingActivity_MembersInjector implements MembersInjector<CallProcessingActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor only stores the providers; no provider is asked for a value until
   * injectMembers runs.
   */
  public CallProcessingActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CallProcessingActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new CallProcessingActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  /**
   * Each call pulls values from all five providers again, so injecting the same activity twice
   * replaces every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CallProcessingActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(CallProcessingActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(CallProcessingActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(CallProcessingActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(CallProcessingActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * Gson is the JSON converter from the Gson library; this setter only stores the given instance
   * on the activity.
   */
  public static void injectGson(CallProcessingActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
