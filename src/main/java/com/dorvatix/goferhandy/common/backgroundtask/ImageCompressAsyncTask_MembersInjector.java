/*
 * Dagger members injector that assigns ImageCompressAsyncTask's sessionManager from its provider,
 * calling get() once on each injectMembers call. The static injectSessionManager sets the same
 * field from a value the caller already holds.
 */
package com.dorvatix.goferhandy.common.backgroundtask;

import com.dorvatix.goferhandy.common.configs.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageCompressAsyncTask_MembersInjector implements MembersInjector<ImageCompressAsyncTask> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ImageCompressAsyncTask_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ImageCompressAsyncTask> create(Provider<SessionManager> sessionManagerProvider) {
    return new ImageCompressAsyncTask_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(ImageCompressAsyncTask instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(ImageCompressAsyncTask instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
