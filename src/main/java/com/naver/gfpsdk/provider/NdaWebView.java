/*
 * Shows ad markup in a WebView sized in dp, with JavaScript on, file and content access off, and
 * no scrolling or zoom. loadAd wraps bare fragments in a minimal html page, and the page client
 * calls onAdLoaded when a load finishes. URLs that reach shouldOverrideUrlLoading are opened by an
 * external ACTION_VIEW activity rather than in place. A touch recorded by onTouchEvent makes the
 * next such navigation count as an ad click.
 */
package com.naver.gfpsdk.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.SizeModel;

/**
 * NDA 광고 응답 컨텐츠를 표시하기 위한 뷰
 */
public class NdaWebView extends WebView {
    private static final String LOG_TAG = NdaWebView.class.getSimpleName();
    NdaWebViewListener webViewListener;
    /**
     * Set by any touch and cleared once a click is reported; it decides whether the next outside
     * navigation is reported as a click.
     */
    boolean userInteractive = false;

    /**
     * NDA WebView Constructor
     *
     * @param context context
     * @param adSize size the wrapper ad(advertised size)
     */
    public NdaWebView(Context context, @NonNull SizeModel adSize) {
        super(context);
        setAdSize(adSize, false);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(Color.TRANSPARENT);
        restrictDeviceContentAccess();
        disableScrollingAndZoom();
        setWebChromeClient(new NdaWebChromeClient());
        setWebViewClient(new NdaWebViewClient());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        userInteractive = true;
        return super.onTouchEvent(event);
    }

    /**
     * @param webViewListener 컨텐츠 상태에 따른 이벤트 콜백
     */
    public void setNdaWebViewListener(NdaWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public NdaWebViewListener getNdaWebViewListener() {
        // Falls back to a no-op listener, so page callbacks can run before any listener has been
        // set.
        if (webViewListener == null) {
            webViewListener = new NdaWebViewListener() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onError(@NonNull GfpError error) {}

                @Override
                public void onAdClicked() {}
            };
        }
        return webViewListener;
    }

    /**
     * @param content 광고 컨텐츠
     */
    public void loadAd(@NonNull String content) {
        // With a null base URL the page loads as about:blank; the content is wrapped first unless
        // it is already a full html document.
        loadDataWithBaseURL(/*baseUrl*/null,
                makeOutsideContents(content),
                /*mimeType*/"text/html",
                /*encoding*/"UTF-8",
                /*history url*/null);
    }

    public void setAdSize(@NonNull SizeModel adSize, boolean fillWidth) {
        if (adSize != null) {
            // Example: 320 by 50 dp at density 2.0 gives 640 by 100 pixels, and the int cast drops
            // any fraction; with fillWidth true only the height is converted.
            int width = fillWidth ? FrameLayout.LayoutParams.MATCH_PARENT : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.getWidth(), getResources().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.getHeight(), getResources().getDisplayMetrics());
            setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        }
    }

    String makeOutsideContents(@NonNull String innerContents) {
        // matches() must cover the whole string, '.' skips line breaks and the check is
        // case-sensitive, so multi-line or <HTML> content is wrapped; "<div>ad</div>" becomes that
        // div inside a margin-free html and body.
        if (innerContents.matches(".*<html.*</html>.*")) {
            return innerContents;
        }
        return String.format("<html><body style=\"margin: 0; padding: 0\">%s</body></html>", innerContents);
    }

    void restrictDeviceContentAccess() {
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    void disableScrollingAndZoom() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
    }

    /**
     * Always returns true, so the WebView never loads the URL itself.
     */
    boolean performUrlAction(String url) {
        try {
            Intent actionIntent = new Intent(Intent.ACTION_VIEW);
            actionIntent.setData(Uri.parse(url));
            getContext().startActivity(actionIntent);
            // A click is reported only if a touch came first, and the reset keeps one touch to at
            // most one click; if startActivity throws, the catch skips both.
            if (userInteractive) {
                webViewListener.onAdClicked();
                userInteractive = false;
            }
        } catch (Exception e) { }
        return true;
    }

    class NdaWebChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup WebView goes back to the engine through the transport message and is never
            // added to the layout; its client only logs page starts.
            WebView newWebView = new WebView(NdaWebView.this.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    GfpLogger.d(LOG_TAG, "onPageStarted - url: %s", url);
                }
            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        /**
         * Page dialogs are confirmed at once with no UI, so scripts never wait on a user.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }
    }

    class NdaWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Goes through the getter, so a missing listener gets the no-op fallback.
            getNdaWebViewListener().onAdLoaded();
        }

        @Override
        @Deprecated
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return performUrlAction(url);
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return performUrlAction(request.getUrl().toString());
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Load errors are only logged; this client never calls the listener's onError.
            GfpLogger.w(LOG_TAG, "onReceivedError - code: %d, message: %s", errorCode, description);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            GfpLogger.w(LOG_TAG, "onReceivedError - code: %d, message: %s", error.getErrorCode(), error.getDescription());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            GfpLogger.w(LOG_TAG, "onReceivedSslError - url: %s", error.getUrl());
            // Cancelling aborts the load that has the certificate error instead of proceeding.
            handler.cancel();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            GfpLogger.w(LOG_TAG, "onReceivedHttpError - statusCode: %d", errorResponse.getStatusCode());
        }
    }
}
