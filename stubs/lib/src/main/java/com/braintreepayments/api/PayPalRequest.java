// Stand-in for Braintree (the payment processor is not rebuilt): a PayPal request.
package com.braintreepayments.api;

public abstract class PayPalRequest { }
