/*
 * Fills five dependency fields of a DriverRatingActivity from Dagger providers. create or the
 * constructor captures the providers once. Each injectMembers call then takes one object from
 * every provider and hands it to a static inject method, in this order: session manager, common
 * methods, API service, dialog, Gson. The static inject methods just assign a field, so they can
 * also be called alone to set one dependency.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverRatingActivity_MembersInjector implements MembersInjector<DriverRatingActivity> {
  /**
   * get is called on every injectMembers call, so the binding's scope decides whether an activity
   * receives a shared or a fresh object.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public DriverRatingActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * This static factory behaves the same as the constructor and keeps the same argument order.
   */
  public static MembersInjector<DriverRatingActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new DriverRatingActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider,
        apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(DriverRatingActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * This writes the field directly, so sessionManager on the activity must be visible from this
   * package.
   */
  public static void injectSessionManager(DriverRatingActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(DriverRatingActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(DriverRatingActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(DriverRatingActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(DriverRatingActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
