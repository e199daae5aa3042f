/*
 * Market mover whose store target is the fixed package jp.naver.line.android, which the base class
 * turns into a details link.
 */
package com.naver.android.books.v2.urischeme.market;

import android.content.Context;

/**
 * Package Name : jp.naver.line.android
 */
public class LineAppMarketMover extends MarketMover {

	public LineAppMarketMover(Context context) {
		super(context);
	}
	
	@Override
	protected String getAppPackageName() {
		return "jp.naver.line.android";
	}

}
