/* Stand-in for the DalriNex DRM library, which the registry does not serve: the signed-in user. */
package com.dalrinex.m.authenticate;

public class AuthenticatedToken {
    private static final AuthenticatedToken INSTANCE = new AuthenticatedToken(null);

    private String userId;
    private String authToken;

    public AuthenticatedToken(String userId) {
        this.userId = userId;
    }

    /** The shared token; the caller fills in the user id and auth token. */
    public static AuthenticatedToken getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
