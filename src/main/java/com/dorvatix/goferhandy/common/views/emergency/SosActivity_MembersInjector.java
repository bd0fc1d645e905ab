/*
 * Sets three fields of an SosActivity: session manager, common methods and custom dialog. The
 * providers are stored at construction or through create. injectMembers takes one value from each
 * provider and assigns it through a static setter that writes the activity's field directly. These
 * three are the only fields this injector touches.
 */
package com.dorvatix.goferhandy.common.views.emergency;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SosActivity_MembersInjector implements MembersInjector<SosActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public SosActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<SosActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    return new SosActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  /**
   * Order is session manager, common methods, dialog. Each value is fetched right before it is
   * assigned, so a provider that throws leaves the later fields untouched.
   */
  @Override
  public void injectMembers(SosActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Can be called alone to replace one dependency, for example with a test double, without going
   * through the other providers.
   */
  public static void injectSessionManager(SosActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(SosActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(SosActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
