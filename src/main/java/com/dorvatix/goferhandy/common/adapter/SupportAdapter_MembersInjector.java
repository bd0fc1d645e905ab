/*
 * Dagger members injector for SupportAdapter that fills its two fields from separate providers.
 * injectMembers sets sessionManager and then commonMethods, calling each provider's get() once per
 * injection. create is a factory equal to the constructor, and each static inject method assigns
 * one field from a value the caller passes in.
 */
package com.dorvatix.goferhandy.common.adapter;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportAdapter_MembersInjector implements MembersInjector<SupportAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public SupportAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<SupportAdapter> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new SupportAdapter_MembersInjector(sessionManagerProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(SupportAdapter instance) {
    // Whether get() hands out a new or a shared instance depends on how each binding is scoped in
    // the component.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectSessionManager(SupportAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCommonMethods(SupportAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
