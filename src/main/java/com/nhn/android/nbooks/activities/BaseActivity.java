/*
 * An abstract Activity base that hands its lifecycle, key, menu, dialog, download, login, network
 * and notice callbacks to one BaseActivityDelegator built in onCreate. Subclasses call the
 * protected helpers, which pass straight through to that same delegator, so per-screen state is
 * kept there rather than in this class. For key, dialog and activity-result callbacks the
 * delegator decides first, and the framework default runs only when the delegator declines. The
 * forwarding instance methods dereference the delegator field, so they expect onCreate to have run
 * first.
 */
package com.nhn.android.nbooks.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.naver.android.books.v2.BaseActivityDelegator;
import com.naver.android.books.v2.main.BaseActivityDelegatorGettable;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IIntentReceiverListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public abstract class BaseActivity extends Activity implements IContentDownloadListener, IIntentReceiverListener,
		ILoginListener, NetworkStater.INetworkConnectedListener, NaverNoticeManager.NewNoticeCountRequestHandler,
		BaseActivityDelegatorGettable {

	public static final int NETWORK_ERROR = 100; // 구현 오류 혹은 네트워크 에러
	/**
	 * HTTP_ERROR_400 is 101, the same value as RESULT_BASE, so it sits just below the server error
	 * codes derived from that base.
	 */
	public static final int HTTP_ERROR_400 = 101;  // 빈 Response 예외 처리

	private static final String TAG = "BaseActivity";

	/**
	 * Set once per activity instance in onCreate and read by every forwarding method below; it
	 * stays null until onCreate runs.
	 */
	protected BaseActivityDelegator baseActivityDelegator;

	/**
	 * The offsets from 101 give SERVER_ERROR_100 = 102, RESULT_REQ_FAVORITE_TAB_WORK = 103,
	 * SERVER_ERROR_300 = 104, SERVER_ERROR_400 = 105 and SERVER_ERROR_201 = 106.
	 */
	private static final int RESULT_BASE = 101;

	
	public static final int SERVER_ERROR_100 = RESULT_BASE + 1;  // Response error_code 100 ：Internal server error
    
    public static final int SERVER_ERROR_300 = RESULT_BASE + 3;  // Response error_code 300 ：Parameter error

    public static final int SERVER_ERROR_400 = RESULT_BASE + 4;  // Response error_code 400 ：Target instance not found
    public static final int SERVER_ERROR_201 = RESULT_BASE + 5; // Response error_code 201 ：Cant not authenticate
                                                                // (token)
    public static final int RESULT_REQ_FAVORITE_TAB_WORK = RESULT_BASE + 2;
    /**
     * This is 104, the same value as SERVER_ERROR_300, and HASHTAG below is 105, the same as
     * SERVER_ERROR_400, so code comparing against these must know which kind of code it holds.
     */
    public static final int RESULT_REQ_FAVORITE_TAB_AUTHOR = RESULT_BASE + 3;
    public static final int RESULT_REQ_FAVORITE_TAB_HASHTAG = RESULT_BASE + 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called on every activity creation, before the delegator is built.
		HandlerLifeCycleManager.appStarted();

		// The delegator is built only after super.onCreate has run, and it receives the same saved
		// state this activity got.
		baseActivityDelegator = new BaseActivityDelegator(this);
		baseActivityDelegator.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The framework handles the new intent first, then the delegator sees it.
		baseActivityDelegator.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		// Teardown runs in the reverse order of setup: the delegator pauses before the framework,
		// while onResume below lets the framework resume first.
		baseActivityDelegator.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		baseActivityDelegator.onResume();
	}

	@Override
	protected void onDestroy() {
		// As in onPause, the delegator is torn down before super.onDestroy.
		baseActivityDelegator.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onSearchRequested() {
		return baseActivityDelegator.onSearchRequested();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Short-circuit: when the delegator returns true the key counts as consumed and
		// super.onKeyDown is never called.
		return baseActivityDelegator.onKeydown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key-up follows the same rule as key-down, so a key the delegator consumes never reaches
		// the framework.
		return baseActivityDelegator.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	protected boolean isNotActionKeyCode(int keyCode) {
		return baseActivityDelegator.isNotActionKeyCode(keyCode);
	}

	/**
	 * This is static and calls the static delegator method, so it works without an activity
	 * instance or its field.
	 */
	protected static void initContentDownloadState() {
		BaseActivityDelegator.initContentDownloadState();
	}

	@SuppressWarnings("unused")
	protected void setClickedFlag(boolean flag) {
		baseActivityDelegator.setClickedFlag(flag);
	}

	@SuppressWarnings("unused")
	protected boolean isSetClickedFlag() {
		return baseActivityDelegator.isSetClickedFlag();
	}

	/**
	 * This is static as well, so a title-only dialog header can be built without an activity
	 * instance.
	 */
	public static View getCustomDialogView(String title) {
		return BaseActivityDelegator.getCustomDialogView(title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// There is no super fallback here, so the delegator's answer alone decides whether the
		// menu is shown.
		return baseActivityDelegator.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unlike the key handlers, an unhandled item is not passed to super.onOptionsItemSelected.
		return baseActivityDelegator.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// A null from the delegator means it does not own this id, so the platform default is
		// asked instead.
		Dialog dialog = baseActivityDelegator.onCreateDialog(id);
		if (dialog == null) {
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// When the delegator returns false, the id is left to the platform's own preparation.
		boolean isHandled = baseActivityDelegator.onPrepareDialog(id, dialog);
		if (!isHandled) {
			super.onPrepareDialog(id, dialog);
		}
	}

	// 3G 사용 알럿박스 생성 공통 처리
	public boolean checkShow3GAlertDialog(DialogInterface.OnClickListener btnPositive, DialogInterface.OnClickListener btnNagative,
			boolean forceShow) {

		// Both listeners and forceShow pass through unchanged, and the boolean result comes from
		// the delegator.
		return baseActivityDelegator.checkShow3GAlertDialog(btnPositive, btnNagative, forceShow);
	}

	// SNS 팝업 실행
	public void showSnsPostPopupProcess(SNSData snsData) {
		baseActivityDelegator.showSnsPostPopupProcess(snsData);
	}

	@Override
	public void downloadStarted(int contentId, int volume) {
		baseActivityDelegator.downloadStarted(contentId, volume);
	}

	@Override
	public void downloadProgress(int contentId, int volume, int progressInPercent) {
		baseActivityDelegator.downloadProgress(contentId, volume, progressInPercent);
	}

	@Override
	public void downloadCompleted(int contentId, int volume) {
		baseActivityDelegator.downloadCompleted(contentId, volume);
	}

	@Override
	public void downloadListLoaded() {
		baseActivityDelegator.downloadListLoaded();
	}

	@Override
	public void downloadFailed(int contentId, int volume, int status, String errorMessage) {
		baseActivityDelegator.downloadFailed(contentId, volume, status, errorMessage);
	}

	protected boolean isLogining() {
		return baseActivityDelegator.isLogining();
	}

	protected boolean checkLoginStatus() {
		return baseActivityDelegator.checkLoginStatus();
	}

	@SuppressWarnings("unused")
	protected boolean doLogin() {
		return baseActivityDelegator.doLogin();
	}

	protected boolean doLoginForServerError200() {
		// This is kept apart from doLogin so callers can choose the server-error login path
		// explicitly.
		return baseActivityDelegator.doLoginForServerError200();
	}

	/**
	 * The caller's listener goes to the delegator instead of this activity's own ILoginListener
	 * methods.
	 */
	protected boolean requestLogin(ILoginListener listener) {
		return baseActivityDelegator.requestLogin(listener);
	}

	@SuppressWarnings("unused")
	public void checkAvailReDownloadStateAndShowPopup() {
		baseActivityDelegator.checkAvailReDownloadStateAndShowPopup();
	}

	/**
	 * This is static, while onMediaUnmounted below is an instance override, so a mount event needs
	 * no activity instance.
	 */
	public static void onMediaMounted() {
		BaseActivityDelegator.onMediaMounted();
	}

	@Override
	public void onMediaUnmounted() {
		baseActivityDelegator.onMediaUnmounted();
	}

	/**
	 * The from string is passed to the delegator untouched, and the result is the delegator's
	 * answer.
	 */
	public boolean checkSDCard(String from) {
		return baseActivityDelegator.checkSDCard(from);
	}

	@SuppressWarnings("unused")
	protected boolean isPaused() {
		return baseActivityDelegator.isPaused();
	}

	@SuppressWarnings("unused")
	protected void notifyUpdate() {
		baseActivityDelegator.notifyUpdate();
	}

	public void showAlertDialog(int messageId) {
		baseActivityDelegator.showAlertDialog(messageId);
	}

	@Override
	public void onLoginSuccess() {
		baseActivityDelegator.onLoginSuccess();
	}
	
	@Override
	public void onLoginFailed() {
		baseActivityDelegator.onLoginFailed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The log names the concrete subclass, so a result can be traced to the screen that
		// received it.
		DebugLogger.v(TAG, ">> onActivityResult() requestCode=" + requestCode + ", resultCode=" + resultCode + ", activity="
                + this.getClass().getSimpleName());
        // the delegator returns true when the default handling should also run
        boolean shouldCallSuper = baseActivityDelegator.onActivityResult(requestCode, resultCode, data);
        
        if (shouldCallSuper) super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onLogout() {
		baseActivityDelegator.onLogout();
	}

	public void runLoginActivity(View v) {
		baseActivityDelegator.runLoginActivity(v);
	}

	@Override
	public void onNetworkConnected() {
		baseActivityDelegator.onNetworkConnected();
	}
	protected void requestFreeCompositelyPay(int productId, int[] volumes, boolean usePoint, String from, IContentListListener iContentListListener) {
		// The volumes array and the listener are passed by reference, with no copy or check made
		// here.
		baseActivityDelegator.requestFreeCompositelyPay(productId, volumes, usePoint, from, iContentListListener);
	}

	protected void requestFreePassPurchasePay(final int productId, final int[] volumes, final boolean isFreePass, final String from,
			final IContentListListener iContentListListener) {
		// The final modifiers have no effect on the call; all five values are forwarded as they
		// are.
		baseActivityDelegator.requestFreePassPurchasePay(productId, volumes, isFreePass, from, iContentListListener);
	}

	protected void showSelectFreeContentToast(PurchaseMode purchaseMode) {
		baseActivityDelegator.showSelectFreeContentToast(purchaseMode);
	}

	protected void setDialogDismissListener(DialogInterface.OnDismissListener dismissListener) {
		// The dismiss and cancel listeners are both stored through the delegator, not in fields of
		// this class.
		baseActivityDelegator.setDialogDismissListener(dismissListener);
	}

	protected void setDialogCancelListener(DialogInterface.OnCancelListener cancelListener) {
		baseActivityDelegator.setDialogCancelListener(cancelListener);
	}
	
	/**
     * 신규 공지사항 갯수를 받아 온다.
     */
    @Override
    public void onNewNoticeCount(int newNoticeCount) {
        // The count is logged before it is forwarded, and getNewNoticeCount below reads its value
        // back from the delegator.
        DebugLogger.i(TAG, "onNewNoticeCount(" + newNoticeCount + ")");

        baseActivityDelegator.onNewNoticeCount(newNoticeCount);
    }

    protected int getNewNoticeCount() {
        return baseActivityDelegator.getNewNoticeCount();
    }

	protected void setVisibleNewBadge(boolean visible) {
		baseActivityDelegator.setVisibleNewBadge(visible);
	}
	
	protected void naverBtnClick() {
		baseActivityDelegator.naverBtnClick();
	}

	public void lineFriendPhotoClick(String mid){
		// The mid value is passed through unchanged.
		baseActivityDelegator.lineFriendPhotoClick(mid);
	}

	protected DialogInterface.OnClickListener getDownloadOnClickPositiveListener() {
		// These getters and setters share the download button listeners held by the delegator,
		// which checkShow3GAlertDialog callers can reuse.
		return baseActivityDelegator.getDownloadOnClickPositiveListener();
	}

	protected DialogInterface.OnClickListener getDownloadOnClickNegativeListener() {
		return baseActivityDelegator.getDownloadOnClickNegativeListener();
	}

	protected void setDownloadOnClickPositiveListener(DialogInterface.OnClickListener btnPositive) {
		baseActivityDelegator.setDownloadOnClickPositiveListener(btnPositive);
	}

	protected void setDownloadOnClickNegativeListener(DialogInterface.OnClickListener btnNegative) {
		baseActivityDelegator.setDownloadOnClickNegativeListener(btnNegative);
	}

	@Override
	public BaseActivityDelegator getBaseActivityDelegator() {
		// This returns the live field, so every caller shares one delegator; it is null if called
		// before onCreate.
		return baseActivityDelegator;
	}
}
