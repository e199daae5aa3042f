/*
 * Plain WebView subclass with only the single-context constructor and no added behavior.
 */
package com.naver.android.books.v2.trailer;

import android.content.Context;
import android.webkit.WebView;

public class WebViewForTimer extends WebView {

	public WebViewForTimer(Context context) {
		super(context);
	}
}
