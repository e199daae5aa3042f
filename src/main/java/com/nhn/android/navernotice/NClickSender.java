/*
 * Sends one click-tracking GET through a lazily created shared HttpSender; either callback quits
 * and clears that sender, so the next send starts a new thread.
 */
package com.nhn.android.navernotice;

import android.text.TextUtils;

import java.io.InputStream;

public class NClickSender {

	private static HttpSender sender;

	public NClickSender() {
	}

	/**
	 * 사용이 끝난 리소스 해제
	 */
	public static synchronized void release() {
		if (sender != null) {
			sender.quit();
			sender = null;
		}
	}

	/**
	 * 해당 URL을 hit하고 응답 후 thread release
	 */
	public static synchronized void send(String nclick) {
		if (TextUtils.isEmpty(nclick)) {
			return;
		}

		// Thread priority 1; the callbacks run on the sender's own thread and call the
		// synchronized release there.
		if (sender == null) {
			sender = new HttpSender(1, new HttpSender.Listener() {

				@Override
				public void onSuccess(String requestUrl, InputStream inputStream) {
					release();
				}

				@Override
				public void onFailure(String requestUrl) {
					release();
				}
			}, "NClickHandler");
		}
		sender.setUserAgent(NaverNoticeManager.clientKey);
		sender.setReferer(NaverNoticeManager.serviceKey);
		String url = "https://clicks.example/cc?a=" + nclick + "&i=" + NaverNoticeManager.appId + "&" + "nsc=androidapp.notice&m=0&u=about%3Ablank";
		sender.requestSendByGetMethod(url);
	}
}
