/*
 * Market mover that targets the running app itself, reading the package name from the stored
 * context.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : 현재 앱의 패키지
 */
public class NaverBooksAppMarketMover extends MarketMover {

	public NaverBooksAppMarketMover(Context context) {
		super(context);
	}

	@Override
	protected String getAppPackageName() {
		return context.getPackageName();
	}

}
