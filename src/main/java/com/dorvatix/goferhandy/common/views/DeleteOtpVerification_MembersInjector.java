/*
 * Fills five dependency fields of a DeleteOtpVerification instance from Dagger providers:
 * SessionManager, CommonMethods, ApiService, Gson and CustomDialog. The constructor or create()
 * stores the providers, and injectMembers calls get() on each in that order and passes the value
 * to a static setter that assigns the field. The injector keeps only its providers, so one
 * instance of it can serve many targets. Each static setter can also be called alone to set one
 * field.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteOtpVerification_MembersInjector implements MembersInjector<DeleteOtpVerification> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Gson comes before CustomDialog here, the reverse of the AddHome injector, so argument lists
   * cannot be copied between the two.
   */
  public DeleteOtpVerification_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * Simply builds a new injector with the providers in the same order.
   */
  public static MembersInjector<DeleteOtpVerification> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
    return new DeleteOtpVerification_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, gsonProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(DeleteOtpVerification instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * The setters write fields directly, so those fields on DeleteOtpVerification must be
   * non-private and reachable from this package.
   */
  public static void injectSessionManager(DeleteOtpVerification instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(DeleteOtpVerification instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(DeleteOtpVerification instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Only the reference is stored. Whether the Gson instance is shared with other screens depends
   * on the provider behind gsonProvider.
   */
  public static void injectGson(DeleteOtpVerification instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(DeleteOtpVerification instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
