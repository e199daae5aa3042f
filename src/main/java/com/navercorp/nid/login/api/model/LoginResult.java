/*
 * Parses the login server's answer into a login result and applies that result to the stored login
 * state. setResponseData copies the raw answer, then either maps a failed transport state to a
 * client-side result code or reads the JSON body through Gson into LoginResultInfo and
 * AccountInfo. The LoginResultType held in mLoginResultInfo decides what follows: isLoginSuccess
 * and isLoginFail separate server refusals from internal errors, and the processAfter methods
 * write cookies, the current login and the last failure type to NidCookieManager and
 * NidLoginPreferenceManager. A result has to be filled before it is processed, because processing
 * reads only the parsed fields.
 */
package com.navercorp.nid.login.api.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.network.model.AdditionalUserInfo;
import com.navercorp.nid.login.network.model.GetTokenLoginDto;
import com.navercorp.nid.login.network.model.LoginInfo;
import com.navercorp.nid.login.network.model.OAuth;
import com.navercorp.nid.login.network.model.RSAKey;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

/**
 * Result of a login request: the server's login info (code, texts, in-app page), the account
 * that logged in, and the token of a simple-login account. After a request the result is
 * post-processed: a success is stored as the current login, a logout clears it.
 */
@Keep
public class LoginResult extends ResponseData {

    private static final String TAG = "LoginResult";

    public LoginResultInfo mLoginResultInfo = new LoginResultInfo();
    public AccountInfo mAccountInfo = new AccountInfo();
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    /** Takes the raw answer and reads the login result from its JSON body. */
    public void setResponseData(ResponseData data) {
        responseData = data;
        // With no answer, every field keeps its default, so the result code stays NONE, which
        // counts as an internal error.
        if (data == null) {
            return;
        }
        mStat = data.mStat;
        mContent = data.mContent;
        mErrorDetail = data.mErrorDetail;
        mCookieList = data.mCookieList;
        mHeaders = data.mHeaders;
        // A transport failure never reaches the body. For example, CONNECTION_TIMEOUT becomes the
        // result code CONNECTION_TIMEOUT, its message is the network error, and the error detail
        // becomes the result text.
        if (data.mStat != ResponseDataStat.SUCCESS) {
            setResultCode(data.mStat, data.mErrorDetail);
            return;
        }
        String content = data.mContent == null ? "" : data.mContent.trim();
        // A body that is not a JSON object is not parsed and the result code stays NONE.
        if (!content.startsWith("{")) {
            return;
        }
        try {
            GetTokenLoginDto dto = new Gson().fromJson(content, GetTokenLoginDto.class);
            if (dto == null) {
                return;
            }
            // The login info goes first because it is the only part that sets the result code. If
            // the body has no login info, the code stays NONE even when account or token parts are
            // present.
            setLoginResultData(dto.getLoginInfo());
            setLoginResultData(dto.getAdditionalUserInfo());
            if (dto.getOauth() != null) setLoginResultData(dto.getOauth());
            if (dto.getRsaKey() != null) setLoginResultData(dto.getRsaKey());
        } catch (Exception e) {
            NidLog.w(TAG, e);
            // Any exception thrown while parsing or copying turns the result into
            // XML_PARSING_FAIL, which is an internal error and not a login refusal.
            setLoginResultCode(LoginResultType.XML_PARSING_FAIL);
        }
    }

    @Override
    public void setResultCode(ResponseDataStat stat, String errorDetail) {
        super.setResultCode(stat, errorDetail);
        // URL_ERROR and EXCEPTION_FAIL have no case of their own and fall to UNKNOWN_FAIL. SUCCESS
        // returns before the result text is touched, so the text parsed from the body is kept.
        switch (stat) {
            case SUCCESS:
                return;
            case CONNECTION_TIMEOUT:
                setLoginResultCode(LoginResultType.CONNECTION_TIMEOUT);
                break;
            case CONNECTION_FAIL:
                setLoginResultCode(LoginResultType.CONNECTION_FAIL);
                break;
            case NO_PEER_CERTIFICATE:
                setLoginResultCode(LoginResultType.NO_PEER_CERTIFICATE);
                break;
            default:
                setLoginResultCode(LoginResultType.UNKNOWN_FAIL);
                break;
        }
        mLoginResultInfo.mResultText = errorDetail;
    }

    public LoginResultType getLoginResultCode() {
        return mLoginResultInfo.mResultCode;
    }

    public void setLoginResultCode(LoginResultType type) {
        // The result code and its user message are always set together, so they cannot disagree.
        mLoginResultInfo.mResultCode = type;
        mLoginResultInfo.mErrorMsgCode = type.getErrorCode();
    }

    public void setLoginResultData(LoginInfo info) {
        if (info == null) {
            return;
        }
        // The server's code string is matched by fromString. An unknown or missing code gives
        // UNKNOWN_FAIL.
        setLoginResultCode(LoginResultType.fromString(info.getCode()));
        mLoginResultInfo.mResultText = info.getText();
        mLoginResultInfo.mResultTitle = info.getTitle();
        mLoginResultInfo.mInAppViewUrl = info.getInappView();
        mLoginResultInfo.mRedirectUrl = info.getRedirectUrl();
        mLoginResultInfo.mServerTimestamp = info.getTimestamp();
    }

    public void setLoginResultData(AdditionalUserInfo info) {
        if (info == null) {
            return;
        }
        AccountInfo account = mAccountInfo;
        account.mNaverFullId = info.getId();
        account.mIdNo = info.getIdNo();
        account.mIdType = info.getIdType();
        account.mConfidentId = info.getConfidentialId();
        // Only the exact lower-case strings "yes" and "y" mark a group id; "Y" gives false.
        account.mIsGroupId = "yes".equals(info.getIsGroup()) || "y".equals(info.getIsGroup());
        String id = info.getId();
        // The group flag from the server is not used here. Whether the effective id is derived
        // depends only on NaverAccount's check of the full id; otherwise the effective id is the
        // full id itself.
        if (id != null && NaverAccount.isGroupId(id)) {
            account.mEffectiveId = NaverAccount.getEffectiveIdFromFullId(id);
        } else {
            account.mEffectiveId = id;
        }
    }

    public void setLoginResultData(OAuth oauth) {
        if (oauth == null) {
            return;
        }
        mLoginResultInfo.mResultToken = oauth.getToken();
        mLoginResultInfo.mResultTokenSecret = oauth.getTokenSecret();
    }

    public void setLoginResultData(RSAKey key) {
        if (key == null) {
            return;
        }
        mLoginResultInfo.mRsaKeyName = key.getKeyName();
        mLoginResultInfo.mRsaNValue = key.getNvalue();
        mLoginResultInfo.mRsaEValue = key.getEvalue();
    }

    public boolean isLoginSuccess() {
        return mLoginResultInfo.isLoginSuccess();
    }

    /** A refusal by the server; an internal error (network, parsing) is not a login failure. */
    public boolean isLoginFail() {
        // For example, AUTH_FAIL or CANCEL is a failure, while CONNECTION_FAIL or NONE is neither
        // a success nor a failure.
        return !mLoginResultInfo.isLoginSuccess() && !mLoginResultInfo.isInternalErrorOccured();
    }

    /**
     * After a login request: a success becomes the current login, a refusal is recorded as the
     * last failure. Internal errors leave the stored login as it was.
     */
    public void processAfterLogin(Context context, boolean success, boolean isTestMode, String requestInfo,
                                  LoginType loginType) {
        NidLog.d(TAG, "processAfterLogin() | type : " + loginType + ", code : " + mLoginResultInfo.mResultCode);
        // When the request did not succeed, or in test mode, nothing is stored at all, not even
        // cookies.
        if (!success || isTestMode) {
            return;
        }
        // Cookies are handed over before the result is checked, so an answer with Set-Cookie
        // headers updates the NID cookies even when the login was refused.
        if (mCookieList != null && !mCookieList.isEmpty()) {
            NidCookieManager.getInstance().setCookie(NidCookieManager.NID_URL, mCookieList);
        }
        if (isLoginSuccess()) {
            NidLoginPreferenceManager.INSTANCE.setLoginResult(this);
            NidLoginPreferenceManager.INSTANCE.setLastLoginData(mAccountInfo.getResultId(), loginType);
            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.NONE);
        } else if (isLoginFail()) {
            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(
                    mLoginResultInfo.mResultCode == LoginResultType.CANCEL ? LoginFailType.CANCEL : LoginFailType.AUTHFAIL);
        } else {
            // Internal errors are recorded as INTERNAL, which still lets auto login be tried
            // again.
            NidLoginPreferenceManager.INSTANCE.setLastLoginFailed(LoginFailType.INTERNAL);
        }
    }

    /** After a logout request: the session cookies and the stored login are dropped. */
    public void processAfterLogout(Context context, boolean success, boolean logoutAll, String tag, LoginType loginType) {
        NidLog.d(TAG, "processAfterLogout() | tag : " + tag + ", all : " + logoutAll);
        // The logout is applied whatever success and logoutAll say. The tag only goes into the
        // log.
        NidCookieManager.getInstance().removeNidCookie();
        NidLoginPreferenceManager.INSTANCE.setLoginResult(null);
        NidLoginPreferenceManager.INSTANCE.setLastLoginData("", LoginType.NONE);
    }

    /** After a cookie refresh: new session cookies replace the old ones. */
    public void prcessAfterRefreshCookie(Context context) {
        if (mCookieList != null && !mCookieList.isEmpty()) {
            NidCookieManager.getInstance().setCookie(NidCookieManager.NID_URL, mCookieList);
        }
        if (isLoginSuccess()) {
            // The refresh time is stored in seconds: 5,500 ms gives 5 after integer division.
            NidLoginPreferenceManager.INSTANCE.setLastReqRefreshTime(System.currentTimeMillis() / 1000L);
        }
    }

    @Override
    public String toString() {
        return "LoginResult{" + mLoginResultInfo + ", " + mAccountInfo + "}";
    }

    /** The account the result is about. */
    @Keep
    public static class AccountInfo {
        public String mEffectiveId;
        public String mNaverFullId;
        public String mConfidentId;
        public String mIdNo;
        public String mIdType;
        public boolean mIsGroupId;
        public String mBirthday;

        /** The full id when known, else the effective id. */
        public String getResultId() {
            // An empty full id falls through to the effective id. The result is never null, and it
            // is empty when neither id is known.
            if (mNaverFullId != null && !mNaverFullId.isEmpty()) {
                return mNaverFullId;
            }
            return mEffectiveId == null ? "" : mEffectiveId;
        }

        @Override
        public String toString() {
            return "AccountInfo{effectiveId=" + mEffectiveId + ", fullId=" + mNaverFullId + ", idNo=" + mIdNo + "}";
        }
    }

    /** The server's result code, or the client's for requests that never got an answer. */
    @Keep
    public enum LoginResultType {
        /**
         * Each constant pairs the code string the server sends with the message shown for it.
         */
        NONE("None", LoginErrorCode.NONE),
        SUCCESS("Success", LoginErrorCode.NONE),
        AUTH_FAIL("AuthFail", LoginErrorCode.COMMON_SIGNIN_AUTH_FAIL),
        OAUTH_FAULT("OAuthFault", LoginErrorCode.COMMON_SIGNIN_TOKEN_EXPIRED),
        NEED_WEBVIEW("InAppView", LoginErrorCode.NONE),
        BAD_REQUEST("BadRequest", LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL("Cancel", LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL("ConnectionFail", LoginErrorCode.COMMON_SIGNIN_NETWORK_ERROR),
        CONNECTION_TIMEOUT("ConnectionTimeout", LoginErrorCode.COMMON_SIGNIN_NETWORK_ERROR),
        NO_PEER_CERTIFICATE("NoPeerCertificate", LoginErrorCode.COMMON_SIGNIN_NETWORK_ERROR),
        XML_PARSING_FAIL("ParsingFail", LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        UNKNOWN_FAIL("UnknownFail", LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR);

        private final String code;
        private final LoginErrorCode errorCode;

        LoginResultType(String code, LoginErrorCode errorCode) {
            this.code = code;
            this.errorCode = errorCode;
        }

        public String getCode() {
            return code;
        }

        public LoginErrorCode getErrorCode() {
            return errorCode;
        }

        public boolean isLoginSuccess() {
            return this == SUCCESS;
        }

        /** The request never got a usable answer (network, parsing or unknown failure). */
        public boolean isInternalErrorOccured() {
            // NONE counts as internal, so a result that never received a code is not reported as a
            // refused login.
            return this == NONE || this == CONNECTION_FAIL || this == CONNECTION_TIMEOUT
                    || this == NO_PEER_CERTIFICATE || this == XML_PARSING_FAIL || this == UNKNOWN_FAIL;
        }

        /** The server asks the user to finish on one of its pages (in-app view). */
        public boolean isNeedShowWebView() {
            // AUTH_FAIL is included, so a failed password check can also send the user to a server
            // page. LoginResultInfo further requires a non-empty in-app URL.
            return this == NEED_WEBVIEW || this == AUTH_FAIL;
        }

        public static LoginResultType fromString(String code) {
            for (LoginResultType type : values()) {
                // Matching ignores case and accepts either the server code or the constant name.
                // Both "authfail" and "AUTH_FAIL" give AUTH_FAIL, and null matches nothing.
                if (type.code.equalsIgnoreCase(code) || type.name().equalsIgnoreCase(code)) {
                    return type;
                }
            }
            // Any code not listed ends as UNKNOWN_FAIL, never null.
            return UNKNOWN_FAIL;
        }
    }
}
