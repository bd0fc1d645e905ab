// Stand-in for Braintree (the payment processor is not rebuilt): what a 3-D Secure check is asked with.
package com.braintreepayments.api;

public class ThreeDSecureRequest {
    private String amount, versionRequested = "2";
    private ThreeDSecurePostalAddress billingAddress;
    private ThreeDSecureAdditionalInformation additionalInformation;

    public String getAmount() { return amount; }

    public void setAmount(String amount) { this.amount = amount; }

    public String getVersionRequested() { return versionRequested; }

    public void setVersionRequested(String versionRequested) { this.versionRequested = versionRequested; }

    public ThreeDSecurePostalAddress getBillingAddress() { return billingAddress; }

    public void setBillingAddress(ThreeDSecurePostalAddress billingAddress) { this.billingAddress = billingAddress; }

    public ThreeDSecureAdditionalInformation getAdditionalInformation() { return additionalInformation; }

    public void setAdditionalInformation(ThreeDSecureAdditionalInformation additionalInformation) { this.additionalInformation = additionalInformation; }
}
