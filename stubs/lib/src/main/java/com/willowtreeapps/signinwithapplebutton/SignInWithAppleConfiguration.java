// Stand-in for the forked Sign in with Apple button (no registry serves it): what the sign-in page is opened with.
package com.willowtreeapps.signinwithapplebutton;

public final class SignInWithAppleConfiguration {
    public final String clientId, redirectUri, scope;

    private SignInWithAppleConfiguration(String clientId, String redirectUri, String scope) {
        this.clientId = clientId; this.redirectUri = redirectUri; this.scope = scope;
    }

    public static final class Builder {
        private String clientId, redirectUri, scope = "";

        public Builder clientId(String clientId) { this.clientId = clientId; return this; }

        public Builder redirectUri(String redirectUri) { this.redirectUri = redirectUri; return this; }

        public Builder scope(String scope) { this.scope = scope; return this; }

        public SignInWithAppleConfiguration build() {
            if (clientId == null || redirectUri == null) throw new IllegalArgumentException("clientId and redirectUri are required");
            return new SignInWithAppleConfiguration(clientId, redirectUri, scope);
        }
    }
}
