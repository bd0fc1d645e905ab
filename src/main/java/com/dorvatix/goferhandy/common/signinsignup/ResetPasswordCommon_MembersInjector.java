/*
 * Supplies the five injected members of a ResetPasswordCommon under Dagger's MembersInjector
 * contract. Besides the session, utility, dialog and Gson dependencies, it adds an ApiService. The
 * provider for each member is stored at construction. injectMembers takes one value from each
 * provider in turn and writes it through a static setter that assigns the field directly. The
 * setters need no injector instance and can set a single member on their own.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordCommon_MembersInjector implements MembersInjector<ResetPasswordCommon> {

    private final Provider<SessionManager> sessionManagerProvider;


    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CustomDialog> customDialogProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the five providers and asks none of them for a value, so a provider that fails
     * shows up only when injectMembers runs.
     */
    public ResetPasswordCommon_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.customDialogProvider = customDialogProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static factory that does the same as the constructor and takes the parameters in the same
     * order.
     */
    public static MembersInjector<ResetPasswordCommon> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        return new ResetPasswordCommon_MembersInjector(sessionManagerProvider, commonMethodsProvider, apiServiceProvider, customDialogProvider, gsonProvider);
    }

    @Override
    public void injectMembers(ResetPasswordCommon instance) {
        // Each get() happens at injection time, so the provider's current value is what lands on
        // the field; a null is assigned unchanged.
        injectSessionManager(instance, sessionManagerProvider.get());
        injectCommonMethods(instance, commonMethodsProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectCustomDialog(instance, customDialogProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectSessionManager(ResetPasswordCommon instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectCommonMethods(ResetPasswordCommon instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    /**
     * ApiService is the one dependency here that the login and registration injectors do not have.
     */
    public static void injectApiService(ResetPasswordCommon instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectCustomDialog(ResetPasswordCommon instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }

    /**
     * The parameter has a different name from the other setters, but the method is the same plain
     * field write.
     */
    public static void injectGson(ResetPasswordCommon resetPasswordCommon, Gson gson) {
        resetPasswordCommon.gson = gson;
    }
}
