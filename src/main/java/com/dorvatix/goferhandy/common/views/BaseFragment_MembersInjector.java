/*
 * Sets the SessionManager field named local on a BaseFragment from a single Dagger provider.
 * injectMembers calls get() once per fragment and passes the value to the static injectLocal
 * setter.
 */
package com.dorvatix.goferhandy.common.views;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SessionManager> localProvider;

  public BaseFragment_MembersInjector(Provider<SessionManager> localProvider) {
    this.localProvider = localProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<SessionManager> localProvider) {
    return new BaseFragment_MembersInjector(localProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectLocal(instance, localProvider.get());
  }

  public static void injectLocal(BaseFragment instance, SessionManager local) {
    instance.local = local;
  }
}
