// Stand-in for Braintree (the payment processor is not rebuilt): the drop-in page is not shown; the launched intent is also its result, holding a nonce only when a test set one.
package com.braintreepayments.api;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

public class DropInClient {
    private static String nextNonce;
    private final String authorization;
    private final DropInRequest request;

    public DropInClient(Context context, String authorization, DropInRequest request) { this.authorization = authorization; this.request = request; }

    /** Starts the drop-in for a result; give the launched intent back as the result data (RESULT_OK only when it holds a result). */
    public void launchDropInForResult(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "com.braintreepayments.api.DropInActivity")
                .putExtra("com.braintreepayments.api.EXTRA_AUTHORIZATION", authorization)
                .putExtra("com.braintreepayments.api.EXTRA_PAYPAL_DISABLED", request.isPayPalDisabled());
        String nonce = takeNextNonce();
        if (nonce != null) intent.putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult(new PaymentMethodNonce(nonce)));
        activity.startActivityForResult(intent, requestCode);
    }

    private static synchronized String takeNextNonce() { String n = nextNonce; nextNonce = null; return n; }

    /** Test hook: the nonce the next drop-in returns. */
    public static synchronized void setNextNonce(String nonce) { nextNonce = nonce; }
}
