/*
 * Fills the five injected members of an SSPassword instance through Dagger's MembersInjector
 * contract: session manager, common methods, API service, custom dialog and Gson. The providers
 * are saved once. Each injectMembers call takes one value per provider and assigns it with a
 * static setter that writes the field directly. The setters share no state, so each can also be
 * used on its own.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSPassword_MembersInjector implements MembersInjector<SSPassword> {

    private final Provider<SessionManager> sessionManagerProvider;


    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CustomDialog> customDialogProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Stores the providers without asking them for any values.
     */
    public SSPassword_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.customDialogProvider = customDialogProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static factory that takes the parameters in the same order as the constructor.
     */
    public static MembersInjector<SSPassword> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        return new SSPassword_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
    }

    @Override
    public void injectMembers(SSPassword instance) {
        // Values are read from the providers at this moment and in the order listed. Nothing
        // checks them, so a null is assigned as it is.
        injectSessionManager(instance, sessionManagerProvider.get());
        injectCommonMethods(instance, commonMethodsProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectCustomDialog(instance, customDialogProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectSessionManager(SSPassword instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectCommonMethods(SSPassword instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    /**
     * Direct field writes need SSPassword's fields to be reachable from this package.
     */
    public static void injectApiService(SSPassword instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectCustomDialog(SSPassword instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }

    public static void injectGson(SSPassword instance, Gson gson) {
        instance.gson = gson;
    }
}
