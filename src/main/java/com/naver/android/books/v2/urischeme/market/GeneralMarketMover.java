/*
 * Market mover for any package: the name given at construction is returned unchanged and becomes
 * the store details id.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

public class GeneralMarketMover extends MarketMover {
	private String packageName;

	public GeneralMarketMover(Context context, String packageName) {
		super(context);
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	protected String getAppPackageName() {
		return packageName;
	}
}
