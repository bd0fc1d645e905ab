/*
 * Fills the two injectable fields of a GetDirectionData object, commonMethods and sessionManager,
 * from Dagger providers. Callers obtain an injector through create and then call injectMembers,
 * which draws one value from each provider and passes it to the matching static setter. Those
 * setters can also be called on their own to assign a single field directly.
 */
package com.dorvatix.goferhandy.google.direction;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDirectionData_MembersInjector implements MembersInjector<GetDirectionData> {
  /**
   * This provider is queried once per injectMembers call, so whether each target gets a fresh or
   * shared CommonMethods depends on how the provider is bound.
   */
  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GetDirectionData_MembersInjector(Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.commonMethodsProvider = commonMethodsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<GetDirectionData> create(
      Provider<CommonMethods> commonMethodsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GetDirectionData_MembersInjector(commonMethodsProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(GetDirectionData instance) {
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectCommonMethods(GetDirectionData instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectSessionManager(GetDirectionData instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
