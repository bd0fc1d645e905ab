// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): a login's access token.
package com.facebook;

import java.util.Set;

public final class AccessToken {
    private static AccessToken current;
    private final String token, userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) { this.token = token; this.userId = userId; this.permissions = permissions; }

    public String getToken() { return token; }

    public String getUserId() { return userId; }

    public Set<String> getPermissions() { return permissions; }

    public static synchronized AccessToken getCurrentAccessToken() { return current; }

    public static synchronized void setCurrentAccessToken(AccessToken token) { current = token; }
}
