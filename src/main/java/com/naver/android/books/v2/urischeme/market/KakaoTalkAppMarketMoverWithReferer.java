/*
 * Market mover for com.kakao.talk that carries an extra referrer parameter through the package
 * name it returns.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : com.kakao.talk (referrer 포함)
 */
public class KakaoTalkAppMarketMoverWithReferer extends MarketMover {
	private String referer;

	public KakaoTalkAppMarketMoverWithReferer(Context context, String referer) {
		super(context);
		this.referer = referer;
	}

	@Override
	protected String getAppPackageName() {
		return "com.kakao.talk&referrer=" + referer;
	}

}
