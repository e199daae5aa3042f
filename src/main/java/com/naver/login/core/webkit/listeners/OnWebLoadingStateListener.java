/*
 * Receives the url, current WebLoadingState and an int progress when a loading state change is
 * reported.
 */
package com.naver.login.core.webkit.listeners;

import com.naver.login.core.webkit.WebLoadingState;

public interface OnWebLoadingStateListener {
	public void onStateChanged( String url, WebLoadingState currentState, int progress );
}
