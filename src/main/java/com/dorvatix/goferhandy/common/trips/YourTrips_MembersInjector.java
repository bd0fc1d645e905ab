/*
 * Fills the five injectable fields of a YourTrips instance by direct assignment. Each
 * injectMembers call takes one value from each stored Provider in a fixed order: session, common
 * methods, API service, dialog, then Gson. create does the same as the constructor. The static
 * inject methods assign a single given value without any provider. Because assignment is direct
 * from this package, those YourTrips fields must not be private.
 */
package com.dorvatix.goferhandy.common.trips;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourTrips_MembersInjector implements MembersInjector<YourTrips> {
  /**
   * Holding providers, not values, means each injectMembers call fetches again. Whether that gives
   * a shared or a fresh object depends on how each type is bound.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public YourTrips_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<YourTrips> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new YourTrips_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(YourTrips instance) {
    // All five fields are overwritten on each call, including ones already set.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static helpers set one field from a supplied value; the stored providers are not used.
   */
  public static void injectSessionManager(YourTrips instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(YourTrips instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(YourTrips instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(YourTrips instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(YourTrips instance, Gson gson) {
    instance.gson = gson;
  }
}
