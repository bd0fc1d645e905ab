package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.utils.CommonKeys;
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity;
import com.dorvatix.goferhandy.common.views.MaintenanceActivity;
import com.dorvatix.goferhandy.common.views.PeakPricingDelivery;
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.common.views.SupportActivityCommon;
import com.dorvatix.goferhandy.databinding.FragmentPriceLayoutDeliveryBinding;
import com.dorvatix.goferhandy.databinding.GoferUpdateFiltersBinding;
import com.dorvatix.goferhandy.databinding.SearchCarLayoutDeliveryBinding;
import com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.List;

/** Job 19: the screens opened with the extras their code reads, and the data-binding layouts. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
    }

    @Test
    public void editCurrentLocationSendsThePickedPlaceAndReturnsIt() throws Exception {
        JSONObject rider = AppRun.signedInRider("4163000021");
        ShadowGeocoder.setIsPresent(false); // Robolectric's Geocoder never answers a name lookup: the app's web geocoding path
        Activity edit = start(EditCurrentLocationActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.edt_search)).setText("Post St");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView results = edit.findViewById(R.id.location_placesearch);
        assertTrue(AppRun.waitFor(() -> results.getAdapter().getItemCount() == 1, 8000));
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        AppRun.click(results.getChildAt(0));
        AppRun.click(edit.findViewById(R.id.tv_book_now));

        assertTrue(AppRun.waitFor(edit::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent data = shadowOf(edit).getResultIntent();
        assertTrue(data.getStringExtra(CommonKeys.INSTANCE.getSEARCHADDRESS()).contains("333 Post St"));
        double[] at = AppRun.backend().riderLocation(rider.getInt("user_id"));
        assertEquals(Double.parseDouble(data.getStringExtra(CommonKeys.INSTANCE.getAPI_KEY_LATITUDE())), at[0], 1e-6);
        assertEquals(37.7880, at[0], 1e-3);
    }

    @Test
    public void editCurrentLocationWithoutAPlaceAsksForOne() throws Exception {
        AppRun.signedInRider("4163000022");
        Activity edit = start(EditCurrentLocationActivity.class, new Intent());
        AppRun.click(edit.findViewById(R.id.tv_book_now));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message);
        assertEquals(edit.getString(R.string.choose_location), message.getText().toString());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void scheduleDetailsShowsTheRideAndDoneGoesHome() throws Exception {
        AppRun.signedInRider("4163000023");
        Activity details = start(ScheduleDetailsActivity.class, new Intent()
                .putExtra(CommonKeys.CalendarTime.selectedValue, "Fri, Dec 18 at 09:30 AM").putExtra("amount", "12.50"));
        assertTrue(AppRun.visibleTexts(details).containsAll(List.of("Fri, Dec 18 at 09:30 AM", "$12.50")));
        AppRun.click(details.findViewById(R.id.done_layout));
        Intent home = shadowOf(details).getNextStartedActivity();
        assertEquals(GoferMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void maintenanceOpensSupportAndTryAgainRestartsTheApp() {
        Activity down = start(MaintenanceActivity.class, new Intent());
        AppRun.click(down.findViewById(R.id.tv_once_dev));
        assertEquals(SupportActivityCommon.class.getName(), shadowOf(down).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(down.findViewById(R.id.rlt_try_again));
        Intent restart = shadowOf(down).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(down.isFinishing());
    }

    private static Intent peakFares() {
        return new Intent().putExtra(CommonKeys.INSTANCE.getKEY_PEAK_PRICE(), "1.5").putExtra(CommonKeys.INSTANCE.getKEY_MIN_FARE(), "8.00")
                .putExtra(CommonKeys.INSTANCE.getKEY_PER_MINUTES(), "0.40").putExtra(CommonKeys.INSTANCE.getKEY_PER_KM(), "1.20");
    }

    @Test
    public void peakPricingShowsTheFaresAndAcceptIsReturned() throws Exception {
        AppRun.signedInRider("4163000024");
        Activity peak = start(PeakPricingDelivery.class, peakFares());
        assertTrue(AppRun.visibleTexts(peak).containsAll(List.of("1.5x", "$8.00", "$0.40", "$1.20")));
        AppRun.click(peak.findViewById(R.id.tv_accept));
        assertEquals(CommonKeys.INSTANCE.getPEAK_PRICE_ACCEPTED(), shadowOf(peak).getResultCode());
        assertTrue(peak.isFinishing());
    }

    @Test
    public void closingPeakPricingDeclines() throws Exception {
        AppRun.signedInRider("4163000025");
        Activity peak = start(PeakPricingDelivery.class, peakFares());
        AppRun.click(peak.findViewById(R.id.close_action));
        assertEquals(CommonKeys.INSTANCE.getPEAK_PRICE_DENIED(), shadowOf(peak).getResultCode());
        assertTrue(peak.isFinishing());
    }

    @Test
    public void dataBindingLayoutsInflateAndTheFilterRowShowsItsFeature() {
        Application app = ApplicationProvider.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(app, R.style.AppTheme));
        GoferUpdateFiltersBinding row = GoferUpdateFiltersBinding.inflate(inflater);
        FeaturesInCarModel feature = new FeaturesInCarModel();
        feature.setName("Child seat");
        feature.setSelected(true);
        row.setFeatures(feature);
        row.executePendingBindings();
        assertEquals("Child seat", row.tvFilters.getText().toString());
        assertTrue(row.cbSelectFilter.isChecked());

        assertNotNull(SearchCarLayoutDeliveryBinding.inflate(inflater).navView);
        assertNotNull(FragmentPriceLayoutDeliveryBinding.inflate(inflater).tvDeliver);
    }
}
