/*
 * Checks editing a rider's profile from Settings: names and email, a verified phone change, a
 * camera photo upload and a password change. `editProfile` opens Settings, then the profile
 * screen, then switches it into edit mode; it also stores the Settings screen in the static field
 * that `backHome` later needs, so it must run first. Each change is checked three ways: the
 * message shown, the stored profile through `SettingsTest`, and what Settings and the home screen
 * display afterwards. Invalid input must be refused on the field itself and leave the stored data
 * unchanged.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dorvatix.goferhandy.common.views.ProfileActivity;
import com.dorvatix.goferhandy.common.views.Setting;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Edit profile from Settings: names and email, phone, photo, password. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Set by `editProfile` and read by `backHome` and the first test; it is only valid after
     * `editProfile` has run in the same test.
     */
    private static Setting settings;

    /** Settings, then the profile row, then Edit profile. */
    private static ProfileActivity editProfile(String mobile) throws Exception {
        settings = SettingsTest.openSettings(mobile);
        AppRun.click(settings.findViewById(R.id.imglatout));
        ProfileActivity profile = (ProfileActivity) AppRun.follow(settings, 3000);
        assertEquals("Riley", profile.getFirstNameView().edtValue.getText().toString());
        AppRun.click(profile.btneditprofile);
        // The update button only shows once edit mode is on, so it confirms the tap took effect.
        assertTrue(profile.btnupdateprofile.isShown());
        return profile;
    }

    /** Back from the profile screen, then from Settings, which starts home again. */
    private static GoferMainActivity backHome(ProfileActivity profile) {
        AppRun.click(profile.findViewById(R.id.iv_back_arrow));
        assertTrue(profile.isFinishing());
        AppRun.click(settings.findViewById(R.id.iv_back_arrow));
        // Leaving Settings starts the home screen, which is returned so the tests can check the
        // names and photo shown there.
        return (GoferMainActivity) AppRun.follow(settings, 3000);
    }

    @Test
    public void newNamesAndEmailAreSavedAndShown() throws Exception {
        ProfileActivity profile = editProfile("4161000011");
        profile.getFirstNameView().edtValue.setText("Robin");
        profile.getEmailView().edtValue.setText("robin@example.com");
        AppRun.click(profile.btnupdateprofile);
        assertTrue(AppRun.waitFor(() -> "Profile updated".equals(AppRun.shownMessage()), 8000));
        assertTrue(SettingsTest.profileHas("first_name", "Robin") && SettingsTest.profileHas("email_id", "robin@example.com"));
        assertEquals(profile.getString(R.string.my_profile), ((TextView) profile.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppRun.visibleTexts(profile).toString(), AppRun.visibleTexts(profile).containsAll(java.util.List.of("Robin", "robin@example.com")));
        AppRun.click(profile.findViewById(R.id.iv_back_arrow));
        // Settings was left behind the profile screen; resuming it should make it reload the
        // profile and show the new values.
        PaymentTest.resume(settings);
        // Settings shows the full name, so the new first name appears joined with the last name,
        // as "Robin Rider".
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(settings).containsAll(java.util.List.of("Robin Rider", "robin@example.com")), 8000));
        AppRun.click(settings.findViewById(R.id.imglatout));
        ProfileActivity again = (ProfileActivity) AppRun.follow(settings, 3000);
        assertEquals("Robin", again.getFirstNameView().edtValue.getText().toString());
        GoferMainActivity home = backHome(again);
        // The home greeting shows only the first name.
        assertTrue(AppRun.waitFor(() -> "Robin".equals(home.tvWelcomeText.getText().toString()), 8000));
    }

    @Test
    public void anEmptyFirstNameOrAnInvalidEmailIsRefusedOnTheField() throws Exception {
        ProfileActivity profile = editProfile("4161000012");
        EditText first = profile.getFirstNameView().edtValue;
        first.setText("");
        AppRun.click(profile.btnupdateprofile);
        // An empty first name is caught on the field before any request is made.
        assertEquals(profile.getString(R.string.enter_first_name), String.valueOf(first.getError()));
        first.setText("Riley");
        EditText email = profile.getEmailView().edtValue;
        email.setText("robin-at-example");
        AppRun.click(profile.btnupdateprofile);
        // The condition is never true, so this waits the full 1000 ms, giving any pending work
        // time to finish before the error is read.
        AppRun.waitFor(() -> false, 1000);
        assertEquals(profile.getString(R.string.enter_valid_email_id), String.valueOf(email.getError()));
        assertTrue(profile.btnupdateprofile.isShown());
        // The refused email never reached the server; the stored value is still the rider's
        // starting one.
        assertTrue(SettingsTest.profileHas("email_id", "riley4161000012@example.com"));
    }

    @Test
    public void aNewPhoneIsVerifiedThenSaved() throws Exception {
        ProfileActivity profile = editProfile("4161000013");
        AppRun.click(profile.getMobileNumberView().edtValue);
        AppRun.verifyPhone(profile, "4161000019");
        assertEquals("4161000019", profile.getMobileNumberView().edtValue.getText().toString());
        AppRun.click(profile.btnupdateprofile);
        // The wait's result is not asserted here; the next line asserts instead, so a failure
        // reports the message actually shown.
        AppRun.waitFor(() -> "Profile updated".equals(AppRun.shownMessage()), 8000);
        assertEquals("Profile updated", AppRun.shownMessage());
        assertTrue(SettingsTest.profileHas("mobile_number", "4161000019"));
        assertTrue(AppRun.visibleTexts(profile).contains("4161000019"));
        AppRun.click(profile.findViewById(R.id.iv_back_arrow));
        assertTrue(profile.isFinishing()); // saved: no "Discard changes?"
    }

    @Test
    public void aPhotoFromTheCameraIsUploaded() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera and storage permissions are granted up front, so the picker goes straight to the
        // camera intent instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ProfileActivity profile = editProfile("4161000014");
        AppRun.click(profile.ivEditProfileImage);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.llt_camera));
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes its picture into the file behind the app's content uri (file_paths: "pictures").
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera by writing a 640x480 JPEG at quality 90 into the pictures file
        // the output uri names.
        try (OutputStream o = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // No result data is passed, since the photo is already at the uri the capture intent
        // supplied.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Receiving the photo opens a progress dialog, which closes only after compression, upload
        // and loading are done.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(AppRun.waitFor(() -> !progress.isShowing(), 8000)); // compressed, uploaded, loaded
        // The stored path must end in "/images/u" plus digits, "_", digits and ".jpg", for example
        // "…/images/u12_3.jpg".
        assertTrue(SettingsTest.profile().getString("profile_image").matches(".*/images/u\\d+_\\d+\\.jpg"));
        String url = SettingsTest.profile().getString("profile_image");
        AppRun.click(profile.btnupdateprofile);
        assertTrue(AppRun.waitFor(() -> "Profile updated".equals(AppRun.shownMessage()), 8000));
        assertTrue(SettingsTest.profileHas("profile_image", url));
        Bitmap photo;
        // The uploaded image is downloaded so the home avatar can be compared with what the server
        // holds. The compression step may change its size, so 640x480 cannot be assumed.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            photo = BitmapFactory.decodeStream(in);
        }
        GoferMainActivity home = backHome(profile);
        assertTrue(AppRun.waitFor(() -> home.driver_image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) home.driver_image.getDrawable()).getBitmap().getWidth() == photo.getWidth()
                && ((BitmapDrawable) home.driver_image.getDrawable()).getBitmap().getHeight() == photo.getHeight(), 8000));
    }

    /** Change password, filled in and confirmed with OK. */
    private static Dialog passwordDialog(ProfileActivity profile, String old, String password, String confirm) {
        AppRun.click(profile.btnchangepassword);
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.input_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.input_password)).setText(password);
        ((EditText) change.findViewById(R.id.input_confirmpassword)).setText(confirm);
        AppRun.click(change.findViewById(R.id.btnok));
        return change;
    }

    @Test
    public void aNewPasswordIsSavedAndLogsIn() throws Exception {
        // A local `settings` that hides the static field; this test never calls `backHome`.
        Setting settings = SettingsTest.openSettings("4161000015");
        AppRun.click(settings.findViewById(R.id.imglatout));
        ProfileActivity profile = (ProfileActivity) AppRun.follow(settings, 3000);
        Dialog change = passwordDialog(profile, "secret123", "newpass1", "newpass2");
        // A mismatched confirmation is refused before any request.
        assertEquals(profile.getString(R.string.password_mismatch), AppRun.shownMessage());
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_common_ok));
        assertTrue(change.isShowing());
        // Closed by hand, so the next `getLatestDialog` call returns the freshly opened dialog.
        change.dismiss();
        change = passwordDialog(profile, "secret123", "secret123", "secret123");
        // A new password equal to the old one is also refused locally.
        assertEquals(profile.getString(R.string.password_same), AppRun.shownMessage());
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_common_ok));
        assertTrue(change.isShowing());
        change.dismiss();
        passwordDialog(profile, "wrongold1", "newpass1", "newpass1");
        // A wrong old password passes the local checks, and only the server rejects it.
        assertTrue(AppRun.waitFor(() -> "Your old password is incorrect".equals(AppRun.shownMessage()), 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_common_ok));
        passwordDialog(profile, "secret123", "newpass1", "newpass1");
        assertTrue(AppRun.waitFor(() -> "Your password is updated".equals(AppRun.shownMessage()), 8000));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_common_ok));
        AppRun.click(profile.findViewById(R.id.iv_back_arrow)); // nothing was edited: no "Discard changes?"
        assertTrue(profile.isFinishing());
        // Logging in directly proves the change was stored: the new password gets status code "1",
        // and the old one gets "0".
        JSONObject login = AppRun.get("login", "mobile_number", "4161000015", "password", "newpass1");
        assertEquals("1", login.getString("status_code"));
        assertEquals("0", AppRun.get("login", "mobile_number", "4161000015", "password", "secret123").getString("status_code"));
    }
}
