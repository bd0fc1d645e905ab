/*
 * Sets the injected SharedPreferences field of a SessionManager. injectMembers asks the provider
 * for one instance on each call and passes it to injectSharedPreferences, which writes the field
 * directly from this class, so the field must stay non-private.
 */
package com.dorvatix.goferhandy.common.configs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionManager_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SessionManager> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionManager_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SessionManager instance) {
    // The provider is read on every injection, not once when the injector is built.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SessionManager instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
