/*
 * Fills three fields of a PaymentWebViewActivity from Dagger providers. create wraps the given
 * providers in an injector. injectMembers then asks each provider for a value, in the order
 * session manager, common methods, custom dialog, and hands each value to the matching static
 * setter, which writes straight to the activity's field. The static setters can also be called
 * alone to set one field without providers. The injector keeps no state but the three providers,
 * so one instance can inject any number of activities.
 */
package com.dorvatix.goferhandy.common;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public PaymentWebViewActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<PaymentWebViewActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new PaymentWebViewActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    // Each get() runs once per injection, so whether activities share one object or get separate
    // ones depends on how the provider is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(PaymentWebViewActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PaymentWebViewActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(PaymentWebViewActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
