package com.nhn.android.nbooks.inappwebview;

import android.app.Activity;
import android.webkit.WebView;

import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class NBooksChargePagePlugIn extends WebServicePlugin {
	private Activity activity;

	public NBooksChargePagePlugIn(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isMatchedURL(String url) {
		return url.startsWith("nbookscharge://wait");
	}
	
	@Override
	public boolean processURL(WebView webview, String url, Object parameter) {
		ProgressDialogHelper.show(activity);
		
		// The result is the same whatever url or parameter is passed.
		return true;
	}
}
