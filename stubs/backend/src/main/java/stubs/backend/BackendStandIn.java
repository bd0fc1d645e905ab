// Stand-in for the app's backend, which can't be had: real HTTP on 127.0.0.1 serving the app's API paths, Google Maps web paths and a provider-side operator way in.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {
    /** Receives each push meant for a rider, as the JSON the app's CommonMethods.handleDataMessage reads. */
    public interface PushSink { void push(String userId, String json); }
    /** Receives Realtime Database writes, with a path below the app's real_time_db node. */
    public interface DbSink { void put(String path, Object value); }

    /** The payment method icon (a 1x1 PNG). */
    private static final byte[] ICON = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private final int port;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;

    public BackendStandIn() { this(Integer.getInteger("backend.port", 8089)); }

    public BackendStandIn(int port) { this.port = port; }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        store.base = "http://127.0.0.1:" + port() + "/api/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public int port() { return server == null ? port : server.getAddress().getPort(); }

    public static void main(String[] args) throws Exception {
        BackendStandIn b = new BackendStandIn();
        b.start();
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("Backend stand-in on http://127.0.0.1:" + b.port() + "/api/");
        Thread.currentThread().join();
    }

    public void setPushSink(PushSink sink) { store.pushSink = sink; }

    public void setDbSink(DbSink sink) { store.dbSink = sink; }

    public void setVersions(String minimum, String latest) { synchronized (store) { store.minVersion = minimum; store.latestVersion = latest; } }

    public void setOtpEnabled(boolean on) { synchronized (store) { store.otpEnabled = on; } }

    /** Whether common_data tells the app to take payments on the server's web page. */
    public void setWebPayment(boolean on) { synchronized (store) { store.webPayment = on; } }

    // ---- the provider side: each call changes the job and sends the rider the push the app handles

    public Map<String, Object> accept(int jobId, String providerId) { return run(() -> store.accept(jobId, providerId)); }

    public Map<String, Object> decline(int jobId) { return run(() -> store.decline(jobId)); }

    public Map<String, Object> arrive(int jobId) { return run(() -> store.arrive(jobId)); }

    public Map<String, Object> begin(int jobId, String otp) { return run(() -> store.begin(jobId, otp)); }

    public Map<String, Object> end(int jobId, Double lat, Double lng, Integer minutes) { return run(() -> store.end(jobId, lat, lng, minutes)); }

    public Map<String, Object> cancel(int jobId) { return run(() -> store.cancelByProvider(jobId)); }

    public Map<String, Object> location(int jobId, double lat, double lng) { return run(() -> store.move(jobId, lat, lng)); }

    public Map<String, Object> chat(int jobId, String message) { return run(() -> store.chat(jobId, message)); }

    public Map<String, Object> call(int jobId) { return run(() -> store.call(jobId)); }

    /** Sets a vehicle type's peak fare multiplier; 1 ends it. */
    public Map<String, Object> peak(int vehicleId, double times) { return run(() -> store.peak(vehicleId, times)); }

    /** Marks a payment key (payment intent id, nonce) as paid; until then payments answer unpaid. */
    public Map<String, Object> markPaid(String payKey) { return run(() -> store.markPaid(payKey, null)); }

    /** Marks a card set-up intent as confirmed for a card of the given brand and last four digits. */
    public Map<String, Object> markCard(String intentId, String brand, String last4) { return run(() -> store.markPaid(intentId, brand + " " + last4)); }

    public String lastOtp(String mobile) { synchronized (store) { return store.otps.get(mobile.replaceAll("\\D", "")); } }

    /** The OTP that delete_account sent to a rider's phone, or null. */
    public String deleteOtp(String mobile) { synchronized (store) { Store.User u = store.byMobile(Store.digits(mobile)); return u == null ? null : u.deleteOtp; } }

    /** The SOS alerts a rider sent: latitude, longitude, time. */
    public List<double[]> sosAlerts(int userId) { synchronized (store) { Store.User u = store.users.get(userId); return u == null ? List.of() : List.copyOf(u.alerts); } }

    /** The rider's current location as update_location last set it. */
    public double[] riderLocation(int userId) { synchronized (store) { Store.User u = store.users.get(userId); return new double[]{u.lat, u.lng}; } }

    public int latestJobId() { synchronized (store) { return store.jobs.keySet().stream().mapToInt(Integer::intValue).max().orElse(0); } }

    public List<String> chatLog(int jobId) { synchronized (store) { return List.copyOf(store.job(jobId).chat); } }

    public Map<String, Object> job(int jobId) { return run(() -> Store.ok(store.job(jobId).status, "job", store.jobMap(store.job(jobId)))); }

    private Map<String, Object> run(Supplier<Map<String, Object>> call) {
        Map<String, Object> r;
        synchronized (store) {
            try { r = call.get(); } catch (Store.Fail f) { r = Store.fail(f.getMessage()); }
        }
        store.flush();
        return r;
    }

    private Map<String, Object> operator(String op, Map<String, String> p) {
        Supplier<Integer> id = () -> Store.i(p, "job_id");
        return switch (op) {
            case "accept" -> store.accept(id.get(), Store.s(p, "provider_id"));
            case "decline" -> store.decline(id.get());
            case "arrive" -> store.arrive(id.get());
            case "begin" -> store.begin(id.get(), Store.s(p, "otp"));
            case "end" -> store.end(id.get(), Store.s(p, "lat").isEmpty() ? null : Store.d(p, "lat"), Store.s(p, "lng").isEmpty() ? null : Store.d(p, "lng"),
                    Store.s(p, "minutes").isEmpty() ? null : Store.i(p, "minutes"));
            case "cancel" -> store.cancelByProvider(id.get());
            case "location" -> store.move(id.get(), Store.d(p, "lat"), Store.d(p, "lng"));
            case "chat" -> store.chat(id.get(), Store.s(p, "message"));
            case "call" -> store.call(id.get());
            case "peak" -> store.peak(Store.i(p, "vehicle_id"), Store.d(p, "times"));
            case "paid" -> store.markPaid(Store.s(p, "key"), null);
            case "card" -> store.markPaid(Store.s(p, "intent_id"), Store.s(p, "brand") + " " + Store.s(p, "last4"));
            case "job" -> Store.ok(store.job(id.get()).status, "job", store.jobMap(store.job(id.get())));
            default -> null;
        };
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes(), file = null;
            String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), p);
            else if (type.startsWith("multipart/")) file = multipart(body, type, p);
            else if (body.length > 0) file = body;
            if (path.startsWith("/api/images/")) {
                byte[] img;
                synchronized (store) { img = store.images.get(path.substring(12)); }
                send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            if (path.startsWith("/api/icons/")) { send(ex, 200, "image/png", ICON); return; }
            byte[] upload = file;
            // Requests under /maps/api/ are answered without reading any key parameter, so they
            // succeed with no key at all, whereas Google's web services answer REQUEST_DENIED when
            // the key is missing or invalid.
            Map<String, Object> res = path.startsWith("/api/") ? run(() -> store.api(path.substring(5), p, upload))
                    : path.startsWith("/maps/api/") ? Data.google(path.substring(10), p)
                    : path.startsWith("/operator/") ? run(() -> operator(path.substring(10), p)) : null;
            if (res != null && res.get("html") instanceof String html) send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
            else if (res != null && res.get("location") instanceof String to) { ex.getResponseHeaders().set("Location", to); send(ex, 302, "text/html", new byte[0]); }
            else if (res == null) send(ex, 404, "application/json", gson.toJson(Store.fail("Unknown path " + path)).getBytes(UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", gson.toJson(Store.fail("Server error: " + e)).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    private static void form(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            if (!k.isEmpty()) p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** Puts the plain parts into the params and returns the bytes of the first file part. */
    private static byte[] multipart(byte[] body, String type, Map<String, String> p) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return body;
        byte[] file = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) { if (file == null) file = content.getBytes(ISO_8859_1); }
            else if (n.find()) p.put(n.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
        }
        return file;
    }
}
