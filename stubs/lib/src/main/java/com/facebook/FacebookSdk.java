// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): SDK start-up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() { }

    public static synchronized void sdkInitialize(Context context) { applicationContext = context.getApplicationContext(); }

    public static synchronized boolean isInitialized() { return applicationContext != null; }
}
