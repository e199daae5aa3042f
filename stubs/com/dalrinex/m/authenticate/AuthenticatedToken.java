/* Stand-in for the DalriNex DRM library, which the registry does not serve: the signed-in user. */
package com.dalrinex.m.authenticate;

public class AuthenticatedToken {
    private final String userId;

    public AuthenticatedToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
