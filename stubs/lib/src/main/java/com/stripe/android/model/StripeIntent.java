// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): what a payment intent is and its states.
package com.stripe.android.model;

public interface StripeIntent {
    String getId();

    String getClientSecret();

    Status getStatus();

    enum Status { Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture }
}
