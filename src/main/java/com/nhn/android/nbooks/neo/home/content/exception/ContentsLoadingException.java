/*
 * An IOException that carries an ExceptionCode, which yields a localized message when a Context is
 * supplied.
 */
package com.nhn.android.nbooks.neo.home.content.exception;

import android.content.Context;

import java.io.IOException;

public class ContentsLoadingException extends IOException {

    private static final long serialVersionUID = 1L;

    private ExceptionCode code;

    public ContentsLoadingException(ExceptionCode code) {
        this.code = code;
    }

    /**
     * With no code given, the failure is treated as a network error.
     */
    public ContentsLoadingException() {
        this.code = ExceptionCode.NETWORK;
    }

    /**
     * An overload, not an override, of getMessage(); the text comes from the code's resource.
     */
    public String getMessage(Context context) {
        return code.getMessage(context);
    }

    public ExceptionCode getErrorCode() {
        return code;
    }
}
