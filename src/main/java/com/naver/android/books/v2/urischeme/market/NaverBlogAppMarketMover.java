/*
 * Market mover whose store target is the fixed package com.nhn.android.blog, which the base class
 * turns into a details link.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : com.nhn.android.blog
 */
public class NaverBlogAppMarketMover extends MarketMover {

	public NaverBlogAppMarketMover(Context context) {
		super(context);
	}

	@Override
	protected String getAppPackageName() {
		return "com.nhn.android.blog";
	}

}
