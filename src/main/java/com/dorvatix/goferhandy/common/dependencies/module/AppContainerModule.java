/*
 * Tells Dagger how to build the app's shared objects: the session manager, helpers, the loading
 * dialog, the SQLite cache, the repositories and SharedPreferences. Methods marked Singleton yield
 * one instance per component, so every injection point shares that instance's state. The two
 * unmarked methods give a fresh object on each injection. Context and SharedPreferences both come
 * from the Application that ApplicationModule binds.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.goferhandy.common.configs.RunTimePermission;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.helper.ErrorMessageHandlers;
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.respository.RepositoryHandy;
import com.dorvatix.goferhandy.common.trips.JobHistoryRepository;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.common.utils.RequestCallback;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;
import com.dorvatix.goferhandy.gofer.repository.GoferRepository;

import java.util.ArrayList;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppContainerModule {

    @Provides @Singleton public SessionManager providesSessionManager() { return new SessionManager(); }

    /**
     * Binding Context to the Application means every injected context lives as long as the app and
     * carries no Activity theme or window.
     */
    @Provides @Singleton public Context providesContext(Application application) { return application; }

    @Provides @Singleton public CommonMethods providesCommonMethods() { return new CommonMethods(); }

    @Provides @Singleton public CustomDialog providesCustomDialog() { return new CustomDialog(); }

    @Provides @Singleton public RunTimePermission providesRunTimePermission() { return new RunTimePermission(); }

    /**
     * The SqLiteDb constructor reads AppController.context itself, so this method needs no
     * argument.
     */
    @Provides @Singleton public SqLiteDb providesSqlite$app_release() { return new SqLiteDb(); }

    @Provides @Singleton public ApiExceptionHandler providesApiExceptionHandler() { return new ApiExceptionHandler(); }

    @Provides @Singleton public JobHistoryRepository getJobHistoryRepository() { return new JobHistoryRepository(); }

    /**
     * One mutable list is shared by everything that injects ArrayList<String>, so an add in one
     * place is seen everywhere.
     */
    @Provides @Singleton public ArrayList<String> providesStringArrayList() { return new ArrayList<>(); }

    /**
     * The preferences file is named after the application's package name and opened in private
     * mode.
     */
    @Provides @Singleton public SharedPreferences providesSharedPreferences(Application application) {
        return application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * A single JsonResponse is shared by every holder; clearAll returns it to its initial values.
     */
    @Provides @Singleton public JsonResponse providesJsonResponse() { return new JsonResponse(); }

    @Provides @Singleton public RepositoryCommmon reposotory() { return new RepositoryCommmon(); }

    @Provides @Singleton public PriceBreakDownRepository getPriceBreakDownRepository() { return new PriceBreakDownRepository(); }

    @Provides @Singleton public RepositoryHandy getRepositoryHandy() { return new RepositoryHandy(); }

    @Provides @Singleton public GoferRepository goferRepository() { return new GoferRepository(); }

    /**
     * Unscoped, so each injection gets a new RequestCallback and no state is shared between
     * requests.
     */
    @Provides public RequestCallback providerRequestCallback() { return new RequestCallback(); }

    /**
     * Also unscoped, so each injection point gets its own ErrorMessageHandlers.
     */
    @Provides public ErrorMessageHandlers providesErrorMessageHandlers() { return new ErrorMessageHandlers(); }
}
