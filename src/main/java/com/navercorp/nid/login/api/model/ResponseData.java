package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

/**
 * Raw answer of a request to the login server: its state, body text and the cookies it set.
 */
@Keep
public class ResponseData {

    public enum ResponseDataStat {
        SUCCESS, URL_ERROR, NO_PEER_CERTIFICATE, CONNECTION_TIMEOUT, CONNECTION_FAIL, EXCEPTION_FAIL
    }

    public ResponseDataStat mStat = ResponseDataStat.SUCCESS;
    public String mContent = "";
    public String mErrorDetail = "";
    public List<String> mCookieList;
    public Map<String, List<String>> mHeaders;

    public ResponseData() {
    }

    /** Keeps the body and takes the cookies from the Set-Cookie headers. */
    public void setContent(String content, Map<String, List<String>> headers) {
        mStat = ResponseDataStat.SUCCESS;
        mContent = content == null ? "" : content;
        mHeaders = headers;
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && "set-cookie".equalsIgnoreCase(e.getKey())) {
                    mCookieList = e.getValue();
                }
            }
        }
    }

    public void setResultCode(ResponseDataStat stat, String errorDetail) {
        mStat = stat;
        mErrorDetail = errorDetail;
    }

    public boolean isSuccess() {
        return mStat == ResponseDataStat.SUCCESS;
    }

    @Override
    public String toString() {
        return "ResponseData{stat=" + mStat + ", content=" + mContent + ", error=" + mErrorDetail + "}";
    }
}
