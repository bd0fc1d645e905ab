/*
 * Fills five fields of a PaymentPage: session manager, common methods, ApiService, custom dialog
 * and Gson. The providers are stored by the constructor or the static create factory.
 * injectMembers then draws one value from each provider and assigns it through a static setter
 * that writes the field directly. Each setter can also be used alone, so one dependency such as
 * the API service can be swapped without touching the rest.
 */
package com.dorvatix.goferhandy.common.views.payment;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPage_MembersInjector implements MembersInjector<PaymentPage> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  /**
   * This provider is the one dependency the two wallet and emergency injectors do not have. It
   * supplies the ApiService object that the page receives.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentPage_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor. Callers must keep that
   * order, since the api service and dialog providers sit next to each other and differ only in
   * type.
   */
  public static MembersInjector<PaymentPage> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    return new PaymentPage_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
  }

  /**
   * Order is session manager, common methods, api service, dialog, Gson. Each get() runs just
   * before its assignment, so if the api service provider throws, the dialog and Gson fields stay
   * unset.
   */
  @Override
  public void injectMembers(PaymentPage instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(PaymentPage instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PaymentPage instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Assigns the field as given, without checks, so a null passed here leaves apiService null.
   */
  public static void injectApiService(PaymentPage instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(PaymentPage instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * Writes the Gson instance directly into the page's field, which must therefore stay
   * non-private.
   */
  public static void injectGson(PaymentPage instance, Gson gson) {
    instance.gson = gson;
  }
}
