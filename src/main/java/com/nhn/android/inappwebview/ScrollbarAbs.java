/*
 * Lazily created shared instance that styles a WebView's scrollbars; getInstance always yields the
 * overlaying, fading variant.
 */
package com.nhn.android.inappwebview;

import android.webkit.WebView;

public abstract class ScrollbarAbs {
	
	static ScrollbarAbs mInstance = null;
	
	static public ScrollbarAbs getInstance() {
		if(mInstance == null) {
			mInstance = new NewScrollbar();
		}
		
		return mInstance;
	}
	
	public abstract void setScrollbar(WebView webView);
	
	static class OldScrollbar extends ScrollbarAbs {
		@Override
		public void setScrollbar(WebView view) {
			
		}
	}
	
	static class NewScrollbar extends ScrollbarAbs {
		@Override
		public void setScrollbar(WebView view) {
			// Overlay scrollbars draw over the content instead of taking layout width, and fading
			// hides them while idle.
			view.setVerticalScrollbarOverlay(true);
			view.setScrollbarFadingEnabled(true);
		}
	}
}
