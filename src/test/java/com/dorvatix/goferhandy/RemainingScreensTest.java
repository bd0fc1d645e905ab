/*
 * Covers screens not reached by the other flows and checks that data-binding layouts inflate.
 * Tests either drive home through the HomeTest and PaymentTest helpers or open a screen directly
 * with start, which aims the given intent at the class. Screens opened for a result are collected
 * with AppRun.startedForResult, and their result is delivered with AppRun.returnResult. Backend
 * settings a test changes, such as peak pricing, are reset in a finally block.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity;
import com.dorvatix.goferhandy.common.views.MaintenanceActivity;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.common.views.SupportActivityCommon;
import com.dorvatix.goferhandy.databinding.FragmentPriceLayoutDeliveryBinding;
import com.dorvatix.goferhandy.databinding.GoferUpdateFiltersBinding;
import com.dorvatix.goferhandy.databinding.SearchCarLayoutDeliveryBinding;
import com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** The remaining screens, reached from home or opened with the extras their code reads, and the data-binding layouts. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // setClass keeps the intent's extras while aiming it at the screen, which setup then takes
        // through its start.
        return Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
    }

    @Test
    public void changeLocationSendsThePickedPlaceWhichBecomesThePickupAndBookNowDropsTheSchedule() throws Exception {
        GoferMainActivity home = HomeTest.home("4163000021");
        // A ride scheduled three days out at 9:40 is set first, so the test can check that Book
        // now clears it.
        HomeTest.schedule(home, LocalDate.now().plusDays(3), 9, 40);
        HomeTest.destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        ShadowGeocoder.setIsPresent(false); // Robolectric's Geocoder never answers a name lookup: the app's web geocoding path
        AppRun.click(home.tvChangeLocation);
        Activity edit = AppRun.startedForResult(home);
        assertEquals(EditCurrentLocationActivity.class, edit.getClass());
        AppRun.click(edit.findViewById(R.id.tv_book_now));
        // Book now before a place is picked only shows the choose-location message.
        assertEquals(edit.getString(R.string.choose_location), AppRun.shownMessage());

        ((EditText) edit.findViewById(R.id.edt_search)).setText("Stanyan St");
        // Typing starts the search after a delay; moving the main looper's clock on by a second
        // lets it run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView results = edit.findViewById(R.id.location_placesearch);
        assertTrue(AppRun.waitFor(() -> results.getAdapter().getItemCount() == 1, 8000));
        // Exact measure specs give the list a full screen, so its single result row is created and
        // can be clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        AppRun.click(results.getChildAt(0));
        AppRun.click(edit.findViewById(R.id.tv_book_now));
        assertTrue(AppRun.waitFor(edit::isFinishing, 8000));
        // The backend stored the rider's new latitude, checked to within 0.001 of the picked
        // place.
        assertEquals(37.7694, AppRun.backend().riderLocation(Integer.parseInt(new SessionManager().getUserId()))[0], 1e-3);

        AppRun.returnResult(home, edit);
        // Once the result returns, the picked address becomes the pickup, the destination stays
        // and the schedule panel is gone.
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().toString().contains("501 Stanyan St"), 5000));
        assertFalse(home.layoutScheduleRide.isShown());
        assertTrue(home.edtDestAddress.getText().toString().startsWith("Ferry Building"));
        AppRun.click(home.requestuber);
        assertEquals(GoferSendingRequestActivity.class, AppRun.follow(home, 3000).getClass());
    }

    @Test
    public void maintenanceOpensSupportAndTryAgainRestartsTheApp() {
        Activity down = start(MaintenanceActivity.class, new Intent());
        AppRun.click(down.findViewById(R.id.tv_once_dev));
        // The developer-contact link starts the support screen.
        assertEquals(SupportActivityCommon.class.getName(), shadowOf(down).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(down.findViewById(R.id.rlt_try_again));
        Intent restart = shadowOf(down).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, clearing the task so the splash starts fresh.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(down.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPeakPricedTypeAsksFirstAndOnlyAnAcceptSendsTheRequestWithThePeakId() throws Exception {
        // A peak factor of 1.5 is set for this test; the finally sets it back to 1 so other tests
        // get plain fares.
        AppRun.backend().peak(1, 1.5);
        try {
            GoferMainActivity home = PaymentTest.homeWithFares("4163000024");
            // Asks the server for vehicles on the same route homeWithFares sets, using the first
            // for the expected fares and the peak id.
            JSONObject car = AppRun.get("search_cars", "token", new SessionManager().getAccessToken(), "pickup_latitude", "37.788", "pickup_longitude", "-122.4075",
                    "drop_latitude", "37.7955", "drop_longitude", "-122.3937").getJSONArray("vehicle_list").getJSONObject(0);
            // The latest job id before the request lets the test prove a decline creates no job.
            int before = AppRun.backend().latestJobId();
            AppRun.click(home.requestuber);
            Activity peak = AppRun.startedForResult(home);
            assertTrue(AppRun.visibleTexts(peak).containsAll(List.of("1.5x", "$" + car.getString("min_fare"), "$" + car.getString("per_min"), "$" + car.getString("per_km"))));
            AppRun.click(peak.findViewById(R.id.tv_decline));
            AppRun.returnResult(home, peak);
            // After a decline, following home returns home itself, so no request screen opened.
            assertEquals(home, AppRun.follow(home, 1000));
            assertEquals(before, AppRun.backend().latestJobId());

            AppRun.click(home.requestuber);
            peak = AppRun.startedForResult(home);
            AppRun.click(peak.findViewById(R.id.tv_accept));
            AppRun.returnResult(home, peak);
            assertEquals(GoferSendingRequestActivity.class, AppRun.follow(home, 3000).getClass());
            // The job the accepted request created on the backend must carry the vehicle's peak
            // id.
            Map<String, Object> job = (Map<String, Object>) AppRun.backend().job(AppRun.backend().latestJobId()).get("job");
            assertEquals(car.getString("peak_id"), String.valueOf(job.get("peak_id")));
        } finally {
            AppRun.backend().peak(1, 1);
        }
    }

    @Test
    public void dataBindingLayoutsInflateAndTheFilterRowShowsItsFeature() {
        Application app = ApplicationProvider.getApplicationContext();
        // The layouts are inflated under the app theme so their themed attributes resolve without
        // an activity.
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(app, R.style.AppTheme));
        GoferUpdateFiltersBinding row = GoferUpdateFiltersBinding.inflate(inflater);
        FeaturesInCarModel feature = new FeaturesInCarModel();
        feature.setName("Child seat");
        feature.setSelected(true);
        row.setFeatures(feature);
        // executePendingBindings applies the bound feature now; without it, the text and checkbox
        // would still be unset when checked.
        row.executePendingBindings();
        assertEquals("Child seat", row.tvFilters.getText().toString());
        assertTrue(row.cbSelectFilter.isChecked());

        // The delivery layouts only need to inflate with these views present.
        assertNotNull(SearchCarLayoutDeliveryBinding.inflate(inflater).navView);
        assertNotNull(FragmentPriceLayoutDeliveryBinding.inflate(inflater).tvDeliver);
    }
}
