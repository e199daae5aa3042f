/*
 * Web view with the app's default settings, a user agent that names the app and its version, and a
 * touch listener that takes focus; init applies all of these from every constructor. The view
 * records whichever WebViewClient and WebChromeClient are set, so destroy can reach the client and
 * call its finish.
 */
package com.nhn.android.nbooks.inappwebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.Version;

/**
 * 사용자 정의 WebView 클래스
 */

public class InAppBaseWebViewForNaverBooks extends WebView {
	public static final int BROWSER_SERVICE_CODE = 101;
	/**
     * 네이버 웹뷰 기본 유저 에이전트
     */
    public static final String USER_AGENT_KEY = "NAVER(inapp; nbooks; 100; %s)";

	protected boolean mDownloadEnable = false;
	public boolean bIsFromAddView = false;
	
	protected WebViewClient mWebViewClient = null;
    protected WebChromeClient mWebChromeClient = null;

	public InAppBaseWebViewForNaverBooks(Context context) {
		super(context);
		init();
	}

	public InAppBaseWebViewForNaverBooks(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public InAppBaseWebViewForNaverBooks(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	protected void init() {
		setDefaultWebSettings();
		setDefaultListeners();
	}

	/**
	 * 기본 브라우저 컨트롤 등..
	 */
	public void setDefaultWebSettings() {
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);

		webSettings.setSavePassword(false);
		// EUC-KR applies only to pages that declare no charset of their own.
		webSettings.setDefaultTextEncodingName("EUC-KR");

		webSettings.setPluginState(WebSettings.PluginState.ON);
		
		webSettings.setAppCacheEnabled(true);

		webSettings.setNeedInitialFocus(false);
		webSettings.setLightTouchEnabled(true);
		
		// HTML5 web storage 사용하기 위해 설정
		webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
		
		// viewport 의 width 값에 관련된 부분
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so that a page wider than the
        // screen first fits its width.
        webSettings.setLoadWithOverviewMode(true);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		// 유저 에이전트 설정
        String ua = webSettings.getUserAgentString();
        // The app key is appended instead of replacing the stock agent, giving for example <stock
        // agent> NAVER(inapp; nbooks; 100; <version>).
        String newUa = ua + " " + getUserAgentKey();
        webSettings.setUserAgentString(newUa);
	}
	
	private String getUserAgentKey() {
        // %s is filled with the version reported for the application context, not for this view's
        // context.
        return String.format(InAppBaseWebViewForNaverBooks.USER_AGENT_KEY, Version.getCurrentVersion(NaverBooksApplication.getContext()));
    }

	/**
	 * Any client set here must be an InAppBaseWebViewClientForNaverBooks, because destroy casts it
	 * before calling finish.
	 */
	public void setWebViewClient(WebViewClient client) {
		mWebViewClient = client;
		super.setWebViewClient(client);
	}

	public void setWebChromeClient(WebChromeClient client) {
		mWebChromeClient = client;
		super.setWebChromeClient(client);
	}

	/**
	 * 기본 리스너 설정
	 */
	public void setDefaultListeners() {
        setOnTouchListener(mDefaultOnTouchListener);
	}

	@Override
	public void destroy() {
		super.destroy();
		// Runs after super.destroy, and only if a client was set through setWebViewClient.
		if ( mWebViewClient != null )
			((InAppBaseWebViewClientForNaverBooks)mWebViewClient).finish();
	}


    /**
     * 기본 다운로드 리스너.
     */
    final DownloadListener mDefaultDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // First tries to open the download with its MIME type; if that fails, setData clears
            // the type, so the second attempt matches on the URL alone, and any further failure is
            // ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);

            try {
                getContext().startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
                try {
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e1) {
                }
            }
        }
    };

    /**
     * 기본 OnTouch 리스너
     */
    protected final OnTouchListener mDefaultOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            /*
             * WebView가 Focus를 가지고 있지 않으면 Focus를 요청하고,
             * false를 반환해 일반 이벤트 처리를 계속한다.
             */
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!v.hasFocus()) {
                    v.requestFocus();
                    return false;
                }
            }
            return false;
        }
    };
    
    public void clearHistory() {
		super.clearHistory();
    }

}
