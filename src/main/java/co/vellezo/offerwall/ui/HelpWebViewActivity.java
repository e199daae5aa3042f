/*
 * Shows one web page, named by the launching intent's "url" extra, in a WebView under a custom
 * toolbar whose title comes from the "title" extra. Navigation stays in the WebView only for links
 * with the same scheme, host and port as that starting address. Other links leave through an
 * external intent. A load error clears a flag on the client and lays a reflectively built error
 * view over the content; its retry reloads the starting address, and the next error-free page
 * finish removes it. File input requests open a system image chooser whose pick returns through
 * the activity result, and page scripts get a bridge object named SharedWeb.
 */
package co.vellezo.offerwall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import co.vellezo.offerwall.Vellezo;
import co.vellezo.offerwall.VellezoInternal;
import co.vellezo.offerwall.VellezoUriParser;
import co.vellezo.offerwall.R;
import co.vellezo.offerwall.ui.base.BaseActivity;
import co.vellezo.offerwall.ui.web.SharedWebViewJsInterface;
import co.vellezo.offerwall.utils.VellezoLogger;

import javax.net.ssl.SSLException;

@SuppressLint("SetJavaScriptEnabled")
public class HelpWebViewActivity extends BaseActivity {

    protected WebView webView = null;
    protected TextView titleView;

    private FrameLayout contentFrame;
    private VellezoNetworkErrorView errorView;
    private SharedWebViewJsInterface jsInterface;

    /**
     * Held between onShowFileChooser and onActivityResult, and set back to null once it has been
     * answered.
     */
    private ValueCallback filePathCallback;
    private String pendingImageUrl;

    private static final String logTag = VellezoLogger.tagForClass(HelpWebViewActivity.class);

    private class DefaultWebViewClient extends WebViewClient {
        /**
         * Tracks whether the current load reported an error. onPageStarted resets it to true and
         * onReceivedError clears it. onPageFinished, which still runs after an error, reads it to
         * decide whether to reveal the page.
         */
        private boolean loadSucceeded = true;

        @Override
        public void onPageFinished(WebView webview, String url) {
            if (loadSucceeded) {
                // Only a load with no error reveals the WebView and drops any error view left from
                // an earlier failure.
                webView.setVisibility(View.VISIBLE);
                removeErrorView();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadSucceeded = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                loadSucceeded = false;
                showErrorView();
            } catch (Exception ex) {
                VellezoLogger.logError("error=%s",ex.getMessage());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {
            // The base handler cancels the request, so a page with a certificate error does not
            // load; the error text is only logged.
            super.onReceivedSslError(view, handler, e);
            try {
                throw new SSLException(e.toString());
            } catch (Exception ex) {
                VellezoLogger.logError("error=%s",ex.getMessage());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same-origin targets are loaded explicitly. Because this method returns true in every
            // case, the WebView itself never follows a link.
            if (isOwnSite(url)) {
                loadUrl(url);
            } else {
                // Pages of other sites open outside, away from the script bridge, as a browser opens links.
                try {
                    // A failure to build or start the external intent is swallowed, and the tap
                    // then does nothing.
                    Intent intent = VellezoUriParser.INSTANCE.buildExternalIntent(Uri.parse(url), null);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    VellezoUriParser.INSTANCE.startIntent(HelpWebViewActivity.this, intent, true);
                } catch (Exception ignored) {}
            }
            return true;
        }
    }

    private void loadInitialUrl() {
        // Loads nothing when the extra is absent, which also makes the retry button do nothing in
        // that case.
        if (getIntent().hasExtra("url")) {
            loadUrl(getIntent().getStringExtra("url"));
        }
    }

    private boolean isOwnSite(String url) {
        // String.valueOf turns a missing extra into the text "null", which parses with no host.
        // Without a starting address, no URL counts as own and every link opens externally. Ports
        // must match exactly: an address without a port gives -1, so the same host with an
        // explicit port such as 8443 is treated as foreign.
        Uri own = Uri.parse(String.valueOf(getIntent().getStringExtra("url")));
        Uri target = Uri.parse(url);
        return own.getHost() != null && own.getHost().equalsIgnoreCase(target.getHost())
                && String.valueOf(own.getScheme()).equalsIgnoreCase(target.getScheme()) && own.getPort() == target.getPort();
    }

    private void loadUrl(String url) {
        // Errors from loadUrl are swallowed, and the caller gets no signal.
        try { webView.loadUrl(url); } catch (Exception ignored) {}
    }

    protected void removeErrorView() {
        if (errorView != null) {
            errorView.hide();
            errorView = null;
        }
    }

    protected void showErrorView() {
        // Removing first keeps at most one error view in the frame when errors repeat.
        removeErrorView();

        VellezoNetworkErrorView view = null;
        try {
            // The class comes from VellezoInternal and needs an invokable constructor taking a
            // Context. If lookup, construction or the cast fails, no error view is shown and the
            // WebView stays as it is.
            view = (VellezoNetworkErrorView)VellezoInternal.INSTANCE.getErrorViewClass().getDeclaredConstructor(Context.class).newInstance(this);
        } catch (Exception ignored) {}

        if (view == null) { return; }

        view.setOnRetryListener(new VellezoNetworkErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads the starting address from the intent, not the URL that failed.
                loadInitialUrl();
            }
        });

        contentFrame.addView(view);
        errorView = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 matches the chooser launched from onShowFileChooser, and every other
        // result goes to the base class.
        if (requestCode == 1 && filePathCallback != null) {
            // file upload
            Uri[] results = null;
            // A cancelled or failed pick leaves results null, which tells the page no file was
            // chosen. On success the picked item's data URI becomes the single entry, and a null
            // intent falls back to pendingImageUrl when that is set.
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    if (pendingImageUrl != null) {
                        results = new Uri[]{ Uri.parse(pendingImageUrl) };
                    }
                } else {
                    String dataStr = intent.getDataString();
                    if (dataStr != null) {
                        results = new Uri[]{ Uri.parse(dataStr) };
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            // Cleared so the same callback is not answered a second time.
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the decor and the inflated views use it.
        setTheme(R.style.Theme_Vellezo_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_web);

        contentFrame = (FrameLayout)findViewById(R.id.contentFrame);

        TextView titleLabel;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar the toolbar keeps its default content and titleView stays
        // null.
        if(actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            // Inflated without a parent; setCustomView below attaches it, which is why its parent
            // can be read afterwards.
            View cv = getLayoutInflater().inflate(R.layout.toolbar_base, null);

            cv.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops any load in progress before the screen closes.
                    webView.stopLoading();
                    finish();
                }
            });

            Drawable backButtonDrawable = getResources().getDrawable(R.drawable.ao_ic_btn_back);
            if (backButtonDrawable != null) {
                backButtonDrawable.setBounds(0, 0, backButtonDrawable.getIntrinsicWidth(), backButtonDrawable.getIntrinsicHeight());
                ((ImageButton)cv.findViewById(R.id.btn_back)).setImageDrawable(backButtonDrawable);
            }

            String title = getIntent().getStringExtra("title");

            titleView = (TextView) cv.findViewById(R.id.lbl_title);
            titleLabel = titleView;
            if (title != null && !title.isEmpty()) {
                titleLabel.setText(title);
            }
            // The configured gravity applies first, and the ready branch below replaces it with
            // left alignment.
            titleView.setGravity(VellezoInternal.INSTANCE.getViewGravity());

            // When VellezoInternal reports ready, the toolbar switches to a fixed green background
            // with a white title and a white back icon, replacing the icon set above.
            if (VellezoInternal.INSTANCE.isReady()) {
                titleView.setTextColor(Color.WHITE);
                titleView.setGravity(Gravity.LEFT);

                cv.setBackgroundColor(0xFF00CF06);
                Drawable backButtonDrawableWhite = getResources().getDrawable(R.drawable.btn_back_white);
                if (backButtonDrawableWhite != null) {
                    backButtonDrawableWhite.setBounds(0, 0, backButtonDrawableWhite.getIntrinsicWidth(), backButtonDrawableWhite.getIntrinsicHeight());
                    ((ImageButton)cv.findViewById(R.id.btn_back)).setImageDrawable(backButtonDrawableWhite);
                }
            }

            actionBar.setCustomView(cv, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            actionBar.getThemedContext().setTheme(R.style.Base_Widget_Vellezo_Toolbar);

            // The custom view's parent is the Toolbar itself. Zeroing its insets and padding lets
            // the custom view span the full width.
            Toolbar parent = (Toolbar)cv.getParent();
            parent.setContentInsetsAbsolute(0,0);
            parent.setPadding(0, 0, 0, 0);
        }

        webView = (WebView) findViewById(R.id.view_web);
        // Title updates from the page script bridge go to the activity title, and the callback
        // returns null as its required result.
        jsInterface = new SharedWebViewJsInterface(this, webView, (title) -> {
            setTitle(title);
            return null;
        });

        this.webView.getSettings().setJavaScriptEnabled(true);

        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);

        // Remote debugging of page content follows the SDK debug flag, and this setting applies
        // process-wide to all WebViews.
        WebView.setWebContentsDebuggingEnabled(Vellezo.INSTANCE.isDebugEnabled());

        // HTTP subresources are blocked on HTTPS pages.
        this.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this WebView, so embedded content from other
        // domains can set and read its cookies.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Local file URLs are blocked, while content URIs, such as the chooser's pick, stay
        // readable.
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page scripts reach the bridge object under the global name SharedWeb.
        this.webView.addJavascriptInterface(jsInterface, "SharedWeb");
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);

        this.webView.setWebViewClient(new DefaultWebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // A still-pending earlier request is answered with null first, so it ends before
                // the new callback replaces it.
                if(HelpWebViewActivity.this.filePathCallback != null) {
                    HelpWebViewActivity.this.filePathCallback.onReceiveValue(null);
                }
                HelpWebViewActivity.this.filePathCallback = filePath;
                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentIntent.setType("image/*");
                // The empty initial-intents list means the chooser offers only apps that handle
                // the image content request.
                Intent[] intentArray = new Intent[0];

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(chooserIntent, 1);

                // Returning true tells the WebView that the result will arrive later through the
                // stored callback.
                return true;
            }

        });

        // Runs last, after the clients and the bridge are attached, so the first load already uses
        // them.
        loadInitialUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView timers are process-wide, so pausing here stops JavaScript timers in every
        // WebView of the app until resumeTimers is called.
        if (VellezoInternal.INSTANCE.getConfig().getShouldPauseWebViewTimers()) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (VellezoInternal.INSTANCE.getConfig().getShouldPauseWebViewTimers()) {
            webView.resumeTimers();
        }

        // Calls a page function named onResume each time the screen returns to the foreground, and
        // any exception from the call is swallowed.
        try { webView.loadUrl("javascript:onResume()"); } catch (Exception ignored) {}
    }
}
