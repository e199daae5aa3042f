/*
 * An abstract full-screen reader activity that takes one content file from launch to display and
 * leaves the drawing of pages to subclasses. init reads the intent through subclass hooks and
 * calls checkDrmContent. When DRM applies, checkLicense and the DRM callback onProgressEvent
 * follow. A chain of Runnables posted on mHandler then runs the server syncs in order: scrap
 * last-update time, then full scrap fetch or local scrap upload, then recent page info. Each
 * result returns through onSyncCompleted or onSyncFailed, and the chain ends in viewerOpenFile,
 * which calls the subclass openFile. The class also manages numbered dialogs through
 * onCreateDialog and onPrepareDialog, volume-key page turning, a wake-lock timer, and teardown of
 * shared singletons in releaseResource.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.comment.activities.CommentListActivity;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.controller.PocketreaderIntentReceiver;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.RecentPageInfo;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.nclicks.CommentNClicks;
import com.nhn.android.nbooks.nclicks.PocketViewerNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.utils.WakeLock;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerNextContentInfo;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;
import com.nhn.android.nbooks.viewer.utils.ActionByCoordinate;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhn.android.nbooks.viewer.utils.ToastExpander;
import com.nhn.android.system.RuntimePermissions;
import com.nhncorp.nelo2.android.NeloLog;

/**
 * Subclasses supply the content-specific hooks declared abstract below. setContentInfo must fill
 * mFilePath, mDrmType, mOpenMode, mServiceType and the ids before the DRM sequence starts. initUI
 * must create mServerSyncLayout and mServerSyncAniImg, because the sync callbacks dereference them
 * without a null check.
 */
public abstract class PocketViewerOnlyActivity extends PocketViewerBaseActivity implements ThumbnailRequestable,
        DRMSequences.IDownloadRequestListener, IContentDownloadListener,
        PocketViewerServerSync.IPocketViewerServerSyncListener, ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * 1000 * 60 * 5 = 300000 ms, which is five minutes. setScreenOn schedules screenOffRunnable
	 * after this delay to release the CPU wake lock.
	 */
	protected static final int VIEWER_SCREEN_ON_TIMEOUT = 1000 * 60 * 5;

    private static final String TAG = "PocketViewerOnlyActivity";
	/**
	 * 30 * 60 * 1000 = 1800000 ms. isLoginSessionExpired compares this against the time since the
	 * last onResume.
	 */
	private static final int LOGIN_SESSION_EXPIRED_TIME = 30 * 60 * 1000;

	public static enum VIEW_MODE {
		NONE, QUICK_VIEW, VIEW_AFTER_DOWNLOAD, VIEWING_WITH_DOWNLOAD_ALL, VIEW_AFTER_DOWNLOAD_ALL
	}

	protected boolean mIsScrollView;
	protected boolean mDownloadAllYn;
	protected boolean mIsInitZoom;
	protected boolean mIsViewSettingMode;
	protected boolean mHideControlBar = true;
	protected boolean mOpenSuccess;
	/**
	 * Only read here when building the message of dialog 403.
	 */
	protected int mOpenResult;
	protected int mCurOrientation;
	protected int mOrientationFix;
	protected int mContentId;
	protected int mVolume;
	protected int mPreviewEndPage;
	/**
	 * Compared against 2, 3, 5, 6 and 7 throughout the class. init sets it to -1 when the intent
	 * carried no path, and isOpenPreview treats -1 as a non-preview open.
	 */
	protected int mOpenMode;
	protected String mDrmType;
	protected String mFilePath;
	protected String mTitle;
	protected String mVolumeName;
	protected String mServiceType;
	protected RunBy mRunBy = RunBy.UNKNOWN;
	/**
	 * -1 until a subclass sets it. It is forwarded unchanged into the intents that open next
	 * content.
	 */
	protected int mGotoPrevious = -1;
	protected int mViewType;
	/**
	 * Stays 0 until the first onResume, and isLoginSessionExpired treats 0 as "not expired".
	 */
	protected long appResumeTime;
	/**
	 * Read once at construction and refreshed in onNewIntent. It is used for DRM init, the expiry
	 * check in onResume, the unsynced-scrap count and the dialog 303 message.
	 */
	protected String mUserId = LogInHelper.getSingleton().getLastLoginId();
	protected boolean mIsDestroyed;
	protected boolean mSerialYn;
	protected boolean mShowUnzipLayout=false;
	protected boolean mIsPaused;

	/**
	 * 0 means no toast has been recorded, which overToastTime treats as already past the wait.
	 */
	protected long mShowToastTime;

	/**
	 * Holds the VOLUME_KEY_USED setting. Only the value 1 makes the volume keys turn pages.
	 */
	protected int mUsedVolumeKey;
	/**
	 * The system stream volume saved on the first key-down of a press, so that onKeyUp can restore
	 * it after the key muted it.
	 */
	private int mCurrentSoundVolumeIndex;

	protected boolean isFixed = false;
	protected boolean isLast = false;
	/**
	 * Set from the subclass isNeedMoveToPage() once recent page info arrives. While true,
	 * controlIntroLayout does not show the intro.
	 */
	protected boolean isNeedMoveToPage = false;
	protected DRMSequences mDrm;
	/**
	 * Sent with every RECENT_PAGE_SAVE request, and reset to 0 in releaseResource.
	 */
	protected int curPercent = 0;
	/**
	 * The last RECENT_PAGE_INFO result. It supplies the timestamp in dialogs 304 and 305 and the
	 * target location for moveListener.
	 */
	protected RecentPageInfo recentPageInfo;
	/**
	 * onPrepareDialog reads its errorCode to choose the message of dialog 124 when no scrap error
	 * text is set.
	 */
	protected ContentListRequest errorRequest;

	protected ActionByCoordinate mActionByCoordinate;

	private ToastExpander mToastExpander;
	private Toast mScrapSyncToast;

	protected boolean mIsFirstRun;
	protected RelativeLayout mIntroLayout;
	protected boolean mIsHMFirstRun;
	protected LinearLayout mHMIntroLayout;

	protected Handler mHandler;

	protected LinearLayout mBookmarkListBtn;
	protected LinearLayout mTocListBtn;
	protected LinearLayout mServerSyncLayout;
	protected ImageView mServerSyncAniImg;
	protected TextView mServerSyncText;
	protected LinearLayout mViewerRotationBtn;
	protected LinearLayout mScrapListBtn;
	protected LinearLayout mBookmarkAddBtn;
	protected PocketViewerBookmarkSlideLayout mBookmarkLayout;
	protected RelativeLayout mRelativeLayout;
	protected LinearLayout mSearchBtn;
	protected LinearLayout mReviewBtn;

	protected TextView mReviewText;

	protected boolean mIsTopBookmark;

	protected boolean mIsMediaUnmounted;

	protected boolean mIsRunLastPagePopup;

    protected ImageView mBookmarkAddIcon;
    protected ImageView mBookmarkListIcon;
    protected TextView mBookmarkListText;

	protected ImageView mTocListIcon;

	protected ImageView mScrapListIcon;
	protected TextView mScrapListText;
    protected ImageView mSearchIcon;

	/**
	 * A non-empty value makes dialog 124 the scrap-sync variant with this server text.
	 * mServerSyncRunnable clears it.
	 */
	private String mScrapSyncErrMsg;
	private DialogInterface.OnClickListener runTitleEndListener;
	private DialogInterface.OnClickListener clickListener;
	private DialogInterface.OnCancelListener cancelListener;

	protected DialogInterface.OnClickListener scrapInfoSyncListener;
	protected DialogInterface.OnClickListener scrapSaveSyncListener;
	protected DialogInterface.OnClickListener scrapSyncLaterListener;
	protected DialogInterface.OnCancelListener scrapSyncCancelListener;
	private DialogInterface.OnClickListener euquireListener;
	private DialogInterface.OnClickListener hideListener;
	private DialogInterface.OnCancelListener hideCancelListener;
	private DialogInterface.OnKeyListener hideKeyListener;
	protected DialogInterface.OnClickListener localLocationOpenListener;
	protected DialogInterface.OnClickListener serverLocationOpenListener;

	private DialogInterface.OnClickListener expiredContentClickListener;

	protected DialogInterface.OnCancelListener localLocationOpenCancelListener;
	protected DialogInterface.OnKeyListener localLocationOpenkeyListener;

	private ViewerCommentCountSetter commentCountSetter;

	private DialogInterface.OnClickListener moveListener;

	/**
	 * Posted 100 ms after a BOOTSTRAP progress of -1, so that dialog 402 appears after the current
	 * callback returns.
	 */
	private final Runnable mContentsExpiredRunnable = new Runnable() {
		@Override
		public void run() {
			showAlertDialog(402);
		}
	};

	/**
	 * First step of the sync chain. Modes 2 and 6 go straight to the last step. When serverSync
	 * returns false, no request went out and no callback will arrive, so this step moves the chain
	 * on itself.
	 */
	protected Runnable mScrapLastUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			if (mOpenMode == 2
					|| mOpenMode == 6) {
				mHandler.post(mServerSyncRunnable);
			} else {
				if (!serverSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE, null)) {
					mHandler.post(mServerSyncRunnable);
				}
			}
		}
	};

	/**
	 * Last step of the sync chain. It clears the scrap toast and error text, then asks for recent
	 * page info with a null extra, which marks the sync as not manual. If no request can be sent,
	 * the file opens at once.
	 */
	protected Runnable mServerSyncRunnable = new Runnable() {
		@Override
		public void run() {
			hideScrapDownloadToast();
			mScrapSyncErrMsg = null;
			if (mOpenMode == 2
					|| mOpenMode == 6) {
				viewerOpenFile();
			} else {
				if (!serverSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_INFO, null)) {
					viewerOpenFile();
				}
			}
		}
	};

	/**
	 * Fetches the full scrap list from the server, passing 10 as the Integer argument of
	 * requestScrapSync. On success the "downloading" toast stays up until onSyncCompleted replaces
	 * it.
	 */
	protected Runnable mScrapInfoServerSyncRunnable = new Runnable() {
		@Override
		public void run() {
			if (mOpenMode == 2
					|| mOpenMode == 6) {
				viewerOpenFile();
			} else {

				if (!serverSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO, 10)) {
					mHandler.post(mServerSyncRunnable);
				} else {
					showScrapDownloadToast(R.string.toast_message_scrap_downloading);
				}
			}
		}
	};

	/**
	 * Same as the fetch step but uploads local scraps. It is reached when the server data is not
	 * newer but unsynced local entries exist.
	 */
	protected Runnable mScrapSaveServerSyncRunnable = new Runnable() {
		@Override
		public void run() {
			if (mOpenMode == 2
					|| mOpenMode == 6) {
				viewerOpenFile();
			} else {
				if (!serverSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE, 10)) {
					mHandler.post(mServerSyncRunnable);
				} else {
					showScrapDownloadToast(R.string.toast_message_scrap_downloading);
				}
			}
		}
	};

	/**
	 * Opens the file with no further sync. The failure paths and the dialog listeners post it.
	 */
	protected Runnable mOpenFileRunnable = new Runnable() {
		@Override
		public void run() {
			viewerOpenFile();
		}
	};

	/**
	 * changeViewContents sets this for novel content, so that the move-to-page popup is skipped
	 * for one recent-page result. The non-popup branch of RECENT_PAGE_INFO clears it.
	 */
	private boolean isSkipPopupMovingLastPage = false;
	/**
	 * True when the last RECENT_PAGE_INFO request carried a non-null extra. On failure this
	 * selects dialog 1207 instead of opening the file silently.
	 */
	private boolean isManuallySync = false;

    /**
     * Static, so it is shared by every viewer instance. addThumbnailRequestListener replaces it,
     * and releaseResource clears it.
     */
    protected static IViewerThumbnailRequestListener mThumbnailRequestListener;

	/**
	 * Fires when the screen-on timer ends and releases only the CPU wake lock. onResume
	 * re-acquires the lock.
	 */
	private Runnable screenOffRunnable = new Runnable() {
		@Override
		public void run() {
			WakeLock.releaseCpuLock();
		}
	};

	/**
	 * Attached to dialogs so the volume keys keep turning pages while a dialog has focus. It
	 * returns true to consume the key only when the option is on.
	 */
	protected DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {

			boolean rt = false;
			if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
					&& mUsedVolumeKey == 1) {
				handleVolumeKey(keyCode);
				rt = true;
			}

			return rt;
		}
	};

	/**
	 * A recreated activity gets back an intent rebuilt from the bundle written in
	 * onSaveInstanceState, so init reads the same extra keys on a fresh launch and on a restore.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Only non-null when the system recreates the activity after it was killed.
		if(savedInstanceState != null) {
			Bundle bundle = savedInstanceState.getBundle("save_data");

			Intent intent = new Intent();
			// Keeps the launch flags of the current intent on the rebuilt one.
			intent.setFlags(getIntent().getFlags());

			intent.putExtra("file_path",
							bundle.getString("file_path"));
			intent.putExtra("title",
							bundle.getString("title"));
			intent.putExtra("service_type",
							bundle.getString("service_type"));
			intent.putExtra("drmType",
							bundle.getString("drmType"));
			intent.putExtra("content_Id",
							bundle.getInt("content_Id"));
			intent.putExtra("volume",
							bundle.getInt("volume"));
			intent.putExtra("volumeName",
							bundle.getString("volumeName"));
			intent.putExtra("preview_end_page",
							bundle.getInt("preview_end_page"));
			intent.putExtra("run_by",
							bundle.getString("run_by"));
			intent.putExtra("gotoPrevious",
							bundle.getInt("gotoPrevious"));

			intent.putExtra("serialYn",
							bundle.getBoolean("serialYn"));
			intent.putExtra("isWebtoon", bundle
							.getBoolean("isWebtoon"));
			intent.putExtra("isViewTypeFixed", bundle
							.getBoolean("isViewTypeFixed"));
			intent.putExtra("downloadAllYn",
							bundle.getBoolean("downloadAllYn"));
			intent.putExtra("agendaExistence",
							bundle.getBoolean("agendaExistence"));
			intent.putExtra("experienceYn",
							bundle.getBoolean("experienceYn"));
			intent.putExtra("originalEditionId",
							bundle.getInt("originalEditionId"));

			// Later getIntent calls, such as in onSaveInstanceState and changeViewContents, must
			// see the rebuilt intent.
			setIntent(intent);
		}
		init(getIntent());
	}

	/**
	 * Saves only the extras that onCreate restores. The -1 defaults for preview_end_page,
	 * gotoPrevious and originalEditionId are written explicitly, so a restore gets -1 and not the
	 * 0 that getInt would return for a missing key.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		Bundle bundle = new Bundle();
		Intent intent = getIntent();

		bundle.putString("file_path",
						intent.getStringExtra("file_path"));
		bundle.putString("title",
						intent.getStringExtra("title"));
		bundle.putString("service_type",
						intent.getStringExtra("service_type"));
		bundle.putString("drmType",
						intent.getStringExtra("drmType"));
		bundle.putInt("content_Id",
						intent.getIntExtra("content_Id", 0));
		bundle.putInt("volume",
						intent.getIntExtra("volume", 0));
		bundle.putString("volumeName",
						intent.getStringExtra("volumeName"));
		bundle.putInt("preview_end_page", intent.getIntExtra(
						"preview_end_page", -1));
		bundle.putString("run_by",
				intent.getStringExtra("run_by"));
		bundle.putInt("gotoPrevious",
						intent.getIntExtra("gotoPrevious", -1));

		bundle.putBoolean("serialYn",
						intent.getBooleanExtra("serialYn", false));
		bundle.putBoolean("isWebtoon",
						intent.getBooleanExtra("isWebtoon", false));
		bundle.putBoolean("isViewTypeFixed",
						intent.getBooleanExtra("isViewTypeFixed", false));
        bundle.putBoolean("downloadAllYn",
						intent.getBooleanExtra("downloadAllYn", false));
		bundle.putBoolean("agendaExistence",
						intent.getBooleanExtra("agendaExistence", false));
		bundle.putBoolean("experienceYn",
						intent.getBooleanExtra("experienceYn", false));
		bundle.putInt("originalEditionId",
						intent.getIntExtra("originalEditionId", -1));

		outState.putBundle("save_data", bundle);
	}

	/**
	 * The user id is refreshed before init because init starts the DRM sequence, which passes
	 * mUserId to the DRM init.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mUserId = LogInHelper.getSingleton().getLastLoginId();

		init(intent);
	}

	/**
	 * Order matters here: dialog listeners exist before anything can show a dialog, and
	 * setContentInfo fills the fields that initRecentPage, initUI and checkDrmContent read.
	 * Calling init again from onNewIntent re-registers this activity with the shared receivers and
	 * sync singleton.
	 */
	private void init(Intent intent) {
		final Window winws = getWindow();
		winws.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// FLAG_SECURE stops screenshots and shows the window as blank on non-secure displays while
		// content is visible.
		winws.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		// Created once and reused across onNewIntent. releaseResource sets it back to null.
		if (mHandler == null) {
			mHandler = new Handler();
		}

		PocketViewerThumbnailCache.setDefaultMaximumList(this);
		PocketreaderIntentReceiver.addReceiverListener(this);

		PocketViewerServerSync serverSync = PocketViewerServerSync
				.getInstance();
		// The shared sync singleton is reset before this activity registers, so callbacks reach
		// this viewer.
		serverSync.initServerSyncListener();
		serverSync.addServerSyncListener(this);
		serverSync.setDestroySelf(false);
		PocketViewerConfiguration config = PocketViewerConfiguration
				.getInstance();
		config.readConfiguration();

		commentCountSetter = new ViewerCommentCountSetter();

		initDialogListener();
		setContentInfo(intent);
		initRecentPage();
		initUI();
		showSlideControlBar();

		mActionByCoordinate = ActionByCoordinate.getInstance();
		// Uses mCurOrientation as set by the subclass hooks above.
		mActionByCoordinate.setSeparate(1, mCurOrientation);

		mUsedVolumeKey = getUsedVolumeKey();
		// When the unzip layout is shown, this path does not show progress and does not start the
		// DRM sequence.
		if(!mShowUnzipLayout){
			if (!ProgressDialogHelper.isShowing()) {
				DebugLogger.d(TAG, "dismiss before show on checkDrmContent call");
	        	ProgressDialogHelper.show(this, false);
	        }
			// With no path in the intent, the content already being viewed is reopened. mOpenMode
			// -1 makes it a non-preview open, so the full sync chain runs.
			if (TextUtils.isEmpty(mFilePath)) {
				mFilePath = PocketViewerViewingContentInfo.getInstance()
							.getFilePath();
				mOpenMode = -1;
			}
			checkDrmContent();
		}
	}

	/**
	 * Runs from posted Runnables that can fire after teardown, so the destroyed flag is checked
	 * first. The comment count view is reset before the subclass opens the file.
	 */
	private void viewerOpenFile() {
		 if (!mIsDestroyed) {
			 commentCountSetter.initCount(mReviewText);
			 openFile();
		 }
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-acquires the wake lock that screenOffRunnable may have released and restarts the
		// five-minute timer.
		setScreenOn();
		appResumeTime = CurrentTimeHelper.getInstance().getCurrentTimeMillis();
		mIsPaused = false;

		if (mOpenSuccess) {
			currentPageBookmarkControl();
		}
		// An unmounted-media notice takes priority over every other resume check and is shown only
		// once.
		if (mIsMediaUnmounted) {
			mIsMediaUnmounted = false;

			if (mIsFirstRun) {
				setHideIntro();
			}

			showAlertDialog(135);
		} else {
			// A pending last-page popup consumes this resume and skips the expiry check once. In
			// mode 3 the flag stays set and the expiry check runs.
			if (mIsRunLastPagePopup && mOpenMode != 3) {
				mIsRunLastPagePopup = false;
			} else {
				// Dialog 401 appears only when the content is authenticated for the current user
				// and also expired. The intro is hidden first so it does not cover the dialog.
				if (PocketViewerViewingContentInfo.getInstance()
						.isAuthentication(mUserId)
						&& PocketViewerViewingContentInfo.getInstance()
								.isExpired()) {
					if (mIsFirstRun) {
						setHideIntro();
					}
					showAlertDialog(401);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Example: resumed at time t and paused at t + 31 minutes gives a gap of 1860000 ms, which
		// is more than 1800000, so checkLoginStatus runs.
		if (isLoginSessionExpired()) {
			checkLoginStatus();
		}
		mIsPaused = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Managed dialogs are keyed by id. clickListener and cancelListener both end the viewer, so
	 * the dialogs built with them close it. Ids not listed here go to onCreateDialog2, and then to
	 * the superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		Context context = this;
		switch (id) {
		case 126:
		case 601:
		case 602:
			dialog = DialogHelper.createDialog(id, context, clickListener,
					null, null, cancelListener);
			break;
		case 401:
			dialog = DialogHelper.createContentExpired(context,
					runTitleEndListener, expiredContentClickListener,
					cancelListener);
			break;
		case 301:
			dialog = DialogHelper.createDialog(id, context, null, null, null);
			break;
		case 303:
            dialog = DialogHelper.createDialog(id, context, null, null, null, null);
			break;
		case 304:
			dialog = DialogHelper.createDialog(id, context, moveListener,
					null, null, null);
			break;
		case 305:
			// In 305 the positive button uses the subclass server-location listener, while the
			// second button, Back and cancel all open the file at the local position.
			dialog = DialogHelper.createDialog(id, context,
					serverLocationOpenListener, localLocationOpenListener,
					localLocationOpenkeyListener, localLocationOpenCancelListener);
			break;

		case 402:
		case 2360:
			dialog = DialogHelper.createDialog(id, context, clickListener,
					null, null, cancelListener);
			break;
		case 403:
			dialog = DialogHelper.createDialog(id, context,
					euquireListener, clickListener, null, cancelListener);
			break;
		// The only button opens the file locally, and cancelling resumes the chain at recent page
		// info.
		case 1201:
			dialog = DialogHelper.createDialog(id, context,
					localLocationOpenListener, null, null, scrapSyncCancelListener);
			
			break;
		// "Later" and cancel continue with recent page info. The second button runs the full scrap
		// fetch.
		case 1202:
			dialog = DialogHelper.createDialog(id, context, scrapSyncLaterListener, scrapInfoSyncListener, null, scrapSyncCancelListener);

			break;
		// Same as 1202 except that the second button uploads local scraps.
		case 1203:
			dialog = DialogHelper.createDialog(id, context, scrapSyncLaterListener, scrapSaveSyncListener, null, scrapSyncCancelListener);
			break;
		case 1207:
			dialog = DialogHelper.createDialog(id, context,null,null,null, null);
			
             break;
		default:
			dialog = onCreateDialog2(id);
			break;
		}

		return dialog;
	}

	/**
	 * Previews and pending page moves never show the intro. Card-book files read their own
	 * first-run key, and all other files read IS_FIRST_RUN.
	 */
	protected void controlIntroLayout() {
		
		if (isOpenPreview() || isNeedMoveToPage) {
			return;
		}

		if (TextUtils.equals(PocketViewerViewingContentInfo.getInstance().getServiceContentsFileType(), ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
			mIsFirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN);

		} else {
			mIsFirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.IS_FIRST_RUN);
		}

		// mIsHMFirstRun is only ever set to true here. Fixed layouts use the EPUB3 flag, and
		// reflowable ones use the memo or search-share flags. This method shows only the main
		// intro and leaves mIsHMFirstRun to subclasses.
		if(!mShowUnzipLayout){
			boolean isMemoFirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN);
	        boolean isSearchShareFirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN);
	        boolean isEpub3FirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN);

	        if (isFixed) {
	        	if (isEpub3FirstRun) {
	            	mIsHMFirstRun = true;
	            }
	        } else {
	        	if (isMemoFirstRun || isSearchShareFirstRun) {
	                mIsHMFirstRun = true;
	            }
	        }
		}
        
        if (mIsFirstRun) {
        	mIntroLayout.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Persists the first-run flag as false, then recycles and drops the intro view. Because of the
	 * guard, a second call does nothing.
	 */
	protected void setHideIntro() {
		
		if (mIsFirstRun) {
			PocketViewerConfiguration.getInstance().setBooleanConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.IS_FIRST_RUN, false);
			mIntroLayout.setVisibility(View.GONE);
			RecycleUtils.recursiveRecycle(mIntroLayout);
			mIntroLayout = null;
			mIsFirstRun = false;
		}
	}

    /**
     * Writes screenBrightness on the window attributes, so it affects only this window. The
     * platform takes 0 to 1, and a negative value follows the system setting.
     */
    protected void setWindowBrightness(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lparams = window.getAttributes();
        lparams.screenBrightness = alpha;
        window.setAttributes(lparams);
    }

	/**
	 * Second-level dialog switch. hideListener and hideCancelListener only dismiss, so these
	 * dialogs leave the viewer running.
	 */
	private Dialog onCreateDialog2(int id) {

		Dialog dialog;
		switch (id) {
		case 103:
		case 127:
			dialog = DialogHelper.createDialog(id, this, hideListener,
					null, null, hideCancelListener);
			break;
		case 106:
			dialog = DialogHelper.createDisconnectedNetwork(this,
					hideListener, hideCancelListener);
			break;
		// The positive action comes from the download listener in the superclass. Back on key-up
		// dismisses the dialog.
		case 120:
			dialog = DialogHelper.createDialog(id, this,
					super.getDownloadOnClickPositiveListener(),
					hideListener, hideKeyListener);
			break;
		// A scrap error gets a dialog whose button and cancel resume the sync chain. Otherwise the
		// superclass builds the generic 124.
		case 124:
			if (!TextUtils.isEmpty(mScrapSyncErrMsg)) {
				dialog = DialogHelper.createDialog(
						id, this,
						scrapSyncLaterListener, null, null,
						scrapSyncCancelListener);
			} else {
				dialog = super.onCreateDialog(id);
			}

			break;
		case 134:
			dialog = DialogHelper.createDialog(id, this, hideListener,
					hideListener, hideKeyListener);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	/**
	 * Runs each time a managed dialog is shown, so messages reflect the current fields and not the
	 * values at creation.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 124:
			// Message priority: scrap error text, then the error code of errorRequest. Code "300"
			// shows the server message verbatim, "100" and "400" show fixed texts, and any other
			// code or no request shows the generic HTTP text.
			if (!TextUtils.isEmpty(mScrapSyncErrMsg)) {
				DialogHelper.changeMessage(dialog, mScrapSyncErrMsg);
			} else if (errorRequest != null) {
				if (errorRequest.errorCode.equals("100")) {
					DialogHelper.changeMessage(
							dialog,
							getResources().getString(
									R.string.server_error_100_message));
				} else if (errorRequest.errorCode.equals("300")) {
					DialogHelper.changeMessage(dialog,
							errorRequest.errorMsg);
				} else if (errorRequest.errorCode.equals("400")) {
					DialogHelper.changeMessage(
							dialog,
							getResources().getString(
									R.string.server_error_400_message));
				} else {
					DialogHelper.changeMessage(
							dialog,
							getResources().getString(
									R.string.http_error_400_message));
				}
			} else {
				DialogHelper.changeMessage(dialog, getResources()
						.getString(R.string.http_error_400_message));
			}
			break;
		case 126:
			DialogHelper.changeMessage(dialog,
					getResources()
							.getString(R.string.dlgmsg_not_drm_format));
			break;
		case 301:
			DialogHelper.changeMessage(dialog,
					getResources()
							.getString(R.string.viewer_exceed_bookmark_limited_text));
			break;
		case 601:
			DialogHelper.changeMessage(dialog, this.getString(R.string.viewer_out_of_memory_message));
			break;
		case 602:
			DialogHelper.changeMessage(dialog, this.getString(R.string.viewer_out_of_memory_try_again_message));
			break;
		case 401:
			DialogHelper.changeMessage(dialog, this.getString(R.string.viewer_expired_content_text));
			break;
		case 1201: {
			Resources res = getResources();
			String text;
			// Novel and ebook service types say "scrap", and others say "bookmark". The word fills
			// both placeholders.
			if (StringUtils.isNovelEbookServiceType(mServiceType)) {
				text = res.getString(R.string.title_scrap);
			} else {
				text = res.getString(R.string.viewer_bookmark_text);
			}
			DialogHelper.changeMessage(
					dialog,
					String.format(
							this.getString(R.string.dialog_msg_scrap_sync_network_error),
							text, text));
			break;
		}
		case 1202:
		case 1203: {
			Resources res = getResources();
			String text;
			if (StringUtils.isNovelEbookServiceType(mServiceType)) {
				text = res.getString(R.string.title_scrap);
			} else {
				text = res.getString(R.string.viewer_bookmark_text);
			}

			// The same word fills the first placeholder, and the fixed count 500 fills the second.
			DialogHelper.changeMessage(
					dialog,
					String.format(
							this.getString(R.string.dialog_msg_high_capacity_scrap_sync),
							text, 500));
			break;
		}
		case 134: {
			// The extra size comes from DiskMemoryEnvironment at the moment the dialog is shown.
			long preExtraSize = DiskMemoryEnvironment.getExtraSize();
			DialogHelper.changeMessage(dialog, String.format(
							this.getString(R.string.preview_not_enough_storage_msg),
							preExtraSize));
			break;
		}
		case 132: {
			long unzipExtraSize = DiskMemoryEnvironment.getExtraSize();
			DialogHelper.changeMessage(dialog, String.format(
							this.getString(R.string.viewer_unzip_not_enough_storage_msg),
							unzipExtraSize));
			break;
		}
		case 303:
			DialogHelper.changeMessage(dialog, String.format(
					this.getString(R.string.dialog_msg_last_poition),
					mUserId));
			break;
		case 304:
		case 305:
			// With no recent page info, the message keeps the text it already had.
			if (recentPageInfo != null) {
				DialogHelper.changeMessage(dialog, String.format(this.getString(R.string.dialog_msg_go_to_the_latest_page),
								TimeUtility
										.getRecentLastUpdateTimes(recentPageInfo.lastUpdate)));
			}
			break;
		case 403:
			// Formats the open result code and service type into the failure message.
			DialogHelper.changeMessage(dialog, getResources().getString(
					R.string.dlgmsg_viewer_open_failed, mOpenResult,
					mServiceType));
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
	public boolean checkShow3GAlertDialog(DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, boolean connectionGuide) {
		return super.checkShow3GAlertDialog(positiveListener, negativeListener, connectionGuide);
	}

	@Override
	public void onSyncCompleted(PocketViewerServerSyncController.SyncType type, Object data) {

		// Results that arrive while this viewer is paused and not on top are dropped, and the
		// chain stops there.
		if (isPaused() && !isTopActivity()) {
			return;
		}

		switch (type) {
		case SCRAP_LAST_UPDATE:
			// A null result goes straight to the full scrap fetch. Example: server time 1000 and
			// local time 900 also fetch. Equal times with unsynced local entries upload. Otherwise
			// the chain moves on to recent page info.
			if (data == null) {
				mHandler.post(mScrapInfoServerSyncRunnable);
			} else if (data instanceof LastUpdateMsgData) {
				LastUpdateMsgData serverData = (LastUpdateMsgData) data;
				boolean isNeedSync = isLatestLastUpdate(TimeUtility
						.getTimeByString(serverData.lastUpdate));
				boolean isNotSyncScrap = isNotSyncScrap();

				if (isNeedSync) { // 서버의 마지막 업데이트 시간이 로컬 북마크 업데이트 시간보다
									// 크면 서버에서 전체 북마크 정보를 가져 온다.
					mHandler.post(mScrapInfoServerSyncRunnable);
				} else if (isNotSyncScrap) { // 아직 서버에 동기화 되지 않은 데이터가 있는
												// 경우 로컬 데이터를 먼저 서버에 저장한다.
					mHandler.post(mScrapSaveServerSyncRunnable);
				} else {
					mHandler.post(mServerSyncRunnable);
				}
			}
			break;
		// A non-empty error code stops the chain at dialog 124, and its buttons resume it. A
		// matching success shows "complete" and asks for recent page info one second later. A null
		// result, another type, or a different content opens the file and skips recent page info.
		case SCRAP_INFO:
		case SCRAP_SAVE:
			boolean isSyncFail = true;
			if (data != null && data instanceof ScrapSyncListRequest) {
				ScrapSyncListRequest scrapSyncListRequest = ((ScrapSyncListRequest) data);

				if (!TextUtils.isEmpty(scrapSyncListRequest.errorCode)) {
					isSyncFail = false;
					if (ProgressDialogHelper.isShowing()) { 
						 DebugLogger.d("unlimit","progressDialog dismiss...");
						ProgressDialogHelper.dismiss();
					}
					hideScrapDownloadToast();
					mScrapSyncErrMsg = scrapSyncListRequest.errorMsg;
					showAlertDialog(124);
				} else {
					if (mContentId == scrapSyncListRequest.contentId
							&& mVolume == scrapSyncListRequest.volume
							&& mServiceType == scrapSyncListRequest.serviceType) {
						isSyncFail = false;
						showScrapDownloadToast(R.string.toast_message_scrap_download_complete);
						mHandler.postDelayed(mServerSyncRunnable, 1000);
					}
				}
			}
			if (isSyncFail) {
				mHandler.post(mOpenFileRunnable);
			}
			break;
		// A save result only needs the progress dialog closed.
		case RECENT_PAGE_SAVE:
			if(ProgressDialogHelper.isShowing()){
				ProgressDialogHelper.dismiss();
			}
			break;
		case RECENT_PAGE_INFO:

			// A null result opens the file without moving.
			if (data == null) {
				DebugLogger.d(TAG, "onSyncCompleted() called..here1");
				mHandler.post(mOpenFileRunnable);
				
			} else {
				DebugLogger.d(TAG, "onSyncCompleted() called..here2 isNeedMoveToPage=" + isNeedMoveToPage + ", isSkipPopupMovingLastPage=" + isSkipPopupMovingLastPage);
				recentPageInfo = (RecentPageInfo) data;
				isNeedMoveToPage = isNeedMoveToPage();
				// When a move is needed, the popup depends on context. A manual sync or a novel in
				// mode 3 gets 304, which only moves and does not open. Otherwise 305 offers server
				// or local position, and each path opens the file.
				if (isNeedMoveToPage && !isSkipPopupMovingLastPage) {
					DebugLogger.d(TAG, "onSyncCompleted() called..here3");
					if(ProgressDialogHelper.isShowing()){
						ProgressDialogHelper.dismiss();
					}
					DebugLogger.d(TAG, "mOpenMode=" + mOpenMode + ", mServerSyncLayout.isSelected()=" + mServerSyncLayout.isSelected());
					if (mServerSyncLayout.isSelected()) {
						showAlertDialog(304);
					} else if (mOpenMode == 3
							&& ServerAPIConstants.SERVICE_TYPE_NOVEL
									.equals(mServiceType)) {
						showAlertDialog(304);
					} else {
						showAlertDialog(305);
					}
				} else {
					// No move is needed, so the one-time skip is cleared. A manual sync only
					// reports through 303, while an automatic one opens the file.
					DebugLogger.d(TAG, "onSyncCompleted() called..here4");
					isSkipPopupMovingLastPage = false;
					
					if (mServerSyncLayout.isSelected()) {
						DebugLogger.d(TAG, "onSyncCompleted() called..here5");
						if(ProgressDialogHelper.isShowing()){
							ProgressDialogHelper.dismiss();
						}
						showAlertDialog(303);
					} else {
						DebugLogger.d(TAG, "onSyncCompleted() called..here6");
						mHandler.post(mOpenFileRunnable);
					}
				}
			}

			// Restores the manual sync button after every recent-page result, whether or not a
			// popup was shown.
			if (mServerSyncLayout.isSelected()) {
				mServerSyncLayout.setSelected(false);
				mServerSyncLayout.setEnabled(true);
				mServerSyncAniImg.setSelected(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The progress dialog is closed before the paused check, so it cannot stay up even when the
	 * failure is otherwise ignored.
	 */
	@Override
	public void onSyncFailed(PocketViewerServerSyncController.SyncType type) {
		DebugLogger.d("unlimit","onSyncFailed..tyep="+type);
		DebugLogger.d("unlimit","onSyncFailed..h1");

		if(ProgressDialogHelper.isShowing()){
			DebugLogger.d("unlimit","onSyncFailed..dialog dismiss");
			ProgressDialogHelper.dismiss();
		}

		if (isPaused() && !isTopActivity()) {
			return;
		}

		if (mServerSyncLayout.isSelected()) {
			mServerSyncLayout.setSelected(false);
			mServerSyncLayout.setEnabled(true);
			mServerSyncAniImg.setSelected(false);

		}

		switch (type) {
		case SCRAP_LAST_UPDATE:
		case SCRAP_INFO:
		case SCRAP_SAVE:
			// Only the fetch and upload steps show the download toast, so only they hide it.
			if (type != PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE) {
				hideScrapDownloadToast();
			}
			// Online failures offer dialog 1201, whose button opens the file and whose cancel
			// resumes the chain. Offline, the notice appears and the file opens at once.
			if (NetworkStater.getInstance().isNetworkConnected()){
				showAlertDialog(1201);				
			}else{
				showAlertDialog(106);
				mHandler.post(mOpenFileRunnable);
			}
			break;
		case RECENT_PAGE_INFO:
			DebugLogger.d("unlimit","onSyncFailed..isManuallySync="+isManuallySync);

			// A manual sync failure shows 1207, which has no listeners. An automatic failure just
			// opens the file.
			if (isManuallySync) {
				showAlertDialog(1207);
			} else {
				mHandler.post(mOpenFileRunnable);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * DRM callback. It synchronizes on the activity, so one event is handled at a time.
	 */
	@Override
	public void onProgressEvent(DRMSequences.DRM_TYPE type, int contentId, int progress,
			DRMSequences.REQUEST_TYPE requestType) {

		if (mIsDestroyed) {
			return;
		}

		synchronized (this) {
			switch (requestType) {
			case BOOTSTRAP:
				
				// A bootstrap progress of 0 with key-store code 1 moves on to the license check.
				if(progress == 0){
					if (mDrm.hasKeyStore(type) == 1) {
						checkLicense(type);
					}
				}else if(progress == -1 && mHandler !=null){
					mHandler.postDelayed(mContentsExpiredRunnable, 100);
				}
				break;

			case LICENSE:
				// A license progress of 0 with license code 2 continues into the sync chain, the
				// same as the direct path in checkLicense.
				if(progress == 0){
					if (mDrm.hasLicense(type, mFilePath) == 2) {
						if (mHandler != null) {
							mHandler.post(mScrapLastUpdateRunnable);
						}
					}else{
						if (mHandler != null) {
						}					
					}
				}else{
					if (mHandler != null) {
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clearing the force-not-fullscreen flag lets the FLAG_FULLSCREEN set in init hide the status
	 * bar.
	 */
	public void hideStatusBar() {
		Window win = getWindow();
		win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	/**
	 * Entry to the open sequence. A null path or a failed storage check shows 131 and stops here.
	 * mDrmType values other than "TALSARA" or "DALRINEX", including null, count as no DRM. A non-DRM
	 * preview then opens with no server sync at all.
	 */
	protected void checkDrmContent() {
		// checkSDCard comes from the superclass. Dialog 131 ends the sequence with no file opened.
		if (mFilePath == null || !checkSDCard(mFilePath)) {
			if(ProgressDialogHelper.isShowing()){
				ProgressDialogHelper.dismiss();
			}
			showAlertDialog(131);
			return;
		}

		if (mIsDestroyed) {
			if(ProgressDialogHelper.isShowing()){
				ProgressDialogHelper.dismiss();
			}
			return;
		}
		// The DRM singleton is kept in mDrm for use in checkLicense and onProgressEvent.
		mDrm = DRMSequences.getInstance();

		DRMSequences.DRM_TYPE drmType = DRMSequences.DRM_TYPE.NONE;
		
		if (TextUtils.equals("TALSARA", mDrmType)) {
			drmType = DRMSequences.DRM_TYPE.TALSARA;
		} else if (TextUtils.equals("DALRINEX", mDrmType)) {
			drmType = DRMSequences.DRM_TYPE.DALRINEX;
		}

		if (drmType != DRMSequences.DRM_TYPE.NONE) {
			// A result of 1 goes straight to the license check. A result of -2 while offline needs
			// the phone state permission. Any other result downloads a certificate, and that
			// result comes back through onProgressEvent as BOOTSTRAP.
			int result = mDrm.init(drmType, mUserId, "1234");

			if (result == 1) {
				checkLicense(drmType);
            } else if (result == -2
                    && !NetworkStater.getInstance().isNetworkConnected()) {
                // invalid key store while offline: request the phone state permission
                requestRuntimePermission(drmType);
                NeloLog.error(new Exception("DRMSequences.BOOTSTRAP_HAS_INVALID_KEY_STORE"), "", "");
            } else {
                mDrm.requestDownloadCerticate(drmType, this);
            }
		} else {
			// Without DRM, a preview opens at once and a full open runs the sync chain.
			if (isOpenPreview()) {
				mHandler.post(mOpenFileRunnable);
			} else {
				mHandler.post(mScrapLastUpdateRunnable);
			}
		}
	}

    /**
     * Uses request code 0. The system result reaches this callback through
     * onRequestPermissionsResult, which forwards to RuntimePermissions.
     */
    private void requestRuntimePermission(final DRMSequences.DRM_TYPE drmType) {

        String[] permissions = new String[]{
                "android.permission.READ_PHONE_STATE",
        };

        final Activity activity = this;
        RuntimePermissions.requestPermissions(this, 0, permissions, new RuntimePermissions.OnPermissionResult() {
            @Override
            public void onResult(int requestCode, boolean allGranted, String[] permissions) {
                // When granted, DRM is re-initialised with the TelephonyManager before the license
                // check.
                if (allGranted) {

                    mDrm.init((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE), drmType, mUserId, "1234");
                    checkLicense(drmType);
                } else {
                    // Both denial branches show a toast and end the viewer. isDenied(0) only
                    // chooses which message to show.
                    if (RuntimePermissions.isDenied(0)) {
                        Toast.makeText(activity, R.string.not_ask_runtime_permission_denied_on_pocketviewer, Toast.LENGTH_SHORT).show();
                        forcedTermination();
                        return;
                    }

                    Toast.makeText(activity, R.string.runtime_permission_denied_on_pocketviewer, Toast.LENGTH_SHORT).show();
                    forcedTermination();
                }
            }
        });
    }

	/**
	 * Modes 2, 5, 6 and 7 are previews. Every other value, including -1 and 3, takes the full path
	 * with sync and purchase data.
	 */
	protected boolean isOpenPreview() {
		return mOpenMode == 2
				|| mOpenMode == 6
				|| mOpenMode == 5
				|| mOpenMode == 7;

	}

	protected boolean isOpenExternal() {
	    return mOpenMode == 7;
	}

	/**
	 * A license code of 2 continues the sync chain, and that includes previews. Without a license,
	 * a DALRINEX preview downloads one with no purchase sequence, and any other preview opens
	 * directly.
	 */
	protected void checkLicense(DRMSequences.DRM_TYPE drmType) {
		
		if (mDrm.hasLicense(drmType, mFilePath) == 2) {
			mHandler.post(mScrapLastUpdateRunnable);
		} else {
			DebugLogger.d(TAG, "not DRMSequences.LICENSEMGR_HAS_VALID_LICENSE");
			// Default extra data: no purchase sequence and "false".
			String[] data = new String[] { null, "false" };

			if (isOpenPreview()) {
				if (drmType == DRMSequences.DRM_TYPE.DALRINEX) {
					mDrm.setExtData(drmType, data);
					mDrm.requestDownloadLicense(drmType, mContentId, mFilePath, null, this);
				} else {
					mHandler.post(mOpenFileRunnable);
				}
			} else {
				String purchaseSequence = PocketViewerViewingContentInfo.getInstance().getPurchaseSequence();
				if (purchaseSequence != null && !purchaseSequence.equals("0"))// "0"이 아닐경우는 구매한 것이라 판단.
				{
					// Example: a purchase sequence of "17" gives {"17", "true"}. A null or "0"
					// keeps the defaults, but the raw value is still passed to the license
					// request.
					data[0] = purchaseSequence;
					data[1] = "true";
				}
				mDrm.setExtData(drmType, data);
				mDrm.requestDownloadLicense(drmType, mContentId, mFilePath, purchaseSequence, this);
			}
		}
	}

	/**
	 * Only stores the value. init passes it to ActionByCoordinate, and releaseResource resets it
	 * to UNDEFINED.
	 */
	protected void setOrientation(int orientation) {
		DebugLogger.d(TAG, "setOrientation=" + orientation);
		mCurOrientation = orientation;
	}

	/**
	 * A value of 0 logs code 9 (rotateOff), and any other value logs code 8 (rotateOn). The
	 * rotation lock is applied before the value is persisted.
	 */
	protected void handleOrientationFixChanged(int value) {
		if (value == 0) {
			nClicks(9);
		} else {
			nClicks(8);
		}

		mOrientationFix = value;
		DebugLogger.d(TAG, "[handleOrientationFixChanged] value="
				+ mOrientationFix);
        LockScreenRotation.lockScreenRotation(this, mOrientationFix);

		setOrientationFixed(mOrientationFix);
	}

	/**
	 * Abstract hooks. openFile runs only through viewerOpenFile. isNeedMoveToPage is consulted
	 * after recent page info arrives. handleVolumeKey returns true to consume the key.
	 */
	protected abstract void moveToPage(String location);

	protected abstract void openFile();

	protected abstract String getPageNum();

	protected abstract void initRecentPage();

	protected abstract void initConfig();

	protected abstract void setContentInfo(Intent intent);

	protected abstract void initUI();

	protected abstract void initDialogClickListener();

	protected abstract void showSlideControlBar();

	protected abstract boolean isNeedMoveToPage();

	protected abstract void currentPageBookmarkControl();

	protected abstract boolean handleVolumeKey(int kCode);

	/**
	 * Reuses this activity for different content. The new intent takes the current launch flags,
	 * and config, content info, menu state and recent page are reloaded before the DRM sequence
	 * runs again. Novel content skips the move-to-page popup once.
	 */
	protected void changeViewContents(Intent intent) {
		if (ServerAPIConstants.SERVICE_TYPE_NOVEL.equals(mServiceType)) {
			isSkipPopupMovingLastPage = true;
		}

		hideBookmark();
		setIntent(intent.setFlags(getIntent().getFlags()));

		initConfig();
		setContentInfo(intent);
		initMenuBtn();
		initRecentPage();
		checkDrmContent();
	}

	protected void requestStartActivity(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing main screen forward instead of stacking a new
	 * one, opened on tab 1.
	 */
	protected void runMainActionBarActivity() {
		Intent intent = new Intent(this, MainActionBarActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (mRunBy != null)
			intent.putExtra("run_by", mRunBy.toString());
		intent.putExtra("tabName", 1);
		intent.putExtra("needSsoLogin", true);

		startActivity(intent);
		
	}

	/**
	 * Opens the title screen for this content with -1 as the volume argument.
	 */
	protected void runTitleendActivity() {
		TitleEndActivity.runTitleEndActivity(this, mContentId, mServiceType, -1, false, true, mRunBy, ContentsTypeCode.CONTENTS);
	}

	/**
	 * The visibility guard keeps the selected state of the add button and icon matched to the
	 * panel.
	 */
	protected void showBookmark() {

		if (mBookmarkLayout != null && !mBookmarkLayout.isVisible()) {
			mBookmarkLayout.setVisible(true);
			mBookmarkAddBtn.setSelected(true);
			mBookmarkAddIcon.setSelected(true);
		}
	}

	protected void hideBookmark() {

		if (mBookmarkLayout != null && mBookmarkLayout.isVisible()) {
			mBookmarkLayout.setVisible(false);
			mBookmarkAddBtn.setSelected(false);
			mBookmarkAddIcon.setSelected(false);
		}

	}

	/**
	 * Previews disable the bookmark, contents, scrap, sync, search and review controls. Full opens
	 * re-enable them and the bookmark list button. Each control is touched only when present and
	 * in the opposite state.
	 */
	private void initMenuBtn() {

		if (isOpenPreview()) {
			if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
				mBookmarkAddBtn.setEnabled(false);
				mBookmarkAddIcon.setEnabled(false);
			}

			if (mTocListBtn != null && mTocListBtn.isEnabled()) {
				mTocListBtn.setEnabled(false);
				mTocListIcon.setEnabled(false);
			}

			if (mScrapListBtn != null && mScrapListBtn.isEnabled()) {
				mScrapListBtn.setEnabled(false);
				mScrapListIcon.setEnabled(false);
                mScrapListText.setEnabled(false);
			}

			if (mServerSyncLayout != null && mServerSyncLayout.isEnabled()) {
				mServerSyncLayout.setEnabled(false);
				mServerSyncAniImg.setEnabled(false);
				mServerSyncText.setEnabled(false);
			}


			if (mSearchBtn != null && mSearchBtn.isEnabled()) {
				mSearchBtn.setEnabled(false);
				mSearchIcon.setEnabled(false);
			}

			if (mReviewBtn != null && mReviewBtn.isEnabled()) {
				mReviewBtn.setEnabled(false);
                mReviewText.setEnabled(false);
			}
		}else{
			DebugLogger.d(TAG, "choong here.....");
			if (mBookmarkAddBtn != null && !mBookmarkAddBtn.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....1");
				mBookmarkAddBtn.setEnabled(true);
				mBookmarkAddIcon.setEnabled(true);

			}

			if (mTocListBtn != null && !mTocListBtn.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....2");
				mTocListBtn.setEnabled(true);
				mTocListIcon.setEnabled(true);
			}

			if (mScrapListBtn != null && !mScrapListBtn.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....3");
				mScrapListBtn.setEnabled(true);
				mScrapListIcon.setEnabled(true);
                mScrapListText.setEnabled(true);
			}
			if (mBookmarkListBtn != null && !mBookmarkListBtn.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....3-1");
				mBookmarkListBtn.setEnabled(true);
				mBookmarkListIcon.setEnabled(true);
                mBookmarkListText.setEnabled(true);
			}

			if (mServerSyncLayout != null && !mServerSyncLayout.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....4");
				mServerSyncLayout.setEnabled(true);
				mServerSyncAniImg.setEnabled(true);
				mServerSyncText.setEnabled(true);
			}

			if (mSearchBtn != null && !mSearchBtn.isEnabled()) {
				DebugLogger.d(TAG, "choong here.....5");
				mSearchBtn.setEnabled(true);
				mSearchIcon.setEnabled(true);
			}

			if (mReviewBtn != null && !mReviewBtn.isEnabled()) {
				mReviewBtn.setEnabled(true);
				mReviewText.setEnabled(true);
			}
		}
	}


	/**
	 * The word in the message depends on content. Novel and ebook services say "scrap", except
	 * card-book files, and everything else says "bookmark".
	 */
	protected void showScrapDownloadToast(int msgId) {
		String msg;

		if (StringUtils.isNovelEbookServiceType(mServiceType)) {
			if (TextUtils.equals(PocketViewerViewingContentInfo.getInstance().getServiceContentsFileType(), ViewerUtil.ServiceContentsFileType.CDBX.toString())) {

				msg = String.format(getResources().getString(msgId),
									getResources().getString(R.string.viewer_bookmark_text));

			} else {
				msg = String.format(getResources().getString(msgId),
						getResources().getString(R.string.title_scrap));
			}
		} else {
			msg = String.format(getResources().getString(msgId),
					getResources().getString(R.string.viewer_bookmark_text));
		}
		// One Toast object is reused, and a later call only changes its text.
		if (mScrapSyncToast == null) {
			mScrapSyncToast = Toast.makeText(this, msg,
					Toast.LENGTH_SHORT);

		} else {
			mScrapSyncToast.setText(msg);
		}
		// The expander starts only once, so repeated calls keep the same display running until
		// hideScrapDownloadToast.
		if (mToastExpander == null) {
			mToastExpander = new ToastExpander();
			mToastExpander.showFor(mScrapSyncToast);
		}

	}

	/**
	 * Cancels the expander and drops both references, so the next show starts fresh.
	 */
	protected void hideScrapDownloadToast() {
		if (mToastExpander != null) {
			mToastExpander.cancel();
			mToastExpander = null;
		}
		if (mScrapSyncToast != null) {
			mScrapSyncToast = null;
		}
	}

	/**
	 * Returns true only when a request went out and a callback will follow. Offline shows a toast
	 * and returns false, and a logged-out user gets false silently. Callers then move the chain on
	 * themselves.
	 */
	protected boolean serverSync(PocketViewerServerSyncController.SyncType type, Object additional) {

		boolean rt = false;

		if (!NetworkStater.getInstance().isNetworkConnected()) {
			showToast(R.string.network_error_message, Toast.LENGTH_LONG);

		} else if (!LogInHelper.getSingleton().isLoginState()) {
			rt = false;
		} else {
			// Points the sync singleton at the current content before each request.
			PocketViewerServerSync.getInstance().init(mContentId, mVolume,
					mServiceType);
			switch (type) {
			case RECENT_PAGE_INFO:
				rt = PocketViewerServerSync.getInstance()
						.requestRecentPageInfo();
				// A non-null extra marks the sync as manual, and onSyncFailed reads this flag.
				if (additional != null) {
					isManuallySync = true;
				} else {
					isManuallySync = false;
				}
				break;
			case RECENT_PAGE_SAVE:
				// Here the extra must be a String location, and isLast and curPercent are sent
				// with it.
				rt = PocketViewerServerSync.getInstance()
						.requestRecentPageSave((String) additional, isLast,
								curPercent);
				break;
			case SCRAP_LAST_UPDATE:
				rt = PocketViewerServerSync.getInstance()
						.requestScrapLastUpdate();
				break;
			case SCRAP_SAVE:
			case SCRAP_INFO:
			case SCRAP_TERMINATION_INFO:
			case SCRAP_TERMINATION_SAVE:
				// For the scrap types the extra must be an Integer. The chain passes 10.
				rt = PocketViewerServerSync.getInstance().requestScrapSync(
						type, (Integer) additional);
				break;
			default:
				break;
			}

			// Only the four chain steps show or close the progress dialog. Saves and termination
			// syncs leave it as it is.
			switch (type) {
			case RECENT_PAGE_INFO: // 최근에 읽은 페이지
			case SCRAP_LAST_UPDATE: // 마지막 북마크 업데이트 시간
			case SCRAP_INFO:
			case SCRAP_SAVE:
				if (rt) {

					if(!ProgressDialogHelper.isShowing() && !mIsDestroyed){
						DebugLogger.d("unlimit","progressDialog start...");

						ProgressDialogHelper.show(this, false);

					}
				}else{
					if(ProgressDialogHelper.isShowing()){
						ProgressDialogHelper.dismiss();
					}
				}
			default:
				break;
			}
		}

		return rt;
	}

	/**
	 * Does nothing when there is no next content info. Mode 2 becomes 6 for the next item, and
	 * other modes pass through.
	 */
	protected void requestContentDownload(boolean isNextPreview) {
	
		NextContentInfo nextContentInfo = PocketViewerNextContentInfo
				.getInstance().getContentInfo();

		if (nextContentInfo == null) {
			return;
		}

		int openMode = mOpenMode;
		if (mOpenMode == 2) {
			openMode = 6;

		}

		Intent intent = new Intent(this, ViewerDownloadActivity.class);

		intent.putExtra("service_type",
						nextContentInfo.serviceType);
		intent.putExtra("is_preview", isNextPreview);
		intent.putExtra("open_mode", openMode);
		intent.putExtra("content_Id",
						nextContentInfo.contentId);


		// A preview asks for the preview volume and carries run_by. A full download uses the
		// normal volume.
		if (isNextPreview) {
			intent.putExtra("volume",
							nextContentInfo.previewVolume);
			if(mRunBy!=null) intent.putExtra("run_by", mRunBy.toString());
		} else {
			intent.putExtra("volume",
							nextContentInfo.volume);
		}

		// The current page goes along only when the current open is a preview.
		if (isOpenPreview()) {
			String location = getPageNum();
			intent.putExtra("page_num", location);
		}

		intent.putExtra("experienceYn",
						nextContentInfo.experienceEditionYn);
		intent.putExtra("view_type", mViewType);
		intent.putExtra("gotoPrevious", mGotoPrevious);
		// Request code 1019 is not handled in onActivityResult here.
		startActivityForResult(intent, 1019);
	}

	/**
	 * Compares class names, so any instance of the same viewer class on top counts as this one.
	 */
	protected boolean isTopActivity() {
		Activity topActivity = ActivityStack.getTopActivity();

		return topActivity != null
				&& topActivity.getClass().getName().equals(getClass().getName());
	}

	/**
	 * The lock is acquired only if it is not already held. The five-minute countdown restarts on
	 * every call.
	 */
	protected void setScreenOn() {

		if (!WakeLock.isWakeLocked()) {
			WakeLock.acquireCpuWakeLock(this, false);
		}
		setScreenOffTimer(VIEWER_SCREEN_ON_TIMEOUT);
	}

	/**
	 * Removing the pending callback first restarts the countdown instead of stacking a second one.
	 * Nothing happens when no lock is held or after releaseResource has nulled the handler.
	 */
	protected void setScreenOffTimer(int timeout) {
		if (WakeLock.isWakeLocked() && mHandler != null) {
			mHandler.removeCallbacks(screenOffRunnable);
			mHandler.postDelayed(screenOffRunnable, timeout);
		}
	}

	/**
	 * A strict comparison, so equal server and local times do not trigger a fetch.
	 */
	private boolean isLatestLastUpdate(long serverLastUpdate) {
		boolean isNeed = false;
		long localLastUpdate = PocketViewerViewingContentInfo.getInstance()
				.getBookmarkLastUpdate();

		if (serverLastUpdate > localLastUpdate) {
			isNeed = true;
		}

		return isNeed;
	}

	/**
	 * Counts unsynced scraps for this content, volume and user only.
	 */
	private boolean isNotSyncScrap() {
		boolean isNotSync = false;

		int notSyncScrapCount = PocketViewerScrapList.getInstance()
				.getNotSyncScrapCount(mContentId, mVolume, mUserId);

		if (notSyncScrapCount > 0) {
			isNotSync = true;
		}

		return isNotSync;
	}

	/**
	 * Measures from the last onResume and not from login, so only a long single visit counts.
	 */
	private boolean isLoginSessionExpired() {

		boolean isExpired = false;

		if (appResumeTime != 0) {
			long curTime = CurrentTimeHelper.getInstance().getCurrentTimeMillis();
			long gapTime = curTime - appResumeTime;

			if (LOGIN_SESSION_EXPIRED_TIME < gapTime) {
				isExpired = true;
			}
		}

		return isExpired;
	}

	private Context getContext() {
		return this;
	}

	/**
	 * Builds every listener used by the numbered dialogs. initDialogClickListener runs last so
	 * subclasses can build theirs after the base ones exist.
	 */
	protected void initDialogListener() {
		runTitleEndListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A launch from a URI scheme opens the title screen with self authentication and
				// run-by UNKNOWN. A launch from anywhere except the title screen opens it without
				// self authentication. A launch from the title screen only ends the viewer.
				RunBy findRunBy = RunBy.UNKNOWN;

				if (mRunBy == RunBy.URI_SCHEME_ACTIVITY) {
					TitleEndActivity.runTitleEndActivity(
							PocketViewerOnlyActivity.this, mContentId, mServiceType, mVolume, false, false, findRunBy, ContentsTypeCode.CONTENTS);
				} else if (mRunBy != RunBy.TITLE_END_ACTIVITY) {
					TitleEndActivity.runTitleEndActivityWithoutSelfAuth(
							PocketViewerOnlyActivity.this, mContentId, mServiceType, mVolume, ContentsTypeCode.CONTENTS);
				}
				forcedTermination();
				dialog.dismiss();
			}
		};

		// Ends the viewer. It is used by the dialogs that cannot continue.
		clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				forcedTermination();
				dialog.dismiss();
			}
		};

		// Opens the library screen through the URI scheme activity, then ends the viewer.
		expiredContentClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getContext(), UriSchemeActivity.class);
				intent.setData(Uri.parse("naverbooks://myLibrary?version=3"));
				startActivity(intent);
				forcedTermination();
				dialog.dismiss();
			}
		};

		cancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				forcedTermination();
				dialog.dismiss();
			}
		};

		// Only dismisses and leaves the viewer open.
		hideCancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		};

		// Opens the help inquiry page in the in-app web view, then ends the viewer.
		euquireListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getContext(), HelperWebView.class);
                intent.putExtra("url", "https://m.help.naver.com/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629");
                startActivity(intent);
				forcedTermination();
				dialog.dismiss();
			}
		};

		hideListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};

		// Back closes the dialog on key-up only, so the key-down does not also reach the activity.
		hideKeyListener = new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				boolean rt = false;
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					dialog.dismiss();
					rt = true;
				}

				return rt;
			}
		};

		// Moves to the server's recent location but does not open a file. With no recent info it
		// only dismisses.
		moveListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				DebugLogger.d(TAG, "moveListener..onClick");
				if (recentPageInfo != null) {
					DebugLogger.d(TAG, "moveListener..moveToPage="+recentPageInfo.location);

					moveToPage(recentPageInfo.location);
				}

				dialog.dismiss();
			}
		};

		// The positive button, cancel and Back on key-up all open the file at the local position,
		// so dialog 305 cannot leave the viewer unopened.
		localLocationOpenListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHandler.post(mOpenFileRunnable);
				dialog.dismiss();
			}
		};

		localLocationOpenCancelListener = new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mHandler.post(mOpenFileRunnable);
				dialog.dismiss();
			}
		};

		localLocationOpenkeyListener = new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				boolean rt = false;
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					mHandler.post(mOpenFileRunnable);
					dialog.dismiss();
					rt = true;
				}

				return rt;
			}
		};

		// Resumes the chain with a full scrap fetch.
		scrapInfoSyncListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHandler.post(mScrapInfoServerSyncRunnable);
				dialog.dismiss();
			}
		};

		// Resumes the chain with a scrap upload.
		scrapSaveSyncListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHandler.post(mScrapSaveServerSyncRunnable);
				dialog.dismiss();
			}
		};

		// "Later" skips the scrap step and continues with recent page info.
		scrapSyncLaterListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHandler.post(mServerSyncRunnable);
				dialog.dismiss();
			}
		};

		// Cancelling behaves like "later".
		scrapSyncCancelListener = new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mHandler.post(mServerSyncRunnable);
				dialog.dismiss();
			}
		};
		
		initDialogClickListener();
	}

	/**
	 * A null intent is ignored.
	 */
	protected void openNextContents(Intent intent) {

		if (intent != null) {
			setIntentData(intent);
		}

	}

	/**
	 * The viewer class is chosen from the file type extra. The extras are copied, open_mode
	 * defaults to -1, and this viewer's gotoPrevious replaces the copied one. This viewer then
	 * ends.
	 */
	protected void setIntentData(Intent intent) {
		Class<?> viewerActivity = null;

		viewerActivity = ViewerUtil.getViewer(intent.getStringExtra("serviceContentsFileType"));
		Intent intent2 = new Intent(PocketViewerOnlyActivity.this, viewerActivity);
		intent2.putExtras(intent.getExtras());
		intent2.putExtra("open_mode",
						intent.getIntExtra("open_mode", -1));
		intent2.putExtra("gotoPrevious", mGotoPrevious);
		startActivity(intent2);
		forcedTermination();
	}

	/**
	 * Saves the system volume on the first key-down of a press and sets it to 0 until onKeyUp restores the saved
	 * value. Key-up is always consumed while the option is on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				&& mUsedVolumeKey == 1) {
			AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (event.getRepeatCount() == 0) {
				mCurrentSoundVolumeIndex = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
			}
			// Flag 0 shows no volume panel. The system stream is muted on every key-down,
			// including repeats.
			mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);

			if (handleVolumeKey(keyCode)) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				&& mUsedVolumeKey == 1) {
			AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Restores the volume saved at the first key-down of the press.
			mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
					mCurrentSoundVolumeIndex, 0);

			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * A value of 1 enables volume-key page turning, and any other value leaves the keys to the
	 * system.
	 */
	protected int getUsedVolumeKey() {

		return PocketViewerConfiguration.getInstance().getIntConfiguration(
				PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED);
	}

	protected int getOrientationFixed() {

		return PocketViewerConfiguration.getInstance().getIntConfiguration(
				PocketViewerConfiguration.CONFIGURATION_TYPE.ORIENTATION_FIXED);
	}

	protected void setOrientationFixed(int value) {
		PocketViewerConfiguration.getInstance().setIntConfiguration(
				PocketViewerConfiguration.CONFIGURATION_TYPE.ORIENTATION_FIXED,
				value);
	}

	/**
	 * Maps a code to an analytics event for the current view type. Example: code 8 logs rotateOn.
	 * Code 7 and unknown codes log nothing.
	 */
	protected void nClicks(int type) {
		switch (type) {
		case 0: 
			PocketViewerNClicks.bookmarkList(mViewType);
			break;
		case 1:
			PocketViewerNClicks.bookmarkControl(mViewType, mIsTopBookmark);
			break;
		case 2:
			PocketViewerNClicks.pageMove(mViewType);
			break;
		case 3:
			PocketViewerNClicks.prePage(mViewType);
			break;
		case 4:
			PocketViewerNClicks.nextPage(mViewType);
			break;
		case 5:
			PocketViewerNClicks.serverSync(mViewType);
			break;
		case 6:
			PocketViewerNClicks.viewerSet(mViewType);
			break;
		case 8:
			PocketViewerNClicks.rotateOn(mViewType);
			break;
		case 9:
			PocketViewerNClicks.rotateOff(mViewType);
			break;
		case 10:
			PocketViewerNClicks.volumeOn(mViewType);
			break;
		case 11:
			PocketViewerNClicks.volumeOff(mViewType);
			break;
		case 12:
			PocketViewerNClicks.volumeUp(mViewType);
			break;
		case 13:
			PocketViewerNClicks.volumeDown(mViewType);
			break;
		default:
			break;
		}
	}

	/**
	 * Teardown order: listeners are removed from the shared receivers, per-content singletons are
	 * destroyed, and the config is written. The wake lock is released last, and then the handler
	 * is nulled, after which setScreenOffTimer does nothing.
	 */
	protected void releaseResource() {

		if (mThumbnailRequestListener != null) {
			mThumbnailRequestListener = null;
		}

		if (mBookmarkLayout != null) {
			RecycleUtils.recursiveRecycle(mBookmarkLayout);
			mBookmarkLayout = null;
		}

		if (mIntroLayout != null) {
			RecycleUtils.recursiveRecycle(mIntroLayout);
			mIntroLayout = null;
		}

		if (mScrapSyncToast != null || mToastExpander != null) {

			hideScrapDownloadToast();
		}

		PocketreaderIntentReceiver.removeReceiverListener(this);
		PocketViewerServerSync.getInstance().removeServerSyncListener(this);

		DebugLogger.d(TAG, "::called setOrientation");
		setOrientation(Configuration.ORIENTATION_UNDEFINED);
		PocketViewerViewingContentInfo.getInstance().onDestroy();

		
		PocketViewerNextContentInfo.getInstance().onDestroy();
		PocketViewerScrapList.getInstance().onDestroy();
		// Requires init to have run, because mActionByCoordinate is set only there.
		mActionByCoordinate.onDestroy();

		PocketViewerThumbnailCache.clear(this);
		PocketViewerTocInfoList.getInstance().onDestroy();

		PocketViewerConfiguration.getInstance().writeConfiguration();

		WakeLock.releaseCpuLock();
		curPercent = 0;
		recentPageInfo = null;
		mHandler = null;

		if (mRelativeLayout != null) {
			RecycleUtils.recursiveRecycle(mRelativeLayout);
			mRelativeLayout = null;
		}
	}

	/**
	 * Only kind 1001 is handled, and only once the file has opened.
	 */
	protected void showReversedInfo(int messageKind) {

		if (mOpenSuccess) {
			if (messageKind == 1001) {
				String msg = getResources()
						.getString(
								R.string.viewer_toast_message_the_first_page_is);
				showToast(msg, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Example: a toast recorded at 10000 ms and a check at 12500 ms gives a gap of 2500, which is
	 * more than 2000, so the result is true. Before a successful open the result is always false.
	 */
	protected boolean overToastTime() {
		boolean rt = false;
		if (mOpenSuccess) {
			int ShortTime = 2000;

			if (mShowToastTime == 0
					|| (System.currentTimeMillis() - mShowToastTime > ShortTime))
				rt = true;
		}
		return rt;
	}

	@Override
	public void onBackPressed() {

		// For these three launch sources with no previous activity, the library screen is started
		// before finishing, so Back still lands inside the app.
		if (mRunBy == RunBy.URI_SCHEME_ACTIVITY
				|| mRunBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW
				|| mRunBy == RunBy.APPWIDGET) {

			if (ActivityStack.getPrevActivity() == null) {
				Intent intent = new Intent(PocketViewerOnlyActivity.this,
						UriSchemeActivity.class);
				intent.setData(Uri.parse("naverbooks://myLibrary?version=3"));
				startActivity(intent);
			}
		}

		// An IllegalStateException from the superclass back handling is caught and ignored.
		try {
			super.onBackPressed();
		} catch (IllegalStateException ex) {
		}
	}

	/**
	 * NaverBooksServiceType.valueOf throws IllegalArgumentException when mServiceType is not an
	 * enum name. The result returns under request code 1032.
	 */
	protected void startCommentActivity() {
		CommentNClicks.viewerComment(NaverBooksServiceType
				.valueOf(mServiceType));
		Intent intent = new Intent(this, CommentListActivity.class);
		intent.putExtra("service_type", mServiceType);
		intent.putExtra("run_by",
				RunBy.VIEWER_ACTIVITY.toString());
		intent.putExtra("title", getMainTitle());
		intent.putExtra("content_Id", mContentId);
		intent.putExtra("volume", mVolume);

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivityForResult(intent,
				1032);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1032:
			// Missing data or a missing extra keeps the current count.
			int reviewCnt = data != null ? data.getIntExtra(
					"reviewCount",
					commentCountSetter.getCount()) : commentCountSetter.getCount();
			commentCountSetter.updateCount(mReviewText, reviewCnt);
			break;
		default:
			break;
		}

	}

	/**
	 * The open-success flag is passed along with the content ids.
	 */
	protected void setCommentCount() {
		commentCountSetter.setCommentCount(mReviewText,
				NaverBooksServiceType.valueOf(mServiceType),
				mContentId, mVolume, mOpenSuccess);

	}

	/**
	 * Previews take the volume name from the intent fields, and full opens take it from the
	 * viewing-content singleton. Ebooks append a space and the name only when it is non-empty.
	 * Example: title "A" with volume name "2" gives "A 2".
	 */
	private String getMainTitle() {
		StringBuilder mainTitle = new StringBuilder();

		mainTitle.append(mTitle);

		String volumeNameOrSerialText = null;

		if (isOpenPreview()) {
			if (mServiceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
				if (!TextUtils.isEmpty(mVolumeName)) {
					volumeNameOrSerialText = " " + mVolumeName;
				}
			} else {
				volumeNameOrSerialText = StringUtils.getVolumeName(mVolume,
						mVolumeName, mSerialYn);
			}
		} else {
			String titleEndVolumeName = PocketViewerViewingContentInfo
					.getInstance().getVolumeName();
			if (mServiceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
				if (!TextUtils.isEmpty(titleEndVolumeName)) {
					volumeNameOrSerialText = " " + titleEndVolumeName;
				}
			} else {
				boolean isSerialYn = PocketViewerViewingContentInfo
						.getInstance().isSerialYn();
				volumeNameOrSerialText = StringUtils.getVolumeName(mVolume,
						titleEndVolumeName, isSerialYn);
			}
		}

		if (!TextUtils.isEmpty(volumeNameOrSerialText)) {
			mainTitle.append(volumeNameOrSerialText);
		}

		return mainTitle.toString();
	}

    /**
     * Forwards every permission result to RuntimePermissions, which calls the callback given in
     * requestRuntimePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Replaces any listener already set, for every viewer instance.
     */
    public static void addThumbnailRequestListener(IViewerThumbnailRequestListener listener) {
        mThumbnailRequestListener = listener;
    }

    /**
     * Receives decoded thumbnails either as a file path or as a Bitmap, each tagged with the
     * decoding thread id.
     */
    public interface IViewerThumbnailRequestListener {
        void onThumbnailDecoded(int threadId, String filePath);
        void onThumbnailDecoded(int threadId, Bitmap thumb);
    }
}
