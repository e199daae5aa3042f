/*
 * Shared holder for login state: a relogin flag, opaque login credentials and the current user
 * result. Each is read and written through plain accessors on the single instance.
 */
package com.nhn.android.nbooks.data;

import com.nhn.android.nbooks.constants.ServiceAPIConstants;

public final class DataManager implements ServiceAPIConstants {
	private static DataManager instance;
	private boolean naverRelogin = false;// 다른 IP 로 로그인 시, 서버에게 credential(로그인 인증이
											// 완료되었다는 증명) 유효여부를 물어볼 것인가?
	private Object loginCredentials;
	public Object getLoginCredentials() {
		return loginCredentials;
	}

	public void setLoginCredentials(Object loginCredentials) {
		this.loginCredentials = loginCredentials;
	}
	
	private DataManager() {
		initDataManager();
	}

	/**
	 * Empty, but the constructor still calls it, so any setup placed here runs once when the
	 * instance is first made.
	 */
	private void initDataManager() {
	}

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	public boolean isNaverRelogin() {
		return naverRelogin;
	}

	public void setNaverRelogin(boolean naverRelogin) {
		this.naverRelogin = naverRelogin;
	}

	public UserResult getUserResult() {
		return userResult;
	}

	public void setUserResult(UserResult userResult) {
		// userResult is a static field, so the value is kept at class level rather than per
		// instance.
		DataManager.userResult = userResult;
	}

	private static UserResult userResult = null;

}
