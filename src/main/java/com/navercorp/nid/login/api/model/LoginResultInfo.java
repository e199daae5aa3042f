package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

/** The login part of a LoginResult: server code, texts, in-app page and issued token. */
@Keep
public class LoginResultInfo {
    public LoginResult.LoginResultType mResultCode = LoginResult.LoginResultType.NONE;
    public LoginErrorCode mErrorMsgCode = LoginErrorCode.NONE;
    public String mResultText;
    public String mResultTitle;
    public String mInAppViewUrl;
    public String mRedirectUrl;
    public long mServerTimestamp;
    public String mResultToken;
    public String mResultTokenSecret;
    public String mRsaKeyName;
    public String mRsaNValue;
    public String mRsaEValue;

    public boolean isLoginSuccess() {
        return mResultCode.isLoginSuccess();
    }

    public boolean isInternalErrorOccured() {
        return mResultCode.isInternalErrorOccured();
    }

    /** True when the server sent a page to finish the login on. */
    public boolean isNeedShowWebView() {
        return mInAppViewUrl != null && !mInAppViewUrl.isEmpty() && mResultCode.isNeedShowWebView();
    }

    @Override
    public String toString() {
        return "LoginResultInfo{code=" + mResultCode + ", text=" + mResultText + ", inAppView=" + mInAppViewUrl + "}";
    }
}
