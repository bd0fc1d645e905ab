// Stand-in for the app's backend, which can't be had: its in-memory state (accounts, OTPs, jobs, wallet, promos, contacts) and the answers computed from it.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static final class User {
        final int id; final long created = System.currentTimeMillis(); final String referralCode;
        String first = "", last = "", email = "", mobile = "", country = "", password = "", currency = "USD", language = "en",
                deviceId = "", deviceType = "", image = "", authType = "", authId = "", home = "", work = "", timezone = "",
                cardBrand = "", cardLast4 = "", deleteOtp = "";
        double lat, lng, homeLat, homeLng, workLat, workLng, wallet;
        int referredBy, contactSeq;
        final List<Integer> promos = new ArrayList<>(); final Set<Integer> usedPromos = new HashSet<>();
        final List<String[]> contacts = new ArrayList<>(); final List<double[]> alerts = new ArrayList<>();
        User(int id) { this.id = id; referralCode = "REF" + id; }
    }

    static final class Job {
        final int id; final User rider; final Data.Vehicle type; Data.Provider provider;
        String status = "Searching", pickup = "", drop = "", payMode = "cash", otp = "", scheduleDate = "", scheduleTime = "", comment = "", cancelReason = "";
        double pLat, pLng, dLat, dLng, km, base, distFare, timeFare, subtotal, promoOff, walletOff, peak = 1;
        int minutes, rating, promoId, peakId; boolean wallet, scheduled, paid; long begunAt;
        final List<String> chat = new ArrayList<>();
        Job(int id, User rider, Data.Vehicle type) { this.id = id; this.rider = rider; this.type = type; }
        double total() { return Math.max(0, subtotal - promoOff); }
    }

    /** A vehicle type's peak pricing: its id, which a request names to accept it, and the multiplier of its fares. */
    record Peak(int id, double times) {}

    static final Set<String> UPCOMING = Set.of("Pending", "Scheduled", "Begin job", "End job"),
            PAST = Set.of("Payment", "Rating", "Completed", "Cancelled"), LIVE = Set.of("Scheduled", "Begin job", "End job");
    private static final String BUSINESS = "4";
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("EEE, MMM dd 'at' hh:mm a", Locale.US);

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>(), settled = new HashMap<>();
    final Map<String, Double> webPays = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<Integer, Job> jobs = new LinkedHashMap<>();
    final Map<Integer, Peak> peaks = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>(Map.of("user.jpg", avatar()));
    final List<Data.Provider> providers = Data.providers();
    private final List<Runnable> outbox = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int nextUser = 10001, nextJob = 1, seq;
    volatile BackendStandIn.PushSink pushSink;
    volatile BackendStandIn.DbSink dbSink;
    String base = "http://127.0.0.1:8089/api/", minVersion = "1.0", latestVersion = "1.0";
    boolean otpEnabled = true, webPayment;
    double referralBonus = 5;

    // ---- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = map("status_code", "1", "status_message", msg);
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> fail(String msg, Object... kv) {
        Map<String, Object> m = map("status_code", "0", "status_message", msg);
        m.putAll(map(kv));
        return m;
    }

    static String s(Map<String, String> p, String... keys) {
        for (String k : keys) { String v = p.get(k); if (v != null && !v.isBlank() && !v.equals("null")) return v.trim(); }
        return "";
    }

    static double d(Map<String, String> p, String... keys) {
        String v = s(p, keys);
        if (v.isEmpty()) throw new Fail("Missing " + keys[0]);
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail("Invalid " + keys[0]); }
    }

    static int i(Map<String, String> p, String... keys) { return (int) d(p, keys); }

    static boolean yes(String v) { return v.equalsIgnoreCase("yes") || v.equals("1") || v.equalsIgnoreCase("true"); }

    static String digits(String v) { return v.replaceAll("\\D", ""); }

    static String fmt(double v) { return String.format(Locale.US, "%.2f", v); }

    static String ll(double v) { return String.format(Locale.US, "%.6f", v); }

    /** The default picture that riders without a photo get, as the app loads some picture for everyone. */
    static byte[] avatar() {
        try {
            java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", o);
            return o.toByteArray();
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }

    String image(User u) { return u.image.isEmpty() ? base + "images/user.jpg" : u.image; }

    User user(Map<String, String> p) {
        User u = tokens.get(s(p, "token"));
        if (u == null) throw new Fail("Your session has expired, please log in again");
        return u;
    }

    User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Data.Currency cur(User u) {
        return Data.CURRENCIES.stream().filter(c -> c.code().equals(u.currency)).findFirst().orElse(Data.CURRENCIES.get(0));
    }

    String money(User u, double usd) { return fmt(usd * cur(u).rate()); }

    String code() { return String.format("%04d", rnd.nextInt(10000)); }

    String key(String prefix) { return prefix + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE); }

    Job own(User u, Map<String, String> p, String... keys) {
        Job j = jobs.get(i(p, keys));
        if (j == null || j.rider != u) throw new Fail("Job not found");
        return j;
    }

    Job job(int id) {
        Job j = jobs.get(id);
        if (j == null) throw new Fail("Job not found");
        return j;
    }

    Job active(User u) {
        return jobs.values().stream().filter(j -> j.rider == u && (LIVE.contains(j.status) || j.status.equals("Searching"))).findFirst().orElse(null);
    }

    void flush() {
        List<Runnable> run;
        synchronized (this) { run = new ArrayList<>(outbox); outbox.clear(); }
        run.forEach(Runnable::run);
    }

    // ---- start, sign in and account

    Map<String, Object> content(Map<String, String> p) {
        String lang = Data.STRINGS.containsKey(s(p, "language")) ? s(p, "language") : "en";
        Map<String, String> taxi = new TreeMap<>(), time = new TreeMap<>(), common = new TreeMap<>();
        Data.STRINGS.get(lang).forEach((k, v) -> (Data.RIDE_KEYS.contains(k) ? taxi : Data.TIME_KEYS.contains(k) ? time : common).put(k, v));
        List<Object> langs = new ArrayList<>();
        Data.LANGUAGES.forEach((k, v) -> langs.add(map("key", k, "Lang", v[0], "is_rtl", v[1])));
        return ok("Language content", "language", langs, "default_language", "English", "default_language_code", "en",
                "Gofer", taxi, "common", common, "monthandtime", time);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int u = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0, v = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    Map<String, Object> checkVersion(Map<String, String> p) {
        String v = s(p, "version");
        if (v.isEmpty()) throw new Fail("Missing version");
        String update = compare(v, minVersion) < 0 ? "force_update" : compare(v, latestVersion) < 0 ? "skip_update" : "no_update";
        List<Object> support = List.of(map("id", 1, "name", "WhatsApp", "link", "15550100100", "image", ""),
                map("id", 2, "name", "Skype", "link", "standin.support", "image", ""),
                map("id", 3, "name", "Call us", "link", "+15550100100", "image", ""));
        return ok(update.equals("no_update") ? "The app is up to date" : "A new version is available", "force_update", update,
                "default_curreny_code", "USD", "default_curreny_symbol", "$", "default_language", "English", "default_language_code", "en",
                "client_id", "com.dorvatix.goferhandy.signin", "enable_referral", true, "otp_enabled", otpEnabled,
                "apple_login", true, "google_login", true, "facebook_login", true, "business_id", BUSINESS, "category_id", "1",
                "is_18_plus_req", false, "single_service", true, "single_sub_service", true, "receipt_image_req", false, "support", support);
    }

    Map<String, Object> currencyList() {
        List<Object> list = new ArrayList<>();
        for (Data.Currency c : Data.CURRENCIES) list.add(map("code", c.code(), "symbol", c.symbol()));
        return ok("Currency list", "currency_list", list);
    }

    Map<String, Object> numberValidation(Map<String, String> p) {
        String mobile = digits(s(p, "mobile_number"));
        if (mobile.length() < 6) throw new Fail("Enter a valid mobile number");
        boolean forgot = s(p, "forgotpassword").equals("1"), known = byMobile(mobile) != null;
        if (forgot && !known) throw new Fail("This mobile number is not registered");
        if (!forgot && known) throw new Fail("This mobile number is already registered");
        if (!otpEnabled) { verified.add(mobile); return ok("Mobile number is valid"); }
        String otp = code();
        otps.put(mobile, otp);
        return ok("An OTP was sent to " + mobile, "otp", otp);
    }

    Map<String, Object> otpVerification(Map<String, String> p) {
        String mobile = digits(s(p, "mobile_number"));
        if (!s(p, "otp").equals(otps.get(mobile))) return fail("The OTP you entered is incorrect", "status", false);
        otps.remove(mobile);
        verified.add(mobile);
        return ok("Your mobile number is verified", "status", true);
    }

    private void device(User u, Map<String, String> p) {
        if (!s(p, "device_id").isEmpty()) u.deviceId = s(p, "device_id");
        if (!s(p, "device_type").isEmpty()) u.deviceType = s(p, "device_type");
        if (Data.LANGUAGES.containsKey(s(p, "language"))) u.language = s(p, "language");
    }

    private Map<String, Object> signedIn(User u, String msg) {
        String t = key("tok_") + key("");
        tokens.put(t, u);
        return ok(msg, "token", t, "access_token", t, "user_id", String.valueOf(u.id), "first_name", u.first, "last_name", u.last,
                "email_id", u.email, "mobile_number", u.mobile, "country_code", u.country, "profile_image", image(u),
                "currency_code", u.currency, "currency_symbol", cur(u).symbol(), "wallet_amount", money(u, u.wallet),
                "payment_method", "cash", "promo_details", promos(u));
    }

    private String password(Map<String, String> p) {
        String pw = s(p, "password");
        if (pw.length() < 6) throw new Fail("Password must have at least 6 characters");
        return pw;
    }

    Map<String, Object> register(Map<String, String> p) {
        String mobile = digits(s(p, "mobile_number"));
        if (mobile.length() < 6) throw new Fail("Enter a valid mobile number");
        if (byMobile(mobile) != null) throw new Fail("This mobile number is already registered");
        if (otpEnabled && !verified.contains(mobile)) throw new Fail("Please verify your mobile number first");
        if (s(p, "first_name").isEmpty()) throw new Fail("Enter your first name");
        boolean social = s(p, "new_user").equals("1");
        if (social && s(p, "auth_id").isEmpty()) throw new Fail("The social account is missing");
        String pw = social ? s(p, "password") : password(p);
        User ref = null;
        if (!s(p, "referral_code").isEmpty()) {
            ref = users.values().stream().filter(x -> x.referralCode.equalsIgnoreCase(s(p, "referral_code"))).findFirst().orElse(null);
            if (ref == null) throw new Fail("The referral code is not valid");
        }
        User u = new User(nextUser++);
        u.mobile = mobile; u.country = s(p, "country_code"); u.first = s(p, "first_name"); u.last = s(p, "last_name");
        u.email = s(p, "email_id"); u.password = pw; u.image = s(p, "user_image"); u.referredBy = ref == null ? 0 : ref.id;
        if (social) { u.authType = s(p, "auth_type"); u.authId = s(p, "auth_id"); }
        device(u, p);
        users.put(u.id, u);
        verified.remove(mobile);
        return signedIn(u, "Your account is created");
    }

    Map<String, Object> login(Map<String, String> p) {
        User u = byMobile(digits(s(p, "mobile_number")));
        if (u == null) throw new Fail("This mobile number is not registered");
        if (u.password.isEmpty() || !u.password.equals(s(p, "password"))) throw new Fail("The password you entered is incorrect");
        device(u, p);
        return signedIn(u, "Login successful");
    }

    Map<String, Object> forgotPassword(Map<String, String> p) {
        String mobile = digits(s(p, "mobile_number"));
        User u = byMobile(mobile);
        if (u == null) throw new Fail("This mobile number is not registered");
        if (otpEnabled && !verified.contains(mobile)) throw new Fail("Please verify your mobile number first");
        u.password = password(p);
        verified.remove(mobile);
        device(u, p);
        return signedIn(u, "Your password is updated");
    }

    private User social(String type, String id) {
        return users.values().stream().filter(u -> !id.isEmpty() && u.authId.equals(id) && u.authType.equalsIgnoreCase(type)).findFirst().orElse(null);
    }

    Map<String, Object> socialSignup(Map<String, String> p) {
        if (s(p, "auth_id").isEmpty()) throw new Fail("The social account is missing");
        User u = social(s(p, "auth_type"), s(p, "auth_id"));
        if (u == null) return map("status_code", "2", "status_message", "Verify your mobile number to finish signing up");
        device(u, p);
        return signedIn(u, "Login successful");
    }

    Map<String, Object> appleCallback(Map<String, String> p) {
        String id = s(p, "apple_id", "sub", "user"), email = s(p, "email_id", "email");
        if (id.isEmpty()) throw new Fail("The Apple account is missing");
        User u = social("apple", id);
        if (u == null) return ok("New user", "email_id", email, "apple_id", id);
        Map<String, Object> m = signedIn(u, "Login successful");
        m.put("status_code", "2");
        return m;
    }

    Map<String, Object> updateDevice(Map<String, String> p) { device(user(p), p); return ok("Device updated"); }

    Map<String, Object> logout(Map<String, String> p) {
        if (active(user(p)) != null) throw new Fail("You can't log out while a job is in progress");
        tokens.remove(s(p, "token"));
        return ok("Logged out");
    }

    Map<String, Object> deleteAccount(Map<String, String> p) {
        User u = user(p);
        if (active(u) != null) throw new Fail("You can't delete your account while a job is in progress");
        if (!s(p, "is_checked").equals("1")) return ok("Do you want to delete your account?");
        u.deleteOtp = code();
        return ok("An OTP was sent to your mobile number", "otp", u.deleteOtp);
    }

    Map<String, Object> deleteResendOtp(Map<String, String> p) {
        User u = user(p);
        if (u.deleteOtp.isEmpty()) throw new Fail("Ask to delete the account first");
        u.deleteOtp = code();
        return ok("The OTP was sent again", "otp", u.deleteOtp);
    }

    Map<String, Object> verifyDelete(Map<String, String> p) {
        User u = user(p);
        if (u.deleteOtp.isEmpty() || !u.deleteOtp.equals(s(p, "otp"))) return fail("The OTP you entered is incorrect", "status", false);
        users.remove(u.id);
        tokens.values().removeIf(x -> x == u);
        return ok("Your account has been deleted", "status", true);
    }

    Map<String, Object> profile(User u, String msg) {
        return ok(msg, "user_id", String.valueOf(u.id), "first_name", u.first, "last_name", u.last, "email_id", u.email,
                "mobile_number", u.mobile, "country_code", u.country, "profile_image", image(u), "home", u.home, "work", u.work,
                "password", !u.password.isEmpty(), "currency_code", u.currency, "currency_symbol", cur(u).symbol(),
                "wallet_amount", money(u, u.wallet), "referral_code", u.referralCode, "language", u.language);
    }

    Map<String, Object> updateProfile(Map<String, String> p) {
        User u = user(p);
        String mobile = digits(s(p, "mobile_number")), email = s(p, "email_id");
        if (!mobile.isEmpty()) {
            User other = byMobile(mobile);
            if (other != null && other != u) throw new Fail("This mobile number is already registered");
            u.mobile = mobile;
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Enter a valid email id");
        if (!s(p, "first_name").isEmpty()) u.first = s(p, "first_name");
        if (!s(p, "last_name").isEmpty()) u.last = s(p, "last_name");
        if (!email.isEmpty()) u.email = email;
        if (!s(p, "country_code").isEmpty()) u.country = s(p, "country_code");
        if (!s(p, "profile_image").isEmpty()) u.image = s(p, "profile_image");
        if (Data.CURRENCIES.stream().anyMatch(c -> c.code().equals(s(p, "currency_code")))) u.currency = s(p, "currency_code");
        return profile(u, "Profile updated");
    }

    Map<String, Object> updatePassword(Map<String, String> p) {
        User u = user(p);
        if (!u.password.isEmpty() && !u.password.equals(s(p, "old_password"))) throw new Fail("Your old password is incorrect");
        u.password = password(p);
        return ok("Your password is updated");
    }

    Map<String, Object> updateCurrency(Map<String, String> p) {
        User u = user(p);
        Data.Currency c = Data.CURRENCIES.stream().filter(x -> x.code().equals(s(p, "currency_code"))).findFirst()
                .orElseThrow(() -> new Fail("This currency is not supported"));
        u.currency = c.code();
        return ok("Currency updated", "currency_code", c.code(), "currency_symbol", c.symbol(), "wallet_amount", money(u, u.wallet));
    }

    Map<String, Object> language(Map<String, String> p) {
        User u = user(p);
        if (!Data.LANGUAGES.containsKey(s(p, "language"))) throw new Fail("This language is not supported");
        u.language = s(p, "language");
        return ok("Language updated");
    }

    Map<String, Object> upload(Map<String, String> p, byte[] file) {
        User u = user(p);
        if (file == null || file.length == 0) throw new Fail("Choose an image to upload");
        String name = "u" + u.id + "_" + (++seq) + ".jpg";
        images.put(name, file);
        u.image = base + "images/" + name;
        return ok("Image uploaded", "image_url", u.image);
    }

    // ---- home, payments, promos, wallet

    Map<String, Object> commonData(Map<String, String> p) {
        User u = user(p);
        return ok("Common data", "firebase_token", "fbt_" + u.id, "sinch_key", "standin-sinch-key", "sinch_secret_key", "c3RhbmRpbi1zaW5jaC1zZWNyZXQ=",
                "admin_contact", "+15550100100", "stripe_publish_key", "pk_test_standin", "paypal_client", "standin-paypal-client",
                "request_second", "30", "paypal_mode", 0, "brand", u.cardBrand, "last4", u.cardLast4, "driver_km", "5",
                "is_web_payment", webPayment, "covid_future", false);
    }

    Map<String, Object> paymentList(Map<String, String> p) {
        User u = user(p);
        List<Object> list = List.of(map("key", "cash", "value", "Cash", "icon", base + "icons/cash.png", "is_default", true),
                map("key", "stripe", "value", u.cardLast4.isEmpty() ? "Card" : "•••• " + u.cardLast4, "icon", base + "icons/stripe.png", "is_default", false),
                map("key", "paypal", "value", "PayPal", "icon", base + "icons/paypal.png", "is_default", false),
                map("key", "braintree", "value", "Braintree", "icon", base + "icons/braintree.png", "is_default", false));
        return ok("Payment methods", "payment_list", list, "wallet_amount", money(u, u.wallet));
    }

    List<Object> promos(User u) { return promos(u, u.promos); }

    List<Object> promos(User u, Collection<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Data.PromoDef d = Data.PROMOS.get(id - 1);
            boolean amount = d.type().equals("amount");
            list.add(map("id", id, "code", d.code(), "amount", amount ? money(u, d.value()) : "0", "percentage", amount ? 0 : (int) d.value(),
                    "type", d.type(), "price", amount ? money(u, d.value()) : (int) d.value() + "%", "expire_date", d.expires(),
                    "business_id", BUSINESS, "description", d.description()));
        }
        return list;
    }

    Map<String, Object> promoDetails(Map<String, String> p) {
        User u = user(p);
        return ok("Promo details", "promo_details", promos(u), "wallet_amount", money(u, u.wallet), "stripe_key", "pk_test_standin");
    }

    Map<String, Object> addPromo(Map<String, String> p) {
        User u = user(p);
        Data.PromoDef d = Data.PROMOS.stream().filter(x -> x.code().equalsIgnoreCase(s(p, "code"))).findFirst()
                .orElseThrow(() -> new Fail("This promo code is not valid"));
        if (LocalDate.parse(d.expires()).isBefore(LocalDate.now())) throw new Fail("This promo code has expired");
        if (u.promos.contains(d.id()) || u.usedPromos.contains(d.id())) throw new Fail("This promo code is already added");
        u.promos.add(d.id());
        return ok("Promo code added", "promo_details", promos(u), "wallet_amount", money(u, u.wallet), "stripe_key", "pk_test_standin");
    }

    Map<String, Object> checkPromo(Map<String, String> p) {
        User u = user(p);
        int id = i(p, "promo_id");
        if (!u.promos.contains(id)) throw new Fail("This promo code is not in your account");
        return ok("Promo code applied");
    }

    Map<String, Object> currencyConversion(Map<String, String> p) {
        User u = user(p);
        double amount = d(p, "amount");
        if (amount <= 0) throw new Fail("Enter a valid amount");
        return ok("Amount converted", "amount", fmt(amount / cur(u).rate()), "currency_code", "USD",
                "braintree_clientToken", key("bt_client_"), "wallet_amount", money(u, u.wallet));
    }

    Map<String, Object> addWallet(Map<String, String> p) {
        User u = user(p);
        double amount = d(p, "amount");
        if (amount <= 0) throw new Fail("Enter a valid amount");
        String payKey = s(p, "pay_key");
        if (payKey.isEmpty() && s(p, "payment_type").equals("stripe"))
            return map("status_code", "2", "status_message", "Confirm the payment", "two_step_id", key("pi_") + "_secret_" + key(""));
        if (settled.remove(payKey) == null) throw new Fail("The payment was not completed");
        u.wallet += amount / cur(u).rate();
        return ok("The amount was added to your wallet", "wallet_amount", money(u, u.wallet), "currency_code", u.currency);
    }

    /** The web payment page (wallet top-up); its Pay form goes to web_payment_pay with the page's payment key. */
    Map<String, Object> webPayment(Map<String, String> p) {
        User u = user(p);
        double amount = d(p, "amount");
        if (amount <= 0 || !s(p, "pay_for").equals("wallet")) throw new Fail("Enter a valid amount");
        String key = key("wp_");
        webPays.put(key, amount / cur(u).rate());
        return map("html", "<html><body><h3>Pay " + cur(u).symbol() + fmt(amount) + "</h3><form action=\"web_payment_pay\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + s(p, "token") + "\"><input type=\"hidden\" name=\"key\" value=\"" + key + "\">"
                + "<button type=\"submit\">Pay</button></form></body></html>");
    }

    /** Ends the web payment: redirects to a URL carrying status_message and wallet_amount; unpaid unless the key was marked paid. */
    Map<String, Object> webPaymentPay(Map<String, String> p) {
        User u = user(p);
        Double usd = webPays.remove(s(p, "key"));
        boolean paid = usd != null && settled.remove(s(p, "key")) != null;
        if (paid) u.wallet += usd;
        return map("location", base + "web_payment_done?status_message=" + java.net.URLEncoder.encode(paid ? "The amount was added to your wallet"
                : "The payment was not completed", java.nio.charset.StandardCharsets.UTF_8) + "&wallet_amount=" + (paid ? money(u, u.wallet) : ""));
    }

    Map<String, Object> addCard(Map<String, String> p) {
        User u = user(p);
        String card = settled.get(s(p, "intent_id"));
        if (card == null || !card.contains(" ")) throw new Fail("The card could not be verified");
        settled.remove(s(p, "intent_id"));
        u.cardBrand = card.substring(0, card.indexOf(' '));
        u.cardLast4 = card.substring(card.indexOf(' ') + 1);
        return ok("Card added", "brand", u.cardBrand, "last4", u.cardLast4);
    }

    // ---- vehicles, requests and jobs

    Data.Provider nearestFree(Data.Vehicle v, double lat, double lng) {
        return providers.stream().filter(pr -> pr.type == v.id() && pr.job == null)
                .min(Comparator.comparingDouble(pr -> { double[] x = pr.near(lat, lng); return Data.km(lat, lng, x[0], x[1]); })).orElse(null);
    }

    List<Map<String, Object>> vehicleList(User u, double lat, double lng, double km, int min) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Vehicle v : Data.VEHICLES) {
            Data.Provider best = nearestFree(v, lat, lng);
            if (best == null) continue;
            List<Object> prov = new ArrayList<>(), loc = new ArrayList<>();
            providers.stream().filter(pr -> pr.type == v.id() && pr.job == null).forEach(pr -> {
                double[] x = pr.near(lat, lng);
                prov.add(map("id", pr.id, "latitude", ll(x[0]), "longitude", ll(x[1])));
                loc.add(map("latitude", ll(x[0]), "longitude", ll(x[1])));
            });
            double[] b = best.near(lat, lng);
            Peak pk = peaks.get(v.id());
            double fare = estimate(v, pk == null ? 1 : pk.times(), km, min);
            out.add(map("vehicle_name", v.name(), "vehicle_id", String.valueOf(v.id()), "vehicle_image", "", "vehicle_image_unselect", "",
                    "is_selected", out.isEmpty(), "is_pool", false, "maximum_capacity", String.valueOf(v.capacity()),
                    "min_time", String.valueOf(Data.minutes(Data.km(lat, lng, b[0], b[1]))), "capacity", String.valueOf(v.capacity()),
                    "provider_id", best.id, "waiting_time", "5", "waiting_charge", money(u, v.waitCharge()), "base_fare", money(u, v.base()),
                    "apply_peak", pk == null ? "No" : "Yes", "peak_price", pk == null ? "0" : String.valueOf(pk.times()), "location_id", "1", "location", loc,
                    "peak_id", pk == null ? "0" : String.valueOf(pk.id()),
                    "min_fare", money(u, v.minFare()), "per_km", money(u, v.perKm()), "per_min", money(u, v.perMin()),
                    "providers", prov, "fare_estimation", money(u, fare), "additional_rider_percentage", "0"));
        }
        if (out.isEmpty()) throw new Fail("No providers are available near you");
        return out;
    }

    static double estimate(Data.Vehicle v, double peak, double km, int min) { return peak * Math.max(v.minFare(), v.base() + v.perKm() * km + v.perMin() * min); }

    Map<String, Object> nearestVehicles(Map<String, String> p) {
        double lat = d(p, "latitude", "pickup_latitude", "lat"), lng = d(p, "longitude", "pickup_longitude", "lng");
        User u = tokens.getOrDefault(s(p, "token"), new User(0));
        u.lat = lat; u.lng = lng;
        List<Map<String, Object>> list = vehicleList(u, lat, lng, 0, 0);
        Map<String, Object> m = ok("Nearest vehicles");
        m.putAll(list.get(0));
        m.put("vehicle_list", list);
        return m;
    }

    Map<String, Object> searchCars(Map<String, String> p) {
        User u = user(p);
        double pickupLat = d(p, "pickup_latitude"), pickupLng = d(p, "pickup_longitude"), km = Data.km(pickupLat, pickupLng, d(p, "drop_latitude"), d(p, "drop_longitude"));
        return ok("Vehicles found", "vehicle_list", vehicleList(u, pickupLat, pickupLng, km, Data.minutes(km)), "geo_fire_radius", 5,
                "max_recipient_count", "1", "home", u.home, "work", u.work, "location_id", "1");
    }

    private Job newJob(User u, Map<String, String> p) {
        int type = i(p, "vehicle_id", "car_id");
        Data.Vehicle v = Data.VEHICLES.stream().filter(x -> x.id() == type).findFirst().orElseThrow(() -> new Fail("Choose a vehicle type"));
        Job j = new Job(nextJob, u, v);
        j.pLat = d(p, "pickup_latitude"); j.pLng = d(p, "pickup_longitude"); j.dLat = d(p, "drop_latitude"); j.dLng = d(p, "drop_longitude");
        j.pickup = s(p, "pickup_location", "pickup"); j.drop = s(p, "drop_location", "drop");
        j.payMode = s(p, "payment_method", "payment_mode", "payment_type").isEmpty() ? "cash" : s(p, "payment_method", "payment_mode", "payment_type");
        j.wallet = yes(s(p, "is_wallet"));
        int promo = s(p, "promo_id").isEmpty() ? 0 : i(p, "promo_id");
        j.promoId = u.promos.contains(promo) ? promo : 0;
        j.otp = code();
        Peak pk = peaks.get(v.id());
        if (pk != null && !s(p, "peak_id").equals(String.valueOf(pk.id()))) throw new Fail("Peak pricing applies to " + v.name() + ": accept it to request");
        if (pk != null) { j.peak = pk.times(); j.peakId = pk.id(); }
        if (nearestFree(v, j.pLat, j.pLng) == null) throw new Fail("No providers are available near you");
        jobs.put(nextJob++, j);
        return j;
    }

    Map<String, Object> requestCars(Map<String, String> p) {
        User u = user(p);
        if (active(u) != null) throw new Fail("You already have a job in progress");
        Job j = newJob(u, p);
        return ok("Your request was sent", "request_id", String.valueOf(j.id), "job_id", String.valueOf(j.id));
    }

    private LocalDateTime when(Map<String, String> p) {
        try {
            LocalDateTime t = LocalDateTime.parse(s(p, "schedule_date") + "T" + s(p, "schedule_time"));
            if (t.isBefore(LocalDateTime.now())) throw new Fail("Choose a time in the future");
            return t;
        } catch (java.time.format.DateTimeParseException e) { throw new Fail("Choose a valid date and time"); }
    }

    Map<String, Object> scheduleRide(Map<String, String> p) {
        User u = user(p);
        LocalDateTime t = when(p);
        Job j = newJob(u, p);
        j.status = "Pending"; j.scheduled = true;
        j.scheduleDate = t.toLocalDate().toString(); j.scheduleTime = t.toLocalTime().toString();
        return ok("Your job is scheduled", "job_id", String.valueOf(j.id), "schedule_display_date", DISPLAY.format(t));
    }

    Map<String, Object> updateSchedule(Map<String, String> p) {
        Job j = own(user(p), p, "schedule_id", "job_id", "id");
        if (!j.status.equals("Pending")) throw new Fail("Only a pending schedule can be changed");
        LocalDateTime t = when(p);
        j.scheduleDate = t.toLocalDate().toString(); j.scheduleTime = t.toLocalTime().toString();
        return ok("Schedule updated");
    }

    private void close(Job j, String status) {
        j.status = status;
        if (j.provider != null && j.provider.job == j) j.provider.job = null;
    }

    Map<String, Object> cancelScheduleJob(Map<String, String> p) {
        Job j = own(user(p), p, "id", "job_id", "schedule_id");
        if (!j.scheduled || !(j.status.equals("Pending") || j.status.equals("Scheduled"))) throw new Fail("This schedule can't be cancelled now");
        j.cancelReason = s(p, "reason");
        close(j, "Cancelled");
        return ok("Your scheduled job is cancelled");
    }

    Map<String, Object> cancelRequest(Map<String, String> p) {
        User u = user(p);
        Job j = s(p, "request_id", "job_id").isEmpty() ? active(u) : own(u, p, "request_id", "job_id");
        if (j == null || !j.status.equals("Searching")) throw new Fail("There is no request to cancel");
        close(j, "Request cancelled");
        return ok("Your request is cancelled");
    }

    Map<String, Object> cancelReasons(Map<String, String> p) {
        user(p);
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < Data.REASONS.size(); k++) list.add(map("id", k + 1, "reason", Data.REASONS.get(k), "cancelled_by", "Rider", "status", "Active"));
        return ok("Cancel reasons", "cancel_reasons", list);
    }

    Map<String, Object> cancelJob(Map<String, String> p) {
        Job j = own(user(p), p, "job_id", "order_id");
        if (!Set.of("Pending", "Scheduled", "Begin job").contains(j.status)) throw new Fail("This job can't be cancelled now");
        int reason = i(p, "reason_id");
        if (reason < 1 || reason > Data.REASONS.size()) throw new Fail("Select a reason");
        j.cancelReason = Data.REASONS.get(reason - 1) + (s(p, "cancel_comments").isEmpty() ? "" : ": " + s(p, "cancel_comments"));
        close(j, "Cancelled");
        return ok("Your job is cancelled");
    }

    Map<String, Object> jobMap(Job j) {
        User u = j.rider; Data.Provider pr = j.provider;
        String date = j.scheduleDate.isEmpty() ? "" : DISPLAY.format(LocalDateTime.parse(j.scheduleDate + "T" + j.scheduleTime));
        double route = Data.km(j.pLat, j.pLng, j.dLat, j.dLng);
        return map("id", j.id, "job_id", j.id, "request_id", j.id, "trip_id", j.id, "status", j.status, "job_status", j.status,
                "business_id", BUSINESS, "booking_type", j.scheduled ? "Schedule Booking" : "Manual Booking",
                "pickup", j.pickup, "drop", j.drop, "pickup_lat", ll(j.pLat), "pickup_lng", ll(j.pLng), "drop_lat", ll(j.dLat), "drop_lng", ll(j.dLng),
                "vehicle_name", j.type.name(), "vehicle_type", j.type.name(), "car_type", j.type.name(), "vehicle_number", pr == null ? "" : pr.number,
                "name", pr == null ? "" : pr.name(), "image", "", "driver_image", "", "mobile_number", pr == null ? "" : pr.phone,
                "provider_id", pr == null ? "" : pr.id, "rating", pr == null ? 0 : (int) Math.round(pr.rating),
                "total_km", fmt(j.km), "total_time", String.valueOf(j.minutes), "total_fare", money(u, UPCOMING.contains(j.status) ? estimate(j.type, j.peak, route, Data.minutes(route)) : j.total()),
                "driver_earnings", money(u, j.subtotal), "currency_symbol", cur(u).symbol(), "payment_mode", j.payMode,
                "payment_status", j.paid ? "Completed" : "Pending", "wallet_selected", j.wallet, "promo_id", j.promoId, "promo_added", j.promoId > 0, "peak_id", j.peakId,
                "otp", j.otp, "is_required_otp", "1", "is_current_job", LIVE.contains(j.status), "cancel_reason", j.cancelReason, "price_type", "Distance",
                "schedule_date", j.scheduleDate, "schedule_time", j.scheduleTime, "schedule_display_date", date,
                "waiting_time", "0", "waiting_charge", money(u, j.type.waitCharge()), "invoice", invoice(j),
                "job_rating", map("provider_rating", String.valueOf(j.rating), "provider_comments", j.comment),
                "job_image", map("before_images", List.of(), "after_images", List.of()), "map_image", "", "mapImage", "", "dark_map_image", "",
                "is_pool", false, "seats", 1, "job_at_user", false, "paypal_mode", "0", "paypal_app_id", "", "provider_paypal_id", "");
    }

    private double walletPart(Job j) { return j.paid ? j.walletOff : j.wallet ? Math.min(j.rider.wallet, j.total()) : 0; }

    List<Object> invoice(Job j) {
        List<Object> rows = new ArrayList<>();
        if (!PAST.contains(j.status) || j.status.equals("Cancelled")) return rows;
        User u = j.rider; String sym = cur(u).symbol() + " ";
        rows.add(row("Base fare", sym + money(u, j.base), "", "", ""));
        rows.add(row("Distance fare", sym + money(u, j.distFare), "", "", fmt(j.km) + " km x " + sym + money(u, j.type.perKm())));
        rows.add(row("Time fare", sym + money(u, j.timeFare), "", "", j.minutes + " min x " + sym + money(u, j.type.perMin())));
        double raw = j.base + j.distFare + j.timeFare, fare = j.subtotal / j.peak;
        if (fare > raw) rows.add(row("Minimum fare", sym + money(u, fare), "", "", "The minimum fare is " + sym + money(u, j.type.minFare())));
        if (j.peak > 1) rows.add(row("Peak fare", sym + money(u, j.subtotal - fare), "", "", j.peak + "x"));
        if (j.promoOff > 0) rows.add(row("Promo Amount", "-" + sym + money(u, j.promoOff), "", "green", ""));
        rows.add(row("Total fare", sym + money(u, j.total()), "1", "black", ""));
        double w = walletPart(j);
        if (w > 0) rows.add(row("Wallet Amount", "-" + sym + money(u, w), "", "green", ""));
        rows.add(row("Payable Amount", sym + money(u, j.total() - w), "1", "black", ""));
        return rows;
    }

    private static Map<String, Object> row(String k, String v, String bar, String colour, String comment) {
        return map("key", k, "value", v, "bar", bar, "colour", colour, "comment", comment, "param", "");
    }

    Map<String, Object> jobModel(Job j, String msg) {
        Data.Provider pr = j.provider;
        Set<Integer> codes = new LinkedHashSet<>(j.rider.promos);
        if (j.promoId > 0) codes.add(j.promoId);
        double[] to = j.status.equals("Scheduled") ? new double[]{j.pLat, j.pLng} : new double[]{j.dLat, j.dLng};
        return ok(msg, "is_pool", false, "arrivar_time", pr == null ? 0 : Data.minutes(Data.km(pr.lat, pr.lng, to[0], to[1])),
                "provider_id", pr == null ? 0 : Integer.parseInt(pr.id), "provider_name", pr == null ? "" : pr.name(), "provider_image", "",
                "provider_rating", pr == null ? 0 : pr.rating, "provider_address", "", "mobile_number", pr == null ? "" : pr.phone,
                "users", jobMap(j), "promo_details", promos(j.rider, codes),
                "provider_latitude", pr == null ? "" : ll(pr.lat), "provider_longitude", pr == null ? "" : ll(pr.lng));
    }

    Map<String, Object> jobDetails(Map<String, String> p) { return jobModel(own(user(p), p, "job_id", "trip_id"), "Job details"); }

    Map<String, Object> getInvoice(Map<String, String> p) {
        Job j = own(user(p), p, "job_id", "trip_id");
        if (!PAST.contains(j.status) || j.status.equals("Cancelled")) throw new Fail("The invoice is ready when the job ends");
        if (!j.paid && !s(p, "is_wallet").isEmpty()) j.wallet = yes(s(p, "is_wallet"));
        if (!j.paid && !s(p, "payment_mode").isEmpty()) j.payMode = s(p, "payment_mode");
        return jobModel(j, "Invoice");
    }

    Map<String, Object> afterPayment(Map<String, String> p) {
        Job j = own(user(p), p, "job_id", "trip_id");
        if (!j.status.equals("Payment")) throw new Fail(j.paid ? "This job is already paid" : "The job has not ended yet");
        if (!s(p, "payment_type", "payment_mode").isEmpty()) j.payMode = s(p, "payment_type", "payment_mode");
        double w = walletPart(j), payable = j.total() - w;
        String payKey = s(p, "pay_key");
        if (payable > 0.004 && !j.payMode.equals("cash")) {
            if (payKey.isEmpty() && j.payMode.equals("stripe"))
                return map("status_code", "2", "status_message", "Confirm the payment", "two_step_id", key("pi_") + "_secret_" + key(""));
            if (settled.remove(payKey) == null) throw new Fail("The payment was not completed");
        }
        User u = j.rider;
        u.wallet -= w; j.walletOff = w; j.paid = true;
        j.status = j.rating > 0 ? "Completed" : "Rating";
        if (u.referredBy > 0 && users.containsKey(u.referredBy) && jobs.values().stream().filter(x -> x.rider == u && x.paid).count() == 1)
            users.get(u.referredBy).wallet += referralBonus;
        push(j, "job_payment", "Payment completed successfully", map("job_id", String.valueOf(j.id), "business_id", BUSINESS,
                "provider_name", j.provider.name(), "provider_thumb_image", ""));
        return ok("Payment completed successfully", "two_step_id", "");
    }

    Map<String, Object> rate(Map<String, String> p) {
        Job j = own(user(p), p, "job_id", "trip_id");
        if (!j.status.equals("Payment") && !j.status.equals("Rating")) throw new Fail("This job can't be rated now");
        int r = i(p, "rating");
        if (r < 1 || r > 5) throw new Fail("Please give a rating");
        j.rating = r; j.comment = s(p, "rating_comments");
        if (j.status.equals("Rating")) j.status = "Completed";
        return ok("Thanks for your rating");
    }

    Map<String, Object> jobList(Map<String, String> p, Set<String> statuses) {
        User u = user(p);
        List<Job> list = jobs.values().stream().filter(j -> j.rider == u && statuses.contains(j.status))
                .sorted(Comparator.comparingInt((Job j) -> j.id).reversed()).toList();
        int page = s(p, "page").isEmpty() ? 1 : Math.max(1, i(p, "page")), pages = (list.size() + 9) / 10;
        if (list.isEmpty()) return fail("No jobs found", "current_page", page, "total_pages", 0, "data", List.of());
        if (page > pages) return fail("No more jobs", "current_page", page, "total_pages", pages, "data", List.of());
        List<Object> data = new ArrayList<>();
        list.subList((page - 1) * 10, Math.min(list.size(), page * 10)).forEach(j -> data.add(jobMap(j)));
        return ok("Jobs", "current_page", page, "total_pages", pages, "data", data);
    }

    Map<String, Object> sendMessage(Map<String, String> p) {
        Job j = own(user(p), p, "job_id");
        if (!LIVE.contains(j.status)) throw new Fail("Chat is closed for this job");
        if (s(p, "message").isEmpty()) throw new Fail("Type a message");
        j.chat.add("rider: " + s(p, "message"));
        return ok("Message sent");
    }

    Map<String, Object> callerDetail(Map<String, String> p) {
        user(p);
        String id = s(p, "user_id");
        for (Data.Provider pr : providers)
            if (pr.id.equals(id)) return ok("Caller details", "user_id", pr.id, "first_name", pr.first, "last_name", pr.last, "email_id", "",
                    "mobile_number", pr.phone, "country_code", "US", "profile_image", "", "password", false);
        User u = id.matches("\\d+") ? users.get(Integer.parseInt(id)) : null;
        if (u == null) throw new Fail("User not found");
        return profile(u, "Caller details");
    }

    // ---- safety, referral, location

    Map<String, Object> sos(Map<String, String> p) {
        User u = user(p);
        String action = s(p, "action"), msg;
        switch (action) {
            case "view" -> msg = "Emergency contacts";
            case "update" -> {
                String mobile = digits(s(p, "mobile_number"));
                if (mobile.length() < 6) throw new Fail("Enter a valid mobile number");
                if (u.contacts.stream().anyMatch(c -> c[2].equals(mobile))) throw new Fail("This contact is already added");
                if (u.contacts.size() >= 5) throw new Fail("You can add up to 5 contacts");
                u.contacts.add(new String[]{String.valueOf(++u.contactSeq), s(p, "name"), mobile, s(p, "country_code")});
                msg = "Contact added";
            }
            case "delete" -> {
                if (!u.contacts.removeIf(c -> c[0].equals(s(p, "id")))) throw new Fail("Contact not found");
                msg = "Contact removed";
            }
            default -> throw new Fail("Unknown action");
        }
        List<Object> list = new ArrayList<>();
        u.contacts.forEach(c -> list.add(map("id", c[0], "name", c[1], "mobile_number", c[2])));
        return ok(msg, "contact_count", list.size(), "contact_details", list);
    }

    Map<String, Object> sosAlert(Map<String, String> p) {
        User u = user(p);
        u.alerts.add(new double[]{d(p, "latitude"), d(p, "longitude"), System.currentTimeMillis()});
        if (u.contacts.isEmpty()) return map("status_code", "2", "status_message", "The alert was sent to the admin");
        return ok("The alert was sent to " + u.contacts.size() + " emergency contacts");
    }

    Map<String, Object> referrals(Map<String, String> p) {
        User u = user(p);
        List<Object> pending = new ArrayList<>(), done = new ArrayList<>();
        double earned = 0;
        for (User f : users.values()) {
            if (f.referredBy != u.id) continue;
            boolean paid = jobs.values().stream().anyMatch(j -> j.rider == f && j.paid);
            long days = Math.max(0, 30 - Duration.ofMillis(System.currentTimeMillis() - f.created).toDays());
            String status = paid ? "Completed" : days == 0 ? "Expired" : "Pending";
            if (paid) earned += referralBonus;
            (status.equals("Pending") ? pending : done).add(map("id", f.id, "name", (f.first + " " + f.last).trim(), "profile_image", f.image,
                    "earnable_amount", cur(u).symbol() + money(u, referralBonus), "remaining_days", days, "remaining_trips", paid ? 0 : 1,
                    "status", status, "orginal_status", status));
        }
        return ok("Referral details", "referral_code", u.referralCode,
                "referral_amount", cur(u).symbol() + money(u, referralBonus), "total_earning", cur(u).symbol() + money(u, earned),
                "pending_referrals", pending, "completed_referrals", done);
    }

    Map<String, Object> location(Map<String, String> p) {
        User u = user(p);
        double lat = d(p, "latitude"), lng = d(p, "longitude");
        if (!s(p, "home").isEmpty()) { u.home = s(p, "home"); u.homeLat = lat; u.homeLng = lng; }
        else if (!s(p, "work").isEmpty()) { u.work = s(p, "work"); u.workLat = lat; u.workLng = lng; }
        else { u.lat = lat; u.lng = lng; }
        return ok("Location updated");
    }

    Map<String, Object> timezone(Map<String, String> p) {
        User u = user(p);
        try { u.timezone = ZoneId.of(s(p, "timezone")).getId(); } catch (DateTimeException e) { throw new Fail("Unknown time zone"); }
        return ok("Time zone updated");
    }

    // ---- the provider side (operator)

    private void push(Job j, String kind, String title, Map<String, Object> body) {
        Map<String, Object> custom = map("id", "push_" + (++seq), "type", kind, "title", title, kind, body);
        if (kind.equals("begin_job")) custom.put("begin_trip", body);
        String json = gson.toJson(map("custom", custom)), uid = String.valueOf(j.rider.id);
        BackendStandIn.PushSink sink = pushSink;
        if (sink != null) outbox.add(() -> sink.push(uid, json));
    }

    private void db(String path, Object value) {
        BackendStandIn.DbSink sink = dbSink;
        if (sink != null) outbox.add(() -> sink.put(path, value));
    }

    private Map<String, Object> state(Job j) { return ok(j.status, "job", jobMap(j)); }

    private Job live(int id, String status) {
        Job j = job(id);
        if (!j.status.equals(status)) throw new Fail("The job is " + j.status);
        return j;
    }

    Map<String, Object> accept(int id, String providerId) {
        Job j = job(id);
        if (!j.status.equals("Searching") && !j.status.equals("Pending")) throw new Fail("The job is " + j.status);
        Data.Provider pr = providerId == null || providerId.isEmpty() ? nearestFree(j.type, j.pLat, j.pLng)
                : providers.stream().filter(x -> x.id.equals(providerId)).findFirst().orElseThrow(() -> new Fail("Unknown provider"));
        if (pr == null || pr.job != null) throw new Fail("No free provider");
        if (pr.type != j.type.id()) throw new Fail("The provider drives another vehicle type");
        double[] at = pr.near(j.pLat, j.pLng);
        pr.lat = at[0]; pr.lng = at[1]; pr.job = j; j.provider = pr; j.status = "Scheduled";
        push(j, "accept_request", pr.name() + " accepted your request", map("job_id", String.valueOf(j.id), "request_id", String.valueOf(j.id),
                "business_id", BUSINESS, "provider_id", pr.id, "provider_name", pr.name(), "vehicle_name", j.type.name(), "vehicle_number", pr.number));
        return state(j);
    }

    Map<String, Object> decline(int id) {
        Job j = live(id, "Searching");
        close(j, "Request expired");
        Map<String, Object> body = map("title", "No providers are available right now", "business_id", BUSINESS, "request_id", String.valueOf(j.id));
        push(j, "no_drivers_found", "No providers are available right now", body);
        return state(j);
    }

    Map<String, Object> arrive(int id) {
        Job j = live(id, "Scheduled");
        j.provider.lat = j.pLat; j.provider.lng = j.pLng; j.status = "Begin job";
        push(j, "arrive_now", "Your provider has arrived", map("job_id", String.valueOf(j.id), "business_id", BUSINESS));
        return state(j);
    }

    Map<String, Object> begin(int id, String otp) {
        Job j = live(id, "Begin job");
        if (otp != null && !otp.isEmpty() && !otp.equals(j.otp)) throw new Fail("The OTP does not match");
        j.begunAt = System.currentTimeMillis(); j.status = "End job";
        push(j, "begin_job", "Your job has begun", map("job_id", String.valueOf(j.id), "business_id", BUSINESS));
        return state(j);
    }

    Map<String, Object> end(int id, Double lat, Double lng, Integer minutes) {
        Job j = live(id, "End job");
        User u = j.rider;
        double eLat = lat == null ? j.dLat : lat, eLng = lng == null ? j.dLng : lng;
        j.km = Data.km(j.pLat, j.pLng, eLat, eLng);
        j.minutes = minutes != null ? minutes : (int) Math.max(1, Math.ceil((System.currentTimeMillis() - j.begunAt) / 60000.0));
        j.base = j.type.base(); j.distFare = j.type.perKm() * j.km; j.timeFare = j.type.perMin() * j.minutes;
        j.subtotal = estimate(j.type, j.peak, j.km, j.minutes);
        if (j.promoId > 0 && u.promos.remove(Integer.valueOf(j.promoId))) {
            Data.PromoDef d = Data.PROMOS.get(j.promoId - 1);
            j.promoOff = Math.min(j.subtotal, d.type().equals("amount") ? d.value() : j.subtotal * d.value() / 100);
            u.usedPromos.add(j.promoId);
        } else j.promoId = 0;
        j.provider.lat = eLat; j.provider.lng = eLng;
        close(j, "Payment");
        push(j, "end_job", "Your job has ended", map("job_id", String.valueOf(j.id), "business_id", BUSINESS));
        return state(j);
    }

    Map<String, Object> cancelByProvider(int id) {
        Job j = job(id);
        if (!j.status.equals("Scheduled") && !j.status.equals("Begin job")) throw new Fail("The job is " + j.status);
        j.cancelReason = "Cancelled by the provider";
        close(j, "Cancelled");
        push(j, "cancel_Job", "Your job was cancelled by the provider", map("job_id", String.valueOf(j.id), "business_id", BUSINESS));
        return state(j);
    }

    private Job withProvider(int id) {
        Job j = job(id);
        if (j.provider == null || !LIVE.contains(j.status)) throw new Fail("The job is " + j.status);
        return j;
    }

    Map<String, Object> move(int id, double lat, double lng) {
        Job j = withProvider(id);
        j.provider.lat = lat; j.provider.lng = lng;
        db("live_tracking/" + j.id, map("lat", lat, "lng", lng, "provider_id", j.provider.id));
        return state(j);
    }

    Map<String, Object> chat(int id, String message) {
        Job j = withProvider(id);
        if (message == null || message.isBlank()) throw new Fail("Type a message");
        Data.Provider pr = j.provider;
        j.chat.add("driver: " + message);
        db("driver_rider_trip_chats/" + j.id + "/user_to_driver/m" + (++seq), map("message", message, "type", "driver"));
        push(j, "chat_notification", pr.name(), map("message_data", message, "user_name", pr.name(), "job_id", String.valueOf(j.id),
                "sender_id", pr.id, "user_image", "", "rating", String.valueOf(pr.rating), "type_of_conversation", "user_to_driver"));
        return state(j);
    }

    Map<String, Object> call(int id) {
        Job j = withProvider(id);
        push(j, "user_calling", j.provider.first + " Calling", map("title", j.provider.first + " Calling", "job_id", String.valueOf(j.id),
                "provider_id", j.provider.id));
        return state(j);
    }

    /** Sets a vehicle type's peak multiplier (1 ends its peak pricing); a new peak gets a new id. */
    Map<String, Object> peak(int vehicleId, double times) {
        Data.Vehicle v = Data.VEHICLES.stream().filter(x -> x.id() == vehicleId).findFirst().orElseThrow(() -> new Fail("Unknown vehicle type"));
        if (times == 1) peaks.remove(v.id()); else peaks.put(v.id(), new Peak(++seq, times));
        return ok("Peak pricing set", "vehicle_id", v.id(), "peak_price", times);
    }

    Map<String, Object> markPaid(String key, String card) {
        if (key == null || key.isEmpty()) throw new Fail("Missing key");
        settled.put(key, card == null ? "" : card);
        return ok("Settled", "key", key);
    }

    // ---- routing of the app's paths

    Map<String, Object> api(String name, Map<String, String> p, byte[] file) {
        return switch (name) {
            case "content" -> content(p);
            case "check_version" -> checkVersion(p);
            case "currency_list" -> currencyList();
            case "numbervalidation" -> numberValidation(p);
            case "otp_verification" -> otpVerification(p);
            case "register" -> register(p);
            case "login" -> login(p);
            case "forgotpassword" -> forgotPassword(p);
            case "socialsignup" -> socialSignup(p);
            case "apple_callback" -> appleCallback(p);
            case "update_device" -> updateDevice(p);
            case "logout" -> logout(p);
            case "delete_account" -> deleteAccount(p);
            case "otp_verify_account" -> verifyDelete(p);
            case "delete_resend_otp" -> deleteResendOtp(p);
            case "get_user_profile" -> profile(user(p), "Profile");
            case "update_user_profile" -> updateProfile(p);
            case "update_password" -> updatePassword(p);
            case "update_user_currency" -> updateCurrency(p);
            case "language" -> language(p);
            case "upload_profile_image" -> upload(p, file);
            case "common_data" -> commonData(p);
            case "get_payment_list" -> paymentList(p);
            case "promo_details" -> promoDetails(p);
            case "add_promo_code" -> addPromo(p);
            case "check_user_promo" -> checkPromo(p);
            case "currency_conversion" -> currencyConversion(p);
            case "add_wallet" -> addWallet(p);
            case "add_card_details" -> addCard(p);
            case "web_payment" -> webPayment(p);
            case "web_payment_pay" -> webPaymentPay(p);
            case "get_nearest_vehicles" -> nearestVehicles(p);
            case "search_cars" -> searchCars(p);
            case "request_cars" -> requestCars(p);
            case "cancel_job_request" -> cancelRequest(p);
            case "get_job_details" -> jobDetails(p);
            case "cancel_reasons" -> cancelReasons(p);
            case "cancel_job" -> cancelJob(p);
            case "send_message" -> sendMessage(p);
            case "get_caller_detail" -> callerDetail(p);
            case "get_invoice" -> getInvoice(p);
            case "after_payment" -> afterPayment(p);
            case "job_rating" -> rate(p);
            case "save_schedule_ride" -> scheduleRide(p);
            case "get_past_jobs" -> jobList(p, PAST);
            case "get_upcoming_jobs" -> jobList(p, UPCOMING);
            case "update_schedule" -> updateSchedule(p);
            case "cancel_schedule_job" -> cancelScheduleJob(p);
            case "sos" -> sos(p);
            case "sosalert" -> sosAlert(p);
            case "get_referral_details" -> referrals(p);
            case "update_location", "update_user_location", "save_user_location" -> location(p);
            case "update_timezone" -> timezone(p);
            default -> null;
        };
    }
}
