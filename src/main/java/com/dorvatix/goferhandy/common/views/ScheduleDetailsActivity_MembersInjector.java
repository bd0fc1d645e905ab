/*
 * Fills the four injectable fields of the schedule-details activity from providers supplied at
 * construction. injectMembers takes one value from each provider and hands it to the matching
 * static setter, in the order session manager, common methods, dialog, Gson. The static setters
 * write package-visible fields directly, so any one of them can set a single field without the
 * others.
 */
package com.dorvatix.goferhandy.common.views;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailsActivity_MembersInjector implements MembersInjector<ScheduleDetailsActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh. Whether
   * that yields a shared or a new object depends on how each provider was bound.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public ScheduleDetailsActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ScheduleDetailsActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    return new ScheduleDetailsActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, gsonProvider);
  }

  /**
   * Calls get() on every provider each time, so injecting two activities performs two rounds of
   * lookups. No value is null-checked, so a provider returning null leaves that field null.
   */
  @Override
  public void injectMembers(ScheduleDetailsActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Plain field assignment with no checks. The activity's field must be non-private for this
   * assignment to compile.
   */
  public static void injectSessionManager(ScheduleDetailsActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(ScheduleDetailsActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(ScheduleDetailsActivity instance,
      CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(ScheduleDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
