// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): routes activity results to the SDK callbacks.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() { }

        public static CallbackManager create() { return new CallbackManagerImpl(); }
    }
}
