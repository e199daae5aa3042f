/*
 * Market mover whose store target is the fixed package com.kakao.talk, which the base class turns
 * into a details link.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : com.kakao.talk
 */
public class KakaoTalkAppMarketMover extends MarketMover {

	public KakaoTalkAppMarketMover(Context context) {
		super(context);
	}

	@Override
	protected String getAppPackageName() {
		return "com.kakao.talk";
	}

}
