package com.nhn.android.nbooks.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.naver.android.books.v2.urischeme.URIStringUtil;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBridgeForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.WebServicePlugin;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.viewer.activities.ViewerDownloadActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Vector;

public class PaymentWebViewActivity extends BaseActivity {

	static final String TAG = "PaymentWebViewActivity";

	/**
	 * Request code handled by onActivityResult, which reloads the page when a result comes back
	 * with this code.
	 */
	public static final int ACTIVITY_REQUEST_OPEN_SETTINGS = 13;

	public static final String CHARGE_TYPE_CONTENTS = "CONTENTS";
	public static final String CHARGE_TYPE_FREETICKET = "FREETICKET";

	Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();

	protected InAppBaseWebViewForNaverBooks mWebView = null;
	/**
	 * @see this.resumeWebViewTimersIfPaused(), this.pauseWebViewTimersIfResumed()
	 */
	boolean mWebViewTimerResumed = false;
	/** 액티비티의 현재 상태 */
	boolean mActivityInPause = true;
	/**
	 * Set when a download is handed to another app, so that onResume reloads the page once on
	 * return and then clears the flag.
	 */
	boolean mNeededToReloadOnResume = false;

	protected InAppWebChromeClientForNaverBooks mChromeClient;
	protected WebViewClient mWebViewClient;

	/**
	 * Created on the first file-chooser request; once it exists, onActivityResult passes every
	 * result to it.
	 */
	InAppFileUploaderForNaverBooks mFileUploader = null;

	private RelativeLayout mainLayout;
	private Animation aniStartDownStateActivity = null;
	private Animation aniEndDownStateActivity = null;
	/**
	 * Set by onPageFinished so that the end of the slide-in animation does not show a progress
	 * dialog for a page that has already finished loading.
	 */
	private boolean isCalledOnPageFinished = false;

	boolean isBillSuccess;

	/**
	 * Defaults to 2 and is replaced by the "gotoPrevious" extra; runViewerActivity passes it on to
	 * the viewer.
	 */
	private int mGotoPrevious = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setWindowAnimations(R.style.InFromBottomHold);

		// Stores this activity in a static field, so the most recently created
		// PaymentWebViewActivity replaces any earlier one there.
		WebServicePlugin.mActivity = this;

		setContentView(R.layout.payment_web_view);

		mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.payment_webview);

		// Must run after mWebView is looked up, because it attaches the clients, bridge and
		// download listener to that view.
		initWebView();

		mainLayout = (RelativeLayout) findViewById(R.id.payment_web_view_layout);
		if (aniStartDownStateActivity == null) {
			aniStartDownStateActivity = AnimationUtils.loadAnimation(
					PaymentWebViewActivity.this, R.anim.slide_bottom_to_top);
		}
		aniStartDownStateActivity
				.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						DebugLogger
								.d(TAG,
										"setAnimationListener onAnimationEnd : ProgressDialogHelper.isShowing()="
												+ ProgressDialogHelper
														.isShowing()
												+ ", isCalledOnPageFinished="
												+ isCalledOnPageFinished);
						// A progress dialog appears at the end of the slide-in only if none is
						// showing and the page has not finished yet. If a page finishes at 200 ms
						// and the animation ends at 300 ms, the flag is true, so no dialog appears
						// and the flag is reset for later loads.
						if (!ProgressDialogHelper.isShowing()
								&& !isCalledOnPageFinished) {
							ProgressDialogHelper.show(PaymentWebViewActivity.this);
						} else {
							isCalledOnPageFinished = false;
						}
					}
				});
		mainLayout.startAnimation(aniStartDownStateActivity);

		mGotoPrevious = getIntent().getIntExtra(
				"gotoPrevious", mGotoPrevious);

		final String linkUrl = getIntent()
				.getStringExtra("url");
		final String postData = getIntent().getStringExtra("postData");

		// With an empty url nothing is loaded and the page stays blank.
		if (!TextUtils.isEmpty(linkUrl)) {
			if (!TextUtils.isEmpty(postData)) {
				// The request body is postData encoded as UTF-8 bytes.
				mWebView.postUrl(linkUrl, getEncodedBytes(postData, "UTF-8"));
			} else {
				// Assumes linkUrl already has a query string, since the suffix starts with '&'; a
				// url ending in ?id=7 becomes ?id=7&V=1.1&<current millis>, so each request has a
				// distinct address.
				String reqUrl = linkUrl + "&V=1.1&" +
				System.currentTimeMillis();
				mWebView.loadUrl(reqUrl);
			}
		}
	}

	/**
	 * 과금 웹페이지에 Post 추가 하기 위함
	 * @param data
	 * @param charset
	 * @return byte[]
	 */
	private byte[] getEncodedBytes(String data, String charset) {
        // Null data or an empty charset is rejected before any encoding is attempted.
        if (data == null) {
            throw new IllegalArgumentException("data may not be null");
        }

        if (charset == null || charset.length() == 0) {
        	throw new IllegalArgumentException("charset may not be null or empty");
        }

		byte[] rawData = null;

		// If the charset is not supported, this falls back to the platform default charset instead
		// of failing.
		try {
			rawData = data.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			rawData = data.getBytes();
		}

		return rawData;
	}

	void initWebView() {
		// The client sends its page events to WebViewClientListenerForNaverBooks below.
		mWebViewClient = new InAppBaseWebViewClientForNaverBooks(this,
                new WebViewClientListenerForNaverBooks());
		mWebView.setWebViewClient(mWebViewClient);

		mChromeClient = InAppWebChromeClientForNaverBooks
				.newInstance(PaymentWebViewActivity.this);
		mChromeClient
				.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {

                    @Override
					public void uploadFile(ValueCallback<Uri> uploadMsg) {
						if (mFileUploader == null) {
							mFileUploader = new InAppFileUploaderForNaverBooks(
									PaymentWebViewActivity.this);
						}
						mFileUploader.uploadFile(uploadMsg);
					}

				});
		mWebView.setWebChromeClient(mChromeClient);
		mChromeClient
				.setContext((PaymentWebViewActivity) PaymentWebViewActivity.this);

        ScrollbarAbs.getInstance().setScrollbar(mWebView);

        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists only from Lollipop; older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

		PaymentWebViewActivity.this.registerForContextMenu(mWebView);
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Set before the external app starts, so the page is reloaded on return even if
				// the launch fails.
				mNeededToReloadOnResume = true;
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The first attempt sends both the URI and the MIME type. If it throws, the retry
				// calls setData, which clears the type, so the URI is sent alone; a second failure
				// is only logged.
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					PaymentWebViewActivity.this.startActivity(intent);
				} catch (Throwable t) {
					t.printStackTrace();

					try {
						intent.setData(Uri.parse(url));
						PaymentWebViewActivity.this.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		// Exposes the bridge to page JavaScript under the name "naverbooks"; calls from the page
		// reach WebViewBridgeListener.
		mWebView.addJavascriptInterface(new InAppBridgeForNaverBooks(
                new WebViewBridgeListener()), "naverbooks");

	}

	// 결제 웹페이지가 naverbooks 브리지로 결과를 알려 오면 결제 성공 여부를 기록한다.
	public class WebViewBridgeListener implements InAppBridgeForNaverBooks.IInAppBridgeListener {

        @Override
		public void onCompleted(String path) {
			// Matching is by prefix, and this listener never clears the flag, so any later success
			// path keeps it true until onBackPressed resets it.
			if (path.startsWith("nspcsp://success")) {
				isBillSuccess = true;
			}
		}
	}

	/**
	 * <pre>
	 * WebTimers를 제어할 때에는 이 메소드를 통해서만 정지 및 재시작을 수행하여야 한다.
	 * </pre>
	 *
	 */
	public void resumeWebViewTimersIfPaused() {
		// The flag keeps resumeTimers from being called twice in a row. WebView timers are
		// process-wide, so unmatched calls would affect every WebView.
		if (!mWebViewTimerResumed) {
			mWebViewTimerResumed = true;
			mWebView.resumeTimers();
		}
	}

	/**
	 * @see resumeWebViewTimersIfPaused
	 *
	 * @param forcePause activity와 별도로 webview timer에 강제로 pause를 걸어야 할 필요가 있을경우
	 */
	public void pauseWebViewTimersIfResumed(boolean forcePause) {
		// Timers pause only while the activity is paused, unless the caller forces it, as
		// onDestroy does.
		if (mWebViewTimerResumed && (mActivityInPause || forcePause)) {
			mWebViewTimerResumed = false;
			mWebView.pauseTimers();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the timers resume so the pause method sees the current state.
		mActivityInPause = false;
		resumeWebViewTimersIfPaused();
		if (mNeededToReloadOnResume) {
			mWebView.reload();
			mNeededToReloadOnResume = false;
		}
	}

	@Override
	protected void onPause() {
		// Set before the pause call, because pauseWebViewTimersIfResumed pauses only when this
		// flag or forcePause is true.
		mActivityInPause = true;
		pauseWebViewTimersIfResumed(false);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back does not navigate web history; it starts the exit animation. setResult runs before
		// finish, which happens when the animation ends, so the result still reaches the caller.
		this.exitWebView();
		setResult(isBillSuccess ? RESULT_OK : RESULT_CANCELED);
		isBillSuccess = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, whatever its request code, once an uploader exists.
		if (mFileUploader != null) {
			mFileUploader.onResult(requestCode, resultCode, data);
		}

		switch (requestCode) {
		case ACTIVITY_REQUEST_OPEN_SETTINGS:
			mWebView.reload();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Dialog id used by the billFail path to show the decoded message from the page.
	 */
	private static final int ALERT_DIALOG_NETWORK_ERROR = 1101;
	/**
	 * Written by the billFail branch; if decoding fails, it keeps its previous value, which may be
	 * null.
	 */
	String alertMessage;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case ALERT_DIALOG_NETWORK_ERROR:
			// Pressing OK cancels the payment result and runs the exit animation.
			dialog = DialogHelper.createDialogByCode(id, this,
					// OK click
					new DialogInterface.OnClickListener() {

                        @Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(RESULT_CANCELED);
							exitWebView();
						}
					}, null, null);

			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case ALERT_DIALOG_NETWORK_ERROR:
			// onPrepareDialog runs on every show, so the message is refreshed even when the dialog
			// from onCreateDialog is reused.
			DialogHelper.setDialogMessage(dialog, alertMessage);
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The view is stopped and detached from its parent before it is destroyed. Timers are
		// paused by force so the shared timer state does not stay resumed after this WebView is
		// gone.
		mWebView.stopLoading();
		((ViewGroup) mWebView.getParent()).removeView(mWebView);

		this.pauseWebViewTimersIfResumed(true);
		mWebView.destroy();
		super.onDestroy();
	}

	@Override
	public void showAlertDialog(int dialogId) {
		super.showAlertDialog(dialogId);
	}

    public class WebViewClientListenerForNaverBooks implements
            InAppWebViewClientListenerForNaverBooks {

		@Override
		public void onMarketUrl(WebView view, String url) {
			DebugLogger.d(TAG, "onMarketUrl(" + url + ")");
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			DebugLogger.d(TAG, "onReceivedError(" + errorCode + ", "
					+ description + ", " + failingUrl + ")");

			// On a load error only the progress dialog is closed; no message is shown.
			if (ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.dismiss();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			DebugLogger.d(TAG, "onPageStarted(" + url + ")");
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			DebugLogger.d(TAG, "onPageFinished(" + url + ")");
			DebugLogger.d(TAG, "onPageFinished ProgressDialogHelper.isShowing()=" + ProgressDialogHelper.isShowing());

			isCalledOnPageFinished = true;
			if (ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.dismiss();
			}
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {
			DebugLogger.d(TAG, "doUpdateVisitedHistory(" + url + ", "
					+ isReload + ")");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false for a null url lets the WebView handle it itself.
			if (url == null) {
				return false;
			}

			boolean handled = false;
			DebugLogger.d(TAG, "shouldOverrideUrlLoading(" + url + ")");
			// Checks use prefix matching in this order. billClose reports success, billCancel
			// reports cancellation, and both start the exit animation.
			if (url.startsWith("nspcsp://billClose")) {
				setResult(RESULT_OK);
				exitWebView();
				handled = true;
			} else if (url.startsWith("nspcsp://billCancel")) {
				setResult(RESULT_CANCELED);
				exitWebView();
				handled = true;

			} else if (url.startsWith("nspcsp://billFail?message=")) {

				try {
					alertMessage = URLDecoder.decode(
							url.replace("nspcsp://billFail?message=", ""),
							"UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				showAlertDialog(ALERT_DIALOG_NETWORK_ERROR);
				handled = true;
			} else if (url.startsWith("nspcsp://billPageReady")) {
				DebugLogger.d(TAG, "shouldOverrideUrlLoading ProgressDialogHelper.isShowing()="
						+ ProgressDialogHelper.isShowing());
				if (ProgressDialogHelper.isShowing()) {
					ProgressDialogHelper.dismiss();
				}
				handled = true;
			} else if (url.startsWith("ispmobile://")) {
				try {
					// If the card app package is not installed, its download page opens in a
					// browser and the navigation is consumed.
					getPackageManager().getPackageInfo("kvp.jjy.MispAndroid320", 0);
				} catch (PackageManager.NameNotFoundException e) {
					final Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"));
					startActivity(intent);
					handled = true;
					return handled;
				}

                Uri uri = null;
                Intent intent = null;
                // If the app is installed, the scheme URL goes to it; ActivityNotFoundException
                // still counts as handled, so the WebView never tries to load the scheme.
                try {
                    uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    handled = true;

                } catch (ActivityNotFoundException e) {
                    handled = true;
                }
            } else if (url.startsWith("naverbooks://viewerFromBillOk")) {
				runViewerActivity(Uri.parse(url));
				handled = true;
			}else if (url.startsWith("naverbooks://viewCoupons")) {
				runCouponWebView();
				handled = true;
			}
			// false lets the WebView load any other URL normally.
			return handled;
		}

		@Override
		public void onFileChooser() {

		}

		@Override
		public void doExit() {
			// The page asked to exit, which is reported as success.
			setResult(RESULT_OK);
			exitWebView();
		}
	}

	/**
	 * webview 가 종료 되는 루틴
	 */
	public void exitWebView() {
		// The exit animation is created only on the first call, and later calls do nothing, so
		// repeated close requests cannot restart it.
		if (aniEndDownStateActivity == null) {
			aniEndDownStateActivity = AnimationUtils.loadAnimation(
					PaymentWebViewActivity.this, R.anim.slide_top_to_bottom);
			aniEndDownStateActivity
					.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							DebugLogger
									.d(TAG,
											"onAnimationEnd progressDiaglogHelper isShowing="
													+ ProgressDialogHelper
															.isShowing());
							// Hidden before finish so the layout does not show again after sliding
							// out.
							mainLayout.setVisibility(View.GONE);
							finish();
						}
					});
			mainLayout.startAnimation(aniEndDownStateActivity);
		}
	}

	/**
	 * 뷰어로 넘어가는 소스
	 * @param uri
	 */
	private void runViewerActivity(Uri uri) {
		NaverBooksServiceType serviceType = URIStringUtil.getServiceType(uri);
		// 바로 이서재 에피소드 뷰어 열기
		int contentIdInt = URIStringUtil.getQueryParameterInt(uri, "contentId");
		// A value of -1 for contentId or volumeNo closes this screen without opening the viewer.
		if (contentIdInt == -1) {
			DebugLogger.e(TAG, "runViewerActivity() contentId is -1");
			finish();
		} else {
			int volumeNoInt = URIStringUtil.getQueryParameterInt(uri,
					"volumeNo");
			if (volumeNoInt == -1) {
				DebugLogger.e(TAG, "runViewerActivity() volumeNo is -1");
				finish();
			} else {
				Intent intent = new Intent(PaymentWebViewActivity.this,
						ViewerDownloadActivity.class);
				intent.putExtra("content_Id",
						contentIdInt);
				intent.putExtra("volume", volumeNoInt);
				intent.putExtra("service_type",
						serviceType.toString());
				intent.putExtra("is_preview", false);
				// Uses this screen's open_mode, which defaults to 4, the same default as
				// runPaymentWebViewActivity.
				intent.putExtra("open_mode", getIntent()
						.getIntExtra("open_mode",
								4));
				intent.putExtra(
						"gotoPrevious",
						mGotoPrevious);
				intent.putExtra("run_by",
						RunBy.PAYMENT_WEBVIEW_ACTIVITY.toString());
				startActivity(intent);
				PaymentWebViewActivity.this.finish();
			}
		}
	}

	/**
	 *  혜택 & 쿠폰함을 가져 오는 소스
	 *
	 */
	private void runCouponWebView(){
		String couponURL = MyInfoHelperDelegator.getInstance().getCouponUrl();
		// The coupon screen opens only when a coupon URL exists, but this screen finishes in
		// either case.
		if(!TextUtils.isEmpty(couponURL)){

			Intent intent = new Intent(PaymentWebViewActivity.this, CouponWebView.class);
			intent.putExtra("title", getResources().getString(R.string.coupon_box));
			intent.putExtra("url", MyInfoHelperDelegator.getInstance().getCouponUrl());
			startActivity(intent);
		}
		finish();
	}
	/**
	 * 결제페이지 WebView 를 실행한다.
	 * @param activity 결제페이지 WebView 를 실행할 액티비티
	 * @param linkUrl 결제페이지 URL
	 * @param postData 결제페이지의 post 태워보낼 Data
	 * @param isNeedResult 이 페이지에서 결과 값을 받을지 여부
	 * @param resultCallbackCode 결과 값을 받을 콜백 Code
	 */
	public static void runPaymentWebViewActivity(Activity activity, String linkUrl, String postData, boolean isNeedResult, int resultCallbackCode){
		// Defaults gotoPrevious to 2.
		runPaymentWebViewActivity(activity, linkUrl, postData, isNeedResult, resultCallbackCode, 2);
	}

	public static void runPaymentWebViewActivity(Activity activity, String linkUrl, String postData, boolean isNeedResult, int resultCallbackCode,
			int gotoPrevous) {
		// Defaults openMode to 4.
		runPaymentWebViewActivity(activity, linkUrl, postData, isNeedResult, resultCallbackCode, 4,
				gotoPrevous);
	}

	public static void runPaymentWebViewActivity(Activity activity, String linkUrl, String postData, boolean isNeedResult, int resultCallbackCode,
			int openMode, int gotoPrevous) {
		DebugLogger.d(TAG, "runPaymentWebViewActivity url=[], postData=[" + postData + "]");
		final Intent intent = new Intent(activity, PaymentWebViewActivity.class);
		intent.putExtra("url", linkUrl);
		intent.putExtra("postData", postData);
		intent.putExtra("open_mode", openMode);
		intent.putExtra("gotoPrevious", gotoPrevous);

		// isLoggedIn is read again after forceLoginStateCheck, so the launch depends on the state
		// after that check.
		if (LogInHelper.getInstance().isLoggedIn()
				&& LogInHelper.getInstance().forceLoginStateCheck(activity)
				&& LogInHelper.getInstance().isLoggedIn()) {
			if(isNeedResult){
				activity.startActivityForResult(intent, resultCallbackCode);
			}else{
				activity.startActivity(intent);
			}
		} else {
			LogInHelper.getInstance().startLoginActivityForResult(activity);
			// The caller must implement ILoginListener; any other activity makes this cast throw
			// ClassCastException.
			LogInHelper.getInstance().addLoginListener((ILoginListener) activity);
		}

	}

}
