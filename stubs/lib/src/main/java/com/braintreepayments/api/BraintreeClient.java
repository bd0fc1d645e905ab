// Stand-in for Braintree (the payment processor is not rebuilt): the client authorization payment calls are made with.
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    final String authorization, returnUrlScheme;

    public BraintreeClient(Context context, String authorization, String returnUrlScheme) { this.authorization = authorization; this.returnUrlScheme = returnUrlScheme; }
}
