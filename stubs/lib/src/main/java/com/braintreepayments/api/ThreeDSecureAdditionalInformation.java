// Stand-in for Braintree (the payment processor is not rebuilt): extra 3-D Secure data.
package com.braintreepayments.api;

public class ThreeDSecureAdditionalInformation {
    private ThreeDSecurePostalAddress shippingAddress;

    public ThreeDSecurePostalAddress getShippingAddress() { return shippingAddress; }

    public void setShippingAddress(ThreeDSecurePostalAddress shippingAddress) { this.shippingAddress = shippingAddress; }
}
