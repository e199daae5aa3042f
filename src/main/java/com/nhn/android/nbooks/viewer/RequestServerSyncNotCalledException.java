/*
 * Checked exception with only a message, so each method that throws it must declare or catch it.
 */
package com.nhn.android.nbooks.viewer;

public class RequestServerSyncNotCalledException extends Exception {
    private static final long serialVersionUID = 1L;

    public RequestServerSyncNotCalledException(String s) {
        super(s);
    }
}
