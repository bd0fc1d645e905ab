/*
 * Assigns MyFirebaseMessagingService's CommonMethods and SessionManager fields from two providers.
 * injectMembers asks each provider once per call, CommonMethods first. The static methods set a
 * single field each, and create is the factory a component uses.
 */
package com.dorvatix.goferhandy.common.pushnotification;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<CommonMethods> commonMethodsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<CommonMethods> commonMethodsProvider, Provider<SessionManager> sessionManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // If this provider throws, sessionManager is never assigned and stays uninitialized.
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectCommonMethods(MyFirebaseMessagingService instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(MyFirebaseMessagingService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
