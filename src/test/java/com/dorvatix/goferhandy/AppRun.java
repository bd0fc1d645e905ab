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

    private static Application pushesFor;

    /**
     * Delivers the stand-in's pushes as a device gets them: each push becomes an FCM
     * data message {"custom": json} for the service the manifest names for MESSAGING_EVENT, and each DbSink write lands
     * in the Realtime Database stand-in under R.string.real_time_db. Both run on the main looper (when a test idles),
     * and only in a test that called this: the others keep a device without pushes.
     */
    public static synchronized void wirePushes() {
        boolean first = pushesFor == null;
        pushesFor = ApplicationProvider.getApplicationContext();
        if (!first) return;
        backend().setPushSink((userId, json) -> onWiredApp(app -> {
            try {
                String custom = new org.json.JSONObject(json).getJSONObject("custom").toString();
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
                String cls = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
                com.google.firebase.messaging.FirebaseMessagingService service = (com.google.firebase.messaging.FirebaseMessagingService)
                        Robolectric.buildService(Class.forName(cls).asSubclass(android.app.Service.class)).create().get();
                service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder(app.getPackageName())
                        .setData(java.util.Collections.singletonMap("custom", custom)).build());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        backend().setDbSink((path, value) -> onWiredApp(app -> com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference(app.getString(R.string.real_time_db)).child(path).setValue(value)));
    }

    /** Stops the delivery wirePushes set up: a test that wired pushes calls it after, so later tests get only their own screens. */
    public static synchronized void unwirePushes() {
        pushesFor = null;
        backend().setPushSink(null);
        backend().setDbSink(null);
    }

    private static void onWiredApp(java.util.function.Consumer<Application> delivery) {
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            Application app = ApplicationProvider.getApplicationContext();
            if (app == pushesFor) delivery.accept(app);
        });
    }

    /** A GET on the backend stand-in, as JSON: tests use it to set up state the way the app would. */
    public static org.json.JSONObject get(String path, String... keyValues) throws Exception {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + backend().port() + "/api/" + path + "?");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            url.append(java.net.URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
        }
        try (java.io.InputStream in = new java.net.URL(url.toString()).openStream()) {
            return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** A form POST on the backend stand-in (as the app's @FormUrlEncoded calls send), as JSON. */
    public static org.json.JSONObject post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append(java.net.URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + backend().port() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Registers a rider on the stand-in (phone verified by OTP) and stores the sign-in as the app does. */
    public static org.json.JSONObject signedInRider(String mobile) throws Exception {
        String otp = get("numbervalidation", "mobile_number", mobile, "country_code", "US", "user_type", "User", "language", "en", "forgotpassword", "0").optString("otp");
        get("otp_verification", "mobile_number", mobile, "country_code", "US", "otp", otp, "language", "en");
        org.json.JSONObject r = get("register", "mobile_number", mobile, "country_code", "US", "first_name", "Riley", "last_name", "Rider",
                "email_id", "riley" + mobile + "@example.com", "password", "secret123", "user_type", "User", "device_type", "2", "device_id", "test-device");
        com.dorvatix.goferhandy.common.configs.SessionManager session = new com.dorvatix.goferhandy.common.configs.SessionManager();
        session.setAccessToken(r.getString("token"));
        session.setUserId(r.getString("user_id"));
        session.setCurrencyCode(r.getString("currency_code"));
        session.setCurrencySymbol(r.getString("currency_symbol"));
        session.setFirstName(r.getString("first_name"));
        session.setLastName(r.getString("last_name"));
        session.setPhoneNumber(r.getString("mobile_number"));
        session.setCountryCode("US");
        return r;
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
        // Runs what the tap posts (ButterKnife re-enables clicks by a post, which a test's end would drop).
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> built = new ArrayList<>();

    /** Builds and shows an activity; a finished one is destroyed once the next one starts, as Android does. */
    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        built.removeIf(old -> {
            if (!old.get().isFinishing()) return false;
            old.pause().stop().destroy();
            return true;
        });
        built.add(c);
        return c.get();
    }

    /** Robolectric installs no manifest providers; Picasso.get() needs its provider's context. */
    public static void installPicasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dorvatix.goferhandy.com.squareup.picasso");
    }

    public static Activity launch(Class<? extends Activity> cls, Intent intent) {
        installPicasso();
        Activity first = start(cls, intent);
        return follow(first, 8000);
    }

    /**
     * Starts each activity that the current one starts, until the app has settled with none started (or none starts for
     * quietMs); an intent with no component (a permission request, a dial) is passed over.
     */
    public static Activity follow(Activity current, long quietMs) {
        Application app = ApplicationProvider.getApplicationContext();
        while (true) {
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null || settled(), quietMs);
            if (next[0] == null) next[0] = shadowOf(app).getNextStartedActivity();
            if (next[0] == null) return current;
            if (next[0].getComponent() == null) continue;
            try {
                Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
                current = start(cls, next[0]);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen a user reaches by starting the app (the sign-in landing for a new user), with the stand-in up. */
    public static Activity start() {
        backend();
        return launch(com.dorvatix.goferhandy.common.views.SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * The app has handled its answers: nothing is under way twice running (before and after the main looper runs what is
     * due), and the looper has nothing due. Under way: the API client's calls, queued or running, and coroutine tasks.
     * Each step of a call hands on to the next before it ends (looper, coroutine task, call, looper).
     */
    private static boolean settled() {
        boolean quiet = !underWay();
        shadowOf(Looper.getMainLooper()).idle();
        return quiet && !underWay() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static final java.util.regex.Pattern BUSY = java.util.regex.Pattern.compile("(queue size|blocking tasks|CPUs acquired) = [1-9]");

    private static boolean underWay() {
        try {
            java.lang.reflect.Field f = com.dorvatix.goferhandy.common.dependencies.component.DaggerAppComponent.class.getDeclaredField("providesRetrofitServiceProvider");
            f.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) ((javax.inject.Provider<?>) f.get(com.dorvatix.goferhandy.common.network.AppController.Companion.getAppComponent())).get();
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The coroutine scheduler's state, as it prints it: tasks queued, blocking (IO) tasks not done, workers on CPU tasks.
        return BUSY.matcher(((kotlinx.coroutines.ExecutorCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getDefault()).getExecutor().toString()).find();
    }

    /**
     * The next activity started for a result (plain starts, request code -1, are left to follow(), and a screen's permission
     * request, which Robolectric records as one, is passed over); it is taken off the started list.
     */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult nextForResult(Activity caller) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] r = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            do r[0] = shadowOf(caller).getNextStartedActivityForResult();
            while (r[0] != null && (r[0].requestCode < 0 || "android.content.pm.action.REQUEST_PERMISSIONS".equals(r[0].intent.getAction())));
            return r[0] != null;
        }, 8000);
        Application app = ApplicationProvider.getApplicationContext();
        Intent same = shadowOf(app).peekNextStartedActivity();
        if (r[0] != null && same != null && same.filterEquals(r[0].intent)) shadowOf(app).getNextStartedActivity();
        return r[0];
    }

    /** Creates the activity that the caller started for a result, as Android would. */
    public static Activity startedForResult(Activity caller) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = nextForResult(caller);
        try {
            return Robolectric.buildActivity(Class.forName(r.intent.getComponent().getClassName()).asSubclass(Activity.class), r.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a finished activity back to the activity that started it for one. */
    public static void returnResult(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Phone verification the caller started, as a user does it (number, terms, arrow, the OTP the stand-in sent); the result goes back to the caller. */
    public static Activity verifyPhone(Activity caller, String mobile) {
        Activity v = startedForResult(caller);
        ((android.widget.EditText) v.findViewById(R.id.phone)).setText(mobile);
        click(v.findViewById(R.id.cb_terms));
        click(v.findViewById(R.id.button_custom_ok));
        waitFor(() -> v.findViewById(R.id.cl_otp_input).isShown(), 8000);
        ((android.widget.EditText) v.findViewById(R.id.otpValue)).setText(backend().lastOtp(mobile));
        click(v.findViewById(R.id.btn_continue_otp));
        waitFor(v::isFinishing, 8000);
        returnResult(caller, v);
        return v;
    }

    /** The message of the app's message dialog showing now (custom_dialog_common), or null. */
    public static String shownMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_custom_message);
        return t == null ? null : t.getText().toString();
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown inside one view, e.g. one page of a pager or one dialog. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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
