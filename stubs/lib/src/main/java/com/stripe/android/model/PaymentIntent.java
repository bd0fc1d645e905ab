// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): a payment intent; its id is the client secret's prefix ("pi_x_secret_y" belongs to "pi_x").
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    private final String clientSecret;
    private final Status status;

    public PaymentIntent(String clientSecret, Status status) { this.clientSecret = clientSecret; this.status = status; }

    @Override
    public String getId() { return clientSecret.substring(0, clientSecret.indexOf("_secret_")); }

    @Override
    public String getClientSecret() { return clientSecret; }

    @Override
    public Status getStatus() { return status; }
}
