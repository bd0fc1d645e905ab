// Stand-in for Braintree (the payment processor is not rebuilt): the PayPal page is not shown; tokenizing is cancelled unless a test set a nonce.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;

public class PayPalClient {
    private static String nextNonce;
    private final BraintreeClient braintreeClient;
    private PayPalListener listener;

    public PayPalClient(FragmentActivity activity, BraintreeClient braintreeClient) { this.braintreeClient = braintreeClient; }

    public void setListener(PayPalListener listener) { this.listener = listener; }

    public void tokenizePayPalAccount(FragmentActivity activity, PayPalRequest request) {
        String nonce;
        synchronized (PayPalClient.class) { nonce = nextNonce; nextNonce = null; }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String auth = braintreeClient.authorization;
            if (auth == null || auth.isEmpty()) listener.onPayPalFailure(new IllegalArgumentException("Valid authorization required."));
            else if (nonce != null) listener.onPayPalSuccess(new PayPalAccountNonce(nonce));
            else listener.onPayPalFailure(new Exception("User canceled PayPal."));
        });
    }

    /** Test hook: the nonce the next PayPal tokenizing returns. */
    public static synchronized void setNextNonce(String nonce) { nextNonce = nonce; }
}
