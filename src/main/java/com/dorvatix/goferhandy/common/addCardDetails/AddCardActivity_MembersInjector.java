/*
 * Dagger members injector for AddCardActivity that holds one provider for each of its four
 * injected fields. injectMembers asks every provider for a value and assigns apiService,
 * commonMethods, customDialog and sessionManager in that order. create is a factory equal to the
 * constructor. The static inject methods each assign a single field from a value the caller passes
 * in, with no provider involved.
 */
package com.dorvatix.goferhandy.common.addCardDetails;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonMethods> commonMethodsProvider;
  private final Provider<CustomDialog> customDialogProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public AddCardActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddCardActivity> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<SessionManager> sessionManagerProvider) {
    return new AddCardActivity_MembersInjector(apiServiceProvider, commonMethodsProvider, customDialogProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    // get() is called once per field on every injection; whether the same instance comes back each
    // time depends on the scope of that binding.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The four setters assign their fields directly, so they reach only fields visible within this
   * package.
   */
  public static void injectApiService(AddCardActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AddCardActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(AddCardActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectSessionManager(AddCardActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
