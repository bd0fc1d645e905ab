// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): the publishable key, kept as the SDK keeps it.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static final String PREFS = "PaymentConfiguration", KEY = "key_publishable_key";
    private static PaymentConfiguration instance;
    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) { this.publishableKey = publishableKey; }

    public String getPublishableKey() { return publishableKey; }

    public static synchronized void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, publishableKey).apply();
    }

    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            String key = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
            if (key == null) throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
            instance = new PaymentConfiguration(key);
        }
        return instance;
    }
}
