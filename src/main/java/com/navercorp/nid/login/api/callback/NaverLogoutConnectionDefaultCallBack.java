/*
 * Logout callback whose three overrides only call their parent implementations and add nothing of
 * their own. Using it gives exactly the behavior of NaverLoginConnectionCallBack for request
 * start, result and exception.
 */
package com.navercorp.nid.login.api.callback;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * 기본 callback에서 쓰일 default 구현
 */

public class NaverLogoutConnectionDefaultCallBack extends NaverLoginConnectionCallBack {

	public NaverLogoutConnectionDefaultCallBack() {

		super();
	}

	@Override
	public void onExceptionOccured(Exception exception) {
		super.onExceptionOccured(exception);
	}

	@Override
	public void onRequestStart(LoginType loginType, String naverFullId) {
		super.onRequestStart(loginType, naverFullId);
	}

	@Override
	public void onResult(LoginType loginType, String naverFullId, LoginResult loginResult) {
		super.onResult(loginType, naverFullId, loginResult);
	}

}
