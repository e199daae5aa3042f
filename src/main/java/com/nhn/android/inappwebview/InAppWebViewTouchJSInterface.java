/*
 * Exposes touch callbacks to page JavaScript. When a touch starts, it asks the parent ViewGroup to
 * stop intercepting touch events, so the web content keeps receiving that gesture.
 */
package com.nhn.android.inappwebview;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.nhn.webkit.WebViewTouchJSInterface;

public class InAppWebViewTouchJSInterface implements WebViewTouchJSInterface {

    public ViewGroup mViewParent;

	public InAppWebViewTouchJSInterface(ViewGroup viewGroup) {
		mViewParent = viewGroup;
	}
	
	@JavascriptInterface
	public void touchStartEvent() {
		if(mViewParent != null) {
			// The platform clears this request when the gesture ends, so each new touch needs a
			// fresh call.
			mViewParent.requestDisallowInterceptTouchEvent(true);
		}
	}
	
	@JavascriptInterface
	public void touchMoveEvent() {
		
	}
	
	@JavascriptInterface
	public void touchEndEvent() {
		
	}
	
	@JavascriptInterface
	public void touchCancelEvent() {
		
	}

}
