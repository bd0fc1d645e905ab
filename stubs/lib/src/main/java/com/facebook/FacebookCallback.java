// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): login outcomes.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
