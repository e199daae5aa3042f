/*
 * Hosts a web view inside a fragment and forwards the fragment lifecycle (pause, resume, destroy,
 * low memory, activity results) to the web view, its plugins and the shared WebViewTimers.
 * onCreateView builds the web view through WebViewFactory, registers this fragment as its client
 * listener, and wraps it in a DefaultLayoutCreater layout. URLs go through loadURL, where plugins
 * in mPlugInList and external URI launchers get the first chance before the web view loads them;
 * setPendingPage plus loadPendingPage defer a load by 500 ms. On the narrow KitKat case chosen by
 * isWebViewForKitkat, a static stack of fragments swaps the top fragment's web view for a bitmap
 * snapshot when a newer fragment is created and restores it when that fragment is destroyed. Timer
 * control state is shared across all instances through sUseWebViewTimerControl and
 * WebViewTimers.timerStatus.
 */
package com.nhn.android.inappwebview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.inappwebview.InAppBaseWebView;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnUserClickListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.inappwebview.plugins.UriActionRunner;
import com.nhn.android.inappwebview.ui.DefaultLayoutCreater;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.inappwebview.ui.InAppWebViewProgressTitleBar;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.CookieSyncManager;
import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebEngineDataManager;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;
import com.nhn.webkit.WebViewClient;
import com.nhn.webkit.WebViewTimers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * @File : InAppWebViewFragment.java
 */
@SuppressLint({ "NewApi" })
public class InAppWebViewFragment extends Fragment implements
		OnPageLoadingListener, DefaultLayoutCreater.ViewAdapter,
		WebServicePlugin.IWebServicePlugin {
	public static final int MENU_TYPE_NONE = 0;
	public static final int MENU_TYPE_NORMAL = 1;

	static final int ACTIVITY_REQUEST_CODE_LOCATION_AGREE = 11;
	public static final int ACTIVITY_REQUEST_CODE_LOGIN = 10;

	static final String TAG = "InAppWebViewFragment";

	// Sent as the Referer header on the next loadURL only, then reset to null, so each setReferer
	// call applies to a single load.
	public String mRefererUrl = null;

	// Bitmap snapshot shown in place of the web view while it is detached on the KitKat path;
	// attachWebView and onDestroy remove it and set it back to null.
	public ImageView dummyWebViewImage = null;

	// Stack shared by all instances; the last element is the top fragment that
	// detachWebViewInFragment and attachWebViewInFragment act on. Entries are pushed in onCreate
	// and removed in onDestroy only when isWebViewForKitkat holds.
	public static ArrayList<InAppWebViewFragment> webviewFragments = new ArrayList<InAppWebViewFragment>();

	// Global switch read by the timer pause and resume helpers; once any fragment has controlled
	// the timers, enableWebViewTimerControl refuses to turn it off.
	protected static boolean sUseWebViewTimerControl = true;

	// Consulted in order by processUrl and onActivityResult, and each entry is finished in
	// onDestroy.
	protected Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();

	protected View mRootView = null;
	protected WebView mWebView = null;
	protected WebViewClient mWebViewClient = null;
	protected WebChromeClient mWebChromeClient = null;
	// When true, the timer helpers do nothing and onDestroy skips stopLoading.
	protected boolean mWebViewTimerManually = false;
	// True between onPause and onResume; decides whether a renderer crash reloads now or defers,
	// whether detachWebView removes the web view, and whether a non-forced timer pause may happen.
	protected boolean mActivityInPause = false;

	protected int mTaskId = -1;

	protected DefaultLayoutCreater mLayoutCreater = null;

	// Controls whether onPause and onResume are forwarded to the web view's own onPause and
	// onResume.
	protected boolean mCallingWebViewCycle = true;

	/** 사용자 이벤트 처리를 위한 리스너 */
	protected OnUserClickListener mUserClickListener;

	public InAppWebViewFragment() {
		super();
	}

	// Retry action of the network error dialog. If the web engine data manager reports it is
	// initiated, the page is reloaded; otherwise the web view steps back in history and notifies
	// the user click listener, or finishes the host activity when there is no history. Exceptions
	// are printed and swallowed.
	protected DialogInterface.OnClickListener mRetryListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				// Ignore the click once the fragment has lost its activity or is leaving, since
				// getActivity() is used below.
				if (getActivity() == null || isDetached() || isRemoving())
					return;
				if (getActivity().isFinishing()) {
					Logger.debug("InappWebView", "Activity is already finished.");
					return;
				}
				if( WebEngineDataManager.isInitiated( )){
					mWebView.reload();
					return;
				}
				if (mWebView != null && mWebView.canGoBack()) {
					mWebView.goBack();
					if (mUserClickListener != null){
						mUserClickListener.onClick(mWebView.getThis(), which, "network.retry");
					}

				} else {
					getActivity().finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Set by setStartTick; printLoadingTime reports the milliseconds elapsed since then.
	protected long startTick = 0;

	// Detaching the current top before pushing means only the newest fragment keeps a live web
	// view in its layout. A fragment already in the list is not pushed again and nothing is
	// detached.
	public static void addWebViewFragment(InAppWebViewFragment webviewFragment){

		if(!webviewFragments.contains(webviewFragment)){
			detachWebViewInFragment();
			webviewFragments.add(webviewFragment);
		}
	}

	// Restores the web view of whichever fragment is now on top; an empty stack does nothing.
	public static void attachWebViewInFragment(){
		final int size = webviewFragments.size();
		if( size > 0){
			InAppWebViewFragment fragment = webviewFragments.get(size - 1);
			if( fragment != null){
				fragment.attachWebView();
			}
		}
	}

	// Removing a fragment reattaches the one now on top, so the fragment beneath gets its web view
	// back. A fragment not in the list is ignored.
	public static void deleteWebViewFragment(InAppWebViewFragment webviewFragment){
		if(webviewFragments.contains(webviewFragment)){
			webviewFragments.remove(webviewFragment);
			attachWebViewInFragment();
		}
	}

	// Clears the stack without reattaching or detaching any web view.
	public static void deleteWebViewFragmentList(){
		if(webviewFragments != null && webviewFragments.size() > 0){
			webviewFragments.clear();
		}
	}

	public static void detachWebViewInFragment(){
		final int size = webviewFragments.size();
		if( size > 0){
			InAppWebViewFragment fragment = webviewFragments.get(size - 1);
			if( fragment != null){
				fragment.detachWebView();
			}
		}
	}

	/**
	 * 전역 적인 webview Timer 사용 여부를 설정한다.
	 */
	public static void enableWebViewTimerControl(boolean enable) {

		// Disabling is refused once timers have been paused or resumed through this class, because
		// those calls set the status to Controlled; enabling is always accepted.
		if (enable == false && WebViewTimers.timerStatus == WebViewTimers.TimerStatus.Controlled) {
			Log.e("WebViewTimerControll","WebView has been controlled already. You can't disable webview timer control.");
			return;
		}

		sUseWebViewTimerControl = enable;
	}

	// Compares only the simple class name, so a subclass with another name is not treated as home.
	private boolean isHomeActivity(Activity activity) {
		if (!"SearchMainActivity".equals(activity.getClass().getSimpleName()))
			return false;
		return true;
	}

	// Only these six codes count; onReceivedError shows the retry dialog for them and ignores
	// every other code.
	public static boolean isNetworkError(final int errorCode) {
		return (errorCode == -6
				|| errorCode == -12
				|| errorCode == -14
				|| errorCode == -10
				|| errorCode == -8
				|| errorCode == -2);
	}
	// True only in the band the SystemInfo checks select (KitKat or later but not after KitKat)
	// and only inside an activity whose simple name is SlideWindowActivity or
	// InAppBrowserActivity. Returns false when the fragment has no activity.
	private boolean isWebViewForKitkat(){
		if( SystemInfo.isKitKatOrLater() && ! SystemInfo.isAfterKitKat()){
			FragmentActivity activity = getActivity();
			if( activity != null ){
				if("SlideWindowActivity".equals(activity.getClass().getSimpleName()) || "InAppBrowserActivity".equals(activity.getClass().getSimpleName()) ){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * 어떤 액티비티에서 어떤 state로 있더라도 검색 앱으로 복귀 할 수 있도록 한다.
	 */
	@SuppressLint("InlinedApi")
	private void loadHomeActivityForHiggs(Activity activity) {
		// Outside the home activity it finishes the current one and starts the main activity with
		// CLEAR_TOP and a go2home extra; inside it, the current URL is reloaded, or a fixed main
		// page when the web view has no URL.
		if (isHomeActivity(activity) == false) {
			Intent intent = new Intent();
			intent.setClassName(activity,
					"com.nhn.android.search.proto.MainActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("go2home", true);
			activity.finish();
			activity.startActivity(intent);
		} else {
			String currentUrl = mWebView.getUrl();
			if (TextUtils.isEmpty(currentUrl)) {
				currentUrl = "http://m.portal.example?app_page=main";
			}
			loadURL(currentUrl);
		}
	}

	// Set when a renderer crash arrives while paused; onResume reloads after KitKat and clears it.
	private boolean isReloadForceForHiggs = false;

	// Registered only after KitKat. Reloads at once when active, otherwise defers to onResume. If
	// another app is in the foreground, crash dump files are deleted instead of reported; else
	// onReportCrash, a no-op here, is called.
	private OnRendererCrashListener mRendererCrashListener = new OnRendererCrashListener(){
		@Override
		public void onRendererCrash(boolean renderExited) {
			FragmentActivity rootActivity = getActivity();
			if (mWebView != null && rootActivity != null) {
				if(!mActivityInPause){
					reloadForceForHiggs(mWebView);
				} else {
					isReloadForceForHiggs = true;
				}

				if(AppActiveChecker.isOtherAppForeground(rootActivity)){
					Logger.debug(TAG, "background : true");
					RendererCrashManager.deleteAll(RendererCrashManager.getDumpFileList(getActivity()));
				} else {
					onReportCrash(renderExited);
				}
			}
		}
	};

	// A null web view leaves the deferred flag set, so onResume would try again.
	private void reloadForceForHiggs(WebView webView){
		if (webView != null) {
			webView.reload();
			isReloadForceForHiggs = false;
		}
	}

	// Undoes detachWebView: puts the web view back into the snapshot's parent and removes the
	// snapshot, or falls back to the layout's body view when the snapshot has no parent or none
	// exists. The getParent() checks avoid adding it twice, since detachWebView removes it only
	// while paused. Any exception is ignored.
	public void attachWebView(){

		if( mWebView != null && isWebViewForKitkat() ){
			try{
				if( dummyWebViewImage != null ){
					final ViewGroup parent = (ViewGroup)dummyWebViewImage.getParent();
					if( parent != null ){
						if( mWebView.getParent() == null ){
							parent.addView(mWebView.getThis());
						}
						parent.removeView(dummyWebViewImage);
						dummyWebViewImage = null;
						parent.invalidate();
					}else{
						dummyWebViewImage = null;
						if( mLayoutCreater != null && mWebView.getParent() == null){
							mLayoutCreater.bodyView.addView(mWebView.getThis());
							mLayoutCreater.bodyView.invalidate();
						}
					}
				}else{
					if( mLayoutCreater != null && mWebView.getParent() == null){
						mLayoutCreater.bodyView.addView(mWebView.getThis());
						mLayoutCreater.bodyView.invalidate();
					}
				}
			}catch ( Exception e ){
				// no-op
			}
		}

	}

	// Overlays a snapshot of the parent so the screen keeps showing the page; the web view itself
	// is removed only while the fragment is paused. Does nothing unless isWebViewForKitkat holds
	// and the web view has a parent.
	public void detachWebView(){

		if( mWebView != null && isWebViewForKitkat()){
			final ViewGroup parent = (ViewGroup)mWebView.getParent();
			if( parent != null ){
				webViewCaptureForKitkat(parent, mWebView);

				if( mActivityInPause && mWebView != null ){
					parent.removeView(mWebView.getThis());
				}
			}
		}

	}

	// The ViewAdapter getters supply no custom body, head, tail or buttons, and return the overlay
	// views unchanged; subclasses can override them.
	@Override
	public View getBodyView(View owner, WebView webView) {
		return null;
	}

	@Override
	public View getHeadView(View view) {
		return null;
	}

	@Override
	public View getLeftButton(View view) {
		return null;
	}

	@Override
	public View getOverayHeadView(View view) {
		return view;
	}

	@Override
	public View getOverayTailView(View view) {
		return view;
	}

	@Override
	public Activity getParentActivity() {
		return this.getActivity();
	}

	@Override
	public View getRightButton(View view) {
		return null;
	}

	/**
	 * 현재의 RootView를 리턴하여 준다.
	 */
	public View getRootView() {
		return mRootView;
	}

	Bundle saveStateBundle = null;

	boolean mUseMenu = true;
	String mRetryDisplay = null;
	String mFailingUrl = null;
	InAppFileUploader mFileUploader = null;
	private InAppWebViewProgressTitleBar mProgressTitleBar = null;
	private String mUrl = null;

	// Builds a new Bundle on each call from the web view state plus the IS_FROM_ADDVIEW flag;
	// needs the web view created by onCreateView.
	public Bundle getSavedStateBundle() {
		Bundle state = new Bundle();
		mWebView.saveStateEx(state);
		state.putBoolean("IS_FROM_ADDVIEW", mWebView.isFromAddView());
		return state;
	}

	@Override
	public View getTailView(View view) {
		return null;
	}

	public WebView getWebView() {
		return mWebView;
	}

	// Needs mWebView to exist, so onCreateView calls it right after creating the view. This
	// fragment is registered as the listener for both clients and for page loading.
	protected void initWebViewClient() {
		mWebView.setWebViewClient(WebViewFactory.createWebViewClient(mWebView, this));
		mWebChromeClient = WebViewFactory.createWebChromeClient(getActivity(),
				mWebView, this);
		mWebChromeClient.initChooseListener(this);
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setOnPageLoadingListener(this);
		if( SystemInfo.isAfterKitKat()){
			mWebView.setOnRendererCrashListener(mRendererCrashListener);
		}
	}

	// False when no listener has been set.
	public boolean isVideoCustomViewShowing(){
		if( mVideoCustomViewListener != null ){
			return mVideoCustomViewListener.isShowing();
		}
		return false;
	}

	String mPendingURL;
	UrlLoadingRunnable mUrlLoadRunnable;

	/**
	 * 페이지 로딩한다.
	 */
	public void loadPendingPage() {
		// Stops any earlier queued load before posting a new one, so several calls within 500 ms
		// load only the latest. The Handler binds to the calling thread, which must have a Looper;
		// mPendingURL is kept, so another call loads it again.
		if (mPendingURL != null) {
			if (mUrlLoadRunnable != null) {
				mUrlLoadRunnable.stop();
			}
			mUrlLoadRunnable = new UrlLoadingRunnable( mPendingURL);
			new Handler().postDelayed(mUrlLoadRunnable, 500);
		}
	}

	// Stops the current load first. Plugins get the first chance through processUrl; if none
	// handles it and the web view cannot load the URI, the default then the unknown URI launcher
	// are tried, and a successful launch also ends here. A URI neither launcher accepts still
	// reaches the web view.
	public void loadURL(String currentUrl) {

		mWebView.stopLoading();
		StringBuffer url = new StringBuffer(currentUrl);
		// 플러그인이나 외부 실행으로 처리되지 않은 URL만 웹뷰에서 로딩한다.
		boolean match = processUrl(url);

		if (match
				|| (!UriActionRunner.isLoadableUriByWebView(currentUrl)
					&& ( UriActionRunner.launchByDefaultUri(getActivity(), currentUrl)
					||UriActionRunner.launchByUnknowUri(getActivity(), currentUrl)))) {
			return;
		}

		if (mRefererUrl == null) {
			mWebView.loadUrl(url.toString());
		} else {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Referer", mRefererUrl);
			mWebView.loadUrl(url.toString(), headers);
			mRefererUrl = null;
		}
	}

	// The chrome client always sees the result first; plugins then get it in order until one
	// returns true.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mWebChromeClient.activityResult(requestCode, resultCode, data);
		Iterator<WebServicePlugin> iter = mPlugInList.iterator();
		while (iter.hasNext()) {
			WebServicePlugin plugin = iter.next();
			if (plugin.fireActivityResult(mWebView, requestCode, resultCode,
					data)) {
				break;
			}
		}

	}

	// Returns true when the back press was used: first to hide a showing custom video view, else
	// to go back in history; false lets the caller handle it.
	public boolean onBackKeyPressed() {
		if (mVideoCustomViewListener != null && mVideoCustomViewListener.isShowing()) {
			mVideoCustomViewListener.onHideCustomView();
			return true;
		}

		if (mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registering pushes this fragment and detaches the previous top's web view.
		if( isWebViewForKitkat() ){
			addWebViewFragment(this);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Uses the container's context when one is given, the activity otherwise.
		Context context = null;
		if( container == null ){
			context = getActivity();
		}else{
			context = container.getContext();
		}

		mWebView = WebViewFactory.create(context);
		// onDestroy sets the current view back to null after destroying the web view.
		WebViewTimers.getInstance().setCurrentView(mWebView);
		initWebViewClient();

		mLayoutCreater = new DefaultLayoutCreater();
		mRootView = mLayoutCreater.createView(context, this.mWebView, this);
		// Hook run once the layout exists; empty here, for subclasses.
		onCreatedWebViewLayout((ViewGroup) mRootView, this.mWebView);
		return mRootView;
	}

	public void onCreatedWebViewLayout(ViewGroup rootView, WebView webView){
	}

	// Order matters: the queued load is cancelled, the web view leaves its parent and
	// WebViewTimers (or forces a timer pause) while it can still take calls, the cache is cleared
	// if requested, and only then is it destroyed.
	@Override
	public void onDestroy() {
		if (mUrlLoadRunnable != null) {
			mUrlLoadRunnable.stop();
		}

		if (mWebView != null) {
			if (!mWebViewTimerManually) {
				mWebView.stopLoading();
			}
			mWebView.removeFromParent();
			if (WebViewTimers.getInstance().isReady()) {
				WebViewTimers.getInstance().removeView(mWebView);
			} else {
				// force=true pauses the timers even while a page is loading or the fragment is not
				// marked paused.
				pauseWebViewTimersIfResumed(true);
			}

			if (mIsCacheClear) {
				mWebView.clearCache(false);
			}
			mWebView.destroy();
			WebViewTimers.getInstance().setCurrentView(null);
		}

		// Drops any snapshot left over from the KitKat detach path.
		if( dummyWebViewImage != null ){
			final ViewGroup parent = (ViewGroup)dummyWebViewImage.getParent();
			if( parent != null ){
				parent.removeView(dummyWebViewImage);
				dummyWebViewImage = null;
			} else {
				dummyWebViewImage = null;
			}
		}

		// Removing this fragment reattaches the web view of the fragment below it.
		if( isWebViewForKitkat() ){
			deleteWebViewFragment(this);
		}

		Iterator<WebServicePlugin> iter = mPlugInList.iterator();
		while (iter.hasNext()) {
			WebServicePlugin plugin = iter.next();
			plugin.finish();
		}

		super.onDestroy();
	}

	/**
	 * 플러그인을 초기화 한다.
	 * 
	 * @param client
	 * @param listener
	 *            : 현재 클래스
	 */
	protected void onInitPlugIns(WebViewClient client,
			WebServicePlugin.IWebServicePlugin listener) {
		return;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onLowMemory() {
		// Frees web view memory only while the fragment is resumed.
		if (mWebView != null) {
			if (isResumed() == true) {
				mWebView.freeMemory();
			}
		}
		super.onLowMemory();
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// After KitKat, cookies are synced at the end of each page load.
		if (SystemInfo.isAfterKitKat()) {
			CookieSyncManager.getInstance().sync();
		}
	}

	// Tracks whether this fragment has resumed the timers, so pause and resume act only on a
	// change of state.
	boolean mWebViewTimerResumed = false;
	boolean mPageLoading = false;

	@Override
	public void onPageStarted(WebView webview, String url, Bitmap favicon) {
	}

	@Override
	public void onPause() {
		mWebView.onHideCustomView();
		// Set before the timer handling so the non-forced pause below sees the fragment as paused.
		mActivityInPause = true;
		if (WebViewTimers.getInstance().isReady()) {
			WebViewTimers.getInstance().addView(mWebView);
		} else {
			pauseWebViewTimersIfResumed(false);
		}
		if (mCallingWebViewCycle) {
			mWebView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
		// getActivity() is dereferenced first, so the fragment must be attached.
		if (getActivity().isFinishing()) {
			Logger.debug("InappWebView", "Activity is already finished.");
			return;
		}

		if(isDetached() || isRemoving()){
			return;
		}

		// After KitKat no dialog is shown here.
		if(SystemInfo.isAfterKitKat()){
			return;
		}

		String failingUrl = request.getUrl().toString();
		int errorCode = error.getErrorCode();
		String description = error.getDescription().toString();
		if (isNetworkError(errorCode) == true) {
			// When the engine data manager is not initiated, the failed page is replaced with
			// about:blank, with a query suffix for one code, before the dialog appears.
			if( !WebEngineDataManager.isInitiated()){
				webView.loadUrl(new StringBuilder().append("about:blank").append(errorCode == -2 ? "?nerror" : "").toString());
			}
			AlertDialog.Builder builder = DialogManager.createNetworkErrorDialog(getActivity(), mRetryListener, errorCode, description, failingUrl);
			if (builder != null ){
				builder.show();
			}
		}
	}

	// Every SSL error cancels the request, so no page with a certificate error is loaded.
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		if (handler != null) {
			handler.cancel();
		}
	}

	/**
	 * 렌더러 크래시를 보고한다.
	 *
	 * @param renderProcessGone
	 */
	protected void onReportCrash(boolean renderProcessGone){
		// no-op
	}

	@Override
	public WebResourceResponseEx shouldInterceptRequest(WebView view, WebResourceRequest request) {
		return null;
	}

	// Forwards to the String overload so subclasses override just one method; the base returns
	// false.
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return shouldOverrideUrlLoading(view, request.getUrl().toString());

	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onResume() {
		// super runs first, then the web view resumes and the pause flag is cleared before the
		// timers are resumed.
		super.onResume();
		if (mCallingWebViewCycle) {
			mWebView.onResume();
		}
		mActivityInPause = false;

		if (WebViewTimers.getInstance().isReady()) {
			WebViewTimers.getInstance().addAndResume(mWebView);
		} else {
			resumeWebViewTimersIfPaused();
		}
		// Reloads once after a plugin matched a URL in processUrl.
		if (mNeededToReloadOnResume == true) {
			mWebView.reload();
			mNeededToReloadOnResume = false;
		}

		// Carries out a renderer crash reload that was deferred while paused.
		if( SystemInfo.isAfterKitKat() && isReloadForceForHiggs ){
			reloadForceForHiggs(mWebView);
		}
	}

	boolean mNeededToReloadOnResume = false;
	boolean mIsCacheClear = false;

	OnVideoCustomViewListener mVideoCustomViewListener = null;

	public boolean onShowLoginActivity() {
		return false;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void onUpdateHistory() {
	}

	// Example: onPause passes false; with timers resumed, no page loading and the fragment paused,
	// the timers pause, but while a page loads nothing happens. onDestroy passes true and pauses
	// regardless. Pausing also marks the status Controlled and turns the global switch on.
	public void pauseWebViewTimersIfResumed(boolean force) {
		if (mWebViewTimerManually || !sUseWebViewTimerControl)
			return;

		if (!mWebViewTimerResumed) {
			return;
		}

		// && binds tighter than ||, so this reads force || (!mPageLoading && mActivityInPause).
		if (force || !mPageLoading && mActivityInPause) {
			mWebViewTimerResumed = false;
			WebViewTimers.timerStatus = WebViewTimers.TimerStatus.Controlled;
			sUseWebViewTimerControl = true;
			mWebView.pauseTimers();
		}
	}

	public void printLoadingTime() {
		Logger.info("FILECACHE", String.format("Tick = %d",
				System.currentTimeMillis() - startTick));
		Logger.info("FILECACHE", String.format("FileCache Size = %d",
				InAppBaseWebView.getFileCacheSize(getActivity())));
	}

	// Every plugin matching the URL sets mNeededToReloadOnResume even if it does not handle it. A
	// matching plugin with code 1006 ends the scan unhandled, so loadURL goes on; otherwise the
	// first plugin whose processURL returns true ends the scan and returns true. The buffer is
	// only read here.
	protected boolean processUrl(StringBuffer url) {
		Iterator<WebServicePlugin> iter;
		boolean match = false;

		String profile = url.toString();

		iter = mPlugInList.iterator();
		while (iter.hasNext()) {
			WebServicePlugin plugin = iter.next();
			if (plugin.isMatchedURL(profile)) {
				mNeededToReloadOnResume = true;
				if (plugin.getPlugInCode() == 1006) {
					break;
				}
				match = plugin.processURL(mWebView, profile, null);
				if (match) {
					break;
				}
			}
		}

		return match;
	}

	// Resumes only when this fragment has not already resumed them, and marks the status
	// Controlled.
	public void resumeWebViewTimersIfPaused() {
		if (mWebViewTimerManually || !sUseWebViewTimerControl)
			return;

		if (!mWebViewTimerResumed) {
			mWebViewTimerResumed = true;
			WebViewTimers.timerStatus = WebViewTimers.TimerStatus.Controlled;
			sUseWebViewTimerControl = true;
			mWebView.resumeTimers();
		}
	}

	// Read in onDestroy, which clears the web view cache before destroying it.
	public void setCacheClear(boolean isClear) {
		mIsCacheClear = isClear;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setOnUserClickListener(OnUserClickListener listener) {
		mUserClickListener = listener;
	}

	// null clears the pending URL and returns true. A URL containing any of the three host
	// fragments below is refused with false and leaves the earlier pending URL; matching is by
	// substring anywhere in the URL.
	public boolean setPendingPage(String url) {
		if (url == null) {
			mPendingURL = url;
			return true;
		}

		if (url.indexOf("auth.portal.example") != -1 || url.indexOf("click.portal.example") != -1 || url.indexOf("redirect.portal.example") != -1) {
			return false;
		}

		this.mPendingURL = url;
		return true;
	}

	public void setReferer(String referer) {
		mRefererUrl = referer;
	}

	public void setStartTick() {
		startTick = System.currentTimeMillis();
	}

	// Called before onCreateView, the listener is only stored for onBackKeyPressed and
	// isVideoCustomViewShowing; the web view gets it only if it already exists.
	public void setVideoCustomViewListener(OnVideoCustomViewListener listener) {
		mVideoCustomViewListener = listener;

		if( mWebView != null ){
			mWebView.setOnVideoCustomViewListener(mVideoCustomViewListener);
		}
	}

	public void setWebViewTimerManually(boolean enable) {
		mWebViewTimerManually = enable;
	}

	// The result comes back through onActivityResult, which passes it to the chrome client and
	// plugins.
	public void startActivityForResultOnFr(Intent intent, int requestCode) {
		this.startActivityForResult(intent, requestCode);
	}

	// Draws the parent at its current size into an RGB_565 bitmap and adds it as the last child,
	// so it is drawn over the web view. Any failure, such as createBitmap rejecting a zero width
	// or height, is ignored and no snapshot is added.
	public void webViewCaptureForKitkat(ViewGroup parent, WebView webView){
		try{
			Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			parent.draw(canvas);

			dummyWebViewImage = new ImageView(getActivity());
			dummyWebViewImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			dummyWebViewImage.setImageBitmap(bitmap);

			parent.addView(dummyWebViewImage);
		}catch( Exception e){

		}
	}

	// One-shot deferred loadURL; stop() sets a flag so an instance that is already posted does
	// nothing when it runs.
	public class UrlLoadingRunnable implements Runnable {
		String mUrl;
		boolean mRun = true;

		public UrlLoadingRunnable(String url) {
			this.mUrl = url;
		}

		public void run() {
			if (mRun) {
				loadURL(mUrl);
			}
		}

		public void stop() {
			mRun = false;
		}
	}

}
