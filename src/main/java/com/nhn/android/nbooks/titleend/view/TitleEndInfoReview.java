/*
 * Shows the comment page for the current title in an embedded WebView inside a title-end tab.
 * update() builds the comment URL from the synopsis item's contentId and serviceType, and loads it
 * when the WebView lacks focus or a login was just started. WebView timers are paused and resumed
 * through two guarded helpers that share mWebViewTimerResumed and mViewInPause; focus changes,
 * update and the hand-off to HelperWebView drive them. The inner listener sends login, help and
 * report URLs out of the page and shows or hides the shared progress dialog. Downloads go to an
 * external viewer and set a flag so the page reloads when the WebView next gains focus.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppBaseWebViewForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppFileUploaderForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebChromeClientForNaverBooks;
import com.nhn.android.nbooks.inappwebview.InAppWebViewClientListenerForNaverBooks;
import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import com.nhn.android.nbooks.inappwebview.UrlHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

public class TitleEndInfoReview extends TitleEndInfoBaseView
{
    protected static final String TAG = "TitleEndInfoReview";
    
    /**
     * Set true when the login screen is launched for a logged-out user, so the next update()
     * reloads the page even while the WebView still has focus; update() clears it.
     */
    private boolean isNeedLogin;
    private String linkUrl;
    private Context mContext;
    private InAppBaseWebViewForNaverBooks mWebView = null;
    private InAppFileUploaderForNaverBooks mFileUploader = null;
    private InAppWebChromeClientForNaverBooks mChromeClient;
    private WebViewClient mWebViewClient;
    /**
     * Records whether resumeTimers was the last timer call, so resume and pause are only issued on
     * a change of state. WebView timers are process-wide, so this affects every WebView in the
     * app.
     */
    private boolean mWebViewTimerResumed = false;
    /**
     * Set by a download hand-off and consumed on the next focus gain, which reloads the page once
     * and clears it.
     */
    private boolean mNeededToReloadOnResume = false;
    /**
     * Starts true, so the view counts as paused until update() or a focus gain; a non-forced pause
     * only goes through while this is true.
     */
    private boolean mViewInPause = true;

    public TitleEndInfoReview(Context context)
    {
        super(context);
        mContext = context;
        // initWebView finds the WebView with findViewById, so it must run after the super
        // constructor.
        initWebView();
    }

    public TitleEndInfoReview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initWebView();
    }

    /**
     * Resumes timers first, then reloads only when the WebView is unfocused or a login is pending.
     * Repeated updates while the user is on the page therefore do not reset it. For contentId 42
     * the loaded URL is the comment link URL followed by "?contentId=42&serviceType=" and the
     * item's serviceType.
     */
    public void update()
    {
        DebugLogger.d(TAG, "update is called..");
        if(!mWebViewTimerResumed){
            mViewInPause = false;
            resumeWebViewTimersIfPaused();
        }
        if(mWebView != null && (!mWebView.isFocused() || isNeedLogin)){
            isNeedLogin = false;
            TitleEndSynopsisItem item = getTitleEndSynopsisItem();
            if(item != null)
            {
                String commentLinkUrl = ServerAPIConstants.getCommentLinkUrl();
                String contentIdQuery = "?" + String.format("contentId=%d", item.contentId);
                String serviceTypeQuery = "&" + String.format("serviceType=%s", item.serviceType);
                // Focus is requested before loading, so a later update() sees a focused view and
                // skips the reload; the focus gain also runs the listener's resume path.
                mWebView.requestFocus();
                linkUrl = (commentLinkUrl + contentIdQuery + serviceTypeQuery);
                mWebView.loadUrl(linkUrl);
            }
        }
    }

    public void setContentListListener(final IContentListListener listener)
    {
    }

    public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListener)
    {
    }

    /**
     * Stops loading and force-pauses the timers, ignoring mViewInPause, while mWebView is still
     * set so that pauseTimers reaches it; only then is the view destroyed and dropped. The
     * helpers' null checks keep later calls away from it.
     */
    public void recycleView()
    {
        {
            mWebView.stopLoading();
            pauseWebViewTimersIfResumed(true);
            mWebView.destroy();
            mWebView = null;
        }

        RecycleUtils.recycleView(this);
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.title_end_info_review_page;
    }
	
	
    private void initWebView(){
        final Context context = getContext();

        mWebView = (InAppBaseWebViewForNaverBooks) findViewById(R.id.naver_default_webview);

        mWebViewClient = new InAppBaseWebViewClientForNaverBooks(getActivity(),
                new WebViewClientListenerForNaverBooks());

        mChromeClient = InAppWebChromeClientForNaverBooks.newInstance(context);
        mChromeClient.setContext(context);
        // The uploader is created on the first file-chooser request and reused after that.
        mChromeClient.setFileChooseListener(new InAppFileUploaderForNaverBooks.FileChooserListener() {
            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg) {
                if(mFileUploader == null){
                    mFileUploader = new InAppFileUploaderForNaverBooks(context);
                }

                mFileUploader.uploadFile(uploadMsg);
            }
        });

        mWebView.setWebChromeClient(mChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setVerticalScrollbarOverlay(true);

        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Set before launching the viewer, so the page reloads when the WebView regains
                // focus.
                mNeededToReloadOnResume = true;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);

                // Tries first with both data and MIME type. If that launch throws, it retries with
                // setData alone, which clears the type the intent carried.
                try {
                    context.startActivity(intent);
                } catch (Throwable t) {
                t.printStackTrace();

                try {
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }
        });
        // A focus gain resumes timers and runs any pending reload once. A focus loss marks the
        // view paused and issues a non-forced pause, which passes because mViewInPause was just
        // set.
        mWebView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DebugLogger.d(TAG, "onFocusChange() hasFocus = "+hasFocus);
                if(hasFocus){
                    mViewInPause = false;
                    resumeWebViewTimersIfPaused();

                    if(mNeededToReloadOnResume) {
                        if(mWebView != null) {
                        mWebView.reload();
                        }

                        mNeededToReloadOnResume = false;
                    }
                }
                else{
                    mViewInPause = true;
                    pauseWebViewTimersIfResumed(false);
                }
            }
        });

        ScrollbarAbs.getInstance().setScrollbar(mWebView);
    }
    
    /**
     * The flag is set even when mWebView is null, so the state still reads as resumed.
     */
    private void resumeWebViewTimersIfPaused(){
        if(!mWebViewTimerResumed){
            mWebViewTimerResumed = true;
            if(mWebView != null) {
            mWebView.resumeTimers();
        }
        }
    }

    /**
     * Pauses only when timers are resumed and either the caller forces it or the view is marked
     * paused; update() sets mViewInPause false, so a non-forced pause after it does nothing.
     */
    private void pauseWebViewTimersIfResumed(boolean pauseForced){
        if(mWebViewTimerResumed && (pauseForced || mViewInPause)){
            mWebViewTimerResumed = false;
            if(mWebView != null) {
            mWebView.pauseTimers();
        }
        }
    }

    private void runHelperWebView(String url) {
        // Marked paused first so the non-forced pause below actually pauses timers before the
        // helper activity starts.
        mViewInPause = true;
        pauseWebViewTimersIfResumed(false);

        Intent intent = new Intent(mContext, HelperWebView.class);
        // Tells HelperWebView it was launched from the title-end review page.
        intent.putExtra("runbyTitleEndReview", true);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Routes URLs out of the embedded page and drives the shared progress dialog during page
     * loads.
     */
    public class WebViewClientListenerForNaverBooks implements InAppWebViewClientListenerForNaverBooks{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            // Returning true tells the WebView the URL was handled here; false lets it load the
            // URL itself.
            boolean isOverrided = true;

            if(url == null){
                return !isOverrided;
            }

            // overriding login url
            if(UrlHelper.isNaverLogin(url)) {

                LogInHelper loginHelper = LogInHelper.getInstance();
                // A logged-in user gets the login-info screen. Otherwise isNeedLogin is set, so
                // the next update() reloads the comment page after login.
                if (loginHelper.isLoggedIn()) {
                    loginHelper.startLoginInfoActivityForResult(ActivityStack.getTopActivity());
                    return isOverrided;
                }
                else{
                    isNeedLogin = true;
                    loginHelper.startLoginActivityForResult(ActivityStack.getTopActivity());
                    return isOverrided;
                }
            }
            else if(url.contains("https://m.help.naver.com/support/issue/report.nhn?serviceNo=5629") || url.contains("http://m.help.naver.com/inquiry.nhn?alias=mo_nbooks_app"))
            {
                // help pages open in a separate web view
                runHelperWebView(url);
            }else{
                // Every other URL is loaded into the same view, and the method still returns true.
                view.loadUrl(url);
            }

            return isOverrided;
        }

        @Override
        public void onMarketUrl(WebView view, String url){

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            // Dismissed on error so the dialog shown in onPageStarted does not stay up.
            if( ProgressDialogHelper.isShowing() ){
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void onFileChooser(){
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            // A URL containing the report address is stopped and opened in the helper web view,
            // and no progress dialog is shown for it. Any other URL shows the dialog unless one is
            // already showing.
            boolean alreadyShowing = false;
            if ( url.contains(ServerAPIConstants.getIndividualReportUrl())){
                // report pages open in a separate web view
                view.stopLoading();
                alreadyShowing = true;

                runHelperWebView(url);
            }
            if(!alreadyShowing && !ProgressDialogHelper.isShowing()){
                ProgressDialogHelper.show(getActivity());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url){
            // Closes the dialog opened in onPageStarted.
            if( ProgressDialogHelper.isShowing() ){
                ProgressDialogHelper.dismiss();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload){

        }

        @Override
        public void doExit(){

        }
    }
}
