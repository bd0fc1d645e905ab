/*
 * Fills seven fields of an UpdateLocations object from Dagger providers: the API service, helper
 * methods, dialog, Gson, session, exception handler and repository. The providers are stored once
 * at construction, either through create or the constructor. Later, injectMembers draws one value
 * from each provider and hands it to a static setter that writes the field directly. Because the
 * setters assign the fields without accessors, those fields must be visible to this package. The
 * target's fields keep their default values until injectMembers runs.
 */
package com.dorvatix.goferhandy.google.locationmanager;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLocations_MembersInjector implements MembersInjector<UpdateLocations> {
  /**
   * Each provider field is final and is read only inside injectMembers, so one injector can fill
   * any number of UpdateLocations objects, each receiving whatever its provider returns at that
   * moment.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<RepositoryCommmon> repositoryCommmonProvider;

  public UpdateLocations_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.repositoryCommmonProvider = repositoryCommmonProvider;
  }

  public static MembersInjector<UpdateLocations> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<RepositoryCommmon> repositoryCommmonProvider) {
    // The argument order must match the constructor's parameter order; since all seven provider
    // types differ, a mismatch fails to compile rather than silently swapping dependencies.
    return new UpdateLocations_MembersInjector(apiServiceProvider, commonMethodsProvider, customDialogProvider, gsonProvider, sessionManagerProvider, apiExceptionHandlerProvider, repositoryCommmonProvider);
  }

  @Override
  public void injectMembers(UpdateLocations instance) {
    // Fields are set one at a time in this fixed order; if a provider's get throws, the fields
    // already assigned stay set and the remaining ones are left unassigned.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectRepositoryCommmon(instance, repositoryCommmonProvider.get());
  }

  public static void injectApiService(UpdateLocations instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(UpdateLocations instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(UpdateLocations instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(UpdateLocations instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionManager(UpdateLocations instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiExceptionHandler(UpdateLocations instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectRepositoryCommmon(UpdateLocations instance,
      RepositoryCommmon repositoryCommmon) {
    instance.repositoryCommmon = repositoryCommmon;
  }
}
