// Stand-in for the Facebook SDK (the Graph API is not rebuilt): /me answers from the profiles a test gave the login stand-in.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private static final Map<String, JSONObject> PROFILES = new HashMap<>();
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) { this.accessToken = accessToken; this.callback = callback; }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) { return new GraphRequest(accessToken, callback); }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.onCompleted(response.getJSONObject(), response); });
    }

    private GraphResponse execute() {
        JSONObject me;
        synchronized (PROFILES) { me = accessToken != null ? PROFILES.get(accessToken.getToken()) : null; }
        if (me == null) return new GraphResponse(null, new FacebookException("Invalid OAuth access token."));
        try {
            String fields = parameters.getString("fields");
            if (fields == null) fields = "name";
            JSONObject out = new JSONObject().put("id", accessToken.getUserId());
            // Each field is matched as a plain top-level key of the stored profile, so a field
            // such as picture.type(large) is dropped, while the Graph API expands it.
            for (String f : fields.split(",")) if (!f.trim().equals("id") && me.has(f.trim())) out.put(f.trim(), me.get(f.trim()));
            return new GraphResponse(out, null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
    }

    /** Used by the login stand-in: the profile /me answers with for a token. */
    public static void putProfile(String token, JSONObject me) { synchronized (PROFILES) { PROFILES.put(token, me); } }
}
