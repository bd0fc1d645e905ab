/*
 * Fills the four injected fields of a LoginActivityCommon through Dagger's MembersInjector
 * contract. The providers are stored at construction. Each injectMembers call takes one value from
 * each provider, in the order commonMethods, sessionManager, gson, customDialog, and hands it to a
 * static setter that writes the field directly. The static setters can also be called on their own
 * to set a single field without any provider.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityCommon_MembersInjector implements MembersInjector<LoginActivityCommon> {
    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CustomDialog> customDialogProvider;

    /**
     * Only stores the providers and never calls them here; no value is requested until
     * injectMembers runs.
     */
    public LoginActivityCommon_MembersInjector(Provider<CommonMethods> commonMethodsProvider, Provider<SessionManager> sessionManagerProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
        this.commonMethodsProvider = commonMethodsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.gsonProvider = gsonProvider;
        this.customDialogProvider = customDialogProvider;
    }

    /**
     * Static factory that does the same as the constructor and takes the parameters in the same
     * order.
     */
    public static MembersInjector<LoginActivityCommon> create(Provider<CommonMethods> commonMethodsProvider, Provider<SessionManager> sessionManagerProvider, Provider<Gson> gsonProvider, Provider<CustomDialog> customDialogProvider) {
        return new LoginActivityCommon_MembersInjector(commonMethodsProvider, sessionManagerProvider, gsonProvider, customDialogProvider);
    }

    @Override
    public void injectMembers(LoginActivityCommon instance) {
        // get() is called on each provider at injection time, so whatever the provider returns at
        // that moment is stored, a null included. Fields are set by plain assignment, so they must
        // be reachable from this package.
        injectCommonMethods(instance, commonMethodsProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectGson(instance, gsonProvider.get());
        injectCustomDialog(instance, customDialogProvider.get());
    }

    public static void injectCommonMethods(LoginActivityCommon instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    public static void injectSessionManager(LoginActivityCommon instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectGson(LoginActivityCommon instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectCustomDialog(LoginActivityCommon instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }
}
