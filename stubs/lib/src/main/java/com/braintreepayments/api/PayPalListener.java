// Stand-in for Braintree (the payment processor is not rebuilt): PayPal outcomes.
package com.braintreepayments.api;

public interface PayPalListener {
    void onPayPalSuccess(PayPalAccountNonce payPalAccountNonce);

    void onPayPalFailure(Exception error);
}
