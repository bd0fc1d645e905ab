/*
 * Fills five dependencies of an existing ShowReferralOptionsCommon through Dagger: the constructor
 * and create keep one provider per dependency, and injectMembers reads each provider once and
 * hands the value to a matching static setter. The setters are public, so they can also be called
 * one at a time, and each is a plain field write with no checks.
 */
package com.dorvatix.goferhandy.common.referral;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowReferralOptionsCommon_MembersInjector implements MembersInjector<ShowReferralOptionsCommon> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Takes one provider per field; all five types differ, so an argument can only go in its own
   * slot.
   */
  public ShowReferralOptionsCommon_MembersInjector(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gsonProvider = gsonProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<ShowReferralOptionsCommon> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new ShowReferralOptionsCommon_MembersInjector(commonMethodsProvider, apiServiceProvider, sessionManagerProvider, gsonProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(ShowReferralOptionsCommon instance) {
    // Fields are set in a fixed order, commonMethods first and customDialog last; each provider is
    // read just before its own assignment, so if one get throws, the fields before it are already
    // set and the rest stay unset.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Direct field write; the target field must be visible from this package, so making it private
   * breaks injection.
   */
  public static void injectCommonMethods(ShowReferralOptionsCommon instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiService(ShowReferralOptionsCommon instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSessionManager(ShowReferralOptionsCommon instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectGson(ShowReferralOptionsCommon instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomDialog(ShowReferralOptionsCommon instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
