// Stand-in for Braintree (the payment processor is not rebuilt): a one-time token for a payment method.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String nonce;

    PaymentMethodNonce(String nonce) { this.nonce = nonce; }

    public String getString() { return nonce; }
}
