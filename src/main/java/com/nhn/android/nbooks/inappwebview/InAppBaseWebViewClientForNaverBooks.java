/*
 * WebViewClient that lets an ordered chain of plugins claim URLs before the web view loads them,
 * and forwards page events to an optional listener. shouldOverrideUrlLoading asks processUrl first
 * and asks the listener only when no plugin handled the URL. init stores the activity in the
 * static WebServicePlugin.mActivity, which the plugins use, so a newer client replaces the
 * activity for all plugins. finish empties the plugin list and finishes the file uploader.
 */
package com.nhn.android.nbooks.inappwebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.Iterator;
import java.util.Vector;

public class InAppBaseWebViewClientForNaverBooks extends WebViewClient {
	private static final String TAG = "InAppBaseWebViewClient";

	Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();
	InAppFileUploaderForNaverBooks mAppFileUploader = null;
	InAppWebViewClientListenerForNaverBooks mClientListener;

	public InAppBaseWebViewClientForNaverBooks(Activity activity) {
		init(activity);
	}

	public InAppBaseWebViewClientForNaverBooks(Activity activity,
			InAppWebViewClientListenerForNaverBooks listener) {
		mClientListener = listener;
		init(activity);
	}

	private void init(Activity activity) {
		WebServicePlugin.mActivity = activity;
		initPlugIns(activity);
		mAppFileUploader = new InAppFileUploaderForNaverBooks(activity);

	}

	private void initPlugIns(Activity activity) {
		// UrlScheme 처리를 위한 PlugIn	
		mPlugInList.add(new CustomUriPlugIn());
		mPlugInList.add(new AndroidMarketPlugIn());
		mPlugInList.add(new IgnoreCasePlugIn());
		mPlugInList.add( new NBooksChargePagePlugIn(activity));
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
		boolean bResult = false;

		// A false return lets the web view load the URL itself.
		if (strUrl == null)
			return false;

		StringBuffer url = new StringBuffer(strUrl);
		bResult = processUrl(view, url);
		if (bResult == false) { // 처리되지 않았을 경우
			if (mClientListener != null) {
				bResult = mClientListener.shouldOverrideUrlLoading(view, strUrl);
			}
		}
		return bResult; // false면 URL을 로딩
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (mClientListener != null) {
			mClientListener.onPageStarted(view, url, favicon);
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (mClientListener != null) {
			mClientListener.onPageFinished(view, url);
		}
		super.onPageFinished(view, url);
		// Cookies are synced from memory to storage after each finished page.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
		
		if (!view.canGoBack()) {
			DebugLogger.d("WEBVIEW","Back but no histoty");
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (mClientListener != null) {
			mClientListener.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	boolean processUrl(WebView webView, StringBuffer url) {
		String urlParam = url.toString();
		boolean bResult = false;

		// naver-cmd-close 닫힌다. 
		if (UrlHelper.isNaverBooksCloseWebViewUrl(urlParam) && mClientListener != null ) {
			mClientListener.doExit();
			bResult = true;
			return bResult;
		}


		// Bill and self-auth pages are never given to the plugins, so they load in the web view
		// unless the listener overrides them.
		if (UrlHelper.isBillUrl(urlParam)) { // 결제 페이지 
			bResult = false;
		} else if ( UrlHelper.isSelfAuthUrl(urlParam)) { // 성인 인증 페이지
			bResult = false;
		} else {
			Iterator<WebServicePlugin> it = mPlugInList.iterator();
			bResult = false;
			while (bResult == false && it.hasNext()) {
				WebServicePlugin plugin = it.next();
				if (plugin.isMatchedURL(urlParam)) {
					if (plugin.processURL(webView, urlParam, null)) {
						bResult = true;
						return bResult; 
					}
				}
			}
		}
		return bResult;
	}
	
	public void finish() {
		// 계속 모은 list는 비운다. 
		mPlugInList.removeAllElements();
		mAppFileUploader.finish();
	}

}
