// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): an asynchronous API answer.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
