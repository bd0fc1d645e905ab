// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): what confirming a payment intent sends.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
    private final String clientSecret;
    private final Shipping shipping;

    private ConfirmPaymentIntentParams(String clientSecret, Shipping shipping) { this.clientSecret = clientSecret; this.shipping = shipping; }

    public static ConfirmPaymentIntentParams create(String clientSecret) { return create(clientSecret, null); }

    public static ConfirmPaymentIntentParams create(String clientSecret, Shipping shipping) { return new ConfirmPaymentIntentParams(clientSecret, shipping); }

    public String getClientSecret() { return clientSecret; }

    public Shipping getShipping() { return shipping; }

    public static final class Shipping { }
}
