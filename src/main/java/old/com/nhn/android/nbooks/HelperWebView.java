/*
 * Hosts an in-app browser screen that slides up, loads the URL passed in the launching intent, and
 * slides down before finishing. The web view sends link handling through InAppWebViewClient, which
 * catches a close scheme and refreshes the back and forward buttons whenever history changes. A
 * page can ask to attach an image through the JavaScript bridge. After permission is granted the
 * gallery opens, the picked image is uploaded with the token the page supplied, and the server's
 * JSON reply is handed back to the page's callbackUpload function. The upload token is kept in
 * saved instance state, and onResume reloads depending on which reload flag is set.
 */
package old.com.nhn.android.nbooks;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.naver.series.core.network.retrofit.RetrofitUtilsKt;
import com.naver.series.core.remote.SeriesApiRepository;
import com.nhn.android.inappwebview.InAppWebChromeClient;
import com.nhn.android.inappwebview.InAppWebViewDownloadListener;
import com.nhn.android.inappwebview.InAppWebViewFileChooserListener;
import com.nhn.android.inappwebview.ReloadWebViewNotifiable;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.system.RuntimePermissions;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.nhn.android.nbooks.inappwebview.ScrollbarAbs;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RuntimePermissionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HelperWebView extends BaseActivity implements View.OnClickListener, ReloadWebViewNotifiable {

    private WebView webView;
    private String targetUrl;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ProgressBar progressBar;
    /**
     * Both animations are loaded lazily; slideDownAnimation also acts as a guard, since
     * slideOutAndFinish starts the exit only while it is still null.
     */
    private Animation slideUpAnimation = null;
    private Animation slideDownAnimation = null;
    private RelativeLayout defaultWebViewLayout;

    /**
     * Set by needToReloadWebView and consumed by onResume, which reloads the current page once and
     * then clears the flag.
     */
    private boolean needToReload = false;
    /**
     * Checked by onResume only when needToReload is false; it reloads targetUrl from scratch with
     * the history cleared.
     */
    private boolean needToReloadUrl = false;
    /**
     * Read from the support_option_menu extra; when true, onCreateOptionsMenu returns false and no
     * options menu is shown.
     */
    private boolean optionMenuDisabled = false;

    /**
     * Read from the runbyTitleEndReview extra in onCreate.
     */
    private boolean runByTitleEndReview = false;

    /**
     * When true, the exit animation sets RESULT_CANCELED for the caller before finishing.
     */
    private boolean runByPackageEvent = false;
    /**
     * Token the page passes to attachImage and that is sent with the uploaded image;
     * onSaveInstanceState saves it and onCreate restores it.
     */
    private String uploadToken;


    /**
     * Called through ReloadWebViewNotifiable; it only records the request, and the reload itself
     * waits until onResume.
     */
    @Override
    public void needToReloadWebView() {
        needToReload = true;
    }

    /**
     * Dismisses any progress dialog, then plays the slide-down animation on the root layout.
     * Finishing happens in the animation's end callback, so the activity closes only after the
     * animation completes. Because the animation is created only while it is null, calls after the
     * first start no second animation and no second finish.
     */
    private void slideOutAndFinish() {
        if(ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismiss();

        if (slideDownAnimation == null) {
                slideDownAnimation = AnimationUtils.loadAnimation(HelperWebView.this, com.naver.epub.R.anim.slide_top_to_bottom);
                slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        defaultWebViewLayout.setVisibility(View.GONE);
                        // Only launches made for a package event get an explicit result here.
                        if(runByPackageEvent) {
                            setResult(RESULT_CANCELED);
                        }

                        finish();
                    }
                });

            defaultWebViewLayout.startAnimation(slideDownAnimation);
        }
    }

    /**
     * Back steps through the web view history first, and closes the screen only when there is no
     * earlier page.
     */
    @Override
    public void handleBackPress() {
        if(webView.canGoBack())
            webView.goBack();
        else
            slideOutAndFinish();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Restores the upload token when the activity is recreated, for example while the gallery
        // picker is in front, so onActivityResult can still upload with it.
        if (savedInstanceState != null) {
            uploadToken = savedInstanceState.getString("uploadToken");
        }
        setContentView(com.naver.series.R.layout.default_web_view);

        defaultWebViewLayout = (RelativeLayout) findViewById(com.naver.series.R.id.default_web_view_layout);

        if (slideUpAnimation == null) {
            slideUpAnimation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_bottom_to_top);
        }

        defaultWebViewLayout.startAnimation(slideUpAnimation);

        Intent intent = getIntent();
        runByTitleEndReview = intent.getBooleanExtra("runbyTitleEndReview", false);
        runByPackageEvent = intent.getBooleanExtra("runbyPackageEvent", false);
        // setupWebView loads targetUrl, so it has to be read before that call below.
        targetUrl = intent.getStringExtra("url");
        optionMenuDisabled = getIntent().getBooleanExtra("support_option_menu", false);

        prevButton = (ImageButton) findViewById(com.naver.series.R.id.prev_btn);
        nextButton = (ImageButton) findViewById(com.naver.series.R.id.next_btn);
        ImageButton browserButton = (ImageButton) findViewById(com.naver.series.R.id.browser_btn);
        ImageButton closeButton = (ImageButton) findViewById(com.naver.series.R.id.close_btn);
        // All four buttons share onClick, which dispatches by view id.
        prevButton.setOnClickListener(HelperWebView.this);
        nextButton.setOnClickListener(HelperWebView.this);
        browserButton.setOnClickListener(HelperWebView.this);
        closeButton.setOnClickListener(HelperWebView.this);

        progressBar = (ProgressBar) findViewById(com.naver.series.R.id.webview_progress);
        // Runs last because it needs targetUrl and both navigation buttons already assigned.
        setupWebView();
    }

    /**
     * Web view client that catches the close scheme and keeps the navigation buttons in step with
     * the history.
     */
    class InAppWebViewClient extends WebViewClient {

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true consumes the navigation; any other URL falls through to the default
            // WebViewClient handling.
            if(handleNaverBooksScheme(request.getUrl())) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Fires after each history change, including back and forward, so the prev and next
         * buttons follow canGoBack and canGoForward.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            updateNavigationButtons();
        }

        private boolean handleNaverBooksScheme(Uri uri) {
            String scheme = uri.getScheme();
            String host   = uri.getHost();

            // naverbooks://closeWebView closes this screen
            if ("naverbooks".equals(scheme) && "closeWebView".equals(host)) {
                requestClose(HelperWebView.this);
                return true;
            }
            return false;
        }

    }

    /**
     * Static helper that starts the slide-out exit on the given activity.
     */
    private static void requestClose(HelperWebView webview) {
        webview.slideOutAndFinish();
    }

    /**
     * Wires the web view: the custom web client, a chrome client whose file chooser goes through
     * InAppFileUploader, the shared scrollbar setup, a download listener and the "android"
     * JavaScript bridge, together with loading targetUrl.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        webView = (WebView) findViewById(com.naver.series.R.id.naver_default_webview);
        webView.setWebViewClient(new InAppWebViewClient());
        InAppWebChromeClient mWebChromeClient = new InAppWebChromeClient(HelperWebView.this);
        InAppFileUploader mFileUploader = new InAppFileUploader(HelperWebView.this);
        InAppWebViewFileChooserListener listener = new InAppWebViewFileChooserListener(mFileUploader, true);
        mWebChromeClient.setFileChooseListener(listener);
        webView.setWebChromeClient(mWebChromeClient);
        mWebChromeClient.setContext(this);
		
        ScrollbarAbs.getInstance().setScrollbar(webView);
        registerForContextMenu(webView);
        webView.loadUrl(targetUrl);
        webView.setVerticalScrollbarOverlay(true);
        webView.setDownloadListener(new InAppWebViewDownloadListener(HelperWebView.this, this));
        // Sets the initial button state, before any history entry exists.
        updateNavigationButtons();
        webView.addJavascriptInterface(new FileAttach(), "android");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being displayed.
        if (optionMenuDisabled) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("uploadToken", uploadToken);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needToReload takes precedence; the full URL reload runs only when no plain reload was
        // requested.
        if (needToReload) {
            webView.reload();
            needToReload = false;
        } else {
            if (needToReloadUrl) {
                // Clearing history first means neither the prev button nor handleBackPress returns
                // to pages visited before the reload.
                webView.clearHistory();
                webView.loadUrl(targetUrl);
                updateNavigationButtons();
                needToReloadUrl = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.naver.series.R.id.prev_btn) {
            onPrevButtonClick(view);
        } else if (id == com.naver.series.R.id.next_btn) {
            onNextButtonClick(view);
        } else if (id == com.naver.series.R.id.browser_btn) {
            openInBrowser(view);
        } else if (id == com.naver.series.R.id.close_btn) {
            onCloseButtonClick(view);
        }
    }

    /**
     * Hands the web view's current URL to an ACTION_VIEW intent. An empty or null URL does
     * nothing, and any exception, such as no activity able to handle the intent, is only logged.
     */
    private void openInBrowser(View view) {
        String url = "";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            url = webView.getUrl();
            DebugLogger.error("HelperWebView", "url is : " + url);
            if (!TextUtils.isEmpty(url)) {
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception e) {
            DebugLogger.error("HelperWebView", "onClickBrowserBtn url is : " + url);
            DebugLogger.error("HelperWebView", "onClickBrowserBtn Exception is : " + e.getMessage());
        }
    }

    private void onCloseButtonClick(View view) {
        slideOutAndFinish();
    }

    private void onNextButtonClick(View view) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void onPrevButtonClick(View view) {
        if (webView.canGoBack())
            webView.goBack();
    }

    /**
     * Enables each button and shows its on or off icon according to the current history. The click
     * handlers re-check canGoBack and canGoForward as well.
     */
    private void updateNavigationButtons(){
        if(webView.canGoBack()){
            prevButton.setClickable(true);
            prevButton.setImageDrawable(getResources().getDrawable(com.naver.epub.R.drawable.ico_on_1));
        }else{
            prevButton.setClickable(false);
            prevButton.setImageDrawable(getResources().getDrawable(com.naver.epub.R.drawable.ico_off_1));
        }
        if(webView.canGoForward()){
            nextButton.setClickable(true);
            nextButton.setImageDrawable(getResources().getDrawable(com.naver.epub.R.drawable.ico_on_2));
        }else{
            nextButton.setClickable(false);
            nextButton.setImageDrawable(getResources().getDrawable(com.naver.epub.R.drawable.ico_off_2));
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // After the base handling, results are also passed to RuntimePermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code that identifies the gallery pick in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_GALLERY = 999;

    /**
     * Object exposed to page JavaScript under the name android; WebView calls its annotated
     * methods on a background thread, not the main thread.
     */
    class FileAttach {
        @JavascriptInterface
        public void attachImage(final String token) {
            RuntimePermissionUtils.requestPermission(HelperWebView.this, new RuntimePermissionUtils.PermissionCallback(){
                @Override
                public void onGranted() {
                    uploadToken = token;
                    Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(gallery, REQUEST_CHOOSE_GALLERY);
                }

                @Override
                public void onComplete() {
                }
            });

            Timber.d("uploadToken received");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled picks and other request codes are ignored, so no upload starts and the
        // progress bar stays hidden.
        if (requestCode == REQUEST_CHOOSE_GALLERY && resultCode == RESULT_OK) {
            Uri image = data.getData();
            uploadFile(image);
        }
    }

    /**
     * Builds a multipart request with the image under the part name uploadFile and the token as a
     * form field. It shows the progress bar and sends the request asynchronously, and both
     * callbacks hide the bar again.
     */
    private void uploadFile(Uri image) {
        MultipartBody.Part filePart = RetrofitUtilsKt.toMultipartBodyPart(image, "uploadFile", getContentResolver());
        RequestBody tokenPart = RequestBody.create(MultipartBody.FORM, uploadToken);

        progressBar.setVisibility(View.VISIBLE);

        SeriesApiRepository.Companion.getHelpService().uploadFile(tokenPart, filePart).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Timber.d("onResponse");
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    JsonObject result = response.body();
                    if(result != null) {
                        // On a SUCCESS status the whole JSON reply is passed to the page. Any
                        // other status, an unsuccessful HTTP code or an empty body leaves the page
                        // untouched.
                        String status = result.get("status").getAsString();
                        Timber.d("File upload complete. result : %s", result.toString());
                        if (TextUtils.equals(status, "SUCCESS")) {
                            String attachedFileName = result.toString();
                            // The JSON text is inserted as a JavaScript object literal, for
                            // example callbackUpload({"status":"SUCCESS",...}).
                            webView.loadUrl("javascript:callbackUpload(" + attachedFileName + ");");
                        } else {
                            Timber.w("failure on file uploading. result : %s", result.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.w(t, "onFailure");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static accessors that give code in this package access to the activity's private fields.
     */
    static RelativeLayout getDefaultWebViewLayout(HelperWebView w) {return w.defaultWebViewLayout;}
    static boolean isRunByPackageEvent(HelperWebView w) {return  w.runByPackageEvent;}
    static WebView getWebView(HelperWebView w) {return w.webView;}
    static ProgressBar getProgressBar(HelperWebView w) {return w.progressBar;}
    static void setUploadToken(HelperWebView w, String token) {w.uploadToken = token;}
}
