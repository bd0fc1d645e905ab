/*
 * Injects four dependencies into an EditCurrentLocationViewModel once it exists: the session
 * manager, a RepositoryHandy, the CommonMethods helpers and the exception handler. Its repository
 * field is typed to RepositoryHandy rather than RepositoryCommmon, so the provider given to create
 * must yield that type. injectMembers reads each provider once per call and passes each value to a
 * static setter that writes the field.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.respository.RepositoryHandy;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCurrentLocationViewModel_MembersInjector implements MembersInjector<EditCurrentLocationViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryHandy> respositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  /**
   * The four providers are stored exactly as given, with no null check. The injector keeps no
   * other state, so one injector can fill any number of instances.
   */
  public EditCurrentLocationViewModel_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryHandy> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.respositoryProvider = respositoryProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
  }

  public static MembersInjector<EditCurrentLocationViewModel> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryHandy> respositoryProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
    return new EditCurrentLocationViewModel_MembersInjector(sessionManagerProvider, respositoryProvider, commonMethodsProvider, apiExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(EditCurrentLocationViewModel instance) {
    // The session manager is set first and the exception handler last. If a provider throws part
    // way, the earlier fields stay assigned and the later ones stay as they were.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRespository(instance, respositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
  }

  public static void injectSessionManager(EditCurrentLocationViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRespository(EditCurrentLocationViewModel instance,
      RepositoryHandy respository) {
    instance.respository = respository;
  }

  public static void injectCommonMethods(EditCurrentLocationViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectApiExceptionHandler(EditCurrentLocationViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }
}
