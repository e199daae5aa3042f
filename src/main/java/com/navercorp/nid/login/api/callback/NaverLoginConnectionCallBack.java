package com.navercorp.nid.login.api.callback;

import androidx.annotation.Keep;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Callback of a login request (login, token login, logout): the request started, its result came,
 * or it failed with an exception. Every handler does nothing by default.
 */
@Keep
public abstract class NaverLoginConnectionCallBack {

    public void onExceptionOccured(Exception exception) {
    }

    public void onRequestStart(LoginType loginType, String naverFullId) {
    }

    public void onResult(LoginType loginType, String naverFullId, LoginResult loginResult) {
    }
}
