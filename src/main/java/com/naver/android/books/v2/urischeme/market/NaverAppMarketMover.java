/*
 * Market mover whose store target is the fixed package com.nhn.android.search, which the base
 * class turns into a details link.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : com.nhn.android.search
 */
public class NaverAppMarketMover extends MarketMover {

	public NaverAppMarketMover(Context context) {
		super(context);
	}

	@Override
	protected String getAppPackageName() {
		return "com.nhn.android.search";
	}

}
