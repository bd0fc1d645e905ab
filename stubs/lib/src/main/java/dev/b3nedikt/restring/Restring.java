// Stand-in for b3nedikt Restring (no registry serves it): strings per locale that override string resources by entry name.
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Restring {
    private static final Map<Locale, Map<String, CharSequence>> STRINGS = new HashMap<>();
    private static volatile Locale locale = Locale.getDefault();

    private Restring() { }

    public static void init(Context context) { locale = context.getResources().getConfiguration().getLocales().get(0); }

    public static synchronized void putStrings(Locale locale, Map<String, ? extends CharSequence> strings) {
        Map<String, CharSequence> m = STRINGS.get(locale);
        if (m == null) STRINGS.put(locale, m = new HashMap<>());
        m.putAll(strings);
    }

    public static Locale getLocale() { return locale; }

    public static void setLocale(Locale newLocale) { locale = newLocale; }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            private Resources res;

            @Override
            public Resources getResources() {
                if (res == null) res = new RestringResources(super.getResources());
                return res;
            }
        };
    }

    /** The stored string for a string resource id in the current locale, or null. */
    public static synchronized CharSequence getStoredString(Resources res, int id) {
        Map<String, CharSequence> m = STRINGS.get(locale);
        if (m == null || id == 0) return null;
        try {
            return "string".equals(res.getResourceTypeName(id)) ? m.get(res.getResourceEntryName(id)) : null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Only getText is overridden, so quantity strings and string arrays always come from the base
     * resources, while the library also lets strings stored with putQuantityStrings and
     * putStringArrays replace those.
     */
    private static final class RestringResources extends Resources {
        @SuppressWarnings("deprecation")
        RestringResources(Resources base) { super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()); }

        @Override
        public CharSequence getText(int id) {
            CharSequence s = getStoredString(this, id);
            return s != null ? s : super.getText(id);
        }

        @Override
        public CharSequence getText(int id, CharSequence def) {
            CharSequence s = getStoredString(this, id);
            return s != null ? s : super.getText(id, def);
        }
    }
}
