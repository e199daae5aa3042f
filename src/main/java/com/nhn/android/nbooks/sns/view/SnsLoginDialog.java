/*
 * Hosts Twitter login in a WebView inside a translucent dialog and reports the outcome to an
 * SNSDialogListener through onComplete, onError or onCancel. SnsWebViewClient watches redirects
 * and page loads. On the authorize page it injects JavaScript that passes the content of the
 * oauth_pin element to the PINCODE bridge, and the bridge exchanges that pin through
 * TwitterHelper. A static mPreListener ties page-finished handling to the most recently set-up
 * dialog until that dialog stops. After each injection a one-second task runs, then hides the
 * progress dialog if the bridge has not yet marked the data valid.
 */
package com.nhn.android.nbooks.sns.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.DialogError;
import com.nhn.android.nbooks.sns.Util;
import com.nhn.android.nbooks.sns.controller.SNSDialogListener;
import com.nhn.android.nbooks.sns.controller.TwitterHelper;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class SnsLoginDialog extends Dialog implements android.content.DialogInterface.OnCancelListener
{

	private static final String TAG = "SnsLoginDialog";
	private static final String PROGRESS_MSG = "Loading...";
	static final float[] DIMENSIONS_DIFF_LANDSCAPE = { 20, 60 };
	static final float[] DIMENSIONS_DIFF_PORTRAIT = { 40, 60 };
	/**
	 * One shared params instance that makes the web view fill its container.
	 */
	static final FrameLayout.LayoutParams FILL = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	static final int FB_BLUE = 0xFF6D84B4;
	static final int MARGIN = 4;
	static final int PADDING = 2;
	static final String DISPLAY_STRING = "touch";

	static final String FB_ICON = "icon.png";

	public static final int TYPE_TWITTER = 5002;

	private String mUrl;
	private SNSDialogListener mListener;
	private ImageView mCrossImage;
	private FrameLayout mContent;
	private WebView mWebView;
	/**
	 * Defaults to Twitter; the constructor overwrites it with the caller's type.
	 */
	private int mType = TYPE_TWITTER;
	private WebView mResultWebView;
	/**
	 * Set to true by the bridge on any pin call it accepts; popupProcess reads it to decide
	 * whether to hide the progress dialog.
	 */
	private boolean bValidTwitterData = false;
	/**
	 * Volatile because onPageFinished sets it and the bridge, called from the WebView's JavaScript
	 * thread, reads and clears it.
	 */
	private volatile boolean mPinRequested = false;
	/**
	 * Record the thread that ran the bridge and the thread that ran onPageFinished, only so the
	 * two can be compared in the log.
	 */
	private Thread thread1, thread2;

	/**
	 * At most one fallback task exists at a time; startReqAsyncTask does nothing while this is
	 * non-null.
	 */
	private SearchPinCodeAsyncTask mSearchTask;

	/**
	 * Exposed to pages as window.PINCODE, and only for the Twitter type.
	 */
	class JavaScriptInterface
	{

		@JavascriptInterface
		public void getPinCode(String spanpin)
		{

			DebugLogger.i(TAG, ">> getPinCode()");

			// Ignores calls not preceded by an injection. Clearing the flag means each injection
			// is consumed by one call.
			if (!mPinRequested)
			{
				DebugLogger.i(TAG, "++ pin not requested");
				return;
			}
			mPinRequested = false;

			thread1 = Thread.currentThread();
			if (thread1.equals(thread2))
			{
				DebugLogger.i(TAG,
						"++ thread1.equals(thread2)");
			}
			else
			{
				DebugLogger.i(TAG,
						"++ not thread1.equals(thread2)");
			}

			// Set before the pin is checked, so an empty pin also counts as valid and popupProcess
			// will then leave the progress dialog alone.
			bValidTwitterData = true;

			TwitterHelper tw = TwitterHelper.getSingleton(getContext());

			if (spanpin.length() > 0)
			{
				DebugLogger.i(TAG,
						"++ spanpin received");
				// Exchanges the non-empty pin for an access token before the listener is told
				// login completed.
				tw.getOAuthAccessTokenForJs(spanpin);

				Bundle values = new Bundle();
				// The bundle is empty; the listener learns only that login finished.
				mListener.onComplete(values);

				ProgressDialogHelper.dismiss();
				dismiss();
			}
			else
			{
				DebugLogger.i(TAG, "get pin failed...");
				dismiss();
			}

		}
	}

	public SnsLoginDialog(Context ctx, String url, SNSDialogListener listener,
			int type)
	{
		// A translucent, titleless theme plus FLAG_DIM_BEHIND makes the login page float over a
		// dimmed activity.
		super(ctx, android.R.style.Theme_Translucent_NoTitleBar);

		DebugLogger.i(TAG, ">> SnsLoginDialog()");

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		mUrl = url;
		mListener = listener;
		mType = type;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		DebugLogger.i(TAG, ">> onCancel()");
		mListener.onCancel();

		ProgressDialogHelper.dismiss();
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		DebugLogger.i(TAG, ">> onCreate()");

		// The cross image is created before the web view because half of its drawable width
		// becomes the web view's padding. For example, a 40 px wide drawable gives 20 px on every
		// side.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mContent = new FrameLayout(getContext());
		/* Create the 'x' image, but don't add to the mContent layout yet */
		createCrossImage();
		int crossWidth = mCrossImage.getDrawable().getIntrinsicWidth();
		setUpWebView(crossWidth / 2);

		// Added after the web view container, so the FrameLayout draws the close button on top of
		// the page.
		mContent.addView(mCrossImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addContentView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (mWebView != null)
		{
			// Resumes WebView timers whenever the dialog starts.
			mWebView.resumeTimers();
		}
	}

	private void createCrossImage()
	{
		mCrossImage = new ImageView(getContext());
		// Dismiss the dialog when user click on the 'x'
		mCrossImage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				mListener.onCancel();
				dismiss();
			}
		});
		Drawable crossDrawable = getContext().getResources().getDrawable(
				R.drawable.close);
		mCrossImage.setImageDrawable(crossDrawable);
		/*
		 * 'x' should not be visible while webview is loading
		 * make it visible only after webview has fully loaded
		 */
		mCrossImage.setVisibility(View.INVISIBLE);
	}

	private void setUpWebView(int margin)
	{
		LinearLayout webViewContainer = new LinearLayout(getContext());
		mWebView = new WebView(getContext());
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebViewClient(new SnsWebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);

		if (mType == TYPE_TWITTER)
		{
			// The bridge is registered before loadUrl, so the first page can already reach it.
			mWebView.addJavascriptInterface(new JavaScriptInterface(),
					"PINCODE");
			bValidTwitterData = false;
		}
		
		// mPreListener is static and holds the listener of the most recently set-up dialog until it stops.
		// onPageFinished of any other dialog exits early.
		mPreListener = mListener;
		mWebView.loadUrl(mUrl);
		mWebView.setLayoutParams(FILL);
		// Kept hidden until onPageFinished reveals it along with the close button.
		mWebView.setVisibility(View.INVISIBLE);
		webViewContainer.setPadding(margin, margin, margin, margin);
		webViewContainer.addView(mWebView);
		mContent.addView(webViewContainer);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		DebugLogger.i(TAG, ">> onKeyDown(), keyCode = " + keyCode);

		switch (keyCode)
		{
			// Back cancels login, hides any progress dialog and closes; the event is consumed.
			// Other keys return false.
			case KeyEvent.KEYCODE_BACK:
			{
				mListener.onCancel();
				ProgressDialogHelper.dismiss();
				dismiss();
				return true;
			}
		}

		return false;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		
		if (mWebView != null)
		{
			// The web view is destroyed on stop. The null check lets a second stop pass safely,
			// and later callbacks see a null field.
			mWebView.destroy();
			mWebView = null;
		}
		// Clears the static listener only if it is still this dialog's, so a newer dialog's claim
		// survives.
		if (mPreListener == mListener)
		{
			mPreListener = null;
		}
	}

	private void startReqAsyncTask()
	{

		DebugLogger.i(TAG, ">> startReqAsyncTask()");

		if (mSearchTask == null)
		{
			mSearchTask = new SearchPinCodeAsyncTask();
			mSearchTask.execute();
		}
	}

	private void stopReqAsyncTask()
	{
		DebugLogger.i(TAG, ">> stopReqAsyncTask()");

		// Hides the progress dialog even when no task is running.
		ProgressDialogHelper.dismiss();
		if (mSearchTask != null)
		{
			mSearchTask.interrupt();
			mSearchTask = null;
		}
	}

	/**
	 * Called after the one-second wait. It hides the progress dialog only when the bridge has not
	 * yet accepted a pin call.
	 */
	public void popupProcess()
	{

		DebugLogger.i(TAG, ">> popupProcess()");

		if (!bValidTwitterData)
		{
			DebugLogger.i(TAG,
					"++ !bValidTwitterData");
			ProgressDialogHelper.dismiss();
		}
	}

	class SearchPinCodeAsyncTask extends
			AsyncTask<Void, Void, Void>
	{
		private boolean isInterrupted = false;

		public SearchPinCodeAsyncTask()
		{
		}

		public synchronized void interrupt()
		{
			// cancel(true) interrupts the thread blocked in doInBackground, so the wait ends
			// early.
			cancel(true);
			isInterrupted = true;
		}

		public synchronized boolean isInterrupted()
		{
			return isInterrupted;
		}

		@Override
		protected void onCancelled()
		{
			DebugLogger.i(TAG, ">> onCancelled()");
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result)
		{

			DebugLogger.i(TAG, ">> onPostExecute()");

			// Runs on the UI thread after the wait. Clearing mSearchTask lets a later authorize
			// page start a new task.
			stopReqAsyncTask();
			popupProcess();

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute()
		{
			DebugLogger.i(TAG, ">> onPreExecute()");

			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values)
		{
			DebugLogger.i(TAG, ">> onProgressUpdate()");

			super.onProgressUpdate(values);
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			DebugLogger.i(TAG, ">> doInBackground()");
			try
			{
				synchronized (this)
				{
					// Waits up to one second; an interrupt from cancel ends the wait by an
					// exception that is caught below.
					wait(1000); // 1 초
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Static, so it is shared across all dialogs; setUpWebView sets it and onStop clears it.
	 */
	private static SNSDialogListener mPreListener;

	private class SnsWebViewClient extends
			WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			
			DebugLogger.i(TAG, ">> shouldOverrideUrlLoading() mType=" + mType + ", url=" +url);

			// Calls onPageFinished directly with the bare authorize URL, so the pin-injection
			// branch matches even when the real URL carries a query. Returning false lets the
			// WebView load the page normally.
			if (url.startsWith("https://api.twitter.com/oauth/authorize"))
			{
				onPageFinished(view, "https://api.twitter.com/oauth/authorize");
				return false;
			}

			switch (mType)
			{
				case TYPE_TWITTER:
					DebugLogger.i(TAG,
							">> shouldOverrideUrlLoading() TYPE_TWITTER");

					// A callback redirect has its query parsed into the bundle, and the full URL
					// is added under "URL" for the listener.
					if (url.startsWith(TwitterHelper.CALLBACK_URL.toString()))
					{

						DebugLogger.i(TAG,
								">> shouldOverrideUrlLoading() TYPE_TWITTER here1");

						Bundle values = Util.parseUrl(url);
						values.putString("URL", url);
						mListener.onComplete(values);
						dismiss();
					}
					else
					{
						DebugLogger.i(TAG,
								">> shouldOverrideUrlLoading() TYPE_TWITTER here2");

						// Any other redirect during Twitter login is reported as an error,
						// followed by a toast and closing the dialog.
						mListener.onError(new DialogError("wrong url", 0, ""));
						Toast.makeText(
								getContext(),
								getContext().getResources().getString(
										R.string.sns_login_failed),
								Toast.LENGTH_SHORT).show();
						dismiss();
					}
					break;

				default:
					break;
			}

			// Returning true stops the WebView from loading the redirect. For non-Twitter types,
			// such redirects are dropped without notice.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl)
		{
			DebugLogger.i(TAG, ">> onReceivedError()");
			DebugLogger.i(TAG, "++ description = " + description);
			DebugLogger.i(TAG, "++ failingUrl = " + failingUrl);

			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error is reported with its code and URL, and the dialog closes.
			mListener.onError(new DialogError(description, errorCode,
					failingUrl));
			ProgressDialogHelper.dismiss();
			dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{

			DebugLogger.i(TAG, ">> onPageStarted()");
			DebugLogger.d(TAG, "Webview loading URL: " + url);

			super.onPageStarted(view, url, favicon);

			Activity activity = ActivityStack.getTopActivity();
			// Shows the progress dialog over the current top activity at the start of every page
			// load.
			ProgressDialogHelper.show(activity, PROGRESS_MSG);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			
			DebugLogger.i(TAG, ">> onPageFinished()");
			
			super.onPageFinished(view, url);

			// Stops here when this dialog has been stopped or a newer dialog has taken over
			// mPreListener.
			if (mPreListener == null || !mPreListener.equals(mListener)) {
				DebugLogger.e(TAG, "++ mPreListener == null || !mPreListener.equals(mListener)");
				return;
			}
			
			mContent.setBackgroundColor(Color.TRANSPARENT);

			if (mWebView != null)
			{
				mWebView.setVisibility(View.VISIBLE);
			}

			mCrossImage.setVisibility(View.VISIBLE);

			if (url != null)
			{
				if (mType == TYPE_TWITTER)
				{

					DebugLogger.i(TAG,
							"++ mType == TYPE_TWITTER");

					// Reaching the mobile home page counts as logout: the stored access token is
					// cleared and the listener gets the parsed URL.
					if (url.equals("http://mobile.twitter.com/"))
					{
						DebugLogger.i(TAG,
								"++ logout url = " + url.toString());

						TwitterHelper tw = TwitterHelper.getSingleton(getContext());
						tw.setUserAccessToken(null);

						Bundle values = Util.parseUrl(url);
						mListener.onComplete(values);
						ProgressDialogHelper.dismiss();
						dismiss();
					}
					else if (url.equals("https://api.twitter.com/oauth/authorize"))
					{

						thread2 = Thread.currentThread();

						try
						{

							DebugLogger.i(TAG,
									"++ login url = " + url.toString());

							mResultWebView = view;
							// Set before the injection so the bridge accepts the call it triggers.
							mPinRequested = true;
							mResultWebView
									.loadUrl("javascript:window.PINCODE.getPinCode(document.getElementById('oauth_pin').innerHTML);");

							// Starts the one-second fallback that may hide the progress dialog if
							// no pin call arrives.
							startReqAsyncTask();

						}
						catch (Exception e)
						{
							e.printStackTrace();
							ProgressDialogHelper.dismiss();
						}
					} else {
						DebugLogger.i(TAG, "++ else url = " + url.toString());
						// Other Twitter pages only hide the progress dialog.
						if (ProgressDialogHelper.isShowing()) {
							ProgressDialogHelper.dismiss();
						}
					}
				}
				else
				{
					// Non-Twitter types end the progress dialog through finish rather than
					// dismiss.
					ProgressDialogHelper.finish();
				}
			}
		}
	}
}
