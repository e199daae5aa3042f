/*
 * Single-method callback interface; implementers define what move does.
 */
package com.nhn.android.inappwebview;

public interface MarketMovable {
	public void move();
}
