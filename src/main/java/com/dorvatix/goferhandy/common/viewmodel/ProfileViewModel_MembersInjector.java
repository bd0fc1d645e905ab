/*
 * Sets five fields on a ProfileViewModel after construction: ApiService, ApiExceptionHandler,
 * SessionManager, a RepositoryCommmon held in profileRepository, and CommonMethods. The
 * constructor and create store the five providers only. injectMembers reads each provider once, in
 * declaration order, and passes the value to a static setter that assigns the field. Those setters
 * also allow a single field to be set directly from an existing object.
 */
package com.dorvatix.goferhandy.common.viewmodel;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RepositoryCommmon> profileRepositoryProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  /**
   * Stored without validation. A null provider causes a NullPointerException only when
   * injectMembers reaches its get call.
   */
  public ProfileViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> profileRepositoryProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<ProfileViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RepositoryCommmon> profileRepositoryProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new ProfileViewModel_MembersInjector(apiServiceProvider, apiExceptionHandlerProvider, sessionManagerProvider, profileRepositoryProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The API service is assigned first and the helpers last. If any get call throws, the fields
    // already written stay set and the remaining ones are not touched, so the view model can be
    // left partly filled.
    injectApiService(instance, apiServiceProvider.get());
    injectApiExceptionHandler(instance, apiExceptionHandlerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectApiService(ProfileViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectApiExceptionHandler(ProfileViewModel instance,
      ApiExceptionHandler apiExceptionHandler) {
    instance.apiExceptionHandler = apiExceptionHandler;
  }

  public static void injectSessionManager(ProfileViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The RepositoryCommmon value lands in the field named profileRepository. Whatever is passed,
   * including null, is stored unchanged.
   */
  public static void injectProfileRepository(ProfileViewModel instance,
      RepositoryCommmon profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectCommonMethods(ProfileViewModel instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
