// Stand-in for the app's backend, which can't be had: the tables it keeps (strings, currencies, vehicle types, providers, promos, places) and geo helpers.
package stubs.backend;

import java.util.*;

final class Data {
    private Data() {}

    record Currency(String code, String symbol, double rate) {}
    record Vehicle(int id, String name, int capacity, double base, double perKm, double perMin, double minFare, double waitCharge) {}
    record PromoDef(int id, String code, String type, double value, String expires, String description) {}
    record Place(String id, String name, String street, String locality, String postal, double lat, double lng) {
        String address() { return name + ", " + street + ", " + locality + " " + postal + ", United States"; }
    }

    static final class Provider {
        final String id, first, last, phone, number; final double rating; final int type, index;
        double lat, lng; Store.Job job;
        Provider(int index, String id, String first, String last, String phone, double rating, int type, String number) {
            this.index = index; this.id = id; this.first = first; this.last = last; this.phone = phone;
            this.rating = rating; this.type = type; this.number = number;
        }
        String name() { return first + " " + last; }
        /** Position near a point: each provider keeps its own bearing and distance from it. */
        double[] near(double lat, double lng) {
            double km = 0.4 + 0.35 * index, a = Math.toRadians(index * 61.0);
            return new double[]{lat + km * Math.cos(a) / 111.32, lng + km * Math.sin(a) / (111.32 * Math.cos(Math.toRadians(lat)))};
        }
    }

    static final List<Currency> CURRENCIES = List.of(new Currency("USD", "$", 1), new Currency("EUR", "€", 0.92),
            new Currency("GBP", "£", 0.79), new Currency("INR", "₹", 83.2), new Currency("AED", "AED", 3.67));
    static final List<Vehicle> VEHICLES = List.of(new Vehicle(1, "Micro", 4, 2.0, 1.1, 0.20, 5, 0.3),
            new Vehicle(2, "Sedan", 4, 3.0, 1.5, 0.25, 7, 0.4), new Vehicle(3, "SUV", 6, 4.5, 2.0, 0.35, 10, 0.5));
    static List<Provider> providers() {
        return new ArrayList<>(List.of(new Provider(0, "201", "Arun", "Kumar", "5550100201", 4.8, 1, "KA 01 AB 1201"),
                new Provider(1, "202", "Maria", "Lopez", "5550100202", 4.6, 1, "KA 01 AB 1202"),
                new Provider(2, "203", "John", "Miller", "5550100203", 4.9, 2, "KA 02 CD 2203"),
                new Provider(3, "204", "Fatima", "Khan", "5550100204", 4.5, 2, "KA 02 CD 2204"),
                new Provider(4, "205", "Wei", "Chen", "5550100205", 4.7, 3, "KA 03 EF 3205"),
                new Provider(5, "206", "Omar", "Haddad", "5550100206", 4.4, 3, "KA 03 EF 3206")));
    }
    static final List<PromoDef> PROMOS = List.of(new PromoDef(1, "WELCOME5", "amount", 5, "2099-12-31", "5 off your next job"),
            new PromoDef(2, "SAVE20", "percentage", 20, "2099-12-31", "20% off your next job"),
            new PromoDef(3, "OLDCODE", "amount", 3, "2020-01-01", "Expired offer"));
    static final List<String> REASONS = List.of("Provider is taking too long", "Changed my mind", "Booked by mistake", "Found another option");
    static final List<Place> PLACES = List.of(new Place("pl_1", "Union Square", "333 Post St", "San Francisco", "94108", 37.7880, -122.4075),
            new Place("pl_2", "Ferry Building", "1 Ferry Building", "San Francisco", "94111", 37.7955, -122.3937),
            new Place("pl_3", "Golden Gate Park", "501 Stanyan St", "San Francisco", "94117", 37.7694, -122.4862),
            new Place("pl_4", "Oracle Park", "24 Willie Mays Plaza", "San Francisco", "94107", 37.7786, -122.3893),
            new Place("pl_5", "Mission Dolores Park", "Dolores St & 19th St", "San Francisco", "94114", 37.7596, -122.4269),
            new Place("pl_6", "San Francisco International Airport", "780 S Airport Blvd", "San Francisco", "94128", 37.6213, -122.3790),
            new Place("pl_7", "Palo Alto Station", "95 University Ave", "Palo Alto", "94301", 37.4434, -122.1650),
            new Place("pl_8", "Berkeley Campus", "110 Sproul Hall", "Berkeley", "94720", 37.8719, -122.2585));

    static final Map<String, String[]> LANGUAGES = new LinkedHashMap<>(Map.of("en", new String[]{"English", "0"}));
    static { LANGUAGES.put("ar", new String[]{"Arabic", "1"}); }
    static final Set<String> RIDE_KEYS = Set.of("begin_trip", "end_trip", "driverarrrive", "yourtripbegin", "yourtripcancelledbydriver",
            "rate_your_ride", "schedule_trip", "seat_count", "en_route", "to_arrive", "to_reach", "driver", "destination_location");
    static final Set<String> TIME_KEYS = Set.of("at", "day_left", "days_left", "sec");
    static final Map<String, Map<String, String>> STRINGS = new HashMap<>();
    static {
        STRINGS.put("en", table("""
            Add_payment_type=Add payment type
            YourJobs=Your Jobs
            account_deletion=Your account has been deleted
            add_credit_debit=Add credit/debit card
            add_home=Add home
            add_tip=Add tip
            add_tip_amt=Enter tip amount
            at=at
            begin_trip=Begin job
            calling=Calling
            cancel_order=Cancel order
            cancel_your_job=Cancel your job
            cancelled_status=Cancelled
            card=Card
            change=Change
            change_credit_debit=Change credit/debit card
            choose=Choose
            choose_payment_type=Choose payment type
            completed_status=Completed
            confirm_password_field=Confirm password
            continue_send_alert=Continue to send the alert
            day_left=day left
            days_left=days left
            delete_num=Delete contact
            destination_location=Destination location
            didnt_receive_otp=Didn't receive the OTP?
            discardProfile=Discard changes?
            discardcontent=Your changes will be lost.
            driver=Provider
            driverarrrive=Your provider has arrived
            edit_profile=Edit profile
            email=Email
            emergency_contacts=Emergency contacts
            en_route=En route
            end_trip=End job
            enter_first_name=Enter your first name
            enter_valid_email_id=Enter a valid email id
            enter_wallet_amount=Enter wallet amount
            enterlast_name=Enter your last name
            error_internal_server=Internal server error
            error_msg_phone=Enter a valid mobile number
            error_msg_unknown=Something went wrong
            error_no_connection=No connection
            error_shutdown_connection=The connection was closed
            error_timeout=The connection timed out
            errormsg_profile=Unable to update the profile
            first_name=First name
            internal_server_error=Internal server error, please try again
            job=Job
            job_id=Job ID
            job_location=Job location
            jobs=Jobs
            last_name=Last name
            loading=Loading...
            location_collect_data=The app collects location data to find providers near you.
            location_ensure=Location is used to show your pickup point.
            location_smooth=Turn on location for a smooth experience.
            manual_booking=Manual booking
            missed_call=Missed call
            mobile=Mobile
            mobile_verify=Verify your mobile number
            my_profile=My profile
            network_failure=Network failure
            new_password=New password
            new_version_available=New version available
            no_contacts_selected=No contact selected
            no_internet_connection=No internet connection
            not_a_valid_data=Not a valid data
            number=No
            ok=OK
            old_password=Old password
            otp_again=Resend OTP
            otp_verification=OTP verification
            password_mismatch=Passwords do not match
            password_validation_msg=Password must have at least 6 characters
            past=Past
            payment_completed_successfully=Payment completed successfully
            payment_status=Payment
            pending_status=Pending
            please_enter_promo=Please enter a promo code
            please_give_rating=Please give a rating
            privacy_policy=Privacy Policy
            promo_code=Promo code
            rate_your_ride=Rate your job
            rating_status=Rating
            ref_expired=Expired
            referral_code_copied=Referral code copied
            referral_code_not_copied=Referral code not copied
            register=Register
            requested_service=Requested service
            schedule_booking=Schedule booking
            schedule_trip=Schedule a job
            scheduled_status=Scheduled
            seat_count=Seats
            sec=sec
            select_language=Select language
            select_reason=Select a reason
            selectcurrency=Select currency
            settings=Settings
            sigin_terms1=By continuing you agree to our
            sigin_terms3=and
            sign_apple=Sign in with Apple
            sign_in=Sign in
            skip=Skip
            sos=SOS
            start_zero=The number must not start with 0
            status=Status
            success_cancel=Cancelled successfully
            support=Support
            terms_conditions=Terms & Conditions
            to_arrive=to arrive
            to_reach=to reach
            turnoninternet=Turn on your internet
            up_comming=Upcoming
            update_description=Please update the app to continue
            update_our_app=A new version is available. Update now?
            valid_time=Choose a valid time
            visit_play_store=Visit Play Store
            wallet=Wallet
            yourtripbegin=Your job has begun
            yourtripcancelledbydriver=Your job was cancelled by the provider
            """));
        Map<String, String> ar = new HashMap<>(STRINGS.get("en"));
        ar.putAll(table("""
            ok=حسنا
            skip=تخطي
            sign_in=تسجيل الدخول
            register=تسجيل
            settings=الإعدادات
            wallet=المحفظة
            support=الدعم
            select_language=اختر اللغة
            selectcurrency=اختر العملة
            no_internet_connection=لا يوجد اتصال بالإنترنت
            past=السابقة
            up_comming=القادمة
            YourJobs=وظائفك
            cancelled_status=ملغاة
            completed_status=مكتملة
            """));
        STRINGS.put("ar", ar);
    }

    private static Map<String, String> table(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int i = line.indexOf('=');
            if (i > 0) m.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
        }
        return m;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Minutes to drive a distance at the stand-in's city speed of 30 km/h, at least 1. */
    static int minutes(double km) { return Math.max(1, (int) Math.ceil(km / 30.0 * 60)); }

    static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - pLat, sb); encode(lng - pLng, sb);
            pLat = lat; pLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
        sb.append((char) (v + 63));
    }

    // ---- Google Maps web services stand-in: geocode, directions, place autocomplete and details

    static Map<String, Object> google(String path, Map<String, String> p) {
        // Only these four Google paths exist here, and no key, language or region parameter is
        // ever read, so every answer is in English with fixed United States addresses and is never
        // REQUEST_DENIED, unlike Google.
        return switch (path) {
            case "geocode/json" -> geocode(p);
            case "directions/json" -> directions(p);
            case "place/autocomplete/json" -> autocomplete(p);
            case "place/details/json" -> details(p);
            default -> null;
        };
    }

    private static Map<String, Object> point(double lat, double lng) { return Store.map("lat", lat, "lng", lng); }

    private static Map<String, Object> result(Place pl, String formatted, double lat, double lng) {
        List<Object> parts = List.of(Store.map("long_name", pl.street(), "short_name", pl.street(), "types", List.of("route")),
                Store.map("long_name", pl.locality(), "short_name", pl.locality(), "types", List.of("locality", "political")),
                Store.map("long_name", "United States", "short_name", "US", "types", List.of("country", "political")),
                Store.map("long_name", pl.postal(), "short_name", pl.postal(), "types", List.of("postal_code")));
        return Store.map("formatted_address", formatted, "place_id", pl.id(), "name", pl.name(), "address_components", parts,
                "geometry", Store.map("location", point(lat, lng)), "types", List.of("establishment"));
    }

    private static Place nearest(double lat, double lng) {
        return PLACES.stream().min(Comparator.comparingDouble(x -> km(lat, lng, x.lat(), x.lng()))).orElseThrow();
    }

    private static List<Place> find(String text) {
        String q = text.toLowerCase(Locale.ROOT).replace("place_id:", "").trim();
        List<Place> out = new ArrayList<>();
        for (Place pl : PLACES)
            if (!q.isEmpty() && (pl.id().equals(q) || pl.address().toLowerCase(Locale.ROOT).contains(q))) out.add(pl);
        return out;
    }

    /** A point from "lat,lng", a place id or a place's text; null when none matches. */
    private static double[] resolve(String text) {
        String[] ll = text.split(",");
        try { if (ll.length == 2) return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())}; }
        catch (NumberFormatException ignored) { }
        List<Place> f = find(text);
        return f.isEmpty() ? null : new double[]{f.get(0).lat(), f.get(0).lng()};
    }

    private static Map<String, Object> geocode(Map<String, String> p) {
        String latlng = Store.s(p, "latlng"), address = Store.s(p, "address");
        List<Object> results = new ArrayList<>();
        // Reverse geocoding here gives exactly one result: the nearest of the eight fixed places,
        // carrying the queried point as its location, with "Near " prefixed beyond 300 m. Google
        // returns several results, from street address up to country.
        double[] at = latlng.isEmpty() ? null : resolve(latlng);
        if (at != null) {
            Place pl = nearest(at[0], at[1]);
            results.add(result(pl, km(at[0], at[1], pl.lat(), pl.lng()) < 0.3 ? pl.address() : "Near " + pl.address(), at[0], at[1]));
        } else for (Place pl : find(address)) results.add(result(pl, pl.address(), pl.lat(), pl.lng()));
        // With neither a latlng nor a matching address this answers ZERO_RESULTS, even when both
        // are empty. Google answers INVALID_REQUEST when the query is missing, and it matches any
        // real address rather than only substrings of eight place addresses.
        if (results.isEmpty()) return Store.map("status", "ZERO_RESULTS", "error_message", "No place matches", "results", results);
        return Store.map("status", "OK", "results", results);
    }

    private static Map<String, Object> autocomplete(Map<String, String> p) {
        // Predictions are every place whose id or address contains the input, with no cap, and
        // location only reorders them by distance. Google returns at most five predictions and
        // treats location as a bias, not a sort.
        List<Place> found = find(Store.s(p, "input"));
        double[] at = resolve(Store.s(p, "location"));
        if (at != null) found.sort(Comparator.comparingDouble(x -> km(at[0], at[1], x.lat(), x.lng())));
        List<Object> out = new ArrayList<>();
        for (Place pl : found)
            out.add(Store.map("description", pl.address(), "place_id", pl.id(), "types", List.of("establishment"),
                    "structured_formatting", Store.map("main_text", pl.name(), "secondary_text", pl.street() + ", " + pl.locality())));
        return Store.map("status", out.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", out);
    }

    private static Map<String, Object> details(Map<String, String> p) {
        // Accepts place_id or placeid and matches through find, so an address fragment such as
        // "ferry" also resolves. Google takes only an exact place ID.
        List<Place> f = find(Store.s(p, "place_id", "placeid"));
        if (f.isEmpty()) return Store.map("status", "NOT_FOUND", "result", Map.of());
        Place pl = f.get(0);
        return Store.map("status", "OK", "result", result(pl, pl.address(), pl.lat(), pl.lng()));
    }

    private static Map<String, Object> span(double km) {
        int s = (int) Math.round(km / 30.0 * 3600);
        // Distance text is always kilometres with one decimal, and duration text always says
        // "mins", as in "1 mins". Google writes "1 min" and picks units by region.
        return Store.map("distance", Store.map("text", String.format(Locale.US, "%.1f km", km), "value", (int) Math.round(km * 1000)),
                "duration", Store.map("text", minutes(km) + " mins", "value", s));
    }

    /** A straight-line route from origin to destination, cut into steps of about 500 m. */
    private static Map<String, Object> directions(Map<String, String> p) {
        double[] a = resolve(Store.s(p, "origin")), b = resolve(Store.s(p, "destination"));
        if (a == null || b == null) return Store.map("status", "NOT_FOUND", "routes", List.of());
        double total = km(a[0], a[1], b[0], b[1]);
        // Google follows roads and may offer alternatives. Here there is always one route with one
        // leg of 1 to 40 equal straight steps, and mode and waypoints are ignored; for example,
        // 3.2 km gives ceil(6.4) = 7 steps.
        int n = Math.max(1, Math.min(40, (int) Math.ceil(total / 0.5)));
        List<double[]> pts = new ArrayList<>();
        for (int k = 0; k <= n; k++) pts.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
        List<Object> steps = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            double[] x = pts.get(k), y = pts.get(k + 1);
            Map<String, Object> st = span(km(x[0], x[1], y[0], y[1]));
            st.putAll(Store.map("start_location", point(x[0], x[1]), "end_location", point(y[0], y[1]), "travel_mode", "DRIVING",
                    "html_instructions", "Head toward the destination", "polyline", Store.map("points", polyline(List.of(x, y)))));
            steps.add(st);
        }
        Map<String, Object> leg = span(total);
        leg.putAll(Store.map("start_address", nearest(a[0], a[1]).address(), "end_address", nearest(b[0], b[1]).address(),
                "start_location", point(a[0], a[1]), "end_location", point(b[0], b[1]), "steps", steps));
        Map<String, Object> route = Store.map("summary", "Direct", "legs", List.of(leg), "overview_polyline", Store.map("points", polyline(pts)),
                "bounds", Store.map("northeast", point(Math.max(a[0], b[0]), Math.max(a[1], b[1])), "southwest", point(Math.min(a[0], b[0]), Math.min(a[1], b[1]))));
        return Store.map("status", "OK", "routes", List.of(route));
    }
}
