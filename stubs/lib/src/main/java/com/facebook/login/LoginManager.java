// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): a login is cancelled unless a test set its result.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.json.JSONObject;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String nextUserId;
    private static JSONObject nextMe;
    private Set<String> pendingPermissions;

    public static LoginManager getInstance() { return INSTANCE; }

    /**
     * Only the current token is cleared here; the real LoginManager also clears the current
     * Profile.
     */
    public void logOut() { AccessToken.setCurrentAccessToken(null); }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        pendingPermissions = new HashSet<>(permissions);
        activity.startActivityForResult(new Intent().setClassName(activity, "com.facebook.FacebookActivity")
                .putExtra("permissions", permissions.toArray(new String[0])), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String userId;
            JSONObject me;
            synchronized (LoginManager.class) { userId = nextUserId; me = nextMe; nextUserId = null; nextMe = null; }
            if (resultCode != Activity.RESULT_OK || userId == null || pendingPermissions == null) {
                callback.onCancel();
                return true;
            }
            // The token gets every requested permission and a random string; the real SDK reports
            // only what the user granted and lists the declined ones.
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), userId, pendingPermissions);
            pendingPermissions = null;
            if (me != null) GraphRequest.putProfile(token.getToken(), me);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
            return true;
        });
    }

    /** Test hook: the next login succeeds as userId; me is the profile /me then answers with (null: none). */
    public static synchronized void setNextResult(String userId, JSONObject me) { nextUserId = userId; nextMe = me; }
}
