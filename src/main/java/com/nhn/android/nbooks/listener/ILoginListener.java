/*
 * Callbacks for login success, login failure and logout.
 */
package com.nhn.android.nbooks.listener;

public interface ILoginListener {

	public void onLoginSuccess();
	
	public void onLoginFailed();
	
	public void onLogout();
}
