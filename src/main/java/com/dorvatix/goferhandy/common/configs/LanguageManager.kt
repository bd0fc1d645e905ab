/*
 * Returns a new context whose resources use the given language code. It also sets that locale as
 * the process default. The configuration is copied first, so the passed context keeps its own.
 */
package com.dorvatix.goferhandy.common.configs

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies a language code to a context's resources. */
class LanguageManager {

    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
