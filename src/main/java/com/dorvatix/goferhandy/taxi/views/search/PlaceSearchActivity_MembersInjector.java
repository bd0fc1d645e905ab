/*
 * Fills PlaceSearchActivity's sessionManager, commonMethods and customDialog fields from three
 * providers. The constructor or create() stores the providers, and injectMembers reads one value
 * from each and passes it to the matching static setter. The activity's fields are lateinit, so
 * reading one before injection has run throws.
 */
package com.dorvatix.goferhandy.taxi.views.search;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceSearchActivity_MembersInjector implements MembersInjector<PlaceSearchActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  public PlaceSearchActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<PlaceSearchActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider) {
    return new PlaceSearchActivity_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider);
  }

  @Override
  public void injectMembers(PlaceSearchActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the activity's fields must be non-private and
   * visible from this package.
   */
  public static void injectSessionManager(PlaceSearchActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(PlaceSearchActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(PlaceSearchActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
