/*
 * Hosts an in-app web view configured from a launching intent and extends the base fragment with a
 * title bar, an optional mini toolbar, plugin URL handling, download routing and fullscreen video.
 * setIntentData fills the mode, title, app id, service flag and plugin list that the later view
 * callbacks read. onCreatedWebViewLayout then wires the web view to this fragment's listeners and
 * to a MiniVideoCustomView. Page start and finish refresh the toolbar history and show or hide the
 * progress bar, and the toolbar closes the activity through messageHandler.
 */
package com.nhn.android.minibrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.log.Logger;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.DownloadListener;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

import java.util.Vector;

public class MiniWebViewFragment extends InAppWebViewFragment implements OnProgessChangedListener, OnNaverLoginRequestHandler {

    /** mode ****/
    public static final int MINI_TOOLBAR = 0;    
    /**
     * Values for mMode, which setIntentData reads from the "mode" extra with MINI_TOOLBAR as
     * default; only MINI_TOOLBAR and MINI_TITLE_GREEN are tested in this class.
     */
    public static final int FULL_SCREEN = 1;
    public static final int MINI_TITLE_GREEN = 3;
 
    public ViewGroup mMiniToolbar = null;
    protected Vector<WebServicePlugin> plugins = new Vector<WebServicePlugin>();

    public int mMode = 0;    // MINI_TOOLBAR
    public String mTitle = null;
    public String mAppID = null;
    ViewGroup headView = null;

    /**
     * Set only when the intent carries EXTRA_SERVICE; it routes APK downloads to a local broadcast
     * instead of a viewer activity.
     */
    boolean serviceMode = false;
    
    int viewState = 0;
    
    int closeOption = 0;

    public final static String ACTION_REQUEST_APK_DOWNLOAD = "com.nhn.android.minibrowser.ACTION_APK_DOWNLOAD";    
    public final static String EXTRA_CLOSE_OPTION = "close_option"; 
    public final static String EXTRA_URL_PLUGINS = "url_plugins";
    
    public static final int RESULT_CLOSE_BUTTON = 1000;
    public static final int RESULT_BACK_BUTTON = 1001;
    
    /**
     * Any message posted here finishes the activity with RESULT_CLOSE_BUTTON; the mini toolbar
     * receives this handler in getTailView.
     */
    final Handler messageHandler = new Handler((Message msg) -> finishWithCloseResult(msg));

    private boolean finishWithCloseResult(Message msg){
        
        getActivity().setResult(RESULT_CLOSE_BUTTON);
        getActivity().finish();
        return true;

    }

    /**
     * Needs headView already inflated, so it is called from getHeadView right after inflation.
     */
    private void updateTitle() {
        if( mTitle != null )
        {
            final  TextView textView = (TextView)headView.findViewById(R.id.title);
            textView.setText(mTitle);
        }
        
    }
    
    @Override
    public View getHeadView(View parent) {
        // No title means no header at all; MINI_TITLE_GREEN picks the green layout, every other
        // mode the common one.
        if (mTitle != null) {
            if( mMode == MINI_TITLE_GREEN ) {
                headView = (ViewGroup)LayoutInflater.from(parent.getContext()).inflate(R.layout.naver_notice_top_green_bar, null);
            } else {
                headView = (ViewGroup)LayoutInflater.from(parent.getContext()).inflate(R.layout.naver_notice_top_option_common, null);
            }
            updateTitle();
                
            return headView;
        }
        return null;

    }    

    @Override
    public View getTailView(View parent) {
        // Only MINI_TOOLBAR builds the toolbar, bound to this web view with browser opening
        // allowed; other modes defer to the base class and leave mMiniToolbar unset.
        if( mMode == MINI_TOOLBAR ) {
            MiniWebBrowserToolBar mWebBrowserBar = new MiniWebBrowserToolBar(parent.getContext());
            mWebBrowserBar.mWebView = mWebView;
            mWebBrowserBar.mCanOpenBrowser = true;
            mWebBrowserBar.updateHistory();
            mWebBrowserBar.mHandler = messageHandler;
            mMiniToolbar = mWebBrowserBar;
        }else{
            return super.getTailView(parent);
        }
        return mMiniToolbar;
    }  
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public MiniVideoCustomView mVideoCustomView = null;
    

    
    @Override
    public void onCreatedWebViewLayout(final ViewGroup container, final WebView webView) {
        super.onCreatedWebViewLayout(container, webView);
        if( mAppID != null ) webView.setDefaultUserAgent(mAppID);
    
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                    String contentDisposition, String mimetype,
                    long contentLength) {
                // An APK in service mode is announced as ACTION_REQUEST_APK_DOWNLOAD with a "url"
                // extra; a false result means no local receiver took it.
                if( mimetype != null && 
                        mimetype.indexOf("application/vnd.android.package-archive") >= 0 
                        && serviceMode ) {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_REQUEST_APK_DOWNLOAD);
                    intent.putExtra("url", url);
                    boolean result = false;
                    try {
                        result = LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        if( !result ) {
                            Logger.d("MiniWeb", "failed to download");
                        }
                    } catch (Exception e) {
                         e.printStackTrace();
                    }
                } else {
                    // Other downloads go to any activity that views the URL with its MIME type.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimetype);
                    try{
                        startActivity(intent);
                    }catch(Throwable throwable){
                        throwable.printStackTrace();
                        try{
                            // setData drops the type set above, so the retry matches activities by
                            // URL alone; a second failure is ignored.
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }catch(Exception e){}
                    }
                }
            }
        });
        webView.setOnProgressChangedListener(this);
        webView.setOnNaverLoginRequestHandler(this);
        
        // Created per web view layout, so the video handler always refers to the current web view
        // and this fragment.
        mVideoCustomView = new MiniVideoCustomView(webView, this);
        setVideoCustomViewListener(mVideoCustomView);
    }
    

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        
        // Casts mMiniToolbar, so in MINI_TOOLBAR mode it relies on getTailView having built the
        // toolbar before pages load.
        if( mMode == MINI_TOOLBAR ) ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        
        if( mMode == MINI_TOOLBAR ) ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        
        mProgressBar.setVisibility(View.VISIBLE);
    }


    public ProgressBar mProgressBar;

    /**
     * url plugin 
     * @param webView
     * @param url
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 플러그인 처리 
        
        //string match처리 
        for( int i = 0; i < plugins.size(); i++ ) {
            // Plugins are tried in the order they were loaded; the first whose isMatchedURL
            // accepts the URL processes it and returning true stops the web view from loading it,
            // otherwise the base class decides.
            WebServicePlugin plug = plugins.get(i);
            if( plug.isMatchedURL(url) ) {
                plug.processURL(webView, url, null);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
    
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress from the web view is passed straight to the bar, which onPageFinished then
        // hides.
        mProgressBar.setProgress(progress);
    }

    @Override
    public boolean onRequestLogin(String service, boolean handshake,
            boolean reload) {
          return false;
    }
    
    @Override
    public boolean onRequestLogout(String service) {        
          return false;
    }         

    public MiniWebViewFragment() {
        super();
    }

    /**
     * Reads the launch options; since the header, toolbar and downloads depend on these fields, it
     * has to run before those views are created to take effect.
     */
    public void setIntentData(Intent intent) {
        mMode = intent.getIntExtra("mode", 0);
        
        String service = intent.getStringExtra("EXTRA_SERVICE");
        if( service != null ) { serviceMode = true; }
        
        mTitle = intent.getStringExtra("title");
        
        // app id 세팅 
        mAppID = intent.getStringExtra("appID");
        
        String[] urlPlugins = intent.getStringArrayExtra(EXTRA_URL_PLUGINS);


        if( urlPlugins != null ) {
            try {
                for( String classPath: urlPlugins ) {
                    // Each name must be a WebServicePlugin with a constructor taking
                    // IWebServicePlugin, given this fragment; a failure on any name ends the loop,
                    // keeping plugins added so far and skipping the rest.
                    WebServicePlugin wsp = (WebServicePlugin)Class.forName(classPath).getConstructor(WebServicePlugin.IWebServicePlugin.class).newInstance(this);
                    plugins.add(wsp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Defaults to 0 when the extra is absent.
        closeOption = intent.getIntExtra(EXTRA_CLOSE_OPTION, 0);        
 
    }    

}
