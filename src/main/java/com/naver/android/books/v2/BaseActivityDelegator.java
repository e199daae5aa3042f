/*
 * Acts as the shared back end that a host activity forwards its lifecycle, dialog, menu, key and
 * result callbacks to, and it also receives download, network, login, media and notice events for
 * that activity. Download problems arrive through downloadFailed and downloadListLoaded. These
 * either show a managed dialog at once or, while the activity is paused, set isShowPopup so that
 * onResume replays them. Dialog buttons then cancel, delete or restart the download named by
 * retryContentId and retryVolume, and most restarts go through
 * checkShow3GAlertDialogBeforeReStartDownload. The constructor and onCreate must run before
 * anything else, and onDestroy removes the listeners and the stack entry that onCreate added.
 */
package com.naver.android.books.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.naver.android.books.v2.main.BaseActionBarActivity;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.urischeme.market.LineAppMarketMover;
import com.naver.android.books.v2.urischeme.market.NaverAppMarketMover;
import com.naver.android.books.v2.urischeme.market.NaverBooksAppMarketMover;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.ContentDownloadStateActivity;
import com.nhn.android.nbooks.activities.IntroActivity;
import com.nhn.android.nbooks.activities.SettingActivity;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.AceClientHelper;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import com.nhn.android.nbooks.controller.ContentDownloadService;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyLibraryServerSyncService;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncService;
import com.nhn.android.nbooks.controller.PocketreaderIntentReceiver;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.DownloadSaveData;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.database.DBControlDownloadSaveList;
import com.nhn.android.nbooks.deviceid.RegisterDeviceIdBaseHelper;
import com.nhn.android.nbooks.deviceid.RegisterMultiDeviceIdHelper;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IIntentReceiverListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.sns.view.SNSDialogHelper;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.ActivityUtil;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.activities.PocketViewerActivity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerComicActivity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub2Activity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub3Activity;
import com.nhn.android.nbooks.viewer.activities.ViewerDownloadActivity;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance serves one host activity. The three static flags below are shared by every
 * instance, so a value set through one activity is seen by all of them.
 */
public class BaseActivityDelegator
	implements IContentDownloadListener, IIntentReceiverListener, ILoginListener, NetworkStater.INetworkConnectedListener, NaverNoticeManager.NewNoticeCountRequestHandler
{
	private static final String TAG = "BaseActivityDelegator";

	/**
	 * Set to true only by the positive button of dialog 135, and cleared only by
	 * initContentDownloadState. While it is true, every onResume finishes its activity and kills
	 * the process.
	 */
	private static boolean bFinishApplication = false;

	/**
	 * True from the moment dialog 135 is built until its positive button is pressed. While it is
	 * set, onMediaMounted skips the re-download check, so no second popup competes with the exit
	 * prompt.
	 */
	private static boolean isShowingExitPopup = false;

	/**
	 * Receives activity results first in onActivityResult, so Facebook login results are handled
	 * before this class's own request codes.
	 */
	private CallbackManager facebookCallbackManager;

	/**
	 * Both fields refer to the same object. The constructor casts context to Activity, so passing
	 * a plain Context fails at construction.
	 */
	private Activity activity;
	private Context context;
	private NetworkStater networkStater;
	/**
	 * The download that the retry, cancel and restart dialogs act on. The listeners read these
	 * fields when they are clicked, not when they are built, so the last assignment made by
	 * checkContinuallyContentDownload, doDeleteDownloadList or doContinuallyDownloadList decides
	 * which item is affected.
	 */
	private int retryContentId;
	private int retryVolume;
	/**
	 * Written by downloadFailed just before dialog 119 is shown, then copied into that dialog by
	 * onPrepareDialog.
	 */
	private String serverErrorMsg;
	/**
	 * Cleared on every onPause; exposed through isSetClickedFlag.
	 */
	private boolean mClickedFlag;
	/**
	 * True between onPause and onResume. Event handlers check it to choose between showing a
	 * dialog now and deferring it through isShowPopup.
	 */
	private boolean isPaused;
	/**
	 * The view whose click is replayed when request 1021 returns RESULT_OK; cleared whether or not
	 * the login succeeded.
	 */
	private View viewToBeLaunched;
	/**
	 * Share data kept between showSnsPostPopupProcess and the login result 1009. It is set to null
	 * when that login is cancelled.
	 */
	private SNSData snsData;
	/**
	 * Records that a download event arrived while paused, so onResume must act on it. It is
	 * cleared when the dialogs that handle the event are built.
	 */
	private boolean isShowPopup = false;
	/**
	 * Set together with isShowPopup by downloadListLoaded. It makes onResume run
	 * checkContinuallyContentDownload instead of the plain retry toast.
	 */
	private boolean isDownloadListLoaded = false;
	/**
	 * Set in onPause when another package's activity is on top. The next onResume then logs a
	 * return from background and re-checks login.
	 */
	private boolean isBackground = false;

	/**
	 * Exit-on-back flag. showProgramExitToast keeps it set for 3000 ms, and onResume clears it.
	 */
	private static boolean isBackPressedExit = false;

	/**
	 * Passed into most dialogs when they are built. The platform creates a managed dialog once per
	 * id, so changing these fields later does not affect dialogs that already exist.
	 */
	private DialogInterface.OnDismissListener downloadOnDismissListener;
	private DialogInterface.OnCancelListener downloadOnCancelListener;

	/**
	 * Stored by checkShow3GAlertDialog and called by dialog 121's buttons at click time. This lets
	 * one cached 121 dialog run different actions on each use.
	 */
	private DialogInterface.OnClickListener downloadOnClickPositiveListener;
	private DialogInterface.OnClickListener downloadOnClickNegativeListener;

	// 다운로드 재시작 Alert 버튼 리스너
	private DialogInterface.OnClickListener downloadRetryNegativeListener = new DialogInterface.OnClickListener()
	{
		// Used as the negative button of dialogs 104, 109 and 122. Cancelling a retry cancels the
		// whole download list, not only the failed item.
		public void onClick(DialogInterface dialog, int which)
		{
			DebugLogger.i(TAG, "downloadRetryNegativeListener.onClick()");
			// 취소 || back key : 다운로드 전체 취소
			doCancelAllDownload(true);
		}
	};
	/**
	 * Back-key handler for the same retry dialogs. It acts on ACTION_UP only, so one press cancels
	 * the downloads once, not once for down and again for up.
	 */
	private DialogInterface.OnKeyListener downloadRetryKeyListener = new DialogInterface.OnKeyListener()
	{
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            boolean result = false;
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                // 취소 || back key : 다운로드 전체 취소
            	doCancelAllDownload(true);
            }
			// Returns false even after handling back, so the key still reaches the dialog's
			// default handling, which cancels the dialog.
			return result;
        }
	};

	/**
	 * The Facebook SDK is initialised with the application context before the callback manager is
	 * created, because the factory relies on an initialised SDK.
	 */
	public BaseActivityDelegator(Context context)
	{
		this.context = context;
		activity = (Activity)context;
		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		facebookCallbackManager = CallbackManager.Factory.create();
	}
	

	/**
	 * The host activity must implement IContentDownloadListener, IIntentReceiverListener and
	 * NetworkStater.INetworkConnectedListener. Otherwise the casts below throw ClassCastException.
	 * The activity, not this delegator, is registered, so events reach the activity first.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		DebugLogger.i(TAG, "+onCreate()" + this);
		
		// Puts this activity on ActivityStack. Later top-activity checks compare against it, and
		// finishAllActivities relies on it.
		ActivityStack.putActivity(activity);
		NaverBooksApplication.registerMediaReceiver();

		ContentDownloadController.getInstance().addContentDownloadListener((IContentDownloadListener)activity);
		PocketreaderIntentReceiver.addReceiverListener((IIntentReceiverListener)activity);
		// Runs only after the download listener is registered, so results produced by
		// checkDBDownloadSaveList can already reach this activity.
		checkDownloadContinuing();
		networkStater = NetworkStater.getInstance();
		networkStater.addNetworkConnectedListener((NetworkStater.INetworkConnectedListener)activity);
		SPLogManager.getInstance().setUserAgent(HttpHeader.getLcsUserAgentValue());
		
		DebugLogger.i(TAG, "-onCreate()" + this);
	}

	/**
	 * Builds a managed dialog for an id the first time it is shown. Later shows reuse it after
	 * onPrepareDialog. An id with no case returns null.
	 */
	public Dialog onCreateDialog(int id)
	{
		DebugLogger.i(TAG, "onCreateDialog(" + id + ")");
		Dialog dialog = null;
		switch (id)
		{
			case 119: // 다운로드 서버 에러 팝업
			case 103: // 컨텐츠 다운로드 에러 팝업
			case 127: // 구매불가능 컨텐츠입니다.
			case 904: // 다운로드 만료 14일 공지
				// These four ids use a cancellable dialog with no custom handlers, so a button or
				// the back key only closes it.
				dialog = DialogHelper.createDialogByCodeWithCancel(id, context, null, null, null, null);
				break;
			case 2350: //90일 갱신불가 공지
			case 106: // 네트워크에 연결되어 있지 않다는 메시지 팝업
				dialog = DialogHelper.createDialogByCode(id, context, null, null, null);
				break;
			case 130: // 컨텐츠 삭제 실패 메시지 팝업
			case 131:
			case 110: // A Server error occurred.
			case 140:
				dialog = DialogHelper.createDialogByCode(id, context, null, null, null);
				break;
			case 105: // You'll use 3g network , continue?팝업
				dialog = getDownload3gChangedDialog();
				break;
			case 104:// '묵시적 로그인에 실패해 다운로드가 중지되었습니다..' 메시지 팝업
			case 109:// "콘텐츠 정보가 변경되었습니다. 처음부터 다시 다운로드 받으시겠습니까?"
			case 122:
				// Ids 104, 109 and 122 share one builder. Their positive button re-runs the 3G
				// check and restart; the negative button and back key cancel everything.
				dialog = getContentDownloadRetryDialog(id, downloadRetryNegativeListener, downloadRetryKeyListener);
				break;
			case 2100://Recommend Naver App
				dialog = getRecommendInstallNaverAppDialog();
				break;
			case 172:
				// Dialog 172's positive button re-checks the device ID registration. After that
				// check it may register push notifications and settle the download-continuing
				// popup flag.
				dialog = DialogHelper.createDialogByCode(id, context,
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								final RegisterMultiDeviceIdHelper deviceIdRegister = new RegisterMultiDeviceIdHelper(activity);
								deviceIdRegister.checkAfterLogin(new RegisterDeviceIdBaseHelper.IAfterLoginListener()
								{

									@Override
									public void onAfterLoginEvent(int reason)
									{
										PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
										// Push registration happens when either the general or the
										// event push preference is on.
										if (helper.isUsedPushNoti() || helper.isUsedEventPushNoti()) {
											PushNotificationManager.registerPushNotification(NaverBooksApplication.getContext());
										}
										// When the continuing popup has not been shown yet and the
										// saved download list is null, the flag is set anyway.
										// This stops a later checkDownloadContinuing from offering
										// a popup with nothing to continue.
										if (!ContentDownloadService.getIsShowedDownloadContinuingPopup()) {
											DBControlDownloadSaveList db = new DBControlDownloadSaveList();
											String order = "requestTime asc";
											ArrayList<DownloadSaveData> list = db.getList(order);
											if(list == null) {
												ContentDownloadService.setIsShowedDownloadContinuingPopup(true);
											}
										}
									}
								});
							}

						}, new DialogInterface.OnClickListener()
						{
							// Empty negative handler: no extra action is taken on that button.
							public void onClick(DialogInterface dialog, int which)
							{
							}

						}, null);
				break;
			case 121: // do not show popup of Download to wifi
				dialog = getDownload3gAlertDialog();
				break;
			case 170:
				dialog = getOverCountDownload(id);
				break;
			case 171:
				dialog = getDownloadSizeError(id);
				break;
			case 132: // SD카드 용량 부족시
				dialog = getNotEnoughStorageDialog();
				break;
			case 801: // 네이버 뷰어 설치 권유
				dialog = DialogHelper.createDialogByCodeWithCancel(id, context,
						new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// The market move may throw ActivityNotFoundException when nothing
								// can open the store; that is only logged. The activity is
								// finished in either case.
								try {
									NaverBooksAppMarketMover marketMover = new NaverBooksAppMarketMover(context);
									marketMover.move();
								} catch (ActivityNotFoundException e) {
									DebugLogger.e(TAG,"moveMarket() failed. " + e.getMessage());
								}
								((Activity) context).finish();
							}
						}, null, null, null);
				break;

			case 128: // Confirm your login status
				dialog = this.createInvalidLoginCookieDialog();
				break;
			case 125: // 구매One Pass만료 메시지 팝업 1-4
			case 126: // 대여Aqua Pass만료 메시지 팝업 2-3
				dialog = getExpriedDownloadAuthorityDialog(id);
				break;
			case 135: // SD카드 언마운트 시 어플리케이션 종료 팝업
				dialog = getExitByMediaUnmounted(id);
				break;
			case 2240:
				// Every handler of dialog 2240 only dismisses it. The key listener consumes back
				// on ACTION_UP and returns false for all other keys so they keep their default
				// handling.
				dialog = DialogHelper.createDialogByCodeWithCancel(id, context,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}

						}, null, new DialogInterface.OnKeyListener()
						{
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
							{
								boolean result = true;
								if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
									dialog.dismiss();
								}
								else {
									result = false;
								}
								return result;
							}
						},
						new DialogInterface.OnCancelListener()
						{

							@Override
							public void onCancel(DialogInterface dialog)
							{
								dialog.dismiss();
							}
						}
				);
				break;
		}

		return dialog;
	}

	/**
	 * Undoes onCreate's listener and stack registrations. Nulling networkStater makes a late
	 * onNetworkConnected skip its restart step.
	 */
	public void onDestroy()
	{
		ContentDownloadController.getInstance().removeContentDownloadListener((IContentDownloadListener)activity);
		PocketreaderIntentReceiver.removeReceiverListener((IIntentReceiverListener)activity);
		ActivityStack.removeActivity(activity);
		DebugLogger.printMemoryInfo();
		if (networkStater != null)
		{
			networkStater.removeNetworkConnectedListener((NetworkStater.INetworkConnectedListener)activity);
			networkStater = null;
		}
	}

	public boolean onOptionItemSelected()
	{
		return false;
	}

	/**
	 * Runs before each show of a managed dialog. It fills in text that changes between shows. It
	 * returns true only for ids it updated.
	 */
	public boolean onPrepareDialog(int id, Dialog dialog)
	{
		boolean result = true;
		DebugLogger.i(TAG, "onPrepareDialog(" + id + ")");
		switch (id)
		{
			case 104:// '묵시적 로그인에 실패해 다운로드가 중지되었습니다..' 메시지 팝업
			case 109:// "콘텐츠 정보가 변경되었습니다. 처음부터 다시 다운로드 받으시겠습니까?"
				// Ids 104 and 109 get a message built from the current retry target; id 122 is not
				// updated here.
				prepareContentDownloadRetryDialog(id, dialog);
				break;
			case 119: // 다운로드 서버 에러 팝업
				DialogHelper.setDialogMessage(dialog, serverErrorMsg);
				break;
			case 132: // SD카드 용량 부족시
				// The extra size from DiskMemoryEnvironment becomes the number in the
				// not-enough-storage message. For example, a size of 350 is formatted into the
				// string as 350.
				long exraSize = DiskMemoryEnvironment.getExtraSize();
				DialogHelper.setDialogMessage(dialog, String.format(activity.getResources().getString(R.string.not_enough_storage_msg), exraSize));
				break;
			default:
				result = false;
				break;
		}

		return result;
	}

	/**
	 * Marks the delegator paused, so dialogs triggered later are deferred until onResume.
	 */
	public void onPause()
	{
		DebugLogger.i(TAG, "+onPause()" + this);

		isPaused = true;
		LogInHelper.getInstance().setAppPauseTime();

		// A different package on top means the user left the app, not just moved between its own
		// screens.
		String topActivityPackageName = ActivityUtil.getTopActivityPackageName(activity);
		if (topActivityPackageName.compareTo(activity.getPackageName()) != 0) {
			isBackground = true;
		}
		DebugLogger.printMemoryInfo();

		setClickedFlag(false);
	}

	/**
	 * Marks handlers as terminated before finishing the activities, so handler logic sees the
	 * app-wide end before the activities go away.
	 */
	public void exitAllActivitis()
	{
		HandlerLifeCycleManager.appTerminated();
		finishAllActivities();
	}

	public void showProgramExitToast()
	{
		// The toast is shown on the top activity. Any exception, for example from a missing top
		// activity, is swallowed so the delayed reset below is still posted.
		Activity topActivity = ActivityStack.getTopActivity();
		try
		{
			Toast.makeText(topActivity, activity.getString(R.string.program_exit_toast_message), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {}

		// A no-argument Handler binds to the calling thread's looper, so this must be called from
		// a looper thread such as the main thread. After 3000 ms the exit flag is cleared, which
		// ends the window for a second back press.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				setBackPressedExitYn(false);
			}}, 3000);
	}

	/**
	 * Runs in a fixed order: clear the back-exit flag, handle a return from background, then check
	 * whether the app must exit. Only after that does it check media state or replay deferred
	 * download events.
	 */
	public void onResume()
	{
		if (getBackPressedExitYn())
			setBackPressedExitYn(false);

		if (isBackground) {
			NClicks.getInstance().enqueue("exe.bg", 0, 0);
			AceClientHelper.getInstance().getAceClient().logSite("EXE");
			checkLoginStatus();
		}

		isPaused = false;
		isBackground = false;
		// Set by the exit dialog of any activity. Each resumed activity finishes itself and then
		// kills the whole process.
		if (bFinishApplication)
		{
			activity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		else
		{
			// Puts the activity on the stack again on every resume.
			ActivityStack.putActivity(activity);
			// The && binds tighter than ||, so this is true when the media was ejected, or when
			// the SD card is mounted but media is reported unmounted.
			if (PreferenceHelper.getInstance().isMediaEjected() || NaverBooksApplication.isSdcardMounted() && NaverBooksApplication.isMediaUnmounted())
			{
				onMediaUnmounted();
			}
			else
			{
				NaverNoticeManager manager = NaverNoticeManager.getInstance();
				// The count arrives later through onNewNoticeCount, which this delegator
				// implements.
				manager.checkNewNoticeCount(context, this);
				// Deferred events are replayed in priority order. A pending 3G alert for the retry
				// target comes first, then a list load, and otherwise the plain retry toast.
				if (isShowPopup)
				{
					if (isShow3gChangedAlert(retryContentId, retryVolume))
					{
						showAlertDialog(105);
					}
					else if(isDownloadListLoaded) {
						checkContinuallyContentDownload();
					}
					else
					{
						showToastAndUpdateState(true);
					}
				}
			}
		}
	}

	/**
	 * Returns false, reporting that the search request is not handled here.
	 */
	public boolean onSearchRequested()
	{
		return false;
	}

	/**
	 * Inflates the base option menu and returns true so it is displayed.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = activity.getMenuInflater();
		menuInflater.inflate(R.menu.base_option, menu);
		return true;
	}

	/**
	 * Returns true for the two menu items handled here and false otherwise, leaving other items to
	 * the caller.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		Intent intent;
		switch (item.getItemId())
		{
			case R.id.menuDownloadState:
				// Opening the download state screen requires login; a guest is sent to the login
				// screen instead.
				if(LogInHelper.getInstance().isLoggedIn()) {
					NClicks.getInstance().enqueue("opt.download", 0, 0);
					activity.startActivity(new Intent(activity, ContentDownloadStateActivity.class));
				} else {
					LogInHelper.getInstance().startLoginActivityForResult(activity);
				}
				break;
			case R.id.menuSearch:
				NClicks.getInstance().enqueue("opt.search", 0, 0);
				// SINGLE_TOP reuses a search screen already on top instead of stacking another.
				intent = new Intent(activity, SearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);

				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	/**
	 * Consumes the search key by returning true; every other key returns false.
	 */
	public boolean onKeydown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			DebugLogger.i(TAG, "onKeyDown() !!");
			result = true;
		}
		return result;
	}

	/**
	 * Same rule on key-up: the search key is consumed, all others are passed on.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			DebugLogger.i(TAG, "onKeyUp() !!");
			result = true;
		}
		return result;
	}

	/**
	 * Only logs the incoming intent.
	 */
	public void onNewIntent(Intent intent)
	{
		DebugLogger.i(TAG, "onNewIntent() " + toString());
		DebugLogger.i(TAG, "  intent = " + intent.toString());
	}

	@Override
	public void onMediaUnmounted()
	{
		DebugLogger.i(TAG, "onMediaUnmounted:" + isPaused);
		// While paused nothing is shown; onResume checks the media state again and calls this
		// method then.
		if (!isPaused)
		{
			showAlertDialog(135);
		}
	}

	@Override
	public void onLoginSuccess()
	{
		DebugLogger.i(TAG, "onLoginSuccess()");
	}

	/**
	 * A failed login reopens the login screen only while a login is still in progress, and never
	 * from the intro or any of the four viewer activities.
	 */
	@Override
	public void onLoginFailed()
	{
		DebugLogger.i(TAG, "onLoginFailed()");
		if(isLogining() && !(activity instanceof IntroActivity) && !(activity instanceof PocketViewerComicActivity)
				&& !(activity instanceof PocketViewerActivity) && !(activity instanceof PocketViewerEpub2Activity) && !(activity instanceof PocketViewerEpub3Activity)) {
			LogInHelper.getInstance().startLoginActivityForResult(activity);
		}
	}

	@Override
	public void onLogout()
	{
		DebugLogger.i(TAG, "onLogout()");
		// A logout only triggers notifyUpdate here.
		notifyUpdate();
	}

	@Override
	public void onNetworkConnected()
	{
		Activity topActivity = ActivityStack.getTopActivity();
		// Compared by class name, so only the delegator of an activity whose class is on top
		// reacts; instances behind it return at once.
		if (topActivity == null || !topActivity.getClass().getName().equals(activity.getClass().getName())) {
			return;
		}

		// The null check covers a delegator whose onDestroy already ran.
		if (networkStater != null && networkStater.isMobileConnected2()) {
			doContinuallyDownloadList();
		}
	}

	@Override
	public void downloadStarted(int contentId, int volume)
	{
		DebugLogger.i(TAG, "downloadStarted: contentId=" + contentId + ", volume=" + volume);
	}

	@Override
	public void downloadProgress(int contentId, int volume, int aPercentage)
	{
		DebugLogger.i(TAG, "downloadProgress: contentId=" + contentId + ", volume=" + volume + ", percentage=" + aPercentage);
	}

	@Override
	public void downloadCompleted(int contentId, int volume)
	{
		DebugLogger.i(TAG, "downloadCompleted: contentId=" + contentId + ", volume=" + volume);
		// Removes the finished item from the controller's completed list.
		ContentDownloadController.getInstance().removeDownloadCompletedList(contentId, volume);
	}

	@Override
	public void downloadFailed(int contentId, int volume, int aFailedResult, String errorMsg)
	{
		DebugLogger.i(TAG, "downloadFailed(" + contentId + ", " + volume + ", " + aFailedResult + ")");

		// Only the delegator whose activity class is on top handles the failure, so one failure
		// shows at most one dialog across the stack.
		Activity topActivity = ActivityStack.getTopActivity();
		if (topActivity == null || !topActivity.getClass().getName().equals(activity.getClass().getName())) {
			return;
		}
		// Dialogs built after this point get no dismiss or cancel listener unless the host is
		// ViewerDownloadActivity, which keeps its own.
		if (!(activity instanceof ViewerDownloadActivity)) {
			downloadOnDismissListener = null;
			downloadOnCancelListener = null;
		}

		if (!isPaused)
		{
			DebugLogger.i(TAG, "showDialog:" + aFailedResult);
			// The first matching branch wins. For example, 407 with a non-empty message shows the
			// expiry dialog with that text, while 407 without a message skips the message branches
			// and reaches dialog 125. Any other code with a message shows 119.
			if (aFailedResult == 200)
			{
				// 1-1 포함 에러 메시지
				showAlertDialog(128);
			}
			else if (aFailedResult == 923)
			{
				// 디바이스 수가 초과되었습니다. 기존 등록된 디바이스를 삭제 후 다시 보시기 바랍니다. 팝업
				showAlertDialog(172);
			}
			else if (!TextUtils.isEmpty(errorMsg) && (aFailedResult == 407))
			{
				Dialog dialog = DialogHelper.createExpiredDownloadAuthorityDialogWithMessage(
					context,
					new DialogInterface.OnClickListener()
					{
						// Deletes the retry target, not the contentId passed to downloadFailed.
						// Both are the same only when retryContentId was last set to the failed
						// item.
						public void onClick(DialogInterface dialog, int which)
						{
							// 확인 : 다운로드 취소
							doDeleteDownloadList(retryContentId, retryVolume);
						}
					},
					new DialogInterface.OnKeyListener()
					{
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
						{
							boolean result = true;
							if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
							{
								// 확인 : 다운로드 취소
								dialog.dismiss();
								doDeleteDownloadList(retryContentId, retryVolume);
							}
							else
							{
								result = false;
							}
							return result;
						}
					},
					downloadOnCancelListener,
					downloadOnDismissListener,
					errorMsg);

				// The helper may return null, so the dialog is shown only when one was built.
				if (dialog != null)
					dialog.show();
			}
			else if (!TextUtils.isEmpty(errorMsg))
			{
				// Stored for onPrepareDialog, because dialog 119 may be cached from an earlier
				// failure with different text.
				serverErrorMsg = errorMsg;
				showAlertDialog(119); // 새로운 다운로드 서버 에러 팝업
			}
			else if (aFailedResult == 401)
			{
				showAlertDialog(132); // 용량 부족 메시지 팝업
			}
			else if (aFailedResult == 402)
			{
				//Payment failed
			}
			else if (isShow3gChangedAlert(contentId, volume))
			{
				// isShow3gChangedAlert clears the item's flag, so this dialog is shown once per
				// flag even if the same failure repeats.
				showAlertDialog(105);
			}
			else if (aFailedResult == 403)
			{
				Toast toast = Toast.makeText(context, activity.getString(R.string.file_not_found_msg), Toast.LENGTH_LONG);
				toast.show();
				// A missing file cancels every download, not only the failed one.
				doCancelAllDownload(true);
			}
			else if (aFailedResult == 400)
			{
				// Marks the retry target as status 1 and refreshes, with only a toast and no
				// dialog.
				showToastAndUpdateState(true);
			}
			else if (aFailedResult == 405) // 콘텐츠가 삭제 되었습니다 메시지 팝업
			{
				showAlertDialog(109);
			}
			else if (aFailedResult == 407) // 구매One Pass만료 메시지 팝업
			{
				showAlertDialog(125);
			}
			else if (aFailedResult == 410)
			{
				showAlertDialog(170);
			}
			else if (aFailedResult == 408) // 대여Aqua Pass만료 메시지 팝업
			{
				showAlertDialog(126);
			}
			else if (aFailedResult == 409)
			{
				showAlertDialog(128);
			}
			else if (aFailedResult == 411) //MAX_VOLUME_SIZE 초과 메시지 팝업
			{
				showAlertDialog(171);
			}
			else if (aFailedResult == 412) //90일 갱신불가 공지 메시지 팝업
			{
				showAlertDialog(2350);
			}
		}
		else
		{
			// The failure code itself is not stored. onResume decides what to show from the 3G
			// flag and isDownloadListLoaded.
			isShowPopup = true;
			DebugLogger.i(TAG, "downloadFailed.isShowPopup:" + isShowPopup);
		}
	}

	@Override
	public void downloadListLoaded()
	{
		DebugLogger.i(TAG, "downloadListLoaded()");

		// Only the delegator of the top activity class continues or defers the list.
		Activity topActivity = ActivityStack.getTopActivity();
		if (topActivity == null || !topActivity.getClass().getName().equals(activity.getClass().getName())) {
			return;
		}
		DebugLogger.i(TAG, "isPaused:"+isPaused);
		if (!isPaused) {
			checkContinuallyContentDownload();
		}
		else
		{
			// Both flags are set so onResume runs checkContinuallyContentDownload instead of the
			// plain retry toast.
			isShowPopup = true;
			isDownloadListLoaded = true;
			DebugLogger.i(TAG, "downloadListLoaded.isShowPopup:" + isShowPopup);
		}
	}

	/**
	 * Android Activity Life cycle
	 * 페이스북 로그인 콜백을 먼저 확인하기 위해 facebookCallbackManager.onActivityResult()를 먼저 호출함.
	 *
	 * @return 처리하지 않은 requestCode 이면 true
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		DebugLogger.i(TAG, ">> onActivityResult() requestCode=" + requestCode + ", resultCode=" + resultCode + ", activity=" + getClass().getSimpleName());

		boolean result = false;
		// The Facebook manager sees every result first. Its return value is only logged and does
		// not change this method's result.
		boolean callbackResult = this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
		DebugLogger.d("facebookLogin", "callbackManager.onActivityResult()=" + callbackResult);

		switch (requestCode)
		{
			case 1009: // REQ_CODE_LOGIN_FOR_SNS
				DebugLogger.i(TAG, "++ REQ_CODE_LOGIN_FOR_SNS");
				// A successful login for sharing shows the share dialog built from snsData, which
				// showSnsPostPopupProcess stored.
				if (resultCode == Activity.RESULT_OK) {
					DebugLogger.i(TAG, "++ resultCode == RESULT_OK");
					showSnsPostPopup();
				}
				else {
					// Login이 취소 되었을 경우 SNS 데이터를 초기화한다.
					snsData = null;
				}
				break;

			case 1021:
				if(resultCode == Activity.RESULT_OK) {
					// On RESULT_OK the stored view's click is replayed, so the action that needed
					// login continues. The view is then released so it cannot fire twice.
					if(viewToBeLaunched != null) {
						viewToBeLaunched.performClick();
						viewToBeLaunched = null;
					}
				} else {
					viewToBeLaunched = null;
				}
				// Navigation is refreshed after both outcomes, because login state may have
				// changed either way.
				LogInHelper.getInstance().updateNavigation();
				break;

			case 1022:
				LogInHelper.getInstance().updateNavigation();
				break;

			default:
				// Unhandled request codes return true; the three handled codes return false.
				result = true;
				break;
		}

		return result;
	}
	

	/**
	 * Static, because the media receiver has no delegator instance. It reaches the top activity's
	 * delegator through BaseActivity or BaseActionBarActivity; any other top activity is ignored.
	 */
	public static void onMediaMounted()
	{
		DebugLogger.i(TAG, "onMediaMounted:"+isShowingExitPopup);
		if (!isShowingExitPopup)
		{
			if(ActivityStack.getTopActivity() instanceof BaseActivity) {
				BaseActivity activity = (BaseActivity)ActivityStack.getTopActivity();
				activity.checkAvailReDownloadStateAndShowPopup();
			} else if(ActivityStack.getTopActivity() instanceof BaseActionBarActivity) {
				BaseActionBarActivity activity = (BaseActionBarActivity)ActivityStack.getTopActivity();
				activity.getDelegator().checkAvailReDownloadStateAndShowPopup();
			}
		}
	}

	/**
	 * A guest is sent to login first, except on the intro screen. A logged-in user goes straight
	 * to the controller's listener handling.
	 */
	public void checkAvailReDownloadStateAndShowPopup()
	{
		DebugLogger.i(TAG, "checkAvailReDownloadStateAndShowPopup()");
		if(!LogInHelper.getInstance().isLoggedIn() && !(activity instanceof IntroActivity)) {
			doLogin();
		} else {
			ContentDownloadController.getInstance().handleListener();
		}
	}
	
	private void checkDownloadContinuing()
	{
		DebugLogger.i(TAG, "checkDownloadContinuing("+ this+")");
		// The intro screen is skipped because the user is not logged in there yet.
		if (!(activity instanceof IntroActivity)) { //예외처리, 인트로에서는 로그인 전 상태임.
			boolean isLogin = LogInHelper.getInstance().isLoggedIn();
			DebugLogger.i(TAG, "isLogin:" + isLogin + ", isShowedPopup:" + ContentDownloadService.getIsShowedDownloadContinuingPopup());
			if(!isLogin) { //로그인 상태가 아니면..
				doLogin();
			} else if(isLogin && !ContentDownloadService.getIsShowedDownloadContinuingPopup()) { //로그인도 되어있고 이미 팝업이가 나타난적이 없으면 팝업 출력.
				// The flag is set before checking the saved list, so a second activity created
				// during the check does not start another check.
				ContentDownloadService.setIsShowedDownloadContinuingPopup(true);
				ContentDownloadController.getInstance().checkDBDownloadSaveList(activity);
			}
		}
	}

	/**
	 * Both login entry points pass the host activity, which must implement ILoginListener.
	 */
	public boolean doLogin()
	{
		return requestLogin(((ILoginListener) activity));
	}

	public boolean doLoginForServerError200()
	{
		return requestLogin(((ILoginListener) activity));
	}

	/**
	 * Returns true only when LogInHelper actually issued a request. Already logged in calls
	 * onLoginSuccess at once and returns false. Offline, or a login already running, does nothing
	 * and returns false.
	 */
	public boolean requestLogin(ILoginListener aLoginListener)
	{
		boolean result = false;

		DebugLogger.i(TAG, "+requestLogin()");
		if (LogInHelper.getInstance().isLoggedIn())
		{
			DebugLogger.i(TAG, "-requestLogin(" + activity + ") isLoginState is true.");
			aLoginListener.onLoginSuccess();
		}
		else
		{
			if (NetworkStater.getInstance().isMobileConnected2() && !isLogining()) {
				result = LogInHelper.getInstance().requestLogin(activity, aLoginListener);
				DebugLogger.i(TAG, "-requestLogin(" + this + ") result=" + result);
			}
		}

		return result;
	}

	public boolean isLogining()
	{
		return LogInHelper.getInstance().isLogining();
	}

	public void setClickedFlag(boolean flag)
	{
		mClickedFlag = flag;
	}

	public boolean getBackPressedExitYn()
	{
		return isBackPressedExit;
	}

	public void setBackPressedExitYn(boolean isExitYn)
	{
		isBackPressedExit = isExitYn;
		DebugLogger.i(TAG, "setBackPressedExitYn:"+isExitYn);
	}

	/**
	 * 유료 컨텐츠를 무료로 구매한다.
	 *
	 * @param aContentListListener : 등록된 리소너 콜백에 전달이 된다.
	 */
	public void requestFreeCompositelyPay(int aContentId, int[] aVolumeNo, boolean isBuyAllVolumes, String aContentsPaymentType,
	                                      IContentListListener aContentListListener)
	{
		// The body repeats volumeNo once per volume. For content 12, type T and volumes {1, 2}
		// with isBuyAllVolumes false, it becomes
		// contentsNo=12&contentsPaymentType=T&volumeNo=1&volumeNo=2.
		String urlString = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsFreePayment);

		DebugLogger.i(TAG, "requestFreeCompositelyPay(" + aContentId + "," + aVolumeNo + "," + isBuyAllVolumes + "," + aContentListListener);
		StringBuilder postParam = new StringBuilder();
		postParam.append(String.format("contentsNo=%d", aContentId));
		postParam.append("&" + String.format("contentsPaymentType=%s", aContentsPaymentType));
		// When buying all volumes, or when no array is given, no volumeNo is sent and only the
		// content and payment type go out.
		if (!isBuyAllVolumes && aVolumeNo != null) {
			for (int volume : aVolumeNo) {
				postParam.append("&" + String.format("volumeNo=%d", volume));
			}
		}
		DebugLogger.d(TAG, "urlString = " + urlString + "?" + postParam.toString());
		boolean isRequested = RequestHelper.requestFreeCompositelyPay(urlString, postParam.toString(), aContentListListener);
		// The progress dialog is shown only when the request was sent, so a refused request leaves
		// no dialog to dismiss.
		if (isRequested) {
			ProgressDialogHelper.show(activity, false);
		}
	}

	/**
	 * 유료 패스 컨텐츠를 무료로 구매한다.
	 */
	public void requestFreePassPurchasePay(int aContentId, int[] aVolumeNo, boolean isBuyAllVolumes, String aContentsPaymentType,
	                                       IContentListListener aContentListListener)
	{
		// Builds the same body as requestFreeCompositelyPay but sends it through
		// RequestHelper.requestFreePassPurchasePay.
		String urlString = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsFreePayment);
		DebugLogger.i(TAG, "requestFreePassPurchasePay(" + aVolumeNo + "," + isBuyAllVolumes + ")");
		StringBuilder postParam = new StringBuilder();
		postParam.append(String.format("contentsNo=%d", aContentId));
		postParam.append("&" + String.format("contentsPaymentType=%s", aContentsPaymentType));
		if (!isBuyAllVolumes && aVolumeNo != null) {
			for (int volume : aVolumeNo) {
				postParam.append("&" + String.format("volumeNo=%d", volume));
			}
		}
		DebugLogger.i(TAG, "urlString = " + urlString + "?" + postParam.toString());
		boolean isRequested = RequestHelper.requestFreePassPurchasePay(urlString, postParam.toString(), aContentListListener);
		if (isRequested) {
			ProgressDialogHelper.show(activity, false);
		}
	}

	public void showSelectFreeContentToast(PurchaseMode aPurchaseMode)
	{
		// The everlasting purchase mode gets its own hint text; every other mode uses the general
		// one.
		if (aPurchaseMode == PurchaseMode.EVERLASTING_MODE) {
			Toast.makeText(context, R.string.msg_select_free_content_in_everlasting_mode, Toast.LENGTH_LONG).show();
		}
		else {
			Toast.makeText(context, R.string.msg_select_free_content, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same effect as setDownloadOnDismissListener.
	 */
	public void setDialogDismissListener(DialogInterface.OnDismissListener dismissListener)
	{
		downloadOnDismissListener = dismissListener;
	}

	/**
	 * Same effect as setDownloadOnCancelListener.
	 */
	public void setDialogCancelListener(DialogInterface.OnCancelListener cancelListener)
	{
		downloadOnCancelListener = cancelListener;
	}

	public int getNewNoticeCount()
	{
		return NaverBooksApplication.getNewNoticeCount();
	}

	/**
	 * Only logs; no badge view is changed here.
	 */
	public void setVisibleNewBadge(boolean isVisible)
	{
		DebugLogger.i(TAG, "setVisibleNewBadge(" + isVisible + ")");
	}

	@Override
	public void onNewNoticeCount(int count)
	{
		DebugLogger.i(TAG, "onNewNoticeCount(" + count + ") activity is MainActionBarActivity?" + (activity instanceof MainActionBarActivity));
		// The count is stored app-wide before navigation is refreshed, so the navigation update
		// reads the new value.
		NaverBooksApplication.setNewNoticeCount(count);
		LogInHelper.getInstance().updateNavigation();
		// The settings screen also shows the count, so it is pushed there directly.
		if (activity instanceof SettingActivity) {
			((SettingActivity) activity).updateNewNoticeCount(count);
		}
	}

	public void naverBtnClick()
	{
		// The external app is opened through its URI scheme when something can handle it;
		// otherwise dialog 2100 offers the store.
		if (isInstalledNaverApp())
		{
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("naversearchapp://default?version=5"));
			intent.addCategory("android.intent.category.BROWSABLE");
			activity.startActivity(intent);
		}
		else
		{
			//Show market
			showAlertDialog(2100);
		}
	}

	public void lineFriendPhotoClick(String mid)
	{
		if (isInstalledLineApp())
		{
			// mid is added to the URI as given, without escaping.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("line://nv/profilePopup/mid="+mid));
			intent.addCategory("android.intent.category.BROWSABLE");
			activity.startActivity(intent);
		}
		else
		{
			//Show market
			LineAppMarketMover marketMover = new LineAppMarketMover(context);
			// Without a handler for the scheme, the user is sent to the store instead.
			marketMover.move();
		}
	}

	private boolean isInstalledLineApp()
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("line://"));
		intent.addCategory("android.intent.category.BROWSABLE");

		PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY limits the match to activities that accept the default category, as
		// startActivity would need. An empty result means no app can handle the scheme.
		return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	private boolean isInstalledNaverApp()
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("naversearchapp://"));
		intent.addCategory("android.intent.category.BROWSABLE");


		PackageManager packageManager = context.getPackageManager();
		return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public boolean checkLoginStatus()
	{
		DebugLogger.i(TAG, "+checkLoginStatus()" + this.activity);
		// Registers this delegator, not the activity, as the listener. It always returns true,
		// whatever the login outcome.
		LogInHelper.getInstance().requestLogin(this.activity, this);
		DebugLogger.i(TAG, "-checkLoginStatus()" + this.activity);
		return true;
	}

	/**
	 * 로그인 성공시 SNS 포스트 Dialog 를 받기 위한 전처리 작업에 사용된다
	 */
	public void showSnsPostPopupProcess(SNSData data)
	{
		DebugLogger.i(TAG, ">> showSnsPostPopupProcess()");

		if (!NetworkStater.getInstance().isMobileConnected2())
		{
			// Offline, dialog 106 is shown directly without storing the data. Unlike
			// showAlertDialog, an exception here is not caught.
			activity.showDialog(106);
		}
		else
		{
			snsData = data;

			showSnsPostPopup();
		}
	}

	public void runLoginActivity(View view)
	{
		// Stores the view before starting login, so result 1021 can replay its click. The activity
		// is also added as a login listener.
		this.viewToBeLaunched = view;
		LogInHelper.getInstance().startLoginActivityForResult(this.activity);
		LogInHelper.getInstance().addLoginListener((ILoginListener)this.activity);
	}

	/**
	 * 3G 전환 알림을 보여줘야 하는지 확인하고, 보여줄 경우 플래그를 해제한다.
	 */
	private boolean isShow3gChangedAlert(int contentId, int volume)
	{
		// Reading the flag also clears it. For example, if an item's flag is true, the first call
		// returns true and sets it false, and a second call returns false. An unknown contentId
		// and volume pair returns false.
		boolean result = false;

		ContentDownloadController downloadController = ContentDownloadController.getInstance();
		DownloadItemData downloadItem = downloadController.get(contentId, volume);
		if (downloadItem != null && downloadItem.isShow3gChangedAlert())
		{
			downloadItem.setShow3gChangedAlert(false);
			result = true;
		}

		return result;
	}

	public void showAlertDialog(int id)
	{
		// Any exception from showDialog is logged and dropped, so callers never see a failure to
		// show.
		try
		{
			activity.showDialog(id);
		} catch (Exception e) {
			DebugLogger.e(TAG, "showAlertDialog(" + id + ")" + e.getMessage());
		}
	}

	private void checkContinuallyContentDownload()
	{
		DebugLogger.i(TAG, "checkContinuallyContentDownload()");
		// Nothing happens on the intro screen or while media is unmounted, so no restart is
		// offered without storage.
		if ((activity instanceof IntroActivity) || NaverBooksApplication.isMediaUnmounted()) // 인트로 및 미디어 unmount 일경우
		{
			return;
		}

		ContentDownloadController downloadController = ContentDownloadController.getInstance();
		// Cleared before the list is read, so this check counts as a regular resumption.
		downloadController.setIsIrregularExited(false);

		ArrayList<DownloadItemData> list = downloadController.getList();
		if (list != null)
		{
			DebugLogger.i(TAG, "list:" + list.size());
			int cnt = 0;

			String title = null;
			MyLibraryData mylibData = null;

			// Each visited item overwrites the retry target, so the loop ends pointing at the
			// first item in state 200, 100 or 1. For example, with states [0, 1, 200], the first
			// item is visited, the second matches and ends the loop, and the third is never read.
			for (DownloadItemData downloadItem : list)
			{
				int state = downloadItem.getDownloadStatus();
				mylibData = downloadItem.getData();
				title = mylibData.getTitle();
				retryContentId = mylibData.getContentId();
				retryVolume = mylibData.getVolume();

				DebugLogger.i(TAG, "retryContentId:" + retryContentId);
				DebugLogger.i(TAG, "retryVolume:" + retryVolume);

				DebugLogger.i(TAG, "state:" + state);
				// A negative volume is reported to the log service but still processed.
				if (retryVolume < 0) {
					NeloLog.warn(new IllegalArgumentException("On checkContinuallyContentDownload, Retry volume is invalid."),
							"", "contentId=" + retryContentId + ", volume=" + retryVolume);
				}

				// In states 200 and 100 the item counts whether or not its file exists or has a
				// path. The path checks only add log lines.
				if ((state == 200) || (state == 100))
				{
					// 이미 서비스가 실행되고 있는 중인데, 다운로드 받을 파일이 없는 경우를 판단하여야 한다.
					String contentPath = downloadItem.getContentPath();
					DebugLogger.i(TAG, "contentPath:" + contentPath);
					if (!TextUtils.isEmpty(contentPath))
					{
						File contentFile = new File(contentPath);
						DebugLogger.i(TAG, "download file:" + contentFile.getAbsolutePath());
						if (contentFile.exists())
						{
							cnt++;
						}
						else
						{
							DebugLogger.i(TAG, "download file not exist..");
							cnt++;
						}
					}
					else
					{
						cnt++;
					}
					break;
				}
				else if (state == 1)
				{
					cnt++;
					break;
				}
			}

			// cnt is 0 or 1 because the loop breaks on the first match. When nothing matched, no
			// toast is shown and no restart is tried.
			if (cnt > 0)
			{
				String msg;
				// Without a volume name the message uses the volume number; otherwise it uses the
				// name.
				if (TextUtils.isEmpty(mylibData.getVolumeName())) {
					msg = String.format(activity.getString(R.string.download_toast_msg_fmt), title, retryVolume);
				}
				else {
					msg = String.format(activity.getString(R.string.download_toast_msg_volume_name_fmt), title, mylibData.getVolumeName());
				}

				Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
				toast.show();
				// The restart goes through the 3G check, so mobile data may still ask the user
				// first.
				checkShow3GAlertDialogBeforeReStartDownload();

			}
		}
	}

	private void showToastAndUpdateState(boolean updateList)
	{
		Activity topActivity = ActivityStack.getTopActivity();
		// Only the delegator of the top activity class shows the toast.
		if (topActivity == null || !topActivity.getClass().getName().equals(activity.getClass().getName())) {
			return;
		}
		Toast toast = Toast.makeText(topActivity, activity.getString(R.string.download_retry_toast_msg), Toast.LENGTH_LONG);
		toast.show();
		isShowPopup = false;
		ContentDownloadController downloader = ContentDownloadController.getInstance();
		DownloadItemData downloadItem = downloader.get(retryContentId, retryVolume);
		if (downloadItem != null)
		{
			// Status 1 is the value checkContinuallyContentDownload treats as resumable.
			downloadItem.setDownloadStatus(1);
		}
		if (updateList)
		{
			notifyUpdate();
		}
	}

	public boolean checkSDCard(String path)
	{
		// True only when media is mounted and the path exists; an unmounted card returns false
		// without touching the file.
		boolean result = false;
		DebugLogger.i(TAG, "checkSDCard:" + path);
		if (!NaverBooksApplication.isMediaUnmounted())
		{
			File lf = new File(path);
			if (lf.exists())
			{
				result = true;
			}
		}
		return result;
	}

	public void notifyUpdate() {
		// Only logs; no list is refreshed here.
		DebugLogger.i(TAG, "notifyUpdate() " + getClass().getName());
	}

	private void checkShow3GAlertDialogBeforeReStartDownload()
	{
		DebugLogger.i(TAG, "checkShow3GAlertDialogBeforeReStartDownload()");

		// Passing false means that when no network is reported, no dialog is shown and the restart
		// below goes ahead.
		boolean result = checkShow3GAlertDialog(new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// 3g 다운로드 팝업 : 재시작
				ContentDownloadController.getInstance().reStartDownload(retryContentId, retryVolume, false);
			}
		}, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// 3g 다운로드 팝업 : 전체취소
				doCancelAllDownload(true);
			}
		}, false);

		// When no dialog was shown, the restart happens at once with true, instead of the false
		// used by the dialog's positive button.
		if (!result)
		{
			ContentDownloadController.getInstance().reStartDownload(retryContentId, retryVolume, true);
		}
	}

	/**
	 * Returns true when a dialog was shown and false when the caller may continue. No network
	 * returns true only if checkNetworkConnection is set, after cancelling everything.
	 */
	public boolean checkShow3GAlertDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean checkNetworkConnection)
	{
		boolean result = false;

		DebugLogger.i(TAG, "checkShow3GAlertDialog()");
		NetworkStater networkStater = NetworkStater.getInstance();

		if (!networkStater.isMobileConnected2())
		{
			//네트워크미연결
			if (checkNetworkConnection)
			{
				DebugLogger.i(TAG, "networkStater is not NetworkConnected");
				doCancelAllDownload(true);

				showAlertDialog(106);
				result = true;
			}
		}
		else
		{
			boolean bAllow3gPopup = PreferenceHelper.getInstance().isAllow3gPopup();
			// The 3G prompt appears only on a connection without Wi-Fi, and only when the user
			// allows it in preferences.
			if (!networkStater.isWifiConnected2() && bAllow3gPopup)
			{
				// Stored, not passed to the dialog, because dialog 121 is cached and calls
				// whatever these fields hold when clicked.
				this.downloadOnClickPositiveListener = positiveListener;
				this.downloadOnClickNegativeListener = negativeListener;

				// 이전주기로 wifi망 상태가 아니였다는것을 알려줌.
				networkStater.setWifiConnected(false);
				//Download to Wifi on/off
				showAlertDialog(121);
				result = true;
			}
		}

		return result;
	}

	private void doCancelAllDownload(boolean isUpdate)
	{
		DebugLogger.i(TAG, "doCancelAllDownload()");

		ContentDownloadController downloader = ContentDownloadController.getInstance();
		ArrayList<DownloadItemData> list = downloader.getList();
		// An empty or null list is only logged; no cancel, refresh or toast happens.
		if (list == null || list.size() == 0)
		{
			DebugLogger.i(TAG, "content download list is empty.");
		}
		else
		{
			downloader.cancelAllDownload();
			if (isUpdate)
			{
				notifyUpdate();
			}
			Activity topActivity = ActivityStack.getTopActivity();
			// The cancel toast is not shown over the intro screen.
			if (topActivity != null && !(topActivity instanceof IntroActivity))
			{
				Toast toast = Toast.makeText(topActivity, R.string.toast_message_download_cancel, Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	/** H/W키 중 menu, search 키는 무시한다 */
	public boolean isNotActionKeyCode(int keyCode)
	{
		boolean result = false;

		// True only for the menu and search keys.
		if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			DebugLogger.i(TAG, "ignore keycode");
			result = true;
		}

		return result;
	}

	public static void initContentDownloadState()
	{
		// Static reset of app-wide download state. It clears the exit flag and the media-ejected
		// preference, then resets the three services' static variables.
		DebugLogger.i(TAG, "+initContentDownloadState()");

		bFinishApplication = false;
		PreferenceHelper.getInstance().setMediaEjected(false);

		ContentDownloadService.initDownloadStaticVariable();
		PocketViewerServerSyncService.initDownloadStaticVariable();
		MyLibraryServerSyncService.initDownloadStaticVariable();

		DebugLogger.i(TAG, "-initContentDownloadState()");
	}

	public void finishAllActivities()
	{
		DebugLogger.i(TAG, "+quitAllActivities()");
		DebugLogger.i(TAG, "ContentDownloadService.getInstance:" +ContentDownloadService.getInstance());
		// Each service is stopped only if its instance exists, then every activity on the stack is
		// finished.
		if (ContentDownloadService.getInstance() != null)
			ContentDownloadService.getInstance().stopSelf();
		if (PocketViewerServerSyncService.getInstance() != null)
			PocketViewerServerSyncService.getInstance().stopSelf();
		if (MyLibraryServerSyncService.getInstance() != null)
			MyLibraryServerSyncService.getInstance().stopSelf();
		ActivityStack.finishAllActivities();

		DebugLogger.i(TAG, "-quitAllActivities()");
	}

	public boolean isPaused()
	{
		return isPaused;
	}
	
	public boolean isSetClickedFlag()
	{
		return mClickedFlag;
	}

	public static View getCustomDialogView(String message)
	{
		// Uses the application context, so it works without an activity. The layout is inflated
		// with no parent.
		LayoutInflater inflater = (LayoutInflater) NaverBooksApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customDialog = inflater.inflate(R.layout.custom_alertdialog, null);
		TextView textView = (TextView) customDialog.findViewById(R.id.textview_dialog);
		textView.setText(message);
		return customDialog;
	}

	/**
	 * 다운로드 재개시 표시되는 메시지를 현재 컨텐츠의 볼륨에 맞추어서 설정한다.
	 */
	private void prepareContentDownloadRetryDialog(int id, Dialog dialog)
	{
		// Chooses the format string, then the arguments. Comic or novel content without a volume
		// name gets (title, retryVolume); any content with a volume name gets (title, volume
		// name); other content without a name gets the title only. If the retry target is gone,
		// the message is left as it was.
		DebugLogger.i(TAG, "prepareContentDownloadRetryDialog:" + retryContentId + "," + retryVolume);
		ContentDownloadController downloadController = ContentDownloadController.getInstance();
		DownloadItemData downloadItem = downloadController.get(retryContentId, retryVolume);
		DebugLogger.i(TAG, "item:" + downloadItem);
		if (downloadItem != null)
		{
			MyLibraryData data = downloadItem.getData();
			DebugLogger.i(TAG, "data:" + data);
			if (data != null)
			{
				String msg;

				if (StringUtils.isComicNovelServiceType(data.getServiceType()))
				{
					// 만화
					if(TextUtils.isEmpty(data.getVolumeName())) {
						// Serial comic or novel content gets its own wording for the same
						// arguments.
						if (data.isSerial())
							msg = activity.getResources().getString(R.string.download_retry_serial_msg_fmt);
						else
							msg = activity.getResources().getString(R.string.download_retry_msg_fmt);
					}
					else {
						msg = activity.getResources().getString(R.string.download_retry_msg_fmt_display_volume);
					}
				}
				else
				{
					if (TextUtils.isEmpty(data.getVolumeName()))
					{
						msg = activity.getResources().getString(R.string.download_retry_msg_fmt3);
					}
					else
					{
						msg = activity.getResources().getString(R.string.download_retry_msg_fmt_display_volume);
					}
				}
				if (StringUtils.isComicNovelServiceType(data.getServiceType()))
				{
					if (TextUtils.isEmpty(data.getVolumeName())) {
						DialogHelper.setDialogMessage(dialog, String.format(msg, data.getTitle(), retryVolume));
					}
					else {
						DialogHelper.setDialogMessage(dialog, String.format(msg, data.getTitle(), data.getVolumeName()));
					}
				}
				else
				{
					if (TextUtils.isEmpty(data.getVolumeName())) {
						DialogHelper.setDialogMessage(dialog, String.format(msg, data.getTitle()));
					}
					else {
						DialogHelper.setDialogMessage(dialog, String.format(msg, data.getTitle(), data.getVolumeName()));
					}
				}
			}
		}
	}

	/**
	 * 다운로드 중 3G가 연결된 상황일 때 처리되는 Dialog를 생성한다.
	 */
	private Dialog getDownload3gChangedDialog()
	{
		// isShowPopup is cleared only when the dialog is first built. Later shows of the cached
		// dialog leave the flag as it is.
		DebugLogger.i(TAG, "getDownload3gAlertDialog()");
		isShowPopup = false;
		DebugLogger.i(TAG, "getDownload3gChangedDialog.isShowPopup:" + isShowPopup);
		final ContentDownloadController downloadController = ContentDownloadController.getInstance();
		return DialogHelper.createDialog(105, context,
			new DialogInterface.OnClickListener()
			{
				// Positive restarts the retry target with false. The negative button and back on
				// ACTION_UP both cancel every download.
				public void onClick(DialogInterface dialog, int which)
				{
					// 3g 설정 팝업 : 다운로드 시작
					downloadController.reStartDownload(retryContentId, retryVolume, false);
				}

			}, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// 3g 설정 팝업 : 다운로드 취소
					doCancelAllDownload(true);
				}
			}
			, new DialogInterface.OnKeyListener()
			{
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					boolean result = true;
					if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
					{
						// 3g 설정 팝업 : 다운로드 취소
						dialog.dismiss();
						doCancelAllDownload(true);
					}
					else
					{
						result = false;
					}
					return result;
				}

			}
			, downloadOnCancelListener
			, downloadOnDismissListener);

	}

	/**
	 * 주기적 다운로드 진행시 에러가 발생한 Dialog를 생성한다.
	 */
	private Dialog getContentDownloadRetryDialog(int id, DialogInterface.OnClickListener aNegativeClickListener, DialogInterface.OnKeyListener aKeyListener)
	{
		// Both deferral flags are cleared when the retry dialog is built, so a later onResume does
		// not replay the same event.
		isShowPopup = false;
		isDownloadListLoaded = false;
		DebugLogger.i(TAG, "getContentDownloadRetryDialog:" + id);
		DebugLogger.i(TAG, "getContentDownloadRetryDialog.isShowPopup:" + isShowPopup);
		return DialogHelper.createDialog(id, context,
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// 다운로드 재개 팝업 : 다운로드 재개 버튼
					checkShow3GAlertDialogBeforeReStartDownload();
				}

			}, aNegativeClickListener, aKeyListener, downloadOnCancelListener, downloadOnDismissListener);
	}

	/**
	 * One Pass, Aqua Pass 마감의 경우 처리되는 Dialog를 생성한다.
	 */
	private Dialog getExpriedDownloadAuthorityDialog(int id)
	{
		// Ids 125 and 126 share the cancel-only dialog.
		isShowPopup = false;
		isDownloadListLoaded=false;
		DebugLogger.i(TAG, "getExpriedDownloadAuthorityDialog.isShowPopup:" + isShowPopup);
		return createDownloadCancel(id);
	}

	//300개 오버, contentId, volume 인증 오류
	private Dialog getOverCountDownload(int id)
	{
		// Same flag reset as the expiry dialog, for id 170.
		isShowPopup = false;
		isDownloadListLoaded=false;
		DebugLogger.i(TAG, "getOverCountDownload.isShowPopup:" + isShowPopup);
		return createDownloadCancel(id);
	}

	private Dialog getDownloadSizeError(int id)
	{
		// Same flag reset, for id 171.
		isShowPopup = false;
		isDownloadListLoaded=false;
		DebugLogger.i(TAG, "getDownloadSizeError.isShowPopup:" + isShowPopup);
		return createDownloadCancel(id);
	}

	private Dialog createDownloadCancel(int id)
	{
		// No negative button. Confirming or pressing back deletes the retry target and may move on
		// to the next waiting item.
		return DialogHelper.createDialog(id, context,
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// 확인 : 다운로드 취소
					doDeleteDownloadList(retryContentId, retryVolume);
				}
			},
			null,
			new DialogInterface.OnKeyListener()
			{
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					boolean result = true;
					if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
					{
						// 확인 : 다운로드 취소
						dialog.dismiss();
						doDeleteDownloadList(retryContentId, retryVolume);
					}
					else
					{
						result = false;
					}
					return result;
				}
			},
			downloadOnCancelListener,
			downloadOnDismissListener);
	}

	private void doDeleteDownloadList(int contentId, int volume)
	{
		DebugLogger.i(TAG, "doCancelAllDownload()");

		// The refresh is requested before the item is cancelled.
		notifyUpdate();
		ContentDownloadController downloader = ContentDownloadController.getInstance();
		downloader.cancelDownload(contentId, volume);
		if (!downloader.isInProcessGoingOn())
		{
			DebugLogger.i(TAG, "is not in process going on..");
		}
		else
		{
			// If the controller still has work, the retry target moves to the first waiting item,
			// which then goes through the 3G check.
			DownloadItemData downloadItem = downloader.getFirstDownloadWaitingItem();
			if(downloadItem != null) {
				retryContentId = downloadItem.getData().getContentId();
				retryVolume = downloadItem.getData().getVolume();

				checkShow3GAlertDialogBeforeReStartDownload();
			}
		}
	}

	/**
	 * Cookie 에러가 발생한 Dialog 를 생성한다.
	 */
	private Dialog createInvalidLoginCookieDialog() {
		// Positive retries login with a listener that either resumes or cancels the download;
		// negative cancels every download.
		AlertDialogEx.Builder ab = DialogHelper.createDialogBuilder(context);
		ab.setTitle(R.string.id_ok);
		ab.setMessage(R.string.dlg_msg_invalid_login_cookie);
		ab.setPositiveButton(R.string.dlg_btn_login,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// 다시 로그인
						if (requestLogin(createInvalidLoginCookieListener())) {
							ProgressDialogHelper.show(activity);
						}
						else {
							LogInHelper.getInstance().startLoginActivityForResult(activity);
						}
					}
				}
		);

		ab.setNegativeButton(R.string.id_cancel,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// 다운로드 중지
						doCancelAllDownload(true);
					}
				}
		);

		// The cancel listener is set on the builder and the dismiss listener on the built dialog;
		// both take the values current at this moment.
		ab.setOnCancelListener(downloadOnCancelListener);
		Dialog dialog = ab.create();
		dialog.setOnDismissListener(downloadOnDismissListener);
		return dialog;
	}

	private ILoginListener createInvalidLoginCookieListener()
	{
		return new ILoginListener()
		{
			// Every outcome first dismisses the progress dialog that the cookie dialog showed.
			@Override
			public void onLogout()
			{
				ProgressDialogHelper.dismiss();
	
				// 다운로드 중지
				doCancelAllDownload(true);
			}
	
			@Override
			public void onLoginSuccess()
			{
				ProgressDialogHelper.dismiss();
	
				// A successful login refreshes and restarts the retry target with true.
				notifyUpdate();
				// 다시 다운로드
				ContentDownloadController.getInstance().reStartDownload(retryContentId, retryVolume, true);
			}
	
			@Override
			public void onLoginFailed()
			{
				ProgressDialogHelper.dismiss();
	
				// 다운로드 중지
				doCancelAllDownload(true);
			}
		};
	}
	
	/**
	 * 3G 네트워크로 전환된 경우 처리되는 Dialog 를 생성한다.
	 */
	private Dialog getDownload3gAlertDialog()
	{
		// Each button dismisses first and then calls the stored listener, if any. Back on
		// ACTION_UP calls the negative listener with BUTTON_NEGATIVE.
		DebugLogger.i(TAG, "getDownload3gAlertDialog()");
		return DialogHelper.createDialogByCode(121, context,
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					// 확인 : 다운로드 시작
					if(downloadOnClickPositiveListener != null)
						downloadOnClickPositiveListener.onClick(dialog, which);
				}

			}, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					// 취소
					if(downloadOnClickNegativeListener != null)
						downloadOnClickNegativeListener.onClick(dialog, which);
				}
			}
			,new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					boolean result = true;
					if((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP)
					{
						dialog.dismiss();
						// 확인 : 전체취소
						if(downloadOnClickNegativeListener != null)
							downloadOnClickNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						
					}
					else
					{
						result = false;
					}
					return result;
				}
			});
	}

	/**
	 * 컨텐츠 다운로드시 저장공간 부족 용량을 초과한 경우 처리되는 Dialog를 생성한다.
	 */
	private Dialog getNotEnoughStorageDialog()
	{
		// Confirming or pressing back cancels every download, because the file cannot fit.
		DebugLogger.i(TAG, "getNotEnoughStorageDialog()");
		
		return DialogHelper.createDialog(132, context,
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.dismiss();
					doCancelAllDownload(true);
				}
			},
			null,
			new DialogInterface.OnKeyListener()
			{
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					boolean result = true;
					if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
					{
						dialog.dismiss();
						doCancelAllDownload(true);
					}
					else
					{
						result = false;
					}
					return result;
				}
			},
			downloadOnCancelListener,
			downloadOnDismissListener);
	}

	/**
	 * SD Card 가 언마운트 되었을 때 뷰어 뿐 아니라 모든 액티비티를 종료시킨다.
	 */
	private Dialog getExitByMediaUnmounted(int id)
	{
		// The flag is set when the dialog is built, so onMediaMounted stays quiet until the user
		// confirms.
		isShowingExitPopup = true;
		return DialogHelper.createDialogByCode(id, context,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Setting bFinishApplication before finishing makes any activity that
						// resumes afterward exit too.
						bFinishApplication = true;
						isShowingExitPopup = false;
						finishAllActivities();
					}

				}, null, null);
	}

	private Dialog getRecommendInstallNaverAppDialog()
	{
		DebugLogger.i(TAG, "getRecommendInstallNaverAppDialog()");
		return DialogHelper.createDialogByCode(2100, context,
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					// Opens the store so the missing app can be installed.
					NaverAppMarketMover marketMover = new NaverAppMarketMover(context);
					marketMover.move();
				}
			},
			new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.dismiss();
				}
			},
			null);
	}

	/**
	 * SNS 포스트 Dialog 를 보여준다.
	 */
	private void showSnsPostPopup()
	{
		DebugLogger.i(TAG, ">> showSnsPostPopup()");
		SNSDialogHelper.Builder snsDialogBuilder = new SNSDialogHelper.Builder(this.context);
		// The dialog takes the old/ share data: the same values under its names.
		SNSData data = this.snsData;
		// CallType is mapped by ordinal, so both enums must declare their constants in the same
		// order.
		snsDialogBuilder.setData(new old.com.nhn.android.nbooks.sns.data.SNSData.Builder()
				.setId(data.contentId)
				.setName(data.authorName)
				.setServiceType(data.serviceType)
				.setTitle(data.title)
				.setThumbnailUrl(data.thumbnailUrl)
				.setDescription(data.description)
				.setAgeRestrictionType(data.agerestrictionType)
				.setCallType(data.callType == null ? null
						: old.com.nhn.android.nbooks.sns.data.SNSConstants.CallType.values()[data.callType.ordinal()])
				.build());
		snsDialogBuilder.create().show();
	}

	private void doContinuallyDownloadList()
	{
		DebugLogger.i(TAG, "doContinuallyDownloadList()");
		ContentDownloadController downloader = ContentDownloadController.getInstance();
		if (!downloader.isInProcessGoingOn())
		{
			DebugLogger.i(TAG, "is not in process going on..");
		}
		else
		{
			// Same hand-off as doDeleteDownloadList, but nothing is cancelled first.
			DownloadItemData downloadItem = downloader.getFirstDownloadWaitingItem();
			if(downloadItem != null) {
				retryContentId = downloadItem.getData().getContentId();
				retryVolume = downloadItem.getData().getVolume();

				checkShow3GAlertDialogBeforeReStartDownload();
			}
		}
	}
	
	/**
	 * Getters and setters for the four dialog listeners; setting one does not change a dialog that
	 * was already built.
	 */
	public DialogInterface.OnClickListener getDownloadOnClickPositiveListener(){
		return downloadOnClickPositiveListener;
	}
	
	public DialogInterface.OnClickListener getDownloadOnClickNegativeListener(){
		return downloadOnClickNegativeListener;
	}
	
	public DialogInterface.OnCancelListener getDownloadOnCancelListener(){
		return downloadOnCancelListener;
	}

	public DialogInterface.OnDismissListener getDownloadOnDismissListener(){
		return downloadOnDismissListener;
	}
	
	public void setDownloadOnClickPositiveListener(DialogInterface.OnClickListener onClickPositiveListener){
		downloadOnClickPositiveListener = onClickPositiveListener;
	}
	
	public void setDownloadOnClickNegativeListener(DialogInterface.OnClickListener onClickNegativeListener){
		downloadOnClickNegativeListener = onClickNegativeListener;
	}
	
	public void setDownloadOnCancelListener(DialogInterface.OnCancelListener onCancelListener){
		downloadOnCancelListener = onCancelListener;
	}
	
	public void setDownloadOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
		downloadOnDismissListener = onDismissListener;
	}


	/**
	 * Exposed so other code can register Facebook callbacks on the manager that onActivityResult
	 * feeds.
	 */
	public CallbackManager getFacebookCallbackManager() {
		return this.facebookCallbackManager;
	}
}
