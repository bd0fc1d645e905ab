/*
 * Populates five fields of an UpcomingAdapterHandy from Dagger providers: session manager, common
 * methods, API service, custom dialog and Gson. create stores the providers in a new injector.
 * injectMembers walks them in that fixed order, calling get() on each and passing the result to
 * the matching static setter. Each setter is a single field assignment on the adapter and stores
 * the value as given. Because the injector holds only the providers, the same instance can be
 * reused across adapters.
 */
package com.dorvatix.goferhandy.common.adapter;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingAdapterHandy_MembersInjector implements MembersInjector<UpcomingAdapterHandy> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public UpcomingAdapterHandy_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UpcomingAdapterHandy> create(
      Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    return new UpcomingAdapterHandy_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UpcomingAdapterHandy instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(UpcomingAdapterHandy instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(UpcomingAdapterHandy instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Callable on its own to set just this field, without going through the providers or touching
   * the other four fields.
   */
  public static void injectApiService(UpcomingAdapterHandy instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(UpcomingAdapterHandy instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(UpcomingAdapterHandy instance, Gson gson) {
    instance.gson = gson;
  }
}
