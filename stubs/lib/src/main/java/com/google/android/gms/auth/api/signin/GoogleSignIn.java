// Stand-in for Google Sign-In (play-services-auth needs Play services): the sign-in page is not rebuilt, so a result is cancelled unless a test set the account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount nextAccount;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) { return new GoogleSignInClient(activity, options); }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data != null ? nextAccount : null;
        if (account == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        nextAccount = null;
        return Tasks.forResult(account);
    }

    /** Test hook: the account the next sign-in result carries. */
    public static synchronized void setNextAccount(GoogleSignInAccount account) { nextAccount = account; }
}
