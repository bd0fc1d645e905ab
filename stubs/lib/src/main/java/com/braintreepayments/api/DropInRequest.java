// Stand-in for Braintree (the payment processor is not rebuilt): what the drop-in payment page is opened with.
package com.braintreepayments.api;

public class DropInRequest {
    private boolean payPalDisabled;
    private ThreeDSecureRequest threeDSecureRequest;

    public boolean isPayPalDisabled() { return payPalDisabled; }

    public void setPayPalDisabled(boolean payPalDisabled) { this.payPalDisabled = payPalDisabled; }

    public ThreeDSecureRequest getThreeDSecureRequest() { return threeDSecureRequest; }

    public void setThreeDSecureRequest(ThreeDSecureRequest threeDSecureRequest) { this.threeDSecureRequest = threeDSecureRequest; }
}
