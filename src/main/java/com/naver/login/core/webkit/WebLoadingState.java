/*
 * Lists the eight loading states passed to OnWebLoadingStateListener.onStateChanged.
 */
package com.naver.login.core.webkit;

public enum WebLoadingState {
	Unknown,
	Initial,
	LoadRequest,
	PageStarted,
	Progressing,
	PageFinished,
	Error,
	Destroyed
}
