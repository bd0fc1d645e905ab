// Stand-in for Braintree (the payment processor is not rebuilt): a one-time PayPal checkout.
package com.braintreepayments.api;

public class PayPalCheckoutRequest extends PayPalRequest {
    private final String amount;
    private String currencyCode, intent = "authorize";

    public PayPalCheckoutRequest(String amount) { this.amount = amount; }

    public String getAmount() { return amount; }

    public String getCurrencyCode() { return currencyCode; }

    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

    public String getIntent() { return intent; }

    public void setIntent(String intent) { this.intent = intent; }
}
