package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.trips.YourTrips;
import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Job 7: home, pickup and destination, vehicles with fares, request and schedule a ride. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The rider's device is at Union Square, with location allowed. */
    static void deviceAtUnionSquare() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(37.7880);
        l.setLongitude(-122.4075);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    /** Home as the start opens it for a signed-in rider, once the pickup is filled from the device's location. */
    static GoferMainActivity home(String mobile) throws Exception {
        AppRun.signedInRider(mobile);
        deviceAtUnionSquare();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GoferMainActivity.class).putExtra(CommonKeys.INSTANCE.getCALL_IN_COMPELTE_JOB(), true);
        GoferMainActivity home = Robolectric.buildActivity(GoferMainActivity.class, intent).setup().get();
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().length() > 0, 8000));
        return home;
    }

    /** Where to? gives the destination as the place search hands it back, and the vehicles are listed. */
    static void destination(GoferMainActivity home, String address, double lat, double lng) {
        AppRun.click(home.whereto);
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng));
        assertTrue(AppRun.waitFor(() -> home.listView.getChildCount() > 0, 8000));
    }

    static GoogleMap map(GoferMainActivity home) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppRun.waitFor(() -> map[0] != null, 2000);
        return map[0];
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message)).getText().toString();
    }

    @Test
    public void pickupAndDestinationGiveVehiclesWithFaresAndTheRequestWaits() throws Exception {
        JSONObject rider = AppRun.signedInRider("4157000001");
        deviceAtUnionSquare();
        GoferMainActivity home = (GoferMainActivity) AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().toString().startsWith("Union Square"), 8000));
        assertEquals(2, map(home).getMarkers().size());

        AppRun.click(home.whereto);
        Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, searchIntent).setup().get();
        EditText text = search.findViewById(R.id.edt_search);
        assertTrue(AppRun.waitFor(() -> text.length() > 0, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.setText("Ferry");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppRun.waitFor(() -> search.mRecyclerView.getChildCount() > 0, 5000));
        AppRun.click(search.mRecyclerView.getChildAt(0));
        assertTrue(AppRun.waitFor(search::isFinishing, 5000));
        shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(AppRun.waitFor(() -> home.listView.getChildCount() == 3, 8000));

        List<String> seen = AppRun.visibleTexts(home);
        assertTrue(seen.contains("Ferry Building, 1 Ferry Building, San Francisco 94111, United States"));
        JSONObject cars = AppRun.get("search_cars", "token", rider.getString("token"), "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                "drop_latitude", "37.7955", "drop_longitude", "-122.3937");
        for (int i = 0; i < 3; i++) {
            JSONObject car = cars.getJSONArray("vehicle_list").getJSONObject(i);
            assertTrue(seen.contains(car.getString("vehicle_name")));
            assertTrue(seen.contains("$" + car.getString("fare_estimation") + "  " + car.getString("min_time") + " min"));
        }
        assertTrue(AppRun.waitFor(() -> map(home).getPolylines().size() == 1, 5000));

        AppRun.click(home.requestuber);
        Activity waiting = AppRun.follow(home, 4000);
        assertEquals(GoferSendingRequestActivity.class, waiting.getClass());
        assertTrue(AppRun.visibleTexts(waiting).contains("Micro"));
        Map<String, Object> job = (Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job");
        assertEquals("Searching", job.get("status"));
        assertEquals("Micro", job.get("vehicle_name"));
        assertEquals("Ferry Building, 1 Ferry Building, San Francisco 94111, United States", job.get("drop"));
    }
}
