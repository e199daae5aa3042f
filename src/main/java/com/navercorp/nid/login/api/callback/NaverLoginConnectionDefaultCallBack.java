/*
 * Default login callback that hands the request start and each result to NidLoginProcess, together
 * with the context it was created with. On an exception it shows a short toast with the common
 * sign-in error text. It also sends a local broadcast limited to its own package so that listeners
 * learn the login has finished.
 */
package com.navercorp.nid.login.api.callback;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.NidLoginProcess;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * 기본 Callback에서 쓰일 default 구현
 */

@Keep
public class NaverLoginConnectionDefaultCallBack extends NaverLoginConnectionCallBack {

    private static final String TAG = "NaverLoginConnectionDefaultCallBack";

	/**
	 * Context given at construction; the broadcast and the NidLoginProcess calls use it, while the
	 * toast uses the global context.
	 */
	private Context mContext;

	public NaverLoginConnectionDefaultCallBack(Context context) {

		super();
		mContext = context;
	}

	@Override
	public void onExceptionOccured(Exception exception) {
		super.onExceptionOccured(exception);

		// The toast takes the app context from NLoginGlobalStatus instead of mContext.
		Context appContext = NLoginGlobalStatus.getContext();
		Toast.makeText(appContext, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(appContext), Toast.LENGTH_SHORT).show();
		// LocalBroadcastManager delivers only inside this process; if sending fails, the error is
		// logged and not rethrown.
		try {
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(
					(new Intent("com.nhn.android.nid.login.finished")).setPackage(mContext.getPackageName()));
		} catch (Exception e) {
			NidLog.w(TAG, e);
		}
	}

	@Override
	public void onRequestStart(LoginType loginType, String naverFullId) {
		super.onRequestStart(loginType, naverFullId);
		// The parent hook runs first, then NidLoginProcess is told the login started, with the
		// same type and id.
		NidLoginProcess.INSTANCE.notifyLoginStarted(mContext, loginType, naverFullId);
	}

	@Override
	public void onResult(LoginType loginType, String naverFullId, LoginResult loginResult) {
		super.onResult(loginType, naverFullId, loginResult);
		// Hands the finished result to NidLoginProcess after the parent hook.
		NidLoginProcess.INSTANCE.onLoginResult(mContext, loginType, naverFullId, loginResult);
	}

}
