package com.nhn.android.nbooks.controller;

/**
 * 본인인증 체크후 콜백받기 위한 리시버 리스너

 */
public interface SelfAuthIntentReceiverListener {
	/**
	 * Sent to every listener by callSuccessReceiverListener.
	 */
	public void onCompletedCheckSelfAuth();
	/**
	 * Sent by callFailReceiverListener.
	 */
	public void onFailCheckSelfAuth();
}
