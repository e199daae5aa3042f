/*
 * Shows the page named by the "url" extra in an in-app WebView, with the "title" extra as its
 * header, and handles login links, report links, downloads and file uploads. Login links are not
 * loaded: LogInHelper shows a login or login-info screen, and when a login succeeds the start page
 * reloads with its history cleared, at once if the WebView timers are running, otherwise on the
 * next onResume through mNeededToReloadUrl. Report links open in HelperWebView instead.
 * mWebViewTimerResumed records whether resumeTimers was the last timer call: onResume resumes,
 * onPause pauses, and onDestroy forces a pause before destroying the view.
 */
package com.nhn.android.nbooks.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class ReviewWebView extends BaseActivity {

    private static final String TAG = "ReviewWebView";

    private InAppBaseWebViewForNaverBooks mWebView = null;
    private InAppFileUploaderForNaverBooks mFileUploader = null;
    private WebViewClient mWebViewClient;
    private InAppWebChromeClientForNaverBooks mChromeClient;
    /**
     * True from resumeTimers until pauseTimers; it keeps both calls from repeating, and the login
     * listener reads it to tell whether the activity is running.
     */
    private boolean mWebViewTimerResumed = false;

    /** 마지막으로 불리는 onPause에서 웹뷰 Timer Pause를 호출가능하도록 하는 플래그 */
    private boolean mActivityInPause = true;

    /** 재 진입시 URL을 Reload 할 수 있도록 플래그 값을 두어서 onResume시 리로드 시킴 */
    private boolean mNeededToReloadUrl = false;

    /**
     * Loaded at creation and loaded again after a successful login.
     */
    private String linkUrl;
    private String contentTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.review_web_view);
        contentTitle = getIntent().getStringExtra("title");
        linkUrl = getIntent().getStringExtra("url");

        mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.review_default_webview);

        TextView tv = (TextView) findViewById(R.id.review_title);
        tv.setText(contentTitle);

        // The clients are set before the first loadUrl so the page-start and link handlers apply
        // to the first page too.
        initWebView();
        mWebView.loadUrl(linkUrl);
    }

    /**
     * 웹뷰를 세팅함
     */
    private void initWebView() {

        mWebViewClient = new InAppBaseWebViewClientForNaverBooks(this, new WebViewClientListenerForNaverBooks());
        mWebView.setWebViewClient(mWebViewClient);

        mChromeClient = InAppWebChromeClientForNaverBooks.newInstance(this);

        // The uploader is created on the first file request and reused for every later one.
        mChromeClient.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {
            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg) {
                if (mFileUploader == null) {
                    mFileUploader = new InAppFileUploaderForNaverBooks(ReviewWebView.this);
                }
                mFileUploader.uploadFile(uploadMsg);
            }
        });

        mWebView.setWebChromeClient(mChromeClient);
        mChromeClient.setContext(this);

        registerForContextMenu(mWebView);
        mWebView.setVerticalScrollbarOverlay(true);

        // Downloads are handed to another app through ACTION_VIEW with the reported MIME type; if
        // starting it throws, Intent.setData clears the type and the same URL is tried once more.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (Throwable t) {
                    t.printStackTrace();
                    try {
                        // 타입 없이 URL만으로 다시 시도한다.
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Applies the shared ScrollbarAbs scrollbar to this WebView after the other setup.
        ScrollbarAbs.getInstance().setScrollbar(mWebView);
    }

    /**
     * Receives the callbacks of InAppBaseWebViewClientForNaverBooks; the hooks with empty bodies
     * are ignored on purpose for this screen.
     */
    public class WebViewClientListenerForNaverBooks implements InAppWebViewClientListenerForNaverBooks {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A null url is the only case that returns false; every other url returns true after
            // being handled here.
            if (url == null) {
                return false;
            }

            if (UrlHelper.isNaverLogin(url)) {

                // 로그인 여부에 따라 로그인 화면을 띄우거나 로그인 정보 화면을 띄워준다.
                LogInHelper loginHelper = LogInHelper.getInstance();
                if (loginHelper.isLoggedIn()) {
                    loginHelper.startLoginInfoActivityForResult(ReviewWebView.this);
                } else if (loginHelper.isLogining()) {
                    // A login is already under way, so only the listener is added and no second
                    // login screen opens.
                    loginHelper.addLoginListener(loginListener);
                } else {
                    // The login screen starts from the ActivityStack top activity, while the
                    // login-info screen and the retry after a failure start from this activity.
                    loginHelper.startLoginActivityForResult(ActivityStack.getTopActivity());
                    loginHelper.addLoginListener(loginListener);
                }

            } else if (url.contains("https://m.help.naver.com/support/issue/report.nhn?serviceNo=5629")) {
                runHelperWebView(url);
            } else {

                // Any other link loads in this same WebView, keeping back navigation inside it.
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void doExit() {
        }

        @Override
        public void onFileChooser() {
        }

        @Override
        public void onMarketUrl(WebView webview, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // 에러 발생시 progress dialog가 보이고 있다면 dialog를 dismiss 한다.
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // 페이지 로딩이 완료되었으므로 progressdialog를 종료시킨다.
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Report pages are caught as they start loading: loading stops and the url opens in
            // HelperWebView.
            if (url.contains(ServerAPIConstants.getIndividualReportUrl())) {
                view.stopLoading();
                runHelperWebView(url);
            } else {
                // 페이지 시작시 progressdialog를 보이게 한다.
                if (!ProgressDialogHelper.isShowing()) {
                    // The progress dialog is shown once per page start and closed by
                    // onPageFinished or onReceivedError.
                    ProgressDialogHelper.show(ReviewWebView.this);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when the history is
        // empty.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {

        // The flag is set before the call so pauseWebViewTimersIfResumed sees the activity as
        // paused.
        mActivityInPause = true;
        pauseWebViewTimersIfResumed(false);

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Teardown order: stop loading, detach the view from its parent, force the timers paused,
        // then destroy the view.
        mWebView.stopLoading();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // Forced so the timers pause even if mActivityInPause is false; WebView timers are shared
        // by every WebView in the process.
        pauseWebViewTimersIfResumed(true);
        mWebView.destroy();

        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Cleared before resuming so a later pause without force can pause the timers again.
        mActivityInPause = false;
        resumeWebViewTimersIfPaused();

        // Performs the reload that onLoginSuccess deferred because the activity was not running.
        if (mNeededToReloadUrl) {

            mWebView.clearHistory();
            mWebView.loadUrl(linkUrl);

            mNeededToReloadUrl = false;
        }
    }

    private ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess() {
            // Running timers mean the activity is resumed, so the page reloads now; otherwise
            // onResume does it.
            if (mWebViewTimerResumed) {
                mWebView.clearHistory();
                mWebView.loadUrl(linkUrl);
            } else {
                mNeededToReloadUrl = true;
            }
        }

        @Override
        public void onLogout() {
            // do nothing.
        }

        // A failed login reopens the login screen from this activity and registers the listener
        // again for the new attempt.
        @Override
        public void onLoginFailed() {
            // 로그인창을 다시 띄운다.
            LogInHelper loginHelper = LogInHelper.getInstance();
            loginHelper.startLoginActivityForResult(ReviewWebView.this);
            loginHelper.addLoginListener(loginListener);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here.
        return false;
    }

    public void resumeWebViewTimersIfPaused() {

        if (!mWebViewTimerResumed) {
            mWebViewTimerResumed = true;
            mWebView.resumeTimers();
        }
    }

    public void pauseWebViewTimersIfResumed(final boolean pauseForced) {

        // Pauses only when the timers are running and either the caller forces it or the activity
        // is paused.
        if (mWebViewTimerResumed && (pauseForced || mActivityInPause)) {
            mWebViewTimerResumed = false;
            mWebView.pauseTimers();
        }
    }

    /**
     * Opens the url in HelperWebView with these boolean extras set to true; the extras are passed
     * on as they stand.
     */
    private void runHelperWebView(String url) {
        Intent intent = new Intent(this, HelperWebView.class);
        intent.putExtra("runbyTitleEndReview", true);
        intent.putExtra("support_landscape", true);
        intent.putExtra("support_option_menu", true);
        intent.putExtra("url", url);
        startActivity(intent);

    }
}
