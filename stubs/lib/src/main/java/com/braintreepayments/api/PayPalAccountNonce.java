// Stand-in for Braintree (the payment processor is not rebuilt): a one-time token for a PayPal account.
package com.braintreepayments.api;

public class PayPalAccountNonce extends PaymentMethodNonce {
    PayPalAccountNonce(String nonce) { super(nonce); }
}
