package com.nhn.android.login.data;

/**
 * One row of the simple-login id list.
 */
public class SimpleIdData {
    public String id;
    public boolean hasConfidentId;
    public boolean isLoggedIn;

    public SimpleIdData(String id, boolean hasConfidentId, boolean isLoggedIn) {
        this.id = id;
        this.hasConfidentId = hasConfidentId;
        this.isLoggedIn = isLoggedIn;
    }
}
