// Stand-in for b3nedikt AppLocale (no registry serves it): the locales the app offers.
package dev.b3nedikt.app_locale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AppLocale {
    private static List<Locale> supportedLocales = new ArrayList<>();

    private AppLocale() { }

    public static List<Locale> getSupportedLocales() { return supportedLocales; }

    public static void setSupportedLocales(List<Locale> locales) { supportedLocales = new ArrayList<>(locales); }
}
