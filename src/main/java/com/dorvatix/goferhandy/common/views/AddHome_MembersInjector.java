/*
 * Fills six dependency fields of an AddHome instance from Dagger providers: SessionManager,
 * CommonMethods, ApiService, CustomDialog, Gson and RunTimePermission. The constructor or create()
 * keeps one provider for each, and injectMembers calls get() on each in that order and passes the
 * value to a static setter that writes the field. The injector holds no state apart from its
 * providers, so it can fill many instances.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.RunTimePermission;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHome_MembersInjector implements MembersInjector<AddHome> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  /**
   * The constructor, create() and injectMembers must all keep the same order of the six providers.
   */
  public AddHome_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  /**
   * Returns a new injector each time and passes the providers through unchanged.
   */
  public static MembersInjector<AddHome> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new AddHome_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(AddHome instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  /**
   * The setters write fields directly, so the AddHome fields must be non-private and in reach of
   * this package.
   */
  public static void injectSessionManager(AddHome instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(AddHome instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(AddHome instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(AddHome instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(AddHome instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * This assigns the RunTimePermission object only; it requests no permission.
   */
  public static void injectRunTimePermission(AddHome instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
