/*
 * Checked exception for failures opening protected content, optionally carrying a numeric error
 * code that getErrorCode returns, or 0 when none was given.
 */
package com.dalrinex.m.io;

public class DCFFileInitializeException extends Exception {
    private int errcode = 0;

    public DCFFileInitializeException() {
    }

    public DCFFileInitializeException(String message, int code) {
        super(message);
        this.errcode = code;
    }

    public DCFFileInitializeException(Throwable cause) {
        super(cause);
    }

    public DCFFileInitializeException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return errcode;
    }
}
