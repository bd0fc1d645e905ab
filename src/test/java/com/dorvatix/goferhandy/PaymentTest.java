/*
 * Exercises a signed-in rider's payment features against the backend: choosing a method, adding a
 * card, the wallet toggle, promo codes, and wallet top-ups by PayPal, card, Braintree and a web
 * page. Static helpers build each starting point. home signs a rider in, homeWithFares adds a
 * destination so the fare panel shows, and open, menu and row reach the next screen or list row.
 * Payment libraries are steered through test hooks such as setNextNonce and setNextStatus, and the
 * backend must have a payment marked paid before the app submits it.
 */
package com.dorvatix.goferhandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.PayPalClient;
import com.dorvatix.goferhandy.common.PaymentWebViewActivity;
import com.dorvatix.goferhandy.common.addCardDetails.AddCardActivity;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity;
import com.dorvatix.goferhandy.common.views.payment.PaymentPage;
import com.dorvatix.goferhandy.common.views.payment.PromoAmountActivity;
import com.dorvatix.goferhandy.common.views.promocode.PromoCode;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Payment methods, cards, promo codes and the wallet, from the home screen of a signed-in rider. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Leaves the rider signed in on the device, so start opens home directly; the class check
     * fails at once if the landing shows instead.
     */
    static Activity home(String mobile) throws Exception {
        AppRun.signedInRider(mobile);
        Activity home = AppRun.start();
        assertEquals(GoferMainActivity.class, home.getClass());
        return home;
    }

    /** Home once the rider has given a destination: the fare panel, with its payment and promo rows, shows. */
    static GoferMainActivity homeWithFares(String mobile) throws Exception {
        HomeTest.deviceAtUnionSquare();
        GoferMainActivity home = (GoferMainActivity) home(mobile);
        // The pickup field fills from the device location set above; the destination is given only
        // after it has text.
        assertTrue(AppRun.waitFor(() -> home.edtPickupAddress.getText().length() > 0, 8000));
        HomeTest.destination(home, "Ferry Building, 1 Ferry Building, San Francisco 94111, United States", 37.7955, -122.3937);
        return home;
    }

    /**
     * Taps a view and returns the screen it opens, waiting up to three seconds.
     */
    static Activity open(Activity from, int id) {
        AppRun.click(from.findViewById(id));
        return AppRun.follow(from, 3000);
    }

    /** A tap on an item of the home screen's drawer menu. */
    static Activity menu(Activity home, int item) {
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the drawer item's handler as a tap would, and the screen it
        // starts is then followed.
        return AppRun.follow(home, 3000);
    }

    /** The list row whose tv_name reads the text, once the list shows it. */
    static View row(Activity a, int list, String text) {
        // A one-element array lets the polling lambda pass the match out, since a lambda may not
        // assign a local.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            RecyclerView rv = a.findViewById(list);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
                // Only children currently laid out are checked; if two rows share the text, the
                // later one wins.
                if (text.equals(name.getText().toString())) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        }, 8000);
        // waitFor's result is ignored; this assertion fails with the missing text as its message.
        assertNotNull(text, found[0]);
        return found[0];
    }

    /** The screen below comes back to the front when the top one closes. */
    static void resume(Activity a) {
        // onResume is called directly on the screen below, so whatever it does on coming back to
        // the front runs now.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppRun.waitFor(() -> true, 100);
    }

    static JSONObject server(String path) throws Exception {
        // Calls the backend as the app's current session, with its saved access token.
        return AppRun.get(path, "token", new SessionManager().getAccessToken());
    }

    /** Waits for the app's message dialog to show the text, then taps its OK as a user does. */
    static void message(String expected, long timeoutMs) {
        AppRun.waitFor(() -> expected.equals(AppRun.shownMessage()), timeoutMs);
        // Asserting after the wait reports the actual text when the expected one never appears; a
        // timeout of 0 means the dialog must already be showing.
        assertEquals(expected, AppRun.shownMessage());
        // OK is tapped on the latest dialog so it is out of the way of later steps.
        AppRun.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_common_ok));
    }

    /** ButterKnife's debounce re-enables taps in a posted task: let it run before the next test resets the looper. */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aMethodChosenOnThePaymentPageShowsOnHome() throws Exception {
        Activity home = homeWithFares("4162000001");
        Activity page = open(home, R.id.paymentmethod_change);
        assertEquals(PaymentPage.class, page.getClass());
        // Picking a row stores the method and closes the page at once; home only shows it after
        // resume.
        AppRun.click(row(page, R.id.rv_payment_list, "PayPal"));
        assertTrue(page.isFinishing());
        resume(home);
        assertEquals("PayPal", text(home, R.id.paymentmethod_type));
        // The choice is stored in the session under the key paypal.
        assertEquals("paypal", new SessionManager().getPaymentMethodkey());
    }

    @Test
    public void aCardStripeAcceptsIsAddedAndBecomesTheMethod() throws Exception {
        Activity page = open(homeWithFares("4162000002"), R.id.paymentmethod_change);
        AppRun.click(row(page, R.id.rv_payment_list, "Card"));
        // The Card row starts the add-card screen for a result, which startedForResult returns.
        AddCardActivity add = (AddCardActivity) AppRun.startedForResult(page);
        ((EditText) add.findViewById(R.id.card_number)).setText("4242 4242 4242 4241");
        ((EditText) add.findViewById(R.id.card_expiry)).setText("12/40");
        ((EditText) add.findViewById(R.id.card_cvc)).setText("123");
        // The first number is one digit off the accepted 4242 4242 4242 4242, so the app shows
        // Stripe's rejection in its message dialog.
        AppRun.click(add.findViewById(R.id.btn_add_card));
        message("Your card number is incorrect.", 4000);
        ((EditText) add.findViewById(R.id.card_number)).setText("4242 4242 4242 4242");
        AppRun.click(add.findViewById(R.id.btn_add_card));
        // An accepted card finishes the screen with a result that holds the intent id under
        // S_intentId.
        assertTrue(AppRun.waitFor(add::isFinishing, 4000));
        // markCard tells the backend the brand and last four digits of that intent before the page
        // hears of it, so the payment list it fetches shows the card.
        AppRun.backend().markCard(shadowOf(add).getResultIntent().getStringExtra("S_intentId"), "Visa", "4242");
        // Delivers the add-card result to the page, which then saves the card as the method and
        // closes.
        AppRun.returnResult(page, add);
        assertTrue(AppRun.waitFor(page::isFinishing, 8000));
        assertEquals("•••• 4242", new SessionManager().getPaymentMethod());
        // Here the card is entry 1 of the server's payment list.
        assertEquals("•••• 4242", server("get_payment_list").getJSONArray("payment_list").getJSONObject(1).getString("value"));
    }

    @Test
    public void theWalletToggleOfTheMenusPaymentPageShowsOnHome() throws Exception {
        Activity home = home("4162000003");
        PaymentPage page = (PaymentPage) menu(home, R.id.nav_payment);
        // The wallet row shows on the page opened from the menu.
        assertTrue(page.findViewById(R.id.rlt_wallet).isShown());
        AppRun.click(page.findViewById(R.id.wallet));
        // One tap checks the wallet, and resuming home shows its wallet icon; a second tap
        // unchecks it and hides the icon.
        assertTrue(page.rbUserWallet.isChecked());
        resume(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.wallet_img).getVisibility());
        AppRun.click(page.findViewById(R.id.wallet));
        resume(home);
        assertEquals(View.GONE, home.findViewById(R.id.wallet_img).getVisibility());
    }

    @Test
    public void aKnownPromoCodeIsAddedAndApplied() throws Exception {
        Activity promo = open(homeWithFares("4162000004"), R.id.rlt_add_promo_iv);
        assertEquals(PromoCode.class, promo.getClass());
        ((EditText) promo.findViewById(R.id.edt_promo)).setText("WELCOME5");
        // Apply adds WELCOME5 to the rider's promos; tapping its row then applies it and closes
        // the screen.
        AppRun.click(promo.findViewById(R.id.btnApply));
        AppRun.click(row(promo, R.id.rcPromoItem, "WELCOME5"));
        assertTrue(AppRun.waitFor(promo::isFinishing, 8000));
        assertEquals("1", new SessionManager().getPromoId());
        // The server lists WELCOME5 as the rider's first promo.
        assertEquals("WELCOME5", server("promo_details").getJSONArray("promo_details").getJSONObject(0).getString("code"));
    }

    @Test
    public void anEmptyOrUnknownPromoCodeIsRefused() throws Exception {
        Activity promo = open(homeWithFares("4162000005"), R.id.rlt_add_promo_iv);
        AppRun.click(promo.findViewById(R.id.btnApply));
        // An empty field is refused on the device, so the message is there at once and the timeout
        // is 0; the unknown code below waits for the server's reply.
        message(promo.getString(R.string.please_enter_promo), 0);
        ((EditText) promo.findViewById(R.id.edt_promo)).setText("NOSUCHCODE");
        AppRun.click(promo.findViewById(R.id.btnApply));
        message("This promo code is not valid", 8000);
        // Neither attempt may add a promo on the server.
        assertEquals(0, server("promo_details").getJSONArray("promo_details").length());
    }

    @Test
    public void thePaymentPageCountsThePromotionsAndTheListShowsThem() throws Exception {
        Activity home = home("4162000006");
        // The promo is added on the server before the page opens, so the count must come from the
        // page's own fetch.
        AppRun.get("add_promo_code", "token", new SessionManager().getAccessToken(), "code", "SAVE20");
        Activity page = menu(home, R.id.nav_payment);
        assertTrue(AppRun.waitFor(() -> "1".equals(text(page, R.id.promo_count)), 8000));
        // The promo list screen is built directly and must show the code with its percentage and
        // end date.
        Activity list = Robolectric.buildActivity(PromoAmountActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(list).containsAll(java.util.List.of("SAVE20", "20% · 2099-12-31")), 4000));
    }

    /** Opens the wallet from the home menu, then its add-money sheet. */
    static AddWalletActivity wallet(Activity home) {
        // The add-money sheet, dialog2, must be open before an amount is typed; tests that top up
        // twice reopen it with add_amount.
        AddWalletActivity w = (AddWalletActivity) menu(home, R.id.nav_wallet);
        AppRun.click(w.findViewById(R.id.add_amount));
        assertTrue(w.dialog2.isShowing());
        return w;
    }

    @Test
    public void aPayPalTopUpThePayerAcceptsRaisesTheBalance() throws Exception {
        AddWalletActivity w = wallet(home("4162000007"));
        // change opens the payment page; the choice only reaches the wallet screen once it is
        // resumed.
        AppRun.click(w.change);
        Activity page = AppRun.follow(w, 3000);
        AppRun.click(row(page, R.id.rv_payment_list, "PayPal"));
        resume(w);
        assertEquals("PayPal", w.paymentmethod_type.getText().toString());
        w.walletamt.setText("10");
        // The PayPal hook hands this nonce to the app, and the backend is told it is paid before
        // add_money submits it.
        PayPalClient.setNextNonce("nonce_4162000007");
        AppRun.backend().markPaid("nonce_4162000007");
        AppRun.click(w.add_money);
        message("The amount was added to your wallet", 8000);
        // The screen and the server now both hold the 10, shown in dollars for this account.
        assertEquals("$ 10.00", w.wallet_amt.getText().toString());
        assertEquals("10.00", server("get_payment_list").getString("wallet_amount"));
    }

    @Test
    public void aCardTopUpIsAddedOnlyWhenStripeConfirmsIt() throws Exception {
        Activity home = home("4162000008");
        SessionManager s = new SessionManager();
        // Sets the wallet's method to a stored card ending in 4242 straight in the session, not
        // through the add-card screen.
        s.setWalletPaymentMethodkey("stripe");
        s.setCardValue("4242");
        AddWalletActivity w = wallet(home);
        assertEquals("•••• 4242", w.paymentmethod_type.getText().toString());
        // First pass: no status, so the confirmation fails, the app shows Failed and the balance
        // stays 0.00. Second pass: Succeeded with the payment marked paid, so 25 is added and the
        // balance reads 25.00. On the first pass the sheet is still open from wallet(), so only
        // the second reopens it.
        for (StripeIntent.Status status : new StripeIntent.Status[] {null, StripeIntent.Status.Succeeded}) {
            if (status != null) AppRun.click(w.findViewById(R.id.add_amount));
            w.walletamt.setText("25");
            AppRun.click(w.add_money);
            ShadowActivity.IntentForResult[] confirm = new ShadowActivity.IntentForResult[1];
            // Polls the activities started for a result until one carries Stripe's payment request
            // code, keeping it in the array because the lambda cannot assign a local.
            assertTrue(AppRun.waitFor(() -> (confirm[0] = shadowOf(w).getNextStartedActivityForResult()) != null
                    && confirm[0].requestCode == Stripe.PAYMENT_REQUEST_CODE, 8000));
            String secret = confirm[0].intent.getStringExtra("client_secret");
            Stripe.setNextStatus(status);
            // The backend's payment id is the part of the client secret before _secret_; a secret
            // without that marker would make substring throw.
            if (status != null) AppRun.backend().markPaid(secret.substring(0, secret.indexOf("_secret_")));
            // Both passes return RESULT_OK, so the outcome depends only on the status set above.
            shadowOf(w).receiveResult(confirm[0].intent, Activity.RESULT_OK, new Intent());
            String expected = status == null ? "Failed" : "The amount was added to your wallet";
            message(expected, 8000);
            assertEquals(status == null ? "0.00" : "25.00", server("get_payment_list").getString("wallet_amount"));
        }
        // The screen keeps the 25.00 from the second pass; the failed first pass added nothing.
        assertEquals("$ 25.00", w.wallet_amt.getText().toString());
    }

    @Test
    public void aBraintreeTopUpCountsOnlyWhenTheDropInGivesAPaidNonce() throws Exception {
        Activity home = home("4162000011");
        SessionManager s = new SessionManager();
        s.setWalletPaymentMethodkey("braintree");
        s.setWalletPaymentMethod("Braintree");
        // The icon URL points at the backend's own port, so loading it stays local.
        s.setPaymentMethodImage("http://127.0.0.1:" + AppRun.backend().port() + "/api/icons/braintree.png");
        AddWalletActivity w = wallet(home);
        // First pass: a null nonce and RESULT_CANCELED, as when the payer backs out of the
        // drop-in, so nothing is added and no success message is awaited. Second pass: a nonce
        // marked paid and RESULT_OK, so 7.00 is added.
        for (String nonce : new String[] {null, "bt_nonce_4162000011"}) {
            if (nonce != null) AppRun.click(w.findViewById(R.id.add_amount));
            w.walletamt.setText("7");
            DropInClient.setNextNonce(nonce);
            if (nonce != null) AppRun.backend().markPaid(nonce);
            AppRun.click(w.add_money);
            ShadowActivity.IntentForResult[] dropIn = new ShadowActivity.IntentForResult[1];
            // Only a request started for a result with code 101 ends the wait, the one the app
            // starts for the drop-in.
            assertTrue(AppRun.waitFor(() -> (dropIn[0] = shadowOf(w).getNextStartedActivityForResult()) != null && dropIn[0].requestCode == 101, 8000));
            shadowOf(w).receiveResult(dropIn[0].intent, nonce == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, dropIn[0].intent);
            if (nonce != null) message("The amount was added to your wallet", 8000);
            assertEquals(nonce == null ? "0.00" : "7.00", server("get_payment_list").getString("wallet_amount"));
        }
        assertEquals("$ 7.00", w.wallet_amt.getText().toString());
    }

    @Test
    public void aWebTopUpPaidOnTheServersPageRaisesTheBalance() throws Exception {
        // Web payment is on only while home and the wallet load; the finally turns it off even if
        // that setup fails, so later tests see the normal mode.
        AppRun.backend().setWebPayment(true);
        AddWalletActivity w;
        try {
            w = wallet(home("4162000009"));
        } finally {
            AppRun.backend().setWebPayment(false);
        }
        // In web mode the wallet hides its method row.
        assertTrue(!w.paymentmethod.isShown());
        w.walletamt.setText("15");
        AppRun.click(w.add_money);
        PaymentWebViewActivity pay = (PaymentWebViewActivity) AppRun.startedForResult(w);
        WebView web = pay.findViewById(R.id.web_view);
        // The web view loads nothing under Robolectric: the test is the browser that shows the page and submits its form.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // The fetched page must state the amount to pay.
        String page = new String(c.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("Pay $15.00"));
        StringBuilder submit = new StringBuilder("http://127.0.0.1:" + AppRun.backend().port() + "/api/web_payment_pay?");
        // Collects each name and value pair of the form's inputs into a query string, leaving a
        // trailing ampersand, and marks the key field's value paid on the backend before the form
        // is submitted.
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) {
            submit.append(input.group(1)).append('=').append(input.group(2)).append('&');
            if (input.group(1).equals("key")) AppRun.backend().markPaid(input.group(2));
        }
        c = (HttpURLConnection) new URL(submit.toString()).openConnection();
        // Redirects are not followed, so the 302's Location can be read and handed to the web view
        // client as the finished page, which closes the payment screen.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        web.getWebViewClient().onPageFinished(web, c.getHeaderField("Location"));
        assertTrue(pay.isFinishing());
        // The payment screen's result reaches the wallet, which then confirms the top-up; the
        // message is expected at once.
        AppRun.returnResult(w, pay);
        message("The amount was added to your wallet", 0);
        assertEquals("$15.00", w.wallet_amt.getText().toString());
        assertEquals("15.00", server("get_payment_list").getString("wallet_amount"));
    }

    @Test
    public void anAmountThatIsNoNumberLeavesAddMoneyOff() throws Exception {
        AddWalletActivity w = wallet(home("4162000010"));
        // A lone dot is not a number, so add_money stays off; 5 turns it on.
        w.walletamt.setText(".");
        assertTrue(!w.add_money.isEnabled());
        w.walletamt.setText("5");
        assertTrue(w.add_money.isEnabled());
    }
}
