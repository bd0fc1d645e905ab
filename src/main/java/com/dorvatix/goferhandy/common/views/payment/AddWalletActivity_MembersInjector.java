/*
 * Fills four fields of an AddWalletActivity: session manager, common methods, custom dialog and
 * Gson. The constructor or create stores the providers. injectMembers calls get() on each provider
 * in turn and hands the value to a static setter, which assigns the field on the instance
 * directly. The same setters can be called one at a time when a single dependency needs replacing.
 */
package com.dorvatix.goferhandy.common.views.payment;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWalletActivity_MembersInjector implements MembersInjector<AddWalletActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  /**
   * Supplies the Gson instance given to the activity. Whether it is shared with other screens
   * depends on the binding behind this provider.
   */
  private final Provider<Gson> gsonProvider;

  public AddWalletActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddWalletActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    return new AddWalletActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, gsonProvider);
  }

  /**
   * Order is session manager, common methods, dialog, Gson. If a provider throws, the fields
   * assigned before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(AddWalletActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectSessionManager(AddWalletActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(AddWalletActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(AddWalletActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * Writes the field directly, so it must stay non-private in AddWalletActivity.
   */
  public static void injectGson(AddWalletActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
