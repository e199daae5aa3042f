/*
 * Shows the URL passed in the launching intent inside an in-app WebView that slides up from the
 * bottom, with back, forward, open-in-browser and close buttons. Page events come back through
 * WebViewClientListenerForNaverBooks, which the custom WebViewClient calls. Login URLs start or
 * join a login flow, and two custom-scheme URLs record a self-auth outcome and close the screen;
 * every other URL loads in the same view. Closing plays a slide-down animation whose end reports
 * the outcome to SelfAuthIntentReceiver and finishes the activity. The flags mWebViewTimerResumed,
 * mActivityInPause, mNeededToReloadOnResume and mNeededToReloadUrl link the lifecycle callbacks,
 * so timers and deferred reloads are applied only while the activity is resumed.
 */
package com.nhn.android.nbooks.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.controller.SelfAuthIntentReceiver;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.inappwebview.WebServicePlugin;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.Vector;

public class HelperWebView extends BaseActivity implements OnClickListener {
	protected static final String TAG = "HelperWebView";
	protected InAppWebChromeClientForNaverBooks mChromeClient;
	protected WebViewClient mWebViewClient;
	Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();
	protected InAppBaseWebViewForNaverBooks mWebView = null; 

	private ImageButton prevBtn;
	private ImageButton nextBtn;
	
	private String linkUrl;
	private RelativeLayout mainLayout;
	private Animation aniStartDownStateActivity = null;
	private Animation aniEndDownStateActivity = null;
	private boolean isSuccessSelfAuth;
	
	/**
	 * Mirrors whether resumeTimers was the last timer call, so repeated pause or resume calls do
	 * nothing; onLoginSuccess also uses it to choose between reloading now and deferring.
	 */
	private boolean mWebViewTimerResumed = false;
	private int nCurrOrient;
	/**
	 * Set when a download is handed to another app; the next onResume reloads the page and clears
	 * it.
	 */
	private boolean mNeededToReloadOnResume = false;
	/**
	 * Set when login succeeds while timers are paused; the next onResume clears history and loads
	 * linkUrl again.
	 */
	private boolean mNeededToReloadUrl = false;

	/**
	 * Starts true and is set false in onResume; a non-forced pause only takes effect while this is
	 * true.
	 */
	private boolean mActivityInPause = true;

	private boolean mSupportLandscape = false;
    private boolean mSupportOptionMenu = false;
    private boolean runByTitleEndReview = false;
    private boolean runByPackageEventActivity = false;
	
	/**
	 * Created on the first file-chooser request and reused; activity results are forwarded to it
	 * only once it exists.
	 */
	InAppFileUploaderForNaverBooks mFileUploader=null; 
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.default_web_view);

        mainLayout = (RelativeLayout) findViewById(R.id.default_web_view_layout);
        
        if(aniStartDownStateActivity == null) {
        	aniStartDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
        }
        
        mainLayout.startAnimation(aniStartDownStateActivity);

        Intent intent = getIntent();
        runByTitleEndReview = intent.getBooleanExtra("runbyTitleEndReview",false);
        runByPackageEventActivity = intent.getBooleanExtra("runbyPackageEvent", false);
        // Kept in a field because it is reloaded after a login and when a deferred reload runs.
        linkUrl = intent.getStringExtra("url");
        mSupportLandscape = getIntent().getBooleanExtra("support_landscape", false);
        mSupportOptionMenu = getIntent().getBooleanExtra("support_option_menu", false);
        
        mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.naver_default_webview);
        
        prevBtn = (ImageButton) findViewById(R.id.prev_btn);
        nextBtn = (ImageButton) findViewById(R.id.next_btn);

        ImageButton browserBtn = (ImageButton) findViewById(R.id.browser_btn);
        ImageButton closeBtn = (ImageButton) findViewById(R.id.close_btn);
        
        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        browserBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
                
        // Clients are attached before the first loadUrl, so the first page already fires
        // onPageStarted and onPageFinished through the listener.
        initWebView();
     
        
        mWebView.loadUrl(linkUrl);
        mWebView.setVerticalScrollbarOverlay(true);
        // History is empty at this point, so both buttons start disabled; onPageFinished refreshes
        // them.
        updateBtnStatus();
    }
	
	void initWebView() {

		// Set webView client's
        mWebViewClient = new InAppBaseWebViewClientForNaverBooks(this, new WebViewClientListenerForNaverBooks() ); 
        mWebView.setWebViewClient(mWebViewClient);
        mChromeClient = InAppWebChromeClientForNaverBooks.newInstance(this);
        mChromeClient.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {
			
			@Override
			public void uploadFile(ValueCallback<Uri> uploadMsg) {
				// Created lazily so activities that never upload a file don't build the uploader.
				if(mFileUploader==null)
					mFileUploader = new InAppFileUploaderForNaverBooks(HelperWebView.this);
				mFileUploader.uploadFile(uploadMsg);
			}
		});
        mWebView.setWebChromeClient(mChromeClient);
        mChromeClient.setContext(this);
        ScrollbarAbs.getInstance().setScrollbar(mWebView);
        registerForContextMenu(mWebView);

		// 웹뷰 다운로드기능지원
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
				// The file opens in an external app, so the page is reloaded when the user comes
				// back.
				mNeededToReloadOnResume = true;

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				// The first attempt sends the MIME type. If that throws, setData clears the type
				// and the URI is sent alone; a second failure is only printed.
				try {
					startActivity(intent);
				} catch (Throwable e) {
					e.printStackTrace();
					try {
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Exception ex) {
					 	ex.printStackTrace();
					}
				}
			}
		});
	}

	public void resumeWebViewTimersIfPaused() {
		if (!mWebViewTimerResumed) {
			mWebViewTimerResumed = true;
			mWebView.resumeTimers();
		}
	}
	
	/**
	 * onPause passes false after setting mActivityInPause, and onDestroy passes true. WebView
	 * timers are process-wide, so this pauses every WebView in the app.
	 */
	public void pauseWebViewTimersIfResumed(boolean forced) {
		if (mWebViewTimerResumed && (forced || mActivityInPause)) {
			mWebViewTimerResumed = false;
			mWebView.pauseTimers();
		}
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // nCurrOrient starts at 0, so the first call counts as a change. When landscape is
        // unsupported, an orientation change returns after the first super call.
        if (nCurrOrient != newConfig.orientation) {
        	nCurrOrient = newConfig.orientation;
        	if (!mSupportLandscape) {
        		return;
        	} else {
        		super.onConfigurationChanged(newConfig);
        	}
        }        
    	super.onConfigurationChanged(newConfig);        	
	}
	
	public static final int WEBHELPER_CONFIRM = 0;
	public static final int ACTIVITY_REQUEST_OPEN_SETTINGS = 13;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Every result goes to the uploader first, whatever its request code.
		if(mFileUploader!=null)
			mFileUploader.onResult(requestCode, resultCode, data);

		switch (requestCode) {
		case ACTIVITY_REQUEST_OPEN_SETTINGS:
			// The user may have changed settings on that screen, so the page is reloaded.
			mWebView.reload();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	  // Returning false keeps the options menu from showing when the intent asks for it.
	  if (mSupportOptionMenu) {
		  return false;
	  }
	  return super.onCreateOptionsMenu(menu);
	}
	
	private void onClickPrevBtn(View view) {	
		if( mWebView.canGoBack() ) {
			mWebView.goBack();
		}
	}
		
	private void onClickNextBtn(View view)  {	
		if( mWebView.canGoForward() ) {
			mWebView.goForward();
		}
	}
	
	/**
	 * Hands the current page to an external viewer. A null or empty URL does nothing, and any
	 * exception, such as no app handling the intent, is only logged.
	 */
	private void onClickBrowserBtn(View view) {
		String url = "";
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			url = mWebView.getUrl();
			DebugLogger.e(TAG,"url is : " + url);
			if (!TextUtils.isEmpty(url)) {
				intent.setData(Uri.parse(url));
				startActivity(intent);
			}
		} catch (Exception e) {
			DebugLogger.e(TAG,"onClickBrowserBtn url is : " + url);
			DebugLogger.e(TAG,"onClickBrowserBtn Exception is : " + e.getMessage());
		}
	}	
	
	private void onClickCloseBtn(View view) {
		exitWebView();
	}	

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch(id) {
		case R.id.prev_btn:
			onClickPrevBtn(view);
			break;
		case R.id.next_btn:
			onClickNextBtn(view);
			break;
		case R.id.browser_btn:
			onClickBrowserBtn(view);
			break;
		case R.id.close_btn:
			onClickCloseBtn(view);
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first and closes the screen only when no history is left.
		// Returning true consumes the key either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if( mWebView.canGoBack() ) {
				mWebView.goBack();
			}else{
				exitWebView();
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event); 
	}
	
	/**
	 * Sets clickability and on/off icons from the WebView history. It runs at creation, after each
	 * page finish and after a deferred reload.
	 */
	private void updateBtnStatus() {
		if( mWebView.canGoBack() ) {
			prevBtn.setClickable(true);
			prevBtn.setImageDrawable(getResources().getDrawable(R.drawable.ico_on_1));
		}else{
			prevBtn.setClickable(false);
			prevBtn.setImageDrawable(getResources().getDrawable(R.drawable.ico_off_1));			
		}
		
		if( mWebView.canGoForward() ) {
			nextBtn.setClickable(true);
			nextBtn.setImageDrawable(getResources().getDrawable(R.drawable.ico_on_2));		
		}else{
			nextBtn.setClickable(false);
			nextBtn.setImageDrawable(getResources().getDrawable(R.drawable.ico_off_2));
		}
	}
	
	private void exitWebView() {
		if(ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}

        // Runs the closing animation only once, then finishes with the self-auth result
        if(aniEndDownStateActivity == null) {
        	aniEndDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
        	aniEndDownStateActivity.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}
				
				public void onAnimationRepeat(Animation animation) {
				}
				
				public void onAnimationEnd(Animation animation) {
					// Hides the layout so the slid-out content isn't drawn again before finish
					// completes.
					mainLayout.setVisibility(View.GONE);
					
					if (isSuccessSelfAuth) {
						// A result code is set only when launched from the package event screen;
						// otherwise the caller gets the activity's default result.
						if (runByPackageEventActivity) {
							HelperWebView.this.setResult(RESULT_OK);
						}
						SelfAuthIntentReceiver.getInstance().callSuccessReceiverListener();
					} else {
						if (runByPackageEventActivity) {
							HelperWebView.this.setResult(RESULT_CANCELED);
						}
						SelfAuthIntentReceiver.getInstance().callFailReceiverListener();
					}
					
					finish();
				}
			});
        	mainLayout.startAnimation(aniEndDownStateActivity);
        }		
	}
	
	private boolean isCommentLinkUrl(String targetUrl) {		
		// Null gives false; otherwise it is a plain substring match against the comment link URL.
		if (targetUrl == null) return false;
		return targetUrl.contains(ServerAPIConstants.getCommentLinkUrl());
	}

	@Override
    protected void onPause() {
		// Set before the non-forced pause call so that call actually pauses the timers.
		mActivityInPause = true;
		pauseWebViewTimersIfResumed(false);
		super.onPause();
	}

    @Override
    protected void onDestroy() {
    	// Stops loading and detaches the view before destroying it. Timers are paused with force
    	// because mActivityInPause is not checked here.
    	mWebView.stopLoading();
    	((ViewGroup)mWebView.getParent()).removeView(mWebView);
		pauseWebViewTimersIfResumed(true);

		mWebView.destroy();
	 	super.onDestroy();
	}
    
	@Override
	protected void onResume() {
		super.onResume();
    	mActivityInPause = false; 	
		resumeWebViewTimersIfPaused();
		
		// At most one deferred action runs per resume. If both flags are set, the reload runs
		// first and mNeededToReloadUrl waits for a later resume.
		if (mNeededToReloadOnResume) {
			mWebView.reload();
			mNeededToReloadOnResume = false;
		} else if (mNeededToReloadUrl) {
			// History is cleared so Back can't return to pages visited before login, and the
			// buttons are then refreshed.
			mWebView.clearHistory();
			mWebView.loadUrl(linkUrl);
			updateBtnStatus();
			
			mNeededToReloadUrl = false;
		}		

	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	// Event Class for WebView
	////////////////////////////////////////////////////////////////////////////////////////
	private ILoginListener loginListener = new ILoginListener() {
		@Override
		public void onLoginFailed() {
			LogInHelper loginHelper = LogInHelper.getInstance();
			// A failed login reopens the login screen for this activity.
			loginHelper.startLoginActivityForResult(HelperWebView.this);
		}

		@Override
		public void onLoginSuccess() {

			// Timers are resumed only while the activity is in the foreground, so the reload
			// happens now; otherwise onResume does it.
			if (mWebViewTimerResumed) {
				mWebView.clearHistory();
				mWebView.loadUrl(linkUrl);
			} else {
				mNeededToReloadUrl = true;
			}
		}

		@Override
		public void onLogout() {
		}
	};
	
	public class WebViewClientListenerForNaverBooks implements
			InAppWebViewClientListenerForNaverBooks {

		@Override
		public void doExit() {
			exitWebView();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if(ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.dismiss();
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogInHelper loginHelper = LogInHelper.getInstance();
			if(UrlHelper.isNaverLogin(url)) {
					if (loginHelper.isLogining()) {
						loginHelper.addLoginListener(loginListener);
					} else {
						loginHelper.startLoginActivityForResult(HelperWebView.this);
						loginHelper.addLoginListener(loginListener);
					}
			} else if(url.startsWith("naverbooks://realNameSucess")) {
				loginHelper.requestLogin(HelperWebView.this, null);
				MyInfoHelperDelegator myInfoHelper = MyInfoHelperDelegator.getInstance();
    			IContentListListener contentListListener = new IContentListListener() {
    				@Override
    				public void onListCompleted(AbstractContentListWorker worker, ContentListRequest contentListRequest) {
    				}

    				@Override
    				public void onListFailed(AbstractContentListWorker worker) {
    				}
    			};
    			myInfoHelper.requestMyInfoData(contentListListener);
				isSuccessSelfAuth = true;
				doExit();
			} else if(url.startsWith("naverbooks://realNameFail")) {
				doExit();
			}else{
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {
			
		}

		@Override
		public void onFileChooser(){
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// When opened from the title-end review screen, reaching the comment link stops that
			// load and closes the screen.
			if (runByTitleEndReview) {
				if (isCommentLinkUrl(url)) {
					view.stopLoading();
					HelperWebView.this.exitWebView();
					return;
				}
			}
			// The dialog is shown once per page and dismissed in onPageFinished or
			// onReceivedError.
			if(!ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.show(HelperWebView.this);
			}
			
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			if(ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.dismiss();
			}
			
			updateBtnStatus();
			
		}

		@Override
		public void onMarketUrl(WebView view, String url) {
			
		}	

	}
	
}
