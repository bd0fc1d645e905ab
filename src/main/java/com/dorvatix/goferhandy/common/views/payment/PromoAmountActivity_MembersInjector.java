/*
 * Fills the three injected fields of a PromoAmountActivity from providers. injectMembers calls get
 * on each provider and assigns the session manager, the common methods and the custom dialog, in
 * that order. The static inject methods let a caller set one field directly, without a provider.
 */
package com.dorvatix.goferhandy.common.views.payment;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoAmountActivity_MembersInjector implements MembersInjector<PromoAmountActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public PromoAmountActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  /**
   * The factory only stores the providers, so no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<PromoAmountActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new PromoAmountActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(PromoAmountActivity instance) {
    // Each call to injectMembers asks every provider again, so whether the activity gets a shared
    // object or a new one depends on how each provider is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectSessionManager(PromoAmountActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PromoAmountActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(PromoAmountActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
