/*
 * Shows a coupon web page inside the app: the launching Intent supplies the title, the start URL
 * and the launch source, and onCreate logs a click event based on that source before initWebView
 * sets up the WebView. The WebView gets a client listener that sends login URLs to a login flow, a
 * chrome client that uploads files, a download handler and a focus handler. The two flags
 * mWebViewTimerResumed and mActivityInPause are shared by onPause, onResume, onDestroy and the
 * focus handler, which all go through resumeWebViewTimersIfPaused and pauseWebViewTimersIfResumed
 * so that resumeTimers and pauseTimers only run when the state changes. After a successful login
 * the start URL is reloaded with its history cleared, either at once if timers are running or at
 * the next onResume through mNeededToReloadUrl.
 */
package com.nhn.android.nbooks.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class CouponWebView extends BaseActivity implements OnActivityCloseButtonClickListener {

    private static final String TAG = "CouponWebView";
    /**
     * Matched by name against ActivityStack entries to find the coupon push popup and close it.
     */
    private static final String PUSH_NOTI_COUPON_MESSAGE_POPUP_ACTIVIT_CLASS_NAME = "com.nhn.android.nbooks.pushnoti.ui.PushNotiCouponMessagePopupActivity";
    private String contentTitle, linkUrl;
    private InAppWebChromeClientForNaverBooks mChromeClient;
    private WebViewClient mWebViewClient;
    private InAppBaseWebViewForNaverBooks mWebView = null;
    private InAppFileUploaderForNaverBooks mFileUploader = null;
    private RunBy runBy;
    /**
     * Starts false, so the first resume call really calls resumeTimers.
     */
    private boolean mWebViewTimerResumed = false;
    /**
     * Set by onPause and cleared by onResume. A focus loss pauses timers only while this is true.
     */
    private boolean mActivityInPause = true;
    /**
     * Set when a login succeeds while timers are paused. onResume then clears history, reloads
     * linkUrl and resets the flag, so the deferred reload runs once.
     */
    private boolean mNeededToReloadUrl = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_web_view);

        final Intent intent = getIntent();
        contentTitle = intent.getStringExtra("title");
        linkUrl = intent.getStringExtra("url");
        runBy = RunBy.getEnum(intent.getStringExtra("run_by"));

        // Both coupon launch sources enqueue the same click code. Only the push path also clears
        // the new-badge preference and closes the popup.
        if (runBy == RunBy.COUPON_PUSH_NOTIFICATION) {
            NClicks.getInstance().enqueue("ind.coupon", 0, 0);
            PreferenceHelper.getInstance().setNeedNewBadge(false);
            // Close the coupon push popup if it is still on the stack
            int activityIdx = ActivityStack.getActivityIndex(PUSH_NOTI_COUPON_MESSAGE_POPUP_ACTIVIT_CLASS_NAME);
            if (activityIdx > -1) {
                ActivityStack.finishActivity(activityIdx);
            }
        } else if (runBy == RunBy.COUPON_WEBVIEW_ACTIVITY) {
            NClicks.getInstance().enqueue("ind.coupon", 0, 0);
        }

        ((TextView) findViewById(R.id.title)).setText(contentTitle);
        initWebView();
    }

    public void initWebView() {
        mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.default_webview);
        mWebViewClient = new InAppBaseWebViewClientForNaverBooks(this, new WebViewClientListenerForNaverBooks());
        mChromeClient = InAppWebChromeClientForNaverBooks.newInstance(this);
        mChromeClient.setContext(this);
        // The uploader is created on the first file-choose request and reused for later ones.
        mChromeClient.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {

            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg) {
                if (mFileUploader == null)
                    mFileUploader = new InAppFileUploaderForNaverBooks(CouponWebView.this);

                mFileUploader.uploadFile(uploadMsg);
            }
        });

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mChromeClient);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.loadUrl(linkUrl);

        // Downloads are handed to another app. The first try uses both URL and MIME type. If
        // startActivity throws, the retry uses setData, which clears the type set earlier.
        // Failures of the second try are only printed.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (Throwable th) {
                    th.printStackTrace();
                    try {
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        mWebView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DebugLogger.d(TAG, "onFocusChange() hasFocus = " + hasFocus);
                // When focus comes back, timers are resumed and the page is reloaded. When focus
                // is lost, timers are paused if the activity is paused.
                if (hasFocus) {
                    // Every focus gain reloads the current page, not just the first one.
                    resumeWebViewTimersIfPaused();
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                } else {
                    // Passing false pauses timers only if the activity is also paused. Example:
                    // the activity is resumed and focus moves elsewhere, so timers keep running.
                    pauseWebViewTimersIfResumed(false);
                }
            }
        });

        ScrollbarAbs.getInstance().setScrollbar(mWebView);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            super.onBackPressed();
    }

    public class WebViewClientListenerForNaverBooks implements InAppWebViewClientListenerForNaverBooks {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL returns false, so the WebView handles it itself.
            if (url == null) {
                return false;
            } else {
                final LogInHelper loginHelper = LogInHelper.getInstance();
                // For a login URL, the login activity is started only if no login is in progress.
                // The listener is registered in both cases, and returning true keeps the WebView
                // from loading the login page.
                if (UrlHelper.isNaverLogin(url)) {
                    if (loginHelper.isLogining()) {
                        loginHelper.addLoginListener(loginListener);
                    } else {
                        loginHelper.startLoginActivityForResult(CouponWebView.this);
                        loginHelper.addLoginListener(loginListener);
                    }
                } else if (url.startsWith("naverbooks://realNameSucess")) {
                    loginHelper.requestLogin(CouponWebView.this, loginListener);
                    MyInfoHelperDelegator.getInstance().requestMyInfoData(new IContentListListener() {
                        @Override
                        public void onListFailed(AbstractContentListWorker worker) {
                        }

                        @Override
                        public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                        }
                    });
                } else {
                    // Any other URL is loaded in this same WebView, and true is returned because
                    // the load was done here.
                    view.loadUrl(url);
                }

                return true;
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // The progress dialog is shown on page start and dismissed on finish or error. The
            // isShowing checks keep redirects and repeated starts from stacking dialogs.
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.show(CouponWebView.this);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void doExit() {
        }

        @Override
        public void onFileChooser() {
        }

        @Override
        public void onMarketUrl(WebView view, String url) {
        }
    }

    /**
     * One listener instance is shared by every login path in this activity, including the retry in
     * onLoginFailed.
     */
    private ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onLogout() {
        }

        @Override
        public void onLoginSuccess() {
            // Timers running means the activity is active, so the reload happens now. Otherwise it
            // is deferred to onResume.
            if (mWebViewTimerResumed) {
                mWebView.clearHistory();
                mWebView.loadUrl(linkUrl);
            } else {
                mNeededToReloadUrl = true;
            }
        }

        @Override
        public void onLoginFailed() {
            // A failed login starts the login activity again and re-registers this same listener.
            final LogInHelper loginHelper = LogInHelper.getInstance();
            loginHelper.startLoginActivityForResult(CouponWebView.this);
            loginHelper.addLoginListener(loginListener);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu items are handled.
        return false;
    }

    @Override
    protected void onPause() {
        // The flag must be set before the call, or pauseWebViewTimersIfResumed(false) would see an
        // active activity and leave timers running.
        mActivityInPause = true;
        pauseWebViewTimersIfResumed(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Order matters: stop loading, detach from the parent, force-pause timers, then destroy.
        // true pauses whatever mActivityInPause holds.
        mWebView.stopLoading();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        pauseWebViewTimersIfResumed(true);
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before resuming timers, so a later focus loss alone will not pause them.
        mActivityInPause = false;
        resumeWebViewTimersIfPaused();
        // Runs after timers resume so the deferred reload happens with the WebView active.
        if (mNeededToReloadUrl) {
            mWebView.clearHistory();
            mWebView.loadUrl(linkUrl);
            mNeededToReloadUrl = false;
        }
    }

    public void resumeWebViewTimersIfPaused() {
        // The flag guard means repeated resumes from onResume and focus gains call resumeTimers
        // only once until the next pause.
        if (!mWebViewTimerResumed) {
            mWebViewTimerResumed = true;
            mWebView.resumeTimers();
        }
    }

    public void pauseWebViewTimersIfResumed(boolean isForcePaused) {
        // Pauses only if timers were resumed and either the caller forces it or the activity is
        // paused. Example: onPause sets mActivityInPause, so the call pauses, and a second call
        // then finds the flag false and does nothing.
        if (mWebViewTimerResumed && (isForcePaused || mActivityInPause)) {
            mWebViewTimerResumed = false;
            mWebView.pauseTimers();
        }
    }

    @Override
    public void executeFinish(View v) {
        // The close button leaves right away through the base back handling, skipping the WebView
        // history walk in onBackPressed.
        super.onBackPressed();
    }
}
