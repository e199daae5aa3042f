/*
 * Provides the shared activity logic for the EPUB page viewers. Subclasses supply the rendering
 * view and the page operations through the abstract methods. This class wires up the control bar,
 * seek bar, settings popup, intro and use-guide layers, and the highlight, memo and footnote
 * popups, and it handles the results of the TOC, scrap, memo, search and last-page activities.
 * Highlights, memos and bookmarks live in the PocketViewerScrapList singleton, keyed by bookmark
 * URI. The current URI is written to preferences so that a restart resumes there, and the reading
 * position is pushed through serverSync when content is switched or released. A clicked flag, set
 * at the start of each button or back action, blocks repeated taps until that action or its
 * animation finishes.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.epub.EPubViewerLayout;
import com.naver.epub.api.EPubUIRendering.VIEWER_TYPE;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.lifecycle.EPubCacheFileLifeCycleManager;
import com.naver.epub3.EPub3ViewerLayout;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.activities.PaymentWebViewActivity;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.constants.ConfigConstants.ScrapType;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.nclicks.PocketViewerEffectNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.sns.data.SNSConstants;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.ViewerUtil.ServiceContentsFileType;
import com.nhn.android.nbooks.utils.WakeLock;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEffectPopupLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEffectPopupLayout.IEffectChangedListener;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerFootnotePopupView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerHLPopupView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerHLPopupView.PocketViewerHLPopupViewListener;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerMemoPopupView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerMemoPopupView.PocketViewerMemoPopupViewListener;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerUseGuideGalleryAdapter;
import com.nhn.android.nbooks.viewer.adapters.Viewer2IntroPagerAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public abstract class PocketViewerEpubBaseActivity extends PocketViewerOnlyActivity implements
        PocketViewerHLPopupViewListener,
        PocketViewerMemoPopupViewListener,
        OnPageChangeListener {

    private static final String TAG = "[PocketViewerEpubBaseActivity]";

    /**
     * Selection kinds, memo and highlight, exposed to subclasses; nothing in this class reads
     * them.
     */
    protected static final int VIEWER_SEL_TYPE_MEMO = 2;
    protected static final int VIEWER_SEL_TYPE_HIGHLIGHT = 1;

    public interface IEpubSearchListener {
        void onSearchStart();

        void onSearchEnd();

        void onSearchCancelled();
    }

    public interface ILoadHtmlListener {
        void onLoadHtmlStart();

        void onLoadHtmlEnd();
    }

    /**
     * Static, so a listener registered before the activity exists still reaches whichever viewer
     * instance is running; subclasses are expected to fire the HTML load start and end events on
     * it.
     */
    protected static ILoadHtmlListener mListener = null;
    /**
     * Static search callbacks, registered through setEpubSearchListener and left to subclasses and
     * the search screen to invoke.
     */
    protected static IEpubSearchListener searchListener = null;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no viewer
     * activity is alive.
     */
    private static PocketViewerEpubBaseActivity instance = null;
    /**
     * Current reading percent shown on the seek bar. It is static, so it survives the layout
     * rebuilds done by reset, and it is zeroed again in releaseResource; a value of -1 or lower is
     * skipped by updateProgressPageInfo.
     */
    protected static int mPercentForSeekBar = 0;
    /**
     * Seek bar maximum reported by the subclass. The value 0 means not yet known: reset only
     * applies it when it is greater than 0, and initConfig and releaseResource put it back to 0.
     */
    protected static int mPercentMaxValue = 0;
    private TextView mContentTitle;
    protected TextView mPageInfoList;
    protected TextView mPageInfoPercent;

    protected TextView mPageText;

    protected ImageButton mVerticalScrollTopBtn;

    protected ImageButton mVerticalScrollBottomBtn;

    protected LinearLayout mPageInfoLayout;

    protected PocketViewerControlSlideLayout mControlLayout;

    /**
     * Set after a seek bar drag actually moves the page, and cleared whenever the control bar
     * hides, so subclasses can tell a drag-driven page change from an ordinary page turn.
     */
    protected boolean movePageBySeekbar = false;

    protected boolean mSelectCoveredMemo = false;

    protected boolean mIsUserSelHighlight;
    protected boolean mIsMoveToSearchResult;
    protected boolean mIsShowSearchResultView;
    private boolean mIsRunSearchActivity = false;
    protected boolean mIsRunEpub3TocActivity = false;

    /**
     * Renderer transition code chosen by initTransitionType from the stored setting; -1 only until
     * that method has run.
     */
    protected int transitionType = -1;

    private LinearLayout mEffectPopupBtn;
    protected ImageView mEffectPopupIcon;
    protected PocketViewerEffectPopupLayout mEffectPopupLayout;

    protected ImageButton mHistoryBackBtn;

    private ImageView viewer2IntroDot1;
    private ImageView viewer2IntroDot2;
    private ViewPager viewer2IntroPager;
    private Viewer2IntroPagerAdapter viewer2IntroPagerAdapter;

    protected int mTocIndex;

    protected String mTocParagraph;

    protected boolean mIsFontEffectMode;

    protected PocketViewerMemoPopupView mPopupMemoView;

    protected PocketViewerHLPopupView mPopupHLView;

    protected PocketViewerFootnotePopupView mPopupFootnoteView;

    protected TextView mPercentForPageInfoText;

    protected Button mSearchResultView;

    protected String mMemoUserText;

    protected String mCurrentHlText;

    protected String mCurrentHlUri;

    /**
     * Set when a memo edit is cancelled while the activity is paused, so the pending selection
     * deletion can be carried out later instead of touching the view in the background.
     */
    protected boolean mIsExDelCancelUri = false;
    private int mFontIndex;

    protected SeekBar mSeekBar;

    protected String mStartPage;
    protected String mCurrentToc;
    protected String mCurrentBookmarkUri;
    /**
     * URIs of the existing highlights or memos covered by the current selection or memo icon tap.
     * It is filled by getMemoText or memoContent, consumed by the memo result, delete and
     * selection-dialog handlers, and nulled once used.
     */
    protected String[] mArrCoveredHLURI;

    /**
     * Control bar animation mode saved by showEffectPopup before it is switched to 5, restored
     * when the settings popup closes.
     */
    private int mAnimationMode;

    private boolean mIsBuyingForExpEditionContent = false;

    protected boolean isEpub2ScrollViewMode;

    protected int mPosSelectedTop = 0;

    protected String[] mBookmarkUriList;
    protected String[] mHighlightUriList;

    /**
     * True from selectionStarted until a popup hide or a volume key resets it; handleVolumeKey
     * uses it to cancel a selection in progress instead of turning the page.
     */
    private boolean isSelectionStarted = false;

    protected boolean isOriginalViewMode = false;

    protected boolean isLoadingCompleted = false;

    private SNSData mSnsData;

    private boolean mExperienceEditionYn;
    private int mOriginalEditionContentId;

    /**
     * Tracks whether the web view timers are running, so resumeTimer and pauseTimer are each
     * issued only once per state change.
     */
    protected boolean mWebViewTimerResumed = false;

    /**
     * Every touch on the EPUB view goes through touchBeforeAction first; its return value decides
     * whether the event counts as consumed.
     */
    protected OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean retval = touchBeforeAction(event);
            return retval;
        }
    };
    private OnSeekBarChangeListener mSeekBarChangeListener = new OnSeekBarChangeListener() {
        // A drag end jumps to the new percent only when the value differs from the current reading
        // percent, which avoids reloading the same position after a tap on the thumb. The page
        // info box is hidden in either case.
        public void onStopTrackingTouch(SeekBar seekBar) {
            // While the highlight/memo use guide is showing, every seek bar callback is ignored,
            // so the guide overlay cannot be bypassed by dragging.
            if (mIsHMFirstRun) {
                return;
            }
            int tmpProgress = seekBar.getProgress();
            if (isValidEpubViewer()) {
                if (mPercentForSeekBar != tmpProgress) {
                    moveToEpubPercent(tmpProgress);
                    movePageBySeekbar = true;
                    nClicks(2);
                }
            }
            hidePageInfoBox();
        }

        // Cancels the pending auto-hide so the bar stays up during the drag, closes the settings
        // popup if it is open, and previews the target position in the info box.
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mIsHMFirstRun) {
                return;
            }
            mHandler.removeCallbacks(mSlideHideAnimationRunnable);
            if (mIsFontEffectMode) {
                hideEffectPopup();
            }

            showPageInfoBox();
            setPageInfoBox(seekBar.getProgress());
        }

        // The info box follows only user drags, but page info is refreshed for any progress
        // change, including programmatic setProgress calls from updateProgressPageInfo.
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mIsHMFirstRun) {
                return;
            }
            if (fromUser) {
                setPageInfoBox(progress);
            }

            setPageInfo(true);
        }
    };

    /**
     * Dispatches taps on the control bar buttons. Each case clears the clicked flag itself, except
     * the settings button, whose flag is cleared in the animation-end callbacks of showEffectPopup
     * and hideEffectPopup.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        public void onClick(View v) {
            // Blocks a second tap while an earlier action or its animation is still running.
            if (isSetClickedFlag()) {
                return;
            }
            setClickedFlag(true);

            // Buttons react only while the control bar is shown and the use guide is closed;
            // otherwise the flag is simply released.
            if (!mHideControlBar && !mIsHMFirstRun) {
                hideHLPopups();

                switch (v.getId()) {
                    case R.id.viewer2TocBtn:
                        nClicks(0);
                        if (mIsFontEffectMode) {
                            hideEffectPopup();
                        }
                        // The TOC screen is started with request code 1015, whose result is
                        // handled in onActivityResult, including jumps by href or HTML index.
                        Intent intent = getTocIntent();
                        requestStartActivity(intent, 1015);
                        setClickedFlag(false);
                        break;
                    case R.id.viewerBookmarkAddBtn:
                        mIsTopBookmark = false;
                        bookmarkControl();
                        setClickedFlag(false);
                        break;
                    // The bookmark list and scrap list buttons open the same scrap intent under
                    // request code 1016; only the result's epub_scrap_uri is used to move.
                    case R.id.viewer2bookmarkBtn: {
                        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                            NClicks.getSingleton().requestNClick("nvv.scrap", 0, 0);
                        } else if (TextUtils
                                .equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                            NClicks.getSingleton().requestNClick("bov.scrap", 0, 0);
                        }
                        if (mIsFontEffectMode) {
                            hideEffectPopup();
                        }
                        Intent bookmarkIntent = getScrapIntent();
                        requestStartActivity(bookmarkIntent, 1016);
                        setClickedFlag(false);
                    }
                    break;
                    case R.id.viewer2ScrapBtn: {
                        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                            NClicks.getSingleton().requestNClick("nvv.scrap", 0, 0);
                        } else if (TextUtils
                                .equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                            NClicks.getSingleton().requestNClick("bov.scrap", 0, 0);
                        }
                        if (mIsFontEffectMode) {
                            hideEffectPopup();
                        }
                        Intent scrapIntent = getScrapIntent();
                        requestStartActivity(scrapIntent, 1016);
                        setClickedFlag(false);
                    }
                    break;
                    case R.id.viewerReviewBtn:
                        startCommentActivity();
                        setClickedFlag(false);
                        break;
                    case R.id.viewerSearchBtn:
                        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                            NClicks.getSingleton().requestNClick("nvv.search", 0, 0);
                        } else if (TextUtils
                                .equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                            NClicks.getSingleton().requestNClick("bov.search", 0, 0);
                        }
                        // Search needs the book opened and fully loaded; otherwise a toast asks
                        // the user to retry later.
                        if (mOpenSuccess && isLoadingCompleted) {
                            runSearchActivity(PocketViewerSearchList.getInstance().getPattern());
                        } else {
                            showToast(
                                    R.string.viewer_toast_message_please_search_again_after_a_while,
                                    Toast.LENGTH_LONG);
                        }

                        setClickedFlag(false);
                        break;
                    case R.id.viewerHistoryBackBtn:
                        moveHistoryBack();
                        setClickedFlag(false);
                        break;
                    // Toggles the settings popup. The clicked flag stays set here until the
                    // control bar animation started by show or hide finishes.
                    case R.id.viewer2SettingBtn:
                        nClicks(6);
                        if (mIsFontEffectMode) {
                            hideEffectPopup();
                        } else {
                            showEffectPopup();
                        }
                        break;
                    case R.id.viewer2SyncBtn:
                        nClicks(5);

                        // Syncing needs a logged-in user; otherwise dialog 904 is shown and
                        // nothing is sent.
                        if (!LogInHelper.getSingleton().isLoginState()) {
                            showAlertDialog(904);
                            setClickedFlag(false);
                            break;
                        }

                        // A selected sync button means a sync is already under way. It is marked
                        // selected and disabled only when serverSync reports that the request was
                        // started.
                        if (!mServerSyncLayout.isSelected()) {
                            if (serverSync(SyncType.RECENT_PAGE_INFO, new Object()) == true) {
                                mServerSyncLayout.setSelected(true);
                                mServerSyncLayout.setEnabled(false);
                                mServerSyncAniImg.setSelected(true);
                            }
                        }
                        setClickedFlag(false);
                        break;
                    case R.id.viewer2rotationBtn: {
                        // Toggles the orientation lock. 0 means free rotation; otherwise the
                        // current orientation is passed on to be held.
                        if (getOrientationFixed() != 0) {
                            findViewById(R.id.viewer2_rotation_icon_image).setSelected(false);
                            handleOrientationFixChanged(0);
                        } else {
                            findViewById(R.id.viewer2_rotation_icon_image).setSelected(true);
                            handleOrientationFixChanged(getCurrentOrientation());
                        }
                        setClickedFlag(false);
                    }
                    break;
                    default:
                        setClickedFlag(false);
                        break;
                }
            } else {
                setClickedFlag(false);
            }
        }
    };

    /**
     * Posted with a delay by setHideSlideControlBar to auto-hide the control bar; removed before
     * every repost so at most one is pending.
     */
    protected Runnable mSlideHideAnimationRunnable = new Runnable() {

        public void run() {
            hideSlideControlBar();
        }
    };

    public static void setLoadHtmlListener(ILoadHtmlListener listener) {
        mListener = listener;
    }

    public static void setEpubSearchListener(IEpubSearchListener listener) {
        searchListener = listener;
    }

    public static PocketViewerEpubBaseActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before init so that callbacks fired while the EPUB view is being built can
        // already reach this instance through getInstance.
        instance = this;

        init();

        // With the system-default option on, BRIGHTNESS_OVERRIDE_NONE hands brightness back to the
        // system; otherwise the saved float level is applied to the window.
        if (PocketViewerConfiguration.getInstance().getBooleanConfiguration(
                PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL)) {
            setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        } else {
            setWindowBrightness(PocketViewerConfiguration.getInstance().getFloatConfiguration(
                    PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL));
        }

        // Runs the cache upgrade after the view is built and stores whatever version string the
        // cache manager returns.
        upgradeVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The old view is removed and initConfig runs before super reads the new intent, so the
        // recent page is synced and cleared for the previous content. init then builds the view
        // for the new one.
        removeEpubView();
        initConfig();

        super.onNewIntent(intent);
        init();
    }

    private void init() {
        initEpubView();
        addEpubView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * mIsDestroyed is set by onBackPressed. Clearing the saved page number on that exit path means
     * the next open falls back to the last-read page rather than a pause snapshot.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mIsDestroyed) {
            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        }
    }

    protected abstract void initEpubView();

    protected abstract void addEpubView();

    protected abstract void removeEpubView();

    public void onIntroClicked(View view) {
        if (mIsFirstRun) {
            setHideIntro();
        }
    }

    /**
     * Back presses close layers in a fixed priority: image viewer, memo popup, highlight popup
     * (also cancelling the selection), settings popup, intro, use guide, and only then the
     * activity itself.
     */
    public void onBackPressed() {
        if (isSetClickedFlag()) {
            return;
        }
        setClickedFlag(true);

        if (isImageViewerVisible()) {
            hideImageViewer();
            setClickedFlag(false);
        } else if (mPopupMemoView != null && mPopupMemoView.isShowing()) {
            mPopupMemoView.dismiss();
            mPopupMemoView = null;
            setClickedFlag(false);
        } else if (mPopupHLView != null && mPopupHLView.isShowing()) {
            mPopupHLView.dismiss();
            mPopupHLView = null;
            cancelSelection();
            setClickedFlag(false);
        } else if (mIsFontEffectMode) {
            // The clicked flag is not cleared here; hideEffectPopup clears it when its animation
            // ends.
            hideEffectPopup();
        } else if (mIsFirstRun) {
            onIntroClicked(mIntroLayout);
            setClickedFlag(false);
        } else if (mIsHMFirstRun && !isOpenPreview()) {
            setHideHMIntro();
            setClickedFlag(false);
        } else {
            // Marks a deliberate exit so onPause terminates the viewer and clears the stored page.
            mIsDestroyed = true;
            setClickedFlag(false);
            super.onBackPressed();
        }
    }

    abstract protected boolean isImageViewerVisible();

    abstract protected void hideImageViewer();

    @Override
    protected void onDestroy() {
        instance = null;

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLogger.d(TAG, "newConfig.orientation : " + newConfig.orientation);
        DebugLogger.d(TAG, "current orientation : " + mCurOrientation);

        // Only a real orientation change is handled. Rebuilding the layout with reset happens only
        // when the orientation is not fixed, that is when ORIENTATION_FIXED is 0.
        if (newConfig.orientation != mCurOrientation) {
            SPLogManager.getInstance().setCurPage(this.getClass(), "ROTATE");
            SPLogManager.getInstance().willLoadDataWith("ROTATE");

            DebugLogger.d(TAG, "::called setOrientation");

            setOrientation(newConfig.orientation);

            hideHLPopups();
            hideFootNotePopup();

            if (PocketViewerConfiguration.getInstance().getIntConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.ORIENTATION_FIXED) == 0) {
                reset();

                // The separation value passed on is 1 when the control bar is visible and 0 when
                // it is hidden, matching what hideSlideControlBar sets.
                if (mControlLayout.isVisible() == true) {
                    mActionByCoordinate.setSeparate(1, mCurOrientation);
                } else {
                    mActionByCoordinate.setSeparate(0, mCurOrientation);
                }

                // If the book never opened because the DRM step had not run, the check is retried
                // now that the layout exists.
                if (mDrm == null && !mOpenSuccess && !mIsFirstRun && !mIsHMFirstRun) {
                    checkDrmContent();
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen for a new orientation. The EPUB view is detached before
     * setContentView replaces the layout and is re-added only after all controls exist. Page info,
     * the seek bar maximum and the progress are restored only if the book had opened, and the
     * bookmark and highlight URI lists are re-read at the end.
     */
    protected void reset() {
        removeEpubView();
        initUI();

        if (mOpenSuccess) {
            if (!isNeedMoveToPage && mIsFirstRun) {
                mIntroLayout.setVisibility(View.VISIBLE);
            }

            setPageInfo(true);

            // The seek bar maximum is restored only once a subclass has reported one; 0 means
            // unknown.
            if (mPercentMaxValue > 0) {
                mSeekBar.setMax(mPercentMaxValue);
            }
            updateProgressPageInfo();
        }

        if (!mHideControlBar) {
            mPercentForPageInfoText.setVisibility(View.INVISIBLE);

            if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
                if (isEpub2ScrollViewMode) {
                    mVerticalScrollTopBtn.setVisibility(View.GONE);
                    mVerticalScrollBottomBtn.setVisibility(View.GONE);
                }
            }

            mControlLayout.setVisibility(View.VISIBLE);
            mControlLayout.showControlSlideLayout();

            if (mIsFontEffectMode) {
                showEffectPopup();
            }
        }

        addEpubView();
        
        makeBookmarkUriList();
        makeScrapUriList();
    }

    /**
     * Request codes: 1012 last-page popup, 1015 TOC, 1016 scrap list, 1017 memo editor, 1018
     * search, 1019 next content. Any other code goes to the parent class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1012:
                onLastPagePopupActivityResult(resultCode, data);
                break;
            case 1015:
                switch (resultCode) {
                    // Result 502 opens the title end screen (unless the viewer was started from
                    // it) and then falls through to 501, so both close the viewer.
                    case 502:
                        if (mRunBy != RunBy.TITLE_END_ACTIVITY) {
                            TitleEndActivity.runTitleEndActivityWithoutSelfAuth(this, mContentId,
                                    mServiceType, mVolume, ContentsTypeCode.CONTENTS);
                        }
                    case 501:
                        PreferenceHelper.getInstance().setPageNum("");
                        forcedTermination();
                        break;
                    // 515 carries an href for reflowable EPUB3 content and 516 an HTML index for
                    // fixed layout. With no data the method returns before mIsRunEpub3TocActivity
                    // is cleared.
                    case 515:
                        if (data != null) {
                            String href = data.getExtras().getString("epub3_reflow_toc_href");
                            moveToHref(href);
                        } else {
                            return;
                        }
                        break;
                    case 516:
                        if (data != null) {
                            int index = data.getExtras().getInt("epub3_fixed_toc_html_index");
                            gotoSpecificHtmlIndex(index);
                        } else {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                mIsRunEpub3TocActivity = false;
                break;
            case 1016:
                if (data != null) {
                    moveToPage(data.getExtras().getString("epub_scrap_uri"));
                }
                break;
            case 1017:
                onMemoActivityResult(resultCode, data);
                break;
            case 1018:
                // 511 means a search result was chosen; the result button shows at once only if
                // the control bar is hidden, otherwise when the bar hides. 0, the platform's
                // cancelled result, drops the search result state; any other code only re-shows
                // the button if a result was already active.
                if (resultCode == 511) {
                    mIsMoveToSearchResult = true;
                    mIsShowSearchResultView = true;

                    if (mControlLayout.isVisible() == false) {
                        mSearchResultView.setVisibility(View.VISIBLE);
                    }
                } else if (resultCode == 0) {
                    mIsMoveToSearchResult = false;
                    mIsShowSearchResultView = false;
                    mSearchResultView.setVisibility(View.GONE);
                } else {
                    if (mIsShowSearchResultView && (mControlLayout.isVisible() == false)) {
                        mSearchResultView.setVisibility(View.VISIBLE);
                    }
                }

                mIsRunSearchActivity = false;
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


    /**
     * Applies the memo editor result. 510 saves: an edit with nothing covered updates the existing
     * scrap's memo, save time and sync flag, while anything else stores a new MEMO scrap. For
     * EPUB2, the highlights and memos that the new memo covers are then removed from both the list
     * and the view. 509 cancels, undoing the temporary selection. The data intent must be non-null
     * for 510 and 509.
     */
    private void onMemoActivityResult(int resultCode, Intent data) {
        PocketViewerScrap scrap = null;
        switch (resultCode) {
            case 510: {
                mMemoUserText = data.getStringExtra("USER_TEXT");
                if (data.getBooleanExtra("MODE_EDIT", false)
                        && mArrCoveredHLURI == null) {

                    HashMap<String, Object> contentValues = new HashMap<String, Object>();
                    contentValues.put("memo", mMemoUserText);
                    contentValues.put("saveDate",
                            CurrentTimeHelper.getInstance().getCurrentTimeMillis());
                    contentValues.put("isSync", false);
                    PocketViewerScrapList.getInstance().changeDataValue(mCurrentHlUri,
                            contentValues);
                } else {
                    scrap = makeScrapData(mCurrentHlUri, ScrapType.MEMO, mMemoUserText);
                    PocketViewerScrapList.getInstance().addScrap(scrap);
                }
                showToast(R.string.viewer_toast_message_note_has_been_saved,
                        Toast.LENGTH_SHORT);

                if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
                    if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                        for (int k = 0; k < mArrCoveredHLURI.length; k++) {
                            scrap = PocketViewerScrapList.getInstance().searchBookmark(
                                    mArrCoveredHLURI[k]);
                            if (scrap != null) {
                                PocketViewerScrapList.getInstance().removeScrap(scrap);
                            }
                            deleteSelection(mArrCoveredHLURI[k]);
                        }
                        mArrCoveredHLURI = null;
                    }
                } else {
                    mArrCoveredHLURI = null;
                }
            }
                break;
            case 509:
                // Cancelling an edit of merged memos on EPUB2 deletes the temporary combined
                // selection and puts the original covered selections back.
                if (data.getBooleanExtra("MODE_EDIT", false)) {
                    if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
                        if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                            // 선택하려는 글자를 텍스트 삭제.
                            deleteSelection(mCurrentHlUri);

                            addSelections(mArrCoveredHLURI);
                            mArrCoveredHLURI = null;
                        }
                    } else {
                        mArrCoveredHLURI = null;
                    }
                } else {
                    // A cancel delivered while paused is deferred through mIsExDelCancelUri rather
                    // than deleting the selection immediately.
                    if (isPaused()) {
                        mIsExDelCancelUri = true;
                    } else {
                        // 선택하려는 글자를 텍스트 삭제.
                        deleteSelection(mCurrentHlUri);
                        mArrCoveredHLURI = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the last-page popup. -1, the platform's OK result, rewinds to 0 percent. 1 opens the
     * next content or, without data, downloads normally, while 505 downloads with true. 512 opens
     * search, 513 and 518 return to the main screen with the activity stack cleared, and 514 goes
     * back depending on how the viewer was launched. The cases that leave the viewer clear the
     * stored page and terminate; the others reset mIsRunLastPagePopup so the popup can appear
     * again.
     */
    private void onLastPagePopupActivityResult(int resultCode, Intent data) {

        DebugLogger.d(TAG, "onLastPagePopupActivityResult runBy=" + mRunBy + ", resultCode="
                + resultCode);

        if (resultCode == -1) {
            moveToEpubPercent(0);
            mIsRunLastPagePopup = false;
        } else if (resultCode == 1) {
            if (data != null) {
                openNextContents(data);
            } else {
                mIsRunLastPagePopup = false;
                requestContentDownload(false);
            }
        } else if (resultCode == 505) {
            mIsRunLastPagePopup = false;
            requestContentDownload(true);
        } else if (resultCode == 512) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);

            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        } else if (resultCode == 513) {
            ActivityStack.finishAllActivities();

            Intent intent = new Intent(this, MainActionBarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(data.getExtras());
            intent.setData(data.getData());
            startActivity(intent);

            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        } else if (resultCode == 514) {
            if (mRunBy == RunBy.URI_SCHEME_ACTIVITY) {
                runMainActionBarActivity();
            } else if (mRunBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW || mRunBy == RunBy.APPWIDGET) {
                runTitleendActivity();
            }
            mIsRunLastPagePopup = false;

            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        } else if (resultCode == 518) {
            ActivityStack.finishAllActivities();

            Intent intent = new Intent(this, MainActionBarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(data.getExtras());
            startActivity(intent);

            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        } else {
            mIsRunLastPagePopup = false;
        }
    }

    @Override
    protected void initUI() {
        // Rotation lock and orientation are applied before setContentView so the layout is chosen
        // for the right orientation.
        initLockScreenRotation();

        setContentView(getLayoutResourceId());

        mRelativeLayout = (RelativeLayout) findViewById(R.id.viewerRelativeLayout);

        mIntroLayout = (RelativeLayout) findViewById(R.id.viewerIntro);
        viewer2IntroPager = (ViewPager) findViewById(R.id.viewer2_intro_pager);
        viewer2IntroPagerAdapter = new Viewer2IntroPagerAdapter(PocketViewerEpubBaseActivity.this);
        viewer2IntroPager.setAdapter(viewer2IntroPagerAdapter);
        viewer2IntroPager.setOnPageChangeListener(this);
        viewer2IntroDot1 = (ImageView) findViewById(R.id.viewer2_intro_dot1);
        viewer2IntroDot2 = (ImageView) findViewById(R.id.viewer2_intro_dot2);

        mHMIntroLayout = (LinearLayout) findViewById(R.id.highlightMemoIntro);
        mControlLayout = (PocketViewerControlSlideLayout) findViewById(R.id.epubViewerControlLayout);
        mBookmarkLayout = (PocketViewerBookmarkSlideLayout) findViewById(R.id.epubviewerBookmarkLayout);
        mEffectPopupLayout = (PocketViewerEffectPopupLayout) findViewById(R.id.viewerEpubEffectPopupLayout);
        // Reacts to settings popup changes. A new volume-key setting is logged, persisted and
        // mirrored in mUsedVolumeKey only when it differs from the current one. The other
        // callbacks update flags or window brightness directly, and the background color callback
        // does nothing here.
        mEffectPopupLayout.setEffectChangedListener(new IEffectChangedListener() {
            @Override
            public void onVolumeKeySetChanged(int usedVolumeKey) {
                if (mUsedVolumeKey != usedVolumeKey) {
                    nClicksVolumeSetting(usedVolumeKey);
                    PocketViewerConfiguration.getInstance().setIntConfiguration(
                            PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED,
                            usedVolumeKey);
                    mUsedVolumeKey = usedVolumeKey;
                }
            }

            @Override
            public void onOriginalStyleChanged(boolean isOriginalState) {
                isOriginalViewMode = isOriginalState;
            }

            @Override
            public void onFontBackGroundColorChanged(int fontBackGroundColor) {
            }

            @Override
            public void onBrightnessChanged(float brightnessLevel) {
                setWindowBrightness(brightnessLevel);
            }

            @Override
            public void onEpub2ScrollViewerMode(boolean isScrollViewMode) {
                isEpub2ScrollViewMode = isScrollViewMode;
            }
        });
        mEffectPopupLayout.setViewerServiceType(mServiceType);
        mControlLayout.setVisibility(View.VISIBLE);

        mPageInfoLayout = (LinearLayout) findViewById(R.id.viewerEpubPageInfo);
        mPageInfoList = (TextView) findViewById(R.id.viewerEpubPageInfoList);
        mPageInfoPercent = (TextView) findViewById(R.id.viewerEpubPageInfoPercent);
        mSeekBar = (SeekBar) findViewById(R.id.viewerProgressPageRate);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        mViewerRotationBtn = (LinearLayout)findViewById(R.id.viewer2rotationBtn);
        DebugLogger.d("dev_a", "init getOrientationFixed() = " + getOrientationFixed());
        // Shows the rotation button as locked when a fixed orientation is stored, matching the
        // toggle in the click listener.
        if (getOrientationFixed() != 0) {
            (findViewById(R.id.viewer2_rotation_icon_image)).setSelected(true);
        }

        mTocListBtn = (LinearLayout) findViewById(R.id.viewer2TocBtn);
        mTocListIcon = (ImageView) findViewById(R.id.viewer2TocIcon);

        mEffectPopupBtn = (LinearLayout) findViewById(R.id.viewer2SettingBtn);
        mEffectPopupIcon = (ImageView) findViewById(R.id.viewer2_setting_icon_image);

        mReviewBtn = (LinearLayout) findViewById(R.id.viewerReviewBtn);
        mReviewText = (TextView) findViewById(R.id.viewerReviewText);
        setCommentCount();

        mBookmarkAddBtn = (LinearLayout) findViewById(R.id.viewerBookmarkAddBtn);
        mBookmarkAddIcon = (ImageView) findViewById(R.id.viewerBookmarkAddIcon);

        mServerSyncLayout = (LinearLayout) findViewById(R.id.viewer2SyncBtn);
        mServerSyncAniImg = (ImageView) findViewById(R.id.viewer2_sync_icon_image);
        mServerSyncText = (TextView) findViewById(R.id.viewer2_sync_icon_text);

        mScrapListBtn = (LinearLayout) findViewById(R.id.viewer2ScrapBtn);
        mScrapListIcon = (ImageView) findViewById(R.id.viewer2_scrap_icon_image);
        mScrapListText = (TextView) findViewById(R.id.viewer2_scrap_icon_text);

        mBookmarkListBtn = (LinearLayout) findViewById(R.id.viewer2bookmarkBtn);
        mBookmarkListIcon = (ImageView) findViewById(R.id.viewer2_bookmark_icon_image);
        mBookmarkListText = (TextView) findViewById(R.id.viewer2_bookmark_icon_text);

        mPageText = (TextView) findViewById(R.id.viewerPageText);
        mPageText.setGravity(Gravity.CENTER);
        mContentTitle = (TextView) findViewById(R.id.viewerContentTitle);
        mPercentForPageInfoText = (TextView) findViewById(R.id.zoomLevelInfo);

        mVerticalScrollTopBtn = (ImageButton) findViewById(R.id.verticalScrollTopBtn);
        mVerticalScrollBottomBtn = (ImageButton) findViewById(R.id.verticalScrollBottomBtn);

        // The chapter-jump buttons exist only for EPUB2. Each hides itself after use and shows its
        // explanatory toast only the first time, tracked by a preference flag.
        if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {

            mVerticalScrollTopBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getSingleton().requestNClick("nvv.prechap", 0, 0);
                    } else if (TextUtils
                            .equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getSingleton().requestNClick("bov.prechap", 0, 0);
                    }

                    gotoBackPage();
                    mVerticalScrollTopBtn.setVisibility(View.GONE);

                    if (PreferenceHelper.getInstance().isFirstChoiceOfScrollTopBtn()) {
                        showToast(R.string.viewer_toast_message_goto_back_chapter,
                                Toast.LENGTH_SHORT);
                        PreferenceHelper.getInstance().setFirstChoiceOfScrollTopBtn(false);
                    }
                }
            });

            mVerticalScrollBottomBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getSingleton().requestNClick("nvv.nextchap", 0, 0);
                    } else if (TextUtils
                            .equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getSingleton().requestNClick("bov.nextchap", 0, 0);
                    }

                    gotoNextPage();
                    mVerticalScrollBottomBtn.setVisibility(View.GONE);

                    if (PreferenceHelper.getInstance().isFirstChoiceOfScrollBottomBtn()) {
                        showToast(R.string.viewer_toast_message_goto_next_chapter,
                                Toast.LENGTH_SHORT);
                        PreferenceHelper.getInstance().setFirstChoiceOfScrollBottomBtn(false);
                    }
                }
            });
        }

        mSearchResultView = (Button) findViewById(R.id.viewerSearchResultView);

        mSearchBtn = (LinearLayout) findViewById(R.id.viewerSearchBtn);
        mSearchIcon = (ImageView) findViewById(R.id.viewerSearchIcon);

        mHistoryBackBtn = (ImageButton) findViewById(R.id.viewerHistoryBackBtn);

        // Until the book opens, the slider is disabled and dimmed; initConfig applies the same
        // state when content is switched.
        if (!mOpenSuccess) {
            setSliderEnabled(false);
            mSeekBar.setSelected(true);
        }

        setMainTitle();

        ((RelativeLayout) findViewById(R.id.viewerSlideLayout)).setOnClickListener(mClickListener);

        mSearchResultView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.viewerSearchResultView) {
                    if (TextUtils
                            .equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getSingleton().requestNClick("nvv.searchlist", 0, 0);
                    } else if (TextUtils.equals(mServiceType,
                            NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getSingleton().requestNClick("bov.searchlist", 0, 0);
                    }
                    runSearchActivity(PocketViewerSearchList.getInstance().getPattern());
                }
            }
        });

        mTocListBtn.setOnClickListener(mClickListener);
        mEffectPopupBtn.setOnClickListener(mClickListener);
        mViewerRotationBtn.setOnClickListener(mClickListener);
        mReviewBtn.setOnClickListener(mClickListener);
        mBookmarkAddBtn.setOnClickListener(mClickListener);
        mServerSyncLayout.setOnClickListener(mClickListener);
        mScrapListBtn.setOnClickListener(mClickListener);
        mBookmarkListBtn.setOnClickListener(mClickListener);
        mSearchBtn.setOnClickListener(mClickListener);
        mReviewBtn.setOnClickListener(mClickListener);
        mHistoryBackBtn.setOnClickListener(mClickListener);

        // A preview disables review, bookmark, sync and scrap controls. TOC and search stay usable
        // only when the preview is opened externally.
        if (isOpenPreview()) {
            mReviewBtn.setEnabled(false);
            mReviewText.setEnabled(false);

            mBookmarkAddBtn.setEnabled(false);
            mBookmarkAddIcon.setEnabled(false);

            mServerSyncLayout.setEnabled(false);
            mServerSyncAniImg.setEnabled(false);
            mServerSyncText.setEnabled(false);

            mScrapListBtn.setEnabled(false);
            mScrapListIcon.setEnabled(false);
            mScrapListText.setEnabled(false);

            mBookmarkListBtn.setEnabled(false);
            mBookmarkListIcon.setEnabled(false);
            mBookmarkListText.setEnabled(false);

            if (!isOpenExternal()) {
                mTocListBtn.setEnabled(false);
                mTocListIcon.setEnabled(false);
                mSearchBtn.setEnabled(false);
                mSearchIcon.setEnabled(false);
            }
        }
    }

    /**
     * Passes the stored EPUB version to the cache lifecycle manager and saves whatever version it
     * returns, so its cache upgrade step sees the previous value on each start.
     */
    private void upgradeVersion() {
        String epubVersion = PocketViewerConfiguration.getInstance().getStringConfiguration(
                CONFIGURATION_TYPE.EPUB_VERSION);

        EPubCacheFileLifeCycleManager epubCacheManager = new EPubCacheFileLifeCycleManager();
        epubVersion = epubCacheManager.upgradeVersion(epubVersion);
        PocketViewerConfiguration.getInstance().setStringConfiguration(CONFIGURATION_TYPE.EPUB_VERSION,
                epubVersion);
    }

    abstract public void cleanUpEpubCacheFiles();

    /**
     * Called once metadata tells whether the book is fixed layout. The use-guide decision depends
     * on that flag, so it must be made before setIsHMFirstRun.
     */
    protected void metadataParsingCompletion(boolean isFixedLayout) {
        this.isFixed = isFixedLayout;
        setIsHMFirstRun();
        controlIntroLayout();
    }

    /**
     * Chooses whether to show a first-run use guide; previews and launches that jump to a page are
     * skipped. Fixed-layout books use only the EPUB3 fixed flag, reflowable books the
     * highlight/memo or search/share flags. Layout 2 is the fixed guide, 0 is used when both
     * reflow flags are set, and 1 when only search/share is new.
     */
    protected void setIsHMFirstRun() {
        if (!isOpenPreview() && !isNeedMoveToPage) {
            boolean isFirstRun = PocketViewerConfiguration.getInstance().getBooleanConfiguration(
                    CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN);
            boolean isSearchShareFirstRun = PocketViewerConfiguration.getInstance()
                    .getBooleanConfiguration(CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN);

            boolean isEpub3FirstRun = PocketViewerConfiguration.getInstance()
                    .getBooleanConfiguration(CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN);

            if (isFixed) {
                if (isEpub3FirstRun) {
                    mIsHMFirstRun = true;
                }
            } else {
                if (isFirstRun || isSearchShareFirstRun) {
                    mIsHMFirstRun = true;
                }
            }

            if (mIsHMFirstRun) {
                DebugLogger.d(TAG, "setIsHMFirstRun isFirstRun=" + isFirstRun
                        + ", isSearchShareFirstRun=" + isSearchShareFirstRun + ", isEpub3FirstRun="
                        + isEpub3FirstRun + ", mIsHMFirstRun=" + mIsHMFirstRun);

                if (isFixed && isEpub3FirstRun) {
                    initHMUseGuideLayout(2);
                } else if (isFirstRun && isSearchShareFirstRun) {
                    initHMUseGuideLayout(0);
                } else if (!isFirstRun && isSearchShareFirstRun) {
                    initHMUseGuideLayout(1);
                }
            }
        }
    }

    private Gallery gallery;
    private PocketViewerUseGuideGalleryAdapter galleryAdapter;

    /**
     * Builds the guide gallery from the image list for the given layout. Any earlier adapter is
     * recycled first so its bitmaps are released. The control bar is then forced visible, and its
     * auto-hide is cancelled so the bar stays behind the guide.
     */
    private void initHMUseGuideLayout(int layoutType) {
        gallery = (Gallery) findViewById(R.id.use_guide_gallery);

        if (galleryAdapter != null) {
            galleryAdapter.recycle();
        }

        galleryAdapter = new PocketViewerUseGuideGalleryAdapter(this);
        galleryAdapter.setList(getUseGuideResList(layoutType));
        gallery.setAdapter(galleryAdapter);
        gallery.setSelection(0);

        if (mControlLayout.isVisible()) {
            try {
                mHandler.removeCallbacks(mSlideHideAnimationRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showSlideControlBar();
    }

    /**
     * Returns the guide image resources for a layout type, using separate portrait and landscape
     * images. An unknown type yields an empty list.
     */
    private ArrayList<Integer> getUseGuideResList(int layoutType) {
        final ArrayList<Integer> list = new ArrayList<Integer>();
        int orientation = getResources().getConfiguration().orientation;

        switch (layoutType) {
            case 0:

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    list.add(R.drawable.viewer_use_layer10);
                    list.add(R.drawable.viewer_use_layer2);
                } else {
                    list.add(R.drawable.viewer_use_layer10_2);
                    list.add(R.drawable.viewer_use_layer4);
                }
                break;
            case 1:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    list.add(R.drawable.viewer_use_layer9);
                } else {
                    list.add(R.drawable.viewer_use_layer9_2);
                }
                break;
            case 2:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    list.add(R.drawable.viewer_use_layer_fixed01);
                    list.add(R.drawable.viewer_use_layer_fixed02);
                } else {
                    list.add(R.drawable.viewer_use_layer_fixedw01);
                    list.add(R.drawable.viewer_use_layer_fixedw02);
                }
                break;
        }

        return list;
    }

    /**
     * Title text is the content title plus a volume suffix. E-books use the volume name with a
     * leading space; other types use StringUtils.getVolumeName. With a suffix the text is
     * shortened in the middle so both the start and the volume stay visible; without one it is cut
     * at the end. Preview mode takes volume data from the intent, normal mode from
     * PocketViewerViewingContentInfo.
     */
    private void setMainTitle() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(mTitle);
        if (TextUtils.isEmpty(mTitle)) {
            mContentTitle.setText("");
        } else {
            String volumeText = null;
            if (isOpenPreview()) {
                if (mServiceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                    if (!TextUtils.isEmpty(mVolumeName)) {
                        volumeText = " " + mVolumeName;
                    }
                } else {
                    volumeText = StringUtils.getVolumeName(mVolume, mVolumeName, mSerialYn);
                }
            } else {
                String volumeName = PocketViewerViewingContentInfo.getInstance().getVolumeName();
                if (mServiceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                    if (!TextUtils.isEmpty(volumeName)) {
                        volumeText = " " + volumeName;
                    }
                } else {
                    volumeText = StringUtils.getVolumeName(mVolume, volumeName,
                            PocketViewerViewingContentInfo.getInstance().isSerialYn());
                }
            }

            if (!TextUtils.isEmpty(volumeText)) {
                stringbuilder.append(volumeText);
                mContentTitle.setEllipsize(TruncateAt.MIDDLE);
            } else {
                mContentTitle.setEllipsize(TruncateAt.END);
            }
            mContentTitle.setText(stringbuilder.toString());
        }
    }

    private void initLineSpacing() {
        int lineSpacingIndex = PocketViewerConfiguration.getInstance().getIntConfiguration(
                PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);

        // The stored spacing index must be 0 to 4; for example index 2 gives a spacing of 1.1.
        final float lineSpacingLevel[] = {
                0.9f, 1.0f, 1.1f, 1.2f, 1.3f
        };
        setLineSpacing(lineSpacingLevel[lineSpacingIndex]);
    }

    /**
     * Resolves the stored zoom step into a font scale for the renderer. A negative stored index
     * means no step has been chosen yet, so one is derived from the saved level or the renderer's
     * current scale and then saved. The step's scale is applied only if it differs from the
     * current one, and mIsInitZoom marks the change as programmatic.
     */
    private void initZoomLevel() {
        PocketViewerConfiguration config = PocketViewerConfiguration.getInstance();
        int fontIndex = config.getIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);

        float defaultZoomLevel;
        float[] zoomLevel;
        if (fontIndex < 0) // 0번 포함 Default 크기를 사용
        {
            zoomLevel = PocketViewerEffectPopupLayout.PHONE_ZOOM_LEVEL;
            float savedLevel = config.getFloatConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL);
            if (savedLevel == 0f) {
                savedLevel = getFontScale();
            }

            // find the zoom step that covers the saved level
            for (fontIndex = 0; fontIndex < 7; fontIndex++) {
                if (fontIndex == 0 && zoomLevel[fontIndex] >= savedLevel || fontIndex == 6
                        && zoomLevel[fontIndex] <= savedLevel || zoomLevel[fontIndex] <= savedLevel
                        && zoomLevel[fontIndex + 1] > savedLevel) {
                    break;
                }
            }

            // Step 0 is never used as a starting index; a result of 0 is raised to 1.
            if (fontIndex < 1) {
                fontIndex = 1;
            }
            config.setIntConfiguration(CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, fontIndex);
        }
        DebugLogger.d(TAG, "getFontScale... index result=" + fontIndex);

        // The default level, used as the base for setFontVariation, is step 2 of the tablet table
        // or step 3 of the phone table.
        if (DeviceInfoHelper.isTabletDevice(this)) {
            zoomLevel = PocketViewerEffectPopupLayout.TABLET_ZOOM_LEVEL;
            defaultZoomLevel = zoomLevel[2];
        } else {
            zoomLevel = PocketViewerEffectPopupLayout.PHONE_ZOOM_LEVEL;
            defaultZoomLevel = zoomLevel[3];
        }
        DebugLogger.d(TAG, "getFontScale... defaultZoomLevel=" + defaultZoomLevel);

        float level = zoomLevel[fontIndex];
        setFontVariation(zoomLevel, defaultZoomLevel);
        DebugLogger.d(TAG, "getFontScale... level=" + level);

        if (getFontScale() == Float.NaN) {
            // mIsInitZoom tells zoomDidChange that this zoom came from initialization, so it does
            // not auto-hide the control bar.
            mIsInitZoom = true;
            setFontScale(level);
        } else {
            if (level != getFontScale()) {
                mIsInitZoom = true;
                setFontScale(level);
            }
        }
    }

    private void initFontBackGroundColor() {
        int type = PocketViewerConfiguration.getInstance().getIntConfiguration(
                CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR);

        // Stored color settings start at 0 while the renderer's color types start at 1, so a
        // stored 0 becomes color type 1.
        setColorType(type + 1);
    }

    private void initFont() {
        int type;
        String[] fontName;
        fontName = getResources().getStringArray(R.array.font_name);

        // EPUB2 and EPUB3 viewers keep separate font settings; the stored value is an index into
        // the font_name string array.
        if (this instanceof PocketViewerEpub2Activity) {
            type = PocketViewerConfiguration.getInstance().getIntConfiguration(
                    CONFIGURATION_TYPE.EPUB_FONT_TYPE);
        } else {
            type = PocketViewerConfiguration.getInstance().getIntConfiguration(
                    CONFIGURATION_TYPE.EPUB3_FONT_TYPE);
        }

        setFont(fontName[type]);
    }

    /**
     * Maps the stored transition setting to a renderer transition code: 0 to 5, 1 to 2, 2 to 0 and
     * 3 to 1. Any other value keeps the default, which is 2 for fixed layout and 0 otherwise. For
     * EPUB2, setting 4 selects the scrolling viewer instead of pages.
     */
    protected void initTransitionType() {
        int transitionTypeInSetting;
        if (isFixed) {
            transitionTypeInSetting = PocketViewerConfiguration.getInstance().getIntConfiguration(
                    CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE);

            transitionType = 2;
        } else {
            transitionTypeInSetting = PocketViewerConfiguration.getInstance().getIntConfiguration(
                    CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE);

            transitionType = 0;
        }

        switch (transitionTypeInSetting) {
            case 0:
                transitionType = 5;
                break;
            case 1:
                transitionType = 2;
                break;
            case 2:
                transitionType = 0;
                break;
            case 3:
                transitionType = 1;
                break;
            default:
                break;
        }
        setTransitionType(transitionType);

        if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
            if (transitionTypeInSetting == 4) {
                setViewerType(VIEWER_TYPE.SCROLL);
                isEpub2ScrollViewMode = true;
            } else {
                setViewerType(VIEWER_TYPE.PAGE);
                isEpub2ScrollViewMode = false;
            }
        }
    }

    private void initPageInfo() {
        mSeekBar.setProgress(0);
        if (!isFixed) {
            mPercentForPageInfoText.setText("");
        }
    }

    /**
     * Applies the stored font, background color, line spacing and zoom to the renderer, then
     * resets the page info.
     */
    protected void viewerInitialize() {
        initFont();
        initFontBackGroundColor();
        initLineSpacing();
        initZoomLevel();
        initPageInfo();
    }

    /**
     * Picks the starting location, in priority order. First comes the page number saved in
     * preferences when the viewer was paused in the background. Next is the last-read page from
     * the content info, but only if no start page is set yet. Last is the current bookmark URI.
     * The chosen value also becomes mCurrentBookmarkUri.
     */
    @Override
    protected void initRecentPage() {
        if (!isOpenPreview()) {
            PocketViewerViewingContentInfo.getInstance().init(mContentId, mVolume, mUserId);

            String tmp = PreferenceHelper.getInstance().getPageNum();
            DebugLogger.d(TAG, "dev_b... initRecentPage() pageNum=" + tmp);

            if (!TextUtils.isEmpty(tmp)) // 백그라운드에서 viewer pause 된 경우 저장된 페이지로 처리.
            {
                mStartPage = tmp;
            } else if (PocketViewerViewingContentInfo.getInstance().getLastReadPage() != null
                    && mStartPage == null) {
                mStartPage = PocketViewerViewingContentInfo.getInstance().getLastReadPage();
            } else if (mCurrentBookmarkUri != null) {
                mStartPage = mCurrentBookmarkUri;
            }
            mCurrentBookmarkUri = mStartPage;

            mDrmType = PocketViewerViewingContentInfo.getInstance().getDrmType();
        }
    }

    protected abstract boolean isBookmarked();

    public abstract boolean existBookmarkUriInCurrentPage(String bookmarkUri);

    /**
     * Loads the scrap list for this content, volume and user, then caches the bookmark and
     * highlight URI arrays that subclasses hand to the renderer. Previews skip this step.
     */
    protected void initBookmarkList() {
        if (!isOpenPreview()) {
            PocketViewerScrapList.getInstance().readContentScrapList(mContentId, mVolume, mUserId,
                    false);

            makeBookmarkUriList();
            makeScrapUriList();
        }
    }

    @Override
    protected void setContentInfo(Intent intent) {
        if (intent != null) {
            mFilePath = intent.getStringExtra("file_path");
            mTitle = intent.getStringExtra("title");
            mServiceType = intent.getStringExtra("service_type");
            mDrmType = intent.getStringExtra("drmType");
            mContentId = intent.getIntExtra("content_Id", 0);
            mVolume = intent.getIntExtra("volume", 0);
            mVolumeName = intent.getStringExtra("volumeName");
            mOpenMode = intent.getIntExtra("open_mode", -1);
            mPreviewEndPage = intent.getIntExtra("preview_end_page", -1);
            // mRunBy is overwritten only when the intent names a known launcher, so a previous
            // value survives an unknown extra.
            RunBy tempRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
            if (tempRunBy != RunBy.UNKNOWN) {
                mRunBy = tempRunBy;
            }
            mGotoPrevious = intent.getIntExtra("gotoPrevious", mGotoPrevious);
            mSerialYn = intent.getBooleanExtra("serialYn", false);
            mDownloadAllYn = intent.getBooleanExtra("downloadAllYn", false);
            mExperienceEditionYn = intent.getBooleanExtra("experienceYn", false);
            mOriginalEditionContentId = intent.getIntExtra("originalEditionId", -1);

            // The view type code follows the service type: e-book 5, comic 0, magazine 1, catalog
            // 2, anything else 3.
            if (TextUtils.equals(mServiceType, ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                mViewType = 5;
            } else if (TextUtils.equals(mServiceType, ServerAPIConstants.SERVICE_TYPE_COMIC)) {
                mViewType = 0;
            } else if (TextUtils.equals(mServiceType, ServerAPIConstants.SERVICE_TYPE_MAGAZINE)) {
                mViewType = 1;
            } else if (TextUtils.equals(mServiceType, ServerAPIConstants.SERVICE_TYPE_CATALOG)) {
                mViewType = 2;
            } else {
                mViewType = 3;
            }
        }
    }

    /**
     * Builds an intent carrying this content's identity for another screen. For e-books, while
     * buying the full version of an experience edition, the original edition's content id is sent
     * instead. open_mode 2 is added only in preview.
     */
    protected Intent getIntentOfContentInfo(Class<?> class1) {
        Intent intent = new Intent(this, class1);
        intent.putExtra("service_type", mServiceType);
        if (mServiceType.equals(NaverBooksServiceType.EBOOK.toString())) {
            if (mIsBuyingForExpEditionContent) {
                intent.putExtra("content_Id", mOriginalEditionContentId);
            } else {
                intent.putExtra("content_Id", mContentId);
            }
        } else {
            intent.putExtra("content_Id", mContentId);
        }
        intent.putExtra("orientation", mOrientationFix);
        if (isOpenPreview()) {
            intent.putExtra("open_mode", 2);
        }
        intent.putExtra("volume", mVolume);
        intent.putExtra("experienceYn", mExperienceEditionYn);
        intent.putExtra("view_type", mViewType);
        if (mOriginalEditionContentId > 0) {
            intent.putExtra("originalEditionId", mOriginalEditionContentId);
        }
        intent.putExtra("title", mTitle);
        intent.putExtra("gotoPrevious", mGotoPrevious);
        return intent;
    }

    @Override
    protected void changeViewContents(Intent intent) {
        super.changeViewContents(intent);

        setMainTitle();
    }

    /**
     * Runs before switching to other content. If the current book was opened outside preview with
     * a known position, the last page and scrap termination info are sent to the server first.
     * After that the open state, slider and stored page are reset.
     */
    @Override
    protected void initConfig() {
        if (!isOpenPreview() && mOpenSuccess) {
            if (mCurrentBookmarkUri != null) {
                serverSync(SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri);
                serverSync(SyncType.SCRAP_TERMINATION_INFO, 5);
            }
        }
        mOpenSuccess = false;
        mPercentMaxValue = 0;
        setSliderEnabled(false);
        mSeekBar.setSelected(true);

        initNextVolumeCurrentPageCount();

        PreferenceHelper.getInstance().setPageNum("");
    }

    @Override
    protected void moveToPage(String strURI) {
        DebugLogger.d(TAG, "moveToPage=location::" + strURI + ", mOpenSuccess=" + mOpenSuccess);
        if (mOpenSuccess) {
            moveToURI(strURI);
            hideHLPopups();
        }
    }

    /**
     * Returns true when the server's recent page lies after the local position, so the user may be
     * offered a jump there. The compare result is 0 or more when the local URI is at or after the
     * server location. Without server info it returns false.
     */
    @Override
    protected boolean isNeedMoveToPage() {
        boolean isRecentPage = true;
        if (recentPageInfo != null) {
            // 최신 Page 정보 비교. 현재 페이지가 최신 페이지와 같거나 뒤에 있으면 이동하지 않음.
            if (!mOpenSuccess) {
                mCurrentBookmarkUri = mStartPage;
            }

            if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
                if (EPubViewerLayout.compareBookmarkUris(mCurrentBookmarkUri, recentPageInfo.location) >= 0) {
                    isRecentPage = true;
                } else {
                    isRecentPage = false;
                }
            } else {
                if (EPub3ViewerLayout.compareBookmarks(mCurrentBookmarkUri, recentPageInfo.location) >= 0) {
                    isRecentPage = true;
                } else {
                    isRecentPage = false;
                }
            }
        }
        boolean nRet = (isRecentPage) ? false : true;
        return nRet;
    }

    @Override
    protected void initDialogClickListener() {
        // Chosen when the user accepts the server position: the start page is replaced with the
        // server location before the file is opened on the handler thread.
        serverLocationOpenListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (recentPageInfo != null) {
                    mStartPage = recentPageInfo.location;
                }
                mHandler.post(mOpenFileRunnable);
                dialog.dismiss();
            }
        };
    }

    /**
     * Clears the start and current positions so that content opened next starts from its own saved
     * position; previews keep theirs.
     */
    private void initNextVolumeCurrentPageCount() {
        if (!isOpenPreview()) {
            mStartPage = null;
            mCurrentBookmarkUri = null;

        }
    }

    /**
     * With a stored fixed orientation, the screen is locked to it; otherwise the current device
     * orientation is used for layout.
     */
    private void initLockScreenRotation() {
        mOrientationFix = getOrientationFixed();
        if (mOrientationFix != 0) {
            LockScreenRotation.lockScreenRotation(this, mOrientationFix);
            DebugLogger.d(TAG, "::called setOrientation");
            setOrientation(mOrientationFix);
        } else {
            DebugLogger.d(TAG, "::called setOrientation");
            setOrientation(getCurrentOrientation());
        }
    }

    /**
     * Clears the first-run flags that produced the guide, so it is not shown again. Fixed layout
     * clears only its own flag, reflow clears both of its flags. The guide views are then recycled
     * and released.
     */
    private void setHideHMIntro() {
        if (isFixed) {
            PocketViewerConfiguration.getInstance().setBooleanConfiguration(
                    CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN, false);
        } else {
            PocketViewerConfiguration.getInstance().setBooleanConfiguration(
                    CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN, false);
            PocketViewerConfiguration.getInstance().setBooleanConfiguration(
                    CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN, false);
        }

        mHMIntroLayout.setVisibility(View.GONE);
        RecycleUtils.recursiveRecycle(mHMIntroLayout);
        mHMIntroLayout = null;
        mIsHMFirstRun = false;
    }

    /**
     * Decides what a touch does before the renderer sees it. Any press refreshes the screen
     * timeout, 300000 ms or five minutes if a wake lock is held. A press then closes the first
     * open layer in order: settings popup, intro, use guide (possibly followed by dialog 1205), or
     * the control bar on fixed layout. Only when none of these applies is the event relayed, and
     * its result returned.
     */
    protected boolean touchBeforeAction(MotionEvent event) {
        boolean ret = true;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (WakeLock.isWakeLocked()) {
                setScreenOffTimer(300000);
            } else {
                setScreenOn();
            }
        }

        if (mIsFontEffectMode) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideAllToolBar();
            }
        } else if (mIsFirstRun) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onIntroClicked(mIntroLayout);
            }
        } else if (mIsHMFirstRun && !isOpenPreview()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setHideHMIntro();
                if (isInvalidVersion()) {
                    showDialog(1205);
                }
            }
        } else if (isFixed && mControlLayout != null && mControlLayout.isVisible()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideSlideControlBar();
            }
        } else {
            ret = relayTouchEvent(event);
        }

        return ret;
    }

    /**
     * Shows the control bar with the system status bar, hides the percent label, and on EPUB2
     * scroll view hides the chapter-jump buttons. An active search result button is hidden but not
     * dropped.
     */
    @Override
    protected void showSlideControlBar() {
        mHideControlBar = false;
        mControlLayout.setVisible(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mPercentForPageInfoText.setVisibility(View.INVISIBLE);

        if (getServiceContentsFileType() == ServiceContentsFileType.EPUB2) {
            if (isEpub2ScrollViewMode) {
                mVerticalScrollTopBtn.setVisibility(View.GONE);
                mVerticalScrollBottomBtn.setVisibility(View.GONE);
            }
        }

        if (mIsShowSearchResultView) {
            mSearchResultView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates the control bar away; does nothing if it is already hidden. The status bar goes
     * when the animation starts. When it ends, the clicked flag is released, the percent label
     * returns unless the loading animation is visible, and the search result button returns if a
     * search result is active.
     */
    protected void hideSlideControlBar() {
        if (mControlLayout != null && mControlLayout.isVisible()) {
            mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                    hideStatusBar();
                }

                @Override
                public void onAnimationRepeat() {
                }

                @Override
                public void onAnimationEnd() {
                    setClickedFlag(false);
                    mControlLayout.setAnimationListener(null);

                    if (mControlLayout.getVisibilityLoadingAnimation() != View.VISIBLE) {
                        mPercentForPageInfoText.setVisibility(View.VISIBLE);
                    }

                    if (mIsShowSearchResultView) {
                        mSearchResultView.setVisibility(View.VISIBLE);
                    }
                }
            });

            setSliderEnabled(false);
            mHideControlBar = true;
            movePageBySeekbar = false;
            mControlLayout.setVisible(false);
            hidePageInfoBox();
            mActionByCoordinate.setSeparate(0, mCurOrientation);
        }
    }

    /**
     * If the settings popup is open, it is animated out first and the control bar is hidden from
     * its end callback, so both animations run in sequence rather than together.
     */
    protected void hideAllToolBar() {
        if (mIsFontEffectMode && mEffectPopupLayout != null) {
            setSelectionStartedFlag(false);
            mEffectPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationRepeat() {
                }

                @Override
                public void onAnimationEnd() {
                    mEffectPopupBtn.setSelected(false);
                    mEffectPopupLayout.setAnimationListener(null);
                    mIsFontEffectMode = false;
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
     * Schedules the auto-hide after the given delay in milliseconds, replacing any pending one.
     * Nothing is scheduled while the settings popup, the use guide or the intro is shown.
     */
    protected void setHideSlideControlBar(int delay) {
        if (!mIsFontEffectMode && !mIsHMFirstRun && !mIsFirstRun) {
            try {
                mHandler.removeCallbacks(mSlideHideAnimationRunnable);
                mHandler.postDelayed(mSlideHideAnimationRunnable, delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the bookmark on the current page. If the page is bookmarked and the ribbon is
     * showing, every user bookmark on the page is removed from both the list and the view.
     * Otherwise a bookmark is added only if none exists for this URI and the total is below the
     * configured maximum; at the limit dialog 301 appears.
     */
    protected void bookmarkControl() {
        if (!isValidEpubViewer()) {
            return;
        }

        if (!mOpenSuccess) {
            showToast(R.string.viewer_toast_message_please_bookmark_again_after_a_while,
                    Toast.LENGTH_LONG);
        } else if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
            boolean isBookmarked = isBookmarked();

            if (isBookmarked) {
                String[] bookmarkUriList = getUserBookmarkUriArrayOnCurrentPage();
                if (mBookmarkLayout.isVisible() && bookmarkUriList != null) {
                    hideBookmark();

                    for (String bookmarkUri : bookmarkUriList) {
                        PocketViewerScrap bookmark = PocketViewerScrapList.getInstance()
                                .searchBookmark(bookmarkUri);
                        if (bookmark != null) {
                            PocketViewerScrapList.getInstance().removeScrap(bookmark);
                            removeBookmark(bookmark.scrapUri);
                        }
                    }
                }
            } else {
                String bookmarkUri = bookmarkUriForCurrentPage();
                PocketViewerScrap bookmark = PocketViewerScrapList.getInstance().searchBookmark(
                        bookmarkUri);

                if (!mBookmarkLayout.isVisible() && bookmark == null) {
                    int bookmarkCount = PocketViewerScrapList.getInstance().getBookmarkAllCount();
                    if (bookmarkCount < ConfigConstants.getBookmarkMaxCount()) {
                        nClicks(1);
                        showBookmark();
                        addBookmark(bookmarkUri);
                    } else {
                        showAlertDialog(301);
                    }
                }
            }
        }
    }

    /**
     * Opens the settings popup in two steps: the control bar is switched to animation mode 5 and
     * hidden, and the popup appears only when that animation ends. The current zoom index is saved
     * so hideEffectPopup can tell whether the font was changed.
     */
    private void showEffectPopup() {
        DebugLogger.d(TAG, "showEffectPopup()");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        mFontIndex = PocketViewerConfiguration.getInstance().getIntConfiguration(
                CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
        DebugLogger.d(TAG, "fontIndex = " + mFontIndex);

        mIsFontEffectMode = true;
        mEffectPopupBtn.setSelected(true);

        mAnimationMode = mControlLayout.getAnimationMode();
        mControlLayout.setAnimationMode(5);
        mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationRepeat() {
            }

            @Override
            public void onAnimationEnd() {
                mControlLayout.setAnimationListener(null);
                mEffectPopupLayout.initZoomLevel(getFontScale());
                mHandler.removeCallbacks(mSlideHideAnimationRunnable);
                mEffectPopupLayout.setVisible(true);
                setClickedFlag(false);
            }
        });
        mControlLayout.setVisible(false);
    }

    /**
     * Closes the settings popup and brings the control bar back. If the zoom index changed since
     * the popup opened, the new font choice is logged first. The mode flag, the saved animation
     * mode and the clicked flag are restored only when the bar's animation ends.
     */
    protected void hideEffectPopup() {
        int fontIndex = PocketViewerConfiguration.getInstance().getIntConfiguration(
                CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
        if (mFontIndex != fontIndex) {
            PocketViewerEffectNClicks.choiceFont(fontIndex, mServiceType);
        }

        if (mEffectPopupLayout != null) {
            setSelectionStartedFlag(false);
            mEffectPopupLayout.setVisible(false);
            mEffectPopupBtn.setSelected(false);

            mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationRepeat() {
                }

                @Override
                public void onAnimationEnd() {
                    mIsFontEffectMode = false;
                    mControlLayout.setAnimationListener(null);
                    mControlLayout.setAnimationMode(mAnimationMode);
                    setClickedFlag(false);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
            });
            mControlLayout.setVisible(true);
        }
    }

    /**
     * Called after the page changes. It records the page's bookmark URI, saves it to preferences
     * so a pause-and-restart resumes here, and syncs the bookmark ribbon with whether the page is
     * bookmarked.
     */
    @Override
    protected void currentPageBookmarkControl() {
        if (!isValidEpubViewer()) {
            return;
        }

        mCurrentBookmarkUri = bookmarkUriForCurrentPage();

        if (!isOpenPreview() && mOpenSuccess) {
            DebugLogger.d(TAG, "dev_b... currentPageBookmarkControl() pageNum="
                    + mCurrentBookmarkUri);
            PreferenceHelper.getInstance().setPageNum(mCurrentBookmarkUri);
        }

        if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
            boolean isBookmarked = isBookmarked();
            if (isBookmarked) {
                showBookmark();
            } else {
                hideBookmark();
            }
        }
    }

    /**
     * A negative percent means no position is known yet, and the seek bar is left unchanged.
     */
    protected void updateProgressPageInfo() {
        if (mPercentForSeekBar > -1) {
            mSeekBar.setProgress(mPercentForSeekBar);
        }
    }

    /**
     * Builds a scrap record for a URI. Bookmarks store the first paragraph of the page as their
     * text. Highlights and memos store the current selection cut to 200 characters, so a
     * 250-character selection keeps characters 0 to 199; memos also store the note. Every scrap
     * records the current percent, TOC position, time, user and an ADD edit status.
     */
    protected PocketViewerScrap makeScrapData(String bookmarkUri, ScrapType type, String memo) {
        PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();

        switch (type) {
            case BOOKMARK:
                builder.setHighlightText(firstParagraphForBookmark(bookmarkUri));
                break;
            case HIGHLIGHT:
                if (mCurrentHlText != null && mCurrentHlText.length() > 200) {
                    builder.setHighlightText(mCurrentHlText.substring(0, 200));
                } else {
                    builder.setHighlightText(mCurrentHlText);
                }
                break;
            case MEMO:
                if (mCurrentHlText != null && mCurrentHlText.length() > 200) {
                    builder.setHighlightText(mCurrentHlText.substring(0, 200));
                } else {
                    builder.setHighlightText(mCurrentHlText);
                }
                builder.setMemo(memo);
                break;
            default:
                break;
        }

        builder.setContentId(mContentId);
        builder.setVolume(mVolume);
        builder.setPageNum(curPercent);
        builder.setServiceType(mServiceType);
        builder.setSaveDate(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
        builder.setScrapUri(bookmarkUri);
        builder.setUserId(mUserId);
        builder.setScrapType(type);
        builder.setStatus(ConfigConstants.EditStatus.ADD);
        builder.setTocParagraph(mTocParagraph);
        builder.setTocIndex(mTocIndex);

        return builder.build();
    }

    private void makeBookmarkUriList() {
        mBookmarkUriList = PocketViewerScrapList.getInstance().getScrapUriList(new ScrapType[] {
                ScrapType.BOOKMARK
        }, mContentId, mVolume, mUserId);
    }

    /**
     * Highlights and memos share one URI list, separate from bookmarks.
     */
    private void makeScrapUriList() {
        mHighlightUriList = PocketViewerScrapList.getInstance().getScrapUriList(new ScrapType[] {
                ScrapType.HIGHLIGHT, ScrapType.MEMO
        }, mContentId, mVolume, mUserId);
    }

    /**
     * Disabling also dims the progress track to alpha 76 of 255, about 30 percent.
     */
    protected void setSliderEnabled(boolean enabled) {
        mSeekBar.setEnabled(enabled);

        int alpha = 255;
        if (!enabled) {
            alpha = 76;
        }
        mSeekBar.getProgressDrawable().setAlpha(alpha);
        mPageText.setEnabled(enabled);
    }

    /**
     * Opens the in-book search with request code 1018. EPUB3 also passes the current orientation.
     * mIsRunSearchActivity keeps the web view timers from pausing while search runs.
     */
    private void runSearchActivity(String query) {
        Intent searchIntent = new Intent(this, PocketViewerEpubSearchActivity.class);
        if (!TextUtils.isEmpty(query)) {
            searchIntent.putExtra("search_pattern", query);
        }
        if (getServiceContentsFileType() == ServiceContentsFileType.EPUB3) {
            searchIntent.putExtra("orientation", mCurOrientation);
        }
        searchIntent.putExtra("service_type", mServiceType);
        requestStartActivity(searchIntent, 1018);
        mIsRunSearchActivity = true;
    }

    @Override
    public void forcedTermination() {
        releaseResource();
        finish();
    }

    /**
     * Outside preview, once the book has opened with a known position, scrap termination info and
     * the last page are sent to the server. If the page save was started, the sync object is told
     * to destroy itself when done; otherwise it is destroyed now. The views, the TOC and search
     * singletons and the static percent values are then released or reset.
     */
    @Override
    protected void releaseResource() {
        if (!isOpenPreview() && mOpenSuccess) {
            if (mCurrentBookmarkUri != null) {
                serverSync(SyncType.SCRAP_TERMINATION_INFO, 5);
                if (serverSync(SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri) == true) {
                    PocketViewerServerSync.getInstance().setDestroySelf(true);
                } else {
                    PocketViewerServerSync.getInstance().onDestroy();
                }
            }
        }

        if (mControlLayout != null) {
            mControlLayout.setAnimationListener(null);
            RecycleUtils.recursiveRecycle(mControlLayout);
            mControlLayout = null;
        }

        if (mEffectPopupLayout != null) {
            mEffectPopupLayout.setEpubViewer(null);
            mEffectPopupLayout.setEffectChangedListener(null);
            mEffectPopupLayout.setAnimationListener(null);
            RecycleUtils.recursiveRecycle(mEffectPopupLayout);
            mEffectPopupLayout = null;
        }

        if (mHMIntroLayout != null) {
            RecycleUtils.recursiveRecycle(mHMIntroLayout);
            mHMIntroLayout = null;
        }

        PocketViewerEpub3TocInfoList.getInstance().onDestroy();
        PocketViewerEpub3FixedTocInfoList.getInstance().onDestroy();
        PocketViewerSearchList.getInstance().onDestroy();

        mPercentForSeekBar = 0;
        mPercentMaxValue = 0;

        super.releaseResource();
    }

    /**
     * Turns the current selection into a highlight through the subclass and closes the popups;
     * mIsUserSelHighlight marks the highlight as chosen by the user.
     */
    @Override
    public void onHighLightClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.hlight", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.hlight", 0, 0);
        }
        mIsUserSelHighlight = true;
        selectHighlight();

        hideHLPopups();
    }

    /**
     * Removes the highlight from the view first, then its scrap record if one exists.
     */
    @Override
    public void onHighLightDelClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.delhlight", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.delhlight", 0, 0);
        }
        deleteSelection(mCurrentHlUri);

        PocketViewerScrap scrap = PocketViewerScrapList.getInstance().searchBookmark(mCurrentHlUri);

        if (scrap != null) {
            PocketViewerScrapList.getInstance().removeScrap(scrap);

        }

        mPopupHLView.dismiss();
    }

    /**
     * From the highlights covered by the selection, removes only the one saved most recently, the
     * one with the largest saveDate; memos in the covered set are skipped.
     */
    @Override
    public void onDelClick() {
        PocketViewerScrap removeScrap = null;
        if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
            for (int k = 0; k < mArrCoveredHLURI.length; k++) {
                PocketViewerScrap scrap = PocketViewerScrapList.getInstance().searchBookmark(
                        mArrCoveredHLURI[k]);
                if (scrap != null && scrap.scrapType == ScrapType.HIGHLIGHT) {

                    if (removeScrap == null) {
                        removeScrap = scrap;
                    } else {
                        if (removeScrap.saveDate < scrap.saveDate) {
                            removeScrap = scrap;
                        }
                    }
                }
            }

            if (removeScrap != null) {
                deleteSelection(removeScrap.scrapUri);
                PocketViewerScrapList.getInstance().removeScrap(removeScrap);
            }
            mArrCoveredHLURI = null;
        }
        mPopupHLView.dismiss();
    }

    /**
     * When the selection covers memos whose combined text is over 500 characters, dialog 2203 is
     * shown instead of opening the memo editor.
     */
    @Override
    public void onMemoClick() {
        mIsUserSelHighlight = false;
        if (mSelectCoveredMemo && mMemoUserText != null && mMemoUserText.length() > 500) {
            // Memo 500 자 이상 선택 Dialog
            showDialog(2203);
            hideHLPopups();
        } else {
            if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                NClicks.getSingleton().requestNClick("nvv*t.memo", 0, 0);
            } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                NClicks.getSingleton().requestNClick("bov*t.memo", 0, 0);
            }
            selectMemo();
            hideHLPopups();
        }
    }

    /**
     * Deletion itself happens only when the user confirms dialog 2202.
     */
    @Override
    public void onMemoDelClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.delmemo", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.delmemo", 0, 0);
        }
        // Memo 삭제 Dialog
        showAlertDialog(2202);
        mPopupHLView.dismiss();
    }

    /**
     * Clears the selection before opening the memo popup for the current URI at the selected
     * position.
     */
    @Override
    public void onMemoViewClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.readmemo", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.readmemo", 0, 0);
        }
        cancelSelection();
        showMemoPopup(mPosSelectedTop, mCurrentHlUri);
    }

    /**
     * Looks up the selected text in a web dictionary search inside HelperWebView; without a
     * network connection, dialog 106 is shown instead. The text is URL-encoded as UTF-8 together
     * with a fixed suffix before the query URL is built.
     */
    @Override
    public void onDictionaryClick() {
        String selectedText = mCurrentHlText;
        if (selectedText.trim().length() == 0) {
        }
        mIsUserSelHighlight = false;
        mPopupHLView.dismiss();
        cancelSelection();

        if (!NetworkStater.getInstance().isNetworkConnected()) // 네트워크 연결이 안된 상태인 경우.
        {
            showAlertDialog(106);
        } else {
            if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
                NClicks.getSingleton().requestNClick("nvv*t.dic", 0, 0);
            } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
                NClicks.getSingleton().requestNClick("bov*t.dic", 0, 0);
            }

            String site = "https://m.search.naver.com/search.naver?";
            String query = "query=";
            String strOption = "&where=m&sm=mob_lts";
            String strSearch = null;
            try {
                strSearch = URLEncoder.encode(mCurrentHlText + " \ub73b", "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            String _url = site + query + strSearch + strOption;

            Intent dicIntent = new Intent(this, HelperWebView.class);
            dicIntent.putExtra("url", _url);
            dicIntent.putExtra("support_landscape", true);
            dicIntent.putExtra("support_option_menu", true);
            startActivity(dicIntent);
        }
    }

    /**
     * Text longer than 400 characters cannot be shared and gets dialog 2240; otherwise the share
     * popup uses the SNS data prepared by settingSnsData.
     */
    @Override
    public void onHLSnsPostClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.share", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.share", 0, 0);
        }
        if (!TextUtils.isEmpty(mCurrentHlText) && mCurrentHlText.length() > 400) {

            showAlertDialog(2240);
        } else {
            mIsUserSelHighlight = false;
            mPopupHLView.dismiss();
            cancelSelection();

            showSnsPostPopupProcess(mSnsData);
        }
    }

    /**
     * Searches the book for the selected text; mIsShowSearchResultView is set so the result button
     * stays available after returning.
     */
    @Override
    public void onHLSearchClick() {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv*t.search", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov*t.search", 0, 0);
        }
        mPopupHLView.dismiss();
        cancelSelection();
        if (mOpenSuccess && isLoadingCompleted) {
            if (!mIsShowSearchResultView) {
                mIsShowSearchResultView = true;
            }
            runSearchActivity(mCurrentHlText);
        } else {
            showToast(R.string.viewer_toast_message_please_search_again_after_a_while,
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Opens the memo editor in edit mode with the current selection and note. Its result, request
     * 1017, goes to onMemoActivityResult.
     */
    @Override
    public void onMemoPopEditClick() {
        Intent intentMemo = new Intent(this, PocketViewerMemoActivity.class);
        intentMemo.putExtra("MEMO_SEL_TEXT", mCurrentHlText);
        intentMemo.putExtra("MEMO_USER_TEXT", mMemoUserText);
        intentMemo.putExtra("MEMO_ANIMATION", 1);
        intentMemo.putExtra("MEMO_EDIT_MODE", true);
        startActivityForResult(intentMemo, 1017);
        mPopupMemoView.dismiss();
    }

    @Override
    public void onMemoSnspostClick() {
        mPopupMemoView.dismiss();
        showSnsPostPopupProcess(mSnsData);
    }

    @Override
    public void onMemoPopDelClick() {
        // Memo 삭제 Dialog
        showAlertDialog(2202);
    }

    /**
     * Sends a report string made of the title, content id, volume, percent and selection, for
     * example "T (12/3, 45%) " followed by the text. The request returns a URL that is opened in a
     * web view; a failure shows a toast.
     */
    @Override
    public void onMisprintingReportClick() {
        String misprintReporting = mTitle + " (" + mContentId + "/" + mVolume + ", " + curPercent
                + "%) ";
        RequestHelper.requestMisprintReportingUrl(misprintReporting + mCurrentHlText,
                new IContentListListener() {

            @Override
            public void onListFailed(AbstractContentListWorker listWorker) {
                Toast.makeText(PocketViewerEpubBaseActivity.this,
                        "Fail in delivering misprint data", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onListCompleted(AbstractContentListWorker listWorker,
                                        ContentListRequest result) {
                String misprintReportingUrl = (String) result.getResult();

                PaymentWebViewActivity.runPaymentWebViewActivity(
                        PocketViewerEpubBaseActivity.this,
                        misprintReportingUrl, "",
                        false, 0);
            }
        });
        mPopupHLView.dismiss();
        cancelSelection();
    }

    protected void setSelectionStartedFlag(boolean isSelected) {
        isSelectionStarted = isSelected;
    }

    /**
     * The menu key toggles the control bar: a visible bar hides at once, while a hidden one is
     * shown after popups and the selection are cleared, and hides again after 5000 ms. D-pad left
     * and right turn pages and are still passed to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (mControlLayout.isVisible()) {
                setHideSlideControlBar(0);
            } else {
                hideHLPopups();
                hideFootNotePopup();
                cancelSelection();
                showSlideControlBar();
                setHideSlideControlBar(5000);
            }
            ret = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                gotoBackPage();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                gotoNextPage();
            }
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Volume keys first close whatever is open: settings popup, a selection in progress, the
     * highlight popup or a footnote. Only with nothing open do they turn pages, down for next and
     * up for back. True is returned in every case, so the key never reaches the system volume.
     */
    @Override
    protected boolean handleVolumeKey(int keyCode) {
        if (mIsFontEffectMode) {
            hideEffectPopup();
        } else {
            if (isValidEpubViewer()) {
                if (isSelectionStarted) {
                    setSelectionStartedFlag(false);
                    cancelSelection();
                } else if (mPopupHLView != null && mPopupHLView.isShowing()) {
                    hideHLPopups();
                    cancelSelection();
                } else if (mPopupFootnoteView != null && mPopupFootnoteView.isShowing()) {
                    hideFootNotePopup();
                } else {
                    if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
                        nClicks(13);

                        gotoNextPage();
                    } else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
                        nClicks(12);

                        gotoBackPage();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Logs the volume-key setting change: 1 as event 10 and 0 as event 11.
     */
    private void nClicksVolumeSetting(int set) {
        if (set == 1) {
            nClicks(10);
        } else if (set == 0) {
            nClicks(11);
        }
    }

    /**
     * Builds this activity's dialogs. 1205 closes on its button or on back-key release, 2202
     * deletes the current memo on confirm, and 2203 cancels the selection; other ids go to the
     * parent class.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 1205: {
                dialog = DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, new DialogInterface.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        boolean ret = false;
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                            dialog.dismiss();
                            ret = true;
                        }
                        return ret;
                    }
                });
            }
            break;
            case 2202: {
                dialog = DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelection(mCurrentHlUri);
                        PocketViewerScrap scrap = PocketViewerScrapList.getInstance()
                                .searchBookmark(mCurrentHlUri);
                        if (scrap != null) {
                            PocketViewerScrapList.getInstance().removeScrap(scrap);
                        }
                        hideHLPopups();
                    }
                }, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
            }
            break;
            case 2203: {
                dialog = DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 메모 추가 못함 현재 선택 해제
                        cancelSelection();
                        dialog.dismiss();
                    }
                }, null, null);
            }
            break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * Lists the overlapping memos by a short label: text up to a newline that comes before
     * position 10, otherwise the first 10 characters plus "...", or the whole text if it is 10
     * characters or fewer. "abc\ndef" gives "abc", and a missing scrap gives an empty label.
     * Picking an item opens that memo's popup.
     */
    protected void showMemoSelectionDialog() {
        int nLen = mArrCoveredHLURI.length;
        String[] arrStrURI = new String[nLen];

        for (int i = 0; i < nLen; i++) {
            String strMemo;
            PocketViewerScrap scp = PocketViewerScrapList.getInstance().searchBookmark(
                    mArrCoveredHLURI[i]);
            if (scp == null) {
                arrStrURI[i] = "";
            } else {
                strMemo = scp.highlightText;
                int nIndex = strMemo.indexOf("\n");
                if ((nIndex != -1) && (nIndex < 10)) {
                    arrStrURI[i] = strMemo.substring(0, nIndex);
                } else if (strMemo.length() > 10) {
                    arrStrURI[i] = strMemo.substring(0, 10) + "...";
                } else {
                    arrStrURI[i] = strMemo;
                }
            }
        }

        AlertDialogEx.Builder builder = DialogHelper.getAlertDialogBuilder(this);
        builder.setTitle("\uba54\ubaa8\uc120\ud0dd");
        builder.setItems(arrStrURI, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                mCurrentHlUri = mArrCoveredHLURI[item];
                dialog.dismiss();
                mArrCoveredHLURI = null;
                showMemoPopup(mPosSelectedTop, mCurrentHlUri);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public abstract void deleteSelection(String strBookmarkUri);

    protected abstract void addSelections(String[] strBookmarkUris);

    /**
     * Dismisses and drops the highlight and memo popups, clears the selection-started flag, and
     * reports whether any popup was actually open.
     */
    protected boolean hideHLPopups() {
        boolean isHided = false;

        setSelectionStartedFlag(false);

        if (mPopupHLView != null && mPopupHLView.isShowing()) {
            mPopupHLView.dismiss();
            mPopupHLView = null;
            isHided = true;
        }

        if (mPopupMemoView != null && mPopupMemoView.isShowing()) {
            mPopupMemoView.dismiss();
            mPopupMemoView = null;
            isHided = true;
        }

        return isHided;
    }

    /**
     * The reference is dropped even when the popup was not showing, so the next footnote always
     * builds a new popup.
     */
    protected void hideFootNotePopup() {
        if (mPopupFootnoteView != null && mPopupFootnoteView.isShowing()) {
            mPopupFootnoteView.dismiss();
        }

        mPopupFootnoteView = null;
    }

    /**
     * True whenever EPUB2 scroll view mode is on; closing the use guide then shows dialog 1205.
     */
    protected boolean isInvalidVersion() {
        return isEpub2ScrollViewMode;
    }

    public void onUseGuideCloseBtnClick(View view) {
        setHideHMIntro();
        if (isInvalidVersion()) {
            showDialog(1205);
        }
    }

    /**
     * Prepares share data from the viewing content info, using the given text as the description;
     * the share actions read it later from mSnsData.
     */
    protected void settingSnsData(String selText) {
        SNSData.Builder snsData = new SNSData.Builder();
        PocketViewerViewingContentInfo info = PocketViewerViewingContentInfo.getInstance();

        snsData.setTitle(StringUtils.getVolumeTitle(info.getTitle(), info.getVolume(),
                info.getVolumeName(), info.getServiceType(), info.isSerialYn()));
        snsData.setThumbnailUrl(info.getThumbnailUrl());
        snsData.setDescription(selText);
        snsData.setContentId(info.getContentId());
        snsData.setServiceType(info.getServiceType());
        snsData.setCallType(SNSConstants.CallType.VIEWER);
        snsData.setAgerestrictionType(info.getAgeRestrictionType());

        mSnsData = snsData.build();
    }

    /**
     * Replaces any open popup with a new highlight popup, positioned from the selection bounds and
     * status value.
     */
    protected void showHLPopup(int nleft, int ntop, int nright, int nbottom, int nStatus) {
        hideHLPopups();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mPopupHLView = new PocketViewerHLPopupView(this, inflater.inflate(
                R.layout.viewer_highlight_popupview, null, false), nleft, ntop, nright, nbottom,
                nStatus);
        mPopupHLView.setPopupListener(this);
        mPopupHLView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, mPopupHLView.getLeftPos(),
                mPopupHLView.getTopPos());
    }

    /**
     * Opens the memo popup only when a scrap exists for the URI. The scrap's note and text become
     * the current memo and highlight text, and its save time is shown with a Korean-locale
     * pattern.
     */
    protected void showMemoPopup(int ntop, String strUri) {
        hideHLPopups();

        mMemoUserText = "";
        PocketViewerScrap scrap = PocketViewerScrapList.getInstance().searchBookmark(strUri);
        if (scrap != null) {
            mMemoUserText = scrap.memo;
            mCurrentHlText = scrap.highlightText;

            Date date = new Date(scrap.saveDate);
            SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);
            String strTime = fromFormat.format(date);

            settingSnsData(mMemoUserText);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            mPopupMemoView = new PocketViewerMemoPopupView(this, inflater.inflate(
                    R.layout.viewer_memo_popupview, null, false), ntop, mMemoUserText, strTime,
                    mCurOrientation);
            mPopupMemoView.calPosition(mPosSelectedTop);
            mPopupMemoView.setHeight(mPopupMemoView.getHeight());
            mPopupMemoView.setPopupListener(this);
            mPopupMemoView.setAnimationStyle(R.anim.slide_bottom_to_top);
            mPopupMemoView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY,
                    mPopupMemoView.getLeftPos(), mPopupMemoView.getTopPos());
        }
    }

    /**
     * The footnote popup is created at its default size and placed from the given bounds.
     */
    protected void showFootNotePopup(int left, int top, int right, int bottom, String title,
                                     String text) {
        hideFootNotePopup();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mPopupFootnoteView = new PocketViewerFootnotePopupView(this, inflater.inflate(
                R.layout.viewer_footnote_popupview, null), -1, -1);
        mPopupFootnoteView.setPopupTitleText(title, text);
        mPopupFootnoteView.setPopupPosition(left, top, right, bottom, true);
        mPopupFootnoteView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Records the covered URIs and joins the notes of those that are memos into mMemoUserText.
     * Each note gets a trailing newline, and each covered entry after the first gets two newlines
     * before its note. Memos "a" and "b" at indexes 0 and 1 therefore give "a\n\n\nb\n". Finding
     * any memo sets mSelectCoveredMemo.
     */
    protected void getMemoText(String[] coveredHLURIs) {
        mArrCoveredHLURI = coveredHLURIs;
        int nLen = coveredHLURIs.length;
        mMemoUserText = "";

        for (int i = 0; i < nLen; i++) {
            PocketViewerScrap scrap = PocketViewerScrapList.getInstance().searchBookmark(
                    coveredHLURIs[i]);
            if (scrap != null && scrap.scrapType == ScrapType.MEMO) {
                mSelectCoveredMemo = true;
                if (i > 0) {
                    mMemoUserText = mMemoUserText + "\n\n";
                }
                mMemoUserText = mMemoUserText + scrap.memo;
                mMemoUserText = mMemoUserText + "\n";
            }
        }
    }

    abstract public int tocIndexFor(String strBookmarkUri);

    abstract protected void selectHighlight();

    abstract protected void selectMemo();

    abstract protected void cancelSelection();

    abstract protected void setPageInfoBox(int progress);

    abstract protected void setPageInfo(boolean isProgress);

    abstract public void removeBookmark(String strUri);

    abstract protected String bookmarkUriForCurrentPage();

    abstract protected void addBookmark(String strURI);

    abstract public void clearBookmark();

    abstract public void moveToSearchResult(final String pattern, final String fragment,
                                            final int page, final int first);

    abstract public void gotoSpecificHtmlIndex(int index);

    abstract public void moveToURI(String strURI);

    abstract protected String[] getUserBookmarkUriArrayOnCurrentPage();

    abstract public String firstParagraphForBookmark(String strBookmarkUri);

    abstract public byte[] getThumbnailImageForBookmark(String by);

    abstract public boolean isImageBookmark(String strURI);

    abstract public int percentForBookmark(String strBookmarkUri);

    abstract public float getFontScale();

    abstract public boolean setFontScale(float level);

    protected abstract void setFontVariation(float level[], float baseLevel);

    abstract protected void moveHistoryBack();

    abstract public void originalStyleOff(String fileName, float bodyWidth, float fontSize);

    abstract public void returnToOriginalStyle(boolean isOriginal);

    abstract public boolean isCurrentTocPage(int tocIndex, boolean shouldMove);

    abstract protected void moveToEpubPercent(int percent);

    abstract protected void showPageInfoBox();

    abstract protected void hidePageInfoBox();

    abstract protected boolean isValidEpubViewer();

    abstract protected void gotoBackPage();

    abstract protected void gotoNextPage();

    abstract public void search(String pattern, int option);

    abstract public void stopSearch();

    abstract public void setBookmarkURI(final String[] strBookmarks);

    abstract public void resetHighlightURIs(final String[] strBookmarks);

    abstract protected boolean relayTouchEvent(MotionEvent event);

    abstract protected Intent getScrapIntent();

    abstract protected Intent getTocIntent();

    abstract public void setViewerType(VIEWER_TYPE viewerType);

    abstract public void changeViewerType(VIEWER_TYPE viewerType);

    abstract public void setColorValue(int topColor, int bottomColor, int description,
                                       int highlightBackground, int highlightText, int memoBookmark, int memoText);

    abstract public boolean setLineSpacing(float lineSpacing);

    abstract public void setTransitionType(int transitionType);

    abstract public boolean setColorType(int colorType);

    abstract public ServiceContentsFileType getServiceContentsFileType();

    abstract public String getTOCString(int index);

    abstract public void moveToHref(String href);

    abstract public boolean pauseTimer();

    abstract public boolean resumeTimer();

    abstract public void setFont(String fontName);

    abstract protected int getLayoutResourceId();

    /**
     * Called when text is selected. The control bar hides, earlier covered-memo state is reset,
     * and notes covered by the selection are gathered. The whole selection text is preferred over
     * the highlight text when present, while the share data uses the highlight text. An existing
     * highlight popup is moved rather than recreated.
     */
    protected void selection(int left, int top, int right, int bottom, String strHighlight,
                             String strWholeSelection, String[] strArUri, int display) {
        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv.select", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov.select", 0, 0);
        }

        setHideSlideControlBar(0);

        mSelectCoveredMemo = false;
        mPosSelectedTop = top;
        mArrCoveredHLURI = null;

        if (strArUri != null && strArUri.length > 0) {
            getMemoText(strArUri);
        }

        if (TextUtils.isEmpty(strWholeSelection)) {
            mCurrentHlText = strHighlight;
        } else {
            mCurrentHlText = strWholeSelection;
        }

        settingSnsData(strHighlight);

        if (mPopupHLView != null) {
            mPopupHLView.popupViewReposition(left, top, right, bottom, display);
            mPopupHLView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY,
                    mPopupHLView.getLeftPos(), mPopupHLView.getTopPos());
        } else {
            showHLPopup(left, top, right, bottom, display);
        }
    }

    /**
     * Called on a memo icon tap. A tap while a memo popup is open closes it. Otherwise, several
     * overlapping memos open a chooser, and a single one opens its popup directly.
     */
    protected void memoContent(int left, int top, int right, int bottom, String[] strArUri) {
        setHideSlideControlBar(0);

        mArrCoveredHLURI = null;
        mPosSelectedTop = top;

        if (TextUtils.equals(mServiceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getSingleton().requestNClick("nvv.memoicon", 0, 0);
        } else if (TextUtils.equals(mServiceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getSingleton().requestNClick("bov.memoicon", 0, 0);
        }

        if (mPopupMemoView != null && mPopupMemoView.isShowing()) {
            mPopupMemoView.dismiss();
            mPopupMemoView = null;
        } else {
            if (mPopupHLView != null && mPopupHLView.isShowing()) {
                mPopupHLView.dismiss();
                mPopupHLView = null;
            }

            if (strArUri != null && strArUri.length > 1) {
                // several memos overlap here, let the user pick one
                mArrCoveredHLURI = strArUri;
                showMemoSelectionDialog();
            } else if (strArUri != null && strArUri.length > 0) {
                mCurrentHlUri = strArUri[0];
                showMemoPopup(mPosSelectedTop, mCurrentHlUri);
            }
        }
    }

    /**
     * An existing footnote popup is reused and repositioned. Its dismiss listener drops the
     * reference so the next footnote builds a fresh one.
     */
    protected void showFootNote(int left, int top, int right, int bottom,
                                String strTextInsideANoteTag, String strAllTextOfANoteTag) {
        setHideSlideControlBar(0);

        if (mPopupFootnoteView != null) {
            mPopupFootnoteView.setPopupTitleText(strTextInsideANoteTag, strAllTextOfANoteTag);
            mPopupFootnoteView.setPopupPosition(left, top, right, bottom, true);
            mPopupFootnoteView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, 0);
            mPopupFootnoteView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hideFootNotePopup();
                }
            });
        } else {
            showFootNotePopup(left, top, right, bottom, strTextInsideANoteTag,
                    strAllTextOfANoteTag);
        }
    }

    /**
     * Marks the selection as started, vibrates for 50 ms and hides the control bar.
     */
    protected void selectionStarted() {
        setSelectionStartedFlag(true);

        // 진동 phone
        Vibrator phone = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        phone.vibrate(50L);

        hideSlideControlBar();
    }

    /**
     * A zoom started by the user hides the control bar at once. One started by initZoomLevel only
     * clears mIsInitZoom. In both cases the settings popup is told that the layout changed.
     */
    protected void zoomDidChange() {
        hideHLPopups();
        if (!mHideControlBar) {
            if (!mIsInitZoom) {
                setHideSlideControlBar(0);
            } else {
                mIsInitZoom = false;
            }
        }

        if (mEffectPopupLayout != null) {
            mEffectPopupLayout.setLayoutChange(true);
        }
    }

    /**
     * Start events name the current page and open a timing key; end events close the same key.
     * General moves and jump moves use separate keys.
     */
    protected void sendSPLog(SPLogType mode) {
        if (mode == SPLogType.PAGE_GENERAL_MOVE_START) {
            SPLogManager.getInstance().setCurPage(this.getClass(), "PAGE_GENERAL_MOVE");
            SPLogManager.getInstance().willLoadDataWith("PAGE_GENERAL_MOVE");
        } else if (mode == SPLogType.PAGE_GENERAL_MOVE_END) {
            SPLogManager.getInstance().didLoadDataWith("PAGE_GENERAL_MOVE");
        } else if (mode == SPLogType.PAGE_JUMP_MOVE_START) {
            SPLogManager.getInstance().setCurPage(this.getClass(), "PAGE_JUMP_MOVE");
            SPLogManager.getInstance().willLoadDataWith("PAGE_JUMP_MOVE");
        } else if (mode == SPLogType.PAGE_JUMP_MOVE_END) {
            SPLogManager.getInstance().didLoadDataWith("PAGE_JUMP_MOVE");
        }
    }

    @Override
    protected String getPageNum() {
        return mCurrentBookmarkUri;
    }

    /**
     * Resumes the web view timers only if they are marked paused and resumeTimer succeeds.
     */
    protected void resumeWebViewTimersIfPaused() {
        if (mWebViewTimerResumed == false) {
            if (resumeTimer()) {
                mWebViewTimerResumed = true;
            }
        }
    }

    /**
     * Leaves the timers running while the last-page popup, search or TOC screen is open, since the
     * viewer is only covered in those cases.
     */
    protected void pauseWebViewTimersIfResumed() {
        if (mWebViewTimerResumed == true) {
            if (!mIsRunLastPagePopup && !mIsRunSearchActivity && !mIsRunEpub3TocActivity) {
                if (pauseTimer()) {
                    mWebViewTimerResumed = false;
                }
            }
        }
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Two-dot indicator for the intro pager: page 0 lights the first dot, and any other page
     * lights the second.
     */
    @Override
    public void onPageSelected(int arg0) {
        int curItem = 0;
        if (viewer2IntroPager != null) {
            curItem = viewer2IntroPager.getCurrentItem();
        }
        if (viewer2IntroDot1 != null && viewer2IntroDot2 != null) {
            if (curItem == 0) {
                viewer2IntroDot1.setImageResource(R.drawable.viewer2_intro_ellipse_active);
                viewer2IntroDot2.setImageResource(R.drawable.viewer2_intro_ellipse_default);
            } else {
                viewer2IntroDot1.setImageResource(R.drawable.viewer2_intro_ellipse_default);
                viewer2IntroDot2.setImageResource(R.drawable.viewer2_intro_ellipse_active);
            }
        }
    }

    abstract public boolean isFillLeftForFixed();

    abstract public int[] getImagePathIndexesForFixed(String pagePosition);

}
