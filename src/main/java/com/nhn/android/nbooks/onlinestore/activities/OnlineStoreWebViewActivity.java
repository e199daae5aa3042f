/*
 * Full-screen activity that slides in a WebView, loads the URL from the "url" intent extra, and
 * slides out again before finishing. initWebView wires up the client, a chrome client with a file
 * uploader created on first use, the scrollbar and a download listener that hands files to another
 * app. The three boolean flags shared by the lifecycle methods keep WebView timers paused while
 * the activity is paused or destroyed, and trigger a reload on return after a download. The static
 * WebServicePlugin.mActivity points at the newest instance and is cleared in onDestroy only if it
 * still points here.
 */
package com.nhn.android.nbooks.onlinestore.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.WebServicePlugin;

import java.util.Vector;

public class OnlineStoreWebViewActivity extends BaseActivity implements
		View.OnClickListener {

	static final String TAG = "OnlineStoreWebViewActivity";

	/**
	 * Plug-In 목록(WebView에 연결된 WebServicePlugin의 리스트)
	 */
	Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();


	protected InAppBaseWebViewForNaverBooks mWebView = null;

	protected InAppWebChromeClientForNaverBooks mChromeClient;
	protected WebViewClient mWebViewClient;

	/**
	 * Tracks whether this activity last resumed the WebView timers, so pause and resume calls stay
	 * paired.
	 */
	boolean mWebViewTimerResumed = false;
	/**
	 * True between onPause and onResume; non-forced pause requests act only while it is set.
	 */
	boolean mActivityInPause = true;
	/**
	 * Set when a download is handed off and consumed by the next onResume.
	 */
	boolean mNeededToReloadOnResume = false;

	public static final int ACTIVITY_REQUEST_OPEN_SETTINGS = 13;

	InAppFileUploaderForNaverBooks mFileUploader = null;

	private RelativeLayout mainLayout;
	private Animation aniStartDownStateActivity = null;
	private Animation aniEndDownStateActivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Static reference that later instances overwrite; onDestroy clears it only while it still
		// holds this one.
		WebServicePlugin.mActivity = this;

		setContentView(R.layout.online_store_promotion_web_view);

		mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.online_store_default_webview);

		// initialize webview
		initWebView();

		// load web page
		String linkUrl = getIntent().getStringExtra("url");
		// A null or empty extra leaves the WebView blank.
		if(!TextUtils.isEmpty(linkUrl)){
			mWebView.loadUrl(linkUrl);
		}
		
		mainLayout = (RelativeLayout) findViewById(R.id.online_store_web_view_layout);
		
		if(aniStartDownStateActivity==null){
			aniStartDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		}
		
		//애니메이션 동작 후..
		aniStartDownStateActivity.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}	
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
			}
		});
		
		mainLayout.startAnimation(aniStartDownStateActivity);

	}

	void initWebView() {
		mWebViewClient = new InAppBaseWebViewClientForNaverBooks(this, new WebViewClientListenerForNaverBooks());

		mWebView.setWebViewClient(mWebViewClient);

		mChromeClient = InAppWebChromeClientForNaverBooks.newInstance(this);

		mChromeClient
				.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {
					@Override
					public void uploadFile(ValueCallback<Uri> uploadMsg) {
						if (mFileUploader == null) {
							mFileUploader = new InAppFileUploaderForNaverBooks(
									OnlineStoreWebViewActivity.this);
						}

						mFileUploader.uploadFile(uploadMsg);
					}
				});

		mWebView.setWebChromeClient(mChromeClient);

		mChromeClient.setContext(this);

		ScrollbarAbs.getInstance().setScrollbar(mWebView);

		registerForContextMenu(mWebView);

		// WebView Download 기능 열기
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				mNeededToReloadOnResume = true;

				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setDataAndType(Uri.parse(url), mimetype);

				// Catches Throwable so a failed launch, such as no app handling the URI and type,
				// does not crash the page.
				try {
					startActivity(viewIntent);
				} catch (Throwable e) {
					e.printStackTrace();

					// Retries without the MIME type, since setData clears the type set earlier,
					// letting an app matched by URI alone open it; a second failure is only
					// logged.
					try {
						viewIntent.setData(Uri.parse(url));
						startActivity(viewIntent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}

		});
	}

	/**
	 * pauseTimers and resumeTimers act on every WebView in the process, so the flag keeps the
	 * calls balanced.
	 */
	public void resumeWebViewTimersIfPaused() {
		if (!mWebViewTimerResumed) {
			mWebViewTimerResumed = true;
			mWebView.resumeTimers();
		}
	}

	public void pauseWebViewTimersIfResumed(boolean pauseForced) {
		// Non-forced calls pause only while the activity is paused; onDestroy forces the pause.
		if (mWebViewTimerResumed && (pauseForced || mActivityInPause)) {
			mWebViewTimerResumed = false;
			mWebView.pauseTimers();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected void onResume() {
		super.onResume();

		mActivityInPause = false;
		resumeWebViewTimersIfPaused();

		// Reloads once after a download, then clears the flag so later resumes do not reload
		// again.
		if (mNeededToReloadOnResume) {
			mWebView.reload();

			mNeededToReloadOnResume = false;
		}

	}

	protected void onPause() {
		mActivityInPause = true;

		pauseWebViewTimersIfResumed(false);

		super.onPause();
	}
	
	/**
	 * 웹뷰에 back 이력이 있으면 이전 페이지로, 없으면 화면을 닫음.
	 */
	public void onBackPressed() {
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			exitWebView();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The uploader sees every result first so a pending file chooser callback can complete; it
		// exists only after an upload was requested.
		if (mFileUploader != null)
			mFileUploader.onResult(requestCode, resultCode, data);

		switch (requestCode) {
		case ACTIVITY_REQUEST_OPEN_SETTINGS:
			mWebView.reload();
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Order matters: stop loading and detach from the view tree before destroy, and pause
		// timers while the view still exists.
		mWebView.stopLoading();

		((ViewGroup)mWebView.getParent()).removeView(mWebView);
		
		// Forced so the timers pause whatever mActivityInPause holds at this point.
		pauseWebViewTimersIfResumed(true);
		
		mWebView.destroy();

		if (WebServicePlugin.mActivity == this) {
			WebServicePlugin.mActivity = null;
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.close_btn:
			onClickCloseBtn(view);
			break;

		default:
			break;
		}

	}

	private void onClickCloseBtn(View view) {
		exitWebView();

	}

	public void exitWebView(){
		
		// The close animation is built and started only on the first call; later calls, such as
		// repeated back presses, do nothing until finish runs.
		if(aniEndDownStateActivity==null){
			aniEndDownStateActivity = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
			aniEndDownStateActivity.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}	
				public void onAnimationRepeat(Animation animation) {
				}
				public void onAnimationEnd(Animation animation) {
					//닫기 애니메이션 실행 후 레이아웃을 숨기고 액티비티 종료
					mainLayout.setVisibility(View.GONE);
					finish();
				}
			});
			
			mainLayout.startAnimation(aniEndDownStateActivity);
		}
	}
	
	/**
	 * Leaves every WebView event to default handling except doExit, which runs the close
	 * animation.
	 */
	public class WebViewClientListenerForNaverBooks implements
			InAppWebViewClientListenerForNaverBooks {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// False lets the WebView load the URL itself.
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {

		}

		@Override
		public void onMarketUrl(WebView view, String url) {

		}

		@Override
		public void onFileChooser() {

		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {

		}

		@Override
		public void doExit() {
			exitWebView();
		}

	}
	
}
