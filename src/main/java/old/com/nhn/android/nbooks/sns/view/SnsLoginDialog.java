/*
 * Shows a web login page in a dimmed translucent dialog and reports the result through an
 * SNSDialogListener. An authorize-page URL loads in place. A URL starting with the callback URL
 * gives onComplete with its parameters, and any other Twitter-type navigation gives onError with a
 * toast. Load errors, the back key and the close button also end the dialog. The WebView and close
 * button stay hidden until a page finishes, and the static lastListener lets only the newest
 * dialog reveal its page.
 */
package old.com.nhn.android.nbooks.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.naver.series.R;
import com.naver.series.extension.ContextUtilKt;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.sns.DialogError;
import old.com.nhn.android.nbooks.sns.Util;
import old.com.nhn.android.nbooks.sns.controller.SNSDialogListener;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * SNS(Twitter) 로그인을 WebView로 보여주는 Dialog.
 */
public class SnsLoginDialog extends Dialog implements DialogInterface.OnCancelListener {
	/**
	 * Shared by every instance and given only to the WebView, which fills its padded container.
	 */
	static final FrameLayout.LayoutParams fullLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

	// SNS Type
	public final static int TYPE_TWITTER = 5002;

	// then URL form TWITTER
	public static final String TWITTER_RESULT_LOGIN_OK = "http://api.twitter.com/oauth/authorize";
	public static final String TWITTER_RESULT_LOGIN_OK_HTTPS = "https://api.twitter.com/oauth/authorize";
	/**
	 * Navigation to a URL that begins with this string counts as a finished login.
	 */
	public static final Uri TWITTER_CALLBACK_URL = Uri.parse("http://callback.example/event/promotion");

	private FrameLayout container;
	private ImageView closeButton;
	private String loginUrl;
	private SNSDialogListener listener;

	private WebView webView;
	private int type = TYPE_TWITTER;

	// 최종 listener를 보관하기 위한 변수
	private static SNSDialogListener lastListener;

	public SnsLoginDialog(Context context, String url, SNSDialogListener listener, int type) {
		// The translucent no-title theme plus FLAG_DIM_BEHIND lets the screen underneath show
		// through, dimmed, around the page.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		DebugLogger.info("SnsLoginDialog", ">> SnsLoginDialog()");
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		this.loginUrl = url;
		this.listener = listener;
		this.type = type;
	}

	/**
	 * Reports cancellation, then closes the progress dialog and this dialog; onKeyDown does the
	 * same for the back key.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		DebugLogger.info("SnsLoginDialog", ">> onCancel()");
		listener.onCancel();
		ProgressDialogHelper.dismiss();
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLogger.info("SnsLoginDialog", ">> onCreate()");
		super.onCreate(savedInstanceState);
		// Must run before addContentView below, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		container = new FrameLayout(getContext()); // layout..
		// The close button is created first because initWebView reads its drawable width. Half of
		// that width becomes the web container padding, so a 40 px icon insets the page 20 px on
		// each side.
		initCloseButton(); // close

		// webview..
		initWebView((int) (closeButton.getDrawable().getIntrinsicWidth() / 2)); // web도 padding부분을 두기 때문에
		// 전체화면 크기가 아니다.
		container.addView(closeButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The close button is added after the web container, so it is drawn above the page.
		addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// webView is null after onStop, so a restart does not touch a destroyed view. resumeTimers
		// affects all WebViews in the process.
		if (webView != null) {
			webView.resumeTimers();
		}
	}

	private void initCloseButton() {
		closeButton = new ImageView(getContext());
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the back key and onCancel, the close button leaves the progress dialog
				// alone.
				listener.onCancel();
				dismiss();
			}
		});
		Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.close);
		closeButton.setImageDrawable(closeDrawable);
		closeButton.setVisibility(View.INVISIBLE);
	}

	private void initWebView(int padding) {
		LinearLayout webViewContainer = new LinearLayout(getContext());
		webView = new WebView(getContext());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new SnsWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);

		// Recorded before loading so this dialog counts as the newest in onPageFinished. A later
		// dialog overwrites it, and this one's page then stays hidden.
		lastListener = listener; // webview의 마지막 listener저장
		webView.loadUrl(loginUrl);
		webView.setLayoutParams(fullLayoutParams);
		// Stays hidden until onPageFinished confirms this dialog still owns lastListener.
		webView.setVisibility(View.INVISIBLE);

		webViewContainer.setPadding(padding, padding, padding, padding);
		webViewContainer.addView(webView);
		container.addView(webViewContainer);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		DebugLogger.info("SnsLoginDialog", ">> onKeyDown(), keyCode = " + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			listener.onCancel();
			ProgressDialogHelper.dismiss();
			dismiss();
		} else {
			// Other keys are not consumed by this dialog.
			return false;
		}
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (webView != null) {
			// clearCache(false) drops only the in-memory cache and keeps disk files. The WebView
			// is destroyed and nulled so onStart and onPageFinished skip it.
			webView.clearCache(false);
			webView.destroy();
			webView = null;
		}
		// Clears the shared listener only if no newer dialog has replaced it, so stopping an old
		// dialog does not hide a newer one.
		if (lastListener == listener) {
			lastListener = null;
		}
	}

	private class SnsWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			DebugLogger.info("SnsLoginDialog", ">> shouldOverrideUrlLoading() mType=" + type + ", url=" + url);
			// callback 받은 부분 처리
			if (url.startsWith(TWITTER_RESULT_LOGIN_OK) || url.startsWith(TWITTER_RESULT_LOGIN_OK_HTTPS)) {
				// The authorize page is treated as ready. Calling onPageFinished with the constant
				// reveals the view and drops the progress, and returning false lets the WebView
				// load the real URL itself.
				onPageFinished(view, TWITTER_RESULT_LOGIN_OK);
				return false;
			}

			if (type == TYPE_TWITTER) {
				DebugLogger.info("SnsLoginDialog", ">> shouldOverrideUrlLoading() TYPE_TWITTER");
				if (url.startsWith(TWITTER_CALLBACK_URL.toString())) {
					DebugLogger.info("SnsLoginDialog", ">> shouldOverrideUrlLoading() TYPE_TWITTER here1");
					// The bundle from Util.parseUrl also gets the full URL under the key URL.
					Bundle values = Util.parseUrl(url);
					values.putString("URL", url);
					listener.onComplete(values);
					dismiss();
				} else {
					// Any other navigation ends the login as an error with code 0, plus a toast.
					DebugLogger.info("SnsLoginDialog", ">> shouldOverrideUrlLoading() TYPE_TWITTER here2");
					// URL is not satisfied.
					listener.onError(new DialogError("wrong url", 0, ""));
					ContextUtilKt.toast(SnsLoginDialog.this.getContext(),  getContext().getResources().getString(R.string.sns_login_failed), Toast.LENGTH_SHORT);
					dismiss();
				}
			}

			// Returning true stops the WebView from loading the URL, for callback, rejected and
			// non-Twitter navigation alike.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			DebugLogger.info("SnsLoginDialog", ">> onReceivedError()");
			DebugLogger.info("SnsLoginDialog", "++ description = " + description);
			DebugLogger.info("SnsLoginDialog", "++ failingUrl = " + failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error ends the login, and the listener gets the code, description and
			// failing URL.
			listener.onError(new DialogError(description, errorCode, failingUrl));
			ProgressDialogHelper.dismiss();
			dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			DebugLogger.info("SnsLoginDialog", ">> onPageStarted()");
			DebugLogger.debug("SnsLoginDialog", "Webview loading URL: " + url);
			super.onPageStarted(view, url, favicon);

			// Shows a progress dialog on the top activity at every page start, redirects included.
			// onPageFinished, onReceivedError or a cancel path dismisses it.
			ProgressDialogHelper.showWithListeners(ActivityStack.getTopActivity(), "Loading...", false, null, null);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			DebugLogger.info("SnsLoginDialog", ">> onPageFinished()");
			super.onPageFinished(view, url);
			
			// 마지막 리스너와 연결된 Webview만 열기
			if (lastListener != null && lastListener.equals(listener)) {
				// Clears the container background so only the window dim shows around the page.
				container.setBackgroundColor(0x00000000);
				if (webView != null) {
					webView.setVisibility(View.VISIBLE);
				}
				closeButton.setVisibility(View.VISIBLE);

				// A null url returns early, so ProgressDialogHelper.dismiss is skipped and the
				// progress stays up.
				if (url == null)
					return;
				

				ProgressDialogHelper.dismiss();
			} else {
				// A dialog that is no longer the newest keeps its page and close button hidden.
				DebugLogger.error("SnsLoginDialog", "++ mPreListener == null || !mPreListener.equals(mListener)");
			}
		}
	}

}
