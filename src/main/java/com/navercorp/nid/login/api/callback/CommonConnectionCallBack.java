package com.navercorp.nid.login.api.callback;

import androidx.annotation.Keep;

import com.navercorp.nid.login.api.model.ResponseData;

/**
 * Callback of a request other than login (cookie refresh, OTP, confident id): the request started,
 * its result came, or it failed with an exception. Every handler does nothing by default.
 */
@Keep
public abstract class CommonConnectionCallBack {

    public void onExceptionOccured(Exception exception) {
    }

    public void onRequestStart() {
    }

    public void onResult(ResponseData responseData) {
    }
}
