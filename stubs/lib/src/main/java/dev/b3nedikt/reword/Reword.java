// Stand-in for b3nedikt Reword (no registry serves it): re-applies Restring strings to the text and hint ids views were inflated with.
package dev.b3nedikt.reword;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dev.b3nedikt.restring.Restring;
import java.util.Map;
import java.util.WeakHashMap;

public final class Reword {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final Map<View, int[]> IDS = new WeakHashMap<>();

    private Reword() { }

    static void remember(View view, AttributeSet attrs) {
        if (!(view instanceof TextView) || attrs == null) return;
        int[] ids = {attrs.getAttributeResourceValue(ANDROID, "text", 0), attrs.getAttributeResourceValue(ANDROID, "hint", 0)};
        if (ids[0] == 0 && ids[1] == 0) return;
        synchronized (IDS) { IDS.put(view, ids); }
        apply((TextView) view, ids);
    }

    public static void reword(View view) {
        int[] ids;
        synchronized (IDS) { ids = IDS.get(view); }
        if (ids != null) apply((TextView) view, ids);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) reword(((ViewGroup) view).getChildAt(i));
    }

    private static void apply(TextView view, int[] ids) {
        CharSequence text = Restring.getStoredString(view.getResources(), ids[0]), hint = Restring.getStoredString(view.getResources(), ids[1]);
        if (text != null) view.setText(text);
        if (hint != null) view.setHint(hint);
    }
}
