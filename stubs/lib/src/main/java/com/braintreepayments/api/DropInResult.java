// Stand-in for Braintree (the payment processor is not rebuilt): what the drop-in payment page returns, as an activity-result extra.
package com.braintreepayments.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the nonce, which comes back from a parcel as a plain PaymentMethodNonce; Braintree's
 * real class also carries device data and the payment method type.
 */
public class DropInResult implements Parcelable {
    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";
    private final PaymentMethodNonce paymentMethodNonce;

    DropInResult(PaymentMethodNonce paymentMethodNonce) { this.paymentMethodNonce = paymentMethodNonce; }

    public PaymentMethodNonce getPaymentMethodNonce() { return paymentMethodNonce; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(paymentMethodNonce != null ? paymentMethodNonce.getString() : null); }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            String nonce = in.readString();
            return new DropInResult(nonce != null ? new PaymentMethodNonce(nonce) : null);
        }

        @Override
        public DropInResult[] newArray(int size) { return new DropInResult[size]; }
    };
}
