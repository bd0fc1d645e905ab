/*
 * Sets up the app when the process starts: it initialises Firebase, multidex, the locale and
 * string-replacement libraries, and then builds the Dagger component that other code reads through
 * the companion object. The instance and the component are stored statically in onCreate, so they
 * exist only after onCreate has run.
 */
package com.dorvatix.goferhandy.common.network

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.google.firebase.FirebaseApp
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.dependencies.component.AppComponent
import com.dorvatix.goferhandy.common.dependencies.component.DaggerAppComponent
import com.dorvatix.goferhandy.common.dependencies.module.ApplicationModule
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule

import dev.b3nedikt.app_locale.AppLocale
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

import java.util.Locale

class AppController : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        MultiDex.install(this)
        // Must be set before anything reads the companion's context property, which dereferences
        // instance with !! and throws while it is still null.
        instance = this
        AppLocale.setSupportedLocales(listOf(Locale("en")))

        Restring.init(this)
        ViewPump.init(ViewPump.builder()
                .addInterceptor(RewordInterceptor)
                .build())

        // The network module takes its base URL and domain from string resources, so changing the
        // server means editing those resources.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(getString(R.string.apiBaseUrl), getString(R.string.domain)))
                .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * To perform Dependecy Injection
     * @return AppComponent instance
     */
    fun appComponent(): AppComponent {
        return appComponent
    }

    companion object {
        val TAG: String = AppController::class.java.simpleName
        var instance: AppController? = null
            private set
        val context: Context
            get() = instance!!.applicationContext

        /**
         * Application Component for Dependency Injection
         */
        @get:Synchronized @get:JvmName("appComponentField")
        lateinit var appComponent: AppComponent

        /**
         * Calling this before onCreate assigns appComponent throws
         * UninitializedPropertyAccessException.
         */
        fun getAppComponent(): AppComponent = appComponent
    }
}
