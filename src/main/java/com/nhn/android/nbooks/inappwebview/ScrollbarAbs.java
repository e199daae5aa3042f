/*
 * Applies a scrollbar style to WebViews through a lazily created shared instance. getInstance
 * always creates NewScrollbar, which overlays the vertical scrollbar, while OldScrollbar leaves
 * the view unchanged.
 */
package com.nhn.android.nbooks.inappwebview;

import android.webkit.WebView;

public abstract class ScrollbarAbs {
	
	static ScrollbarAbs mInstance = null;
	
	public static ScrollbarAbs getInstance() {
		if (mInstance == null) {
			mInstance = new NewScrollbar();
		}
		return mInstance;
	}
	
	public abstract void setScrollbar(final WebView wv);
	
	static class NewScrollbar extends ScrollbarAbs {
		
		@Override
		public void setScrollbar(final WebView wv) {
			// The overlay draws the scrollbar over the content instead of reserving a strip beside
			// it.
			wv.setVerticalScrollbarOverlay(true);
			wv.setScrollbarFadingEnabled(true); // 스크롤을 움직일때만 스크롤바를 보여준다.
		}
	}
	
	static class OldScrollbar extends ScrollbarAbs {
		
		@Override
		public void setScrollbar(final WebView wv) {
			
		}
	}
	
}
