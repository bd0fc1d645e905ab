/*
 * Supplies a GoferSendingRequestActivity with five dependencies from Dagger providers: a session
 * manager, common helper methods, the API service, a custom dialog and Gson. The constructor or
 * create captures the providers. injectMembers asks each provider once and passes the value to a
 * static setter that assigns the activity field directly. The setters are public and static, so
 * one field can be set without the others. The assigned fields must be visible from this package.
 */
package com.dorvatix.goferhandy.gofer.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoferSendingRequestActivity_MembersInjector implements MembersInjector<GoferSendingRequestActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public GoferSendingRequestActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<GoferSendingRequestActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new GoferSendingRequestActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  /**
   * Fields are assigned in declaration order. If a provider's get throws, the earlier fields stay
   * assigned and the later ones remain unset.
   */
  @Override
  public void injectMembers(GoferSendingRequestActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(GoferSendingRequestActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(GoferSendingRequestActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Only stores the reference and sends no request, so the activity cannot use apiService before
   * injection has run.
   */
  public static void injectApiService(GoferSendingRequestActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(GoferSendingRequestActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(GoferSendingRequestActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
