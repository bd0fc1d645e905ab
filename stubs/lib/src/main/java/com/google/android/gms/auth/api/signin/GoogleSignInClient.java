// Stand-in for Google Sign-In (play-services-auth needs Play services): hands out the sign-in page intent and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) { this.context = context; this.options = options; }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
                .putExtra("profile", options.profile).putExtra("email", options.email);
    }

    public Task<Void> signOut() { return Tasks.forResult(null); }
}
