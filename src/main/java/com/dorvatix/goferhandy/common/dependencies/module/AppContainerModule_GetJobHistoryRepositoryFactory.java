/*
 * Supplies a JobHistoryRepository to Dagger by delegating to the module's getJobHistoryRepository
 * method. The factory keeps only the module, so get and the static helper both call the module on
 * every request.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import com.dorvatix.goferhandy.common.trips.JobHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContainerModule_GetJobHistoryRepositoryFactory implements Factory<JobHistoryRepository> {
  private final AppContainerModule module;

  public AppContainerModule_GetJobHistoryRepositoryFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public JobHistoryRepository get() {
    return getJobHistoryRepository(module);
  }

  public static AppContainerModule_GetJobHistoryRepositoryFactory create(AppContainerModule module) {
    return new AppContainerModule_GetJobHistoryRepositoryFactory(module);
  }

  public static JobHistoryRepository getJobHistoryRepository(AppContainerModule instance) {
    // Whether callers share one repository depends only on the module; a null return throws here
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.getJobHistoryRepository());
  }
}
