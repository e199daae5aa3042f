/*
 * Relays content-list results to contentListener. When the server reports error code "200" and no
 * login is in progress, it asks the login helper to log in again instead of relaying. The worker
 * and request of that attempt are kept in fields, so onLoginFailed and onLogout can relay them
 * later. On success, a MyInfoWorker or LoginInfoWorker result that is not null goes to
 * setResultData before the listener is told.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.LoginInfoWorker;
import com.nhn.android.nbooks.model.MyInfoWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 내 컨텐츠(나의 서재/조회될수 있는 작품)를 요청처리하면서 실패한 이유가 다시 로그인이 필요한 경우,
 * 로그인을 요청하고 그 결과에 따라 처리한다.
 */
public abstract class AbstractMyInfoHelper implements IMyInfoHelper {

	private static final String TAG = "AbstractMyInfoHelper";
	
	protected IContentListListener contentListener;
	protected AbstractContentListWorker worker;
	protected ContentListRequest request;

	/**
	 * 로그인을 진행하고 있는가?
	 */
	protected boolean isLogining() {
		LogInHelper loginHelper = LogInHelper.getInstance();
		if (loginHelper.isLogining()) {
			return true;
		}
		return false;
	}
	

	/**
	 * Stores worker and request before asking for a login, so the login callbacks can relay them.
	 * A true answer makes onListCompleted return without notifying the listener.
	 */
	protected boolean requestLoginByMyInfo(AbstractContentListWorker worker, ContentListRequest request) {
		this.worker = worker;
		this.request = request;
		boolean isNeedCancel = LogInHelper.getInstance().requestLogin(null, true, this);
		return isNeedCancel;
	}
	
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		if (worker == null || request == null) {
			return;
		}

		if (request.errorCode != null) {
			// 서버에서 에러가 발생되었을 경우
			if (request.errorCode.equals("200") && !isLogining() && requestLoginByMyInfo(worker, request)) {
				// 다시 로그인을 시도하고 request를 실행해야 한다.
				return;
			}
		}
		else {
			if (worker instanceof MyInfoWorker || worker instanceof LoginInfoWorker) {
				Object item = request.getResult();
				if (item != null) {
					setResultData(item);
				}
			}
		}

		if (contentListener != null) {
			
			contentListener.onListCompleted(worker, request);
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		DebugLogger.w(TAG, "onListFailed()");
		if (contentListener != null) {
			contentListener.onListFailed(worker);
		}
	}
	
	@Override
	public void onLoginFailed() {
		if (contentListener != null) {
			contentListener.onListCompleted(worker, request);
		}
	}
	
	@Override
	public void onLogout() {
		if (contentListener != null) {
			contentListener.onListCompleted(worker, request);
		}
	}
	
	@Override
	public int getUserAge() {
		return PreferenceHelper.getInstance().getLastUserAge();
	}	
}
