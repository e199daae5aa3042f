/*
 * Hosts a paged viewer for downloaded comic, magazine, catalog, novel and ebook content, driving a
 * PocketView held in the static field pv. Intent extras are read in handleIntent and mapped to a
 * view type, and the file is then opened in onViewerReady. The open result arrives in
 * pvOpenSuccess, which sets up page state, the seek bar and the table of contents. Page, zoom and
 * touch callbacks then keep the static mCurrPage and mLastPage, the control bar, the straight-mode
 * buttons and the bookmark slide in step. onPause, initContent and releaseResources write reading
 * progress to the library list and the server sync, and releaseResources also resets the shared
 * page state.
 */
package com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;
import old.com.nhn.android.nbooks.viewer.activities.PageMovable;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerBookmarkListActivity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerOnlyActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrinex.m.dcf.DCFManager;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.drm.DRMSequences;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.utils.WakeLock;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerComicEffectPopupLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import com.nhn.android.nbooks.viewer.adapters.Viewer2IntroPagerAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.data.PocketviewerMagazineList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhncorp.android.viewer.PocketView;

/**
 * Serves as the PageMovable target that other screens use to move pages and read page counts, as
 * the PocketView listener, and as the page-change listener for the two-page intro pager.
 */
public class PocketViewerActivity extends PocketViewerOnlyActivity implements PageMovable, PocketView.IPocketViewListener, ViewPager.OnPageChangeListener {
	/**
	 * Set just before the end popup is started with request code 1012. It stops repeated
	 * out-of-page messages from starting the popup again, and is cleared when the popup returns or
	 * a file opens.
	 */
	protected boolean mIsRunLastPagePopup;
	/**
	 * Set by onBackPressed. Once set, touch, key and tap handling are ignored, the PocketView is
	 * no longer added or removed, and onPause calls forcedTermination.
	 */
	protected boolean mIsDestroyed;
	/**
	 * True while the control bar is hidden. It starts true so that the first initViews call shows
	 * the bar.
	 */
	protected boolean mHideControlBar = true;
	/**
	 * Marks a zoom change made by initZoomLevel so that pvZoomDidChange can skip its auto-hide
	 * once for it.
	 */
	protected boolean mIsInitZoom;
	protected LinearLayout mReviewBtn;
	protected DRMSequences mDrm;
	protected LinearLayout mBookmarkListBtn;
	protected LinearLayout mViewerRotationBtn;
	protected LinearLayout mScrapListBtn;
	/**
	 * Read from the "preview_end_page" extra and then decremented to a zero-based page, so the
	 * default -1 becomes -2.
	 */
	protected int mPreviewEndPage;
	protected boolean mIsTopBookmark;
	protected boolean mIsScrollView;
	protected TextView mBookmarkListText;
	protected ImageView mBookmarkListIcon;
	protected TextView mScrapListText;
	protected ImageView mScrapListIcon;
	/**
	 * Holds the result code passed to the last pvOpenSuccess call, where 1 means the file opened.
	 */
	protected int mOpenResult;
	/**
	 * Records an unmount that arrives while the activity is paused, instead of closing the file
	 * and showing dialog 135 at once.
	 */
	protected boolean mIsMediaUnmounted;
	protected boolean mDownloadAllYn;

	private static final String TAG = "PocketViewerActivity";

	/* member */
	private PocketViewerControlSlideLayout mControlLayout;
	private PocketViewerComicEffectPopupLayout mEffectPopupLayout;

	private ViewPager viewer2IntroPager;
	private Viewer2IntroPagerAdapter viewer2IntroPagerAdapter;
	private ImageView viewer2IntroDot1;
	private ImageView viewer2IntroDot2;

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null when no viewer is
	 * alive.
	 */
	private static PocketViewerActivity instance = null;

	public static PocketViewerActivity getInstance() {
		return instance;
	}

	private SeekBar mSeekBar;

	private Button mStraightPrevBtn;
	private Button mStraightNextBtn;
	private ImageButton mPrevBtn;
	private ImageButton mNextBtn;
	private TextView mPageText;
	private TextView mContentTitle;

	private LinearLayout mEffectPopupBtn;

	/**
	 * Both are static, so they outlive a single activity instance. Pages are zero-based, with page
	 * 0 shown as the cover, and releaseResources resets both to 0.
	 */
	private static int mCurrPage = 0;
	private static int mLastPage = 0;

    /**
     * Number of pages in one straight-mode block. It is passed to setStraightModePages and used as
     * the step between block ranges.
     */
    private static final int STRAIGHT_PAGE_SCOPE = 40;
    /**
     * Selector values for getStraightPageScope: 0 builds the label for the previous block and 1
     * builds the label for the next block.
     */
    private static final int STRAIGHT_PREV_PAGE_SCOPE = 0;
    private static final int STRAIGHT_NEXT_PAGE_SCOPE = 1;

    /**
     * First and last page of the current 40-page straight-mode block, as computed by
     * setStraightPageScope.
     */
    private int mFromPage;
    private int mToPage;
	/**
	 * Set by the straight prev/next buttons so that the pvPageWillChange call caused by that jump
	 * leaves the straight layouts as they are. The flag is consumed there.
	 */
	private boolean mIsStraightMove;
	/**
	 * When true the reading direction is reversed: previous and next swap page offsets and
	 * buttons, and the PocketView is told to reverse.
	 */
	private boolean mIsReserveContents;
	/**
	 * Animation mode of the control layout saved before the effect popup forces mode 5. It is
	 * restored when the popup closes.
	 */
	private int mAnimationMode;
	private boolean mAgendaExistence;

	/**
	 * True while the comic effect popup is open. Touches, volume keys and back presses then close
	 * the popup instead of acting normally.
	 */
	private boolean mIsViewEffectMode;

	/**
	 * Static, so it is shared by every instance of the activity. Each path that closes the file
	 * also sets it to null, and the null checks throughout rely on this.
	 */
	private static PocketView pv;

	/* Override method */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The thumbnail manager and PocketView are set up after super.onCreate, so the base class
		// has already run by the time the view is created and added to overlayLayout.
		super.onCreate(savedInstanceState);

		DebugLogger.i(TAG, "onCreate()");

		instance = this;

		/* Init instance */
		PocketViewerThumbnailManager.init(this, this);

		/* Init pocketview */

		initPocketView();
		addPocketView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The old view is detached and its file closed before initContent. initContent saves the
		// current page for the previous content, and only after that are the new intent and a
		// fresh PocketView used.
		removePocketView();
		if (pv != null) {
			pv.closeFile();
			pv = null;
		}
		initContent();
		super.onNewIntent(intent);
		// A new PocketView is built for the new content. addPocketView attaches it only if
		// initControls has already set overlayLayout.
		initPocketView();
		addPocketView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Rotation is handled here only when the orientation is not fixed. With a fixed
		// orientation the layout is not rebuilt at all.
		if (getOrientationFixed() == 0) {
			DebugLogger.i(TAG, "onConfigurationChanged");
			setOrientation(newConfig.orientation);

			// initControls calls setContentView and replaces overlayLayout, so the PocketView must
			// first be detached from the old layout and then added again below.
			removePocketView();
			initControls();
			if (isViewerLoaded && !isNeedMoveToPage && showFirstRunTip) {
				firstRunTip.setVisibility(View.VISIBLE);
			}

			// The new views start empty, so the page text, seek bar range and straight-mode block
			// are all restored from mCurrPage and mLastPage.
			setPageInfo();
			updateProgressPageInfo();
			setStraightPageScope();

			if (!mHideControlBar) {
				mControlLayout.setVisibility(View.VISIBLE);
				mControlLayout.showControls();
				if (mIsViewEffectMode) {
					showEffectPopup();
				}
			}

			// The view is re-attached only after the controls are restored. It goes in at index 0,
			// so it stays beneath the new overlay children.
			addPocketView();
			showPrevNextBtnControl();

			if (pv != null) {
				pv.reDrawPocketView();
			}

			// Tap regions are set up again for the new orientation: mode 1 when the control bar is
			// showing and mode 0 when it is hidden.
			if (mControlLayout.isControlVisible()) {
				actionByCoordinate.configure(1, orientation);
			} else {
				actionByCoordinate.configure(0, orientation);
			}

			onViewerResume();

			// If no DRM session exists and nothing has loaded yet, and no first-run tip is
			// showing, the DRM check starts again after the rotation.
			if (mDrm == null && !isViewerLoaded && !showFirstRunTip) {
				checkDrmContent();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Progress is written only for library content. The local open mode skips all library and
		// server updates.
		if (!isLocalOpenMode()) {
			MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getLibraryData();
			if (myLibraryData != null) {
				myLibraryData.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentMillis());
				myLibraryData.setLastReadPage(Integer.toString(mCurrPage));
				
				// A server sync is sent only when the stored read status was 0 before this pause.
				// Content that has already been started only updates the local list.
				boolean needSendServerSync = false;
				if (myLibraryData.getReadStatus() == 0) {
					needSendServerSync = true;
				}
				
				// Status 1 means the reader stopped before the last page, and status 2 means they
				// reached it. The comparison uses the zero-based mLastPage.
				if (mCurrPage < mLastPage) {
					isLast = false;
					myLibraryData.setReadStatus(1);
				} else if (mCurrPage >= mLastPage) {
					isLast = true;
					myLibraryData.setReadStatus(2);
				}

				// The percentage uses integer math; for example page 30 of last page 120 gives 30
				// * 100 / 120 = 25. A last page or current page of 0 gives 0 and avoids dividing
				// by zero.
				if (mLastPage == 0 || mCurrPage == 0) {
					curPercent = 0;
				} else {
					curPercent = mCurrPage * 100 / mLastPage;
				}

				myLibraryData.setReadPercent(curPercent);

				// The library list entry is updated first. The conditional sync below then sends
				// the same page number as a string.
				MyLibraryList.getInstance().updateItem(myLibraryData, true);
				
				if (needSendServerSync) {
					requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE,
							Integer.toString(mCurrPage));
				}
			}
		}

		// The current zoom is stored under the view type's key so that initZoomLevel can restore
		// it the next time a file opens.
		if (pv != null) {
			setZoomLevel(pv.getZoomLevel());
		}

		// 강제 종료 처리된 화면의 경우 finish()
		if (mIsDestroyed) {
			PreferenceHelper.getInstance().setViewerPageNumber("");
			forcedTermination();
		}
	}

	@Override
	public void onBackPressed() {
		// Clicks are blocked for the whole handling. In the effect-popup branch they stay blocked
		// until hideEffectPopup's slide-end callback clears the block.
		if (!isClickBlocked()) {
			setClickBlocked(true);
			if (mIsViewEffectMode) {
				hideEffectPopup();
			} else {

				if (showFirstRunTip) {
					hideFirstRunTips();
				}

				// Marking the activity destroyed before super.onBackPressed makes onPause clear
				// the saved page number and call forcedTermination.
				mIsDestroyed = true;

				setClickBlocked(false);
				super.onBackPressed();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mIsDestroyed) {
			if (pv != null) {
				// Only ACTION_DOWN touches the wake lock. If it is not already held it is acquired
				// here, otherwise its release is pushed back by five minutes.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					/* 타이머 연장 & 미디어 웨이크락 진행중에는 예외 상황으로 간주하고, 타이머를 무조건 5분으로 연장한다. */
					if (WakeLock.isWakeLocked()) {
						scheduleWakeLockRelease(5 * 60 * 1000);
					} else {
						acquireWakeLock();
					}
				}

				// While the effect popup is open every touch is consumed, and lifting the finger
				// closes the popup together with the control bar.
				if (mIsViewEffectMode) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						hideAllToolBar();
					}
					return true;
				} else if (isPaused) {
					return false;
				} else if (showFirstRunTip) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						hideFirstRunTips();
					}
				} else if (pv != null) {
					return pv.relayTouchEvent(event);
				}
			}
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLogger.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
		switch (requestCode) {
			// Results from the end popup started by runPocketViewerLastPagePopup. RESULT_OK moves
			// back to page 0. Codes 1 and 505 request a download or open the returned content.
			// Codes 512, 513 and 514 start another screen, clear the saved page and terminate. Any
			// other code only clears the popup flag.
			case 1012:
				if (resultCode == RESULT_OK) {
					pv.moveToPage(0, true);
					mIsRunLastPagePopup = false;
				} else if (resultCode == 1) {
					// Without result data the code-1 case falls back to a content download. With
					// data, openNextContents decides how to open what the popup returned.
					if (data == null) {
						mIsRunLastPagePopup = false;
						requestContentDownload(false);
					} else {
						openNextContents(data);
					}

				} else if (resultCode == 505) {
					mIsRunLastPagePopup = false;
					requestContentDownload(true);
				} else if (resultCode == 512) {
					Intent searchIntent = new Intent(this, SearchActivity.class);
					searchIntent.putExtras(data.getExtras());
					startActivity(searchIntent);
					PreferenceHelper.getInstance().setViewerPageNumber("");
					forcedTermination();
				} else if (resultCode == 513) {
					ActivityStack.finishAllActivities();
					Intent onlineIntent = new Intent(this, MainActionBarActivity.class);
					onlineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					onlineIntent.putExtras(data.getExtras());
					onlineIntent.setData(data.getData());
					startActivity(onlineIntent);
					PreferenceHelper.getInstance().setViewerPageNumber("");
					forcedTermination();
				} else if (resultCode == 514) {

					// Which screen opens before termination depends on how the viewer was
					// launched. For any other runBy value the viewer simply closes.
					if (runBy == RunBy.URI_SCHEME_ACTIVITY) {
						runMainActionBarActivity();
					} else if (runBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW || runBy == RunBy.APPWIDGET) {
						runTitleendActivity();
					}

					mIsRunLastPagePopup = false;
					PreferenceHelper.getInstance().setViewerPageNumber("");
					forcedTermination();
				} else {
					mIsRunLastPagePopup = false;
				}
				break;
			case 1015:
				// Results from the bookmark list and table of contents. 501 and 502 both end the
				// viewer, and 502 first opens the title end screen unless the viewer came from it.
				// Other codes return without terminating.
				switch (resultCode) {
					case 501:
						break;
					case 502:
						if (runBy != RunBy.TITLE_END_ACTIVITY) {
							TitleEndActivity.runTitleEndActivityWithoutSelfAuth(this, contentId,
									serviceType, volume,
									ContentsTypeCode.CONTENTS);
						}
						break;
					default:
						return;
				}
				PreferenceHelper.getInstance().setViewerPageNumber("");
				forcedTermination();
				break;
			// Code 1 from request 1019 carries the next content to open.
			case 1019:
				if (resultCode == 1) {
					openNextContents(data);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * While paused, only the flag is set. Otherwise the open file is closed and pv is set to null
	 * before dialog 135 is shown.
	 */
	public void onMediaUnmounted() {
		if (isPaused) {
			mIsMediaUnmounted = true;
		} else {
			if (pv != null) {
				pv.closeFile();
				pv = null;
			}
			showDialog(135);
		}
	}

	@Override
	public void requestThumbnail(int page, Point size) {
		if (pv != null) {
			pv.requestThumbnailImage(page, size);
		}
	}

	protected void notifyUpdate() {
		super.notifyUpdate();
	}

	/* Override method end */

	public void onClickedPrev(View v) {
		// Hides the control bar at once. In reversed content the previous button moves forward, so
		// the page moves in the direction the button points.
		setHideSlideControlBar(0);
		if (mIsReserveContents) {
			pv.moveToPage(mCurrPage + 1, true);
		} else {
			pv.moveToPage(mCurrPage - 1, true);
		}
	}

	/**
	 * Mirror of onClickedPrev: the normal direction adds one page, and reversed content subtracts
	 * one.
	 */
	public void onClickedNext(View v) {
		setHideSlideControlBar(0);
		if (mIsReserveContents) {
			pv.moveToPage(mCurrPage - 1, true);
		} else {
			pv.moveToPage(mCurrPage + 1, true);
		}
	}

	/**
	 * Computes the block for the current page first and then moves one page back, which lands on
	 * the last page of the previous block. Only the next-block layout is shown afterwards, labeled
	 * for the block after that landing page.
	 */
	public void onClickedStraightPrevBtn(View v) {
		mIsStraightMove = true;

		setStraightPageScope();
		pv.moveToPage(mCurrPage - 1, false);

		mStraightNextBtn.setText(getStraightPageScope(STRAIGHT_NEXT_PAGE_SCOPE));

		mControlLayout.setVisibleStraightPrevLayout(View.GONE);
		mControlLayout.setVisibleStraightNextLayout(View.VISIBLE);

		// Moves the control layout from the previous-block animation mode to the matching
		// next-block mode: 1 becomes 2 and 3 becomes 4.
		switch (mControlLayout.getAnimationMode()) {
			case 1:
				mControlLayout.setAnimationMode(2);
				break;
			case 3:
				mControlLayout.setAnimationMode(4);
				break;
			default:
				break;
		}
	}

	/**
	 * Moves one page forward, which lands on the first page of the next block. The previous-block
	 * button is labeled and shown, and the animation mode changes from 2 to 1 or from 4 to 3.
	 */
	public void onClickedStraightNextBtn(View v) {
		mIsStraightMove = true;

		setStraightPageScope();
		pv.moveToPage(mCurrPage + 1, false);
		mStraightPrevBtn.setText(getStraightPageScope(STRAIGHT_PREV_PAGE_SCOPE));

		mControlLayout.setVisibleStraightPrevLayout(View.VISIBLE);
		mControlLayout.setVisibleStraightNextLayout(View.GONE);

		switch (mControlLayout.getAnimationMode()) {
			case 2:
				mControlLayout.setAnimationMode(1);
				break;
			case 4:
				mControlLayout.setAnimationMode(3);
				break;
			default:
				break;
		}
	}

	/**
	 * Tapping anywhere on the intro overlay dismisses the first-run tips.
	 */
	public void onIntroClicked(View v) {
		if (showFirstRunTip) {
			hideFirstRunTips();
		}
	}

	/**
	 * Inflates one of three layouts chosen by view type and binds every control. It is called
	 * again on rotation, so each field here is replaced and any visibility state must be restored
	 * afterwards by the caller.
	 */
	@Override
	protected void initControls() {
		DebugLogger.i(TAG, "initControls()");

		/* 운영체제 화면 회전 */
		initLockScreenRotation();

		// setContentView must come before every findViewById below, and it needs mViewType to
		// already be set by handleIntent.
		setContentView(getViewLayoutId());

		overlayLayout = (RelativeLayout) findViewById(R.id.viewerRelativeLayout);

		/* Intro v2 */
		firstRunTip = (RelativeLayout) findViewById(R.id.viewerIntro);
		// The intro pager reports page changes to onPageSelected, which switches the two indicator
		// dots.
		viewer2IntroPager = (ViewPager) findViewById(R.id.viewer2_intro_pager);
		viewer2IntroPagerAdapter = new Viewer2IntroPagerAdapter(this);
		viewer2IntroPager.setAdapter(viewer2IntroPagerAdapter);
		viewer2IntroPager.setOnPageChangeListener(this);

		viewer2IntroDot1 = (ImageView) findViewById(R.id.viewer2_intro_dot1);
		viewer2IntroDot2 = (ImageView) findViewById(R.id.viewer2_intro_dot2);

		/* Control layout */
		mControlLayout = (PocketViewerControlSlideLayout) findViewById(R.id.viewerControlLayout);

		/* Bookmark layout */
		bookmarkSlideLayout = (PocketViewerBookmarkSlideLayout) findViewById(R.id.viewerBookmarkLayout);

		/* Effect Popup layout */
		mEffectPopupLayout = (PocketViewerComicEffectPopupLayout) findViewById(R.id.viewerComicEffectPopupLayout);
		// Effect popup changes are applied right away: the view type toggles straight mode, the
		// transition type toggles the page effect, and the volume key setting is saved and
		// reported only when it actually changes.
		mEffectPopupLayout.setEffectChangedListener(new PocketViewerComicEffectPopupLayout.IEffectChangedListener() {
			@Override
			public void onViewTypeChanged(int viewType) {
				consecutivelyWidgetControl(viewType);
			}

			@Override
			public void onTransitionTypeChanged(int transitionType) {
				transitionControl(transitionType);
			}

			@Override
			public void onVolumeKeyChanged(int value) {
				// Value 1 sends click event 10 and value 0 sends event 11. The new value is then
				// stored and cached in volumeKeyUsed.
				if (volumeKeyUsed != value) {
					if (value == 1) {
						sendNClick(10);
					} else if (value == 0) {
						sendNClick(11);
					}
					PocketViewerConfiguration.getInstance().setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED, value);
					volumeKeyUsed = value;
				}
			}
		});

		mViewerRotationBtn = (LinearLayout) findViewById(R.id.viewer2rotationBtn);
		// The rotation icon is marked selected whenever an orientation lock is in effect.
		if (getOrientationFixed() != 0) {
			findViewById(R.id.viewer2_rotation_icon_image).setSelected(true);
		}
		mViewerRotationBtn.setOnClickListener(mClickListener);


		/* Page SeekBar */
		mControlLayout.setVisibility(View.VISIBLE);
		// Animation mode 0 has no straight-mode layout showing.
		mControlLayout.setAnimationMode(0);

		mSeekBar = (SeekBar) findViewById(R.id.viewerProgressPageRate);
		mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		// The seek bar stays disabled until pvOpenSuccess has loaded the file.
		if (!isViewerLoaded) {
			mSeekBar.setEnabled(false);
		}

		/* Button layout */
		tocLayout = (LinearLayout) findViewById(R.id.viewer2TocBtn);
		tocIcon = (ImageView) findViewById(R.id.viewer2TocIcon);
		mReviewBtn = (LinearLayout) findViewById(R.id.viewerReviewBtn);
		mReviewText = (TextView) findViewById(R.id.viewerReviewText);
		setCommentCount();
		bookmarkLayout = (LinearLayout) findViewById(R.id.viewerBookmarkAddBtn);
		bookmarkIcon = (ImageView) findViewById(R.id.viewerBookmarkAddIcon);
		serverSyncLayout = (LinearLayout) findViewById(R.id.viewer2SyncBtn);
		serverSyncIcon = (ImageView) findViewById(R.id.viewer2_sync_icon_image);
		serverSyncLabel = (TextView) findViewById(R.id.viewer2_sync_icon_text);
		mBookmarkListBtn = (LinearLayout) findViewById(R.id.viewer2bookmarkBtn);
		mBookmarkListIcon = (ImageView) findViewById(R.id.viewer2_bookmark_icon_image);
		mBookmarkListText = (TextView) findViewById(R.id.viewer2_bookmark_icon_text);
		mEffectPopupBtn = (LinearLayout) findViewById(R.id.viewer2SettingBtn);


		RelativeLayout slideLayout = (RelativeLayout) findViewById(R.id.viewerSlideLayout);
		slideLayout.setOnClickListener(mClickListener);

		tocLayout.setOnClickListener(mClickListener);
		mBookmarkListBtn.setOnClickListener(mClickListener);
		mReviewBtn.setOnClickListener(mClickListener);
		bookmarkLayout.setOnClickListener(mClickListener);
		serverSyncLayout.setOnClickListener(mClickListener);
		mEffectPopupBtn.setOnClickListener(mClickListener);
		mStraightPrevBtn = (Button) findViewById(R.id.viewerStraightPrev);
		mStraightNextBtn = (Button) findViewById(R.id.viewerStraightNext);
		mPageText = (TextView) findViewById(R.id.viewerPageText);
		mContentTitle = (TextView) findViewById(R.id.viewerContentTitle);
		setMainTitle();

		// Scrap views are bound for all six view types and the scrap button is always hidden. The
		// click listener is never attached to it here.
		switch (mViewType) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				mScrapListBtn = (LinearLayout) findViewById(R.id.viewer2ScrapBtn);
				mScrapListIcon = (ImageView) findViewById(R.id.viewer2_scrap_icon_image);
				mScrapListText = (TextView) findViewById(R.id.viewer2_scrap_icon_text);
				mScrapListBtn.setVisibility(View.GONE);
				break;
		}

		// For reversed content the IDs are swapped, so mPrevBtn holds the button laid out as next,
		// and the reverse.
		if (mIsReserveContents) {
			mPrevBtn = (ImageButton) findViewById(R.id.viewerNextBtn);
			mNextBtn = (ImageButton) findViewById(R.id.viewerPrevBtn);
		} else {
			mPrevBtn = (ImageButton) findViewById(R.id.viewerPrevBtn);
			mNextBtn = (ImageButton) findViewById(R.id.viewerNextBtn);
		}

		// In local open mode the review, bookmark, table of contents, bookmark list and sync
		// controls are disabled, because they need library or server data.
		if (isLocalOpenMode()) {
			DebugLogger.d(TAG, "isOpenPreview...true!!");
			mReviewBtn.setEnabled(false);
			mReviewText.setEnabled(false);
			bookmarkLayout.setEnabled(false);
			bookmarkIcon.setEnabled(false);
			tocLayout.setEnabled(false);
			tocIcon.setEnabled(false);
			mBookmarkListBtn.setEnabled(false);
			mBookmarkListIcon.setEnabled(false);
			mBookmarkListText.setEnabled(false);
			serverSyncLayout.setEnabled(false);
			serverSyncIcon.setEnabled(false);
			serverSyncLabel.setEnabled(false);
			switch (mViewType) {
				case 1:
					break;
				case 2:
					break;
			}
		}
	}

	/**
	 * Builds a new PocketView on the static pv field with a white background. It is not attached
	 * here; addPocketView does that.
	 */
	private void initPocketView() {
		DebugLogger.i(TAG, "initPocketView()");

		pv = new PocketView(this);
		pv.setBackgroundColor(Color.WHITE);
		// Loads the saved straight-mode setting into the effect popup. Only pvOpenSuccess applies
		// it to the view.
		PocketViewerComicEffectPopupLayout.setScrollMode(PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.STRAIGHT_MODE), false);
		// Scroll-view content, read from the "isWebtoon" extra, gets no gap between pages in
		// straight mode.
		if (mIsScrollView) {
			pv.setStraitPageGap(0);
		}

		// View types 1 and 2 turn on magazine mode, and every other type turns it off.
		switch (mViewType) {
			case 1:
			case 2:
				pv.setMagazineMode(true);
				break;
			default:
				pv.setMagazineMode(false);
				break;
		}
	}

	/**
	 * Applies the zoom saved for the current view type when it differs from the view's zoom.
	 * mIsInitZoom makes the resulting pvZoomDidChange skip its auto-hide.
	 */
	private void initZoomLevel() {
		float level = getConfigurationZoomLevel();
		if (pv.getZoomLevel() == Float.NaN) {
			mIsInitZoom = true;
			pv.setZoomLevel(level, false);
		} else if (level != pv.getZoomLevel()) {
			mIsInitZoom = true;
			pv.setZoomLevel(level, false);
		}
	}

	/**
	 * Picks the start page for library content. A page number left in preferences, which means the
	 * last session never cleared it, takes priority. Otherwise the stored recent location is used,
	 * but only if the intent gave no page.
	 */
	protected void initRecentPage() {
		DebugLogger.i(TAG, "initRecentPage()");

		if (!isLocalOpenMode()) {
			/* 컨텐츠 정보 기록(종료 처리) */
			PocketViewerViewingContentInfo.getInstance().load(contentId, volume, loginId);

			// 재부팅 같은 강제 종료의 경우
			String pageNum = PreferenceHelper.getInstance().getViewerPageNumber();
			// setCurrentPage writes the page to preferences on every change, and initContent and
			// the termination paths clear it. A non-empty value therefore means the last session
			// ended without clearing it.
			if (!TextUtils.isEmpty(pageNum)) {
				try {
					DebugLogger.d(TAG, "Before forced end pageNum=" + pageNum);
					setCurrentPage(Integer.valueOf(pageNum));
				} catch (NumberFormatException e) {
					DebugLogger.e("viewerdev", "PocketViewerActivityinitRecentPage() exception : " + e.getMessage());
				}
			} else {
				// 마지막으로 읽은 페이지를 읽어온다.
				if (PocketViewerViewingContentInfo.getInstance().getRecentLocation() != null) {
					// A non-zero mCurrPage came from the intent's "page_num" extra, and that page
					// wins over the stored recent location.
					if (mCurrPage == 0) {
						try {
							DebugLogger.d(TAG, "Before last read pageNum=" + PocketViewerViewingContentInfo.getInstance()
									.getRecentLocation());
							setCurrentPage(Integer.valueOf(PocketViewerViewingContentInfo.getInstance().getRecentLocation()));
						} catch (NumberFormatException e) {
							DebugLogger.e("viewerdev", "PocketViewerActivityinitRecentPage() exception : " + e.getMessage());
						}
					}
				}
			}

			// Reading direction and DRM type come from the stored content info, which overrides
			// the values read from the intent.
			mIsReserveContents = PocketViewerViewingContentInfo.getInstance().isReserveContents();
			drmTypeName = PocketViewerViewingContentInfo.getInstance().getDrmType();
		}
	}

	/**
	 * Loads this content's bookmarks into the shared scrap list. bookmarkControl and
	 * onViewerResume query that list.
	 */
	private void initBookmarkList() {
		if (!isLocalOpenMode()) {
			PocketViewerScrapList.getInstance().load(contentId, volume, loginId, false);
		}
	}

	/**
	 * Returns true only when the server's recent page is beyond the current page. For example,
	 * server page 50 with mCurrPage 30 returns true. A missing or unparseable location counts as 0
	 * and returns false.
	 */
	@Override
	protected boolean shouldMoveToRecentPage() {
		// 서버 location 정보가 사용자가 마지막으로 실행 한 페이지
		// 즉, 최근 페이지 정보(mCurrPage)보다 서버 location 정보 크면 true
		int serverRecentPageLocation = 0;

		if (recentPageResult != null && recentPageResult.recentPage.location != null) {
			try {
				serverRecentPageLocation = Integer.valueOf(recentPageResult.recentPage.location);

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		boolean isNeed = serverRecentPageLocation > mCurrPage ? true : false;

		return isNeed;
	}

	@Override
	protected void onDialogListenersReady() {
		// Confirming the recent-page prompt moves mCurrPage to the server location and then posts
		// the ready runnable, so the file opens at that page. A bad location keeps the current
		// page.
		popupConfirmListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					mCurrPage = Integer.valueOf(recentPageResult.recentPage.location);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				handler.post(viewerReadyRunnable);
				dialog.dismiss();
			}
		};
	}

	/**
	 * Builds the title, adding volume text for view types 0, 3, 4 and 5. Magazine and catalog
	 * titles never get a volume suffix.
	 */
	private void setMainTitle() {
		if (TextUtils.isEmpty(title)) {
			mContentTitle.setText("");
		} else {
			StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append(title);
            
            String volumeText = null;

			// Local files take the volume name passed in the intent. Library content builds the
			// text from the stored content info.
			switch (mViewType) {
				case 0:
				case 3:
				case 4:
				case 5:
					if (isLocalOpenMode()) {
						volumeText = StringUtils.getVolumeText(volume, mVolumeName, serialYn);
					} else {
						volumeText = StringUtils.getVolumeText(volume,
								PocketViewerViewingContentInfo.getInstance().getLibraryDate(),
								PocketViewerViewingContentInfo.getInstance().isDownloaded());
					}
					break;
			}

			// With a volume suffix the title is shortened in the middle, so both the start of the
			// title and the volume text stay visible.
			if (!TextUtils.isEmpty(volumeText)) {
				stringbuilder.append(volumeText);
				mContentTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			} else {
				mContentTitle.setEllipsize(TextUtils.TruncateAt.END);
			}

			mContentTitle.setText(stringbuilder.toString());
		}
	}

	/**
	 * Each view-type group keeps its own zoom setting. A view type outside 0 to 5 stores nothing.
	 */
	private void setZoomLevel(float level) {
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				PocketViewerConfiguration.getInstance().setFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_ZOOM_LEVEL, level);
				break;
			case 1:
				PocketViewerConfiguration.getInstance().setFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.MAGAZINE_ZOOM_LEVEL, level);
				break;
			case 2:
				PocketViewerConfiguration.getInstance().setFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.CATALOG_ZOOM_LEVEL, level);
				break;
		}
	}

	/**
	 * Reads the zoom stored for the view type's group. Unknown types get 0.
	 */
	private float getConfigurationZoomLevel() {
		float level;
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				level = PocketViewerConfiguration.getInstance().getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_ZOOM_LEVEL);
				break;
			case 1:
				level = PocketViewerConfiguration.getInstance().getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.MAGAZINE_ZOOM_LEVEL);
				break;
			case 2:
				level = PocketViewerConfiguration.getInstance().getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.CATALOG_ZOOM_LEVEL);
				break;
			default:
				level = 0f;
				break;
		}
		return level;
	}

	/**
	 * Attaches the view only while the activity is alive and the layout exists.
	 */
	private void addPocketView() {
		if (!mIsDestroyed && overlayLayout != null && pv != null) {
			// Index 0 puts the view first among the overlay's children, so the controls are drawn
			// on top of it. It fills the whole overlay.
			overlayLayout.addView(pv, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * Skipped after a back press has marked the activity destroyed.
	 */
	private void removePocketView() {
		if (!mIsDestroyed && overlayLayout != null) {
			overlayLayout.removeView(pv);
		}
	}

	/**
	 * Reads content identity and options from the launching intent. This is also where the view
	 * type that selects layouts, zoom keys and straight-mode support is fixed.
	 */
	@Override
	protected void handleIntent(Intent intent) {
		if (intent != null) {
			contentPath = intent.getStringExtra("file_path");
			title = intent.getStringExtra("title");
			serviceType = intent.getStringExtra("service_type");
			drmTypeName = intent.getStringExtra("drmType");
			contentId = intent.getIntExtra("content_Id", 0);
			volume = intent.getIntExtra("volume", 0);
			mVolumeName = intent.getStringExtra("volumeName");
			RunBy tempRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
			if (tempRunBy != RunBy.UNKNOWN) {
				runBy = tempRunBy;
			}
			// Keeps the current mGotoPrevious when the extra is missing.
			mGotoPrevious = intent.getIntExtra("gotoPrevious", mGotoPrevious);
			openMode = intent.getIntExtra("open_mode", -1);
			mPreviewEndPage = intent.getIntExtra("preview_end_page", -1);
			serialYn = intent.getBooleanExtra("serialYn", false);
			mIsScrollView = intent.getBooleanExtra("isWebtoon", false);
			mDownloadAllYn = intent.getBooleanExtra("downloadAllYn", false);
			mAgendaExistence = intent.getBooleanExtra("agendaExistence", false);
			/* Due to PocketView's spec(StartPage=0) */
			mPreviewEndPage--;
			// Open mode 6 is handled exactly like open mode 2.
			if (openMode == 6) {
				openMode = 2;
			}

			// Service types are checked in order, and an agenda flag is only considered when none
			// of the four service types match. For example, a magazine with an agenda still gets
			// type 1. Everything else falls back to type 0.
			if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE)) {
				mViewType = 1;
			}
			else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG)) {
				mViewType = 2;
			}
			else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
				mViewType = 3;
			} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
				mViewType = 5;
			} else if (mAgendaExistence) {
				mViewType = 4;
			}
			else {
				mViewType = 0;
			}

			// Only open mode 2 reads the reverse-direction flag from the intent. For other modes
			// it comes from the stored content info in initRecentPage.
			if (openMode == 2) {
				mIsReserveContents = intent.getBooleanExtra("viewer_type_code", false);

			}

			// A missing or empty "page_num" resets the start page to the cover.
			String pageNum = intent.getStringExtra("page_num");
			if (!TextUtils.isEmpty(pageNum)) {
				mCurrPage = Integer.parseInt(pageNum);
			} else {
				mCurrPage = 0;
			}
		}
	}

	/**
	 * Builds an intent carrying the content's identity. The view type goes in under both
	 * "view_type" and "bookmark_type", and "open_mode" is added only for local files.
	 */
	private Intent getIntentOfContentInfo(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		intent.putExtra("service_type", serviceType);
		intent.putExtra("content_Id", contentId);
		intent.putExtra("view_type", mViewType);
		intent.putExtra("bookmark_type", mViewType);
		if (isLocalOpenMode()) {
			intent.putExtra("open_mode", 2);
		}
		intent.putExtra("volume", volume);
		intent.putExtra("viewer_type_code", mIsReserveContents);
		intent.putExtra("title", title);
		intent.putExtra("gotoPrevious", mGotoPrevious);
		if (runBy != null) {
			intent.putExtra("run_by", runBy.toString());
		}
		return intent;
	}

	/**
	 * Opens the content file once the viewer is ready. The progress dialog it shows is dismissed
	 * when pvOpenSuccess or pvCloseSuccess is called back.
	 */
	@Override
	protected void onViewerReady() {
		DebugLogger.printMemoryInfo();

		// The bookmark list loads before the file opens, so it is ready when pvOpenSuccess
		// restores the bookmark slide.
		if (!ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.show(this, false, volumeKeyListener);
		}
		if (pv != null) {

			/* Load bookmark list */
			initBookmarkList();

			/* sp 측정 */
		    SPLogManager.getInstance().setCurPage(this.getClass(), "OPEN");
			SPLogManager.getInstance().willLoadDataWith("OPEN");
			
			int result = 0;
			// "NONE" opens without a DRM manager. Any other type needs mDrm; without it result
			// stays 0 and only an error is logged.
			if (TextUtils.equals("NONE", drmTypeName)) {
				result = pv.openFile(contentPath, null);
			} else if (mDrm != null) {
				result = pv.openFile(contentPath,
						(DCFManager) mDrm.getDRMManager(DRMSequences.DRM_TYPE.DALRINEX, contentPath));
			}

			// A result of 1 reopens the control bar if the effect popup was active. The page setup
			// itself waits for pvOpenSuccess.
			if (result == 1) {
				if (mIsViewEffectMode) {
					mControlLayout.setVisibility(View.VISIBLE);
					mControlLayout.showControls();
				}
			} else {
				DebugLogger.e(TAG, "onViewerReady() == " + result);
			}
		}
	}

	/**
	 * After the base class swaps in the new content, the bookmark list button, title and prev/next
	 * buttons are reset for it.
	 */
	protected void changeViewContents(Intent data) {
		super.changeViewContents(data);

		DebugLogger.i(TAG, "changeViewContents()");

		setVisibleBookmarkListBtn();
		setMainTitle();
		setPrevNextBtnControl(View.GONE);
	}

	/**
	 * Ends the current content. The current page and scrap info are sent to the server before the
	 * page state is reset and the saved page number is cleared.
	 */
	@Override
	protected void initContent() {
		DebugLogger.d(TAG, "initConfig..mLastPage="+mLastPage+", mCurrPage="+mCurrPage);

		/* 종료 처리 */
		if (!isLocalOpenMode()) {
			// These requests run before initNextVolumeCurrentPageCount, so they still carry the
			// page of the content being left.
			requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE,
					Integer.toString(mCurrPage));

			requestServerSync(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO, 5);
		}

		// With isViewerLoaded false, the click listener ignores buttons and the slider stays
		// disabled until the next open succeeds.
		isViewerLoaded = false;

		/* Page controls */
		setSliderEnabled(false);

		initNextVolumeCurrentPageCount();

		PreferenceHelper.getInstance().setViewerPageNumber("");
	}

	@Override
	protected void moveToPage(String location) {
		if (pv != null) {
			try {
				pv.moveToPage(Integer.valueOf(location), false);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Passes the control layout a bookmark list mode per view-type group: 0 for type 0, 1 for
	 * types 1 and 2, 2 for types 3 and 5, and 3 for type 4.
	 */
	private void setVisibleBookmarkListBtn() {
		DebugLogger.d(TAG, "setVisibleBookmarkListBtn mViewType=" + mViewType);
		switch (mViewType) {
			case 0:
				mControlLayout.setVisibleBookmarkListBtn(0);
				break;
			case 2:
			case 1:
				mControlLayout.setVisibleBookmarkListBtn(1);
				break;
			case 3:
			case 5:
				mControlLayout.setVisibleBookmarkListBtn(2);
				break;
			case 4:
				mControlLayout.setVisibleBookmarkListBtn(3);
				break;
		}
	}

	/**
	 * In library mode the page resets to the cover and the saved page number is overwritten. Local
	 * mode leaves mCurrPage as it was.
	 */
	private void initNextVolumeCurrentPageCount() {
		if (!isLocalOpenMode()) {
			setCurrentPage(0);
		}
	}

	/**
	 * Shows the control bar if it is hidden. The slider is enabled only once a file has loaded.
	 */
	@Override
	protected void initViews() {
		if (mHideControlBar) {
			mHideControlBar = false;
			if (isViewerLoaded) {
				setSliderEnabled(true);
			}
			mControlLayout.setVisible(true);
			// Forcing non-fullscreen shows the status bar while the controls are up. Hiding the
			// bar or opening the effect popup removes the flag again.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
	}

	/**
	 * Hides the bar only if it is visible. The listener clears the fullscreen override as the
	 * slide starts and releases the click block when it ends.
	 */
	private void hideSlideControlBar() {
		if (mControlLayout != null && mControlLayout.isControlVisible()) {

			mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
				@Override
				public void onSlideStart() {
					mControlLayout.setAnimationListener(null);
					clearForceNotFullscreen();
				}

				@Override
				public void onSlideEnd() {
					setClickBlocked(false);
				}

				@Override
				public void onSlideRepeat() {

				}
			});

			mHideControlBar = true;
			setSliderEnabled(false);
			mControlLayout.setVisible(false);

			// Hiding changes the straight-mode animation state: modes 1 and 2 become their
			// hidden-bar forms 3 and 4, and modes 3 and 4 fall back to 0.
			switch (mControlLayout.getAnimationMode()) {
				case 1:
					mControlLayout.setAnimationMode(3);
					break;
				case 2:
					mControlLayout.setAnimationMode(4);
					break;
				case 3:
				case 4:
					mControlLayout.setAnimationMode(0);
					break;
			}

			// Switches the tap regions to the hidden-bar set, matching the configure(0) call in
			// onConfigurationChanged.
			actionByCoordinate.configure(0,orientation);
		}
	}

	/**
	 * If the effect popup is open it slides away first, and its end callback restores the saved
	 * animation mode before hiding the control bar. Otherwise the bar is hidden at once.
	 */
	private void hideAllToolBar() {
		if (mIsViewEffectMode && mEffectPopupLayout != null) {
			mEffectPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
				@Override
				public void onSlideStart() {

				}

				@Override
				public void onSlideRepeat() {

				}

				@Override
				public void onSlideEnd() {
					mEffectPopupBtn.setSelected(false);
					mEffectPopupLayout.setAnimationListener(null);
					mIsViewEffectMode = false;
					mControlLayout.setAnimationMode(mAnimationMode);
					hideSlideControlBar();
				}
			});
			mEffectPopupLayout.setVisible(false);
		} else {
			hideSlideControlBar();
		}
	}

	/**
	 * Opens the effect popup in two steps. The control bar slides out in mode 5, and its slide-end
	 * callback then shows the popup and releases the click block that the settings button left
	 * set.
	 */
	private void showEffectPopup() {
		mIsViewEffectMode = true;
		mEffectPopupBtn.setSelected(true);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// The current mode is saved before mode 5 replaces it, so that hideEffectPopup and
		// hideAllToolBar can restore it.
		mAnimationMode = mControlLayout.getAnimationMode();

		mControlLayout.setAnimationMode(5);

		mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
			@Override
			public void onSlideStart() {
			}

			@Override
			public void onSlideEnd() {
				mControlLayout.setAnimationListener(null);
				handler.removeCallbacks(mSlideHideAnimationRunnable);
				mEffectPopupLayout.setVisible(true);
				setClickBlocked(false);
			}

			@Override
			public void onSlideRepeat() {

			}
		});

		mControlLayout.setVisible(false);
	}

	/**
	 * Hides the popup and slides the control bar back in. The effect-mode flag stays true until
	 * the slide ends, and then the saved mode, the click block and the non-fullscreen flag are
	 * restored.
	 */
	private void hideEffectPopup() {
		if (mEffectPopupLayout != null) {

			mEffectPopupLayout.setVisible(false);
			mEffectPopupBtn.setSelected(false);

			mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
				@Override
				public void onSlideStart() {

				}

				@Override
				public void onSlideEnd() {
					mIsViewEffectMode = false;
					mControlLayout.setAnimationListener(null);
					mControlLayout.setAnimationMode(mAnimationMode);
					setClickBlocked(false);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				}

				@Override
				public void onSlideRepeat() {

				}
			});
			mControlLayout.setVisible(true);
		}
	}

	/**
	 * Restarts the auto-hide timer: any pending hide is removed and a new one is posted after
	 * delay ms, so 0 hides on the next pass of the handler. Nothing is scheduled while the effect
	 * popup or first-run tip is showing.
	 */
	private void setHideSlideControlBar(int delay) {
		if (!mIsViewEffectMode && !showFirstRunTip) {
			try {
				handler.removeCallbacks(mSlideHideAnimationRunnable);
			} catch (Exception e) {
				DebugLogger.e("viewerdev", "PocketViewerActivityhideSlideControlBar() exception : " + e.getMessage());
			}
			handler.postDelayed(mSlideHideAnimationRunnable, delay);
		}
	}

	private void showPrevNextBtnControl() {
		if (needPrevNextBtnControl()) {
			setPrevNextBtnControl(View.VISIBLE);
		}
	}

	/**
	 * VISIBLE shows the previous button only past the cover. Magazines and catalogs show next only
	 * before the last page, and other types always show it. GONE hides both buttons.
	 */
	private void setPrevNextBtnControl(int mode) {
		if (mode == View.VISIBLE) {
			if (mCurrPage > 0) {
				mPrevBtn.setVisibility(mode);
			} else {
				mPrevBtn.setVisibility(View.GONE);
			}

			// On the last page of a magazine this branch leaves the next button's visibility as it
			// was. pvPageWillChange hides it there.
			if (mViewType == 1
					|| mViewType == 2) {
				if (mCurrPage < mLastPage) {
					mNextBtn.setVisibility(mode);
				}
			} else {
				mNextBtn.setVisibility(mode);
			}

		} else {
			mPrevBtn.setVisibility(mode);
			mNextBtn.setVisibility(mode);
		}
	}

	/**
	 * The page buttons are needed when zoomed past 1.0 or when orientation is 2, and never in
	 * straight mode.
	 */
	private boolean needPrevNextBtnControl() {
		boolean isNeed = false;

		if (pv != null && (pv.getZoomLevel() > 1.0 || orientation == 2)
				&& getStraightMode() != 1) {
			isNeed = true;
		}

		return isNeed;
	}

	/**
	 * Dragging only updates mCurrPage and the page text. The actual move happens when the finger
	 * lifts, or at once while the seek bar holds focus.
	 */
	private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			pageControlBySeekbar();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			handler.removeCallbacks(mSlideHideAnimationRunnable);
			if (mIsViewEffectMode) {
				hideEffectPopup();
			}
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Progress set in code, for example from pvPageWillChange, does not write back to
			// mCurrPage. Only user changes do.
			if (fromUser) {
				setCurrentPage(progress);
			}

			// A focused seek bar moves the page on every progress change instead of waiting for
			// onStopTrackingTouch.
			if (mSeekBar.isFocused()) {
				pageControlBySeekbar();
			}

			setPageInfo();
		}
	};

	/**
	 * Handles every control-bar button. Clicks are ignored while the bar is hidden or nothing has
	 * loaded. Each branch releases the click block, except the settings button, whose popup slide
	 * callbacks release it.
	 */
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!isClickBlocked()) {
				setClickBlocked(true);

				/* Do not allow to press button while slide going up or down */
				if (!mHideControlBar && isViewerLoaded) {
					// The bookmark list and table of contents are started with request code 1015,
					// so their results end up in onActivityResult.
					switch (v.getId()) {
						case R.id.viewer2bookmarkBtn:
							sendNClick(0);
							if (mIsViewEffectMode) {
								hideEffectPopup();
							}

							DebugLogger.d(TAG, "isAgendaExistence false here2");

							Intent intent1 = new Intent(
									PocketViewerActivity.this,
									PocketViewerBookmarkListActivity.class);
							intent1.putExtra("bookmark_type",
									mViewType);
							intent1.putExtra("orientation",
									orientationFixed);
							intent1.putExtra("content_Id", contentId);
							intent1.putExtra("volume", volume);
							intent1.putExtra("service_type",
									serviceType);
							startActivityForResult(intent1, 1015);
							setClickBlocked(false);
							break;
						case R.id.viewerReviewBtn:
							startCommentActivity();
							setClickBlocked(false);
							break;
						// Toggles the effect popup. The click block stays set until the slide-end
						// callback in showEffectPopup or hideEffectPopup clears it.
						case R.id.viewer2SettingBtn:
							sendNClick(6);
							if (mIsViewEffectMode) {
								hideEffectPopup();
							} else {
								showEffectPopup();
							}
							break;
						// The table of contents opens only for view types 1, 2 and 4. Other types
						// just release the click block.
						case R.id.viewer2TocBtn:
							if (mViewType == 2
									|| mViewType == 1
									|| mViewType == 4) {
								DebugLogger.d(TAG, "viewer2TocBtn click!");
								Intent intent2 = new Intent(PocketViewerActivity.this,
										PocketViewerMagazineCatalogTableOfContentsActivity.class);

								intent2.putExtra("bookmark_type",
										mViewType);
								intent2.putExtra("orientation",
										orientationFixed);
								intent2.putExtra("content_Id",
										contentId);
								intent2.putExtra("volume", volume);
								intent2.putExtra("service_type",
										serviceType);
								startActivityForResult(intent2, 1015);
							}
							setClickBlocked(false);
							break;
						case R.id.viewerBookmarkAddBtn:
							mIsTopBookmark = false;
							bookmarkControl();
							setClickBlocked(false);
							break;
						case R.id.viewer2ScrapBtn:
							if (mViewType == 2) {
								NClicks.getInstance().enqueue("cgv.marklist", 0, 0);
							} else if (mViewType == 1) {
								NClicks.getInstance().enqueue("mzv.marklist", 0, 0);
							}
							if (mIsViewEffectMode) {
								hideEffectPopup();
							}
							if (mViewType == 2
									|| mViewType == 1) {
								Intent intent3 = new Intent(PocketViewerActivity.this,
										PocketViewerBookmarkListActivity.class);
								intent3.putExtra("bookmark_type",
										mViewType);
								intent3.putExtra("orientation",
										orientationFixed);
								intent3.putExtra("content_Id",
										contentId);
								intent3.putExtra("volume", volume);
								intent3.putExtra("service_type",
										serviceType);
								startActivityForResult(intent3, 1015);
							}
							setClickBlocked(false);
							break;
						// Needs a login, otherwise alert 904 is shown. A selected sync button
						// means a request is already in flight, so no second one is sent.
						case R.id.viewer2SyncBtn:
							sendNClick(5);
							if (!LogInHelper.getInstance().isLoggedIn()) {
								showAlertDialog(904);
								setClickBlocked(false);
								return;
							}
							// The button is selected and disabled only when the request was
							// accepted, so a refused request can be tried again.
							if (!serverSyncLayout.isSelected()) {
								if (requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_INFO,
										new Object())) {
									serverSyncLayout.setSelected(true);
									serverSyncLayout.setEnabled(false);
									serverSyncIcon.setSelected(true);
								}
							}
							setClickBlocked(false);
							break;
						// Toggles the orientation lock: when locked it releases to 0, and when
						// free it locks to the current screen orientation.
						case R.id.viewer2rotationBtn:
							if (getOrientationFixed() != 0) {
								findViewById(R.id.viewer2_rotation_icon_image).setSelected(false);
								handleOrientationFixChanged(0);
							} else {
								findViewById(R.id.viewer2_rotation_icon_image).setSelected(true);
								handleOrientationFixChanged(getCurrentScreenOrientation());
							}
							setClickBlocked(false);
							break;
						default:
							setClickBlocked(false);
							break;
					}
				} else {
					setClickBlocked(false);
				}
			}
		}
	};

	private final Runnable mSlideHideAnimationRunnable = new Runnable() {
		@Override
		public void run() {
			hideSlideControlBar();
		}
	};

	/**
	 * Page 0 shows the cover string. Other pages format the zero-based mCurrPage against
	 * mLastPage, so with 120 pages the last page reads 119 of 119.
	 */
	private void setPageInfo() {
		if(mCurrPage==0) {
			mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_cover_page)));
		} else {
			mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_page_text, mCurrPage, mLastPage)));
		}
	}

	/**
	 * Progress is reset before the maximum changes, so the final setProgress applies mCurrPage
	 * against the new range of 0 to mLastPage.
	 */
	private void updateProgressPageInfo() {
		mSeekBar.setProgress(0);
		mSeekBar.setMax(mLastPage);
		mSeekBar.setProgress(mCurrPage);

	}

	/**
	 * Dims the progress drawable while disabled. An alpha of 76 out of 255 is about 30 percent.
	 */
	private void setSliderEnabled(boolean enabled) {
		mSeekBar.setEnabled(enabled);
		int alpha = enabled ? 255 : 76;
		mSeekBar.getProgressDrawable().setAlpha(alpha);
	}

	/* Action */
	private PocketViewerScrap makeBookmarkInfo() {
		// Builds an ADD-status bookmark for the view's current page. The page number is used as
		// both the percent and the location string.
		final PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();

		int page = pv.getCurrentPage();
		builder.setContentId(contentId);
		builder.setPositionIndex(volume);
		builder.setPercent(page);

		// With no table of contents the page itself is the index. Otherwise the index is the page
		// of the first entry at or after the current page.
		if (PocketViewerTocInfoList.getInstance().isEmpty()) {
			builder.setTocIdx(page);
		} else {
			int tocCount = pv.getTocCount();
			if (tocCount > 0) {
				int pageNum;
				// Entries are numbered from 1. For example, with entries on pages 0, 10 and 25,
				// page 12 gets index 25. A page past the last entry gets no index.
				for (int order = 1; order <= tocCount; order++) {
					pageNum = pv.getTocPage(order);
					if (page <= pageNum) {
						builder.setTocIdx(pageNum);
						break;
					}
				}
			}
		}

		builder.setChapterName(serviceType);
		builder.setLastUpdate(CurrentTimeHelper.getInstance().getCurrentMillis());
		builder.setLocation(String.valueOf(page));
		builder.setBookmarkUri(loginId);

		builder.setType(ConfigConstants.ScrapType.BOOKMARK);
		builder.setStatus(ConfigConstants.EditStatus.ADD);

		return builder.build();
	}

	/**
	 * Rebuilds the shared table-of-contents list from the opened file. Each entry stores its page
	 * as a string together with its heading text, in order from 1 up to the entry count.
	 */
	private void makeTocInfoList() {
		PocketViewerTocInfoList.getInstance().removeAll();
		int tocCount = pv.getTocCount();

		if (tocCount > 0) {
			int pageNum;
			String tocParagraph;
			for (int order = 1; order <= tocCount; order++) {
				PocketViewerTocInfo.Builder builder = new PocketViewerTocInfo.Builder();
				pageNum = pv.getTocPage(order);
				tocParagraph = pv.getTocString(order);
				builder.setTocUri(String.valueOf(pageNum));
				builder.setfirstParagraphforToc(tocParagraph);
				PocketViewerTocInfoList.getInstance().addTocInfo(builder.build());
			}
		}
	}

	/**
	 * Toggles the bookmark on the current page. It acts only when the slide state agrees with the
	 * list: remove when the slide is showing, add when it is hidden.
	 */
	private void bookmarkControl() {
		if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
			PocketViewerScrap bookmark = PocketViewerScrapList.getInstance().searchBookmark(mCurrPage);

			if (PocketViewerScrapList.getInstance().isBookmarkPage(mCurrPage)) {
				if (bookmarkSlideLayout.isBookmarkVisible() && bookmark != null) {
					hideBookmarkSlide();
					PocketViewerScrapList.getInstance().remove(bookmark);
				}
			} else {
				if (!bookmarkSlideLayout.isBookmarkVisible() && bookmark == null) {
					int bookmarkCount = PocketViewerScrapList.getInstance().getBookmarkAllCount();
					// A new bookmark is added only while the total count is below the limit from
					// ConfigConstants. Otherwise dialog 301 is shown.
					if (bookmarkCount < ConfigConstants.getDefaultTimeout()) {
						sendNClick(1);
						showBookmarkSlide();
						PocketViewerScrapList.getInstance().addScrap(makeBookmarkInfo());
					} else {
						showDialog(301);
					}
				}
			}
		}
	}

	/**
	 * Shows or hides the bookmark slide to match whether the current page is bookmarked. It is
	 * called on every page change and after rotation.
	 */
	@Override
	protected void onViewerResume() {
		if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
			if (PocketViewerScrapList.getInstance().isBookmarkPage(mCurrPage)) {
				showBookmarkSlide();
			} else {
				hideBookmarkSlide();
			}
		}
	}

	/**
	 * Straight mode is stored only for view types 0, 3, 4 and 5. Magazines and catalogs keep no
	 * setting.
	 */
	private void setStraightMode(int value) {
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				PocketViewerConfiguration.getInstance().setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.STRAIGHT_MODE, value);
				PocketViewerComicEffectPopupLayout.setScrollMode(value, false);
				break;
		}
	}

	/**
	 * Magazines, catalogs and unknown types always report 0, so straight-mode branches never run
	 * for them.
	 */
	private int getStraightMode() {
		int mode;
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				mode = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.STRAIGHT_MODE);
				break;
			default:
				mode = 0;
				break;
		}
		return mode;
	}

	/**
	 * Stores transition type 1 when the page animation is on and 0 when it is off, for the same
	 * view types that support straight mode.
	 */
	private void setPageAnimation(boolean flag) {
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				if (flag) {
					PocketViewerConfiguration.getInstance().setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE, 1);
				} else {
					PocketViewerConfiguration.getInstance().setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE, 0);
				}
				break;
		}
	}



	/**
	 * Types without a stored transition, such as magazines and catalogs, always report the page
	 * animation as on.
	 */
	private boolean getPageAnimation() {
		boolean onOff;
		switch (mViewType) {
			case 0:
			case 3:
			case 4:
			case 5:
				if (PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE) == 1) {
					onOff = true;
				} else {
					onOff = false;
				}
				break;
			default:
				onOff = true;
				break;
		}
		return onOff;
	}

	/**
	 * Moves the view to the page chosen on the seek bar. In straight mode the block is recomputed
	 * and both straight layouts are retracted, since the jump may cross blocks.
	 */
	private void pageControlBySeekbar() {
		if (pv != null) {
			pv.moveToPage(mCurrPage, true);
			if (getStraightMode() == 1) {
				setStraightPageScope();
				mControlLayout.setVisibleStraightNextLayout(View.GONE);
				mControlLayout.setVisibleStraightPrevLayout(View.GONE);
				mControlLayout.setAnimationMode(0);
			}
			sendNClick(2);
		}
	}

	/**
	 * Applies the straight-mode choice from the effect popup: 1 turns it on with 40-page blocks,
	 * and any other value turns it off and retracts the straight layouts.
	 */
	private void consecutivelyWidgetControl(int viewType) {
		boolean flag = viewType == 1;

		setStraightMode(viewType);
		pv.setStraightMode(flag);
		if (flag) {
			pv.setStraightModePages(STRAIGHT_PAGE_SCOPE);
			setStraightPageScope();
		} else {
			if (mControlLayout.getVisibleStraightNextLayout()) {
				mControlLayout.setVisibleStraightNextLayout(View.GONE);
			}
			if (mControlLayout.getVisibleStraightPrevLayout()) {
				mControlLayout.setVisibleStraightPrevLayout(View.GONE);
			}
			mControlLayout.setAnimationMode(0);
		}

		// Straight mode always hides the page buttons. Otherwise they come back only when
		// needPrevNextBtnControl allows it.
		if (flag) {
			setPrevNextBtnControl(View.GONE);
		} else if (needPrevNextBtnControl()) {
			setPrevNextBtnControl(View.VISIBLE);
		}
	}

	/**
	 * Transition type 2 turns the page effect on and any other value turns it off. The choice is
	 * both saved and applied to the view.
	 */
	private void transitionControl(int transitionType) {
		boolean flag = transitionType == 2;

		setPageAnimation(flag);
		pv.setPageEffect(flag);
	}

	/**
	 * The single place, apart from a few direct writes, where the current page is set.
	 */
	private void setCurrentPage(int page) {
		DebugLogger.i(TAG, "setCurrentPage() page=" + page);

		mCurrPage = page;
		// Saving the page on every change lets initRecentPage restore it if the process ends
		// before the value is cleared.
		if (!isLocalOpenMode()) {
			PreferenceHelper.getInstance().setViewerPageNumber(Integer.toString(mCurrPage));
		}
	}

	/**
	 * Receives the zero-based index of the last page, the page count minus one.
	 */
	private void setLastPage(int page) {
		DebugLogger.i(TAG, "setLastPage() page=" + page);
		mLastPage = page;
	}

	/**
	 * Finds the 40-page block holding the current page. Straight prev is hidden in the first
	 * block, and straight next is hidden when the block runs past the last page.
	 */
	private void setStraightPageScope() {
		// Integer division rounds down to the block start. For example page 85 gives 80 and 119;
		// with mLastPage 100 the next button is hidden because 119 > 100.
		mFromPage = mCurrPage / 40 * 40;
		mToPage = (mFromPage + STRAIGHT_PAGE_SCOPE) - 1;

		if (mToPage > mLastPage) {
			mStraightNextBtn.setEnabled(false);
			mStraightNextBtn.setVisibility(View.GONE);
		} else if (!mStraightNextBtn.isEnabled()) {
			mStraightNextBtn.setEnabled(true);
			mStraightNextBtn.setVisibility(View.VISIBLE);
		}

		if (mFromPage == 0) {
			mStraightPrevBtn.setEnabled(false);
			mStraightPrevBtn.setVisibility(View.GONE);
		} else if (!mStraightPrevBtn.isEnabled()) {
			mStraightPrevBtn.setEnabled(true);
			mStraightPrevBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a button label for the adjacent block, such as "40~79" for the previous block when
	 * the current block starts at 80. A range starting at page 0 is labeled "Cover".
	 */
	private String getStraightPageScope(int mode) {
		StringBuilder stringBuilder = new StringBuilder();
		int fromPage = 0;
		int toPage = 0;

		// In the first block the previous label shows the current block itself, for example
		// "Cover~39".
		if (mode == STRAIGHT_PREV_PAGE_SCOPE) {
			if (mFromPage == 0) {
				fromPage = mFromPage;
				toPage = mToPage;
			} else {
				fromPage = mFromPage - STRAIGHT_PAGE_SCOPE;
				toPage = mToPage - STRAIGHT_PAGE_SCOPE;
			}
		} else if (mode == STRAIGHT_NEXT_PAGE_SCOPE) {
			// The next range is capped at the last page. For example, block 80 to 119 with
			// mLastPage 130 gives 120 to 130.
			fromPage = mFromPage + STRAIGHT_PAGE_SCOPE;
			toPage = (mToPage + STRAIGHT_PAGE_SCOPE);
			if (mLastPage < toPage) {
				toPage = mLastPage;
			}
		}

		if (fromPage == 0) {
			stringBuilder.append("Cover" + "~");
		} else {
			stringBuilder.append(Integer.toString(fromPage) + "~");
		}

		stringBuilder.append(Integer.toString(toPage) + " 페이지 보기");

		return stringBuilder.toString();
	}

	/**
	 * Menu toggles the control bar and hides it again 5 seconds after showing it. The left and
	 * right pad keys turn pages and then pass the key to the base class. Keys are swallowed once
	 * destroyed or before the controls exist.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!mIsDestroyed) {
			if (mControlLayout != null) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_MENU:
						if (mControlLayout.isControlVisible()) {
							setHideSlideControlBar(0);
						} else {
							initViews();
							setHideSlideControlBar(5 * 1000);
						}
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						onClickedPrev(null);
						return super.onKeyDown(keyCode, event);
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						onClickedNext(null);
						return super.onKeyDown(keyCode, event);
					default:
						return super.onKeyDown(keyCode, event);
				}
				return true;
			}
		}
		return true;
	}

	/**
	 * Volume down moves forward and volume up moves back, the same way as the buttons, reversed
	 * direction included. In straight mode the keys do nothing, and while the popup is open they
	 * only close it. The key is always reported as handled.
	 */
	@Override
	protected boolean handleVolumeKey(int keyCode) {
		if (mIsViewEffectMode) {
			hideEffectPopup();
		} else if (getStraightMode() != 1) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				sendNClick(13);
				onClickedNext(null);
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				sendNClick(12);
				onClickedPrev(null);
			}
		}
		return true;
	}

	protected String getPageNum() {
		return Integer.toString(mCurrPage);
	}

	/**
	 * CSD content is swapped in place through changeViewContents. Any other file type goes to the
	 * base class.
	 */
	protected void openNextContents(Intent data) {
		String serviceContentsFileType = data.getStringExtra("serviceContentsFileType");
		if(TextUtils.equals(serviceContentsFileType, ViewerUtil.ServiceContentsFileType.CSD.toString())) {
			changeViewContents(data);
		} else {
			super.openNextContents(data);
		}
	}

	/**
	 * PageMovable entry point for other screens. It does nothing when no file is open.
	 */
	@Override
	public void moveToPage(int pageNum, boolean animate) {
		if (pv != null) {
			pv.moveToPage(pageNum, animate);
		}
	}

	@Override
	public int getPageCount() {
		return pv != null ? pv.getPageCount() : 0;
	}

	@Override
	public int getCurrentPage() {
		return pv != null ? pv.getCurrentPage() : 0;
	}

	public int getTocCount() {
		return pv != null ? pv.getTocCount() : 0;
	}

	public int getTocPage(int order) {
		return pv != null ? pv.getTocPage(order) : 0;
	}

	/**
	 * Marks the popup as running before starting it with request code 1012, so repeated
	 * out-of-page messages do not start it again.
	 */
	private void runPocketViewerLastPagePopup() {
		mIsRunLastPagePopup = true;
		setHideSlideControlBar(0);
		startActivityForResult(getIntentOfContentInfo(PocketViewerEndPopup.class),
				1012);
	}

	/** The base class closes the viewer through this (error dialogs, the next content). */
	@Override
	public void finishViewer() {
		forcedTermination();
	}

	/* Release resource */
	public void forcedTermination() {
		// Resources are released before finish, so the file is closed and the sync requests are
		// queued even if no further lifecycle callback comes.
		releaseResources();
		finish();
	}

	/**
	 * Closes the file, queues the final sync, recycles both slide layouts and resets the static
	 * page state before the base class releases its own resources.
	 */
	@Override
	protected void releaseResources() {
		removePocketView();
		if (pv != null) {
			pv.closeFile();
			pv = null;
		}

		// If the page-save request is accepted, the sync object releases itself once it completes.
		// Otherwise it is released at once.
		if (!isLocalOpenMode()) {
			requestServerSync(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO, 5);
			if (requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, Integer.toString(mCurrPage))) {
				PocketViewerServerSync.getInstance().setReleaseOnComplete(true);
			} else {
				PocketViewerServerSync.getInstance().release();
			}
		}

		if (mControlLayout != null) {
			mControlLayout.setAnimationListener(null);
			RecycleUtils.recycleView(mControlLayout);
			mControlLayout = null;
		}

		if (mEffectPopupLayout != null) {
			mEffectPopupLayout.setEffectChangedListener(null);
			mEffectPopupLayout.setAnimationListener(null);

			RecycleUtils.recycleView(mEffectPopupLayout);
			mEffectPopupLayout = null;
		}

		PocketviewerMagazineList.getInstance().onDestroy();

		// The static page fields are reset last, after mCurrPage has been sent in the page-save
		// request above.
		mCurrPage = 0;
		mLastPage = 0;
		super.releaseResources();
	}

	/* PocketView Listener */

	public boolean pvPageDidChange(int oldPageNum, int newPageNum) {
		// These overloads without a PocketView argument pass null to the listener methods, which
		// do not use that argument.
		return pvPageDidChange(null, oldPageNum, newPageNum);
	}

	/**
	 * Single-step page turns hide a visible control bar. Jumps, such as from the seek bar, leave
	 * it showing.
	 */
	@Override
	public boolean pvPageDidChange(PocketView pocketView, int oldPageNum, int newPageNum) {
		// For example, a move from 4 to 5 or 5 to 4 hides the bar, but a move from 4 to 20 does
		// not.
		if (oldPageNum + 1 == newPageNum
				|| oldPageNum - 1 == newPageNum) {
			if (!mHideControlBar) {
				setHideSlideControlBar(0);
			}
		}

		return true;
	}

	public boolean pvPageWillChange(int oldPageNum, int newPageNum) {
		return pvPageWillChange(null, oldPageNum, newPageNum);
	}

	/**
	 * Runs before the view changes page and moves all page state to the new page: the saved
	 * number, the text, the seek bar, the bookmark slide and the straight-mode block.
	 */
	@Override
	public boolean pvPageWillChange(PocketView pocketView, int oldPageNum, int newPageNum) {
		setCurrentPage(newPageNum);
		setPageInfo();
		mSeekBar.setProgress(mCurrPage);
		onViewerResume();

		if (getStraightMode() == 1) {
			setStraightPageScope();
		}

		// A straight-button jump consumes the flag here, so its layouts stay as the button set
		// them.
		if (mIsStraightMove) {
			mIsStraightMove = false;
		} else if (newPageNum == oldPageNum + 1 || newPageNum == oldPageNum - 1) {
			switch (mControlLayout.getAnimationMode()) {
				case 1:
					mControlLayout.setVisibleStraightPrevLayout(View.GONE);
					mControlLayout.setAnimationMode(0);
					break;
				case 2:
					mControlLayout.setVisibleStraightNextLayout(View.GONE);
					mControlLayout.setAnimationMode(0);
					break;
				case 3:
					mControlLayout.setVisibleStraightPrevLayout(View.GONE);
					mControlLayout.setAnimationMode(0);
					mControlLayout.setVisible(View.GONE);
					break;
				case 4:
					mControlLayout.setVisibleStraightNextLayout(View.GONE);
					mControlLayout.setAnimationMode(0);
					mControlLayout.setVisible(View.GONE);
					break;
				default:
					break;
			}
		}

		showPrevNextBtnControl();

		// Zoomed magazines and catalogs hide the next button on the last page and show it again
		// once the reader moves back.
		if (needPrevNextBtnControl() && (mViewType == 1
				|| mViewType == 2)) {
			if (mCurrPage == mLastPage) {
				mNextBtn.setVisibility(View.GONE);
			} else if (mNextBtn.getVisibility() == View.GONE) {
				mNextBtn.setVisibility(View.VISIBLE);
			}
		}

		return true;
	}

	public boolean pvZoomDidChange(float oldZoomLevel, float newZoomLevel) {
		return pvZoomDidChange(null, oldZoomLevel, newZoomLevel);
	}

	/**
	 * Outside straight mode the page buttons appear when zoomed past 1.0 and are hidden at 1.0 or
	 * below, unless orientation is 2.
	 */
	@Override
	public boolean pvZoomDidChange(PocketView pocketView, float oldZoomLevel, float newZoomLevel) {

		if (getStraightMode() != 1) {
			if (newZoomLevel > 1.0) {
				setPrevNextBtnControl(View.VISIBLE);
			} else if (orientation != 2) {
				setPrevNextBtnControl(View.GONE);
			}
		}
		// A zoom applied by initZoomLevel leaves the control bar up. Any later zoom hides it.
		if (!mHideControlBar) {
			if (mIsInitZoom) {
				mIsInitZoom = false;
			} else {
				setHideSlideControlBar(0);
			}
		}

		return true;
	}

	public boolean pvZoomWillChange(float oldZoomLevel, float newZoomLevel) {
		return pvZoomWillChange(null, oldZoomLevel, newZoomLevel);
	}

	/**
	 * Returns false for every zoom change, the same as pvPageRecalculated and pvShowToolbox below.
	 */
	@Override
	public boolean pvZoomWillChange(PocketView pocketView, float oldZoomLevel, float newZoomLevel) {
		return false;
	}

	/**
	 * Forwards decoded thumbnails to the registered listener and reports whether one was there to
	 * take them.
	 */
	@Override
	public boolean pvThumbnailDecoded(PocketView pocketView, Bitmap thumb, int pageNumber) {
		boolean isProcessed = false;

		if (thumbnailRequestListener != null) {
			thumbnailRequestListener.onThumbnailDecoded(pageNumber, thumb);
			isProcessed = true;
		}

		return isProcessed;
	}

	public boolean pvPageRecalculated(int recalculatePage, int calculatedPage) {
		return pvPageRecalculated(null, recalculatePage, calculatedPage);
	}

	@Override
	public boolean pvPageRecalculated(PocketView pocketView, int recalculatePage, int calculatedPage) {
		return false;
	}

	public boolean pvShowToolbox() {
		return pvShowToolbox(null, PocketView.IPocketViewListener.ToolType.GENERAL);
	}

	@Override
	public boolean pvShowToolbox(PocketView pocketView, PocketView.IPocketViewListener.ToolType type) {
		return false;
	}

	/**
	 * Maps a tap through actionByCoordinate: 0 toggles the controls, 1 toggles the bookmark, 2 and
	 * 3 turn pages. Taps after a back press are consumed and ignored.
	 */
	@Override
	public boolean pvTouchClickedAt(Point touchPoint) {
		DebugLogger.d(TAG, "pvTouchClickedAt()");
		if (mIsDestroyed) return true;
		if (pv != null) {
			switch (actionByCoordinate.getAction(touchPoint)) {
				// With the bar visible in hidden-bar mode 3 or 4, the tap brings the straight
				// layout back as mode 1 or 2. In any other mode it hides the bar.
				case 0:
					if (mControlLayout.isControlVisible()) {
						switch (mControlLayout.getAnimationMode()) {
							case 3:
								initViews();
								mControlLayout.setAnimationMode(1);
								break;
							case 4:
								initViews();
								mControlLayout.setAnimationMode(2);
								break;
							default:
								setHideSlideControlBar(0);
						}
					} else {
						initViews();
						actionByCoordinate.configure(1, orientation);
					}
					break;
				// Marks the bookmark as toggled from the top tap region rather than the button,
				// which sets the flag to false.
				case 1:
					mIsTopBookmark = true;
					bookmarkControl();
					break;
				// Page-turn taps are ignored in straight mode. Regions 2 and 3 swap directions for
				// reversed content, and the click event follows the actual direction.
				case 2:
					if (getStraightMode() != 1 && pv != null) {
						if (mIsReserveContents) {
							pv.moveToPage(mCurrPage + 1, true);
							sendNClick(4);
						} else {
							pv.moveToPage(mCurrPage - 1, true);
							sendNClick(3);
						}
					}
					break;
				case 3:
					if (getStraightMode() != 1 && pv != null) {
						if (mIsReserveContents) {
							pv.moveToPage(mCurrPage - 1, true);
							sendNClick(3);
						} else {
							pv.moveToPage(mCurrPage + 1, true);
							sendNClick(4);
						}
					}
					break;
				default:
					break;
			}
		}
		return true;
	}

	public void pvOutOfPageMsg(int direction) {
		pvOutOfPageMsg(null, direction);
	}

	/**
	 * Handles attempts to move past either end once loaded. Direction 1002 on the last page opens
	 * the end popup, straight mode shows the adjacent-block buttons, and otherwise a throttled
	 * toast is shown.
	 */
	@Override
	public void pvOutOfPageMsg(PocketView pocketView, int direction) {
		// Before a file loads these messages are ignored.
		if (isViewerLoaded) {
			switch (mViewType) {
				case 1:
				case 2:
					// Magazines and catalogs have no straight mode, so their only special case is
					// the end popup, and only when it is not already running.
					if (direction == 1002) {
						if (!mIsRunLastPagePopup && mCurrPage == mLastPage) {
							runPocketViewerLastPagePopup();
						} else {
							if (overToastTime()) {
								showFirstPageToast(direction);
							}
						}
					} else {
						if (overToastTime()) {
							showFirstPageToast(direction);
						}
					}
					break;
				default:
					// Direction 1001 in straight mode shows the previous-block layout: if the bar
					// is visible it slides that layout in, and otherwise it shows the bar in mode
					// 1. Pending auto-hides are cancelled so the layout stays up.
					if (direction == 1001 && getStraightMode() == 1) {
						handler.removeCallbacks(mSlideHideAnimationRunnable);
						int animationMode = mControlLayout.getAnimationMode();
						if (animationMode == 0) {
							if (mControlLayout.isControlVisible()) {
								mControlLayout.setVisibleStraightPrevLayout(View.VISIBLE);
								mControlLayout.setAnimationMode(1);
							} else {
								mControlLayout.setAnimationMode(1);
								initViews();
							}
						} else if (animationMode == 3) {
							initViews();
							mControlLayout.setAnimationMode(1);
						}
						mStraightPrevBtn.setText(getStraightPageScope(STRAIGHT_PREV_PAGE_SCOPE));
					} else if (direction == 1002 && !mIsRunLastPagePopup) {
						if (mCurrPage == mLastPage) {
							runPocketViewerLastPagePopup();
						} else if (getStraightMode() == 1) {
							int animationMode = mControlLayout.getAnimationMode();
							handler.removeCallbacks(mSlideHideAnimationRunnable);
							if (animationMode == 0) {
								if (mControlLayout.isControlVisible()) {
									mControlLayout.setVisibleStraightNextLayout(View.VISIBLE);
									mControlLayout.setAnimationMode(2);
								} else {
									mControlLayout.setAnimationMode(2);
									initViews();
								}
							} else if (animationMode == 4) {
								initViews();
								mControlLayout.setAnimationMode(2);
							}
							mStraightNextBtn.setText(getStraightPageScope(STRAIGHT_NEXT_PAGE_SCOPE));
						}
					} else {
						// Only this branch updates mShowToastTime after showing the toast.
						if (overToastTime()) {
							showFirstPageToast(direction);
							mShowToastTime = System.currentTimeMillis();
						}
					}
					break;
			}
		}
	}

	/**
	 * Called when opening completes. The progress dialog is dismissed even when the activity was
	 * destroyed in the meantime, and the rest of the setup runs only for result 1 with a live
	 * view.
	 */
	@Override
	public void pvOpenSuccess(PocketView pocketView, int result) {
		if (ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss();
		// After a back press only the progress dialog is dismissed; page and control setup are
		// skipped.
		if (mIsDestroyed) return;

		/* sp 측정 */
		SPLogManager.getInstance().didLoadDataWith("OPEN");
		
		
		if (pv != null) {
			mOpenResult = result;
			switch (result) {
				case 1:
					isViewerLoaded = true;
					setSliderEnabled(true);
					pv.setShadow(R.drawable.gr320, R.drawable.gr30);
					pv.setScrollBar2(R.drawable.viewer_scroll_bottom_01,
							R.drawable.viewer_scroll_bottom_02, R.drawable.viewer_scroll_bottom_03,
							R.drawable.viewer_scroll_side_01, R.drawable.viewer_scroll_side_02,
							R.drawable.viewer_scroll_side_03);

					// Pages are zero-based, so 120 pages gives a last page of 119.
					setLastPage(pv.getPageCount() - 1);

					pv.setPageEffect(getPageAnimation());

					/* Make ToC list */
					makeTocInfoList();

					if (mIsReserveContents) {
						showToastMessage(getResources().getString(
								R.string.viewer_toast_message_reverse_directions, "←"),
								0);
					}

					// Local files always start at the cover. Library content records this content
					// as last viewed and stamps its access time.
					if (isLocalOpenMode()) {
						setCurrentPage(0);
					} else {
						TitleEndStatusManager.getInstance().setLastViewContent(contentId, volume);
						MyLibraryList.getInstance().updateField(contentId, volume, "lastAccessDate", Long.valueOf(CurrentTimeHelper.getInstance().getCurrentMillis()), true);
					}

					// A restored page beyond the file's end, for example page 130 in a file with
					// 120 pages, falls back to the cover.
					if (mCurrPage > pv.getPageCount() - 1) { //지금 보는 페이지가 컨텐츠 전체의 페이지 보다 큰 경우(페이지가 변경된 경우)
						mCurrPage = 0;
					}

					// The page, zoom, seek bar and straight-mode setup run only when the view
					// reports that it landed on the requested page.
					if (pv.moveToPage(mCurrPage, false) == mCurrPage) {
						initZoomLevel();
						setPageInfo();
						updateProgressPageInfo();
						if (getStraightMode() == 1) {
							pv.setStraightMode(true);
							pv.setStraightModePages(STRAIGHT_PAGE_SCOPE);
							setStraightPageScope();
						}
						showPrevNextBtnControl();
					}

					// Reversed direction is applied after the initial move to the start page.
					pv.setReversePocketView(mIsReserveContents);

					if (mIsRunLastPagePopup) {
						mIsRunLastPagePopup = false;
					}

					/* 컨텐츠 강제 종료 */
					PocketViewerViewingContentInfo.getInstance().savePreferences(contentId, volume);

					/* Init intro */
					showFirstRunTips();

					// The control bar hides at once after opening. setHideSlideControlBar does
					// nothing while the first-run tip is showing.
					setHideSlideControlBar(0);

					break;
				default:
					// Any result other than 1 shows dialog 403 and leaves the viewer unloaded.
					showDialog(403);
					break;
			}

			setCommentCount();
		}
	}

	/**
	 * Dismisses the progress dialog if it is still open when the file closes.
	 */
	@Override
	public void pvCloseSuccess(PocketView pocketView, int result) {
		DebugLogger.printMemoryInfo();

		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
	}

	public void pvOutOfMemory(boolean isScreen) {
		pvOutOfMemory(null, isScreen);
	}

	/**
	 * Shows dialog 601 when isScreen is true and dialog 602 otherwise.
	 */
	@Override
	public void pvOutOfMemory(PocketView pocketView, boolean isScreen) {
		DebugLogger.printMemoryInfo();

		if (isScreen) {
			showDialog(601);
		} else {
			showDialog(602);
		}
	}

	public void pvCsdException(int code) {
		pvCsdException(null, code);
	}

	@Override
	public void pvCsdException(PocketView pocketView, int code) {
		return;
	}

	/**
	 * A fixed orientation locks screen rotation and records that orientation. Without one, the
	 * current screen orientation is recorded.
	 */
	private void initLockScreenRotation() {
		orientationFixed = getOrientationFixed();
		if (orientationFixed != 0) {
			LockScreenRotation.lockScreenRotation(this, orientationFixed);
			DebugLogger.d(TAG, "::called setOrientation");
			setOrientation(orientationFixed);
		} else {
			setOrientation(getCurrentScreenOrientation());
		}
	}

	/**
	 * Type 4 uses the comic magazine layout, types 1 and 2 share the magazine layout, and all
	 * others use the comic layout.
	 */
	private int getViewLayoutId() {
		return mViewType == 4 ?
				R.layout.viewer_comic_magazine_view
				: mViewType == 1
				|| mViewType == 2 ?
				R.layout.viewer_magazine_view : R.layout.viewer_comic_view;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * The intro pager has two indicator dots: page 0 lights the first dot and any other page
	 * lights the second.
	 */
	@Override
	public void onPageSelected(int position) {

		int page = 0;
		if (viewer2IntroPager != null) {
			page = viewer2IntroPager.getCurrentItem();
		}

		if (viewer2IntroDot1 != null && viewer2IntroDot2 != null) {
			if (page == 0) {
				viewer2IntroDot1.setImageResource(R.drawable.viewer2_intro_ellipse_active);
				viewer2IntroDot2.setImageResource(R.drawable.viewer2_intro_ellipse_default);
			} else {
				viewer2IntroDot1.setImageResource(R.drawable.viewer2_intro_ellipse_default);
				viewer2IntroDot2.setImageResource(R.drawable.viewer2_intro_ellipse_active);
			}
		}
	}
}
