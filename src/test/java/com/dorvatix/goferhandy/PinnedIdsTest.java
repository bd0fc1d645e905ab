/*
 * Checks that resource ids used as literal numbers keep their fixed values. It runs under a plain
 * Application and compares each view id with its pinned number. It also checks that the other
 * module's paypal id and the locale library's app_name resolve to the same id and text as the
 * app's own.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PaymentPage's @OnClick ids and the library R's app_name are numbers: the build must pin them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {
    @Test
    public void numericIdsNameTheViewsTheirBindingNames() {
        assertEquals(2131363202, R.id.paypal);
        assertEquals(2131361929, R.id.addCreditOrDebitCard);
        assertEquals(2131361978, R.id.alreadyAvailableCreditOrDebitCard);
        assertEquals(2131361944, R.id.add_promo);
        assertEquals(2131364396, R.id.wallet);
        assertEquals(2131363286, R.id.promo);
        assertEquals(R.id.paypal, com.miningtaxi.user.R.id.paypal);
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(app.getString(R.string.app_name), app.getString(dev.b3nedikt.app_locale.R.string.app_name));
    }
}
