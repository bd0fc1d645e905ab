package com.dorvatix.goferhandy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStandIn;

/** Runs the app as Android would: the backend stand-in on the port of R.string.apiBaseUrl, activities followed as they start. */
public final class AppRun {
    private static BackendStandIn backend;

    private AppRun() { }

    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            Application app = ApplicationProvider.getApplicationContext();
            backend = new BackendStandIn(Uri.parse(app.getString(R.string.apiBaseUrl)).getPort());
            try {
                backend.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Idles the main looper until the condition holds, letting background calls finish. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        return false;
    }

    /** A user's tap: the app's safe-click listeners drop taps within a second of the clock's start. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        view.performClick();
    }

    public static Activity launch(Class<? extends Activity> cls, Intent intent) {
        Activity first = Robolectric.buildActivity(cls, intent).setup().get();
        return follow(first, 8000);
    }

    /** Starts each activity that the current one starts, until none starts for quietMs. */
    public static Activity follow(Activity current, long quietMs) {
        Application app = ApplicationProvider.getApplicationContext();
        while (true) {
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, quietMs);
            if (next[0] == null || next[0].getComponent() == null) return current;
            try {
                Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next[0]).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
