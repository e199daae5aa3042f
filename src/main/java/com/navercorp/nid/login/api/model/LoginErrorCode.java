/*
 * Fixed English messages for failed or refused logins, one per constant.
 * LoginResult.LoginResultType links each of its result codes to one of these, and
 * setLoginResultCode copies that link into mErrorMsgCode so a screen can read the text with
 * getValue.
 */
package com.navercorp.nid.login.api.model;

import android.content.Context;

import androidx.annotation.Keep;

/** Messages the login screens show for a failed or refused login. */
@Keep
public enum LoginErrorCode {
    NONE(""),
    COMMON_SIGNIN_USER_CANCEL_ERROR("Login was cancelled."),
    COMMON_SIGNIN_EXCEPTIONAL_ERROR("Login failed. Please try again later."),
    COMMON_SIGNIN_NETWORK_ERROR("The network is not available. Check your connection and try again."),
    COMMON_SIGNIN_AUTH_FAIL("The ID or password is not correct."),
    COMMON_SIGNIN_TOKEN_EXPIRED("The saved login has expired. Please log in again."),
    NORMAL_SIGNIN_INPUT_USERNAME("Enter your ID."),
    NORMAL_SIGNIN_INPUT_PASSWORD("Enter your password."),
    OTNVIEW_WRONG_AUTH("The one-time number could not be checked. Please log in again.");

    private final String message;

    LoginErrorCode(String message) {
        this.message = message;
    }

    /**
     * Returns the message given to the constant when it was built; the context is not read.
     */
    public String getValue(Context context) {
        return message;
    }
}
