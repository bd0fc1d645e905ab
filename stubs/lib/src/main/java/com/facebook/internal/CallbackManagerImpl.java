// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): callbacks per request code.
package com.facebook.internal;

import android.content.Intent;
import com.facebook.CallbackManager;
import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 0xface;
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public void registerCallback(int requestCode, Callback callback) { callbacks.put(requestCode, callback); }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback c = callbacks.get(requestCode);
        return c != null && c.onActivityResult(resultCode, data);
    }
}
