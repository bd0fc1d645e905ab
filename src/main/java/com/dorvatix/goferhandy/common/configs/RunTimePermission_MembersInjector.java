/*
 * Dagger members injector that sets RunTimePermission's context and permissionList from two
 * providers. injectMembers calls each provider once per injection. The static methods assign one
 * field each from a value the caller passes in.
 */
package com.dorvatix.goferhandy.common.configs;

import android.content.Context;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class RunTimePermission_MembersInjector implements MembersInjector<RunTimePermission> {
  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> permissionListProvider;

  public RunTimePermission_MembersInjector(Provider<Context> contextProvider,
      Provider<ArrayList<String>> permissionListProvider) {
    this.contextProvider = contextProvider;
    this.permissionListProvider = permissionListProvider;
  }

  public static MembersInjector<RunTimePermission> create(Provider<Context> contextProvider,
      Provider<ArrayList<String>> permissionListProvider) {
    return new RunTimePermission_MembersInjector(contextProvider, permissionListProvider);
  }

  @Override
  public void injectMembers(RunTimePermission instance) {
    injectContext(instance, contextProvider.get());
    // The list supplied here becomes the one checkHasPermission clears and returns.
    injectPermissionList(instance, permissionListProvider.get());
  }

  public static void injectContext(RunTimePermission instance, Context context) {
    instance.context = context;
  }

  public static void injectPermissionList(RunTimePermission instance,
      ArrayList<String> permissionList) {
    instance.permissionList = permissionList;
  }
}
