/*
 * Shows a DRM-protected comic or image book in a ComicViewerLayout and keeps the control bar, page
 * text, seek bar and bookmarks in step with it. onCreate builds and attaches the viewer.
 * onViewerReady opens the file at recentPage, and onOpenResult sets isViewerLoaded, which then
 * gates clicks, the slider and page-move errors. Taps, buttons, the seek bar, D-pad and volume
 * keys all reach the viewer through api, and its callbacks refresh the UI. Animation-end listeners
 * chain the control bar and effect popup. Pause, release and content changes save reading state,
 * request server syncs, close the file and null api and viewerLayout together.
 */
package com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;
import old.com.nhn.android.nbooks.viewer.activities.PageMovable;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerBookmarkListActivity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerOnlyActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrinex.m.io.DCFFileInitializeException;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.comicviewer.ComicViewerLayout;
import com.naver.comicviewer.api.ComicViewer;
import com.naver.comicviewer.api.ComicViewerError;
import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.api.ViewMode;
import com.naver.comicviewer.api.callback.ComicViewerListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.drm.DRMBuilder;
import com.naver.epub.drm.DRMProvider;
import com.naver.epub.drm.DRMResolver;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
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
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.data.PocketviewerMagazineList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Serves as the ComicViewerListener for its own viewer, as the page listener of the intro
 * ViewPager, and as the PageMovable that other screens use to read and move the current page.
 */
public class PocketViewerComicActivity extends PocketViewerOnlyActivity implements PageMovable, ViewPager.OnPageChangeListener,
        ComicViewerListener {
	/**
	 * Stops the end popup from being started twice while one is open; onActivityResult clears it
	 * for every request code.
	 */
	protected boolean mIsRunLastPagePopup;
	/**
	 * Set by onBackPressed so that the following onPause clears the stored page number and
	 * terminates; while true, touches and keys are ignored and the viewer view is neither added
	 * nor removed.
	 */
	protected boolean mIsDestroyed;
	/**
	 * True while the control bar is hidden. initViews only acts when it is true, and the click
	 * listener drops every click while it is true.
	 */
	protected boolean mHideControlBar = true;
	protected LinearLayout mReviewBtn;
	protected DRMSequences mDrm;
	protected LinearLayout mBookmarkListBtn;
	protected LinearLayout mViewerRotationBtn;
	protected LinearLayout mScrapListBtn;
	/**
	 * Read with a default of -1 and then decremented in handleIntent, so an extra of 10 becomes 9
	 * and a missing extra becomes -2.
	 */
	protected int mPreviewEndPage;
	protected boolean mIsTopBookmark;
	/**
	 * Taken from the "isWebtoon" extra; when true, initPocketView opens the content in
	 * ViewMode.SCROLL.
	 */
	protected boolean mIsScrollView;
	protected TextView mBookmarkListText;
	protected ImageView mBookmarkListIcon;
	protected TextView mScrapListText;
	protected ImageView mScrapListIcon;
	protected boolean mDownloadAllYn;

    private static final String TAG = "PocketViewerComicActivity";
    /**
     * Page index handed to openFile: the stored last-read location, the server location once the
     * user confirms it, or 0 after initNextVolumeCurrentPageCount.
     */
    private int recentPage = 0;
    private ComicViewerLayout viewerLayout;
    /**
     * The same object as viewerLayout, seen through the ComicViewer interface; both are nulled
     * together right after closeFile, and isOpenState treats a null api as closed.
     */
    private ComicViewer api;
    private ViewMode viewMode;
    /**
     * Set by onZoomStarted and onZoomFinished. While true, prev/next buttons appear in portrait
     * too, and any tap only toggles the control bar.
     */
    private boolean isZoomedState;
    private Handler handler;
    /**
     * False from each changeView request until onViewModeChanged, so that onPageMoveError ignores
     * errors raised during the mode switch.
     */
    private boolean viewChangeCompleted = true;
    /**
     * Lets the first onPageChanged after a view or transition change keep the toolbar open;
     * onPageChanged resets it every time.
     */
    private boolean isChangingViewMode;
    /**
     * The control bar's animation mode, saved by showEffectPopup before it switches to mode 5 and
     * restored when the popup closes.
     */
    private int mAnimationMode;
    private TextView mContentTitle;
    private PocketViewerControlSlideLayout mControlLayout;
    private LinearLayout mEffectPopupBtn;
    private PocketViewerComicEffectPopupLayout mEffectPopupLayout;
    /**
     * Right-to-left content. It swaps the prev/next buttons and the left/right tap zones and
     * selects ReadingDirection.RIGHT_TO_LEFT when opening.
     */
    private boolean mIsReserveContents;
    /**
     * True from showEffectPopup until the control bar's slide-in has ended after hideEffectPopup,
     * or until hideAllToolBar's popup animation ends.
     */
    private boolean mIsViewEffectMode;
    private boolean mIsViewTypeFixed;
    private ImageButton mNextBtn;
    private TextView mPageText;
    private ImageButton mPrevBtn;
    private SeekBar mSeekBar;
    private ImageButton mVerticalScrollBottomBtn;
    /**
     * Time of the last page move made by a volume key; handleVolumeKey allows at most one move per
     * 300 ms.
     */
    private long prevMovePageTimeByVolumeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.i(TAG, "onCreate()");
        // The handler must exist before any listener posts to it (seek bar, volume keys, thumbnail
        // batching, dialog confirm).
        handler = new Handler();
        initPocketView();
        addPocketView();
    }

    private void addPocketView() {
        // 화면이 종료되지 않았고 레이아웃이 준비된 경우에만 추가.
        if (!mIsDestroyed && null != overlayLayout && null != viewerLayout) {
            // Index 0 puts the viewer first among overlayLayout's children, so the controls added
            // by the layout XML are drawn above it.
            overlayLayout.addView(viewerLayout, 0 /* index */, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initPocketView() {
        // Turns off the EPUB library's logging for this viewer.
        EPubLogger.enabled = false;
        DebugLogger.i(TAG, "initPocketView()");
        PocketViewerThumbnailManager.init(this, this);
        viewerLayout = new ComicViewerLayout(this);
        viewerLayout.setBackgroundColor(Color.WHITE);
        // Scroll-mode flag passed to setScrollMode: 0 for paged viewing, 1 for vertical scrolling,
        // matching the values onViewTypeChanged receives.
        int viewType = 0;
        if (mIsScrollView) {
            viewType = 1;
            viewMode = ViewMode.SCROLL;
            // Volume keys are switched off in scroll mode; paged modes take the stored
            // VOLUME_KEY_USED setting instead.
            volumeKeyUsed = 0;
        } else {
            // Stored transition 1 means SLIDE and is shown in the popup as effect 2; anything else
            // means PAGE and effect 0. onTransitionTypeChanged maps popup value 2 back to stored
            // value 1.
            if (PocketViewerConfiguration.getInstance().getInt(CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE) == 1) {
                viewMode = ViewMode.SLIDE;
                PocketViewerComicEffectPopupLayout.setPageEffectType(2);
            } else {
                viewMode = ViewMode.PAGE;
                PocketViewerComicEffectPopupLayout.setPageEffectType(0);
            }
            volumeKeyUsed = PocketViewerConfiguration.getInstance().getInt(CONFIGURATION_TYPE.VOLUME_KEY_USED);
        }

        // The tap-zone mapper has to know the mode before the first touch, because onTouchAt
        // depends on its zones.
        actionByCoordinate.changeViewMode(viewMode);
        PocketViewerComicEffectPopupLayout.setScrollMode(viewType, mIsViewTypeFixed);

        api = viewerLayout;

        isZoomedState = false;
    }

    @Override
    protected void onNewIntent(final Intent intent) {

        // 새로운 파일을 열기 위해 이전 파일을 close해야함.
        removePocketView();
        // Captured before initContent, because initContent clears isViewerLoaded and isOpenState
        // would then report false, leaving the old file open.
        final boolean wasOpen = isOpenState();
        initContent();
        if (wasOpen) {
            // The old file is closed and both references are dropped before a new
            // ComicViewerLayout is built, so the thumbnail manager is also reset to no owner.
            api.closeFile();
            viewerLayout = null;
            api = null;
            PocketViewerThumbnailManager.init(null, null);
        }
        super.onNewIntent(intent);
        // Runs after super.onNewIntent, so the new layout is configured from the fields as they
        // stand after that call.
        initPocketView();
        addPocketView();
    }

    private void removePocketView() {
        // 화면이 종료되지 않았고 레이아웃이 있는 경우에만 제거.
        if (!mIsDestroyed && null != overlayLayout) {
            overlayLayout.removeView(viewerLayout);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reacts when rotation is not locked and a file is loaded; otherwise the layout built
        // for the earlier orientation stays.
        if (getOrientationFixed() == Configuration.ORIENTATION_UNDEFINED && isViewerLoaded) {
            DebugLogger.i(TAG, "onConfigurationChanged");
            setOrientation(newConfig.orientation);
            // initControls calls setContentView, which replaces overlayLayout, so the viewer must
            // come out of the old overlay first and go into the new one afterwards.
            removePocketView();

            initControls();
            if (isViewerLoaded && !isNeedMoveToPage && showFirstRunTip) {
                firstRunTip.setVisibility(View.VISIBLE);
            }
            setPageInfo();
            updateProgressPageInfo();
            // Brings the control bar and effect popup back if they were showing before the
            // rotation; the freshly inflated layout would otherwise start with them hidden.
            if (!mHideControlBar) {
                mControlLayout.setVisibility(View.VISIBLE);
                mControlLayout.showControls();

                if (mIsViewEffectMode) {
                    showEffectPopup();
                }
            }
            hideAllToolBar();
            addPocketView();
            // Called only after the viewer is back in a view tree, so it can lay out for the new
            // size.
            api.changeOrientation();
            showPrevNextBtnControl();
            checkEndPopupGuideButtonVisibility(getCurrentPage());
            if (viewerLayout != null) {
                viewerLayout.invalidate();
            }

            // Tap zones are configured in layout 1 while the controls are visible and 0 while they
            // are hidden, the same values used by onTouchAt and hideSlideControlBar.
            if (mControlLayout.isControlVisible()) {
                actionByCoordinate.configure(1, orientation);
            } else {
                actionByCoordinate.configure(0, orientation);
                clearForceNotFullscreen();
            }
            onViewerResume();

            if (null == mDrm && !isViewerLoaded && !showFirstRunTip) {
                checkDrmContent();
            }
        }
    }

    private void showPrevNextBtnControl() {
        int nextState;
        // Buttons show only in landscape or while zoomed and never in scroll mode; portrait at
        // normal zoom hides both.
        if (needPrevNextBtnControl()) {
            nextState = View.VISIBLE;
        } else {
            nextState = View.GONE;
        }
        setPrevNextBtnControl(nextState);
    }

    private void setPrevNextBtnControl(final int state) {
        ImageButton currPrevBtn;
        ImageButton currNextBtn;
        // For reversed content the left button moves forward, so the roles of the two buttons are
        // swapped before visibility is applied.
        if (mIsReserveContents) { // 역방향 컨텐츠
            currPrevBtn = mNextBtn;
            currNextBtn = mPrevBtn;
        } else {
            currPrevBtn = mPrevBtn;
            currNextBtn = mNextBtn;
        }
        if (state == View.VISIBLE) {
            // Page 0 is the cover, so there is no previous page to offer.
            if (getCurrentPage() > 0) {
                currPrevBtn.setVisibility(state);
            } else {
                currPrevBtn.setVisibility(View.GONE);
            }

            // 잡지(1), 카탈로그(2)는 마지막 페이지에서 다음 버튼을 보이지 않음
            if (mViewType == 1 || mViewType == 2) {
                if (getCurrentPage() < getLastPage()) {
                    currNextBtn.setVisibility(state);
                } else {
                    currNextBtn.setVisibility(View.GONE);
                }
            } else {
                // Other content types keep next visible on the last page too.
                currNextBtn.setVisibility(state);
            }
        } else {
            // A hiding request hides both buttons without looking at the page.
            currPrevBtn.setVisibility(state);
            currNextBtn.setVisibility(state);
        }
    }

    private boolean needPrevNextBtnControl() {
        return (orientation == Configuration.ORIENTATION_LANDSCAPE || isZoomedState)
                && viewMode != ViewMode.SCROLL;
    }

    public void onClickedPrev(View view) {
        // A delay of 0 posts the control-bar hide to run on the next loop pass, so a button press
        // also closes the controls.
        setHideSlideControlBar(0);
        // For reversed content the left-hand prev button advances the page; onClickedNext mirrors
        // this.
        if (mIsReserveContents) {
            api.gotoNextPage();
        } else {
            api.gotoPrevPage();
        }
    }

    public void onClickedNext(View view) {
        setHideSlideControlBar(0);
        if (mIsReserveContents) {
            api.gotoPrevPage();
        } else {
            api.gotoNextPage();
        }
    }

    private void setPageInfo() {
        if (api != null) {
            // Delegates with the viewer's own page, so nothing is drawn before api exists.
            setPageInfo(api.currentPage());
        }
    }

    /**
     *
     * <pre>
     * 현재 페이지 정보 설정(페이지 정보와, 뷰어 하단의 current 페이지 정보)
     * </pre>
     *
     * @param pageNo
     */
    private void setPageInfo(final int pageNo) {
        if (mPageText != null && api != null) {
            // Page indexes count the cover as 0. With 31 total pages, index 5 shows as 5 of 30,
            // and index 0 shows the cover text.
            if (pageNo == 0) {
                mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_cover_page)));
            } else {
                mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_page_text, pageNo,
                        api.totalPages() - 1)));
            }
        }
    }

    private void updateProgressPageInfo() {
        // The max is the last page index, so progress equals the page index; 31 pages give max 30.
        mSeekBar.setProgress(0); // SeekBar의 진행 위치를 초기화
        mSeekBar.setMax(getLastPage());
        mSeekBar.setProgress(getCurrentPage());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // State is saved only for content opened online and only while a file is open; local-open
        // and not-yet-loaded content saves nothing.
        if (!isLocalOpenMode() && isOpenState()) {
            saveLastState();
        }

        // Back was pressed (see onBackPressed), so leaving the screen also clears the stored page
        // number and releases everything.
        if (mIsDestroyed) {
            PreferenceHelper.getInstance().setViewerPageNumber("");
            forcedTermination();
        }
    }

    private void saveLastState() {
        // Does nothing when no library record is loaded, and needs api to be non-null when a
        // record exists.
        MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getLibraryData();
        boolean needSendServerSync = false;
        if (null != myLibraryData) {
            int currPage = api.currentPage();
            int lastPage = api.totalPages() - 1;

            myLibraryData.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentMillis());
            // 읽기 상태: 0 = 안 읽음, 1 = 읽는 중, 2 = 다 읽음
            if (myLibraryData.getReadStatus() == 0) {
                needSendServerSync = true;
            }

            // Avoids dividing by zero for a one-page file and reports the cover as 0%. Otherwise
            // integer division: page 15 of last index 30 gives 50, page 7 gives 23.
            if (lastPage == 0 || currPage == 0) {
                curPercent = 0;
            } else {
                curPercent = currPage * 100 / lastPage;
            }
            // Reaching the last index marks the content as fully read (status 2).
            isLast = currPage >= lastPage;

            if (!isLast) {
                myLibraryData.setReadStatus(1);
            }
            myLibraryData.setReadStatus(isLast ? 2 : 1);
            myLibraryData.setLastReadPage(Integer.toString(currPage));
            myLibraryData.setReadPercent(curPercent);
            // Saves whether the content was last viewed in scroll mode.
            myLibraryData.setIsScrollView(viewMode != ViewMode.SCROLL ? false : true);

            if (needSendServerSync) {
                requestServerSync(SyncType.RECENT_PAGE_SAVE, Integer.toString(currPage));
            }
        }
    }

    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Holds the last page chosen by dragging; programmatic progress changes do not alter it,
        // so onStopTrackingTouch moves to what the user picked.
        int changedPage = -1;

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            pageControlBySeekbar(changedPage);
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            // Cancels a pending auto-hide so the control bar stays up while the thumb is held.
            handler.removeCallbacks(mSlideHideAnimationRunnable);
            if (mIsViewEffectMode) {
                hideEffectPopup();
            }
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            if (fromUser) {
                changedPage = progress;
            }
            // Updates the page text for every progress change, including the viewer's own updates
            // from onPageChanged.
            PocketViewerComicActivity.this.setPageInfo(progress);
        }
    };

    private void pageControlBySeekbar(final int pageNo) {
        if (api != null) {
            DebugLogger.d(TAG, "pageControlBySeekbar: " + pageNo);
            api.moveToPage(pageNo);
            sendNClick(2);
        }
    }

    private final Runnable mSlideHideAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            hideSlideControlBar();
        }
    };

    @Override
    public void onBackPressed() {
        // The click block keeps a second press from running while a popup animation is still in
        // progress.
        if (!isClickBlocked()) {
            setClickBlocked(true);
            if (mIsViewEffectMode) {
                // An open effect popup is closed instead of leaving; its end-of-animation runnable
                // releases the click block.
                hideEffectPopup();
            } else {
                if (showFirstRunTip) {
                    hideFirstRunTips();
                }

                // onPause sees this flag and terminates the viewer after the superclass handles
                // back.
                mIsDestroyed = true;
                setClickBlocked(false);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void releaseResources() {
        // The view is removed before api and viewerLayout are nulled below, while the reference
        // still points at the attached layout.
        removePocketView();
        if (!isLocalOpenMode() && isOpenState()) {
            requestServerSync(SyncType.SCRAP_TERMINATION_INFO, 5);
            // When the recent-page sync is queued, the sync object releases itself after
            // completing; otherwise it is released now.
            if (requestServerSync(SyncType.RECENT_PAGE_SAVE, Integer.toString(getCurrentPage()))) {
                PocketViewerServerSync.getInstance().setReleaseOnComplete(true);
            } else {
                PocketViewerServerSync.getInstance().release();
            }
        }
        if (isOpenState()) {
            // closeFile must run before api is nulled; afterwards isOpenState stays false.
            api.closeFile();
            viewerLayout = null;
            api = null;
            PocketViewerThumbnailManager.init(null, null);
        }
        // Listeners are detached before recycling so that no animation callback reaches a released
        // layout.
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
        super.releaseResources();
    }

    private boolean isOpenState() {
        // Open means a viewer exists and onOpenResult has succeeded; both are needed before state
        // is saved or synced.
        return api != null && isViewerLoaded;
    }

    private void setSliderEnabled(final boolean enabled) {
        mSeekBar.setEnabled(enabled);
        // 0xFF is full opacity and 0x4C is 76 of 255, roughly 30%, which dims the track while
        // disabled.
        mSeekBar.getProgressDrawable().setAlpha(enabled ? 0xFF : 0x4C);
    }

    private void hideSlideControlBar() {
        if (mControlLayout != null && mControlLayout.isControlVisible()) {
            // The slide-start handler lets the window leave forced non-fullscreen as the bar
            // hides; slide-end removes the listener and releases the click block.
            mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onSlideStart() {
                    EPubLogger.debug("COMIC", "hide controlLayout");
                    clearForceNotFullscreen();
                }

                @Override
                public void onSlideRepeat() {
                }

                @Override
                public void onSlideEnd() {
                    mControlLayout.setAnimationListener(null);
                    setClickBlocked(false);
                }
            });
            mHideControlBar = true;
            // The slider is disabled along with the hidden bar, so no drag can reach it while it
            // is off screen.
            setSliderEnabled(false);
            mControlLayout.setVisible(false);
            // 표시 중인 애니메이션 모드에 대응하는 숨김 모드로 전환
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

                default:
                    break;
            }
            // Switches tap zones to the hidden-controls layout, where a tap on the bar area no
            // longer counts as a control.
            actionByCoordinate.configure(0, orientation);
        }
    }

    /**
     * Both the bookmark list and the table of contents use these extras; their results return
     * under the given request code and are handled in onActivityResult.
     */
    private void startAuxActivity(final Class<?> cls, final int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("bookmark_type", mViewType);
        intent.putExtra("orientation", orientationFixed);
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volume);
        intent.putExtra("service_type", serviceType);
        startActivityForResult(intent, requestCode);
    }

    private void showEffectPopup() {
        // Lets the window go fullscreen while the popup replaces the control bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mIsViewEffectMode = true;
        mEffectPopupBtn.setSelected(true);

        // Remembered so hideEffectPopup and hideAllToolBar can restore the bar's own animation
        // mode.
        mAnimationMode = mControlLayout.getAnimationMode();
        mControlLayout.setAnimationMode(5);

        // The popup is shown only after the control bar has slid out; the click block set by the
        // caller is released at that point.
        setControlLayoutAnimationListener(new Runnable() {
                @Override
                public void run() {
                    mControlLayout.setAnimationListener(null);
                    handler.removeCallbacks(mSlideHideAnimationRunnable);
                    mEffectPopupLayout.setVisible(true);
                    setClickBlocked(false);
                }
            });
        mControlLayout.setVisible(false);
    }

    private void hideEffectPopup() {
        // Guarded because releaseResources nulls the popup layout.
        if (null != mEffectPopupLayout) {
            mEffectPopupLayout.setVisible(false);
            mEffectPopupBtn.setSelected(false);

            // mIsViewEffectMode stays true until the bar has slid back in, so handlers that check
            // it still treat the popup as open during the animation.
            setControlLayoutAnimationListener(new Runnable() {
                    @Override
                    public void run() {
                        mIsViewEffectMode = false;
                        mControlLayout.setAnimationListener(null);
                        mControlLayout.setAnimationMode(mAnimationMode);
                        setClickBlocked(false);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    }
                });
            mControlLayout.setVisible(true);
        }
    }

    /**
     * Only slide end does anything. Each endAction clears the listener itself, so it runs once per
     * show or hide.
     */
    private void setControlLayoutAnimationListener(final Runnable endAction) {
        mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideRepeat() {
            }

            @Override
            public void onSlideEnd() {
                endAction.run();
            }
        });
    }

    @Override
    protected void handleIntent(final Intent intent) {
        if (intent != null) {
            // Missing string extras are null and missing ints are 0, except open_mode and
            // preview_end_page, which default to -1, and gotoPrevious, which keeps its current
            // value.
            contentPath = intent.getStringExtra("file_path");
            title = intent.getStringExtra("title");
            serviceType = intent.getStringExtra("service_type");
            drmTypeName = intent.getStringExtra("drmType");
            contentId = intent.getIntExtra("content_Id", 0);
            volume = intent.getIntExtra("volume", 0);
            mVolumeName = intent.getStringExtra("volumeName");
            RunBy tempRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
            // An unknown run_by leaves the earlier runBy in place.
            if (tempRunBy != RunBy.UNKNOWN)
                runBy = tempRunBy;
            mGotoPrevious = intent.getIntExtra("gotoPrevious", mGotoPrevious);
            openMode = intent.getIntExtra("open_mode", -1);
            mPreviewEndPage = intent.getIntExtra("preview_end_page", -1);
            serialYn = intent.getBooleanExtra("serialYn", false);
            mIsScrollView = intent.getBooleanExtra("isWebtoon", false);
            mIsViewTypeFixed = intent.getBooleanExtra("isViewTypeFixed", false);
            mDownloadAllYn = intent.getBooleanExtra("downloadAllYn", false);
            boolean agendaExistence = intent.getBooleanExtra("agendaExistence", false);
            mPreviewEndPage--;

            // Open mode 6 is handled exactly as mode 2.
            if (openMode == 6) {
                openMode = 2;
            }

            // Maps service type to mViewType: magazine 1, catalog 2, novel 3, ebook 5; any other
            // type is 4 when agendaExistence is set and 0 otherwise.
            if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE))
                mViewType = 1;
            else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG))
                mViewType = 2;
            else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL))
                mViewType = 3;
            else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK))
                mViewType = 5;
            else {
                if (agendaExistence) {
                    mViewType = 4;
                } else {
                    mViewType = 0;
                }
            }

            // The reading direction comes from the intent only in mode 2; initRecentPage otherwise
            // takes it from stored content info.
            if (openMode == 2) {
                mIsReserveContents = intent.getBooleanExtra("viewer_type_code", false);
            }
        }
    }

    protected void initRecentPage() {
        DebugLogger.i(TAG, "initRecentPage()");

        // Local-open content has no stored info, so recentPage, direction and DRM type keep their
        // earlier values.
        if (!isLocalOpenMode()) {
            PocketViewerViewingContentInfo.getInstance().load(contentId, volume, loginId);
            try{
                if(null != PocketViewerViewingContentInfo.getInstance().getRecentLocation()){
                    DebugLogger.d(TAG, "Before last read pageNum=" + PocketViewerViewingContentInfo.getInstance().getRecentLocation());
                    // A non-numeric stored location is logged and leaves recentPage unchanged.
                    recentPage = Integer.valueOf(PocketViewerViewingContentInfo.getInstance().getRecentLocation());
                }else{
                    recentPage = 0;
                }
            }catch (NumberFormatException exception) {
                DebugLogger.e("viewerdev", "PocketViewerComicActivity" + "initRecentPage() exception : " + exception.getMessage());
            }
            mIsReserveContents = PocketViewerViewingContentInfo.getInstance().isReserveContents();
            drmTypeName = PocketViewerViewingContentInfo.getInstance().getDrmType();
        }
    }

    @Override
    protected void initControls() {
        DebugLogger.i(TAG, "initControls()");

        initLockScreenRotation();
        // Inflating the whole layout again replaces every view, so each reference and listener
        // below is set up anew; onConfigurationChanged depends on this.
        setContentView(getViewLayoutId());

        overlayLayout = (RelativeLayout) findViewById(R.id.viewerRelativeLayout);
        firstRunTip = (RelativeLayout) findViewById(R.id.viewerIntro);
        viewer2IntroPager = (ViewPager) findViewById(R.id.viewer2_intro_pager);
        viewer2IntroPagerAdapter = new Viewer2IntroPagerAdapter(this);
        viewer2IntroPager.setAdapter(viewer2IntroPagerAdapter);
        viewer2IntroPager.setOnPageChangeListener(this);
        viewer2IntroDot1 = (ImageView) findViewById(R.id.viewer2_intro_dot1);
        viewer2IntroDot2 = (ImageView) findViewById(R.id.viewer2_intro_dot2);

        mControlLayout = (PocketViewerControlSlideLayout) findViewById(R.id.viewerControlLayout);

        bookmarkSlideLayout = (PocketViewerBookmarkSlideLayout) findViewById(R.id.viewerBookmarkLayout);

        mEffectPopupLayout = (PocketViewerComicEffectPopupLayout) findViewById(R.id.viewerComicEffectPopupLayout);
        // The popup reports three changes: scroll versus page viewing, the transition effect, and
        // the volume-key switch. The first two restart the viewer's mode via changeView.
        mEffectPopupLayout.setEffectChangedListener(new PocketViewerComicEffectPopupLayout.IEffectChangedListener() {
            @Override
            public void onViewTypeChanged(int viewType) {
                DebugLogger.d(TAG, "viewType: " + viewType);
                PocketViewerComicEffectPopupLayout.setScrollMode(viewType, mIsViewTypeFixed);

                if (viewType == 1) { // 세로보기
                    viewMode = ViewMode.SCROLL;
                    volumeKeyUsed = 0;
                } else {
                    int transitionType = PocketViewerConfiguration.getInstance().getInt(
                            CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE);
                    if (transitionType == 1) {
                        viewMode = ViewMode.SLIDE;
                    } else {
                        viewMode = ViewMode.PAGE;
                    }

                    volumeKeyUsed = PocketViewerConfiguration.getInstance().getInt(
                            CONFIGURATION_TYPE.VOLUME_KEY_USED);
                }

                // Marks the next onPageChanged as coming from the mode switch and clears
                // viewChangeCompleted until onViewModeChanged.
                isChangingViewMode = true;
                actionByCoordinate.changeViewMode(viewMode);
                // Records per content and volume whether it is read in scroll mode.
                MyLibraryList
                        .getInstance()
                        .updateField(contentId, volume, "isWebtoon",
                                viewMode == ViewMode.SCROLL, true);

                viewChangeCompleted = false;
                api.changeView(viewMode);
                // The straight-mode setting is saved only for content that did not arrive in
                // scroll mode.
                if (!mIsScrollView) {
                    PocketViewerConfiguration.getInstance().setInt(
                            CONFIGURATION_TYPE.STRAIGHT_MODE, viewType);
                }
                showPrevNextBtnControl();
            }

            @Override
            public void onTransitionTypeChanged(int transitionType) {
                DebugLogger.d(TAG, "transitionType: " + transitionType);

                // 효과없음, 밀어넘기기
                if (transitionType == 2) { // 밀어넘기기
                    viewMode = ViewMode.SLIDE;
                    PocketViewerConfiguration.getInstance().setInt(CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE,
                            1);
                } else { // 효과없음
                    viewMode = ViewMode.PAGE;
                    PocketViewerConfiguration.getInstance().setInt(CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE,
                            0);
                }

                isChangingViewMode = true;
                viewChangeCompleted = false;
                api.changeView(viewMode);

                showPrevNextBtnControl();
            }

            @Override
            public void onVolumeKeyChanged(int value) {
                // Only a real change is counted and saved: click code 10 for on, 11 for off.
                if (volumeKeyUsed != value) {
                    if (value == 1) {
                        sendNClick(10);
                    } else if (value == 0) {
                        sendNClick(11);
                    }
                    PocketViewerConfiguration.getInstance().setInt(
                            CONFIGURATION_TYPE.VOLUME_KEY_USED, value);
                    volumeKeyUsed = value;
                }
            }
        });

        mViewerRotationBtn = (LinearLayout) findViewById(R.id.viewer2rotationBtn);

        // A selected rotation icon means orientation is locked; the click listener toggles it.
        if (getOrientationFixed() != Configuration.ORIENTATION_UNDEFINED) {
            findViewById(R.id.viewer2_rotation_icon_image).setSelected(true);
        }

        mViewerRotationBtn.setOnClickListener(mClickListener);

        mControlLayout.setVisibility(View.VISIBLE);
        mControlLayout.setAnimationMode(0);

        mSeekBar = (SeekBar) findViewById(R.id.viewerProgressPageRate);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // Left disabled until a file opens; setSliderEnabled turns it on once isViewerLoaded is
        // true.
        if (!isViewerLoaded) {
            mSeekBar.setEnabled(false);
        }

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

        ((RelativeLayout) findViewById(R.id.viewerSlideLayout)).setOnClickListener(mClickListener);

        tocLayout.setOnClickListener(mClickListener);
        mBookmarkListBtn.setOnClickListener(mClickListener);
        mReviewBtn.setOnClickListener(mClickListener);
        bookmarkLayout.setOnClickListener(mClickListener);
        serverSyncLayout.setOnClickListener(mClickListener);
        mEffectPopupBtn.setOnClickListener(mClickListener);

        mPageText = (TextView) findViewById(R.id.viewerPageText);

        mContentTitle = (TextView) findViewById(R.id.viewerContentTitle);
        setMainTitle();

        mScrapListBtn = (LinearLayout) findViewById(R.id.viewer2ScrapBtn);
        mScrapListIcon = (ImageView) findViewById(R.id.viewer2_scrap_icon_image);
        mScrapListText = (TextView) findViewById(R.id.viewer2_scrap_icon_text);

        // The scrap list button is always hidden in this layout, so its click case is not
        // reachable through it.
        mScrapListBtn.setVisibility(View.GONE);

        mPrevBtn = (ImageButton) findViewById(R.id.viewerPrevBtn);
        mNextBtn = (ImageButton) findViewById(R.id.viewerNextBtn);
        mVerticalScrollBottomBtn = (ImageButton)findViewById(R.id.verticalScrollBottomBtn);
        // The end-of-scroll button hides itself and opens the end popup; onActivityResult may show
        // it again.
        mVerticalScrollBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                runPocketViewerLastPagePopup();
            }
        });

        // Reapplies the preview restrictions to the new views, since a rebuilt layout starts fully
        // enabled.
        initUIOnPreviewType();
    }

    private void setMainTitle() {
		/* 타이틀 */
        if (TextUtils.isEmpty(title)) {
            mContentTitle.setText("");
        } else {

            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append(title);

            String volumeText = null;

            // The volume text is appended only for types 5, 4, 3 and 0; magazines (1) and catalogs
            // (2) show the title alone.
            if (mViewType == 5 || mViewType == 4
                    || mViewType == 3 || mViewType == 0) {
                // Local-open content uses the intent's volume name and serial flag; online content
                // uses the stored volume name and downloaded flag.
                if (isLocalOpenMode()) {
                    volumeText = StringUtils.getVolumeText(volume, mVolumeName, serialYn);
                } else {
                    volumeText = StringUtils.getVolumeText(volume, PocketViewerViewingContentInfo.getInstance()
                            .getVolumeName(), PocketViewerViewingContentInfo.getInstance().isDownloaded());
                }
            }

            if (!TextUtils.isEmpty(volumeText)) {
                stringbuilder.append(volumeText);
                // With a volume suffix the ellipsis goes in the middle so the suffix stays
                // visible; a plain title is cut at the end.
                mContentTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                mContentTitle.setEllipsize(TextUtils.TruncateAt.END);
            }

            mContentTitle.setText(stringbuilder.toString());
        }
    }

    private int getViewLayoutId() {
        return R.layout.viewer_comic_view;
    }

    private void initLockScreenRotation() {
        int orientationFix = getOrientationFixed();
        // Kept in orientationFixed so startAuxActivity can pass the lock to the screens it opens.
        orientationFixed = orientationFix;
        if (orientationFix != Configuration.ORIENTATION_UNDEFINED) {
            LockScreenRotation.lockScreenRotation(this, orientationFix);
            DebugLogger.d(TAG, "::called setOrientation");
            setOrientation(orientationFix);
        } else {
            setOrientation(getCurrentScreenOrientation());
        }
    }

    @Override
    protected void initViews() {
        // Only acts when the bar is hidden, so repeated calls do not restart the show animation.
        if (mHideControlBar) {
            DebugLogger.d(TAG, "initViews()");
            mHideControlBar = false;
            if (isViewerLoaded) {
                setSliderEnabled(true);
            }
            mControlLayout.setVisible(true);

            // Keeps the status bar visible while the controls are shown; hideSlideControlBar
            // clears the flag as the bar leaves.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            if (api != null) {
                setPageInfo(api.currentPage());
                mSeekBar.setProgress(api.currentPage());
            }
        }
    }

    private void initBookmarkList() {
        if (!isLocalOpenMode()) {
            // Loads this content's bookmarks for the logged-in user; local-open content has none.
            PocketViewerScrapList.getInstance().load(contentId, volume, loginId, false);
        }
    }

    @Override
    protected void onViewerResume() {
        // 미리보기 등으로 북마크 버튼이 비활성화된 경우에는 처리하지 않음
        if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
            if (null != api && PocketViewerScrapList.getInstance().isBookmarkPage(api.currentPage())) {
                showBookmarkSlide();
            } else {
                hideBookmarkSlide();
            }
        }
    }

    @Override
    protected void moveToPage(final String location) {
        // A non-numeric location throws NumberFormatException to the caller.
        api.moveToPage(Integer.valueOf(location));
    }

    @Override
    public void moveToPage(int pageNum, boolean animate) {
        api.moveToPage(pageNum);
    }

    @Override
    public int getCurrentPage() {
        return api.currentPage();
    }

    @Override
    public int getPageCount() {
        return api.totalPages();
    }

    @Override
    protected boolean shouldMoveToRecentPage() {
        int serverRecentPageLocation = 0;
        // A missing or non-numeric server location counts as 0.
        if(recentPageResult != null && recentPageResult.recentPage.location != null) {
            try {
                serverRecentPageLocation = Integer.valueOf(recentPageResult.recentPage.location);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        DebugLogger.d(TAG, "Before last compare: " + serverRecentPageLocation + " vs. " + recentPage);
        boolean isNeed = false;
        // Moves only when the server is strictly ahead: server 42 against local 30 gives true,
        // while equal or behind gives false.
        if(serverRecentPageLocation > recentPage) {
            isNeed = true;
        }
        return isNeed;
    }

    @Override
    protected void onViewerReady() {
        DebugLogger.printMemoryInfo();

        // The dialog stays up until onOpenResult, onCloseResult or an image optimization callback
        // dismisses it.
        if (!ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false, volumeKeyListener);
        }

        if (api != null) {
            initBookmarkList();

            initUIOnPreviewType();

            SPLogManager.getInstance().setCurPage(getClass(), "OPEN");
            SPLogManager.getInstance().willLoadDataWith("OPEN");

            ReadingDirection direction;
            if (mIsReserveContents) {
                direction = ReadingDirection.RIGHT_TO_LEFT;
            } else {
                direction = ReadingDirection.LEFT_TO_RIGHT;
            }

            try {
                // Set before opening so page-move errors are reported once the file has loaded.
                viewChangeCompleted = true;
                // The DRM type is always set to DALRINEX here, whatever the intent or stored info
                // gave. mDrm must already be set.
                drmTypeName = DRMProvider.DALRINEX.toString();
                RandomAccessFile file;
                file = new DRMBuilder().createFactory(drmTypeName)
                        .createResolver(mDrm.getDRMManager(DRMSequences.DRM_TYPE.DALRINEX, contentPath)).openFile(contentPath);
                // Opens at recentPage in the current view mode; a non-OK result is only logged
                // here, and the viewer is expected to report failure through onOpenResult.
                ComicViewerError result = api.openFile(file, recentPage, viewMode, direction, null, contentPath, 0);

                if (result == ComicViewerError.OK) {
                    if (mIsViewEffectMode) {
                        mControlLayout.setVisibility(View.VISIBLE);
                        mControlLayout.showControls();
                    }
                } else {
                    DebugLogger.e(TAG, "onViewerReady() == " + result);

                }
            } catch (Exception e) {
                DebugLogger.e(TAG, e.getMessage());

                // A DCF initialization failure is reported with its error code; any failure then
                // goes through the same path as a bad file format, which shows alert 403 and
                // finishes.
                if (e.getCause() instanceof DCFFileInitializeException) {
                        NeloLog.error(e, "",
                                "errorCode=" + ((DCFFileInitializeException) e.getCause()).getErrorCode());
                    } else {
                        NeloLog.error(e, "", "");
                    }
                onOpenResult(ComicViewerError.INVALID_FILE_FORMAT);
            }
        }
    }

    private void initUIOnPreviewType() {
        // Called from initControls and onViewerReady so the restrictions hold after rebuilds and
        // reopenings.
        boolean isEnable = !isLocalOpenMode(); // Open Preview 상태때는 리뷰, 북마크 추가, 목차, 북마크 리스트에 대해서 비활성화한다.
        mReviewBtn.setEnabled(isEnable);
        mReviewText.setEnabled(isEnable);
        bookmarkLayout.setEnabled(isEnable);
        bookmarkIcon.setEnabled(isEnable);
        tocLayout.setEnabled(isEnable);
        tocIcon.setEnabled(isEnable);
        mBookmarkListBtn.setEnabled(isEnable);
        mBookmarkListIcon.setEnabled(isEnable);
        mBookmarkListText.setEnabled(isEnable);
        serverSyncLayout.setEnabled(isEnable);
        serverSyncIcon.setEnabled(isEnable);
        serverSyncLabel.setEnabled(isEnable);
    }

    private int getLastPage() {
        // Index of the last page, because pages are numbered from 0 with the cover at 0.
        return api.totalPages() - 1;
    }

    @Override
    protected void initContent() {
        // The current page is synced while the old file is still open. Clearing isViewerLoaded then
        // makes isOpenState false until the next open completes.
        if (!isLocalOpenMode() && isOpenState()) {
            requestServerSync(SyncType.RECENT_PAGE_SAVE, Integer.toString(getCurrentPage()));
            requestServerSync(SyncType.SCRAP_TERMINATION_INFO, 5);
        }

        isViewerLoaded = false;
        // The slider stays disabled until the next onOpenResult sets isViewerLoaded.
        setSliderEnabled(false);

        initNextVolumeCurrentPageCount();
        PreferenceHelper.getInstance().setViewerPageNumber("");
    }

    private void initNextVolumeCurrentPageCount() {
        // The next content starts at page 0 unless a stored or server location overrides it.
        recentPage = 0;
        if (!isLocalOpenMode()) {
            setCurrentPage(0);
        }
    }

    private void setCurrentPage(final int page) {
        DebugLogger.i(TAG, "setCurrentPage() page=" + page);
        if (!isLocalOpenMode()) {
            // Stored as a string and only for online content.
            PreferenceHelper.getInstance().setViewerPageNumber(Integer.toString(page));
        }
    }

    @Override
    protected void onDialogListenersReady() {
        popupConfirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                try {
                    // Uses the server's location as the start page; a non-numeric value leaves
                    // recentPage unchanged. The viewer is then opened through the posted runnable.
                    recentPage = Integer.valueOf(recentPageResult.recentPage.location);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                handler.post(viewerReadyRunnable);
                dialog.dismiss();
            }
        };
    }

    @Override
    protected boolean handleVolumeKey(final int keyCode) {
        // Every volume key is reported as handled (true), even when it only closes the popup.
        if (mIsViewEffectMode) { // 설정 팝업이 열려 있으면 닫기만 함
            hideEffectPopup();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    // The first press always moves because the stored time starts at 0. Presses at
                    // 0, 200 and 350 ms move on the first and third; the ignored press does not
                    // reset the timer.
                    if (currentTime - prevMovePageTimeByVolumeKey >= 300) {
                        // 다음페이지 - volume down
                        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                            sendNClick(13);
                            api.gotoNextPage();
                        }
                        // 이전페이지 - volume up
                        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                            sendNClick(12);
                            api.gotoPrevPage();
                        }
                        prevMovePageTimeByVolumeKey = currentTime;
                    }
                }
            });
        }

        return true;
    }

    protected String getPageNum() {
        return "" + getCurrentPage();
    }

    /**
     * Pages waiting for one batched generateThumbnail call; the runner and timestamp drive the
     * batching.
     */
    private ArrayList<Integer> thumbnailGeneratingPages;
    private Runnable thumbnailGeneratingRunner;
    private long thumbnailGeneratingRequestTimestamp;

    @Override
    public void requestThumbnail(final int page, final Point point) {
        if (thumbnailGeneratingPages == null) {
            thumbnailGeneratingPages = new ArrayList<Integer>();
            // -1 means no pending request; the runner only flushes when a real timestamp is set.
            thumbnailGeneratingRequestTimestamp = -1;
            thumbnailGeneratingRunner = new Runnable() {
                public void run() {
                    long now = System.currentTimeMillis();
                    // Flushes only after more than 300 ms without new requests, otherwise checks
                    // again every 100 ms. Requests at 0, 100 and 200 ms are checked at 500
                    // (exactly 300, so not yet) and flushed at 600 as one batch of three.
                    if (thumbnailGeneratingRequestTimestamp != -1 && now - thumbnailGeneratingRequestTimestamp > 300) {
                        int[] pages = new int[thumbnailGeneratingPages.size()];
                        for (int i = 0; i < pages.length; ++i)
                            pages[i] = thumbnailGeneratingPages.get(i);
                        thumbnailGeneratingPages.clear();
                        // The runner is built on the first call and captures that call's point, so
                        // every batch uses that width and height.
                        api.generateThumbnail(pages, point.x, point.y);
                        thumbnailGeneratingRequestTimestamp = -1;
                    } else {
                        handler.postDelayed(thumbnailGeneratingRunner, 100);
                    }
                }
            };
        }
        // Each request appends its page, and duplicates are kept; the pending run is pushed back
        // to 300 ms after the latest request.
        thumbnailGeneratingPages.add(page);
        thumbnailGeneratingRequestTimestamp = System.currentTimeMillis();
        handler.removeCallbacks(thumbnailGeneratingRunner);
        handler.postDelayed(thumbnailGeneratingRunner, 300);
    }

    /** The base class closes the viewer through this (error dialogs, the next content). */
    @Override
    public void finishViewer() {
        forcedTermination();
    }

    public void forcedTermination() {
        // Releases resources before finishing so the file is closed and syncs are queued while the
        // activity still exists.
        releaseResources();
        finish();
    }

    private ViewPager viewer2IntroPager;
    private Viewer2IntroPagerAdapter viewer2IntroPagerAdapter;
    private ImageView viewer2IntroDot1;
    private ImageView viewer2IntroDot2;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int page = 0;
        if (viewer2IntroPager != null) {
            // Reads the pager's current item instead of the position argument; item 0 lights the
            // first dot and any other item lights the second.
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

    // PocketViewer Listener implement.
    @Override
    public void onCloseResult(ComicViewerError code) {
        DebugLogger.d(TAG, "dismiss onCloseResult: " + code + " " + ProgressDialogHelper.isShowing());
        // Closing can end a load that showed the progress dialog, so it is dismissed here if still
        // showing.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
    }

    @Override
    public void onOpenResult(ComicViewerError code) {
        DebugLogger.d(TAG, "dismiss onOpenResult: " + code + " " + ProgressDialogHelper.isShowing());
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        SPLogManager.getInstance().didLoadDataWith("OPEN");

        // An open failure is reported with content and volume, then alert 403 is shown and the
        // activity finishes.
        if (code != ComicViewerError.OK) {
            NeloLog.error(new Exception("ComicViewer Open fail.."), "", "errorCode=" + code.cause()
                    + ", contentId=" + contentId + ", vol=" + volume);
            showAlertDialog(403);

            finish();
        } else { // Open OK
            if (mIsReserveContents) {
                showToastMessage(getResources().getString(R.string.viewer_toast_message_reverse_directions, "←"),
                        Toast.LENGTH_SHORT);
            }

            if (mIsViewTypeFixed) {
                if (mIsScrollView)
                    showToastMessage(getResources().getString(R.string.viewer_support_only_scroll), Toast.LENGTH_SHORT);
                else
                    showToastMessage(getResources().getString(R.string.viewer_support_only_page), Toast.LENGTH_SHORT);
            }

            // Online content also records itself as the last viewed title and updates its access
            // time in the library list.
            if (isLocalOpenMode()) {
                setCurrentPage(0);
            } else {
                TitleEndStatusManager.getInstance().setLastViewContent(contentId, volume);
                MyLibraryList.getInstance().updateField(contentId, volume, "lastAccessDate",
                        CurrentTimeHelper.getInstance().getCurrentMillis(), true);
            }

            setPageInfo();
            updateProgressPageInfo();
            // isViewerLoaded gates clicks, the slider and page-move error handling. It becomes true
            // only after the page info has been filled in.
            isViewerLoaded = true;
            // Saves the viewing info for this content and volume once the open has succeeded.
            PocketViewerViewingContentInfo.getInstance().savePreferences(contentId, volume);

            setCommentCount();
        }
    }

    @Override
    public void onThumbnailGenerated(ComicViewerError code, int pageNo, Bitmap thumbnail) {
        if (thumbnailRequestListener != null) {
            thumbnailRequestListener.onThumbnailDecoded(pageNo, thumbnail);
        }
    }

    @Override
    public void onPageChanged(int fromPage, int toPage) {
        setPageInfo();
        // The seek bar follows the viewer's page; this also refreshes the page text through the
        // seek listener.
        mSeekBar.setProgress(toPage);
        onViewerResume();
        DebugLogger.d(TAG, "onPageChanged from: " + fromPage + " to: " + toPage);
        showPrevNextBtnControl();

        // A page change right after a mode switch keeps the toolbar open; ordinary page turns hide
        // it.
        if (!isChangingViewMode) {
            DebugLogger.d(TAG, "onPageChanged isChangingViewMode=" + isChangingViewMode);
            hideAllToolBar();
        }
        isChangingViewMode = false;
        checkEndPopupGuideButtonVisibility(toPage);
    }

    private void checkEndPopupGuideButtonVisibility(int pageNo) {
        // The end-of-scroll button appears only in scroll mode on the last index.
        if (pageNo == api.totalPages() - 1 && viewMode == ViewMode.SCROLL) {
            mVerticalScrollBottomBtn.setVisibility(View.VISIBLE);
        } else {
            mVerticalScrollBottomBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageMoveError(ComicViewerError code) {
        // Errors from before the open completes, or from during a mode switch, are ignored.
        if (!isViewerLoaded || !viewChangeCompleted) {
            // 열기 전이거나 뷰 모드 전환 중에는 무시
            return;
        }
        DebugLogger.d(TAG, "onPageMoveError: " + code);
        if (code == ComicViewerError.END_OF_PAGES) {
            runPocketViewerLastPagePopup();
        } else if (code == ComicViewerError.START_OF_PAGES && overToastTime()) {
            showFirstPageToast(1001);
            mShowToastTime = System.currentTimeMillis();
        } else {
            DebugLogger.e(TAG, "Unknown out-of-page error: " + code);
        }
        // Reaching either end also hides the control bar.
        setHideSlideControlBar(0);
    }

    private void runPocketViewerLastPagePopup() {
        // The end popup's result arrives under request code 1012 in onActivityResult, which clears
        // the flag.
        if (!mIsRunLastPagePopup) {
            mIsRunLastPagePopup = true;
            setHideSlideControlBar(0);
            startActivityForResult(getIntentOfContentInfo(PocketViewerEndPopup.class),
                    1012);
        }
    }

    private Intent getIntentOfContentInfo(Class<PocketViewerEndPopup> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("service_type", serviceType);
        intent.putExtra("content_Id", contentId);
        intent.putExtra("view_type", mViewType);
        intent.putExtra("bookmark_type", mViewType);
        // open_mode is added only for local-open content, and then always as 2.
        if (isLocalOpenMode()) {
            intent.putExtra("open_mode", 2);
        }
        intent.putExtra("volume", volume);
        intent.putExtra("viewer_type_code", mIsReserveContents);
        intent.putExtra("title", title);
        intent.putExtra("gotoPrevious", mGotoPrevious);
        return intent;
    }

    @Override
    public void onViewModeChanged() {
        // The mode switch is done, so page-move errors are handled again and the end-of-scroll
        // button is rechecked for the new mode.
        viewChangeCompleted = true;
        checkEndPopupGuideButtonVisibility(getCurrentPage());
    }

    @Override
    public void onTouchAt(int x, int y) {
        DebugLogger.d(TAG, "onTouchAt x:" + x + " y: " + y + " mIsDe: " + mIsDestroyed + " "
                + actionByCoordinate.getAction(new Point(x, y)));
        // Touches are ignored after back was pressed or once the viewer is released.
        if (!mIsDestroyed && api != null) {
            if (isZoomedState) {
                // 확대 상태에서는 컨트롤바 토글만 처리
                if (mControlLayout.isControlVisible()) {
                    hideAllToolBar();
                } else {
                    initViews();
                    // Showing the controls switches tap zones to layout 1 so taps on the bar area
                    // are treated differently.
                    actionByCoordinate.configure(1, orientation);
                }
            } else {
                switch (actionByCoordinate.getAction(new Point(x, y))) {
                    case 0: // 컨트롤바 토글
                        if (mControlLayout.isControlVisible()) {
                            hideAllToolBar();
                        } else {
                            initViews();
                            actionByCoordinate.configure(1, orientation);
                        }
                        break;

                    case 1: // 상단 북마크
                        mIsTopBookmark = true;
                        bookmarkControl();
                        break;

                    case 2: // 왼쪽 영역
                        // In reversed content the left zone advances; the click codes follow the
                        // direction of the move (4 forward, 3 back), not the side tapped.
                        if (mIsReserveContents) {
                            api.gotoNextPage();
                            sendNClick(4);
                        } else {
                            api.gotoPrevPage();
                            sendNClick(3);
                        }
                        break;

                    case 3: // 오른쪽 영역
                        if (mIsReserveContents) {
                            api.gotoPrevPage();
                            sendNClick(3);
                        } else {
                            api.gotoNextPage();
                            sendNClick(4);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (isClickBlocked()) {
                return;
            }

            setClickBlocked(true);
            // Clicks do nothing while the bar is hidden or before a file is loaded; the block is
            // released right away.
            if (mHideControlBar || !isViewerLoaded) {
                setClickBlocked(false);
                return;
            }

            switch (v.getId()) {
                case R.id.viewerReviewBtn:
                // 리뷰 팝업버튼 처리
                {
                    startCommentActivity();
                    setClickBlocked(false);
                    break;
                }

                case R.id.viewer2TocBtn:
                    // The table of contents opens only for types 2, 1 and 4; the others do nothing
                    // on this button.
                    if (mViewType == 2
                            || mViewType == 1
                            || mViewType == 4) {
                        DebugLogger.d(TAG, "viewer2TocBtn click!");
                        startAuxActivity(PocketViewerMagazineCatalogTableOfContentsActivity.class,
                                1015);
                    }
                    break;

                case R.id.viewer2SyncBtn:
                	sendNClick(5);
                    // A logged-out user gets alert 904, and the method returns early after
                    // releasing the block itself.
                    if (!LogInHelper.getInstance().isLoggedIn()) {
                        showAlertDialog(904);
                        setClickBlocked(false);
                        return;
                    } else if (serverSyncLayout.isSelected()) {
                        // 연타방지
                    } else if (requestServerSync(SyncType.RECENT_PAGE_INFO, new Object())) {
                        // A queued sync leaves the button selected and disabled, so further
                        // presses are ignored by the branch above.
                        serverSyncLayout.setSelected(true);
                        serverSyncLayout.setEnabled(false);
                        serverSyncIcon.setSelected(true);
                    }
                    break;

                case R.id.viewer2bookmarkBtn:
                	sendNClick(0);
                    if (mIsViewEffectMode) {
                        hideEffectPopup();
                    }
                    startAuxActivity(PocketViewerBookmarkListActivity.class,
                            1015);
                    break;

                case R.id.viewer2SettingBtn:
                    sendNClick(6);
                    if (mIsViewEffectMode) {
                        hideEffectPopup();
                    } else {
                        showEffectPopup();
                    }
                    break;

                case R.id.viewer2rotationBtn:
                    // 고정 -> 자동
                    if (getOrientationFixed() != Configuration.ORIENTATION_UNDEFINED) {
                        findViewById(R.id.viewer2_rotation_icon_image).setSelected(false);
                        handleOrientationFixChanged(Configuration.ORIENTATION_UNDEFINED);
                    } // 자동 -> 고정
                    else {
                        findViewById(R.id.viewer2_rotation_icon_image).setSelected(true);
                        handleOrientationFixChanged(getCurrentScreenOrientation());
                    }
                    break;

                case R.id.viewer2ScrapBtn:
                    // Only magazines (1) and catalogs (2) are counted and get a list from this
                    // button.
                    if (mViewType == 2) {
                        NClicks.getInstance().enqueue("cgv.marklist", 0, 0);
                    } else if (mViewType == 1) {
                        NClicks.getInstance().enqueue("mzv.marklist", 0, 0);
                    }
                    if (mIsViewEffectMode) { // 설정 팝업이 열려 있으면 닫기
                        hideEffectPopup();
                    }

                    if (mViewType == 2
                            || mViewType == 1) {
                        startAuxActivity(PocketViewerBookmarkListActivity.class,
                                1015);
                    }
                    break;

                case R.id.viewerBookmarkAddBtn: // 북마크
                    mIsTopBookmark = false;
                    bookmarkControl();
                    break;
            }
            // Every case that did not return releases the block here, including the popup toggles
            // whose animations also release it.
            setClickBlocked(false);
        }
    };

    private void setHideSlideControlBar(final int delay) {
        // No auto-hide runs while the effect popup or the first-run tip is showing.
        if (!mIsViewEffectMode && !showFirstRunTip) {
            try {
                // Any pending hide is removed first, so only the latest delay counts; 0 hides on
                // the next loop pass, 5000 after five seconds.
                handler.removeCallbacks(mSlideHideAnimationRunnable);
            } catch (Exception e) {
                DebugLogger.e("viewerdev", TAG + "hideSlideControlBar() exception : " + e.getMessage());
            }
            handler.postDelayed(mSlideHideAnimationRunnable, delay);

        }
    }

    private void hideAllToolBar() {
        // With the popup open, the popup is hidden first and the control bar's hide is chained to
        // its animation end, restoring the saved animation mode before that.
        if (mIsViewEffectMode && null != mEffectPopupLayout) {
            mEffectPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onSlideStart() {
                }

                @Override
                public void onSlideRepeat() {
                }

                @Override
                public void onSlideEnd() {
                    DebugLogger.d(TAG, "onTouchAt hideAllToolBar > onAnimationEnd..");
                    mEffectPopupBtn.setSelected(false);
                    mEffectPopupLayout.setAnimationListener(null);
                    DebugLogger.d(TAG, "onTouchAt mEffectPopupLayout.isVisible=" + mEffectPopupLayout.getVisibility());
                    if (mEffectPopupLayout.getVisibility() == View.VISIBLE) {
                        DebugLogger.d(TAG, "onTouchAt mEffectPopupLayout.isVisible=VISIBLE and then hide!!");
                        mEffectPopupLayout.setVisible(false);
                    }
                    mIsViewEffectMode = false;
                    mControlLayout.setAnimationMode(mAnimationMode);
                    hideSlideControlBar();
                }
            });
            if (null != mEffectPopupLayout) {
                mEffectPopupLayout.setVisible(false);
            }
        } else {
            hideSlideControlBar();
        }
    }

    private void bookmarkControl() {
        // Preview 상태일때는 북마크 버튼이 비활성화되어 있으므로 아래 로직을 태우지 않도록 한다.
        if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {

            PocketViewerScrap bookmarkInfo = PocketViewerScrapList.getInstance().searchBookmark(getCurrentPage());
            if (PocketViewerScrapList.getInstance().isBookmarkPage(getCurrentPage())) {
                // Removal needs the ribbon to be showing and an entry to exist for the page;
                // adding needs neither.
                if (bookmarkSlideLayout.isBookmarkVisible() && bookmarkInfo != null) {
                    hideBookmarkSlide();
                    PocketViewerScrapList.getInstance().remove(bookmarkInfo);
                }
            } else {
                if (!bookmarkSlideLayout.isBookmarkVisible() && bookmarkInfo == null) {
                    int bookmarkCount = PocketViewerScrapList.getInstance().getBookmarkAllCount();
                    // A new bookmark is added only while the total count is below
                    // ConfigConstants.getDefaultTimeout(); at or above it dialog 301 is shown.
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

    private PocketViewerScrap makeBookmarkInfo() {
        PocketViewerScrap.Builder newBookmarkInfo = new PocketViewerScrap.Builder();
        int currentPageNum;

        currentPageNum = getCurrentPage();
        newBookmarkInfo.setContentId(contentId);
        newBookmarkInfo.setPositionIndex(volume);
        // The page index is stored both as the percent value and as the string location, so the
        // bookmark points at a page.
        newBookmarkInfo.setPercent(currentPageNum);
        newBookmarkInfo.setChapterName(serviceType);
        newBookmarkInfo.setLastUpdate(CurrentTimeHelper.getInstance().getCurrentMillis());
        newBookmarkInfo.setLocation(String.valueOf(currentPageNum));
        newBookmarkInfo.setBookmarkUri(loginId);
        newBookmarkInfo.setType(ConfigConstants.ScrapType.BOOKMARK);
        newBookmarkInfo.setStatus(ConfigConstants.EditStatus.ADD);

        return newBookmarkInfo.build();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean res = true;
        // After back was pressed or before the controls exist, every key is reported as handled
        // and the superclass never sees it.
        if (!mIsDestroyed && mControlLayout != null) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (mControlLayout.isControlVisible()) {
                    // The menu key toggles the controls; when it opens them they hide again after
                    // 5000 ms.
                    setHideSlideControlBar(0);
                } else {
                    initViews();
                    // 메뉴 버튼으로 연 경우 5초 후 자동으로 숨김
                    setHideSlideControlBar(5000);
                }
            } else {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    api.gotoPrevPage();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    api.gotoNextPage();
                }
                // D-pad left/right turn pages directly; every non-menu key is also passed to the
                // superclass.
                res = super.onKeyDown(keyCode, event);
            }
        }
        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            /* wake lock 사용중일때 화면을 건드린경우 5분 후 화면 잠금 */
            if (WakeLock.isWakeLocked()) {
                // 300000 ms is five minutes: a touch while the wake lock is held postpones its
                // release, otherwise it takes the lock.
                scheduleWakeLockRelease(300000);
            } else {
                /* 화면 점등만 */
                acquireWakeLock();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        DebugLogger.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Cleared for every result, so the end popup can be opened again.
        mIsRunLastPagePopup = false;
        switch (requestCode) {
            case 1012: // 마지막 페이지 팝업
                // OK from the end popup goes back to page 0; result 1 opens the next content when
                // data is returned and requests a download otherwise, and 505 requests a download
                // with the flag set.
                if (resultCode == Activity.RESULT_OK) {
                    api.moveToPage(0);
                } else if (resultCode == 1) {
                    if (data == null) {
                        requestContentDownload(false);
                    } else {
                        openNextContents(data);
                    }
                } else if (resultCode == 505) {
                    requestContentDownload(true);
                } else if (resultCode == 512) {
                    Intent searchIntent = new Intent(this, SearchActivity.class);
                    // Results 512 and 513 need data with extras; the current viewer is then
                    // terminated with its stored page number cleared.
                    searchIntent.putExtras(data.getExtras());
                    startActivity(searchIntent);

                    PreferenceHelper.getInstance().setViewerPageNumber("");
                    forcedTermination();

                } else if (resultCode == 513) {
                    ActivityStack.finishAllActivities();
                    Intent onlineIntent = new Intent(this, MainActionBarActivity.class);
                    // The existing main screen is brought to the top rather than stacked again,
                    // after every activity on the stack has been finished.
                    onlineIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    onlineIntent.putExtras(data.getExtras());
                    onlineIntent.setData(data.getData());
                    startActivity(onlineIntent);

                    PreferenceHelper.getInstance().setViewerPageNumber("");
                    forcedTermination();
                } else if (resultCode == 514) {
                    // For 514 the screen that follows depends on how the viewer was started; other
                    // runBy values only close the viewer.
                    if (runBy == RunBy.URI_SCHEME_ACTIVITY) {
                        runMainActionBarActivity();
                    } else if (runBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW || runBy == RunBy.APPWIDGET) {
                        runTitleendActivity();
                    }

                    PreferenceHelper.getInstance().setViewerPageNumber("");
                    forcedTermination();
                } else {
                    // Any other result rechecks the end-of-scroll button, since it hid itself when
                    // tapped.
                    checkEndPopupGuideButtonVisibility(getCurrentPage());
                }
                break;

            case 1015: // 북마크 리스트, 목차
                switch (resultCode) {
                    case 501:
                        PreferenceHelper.getInstance().setViewerPageNumber("");
                        forcedTermination();
                        break;

                    case 502:
                        // The title screen is opened unless the viewer was started from it, then
                        // the viewer terminates.
                        if (runBy != RunBy.TITLE_END_ACTIVITY) {
                            TitleEndActivity.runTitleEndActivityWithoutSelfAuth(PocketViewerComicActivity.this, contentId,
                                    serviceType, volume, ContentsTypeCode.CONTENTS);
                        }
                        PreferenceHelper.getInstance().setViewerPageNumber("");
                        forcedTermination();
                        break;

                    default:
                        // 아무것도 하지 않음
                        break;
                }
                break;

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

    protected void openNextContents(final Intent data) {
        String serviceContentsFileType = data.getStringExtra("serviceContentsFileType");
        try {
            // State is saved before switching; a failure is reported with the content's
            // identifiers and the switch still goes ahead.
            saveLastState();

        } catch (Exception e) {
            MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getLibraryData();
            NeloLog.error(new NullPointerException("ComicviewerNavigatorNull"), "", "content id : " + myLibraryData.getContentId()
                    + ", volume : " + myLibraryData.getVolume() + ", isScrollMode : " + mIsScrollView + ", orientation : " + orientation + ", isOpenPreview : " + isLocalOpenMode());
        }

        // HDZIP content reopens in this same activity and carries over the current scroll and
        // fixed-type flags; other types are left to the superclass.
        if (TextUtils.equals(serviceContentsFileType, ViewerUtil.ServiceContentsFileType.HDZIP.toString())) {
            data.putExtra("isWebtoon", mIsScrollView);
            data.putExtra("isViewTypeFixed", mIsViewTypeFixed);
            changeViewContents(data);
        } else {
            super.openNextContents(data);
        }

    }

    protected void changeViewContents(Intent data) {
        DebugLogger.i(TAG, "changeViewContents()");
        // The current file is closed before the superclass switches content, so two files are
        // never open in one viewer.
        api.closeFile();
        super.changeViewContents(data);

        setVisibleBookmarkListBtn();
        setMainTitle();
        // Both prev/next buttons start hidden, zoom is reset and the control bar is shown for the
        // new content.
        setPrevNextBtnControl(View.GONE);
        isZoomedState = false;
        initViews();
    }

    private void setVisibleBookmarkListBtn() {
        DebugLogger.d(TAG, "setVisibleBookmarkListBtn mViewType=" + mViewType);
        // Bookmark-list button style by type: 0 gets 0, magazines and catalogs 1, novels and
        // ebooks 2, type 4 gets 3; other values leave it unchanged.
        switch (mViewType) {
            case 0:
                mControlLayout.setVisibleBookmarkListBtn(0);
                break;

            case 1:
            case 2:
                mControlLayout.setVisibleBookmarkListBtn(1);
                break;

            case 3:
            case 5:
                mControlLayout.setVisibleBookmarkListBtn(2);
                break;

            case 4:
                mControlLayout.setVisibleBookmarkListBtn(3);
                break;

            default:
                break;
        }
    }

    @Override
    public void onZoomStarted() {
        // Zooming in portrait shows the prev/next buttons, and finishing the zoom hides them
        // again.
        isZoomedState = true;
        showPrevNextBtnControl();
    }

    @Override
    public void onZoomFinished() {
        isZoomedState = false;
        showPrevNextBtnControl();
    }

    @Override
    public void onScrolled(int x, int y) {
        // Any scroll of the viewer closes the control bar and effect popup.
        hideAllToolBar();
    }

    @Override
    public void onCompletedImageOptimization() {
        EPubLogger.debug("COMIC", "completed Image Optimize");
        // Optimization shares the load's progress dialog; it is dismissed when optimization
        // completes.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
    }

    @Override
    public void onFailImageOptimization(Exception e) {
        EPubLogger.debug("COMIC", "fail Image Optimize : " + e);
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        NeloLog.error(e, "", "Content Id : " + contentId + ", VolumeNo : " + volume);
        // A failed optimization is reported with content and volume, then alert 403 is shown and
        // the activity finishes.
        showAlertDialog(403);
        finish();
    }

    @Override
    public void onStartImageOptimization() {
        EPubLogger.debug("COMIC", "start Image Optimize");
        // Shown without the volume-key listener that onViewerReady passes, and only if no dialog
        // is already up.
        if (!ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false);
        }
    }
}
