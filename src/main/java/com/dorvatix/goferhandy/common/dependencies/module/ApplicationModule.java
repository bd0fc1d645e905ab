/*
 * Hands Dagger the Application given at construction, so the module must be built with that
 * Application before anything that needs a Context or SharedPreferences is injected.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton public Application application() { return mApplication; }
}
