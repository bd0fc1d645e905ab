/*
 * Supplies a PromoCode screen with its session manager, common helpers and dialog helper by
 * writing them straight into its fields. create wraps three providers, and injectMembers takes one
 * value from each provider per call and hands it to the matching static setter, in the order
 * session manager, common methods, custom dialog.
 */
package com.dorvatix.goferhandy.common.views.promocode;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks the providers again; whether
 * that yields a new or a shared object is up to each provider.
 */
public final class PromoCode_MembersInjector implements MembersInjector<PromoCode> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public PromoCode_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<PromoCode> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<CustomDialog> customDialogProvider) {
    return new PromoCode_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(PromoCode instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * The static setters assign directly to the target's fields, so those fields must be reachable
   * from this package and cannot be private; each setter can also be called alone to set one
   * field.
   */
  public static void injectSessionManager(PromoCode instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PromoCode instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(PromoCode instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
