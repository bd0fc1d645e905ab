/*
 * Checks the rider's emergency contacts and the SOS alert. `PhoneBook` stands in for the phone's
 * contacts app and is registered under the contacts authority before each test. `pick` then taps
 * add, answers the picker with one of its rows, and the screen reads that row back. Contacts are
 * checked on screen and through the server's "sos" view action, using the token saved when the
 * rider signs in. Other tests cover the five-contact limit, the cached list when the server is
 * stopped, an unusable number, a duplicate, and sending an SOS with and without a server.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.views.emergency.EmergencyContact;
import com.dorvatix.goferhandy.common.views.emergency.SosActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Emergency contacts picked from the phone's contacts, and the SOS alert. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactTest {

    /** The phone's contacts app: one row per contact, a picked row read by its last path segment. */
    public static class PhoneBook extends ContentProvider {
        static String[][] rows = {{"1", "Casey Contact", "416-555-0188"}};

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection, the id, display name and phone number columns are returned in
            // that order.
            String[] cols = projection != null ? projection : new String[]{"_id", ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor c = new MatrixCursor(cols);
            for (String[] r : rows) {
                // A uri whose first path segment is "contacts" lists every row; any other uri
                // returns only the row whose id equals its last segment. For example, ".../data/2"
                // yields just the "Star Service" row.
                if (!uri.getPathSegments().get(0).equals("contacts") && !uri.getLastPathSegment().equals(r[0])) continue;
                Object[] values = new Object[cols.length];
                for (int i = 0; i < cols.length; i++)
                    values[i] = cols[i].equals(ContactsContract.Contacts.DISPLAY_NAME) ? r[1] : cols[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? r[2] : r[0];
                c.addRow(values);
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Set at sign-in and used by `contactsOnServer` and the direct server calls.
     */
    private String token;

    @Before
    public void phone() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers `PhoneBook` under the contacts authority, so the app's queries for the picked
        // contact reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Reset every time, because `rows` is static and would otherwise carry over between tests.
        PhoneBook.rows = new String[][]{{"1", "Casey Contact", "416-555-0188"}, {"2", "Star Service", "*123#"}};
    }

    private Activity open(String mobile) throws Exception {
        token = AppRun.signedInRider(mobile).getString("token");
        Application app = ApplicationProvider.getApplicationContext();
        return AppRun.launch(EmergencyContact.class, new Intent(app, EmergencyContact.class));
    }

    private JSONArray contactsOnServer() throws Exception {
        // Asks the server for the rider's saved contacts through the "view" action, using the
        // token saved at sign-in.
        return AppRun.get("sos", "token", token, "action", "view").getJSONArray("contact_details");
    }

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.contactlist);
        // The list is measured and laid out at an exact 1080x1920. Without a layout pass the
        // RecyclerView creates no child views, and the child counts below would stay at 0.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    /** Taps "add contact", picks the phone book's row and answers the picker. */
    private static void pick(Activity a, String row) {
        AppRun.click(a.findViewById(R.id.addcontact));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The result data is the contacts data uri with the row id appended, which the provider's
        // filter matches against its last segment.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, row)));
    }

    @Test
    public void riderAddsListsAndDeletesAContactOfTheirOwn() throws Exception {
        token = AppRun.signedInRider("4163000001").getString("token");
        Activity screen = SupportAndReferralTest.fromHomeMenu(R.id.nav_emergency);
        assertEquals(EmergencyContact.class, screen.getClass());
        // `imagelayout` is visible when the rider has no contacts; the test expects it before the
        // add and again after the delete.
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.imagelayout).getVisibility() == View.VISIBLE, 8000));

        pick(screen, "1");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The picked number "416-555-0188" is shown without its dashes.
        assertEquals("4165550188", ((EditText) sheet.findViewById(R.id.numberofcontact)).getText().toString());
        assertEquals("Casey Contact", ((EditText) sheet.findViewById(R.id.nameofcontact)).getText().toString());
        AppRun.click(sheet.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.waitFor(() -> list(screen).getChildCount() == 1, 8000));
        assertTrue(AppRun.visibleTexts(screen).containsAll(List.of("Casey Contact", "4165550188")));
        JSONObject saved = contactsOnServer().getJSONObject(0);
        assertEquals("Casey Contact", saved.getString("name"));
        assertEquals("4165550188", saved.getString("mobile_number"));

        AppRun.click(list(screen).getChildAt(0));
        // Tapping a listed contact opens a confirmation; confirming deletes the contact on the
        // server.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.signup_cancel_confirm));
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.imagelayout).getVisibility() == View.VISIBLE, 8000));
        assertEquals(0, contactsOnServer().length());
    }

    @Test
    public void atFiveContactsTheAddButtonGoes() throws Exception {
        token = AppRun.signedInRider("4163000002").getString("token");
        // Adds five contacts straight on the server; for example, i = 1 gives "Friend 1" with
        // number "4165550110".
        for (int i = 1; i <= 5; i++)
            AppRun.get("sos", "token", token, "action", "update", "name", "Friend " + i, "mobile_number", "41655501" + i + "0", "country_code", "CA");
        Application app = ApplicationProvider.getApplicationContext();
        Activity screen = AppRun.launch(EmergencyContact.class, new Intent(app, EmergencyContact.class));
        assertTrue(AppRun.waitFor(() -> list(screen).getChildCount() == 5, 8000));
        // At five contacts the add button is hidden and the remove control is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.addcontact).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remove).getVisibility());
    }

    @Test
    public void theListComesFromTheCacheWhenTheServerIsDown() throws Exception {
        Activity first = open("4163000003");
        assertTrue(AppRun.waitFor(() -> first.findViewById(R.id.imagelayout).getVisibility() == View.VISIBLE, 8000));
        pick(first, "1");
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(AppRun.waitFor(() -> list(first).getChildCount() == 1, 8000));

        // The server is stopped only inside try, so the finally block always restarts it for the
        // tests that follow.
        AppRun.backend().stop();
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // Built and set up directly, then checked with no wait, so the single contact can only
            // come from what was cached during the earlier visit.
            Activity again = Robolectric.buildActivity(EmergencyContact.class, new Intent(app, EmergencyContact.class)).setup().get();
            assertEquals(1, list(again).getChildCount());
            assertTrue(AppRun.visibleTexts(again).contains("Casey Contact"));
            assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
            // The failed refresh still shows the internal server error dialog, over the cached
            // list.
            assertEquals(again.getString(R.string.error_internal_server), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message)).getText().toString());
        } finally {
            AppRun.backend().start();
        }
    }

    @Test
    public void aServiceCodeIsRefusedAndADuplicateGetsTheServersMessage() throws Exception {
        Activity screen = open("4163000004");
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.imagelayout).getVisibility() == View.VISIBLE, 8000));
        // Row "2" has the number "*123#", which is refused with a toast before any confirmation
        // sheet opens.
        pick(screen, "2");
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());

        // Saves the same number on the server first, so picking row "1" becomes a duplicate.
        AppRun.get("sos", "token", token, "action", "update", "name", "Casey", "mobile_number", "4165550188", "country_code", "CA");
        pick(screen, "1");
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(AppRun.waitFor(() -> {
            TextView m = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message);
            return m != null && ShadowDialog.getLatestDialog().isShowing() && m.getText().toString().equals("This contact is already added");
        }, 8000));
        // The duplicate was refused, so the server still holds one contact.
        assertEquals(1, contactsOnServer().length());
    }

    @Test
    public void sosSendsTheRidersLocationAndShowsItWasSent() throws Exception {
        JSONObject rider = AppRun.signedInRider("4163000005");
        Application app = ApplicationProvider.getApplicationContext();
        // The location is handed in as extras; the alert must carry exactly these coordinates.
        Intent intent = new Intent(app, SosActivity.class).putExtra("latitude", 43.6532).putExtra("longitude", -79.3832);
        Activity sos = AppRun.launch(SosActivity.class, intent);
        AppRun.click(sos.findViewById(R.id.alertyourcontact));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        int userId = rider.getInt("user_id");
        // The loader hides once the send finishes.
        assertTrue(AppRun.waitFor(() -> sos.findViewById(R.id.loader).getVisibility() == View.GONE, 8000));
        // The backend records each alert as latitude then longitude.
        double[] alert = AppRun.backend().sosAlerts(userId).get(0);
        assertEquals(43.6532, alert[0], 1e-6);
        assertEquals(-79.3832, alert[1], 1e-6);
        ImageView icon = sos.findViewById(R.id.message_icon);
        // The check symbol drawable marks the alert as sent.
        assertEquals(R.drawable.checksymbol, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sosWithTheServerDownShowsTheErrorAndKeepsWaiting() throws Exception {
        AppRun.signedInRider("4163000006");
        Application app = ApplicationProvider.getApplicationContext();
        Activity sos = AppRun.launch(SosActivity.class, new Intent(app, SosActivity.class).putExtra("latitude", 43.65).putExtra("longitude", -79.38));
        AppRun.backend().stop();
        try {
            AppRun.click(sos.findViewById(R.id.alertyourcontact));
            AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
            assertTrue(AppRun.waitFor(() -> {
                TextView m = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_message);
                return m != null && ShadowDialog.getLatestDialog().isShowing() && m.getText().toString().equals(sos.getString(R.string.error_internal_server));
            }, 8000));
            // With the send failed, the loader stays visible behind the error dialog.
            assertEquals(View.VISIBLE, sos.findViewById(R.id.loader).getVisibility());
        } finally {
            AppRun.backend().start();
        }
    }
}
