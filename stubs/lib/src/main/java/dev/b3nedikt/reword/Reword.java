// Stand-in for b3nedikt Reword (no registry serves it): re-applies Restring strings to the text and hint ids views were inflated with,
// and to the item titles of a NavigationView's menu.
package dev.b3nedikt.reword;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.navigation.NavigationView;
import dev.b3nedikt.restring.Restring;
import java.util.Map;
import java.util.WeakHashMap;
import org.xmlpull.v1.XmlPullParser;

public final class Reword {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final Map<View, int[]> IDS = new WeakHashMap<>();

    private Reword() { }

    static void remember(View view, AttributeSet attrs) {
        if (view instanceof NavigationView && attrs != null) rewordMenu((NavigationView) view, attrs);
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

    /** The titles a menu's items were inflated with come from the menu resource, which no Resources.getText call reads. */
    private static void rewordMenu(NavigationView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{com.google.android.material.R.attr.menu});
        int menuId = a.getResourceId(0, 0);
        a.recycle();
        if (menuId == 0) return;
        try (XmlResourceParser p = view.getResources().getXml(menuId)) {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG || !"item".equals(p.getName())) continue;
                MenuItem item = view.getMenu().findItem(p.getAttributeResourceValue(ANDROID, "id", 0));
                CharSequence title = Restring.getStoredString(view.getResources(), p.getAttributeResourceValue(ANDROID, "title", 0));
                if (item != null && title != null) item.setTitle(title);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void apply(TextView view, int[] ids) {
        CharSequence text = Restring.getStoredString(view.getResources(), ids[0]), hint = Restring.getStoredString(view.getResources(), ids[1]);
        if (text != null) view.setText(text);
        if (hint != null) view.setHint(hint);
    }
}
