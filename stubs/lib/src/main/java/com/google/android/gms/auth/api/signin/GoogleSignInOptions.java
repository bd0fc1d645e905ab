// Stand-in for Google Sign-In (play-services-auth needs Play services): what the sign-in asks for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * Here neither profile nor email is asked for; the real DEFAULT_SIGN_IN already requests the
     * ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);
    public final boolean profile, email;

    private GoogleSignInOptions(boolean profile, boolean email) { this.profile = profile; this.email = email; }

    public static final class Builder {
        private boolean profile, email;

        public Builder(GoogleSignInOptions options) { profile = options.profile; email = options.email; }

        public Builder requestProfile() { profile = true; return this; }

        public Builder requestEmail() { email = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(profile, email); }
    }
}
