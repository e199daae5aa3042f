/*
 * Throwable that carries, besides its message, an error code and the URL that failed; the
 * message-only constructor fills these with 0 and an empty string.
 */
package com.nhn.android.nbooks.sns;

public class DialogError extends Throwable {

    private static final long serialVersionUID = 1L;

    private int mErrorCode;
    private String mFailingUrl;

    public DialogError(String message, int errorCode, String failingUrl) {
        super(message);
        mErrorCode = errorCode;
        mFailingUrl = failingUrl;
    }

    public DialogError(String message) {
        this(message, 0, "");
    }

    int getErrorCode() {
        return mErrorCode;
    }

    String getFailingUrl() {
        return mFailingUrl;
    }
}
