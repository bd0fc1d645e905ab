/*
 * Sets the four injected fields of a RegisterActvityCommon under Dagger's MembersInjector
 * contract. The providers are captured once. Each injectMembers call asks every provider for a
 * value and assigns it through a static per-field setter, in the order sessionManager,
 * commonMethods, customDialog, gson. The assignments are independent of each other, so the order
 * only decides which provider is asked first.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.utils.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActvityCommon_MembersInjector implements MembersInjector<RegisterActvityCommon> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<CustomDialog> customDialogProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Keeps the providers as they are given; nothing is requested from them until injection.
     */
    public RegisterActvityCommon_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.customDialogProvider = customDialogProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<RegisterActvityCommon> create(Provider<SessionManager> sessionManagerProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        return new RegisterActvityCommon_MembersInjector(sessionManagerProvider, commonMethodsProvider, customDialogProvider, gsonProvider);
    }

    @Override
    public void injectMembers(RegisterActvityCommon instance) {
        // Each value is assigned directly and is not checked, so a null from a provider is stored
        // unchanged. The target fields must be reachable from this package.
        injectSessionManager(instance, sessionManagerProvider.get());
        injectCommonMethods(instance, commonMethodsProvider.get());
        injectCustomDialog(instance, customDialogProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    /**
     * Each static setter can be used on its own, for example to give an instance one replacement
     * value.
     */
    public static void injectSessionManager(RegisterActvityCommon instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectCommonMethods(RegisterActvityCommon instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    public static void injectCustomDialog(RegisterActvityCommon instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }

    public static void injectGson(RegisterActvityCommon instance, Gson gson) {
        instance.gson = gson;
    }
}
