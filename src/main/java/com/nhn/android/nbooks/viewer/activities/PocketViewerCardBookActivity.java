/*
 * Runs a card-book reader screen: it builds a CardbookViewerLayout, adds it under the overlay
 * controls, and reacts to the viewer's pv callbacks and the shared music player's callbacks.
 * initUI checks the content file. A zip first goes through the unzip activity for result 1020.
 * openFile asks the viewer to open the path, and pvOpenSuccess jumps to the saved card URI.
 * pvCurrentCardInfo then keeps the 1-based card index, the bookmark URI and the seek bar in step.
 * onPause writes the read percent and status into MyLibraryData, and releaseResource closes the
 * viewer, syncs the last page and drops the UI and audio state. Audio uses MusicPlayWorker plus a
 * PlayTimeAsyncTask that polls every 500 ms and posts the remaining-time text to the UI thread
 * through mHandler.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.viewer.setting.CardBookViewerSettingView;
import com.naver.android.books.v2.viewer.setting.ICardViewerSettingChangedListener;
import com.naver.android.books.v2.viewer.setting.presenter.CardBookViewerSettingPresenter;
import com.naver.android.books.v2.viewer.setting.presenter.CardBookViewerSettingPresenterImpl;
import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.CardbookViewer;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.media.MediaStatus;
import com.naver.epub.EPubViewerLayout;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.musicplayer.IMusicPlayListener;
import com.nhn.android.nbooks.musicplayer.MusicPlayHistory;
import com.nhn.android.nbooks.musicplayer.MusicPlayHistoryData;
import com.nhn.android.nbooks.musicplayer.MusicPlayWorker;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.utils.WakeLock;
import com.nhn.android.nbooks.utils.ZIPUtil;
import com.nhn.android.nbooks.viewer.activities.custom.CardBookControlSlideLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.io.File;

/**
 * Implements the card-book viewer callbacks, named with the pv prefix, which drive card position,
 * audio, video and touch handling. It also implements the music player callbacks, which report
 * preparation, completion and errors of the shared MusicPlayWorker.
 */
public class PocketViewerCardBookActivity extends PocketViewerOnlyActivity implements CardbookListener,
        IMusicPlayListener {

    private static final String TAG = PocketViewerCardBookActivity.class.getSimpleName();

    /**
     * Static, so it is shared by every instance of this activity and read through getCardbookView.
     * initializeViewer overwrites it, and onNewIntent, onMediaUnmounted and releaseResource close
     * it and set it back to null.
     */
    private static CardbookViewerLayout viewer;

    // for music player
    private MusicPlayWorker mMusicPlayWorker;
    /**
     * Non-null only while play-time polling runs; every stop path calls interrupt on it and then
     * clears the reference, so a later playMusic can start a fresh task.
     */
    private PlayTimeAsyncTask playerAsyncTask;

    // layout
    private CardBookControlSlideLayout mControlLayout;
    private ImageButton mFlipBtn;

    // * Bottom Layout 초기화
    private SeekBar mSeekBar; // ProgressBar
    private TextView mPageText; // book page number TextView
    private TextView mPlayTimeText; // play time

    // * Popup Layout 초기화
    private CardBookViewerSettingView mSettingPopupLayout;

    private TextView mContentTitle;
    private String mCurrentBookmarkUri;
    private ImageView mViewerScrollImg;

    /**
     * Set only by pvTotalCardCount when the count minus one is above zero. For example, a 10-card
     * book gives 9, so the seek bar runs 0 to 9. A one-card book leaves the value at 0.
     */
    private int mPercentMaxValue = 0; // 전체 카드 수 - 1 (SeekBar 최대값)
    /**
     * 1-based, as reported by the viewer's cardPositionNumber; the seek bar position and
     * curPercent are this value minus one.
     */
    private int mCurrentCardIndex = 0; // 현재 카드 Index
    /**
     * Copied from pvCurrentCardInfo's isCanFlip and passed back to gotoFlipPage when the flip
     * button is pressed.
     */
    private boolean mIsFrontCard; // 앞면 카드인지
    /**
     * Set just before a seek-bar jump, so that the pvCurrentCardInfo it causes skips hiding the
     * toolbars and skips page-turn logging. Cleared there or when the control bar hides.
     */
    private boolean mMovePageBySeekbar; // seekbar로 페이지를 이동하였는지
    /**
     * Keeps resumeTimer and pauseTimer paired, so a second resume or pause in a row does nothing.
     */
    private boolean mWebViewTimerResumed; // webView의 resumeTimer 가 불렸는지에 대한 여부

    /**
     * Audio history record for the track started by playMusic. stopMusic stores its position in
     * MusicPlayHistory on a pause and then drops it.
     */
    private MusicPlayHistoryData mPlayData = null;
    /**
     * Track length in milliseconds from onPrepared; setPlayTimeUi subtracts the played time from
     * it.
     */
    private int mDuration = 0;
    /**
     * Marker area repositioned by calculateBookMarkRect to match the frame of the card on screen.
     */
    private LinearLayout mCardbookMarkRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize adds the viewer to mRelativeLayout, which initUI assigns, so that layout must
        // already exist when initialize runs after super.onCreate.
        super.onCreate(savedInstanceState);

        initialize();

        // With the system-default option, BRIGHTNESS_OVERRIDE_NONE hands brightness back to the
        // system; otherwise the saved level is applied to this window.
        if (PocketViewerConfiguration.getInstance().getBooleanConfiguration(
                CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL)) {
            setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        } else {
            float level = PocketViewerConfiguration.getInstance().getFloatConfiguration(
                    CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL);
            setWindowBrightness(level);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The old viewer is removed from the layout, its file closed and the static field cleared
        // before the viewer for the new intent is built in initialize().
        removeViewer();
        if (viewer != null) {
            viewer.closeFile();
            viewer = null;
        }

        // initConfig still sees the old book's open state and bookmark URI here, so the old last
        // page is synced before the new intent's content info is read.
        initConfig();
        super.onNewIntent(intent);
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed before the viewer's own onResume; the flag keeps this from running
        // twice.
        resumeWebViewTimersIfPaused();

        if (viewer != null) {
            viewer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A playing track is paused, not ended, so the viewer is told AUDIO_PAUSE through the
        // handler.
        if (mMusicPlayWorker != null && mMusicPlayWorker.isPlaying()) {
            postMusicStop(false);
        }

        // pauseWebViewTimersIfResumed leaves timers running while the last-page popup is up, so
        // opening that popup does not pause them.
        pauseWebViewTimersIfResumed();

        // Reading progress is stored only for owned content, not previews.
        if (isOpenPreview() == false) {
            MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getMyLibraryData();
            if (myLibraryData != null) {
                boolean needSendServerSync = false;

                // Only a record whose read status is still 0 triggers the recent-page server sync
                // below; its status is set to 1 or 2 further down, so a later pause does not sync
                // again.
                if (myLibraryData.getReadStatus() == 0) {
                    needSendServerSync = true;
                }

                if (viewer != null && mOpenSuccess) {
                    // The last card makes curPercent equal the maximum. For example, in 10 cards,
                    // card 10 gives curPercent 9, which equals 9.
                    isLast = (curPercent == mPercentMaxValue) ? true : false;

                    myLibraryData.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
                    myLibraryData.setLastReadPage(mCurrentBookmarkUri);

                    int readRate = 0;
                    // Integer percent with a guard against dividing by zero for a one-card book.
                    // For example, curPercent 4 of max 9 gives 400 / 9 = 44.
                    if (mPercentMaxValue != 0 && curPercent != 0) {
                        readRate = (curPercent * 100) / mPercentMaxValue;
                    }
                    myLibraryData.setReadPercent(readRate);
                } else {
                    // Without an open viewer nothing about the position is known, so the status
                    // falls back to 1 and the page and percent stay unchanged.
                    isLast = false;
                }

                if (isLast) {
                    myLibraryData.setReadStatus(2);
                } else {
                    myLibraryData.setReadStatus(1);
                }

                // The updated record is written back to the shared library list before any sync is
                // started.
                MyLibraryList.getInstance().changeDataValue(myLibraryData, true);

                if (needSendServerSync) {
                    serverSync(SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri);
                }
            }
        }

        if (viewer != null) {
            viewer.onPause();
        }

        // mIsDestroyed is set by onBackPressed, so leaving by back clears the saved preference
        // page and tears down here, after progress has been stored.
        if (mIsDestroyed) {
            PreferenceHelper.getInstance().setPageNum("");
            forcedTermination();
        }
    }

    @Override
    public void onBackPressed() {
        // The click flag blocks repeated presses. When the settings popup is open, the flag stays
        // set until the popup's hide animation ends and clears it.
        if (isSetClickedFlag() == false) {
            setClickedFlag(true);

            if (mIsViewSettingMode) {
                hideSettingPopup();
            } else {
                // Backing out while the intro still shows stores the first-run flag as done, so
                // the intro does not appear on the next open.
                if (mIsFirstRun != false) {
                    setHideIntro();
                }
                mIsDestroyed = true;
                setClickedFlag(false);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes: 1012 is the end-of-book popup started from pvOutOfPageMsg, 1016 is the
        // bookmark list, and 1020 is the unzip activity started by checkFileNStyle.
        switch (requestCode) {
        case 1012:
            if (resultCode == RESULT_OK) {
                // Returning OK from the end popup jumps back to the cover and allows the popup to
                // open again at the next last-page message.
                viewer.gotoCoverPage();
                mIsRunLastPagePopup = false;
            } else if (resultCode == 512) {
                Intent i = new Intent(PocketViewerCardBookActivity.this, SearchActivity.class);
                i.putExtras(data.getExtras());
                startActivity(i);
                PreferenceHelper.getInstance().setPageNum("");
                forcedTermination();
            } else if (resultCode == 513) {
                // 513 clears the whole activity stack and reopens the main screen with the popup's
                // extras and data URI.
                ActivityStack.finishAllActivities();

                Intent i = new Intent(PocketViewerCardBookActivity.this, MainActionBarActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtras(data.getExtras());
                i.setData(data.getData());
                startActivity(i);
                PreferenceHelper.getInstance().setPageNum("");
                forcedTermination();
            } else if (resultCode == 514) {
                // 514 picks the screen to go back to from how the viewer was launched; other
                // launch sources just close the viewer.
                if (mRunBy == RunBy.URI_SCHEME_ACTIVITY) {
                    runMainActionBarActivity();
                } else if (mRunBy == RunBy.ONLINESTORE_LIST_PAGE_VIEW || mRunBy == RunBy.APPWIDGET) {
                    runTitleendActivity();
                }
                mIsRunLastPagePopup = false;
                PreferenceHelper.getInstance().setPageNum("");
                forcedTermination();
            } else {
                mIsRunLastPagePopup = false;
            }
            break;
        case 1016:
            // 517 carries the chosen card URI; an empty URI or a missing viewer leaves the current
            // card unchanged.
            if (resultCode == 517 && data != null) {
                String scrapUri = data.getStringExtra("cardbook_scrap_uri");

                if (viewer != null && (!TextUtils.isEmpty(scrapUri))) {
                    NClicks.getSingleton().requestNClick("cdv.bmklist", 0, 0);
                    viewer.moveToURI(scrapUri);
                }
            }
            break;
        case 1020:
            if (resultCode == RESULT_OK) {
                // Unzipping finished, so the unzip overlay flag is cleared before the intro and
                // DRM steps continue.
                mShowUnzipLayout = false;

                if (isOpenPreview() == false
                        && PocketViewerConfiguration.getInstance().getBooleanConfiguration(
                                CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN)) {
                    // The cached status bar height is 0 until measured. The first measurement
                    // takes the top of the visible display frame, stores it in the application for
                    // later opens, and sizes the intro's status area with it.
                    int stateusBarHeight = NaverBooksApplication.getStatusBarHeight();
                    if (stateusBarHeight == 0) {
                        Rect rectgle = new Rect();
                        Window window = getWindow();
                        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);

                        setIntroLayout(rectgle.top);
                        NaverBooksApplication.setStatusBarHeight(rectgle.top);
                    } else {
                        setIntroLayout(stateusBarHeight);
                    }
                }
                checkDrmContent();
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled unzip shows dialog 2360; any other result closes the viewer.
                showAlertDialog(2360);
            } else {
                forcedTermination();
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
        // Menu toggles the controls. Showing them schedules an automatic hide after 5000 ms, and
        // the settings popup is closed before the bar itself.
        case KeyEvent.KEYCODE_MENU:
            if (mHideControlBar) {
                showSlideControlBar();
                setHideSlideControlBar(5000);
            } else {
                if (mIsViewSettingMode) {
                    hideSettingPopup();
                } else {
                    hideSlideControlBar();
                }
            }
            ret = true;
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onMediaUnmounted() {
        // While paused only a flag is set for later handling; otherwise the open file is closed at
        // once and dialog 135 is shown.
        if (mIsPaused) {
            mIsMediaUnmounted = true;
        } else {
            if (viewer != null) {
                viewer.closeFile();
                viewer = null;
            }
            showAlertDialog(135);
        }
    }

    @Override
    public void requestThumbnailImage(int requestPage, Point thumbnailSize) {
        // Unused
    }

    @Override
    protected void setContentInfo(Intent intent) {
        if (intent != null) {
            // Reads the book identity and open options from the launching intent; missing int
            // extras fall back to 0, and open_mode falls back to -1.
            mFilePath = intent.getStringExtra("file_path");
            mTitle = intent.getStringExtra("title");
            mServiceType = intent.getStringExtra("service_type");
            mContentId = intent.getIntExtra("content_Id", 0);
            mVolume = intent.getIntExtra("volume", 0);
            mVolumeName = intent.getStringExtra("volumeName");
            mOpenMode = intent.getIntExtra("open_mode", -1);

            // run by 설정
            RunBy tempRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
            // An unknown run_by value does not overwrite an earlier launch source.
            if (tempRunBy != RunBy.UNKNOWN) {
                mRunBy = tempRunBy;
            }

            mSerialYn = intent.getBooleanExtra("serialYn", false);
            mDownloadAllYn = intent.getBooleanExtra("downloadAllYn", false);
            // A missing gotoPrevious extra keeps the current value.
            mGotoPrevious = intent.getIntExtra("gotoPrevious", mGotoPrevious);
            // View type 6 is the value this class also sends as view_type and bookmark_type in its
            // intents.
            mViewType = 6;
        }
    }

    @Override
    protected void initRecentPage() {
        if (isOpenPreview() == false) {
            // 최근읽은페이지 정보 가져오기
            PocketViewerViewingContentInfo.getInstance().init(mContentId, mVolume, mUserId);

            // The preference page, written by currentPageBookmarkControl while a book is open,
            // takes priority. The stored last-read page is used only when no preference page
            // exists.
            String pageNum = PreferenceHelper.getInstance().getPageNum();
            if (!TextUtils.isEmpty(pageNum)) {
                mCurrentBookmarkUri = pageNum;
            }

            if (PocketViewerViewingContentInfo.getInstance().getLastReadPage() != null && mCurrentBookmarkUri == null) {
                mCurrentBookmarkUri = PocketViewerViewingContentInfo.getInstance().getLastReadPage();
            }

            mDrmType = PocketViewerViewingContentInfo.getInstance().getDrmType();
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.viewer_card_view);

        mRelativeLayout = (RelativeLayout) findViewById(R.id.viewerRelativeLayout);

        // * Intro Layout 초기화
        mIntroLayout = (RelativeLayout) findViewById(R.id.viewerIntro);
        // The intro overlay consumes every touch so the viewer beneath it gets none while the
        // intro is shown.
        mIntroLayout.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touch event 막기 위해.
                return true;
            }
        });

        // * ControlLayout 초기화
        mControlLayout = (CardBookControlSlideLayout) findViewById(R.id.cardViewerControlLayout);

        // * Bookmark Layout 초기화
        mBookmarkLayout = (PocketViewerBookmarkSlideLayout) findViewById(R.id.cardViewerBookmarkLayout);

        // * Popup Layout 초기화
        mSettingPopupLayout = (CardBookViewerSettingView) findViewById(R.id.viewerSettingPopupLayout);
        // The volume-key callback logs and stores the setting only when it differs from the
        // current one; the brightness callback applies the level to the window directly. The
        // setting view is passed to the presenter in both of its last two argument positions.
        CardBookViewerSettingPresenter settingPresenter = new CardBookViewerSettingPresenterImpl(
                new ICardViewerSettingChangedListener() {

                    @Override
                    public void onVolumeKeySetChanged(int setValue) {
                        if (mUsedVolumeKey != setValue) {
                            nClicksVolumeSetting(setValue);
                            mUsedVolumeKey = setValue;
                        }
                    }

                    @Override
                    public void onBrightnessChanged(float level) {
                        setWindowBrightness(level);
                    }
                }, mSettingPopupLayout, mSettingPopupLayout);
        mSettingPopupLayout.setViewerSettingPresenter(settingPresenter);

        // * Bottom Layout 초기화
        mSeekBar = (SeekBar) findViewById(R.id.viewerProgressPageRate);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mFlipBtn = (ImageButton) findViewById(R.id.cardViewerFlipBtn);

        // *Tool Bar 초기화
        mViewerRotationBtn = (LinearLayout) findViewById(R.id.viewer2SettingBtn);

        // toc
        mTocListBtn = (LinearLayout) findViewById(R.id.viewer2TocBtn);
        mTocListIcon = (ImageView) findViewById(R.id.viewer2TocIcon);

        // comment
        mReviewBtn = (LinearLayout) findViewById(R.id.viewerReviewBtn);
        mReviewText = (TextView) findViewById(R.id.viewerReviewText);

        // bookmark add
        mBookmarkAddBtn = (LinearLayout) findViewById(R.id.viewerBookmarkAddBtn);
        mBookmarkAddIcon = (ImageView) findViewById(R.id.viewerBookmarkAddIcon);

        // server sync
        mServerSyncLayout = (LinearLayout) findViewById(R.id.viewer2SyncBtn);
        mServerSyncAniImg = (ImageView) findViewById(R.id.viewer2_sync_icon_image);
        mServerSyncText = (TextView) findViewById(R.id.viewer2_sync_icon_text);
        mCardbookMarkRect = (LinearLayout) findViewById(R.id.cardbook_bookmark_rect);

        // book mark list
        mBookmarkListBtn = (LinearLayout) findViewById(R.id.viewer2bookmarkBtn);
        mBookmarkListIcon = (ImageView) findViewById(R.id.viewer2_bookmark_icon_image);
        mBookmarkListText = (TextView) findViewById(R.id.viewer2_bookmark_icon_text);

        // * TitleBar 초기화
        mPageText = (TextView) findViewById(R.id.viewerPageText);
        mPageText.setGravity(Gravity.CENTER);
        mContentTitle = (TextView) findViewById(R.id.viewerContentTitle);

        // * 재생 시간 텍스트
        mPlayTimeText = (TextView) findViewById(R.id.viewerPlayTime);

        // * 스크롤 가능한 상태 이미지
        mViewerScrollImg = (ImageView) findViewById(R.id.cardViewerScrollImg);

        initializeFlipBtn();

        // * 초기 속성 설정
        if (mOpenSuccess != true) {
            // Until pvOpenSuccess the slider stays disabled, faded and selected.
            setSliderEnabled(false);
            mSeekBar.setSelected(true);
        }

        setMainTitle();

        // * Listener 설정
        RelativeLayout viewerSlideLayout = (RelativeLayout) findViewById(R.id.viewerSlideLayout);
        viewerSlideLayout.setOnClickListener(mClickListener);
        Button viewerToolBar = (Button) findViewById(R.id.viewerToolBar);
        viewerToolBar.setOnClickListener(mClickListener);
        viewerToolBar = (Button) findViewById(R.id.viewerSettingToolBar);
        viewerToolBar.setOnClickListener(mClickListener);

        ImageButton viewerIntroCloseBtn = (ImageButton) findViewById(R.id.viewerIntroCloseBtn);
        viewerIntroCloseBtn.setOnClickListener(mClickListener);

        mTocListBtn.setOnClickListener(mClickListener);
        mViewerRotationBtn.setOnClickListener(mClickListener);
        mReviewBtn.setOnClickListener(mClickListener);
        mBookmarkAddBtn.setOnClickListener(mClickListener);
        mServerSyncLayout.setOnClickListener(mClickListener);
        mBookmarkListBtn.setOnClickListener(mClickListener);
        mFlipBtn.setOnClickListener(mClickListener);

        // Previews disable review, bookmark add, table of contents, sync and bookmark list
        // controls; bookmarkControl and currentPageBookmarkControl also check the add button's
        // enabled state.
        if (isOpenPreview() == true) {
            mReviewBtn.setEnabled(false);
            mReviewText.setEnabled(false);
            mBookmarkAddBtn.setEnabled(false);
            mBookmarkAddIcon.setEnabled(false);
            mTocListBtn.setEnabled(false);
            mTocListIcon.setEnabled(false);
            mServerSyncLayout.setEnabled(false);
            mServerSyncAniImg.setEnabled(false);
            mServerSyncText.setEnabled(false);
            mBookmarkListBtn.setEnabled(false);
            mScrapListIcon.setEnabled(false);
        }

        // zip파일의 스타일을 체크.
        checkFileNStyle();
    }

    /**
     *  Zip 파일인지 폴더인지 확인하고 Zip 파일의 스타일을 체크한다.
     */
    private void checkFileNStyle() {
        // A plain file is treated as a zip and unpacked by the unzip activity for result 1020. A
        // directory skips unzipping and only has the style of its parent folder checked.
        File file = new File(mFilePath);
        if (!file.isDirectory()) {
            // 압축 해제할 zip 용량의 1.3배의 값을 가져옴,
            // zip은 만들 때 알고리즘에 따라 파일 개별 용량의 합보다 작을 수 있어 1.3으로 크기 조정
            long contentLength = (long) (file.length() * 1.3);
            // Required space is 1.3 times the zip size, so a 100 MB zip needs 130 MB free. When
            // space is short, checkDiskAvailable has already shown dialog 132 and the unzip is not
            // started.
            if (!checkDiskAvailable(contentLength)) {
                return;
            }

            mShowUnzipLayout = true;
            Intent intent = new Intent(this, PocketViewerUnzipActivity.class);
            intent.putExtra("file_path", mFilePath);
            startActivityForResult(intent, 1020);
        } else {
            ZIPUtil.checkStyle(file.getParent());
        }
    }

    /**
     * 압축 해제에 따른 디스크 할당 속성값 확인
     */
    private boolean checkDiskAvailable(long contentLength) {
        // When no external memory is available the method returns false without showing any
        // dialog.
        if (DiskMemoryEnvironment.externalMemoryAvailable()) {
            if (DiskMemoryEnvironment.isEnoughSpace(contentLength)) {
                return true;
            } else {
                // The required size is recorded before dialog 132 is shown.
                DiskMemoryEnvironment.setExtraSize(contentLength);
                showAlertDialog(132);
            }
        }
        return false;
    }

    /**
     * May return null before initialize runs or after release, because the field is cleared in
     * several places.
     */
    public static CardbookViewerLayout getCardbookView() {
        return viewer;
    }

    private void initializeFlipBtn() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Screens wider than 480 pixels switch to the alternate flip drawable; narrower ones keep
        // the layout's image.
        if (displayMetrics.widthPixels > 480) {
            mFlipBtn.setImageDrawable(getResources().getDrawable(R.drawable.viewer_cardbook_flip_i_btn));
        }
    }

    private void setIntroLayout(int statusHeight) {
        View statusArea = (View) findViewById(R.id.viewerIntroStatusArea);
        if (statusArea != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusArea.getLayoutParams();
            // The intro's top strip takes the status bar height so the intro content starts below
            // the status bar.
            params.height = statusHeight;
            statusArea.setLayoutParams(params);
        }
    }

    @Override
    protected void showSlideControlBar() {
        // Acts only when the bar is hidden. The slider is enabled only after a successful open,
        // and FORCE_NOT_FULLSCREEN lets the status bar show with the controls.
        if (mHideControlBar) {
            NClicks.getSingleton().requestNClick("cdv.tool", 0, 0);

            mHideControlBar = false;
            mControlLayout.setVisible(true);
            if (mOpenSuccess) {
                setSliderEnabled(true);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    private void hideSlideControlBar() {
        // The bar stays up while the intro shows or when the open failed. Otherwise the status bar
        // hides as the animation starts, and at its end the animation mode is reset to 0 and the
        // click flag is cleared.
        if (mControlLayout != null && mControlLayout.isVisible()) {
            if (mIsFirstRun || (!mOpenSuccess)) {
                return;
            }
            NClicks.getSingleton().requestNClick("cdv.tool", 0, 0);

            mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                    hideStatusBar();
                }

                @Override
                public void onAnimationRepeat() {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd() {
                    mControlLayout.setAnimationMode(0);
                    mControlLayout.setAnimationListener(null);
                    setClickedFlag(false);
                }
            });

            setSliderEnabled(false);
            mHideControlBar = true;
            // Hiding the bar cancels any pending seek-bar jump marker, so the next card change is
            // treated as a normal page turn.
            mMovePageBySeekbar = false;
            mControlLayout.setVisible(false);

            mActionByCoordinate.setSeparate(0, mCurOrientation);
        }
    }

    /**
     * 책갈피 버튼을 눌렀을 때 처리.
     */
    public void onClickCardViewerScrap(View v) {
        // The top bookmark marker works only while the controls are hidden; the toolbar add button
        // sets mIsTopBookmark to false instead.
        if (mHideControlBar) {
            mIsTopBookmark = true;
            bookmarkControl();
        }
    }

    /**
     * ControlBar는 정해진 시간 이후 자동으로 사라지도록 한다.
     * 
     * @param delay
     *            configured delay in milliseconds
     */
    private void setHideSlideControlBar(int delay) {
        // The double negation means the open succeeded. Removing any earlier callback first leaves
        // one pending hide, timed from the latest call.
        if (!mIsViewSettingMode && !mIsFirstRun && !(!mOpenSuccess)) {
            try {
                mHandler.removeCallbacks(mSlideHideAnimationRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(mSlideHideAnimationRunnable, delay);
        }
    }

    /**
     * Posted by setHideSlideControlBar; it runs on the handler and hides the control bar.
     */
    private Runnable mSlideHideAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            hideSlideControlBar();
        }
    };

    /**
     * 모든 툴바를 안 보이게 한다.
     */
    private void hideAllToolBar() {
        // In settings mode the popup slides out first. Its end callback restores the toolbar with
        // animation mode 6 and only then hides the control bar, so the two animations do not
        // overlap.
        if (mIsViewSettingMode && mSettingPopupLayout != null) {
            mSettingPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                    // Do nothing
                }

                @Override
                public void onAnimationRepeat() {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd() {
                    mViewerRotationBtn.setSelected(false);
                    mSettingPopupLayout.setAnimationListener(null);
                    mIsViewSettingMode = false;

                    mControlLayout.setAnimationMode(6);
                    mControlLayout.setToolBarVisibility(View.VISIBLE);
                    hideSlideControlBar();
                }
            });
            mSettingPopupLayout.setVisible(false);
        } else {
            hideSlideControlBar();
        }
    }

    @Override
    protected void currentPageBookmarkControl() {
        // Saving the URI to preferences lets initRecentPage reopen at this card. The marker is
        // shown or hidden to match the bookmark list only when bookmarking is enabled.
        if (isOpenPreview() == false && mOpenSuccess) {
            PreferenceHelper.getInstance().setPageNum(mCurrentBookmarkUri);
        }

        if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
            if (PocketViewerScrapList.getInstance().isBookmarkPage(mCurrentBookmarkUri)) {
                showBookmark();
            } else {
                hideBookmark();
            }
        }
    }

    @Override
    protected void setHideIntro() {
        // Guarded by mIsFirstRun because mIntroLayout is recycled and set to null here, so a
        // second call must not touch it.
        if (mIsFirstRun) {
            PocketViewerConfiguration.getInstance().setBooleanConfiguration(CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN,
                    false);
            mIntroLayout.setVisibility(View.GONE);
            RecycleUtils.recursiveRecycle(mIntroLayout);
            mIntroLayout = null;
            mIsFirstRun = false;
        }
    }

    @Override
    protected void moveToPage(String location) {
        if (viewer != null) {
            viewer.moveToURI(location);
        }
    }

    @Override
    protected boolean isNeedMoveToPage() {
        boolean isNeed = false;
        if (recentPageInfo != null) {
            // A move is needed only when compareBookmarks returns a negative value for the current
            // URI against the recent-page location; with no recent-page info the answer is false.
            if (EPubViewerLayout.compareBookmarks(mCurrentBookmarkUri, recentPageInfo.location) < 0) {
                isNeed = true;
            }
        }
        return isNeed;
    }

    /**
     * 뷰어 엔진에서 지정 파일을 오픈 시킨다.
     */
    @Override
    protected void openFile() {
        DebugLogger.printMemoryInfo();

        // The dialog is dismissed in pvOpenSuccess or pvCloseSuccess.
        if (!ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(PocketViewerCardBookActivity.this, false, mKeyListener);
        }

        // Previews leave the last-viewed content and access date untouched.
        if (isOpenPreview() == false) {
            TitleEndStatusManager.getInstance().setLastViewContent(mContentId, mVolume);
            MyLibraryList.getInstance().changeDataValue(mContentId, mVolume, "lastAccessDate",
                    CurrentTimeHelper.getInstance().getCurrentTimeMillis(), true);
        }

        // 오픈 시 애니메이션 추가 (로딩중임을 표시)
        mControlLayout.setVisibleLoadingAnimation(View.VISIBLE);
        initBookmarkList();
        SPLogManager.getInstance().setCurPage(getClass(), "OPEN");
        SPLogManager.getInstance().willLoadDataWith("OPEN");

        // Without a viewer the method stops after the dialog and loading animation have been
        // started.
        if (viewer == null) {
            return;
        }

        // A return of 1 while in settings mode shows the control bar; the open outcome itself
        // arrives through pvOpenSuccess.
        int ret = viewer.openFile(mFilePath);
        if (ret == 1 && mIsViewSettingMode) {
            showSlideControlBar();
        }
    }

    @Override
    protected void initConfig() {
        // The previous book's page and scrap termination info are synced while its state is still
        // set. Then open state, bookmark URI and slider are reset, so the controls stay off until
        // the next pvOpenSuccess.
        if (isOpenPreview() == false && mOpenSuccess && mCurrentBookmarkUri != null) {
            serverSync(SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri);
            serverSync(SyncType.SCRAP_TERMINATION_INFO, 5);
        }

        mOpenSuccess = false;
        mCurrentBookmarkUri = null;
        setSliderEnabled(false);
        mSeekBar.setSelected(true);
        PreferenceHelper.getInstance().setPageNum("");
    }

    @Override
    protected void initDialogClickListener() {
        serverLocationOpenListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the server location adopts its URI as the current bookmark and reopens
                // the file through mOpenFileRunnable, so pvOpenSuccess jumps there.
                mCurrentBookmarkUri = recentPageInfo.location;
                mHandler.post(mOpenFileRunnable);
                dialog.dismiss();
            }
        };
    }

    @Override
    protected boolean handleVolumeKey(int keycode) {
        // Volume down turns to the next card and volume up to the previous one. While audio plays
        // the method returns false and no card is turned, and in settings mode the key only closes
        // the popup.
        boolean ret = true;
        if (mIsViewSettingMode) {
            hideSettingPopup();
        } else {
            if (keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                nClicks(13);
                if (mMusicPlayWorker != null && mMusicPlayWorker.isPlaying()) {
                    ret = false;
                } else {
                    if (viewer != null) {
                        viewer.gotoNextPage();
                    }
                }
            } else if (keycode == KeyEvent.KEYCODE_VOLUME_UP) {
                nClicks(12);
                if (mMusicPlayWorker != null && mMusicPlayWorker.isPlaying()) {
                    ret = false;
                } else {
                    if (viewer != null) {
                        viewer.gotoBackPage();
                    }
                }
            }
        }
        return ret;
    }

    @Override
    protected void handleOrientationFixChanged(int orientationFix) {
        // Unused
    }

    // 강제 종료 및 정상 종료 공통으로 사용함.
    @Override
    public void forcedTermination() {
        // Shared by normal and forced exits: resources are released before finish.
        releaseResource();
        finish();
    }

    private void initBookmarkList() {
        // Loads this book's scrap list for the user, so bookmark checks against
        // mCurrentBookmarkUri work once cards arrive.
        if (isOpenPreview() == false) {
            // 북마크 리스트 초기화
            PocketViewerScrapList.getInstance().readContentScrapList(mContentId, mVolume, mUserId, true);
        }
    }

    private void initialize() {
        // The viewer is created before addViewer places it. The music worker is hooked up only
        // once, because initializeMediaPlayer skips when it is already set.
        initializeViewer();
        initializeMediaPlayer();
        addViewer();
    }

    private void initializeViewer() {
        // Replaces the static field, so any earlier viewer must already have been removed and
        // closed, as onNewIntent does.
        viewer = new CardbookViewerLayout(this);
        viewer.setFocusableInTouchMode(false);
        viewer.setBackgroundColor(Color.BLACK);
    }

    private void initializeMediaPlayer() {
        if (mMusicPlayWorker == null) {
            mMusicPlayWorker = MusicPlayWorker.getSingleton();
            mMusicPlayWorker.setMediaPlayerStateListener(this);
        }
    }

    private void addViewer() {
        if (viewer != null) {
            // Index 0 puts the viewer under every overlay in the relative layout. Timers are
            // resumed right away only when the activity is not paused.
            mRelativeLayout.addView(viewer, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            if (isPaused() == false) {
                resumeWebViewTimersIfPaused();
            }
        }
    }

    private void removeViewer() {
        if (viewer != null) {
            // beforeRemove is called on the viewer before it leaves the layout.
            viewer.beforeRemove();
        }

        mRelativeLayout.removeView(viewer);
    }

    // 타이틀 설정
    private void setMainTitle() {
        // The volume name, from the intent for previews or from the content info otherwise, is
        // appended to the title. Middle ellipsizing keeps both ends visible when a volume name is
        // present, and end ellipsizing is used when the title stands alone.
        StringBuilder builder = new StringBuilder();
        builder.append(mTitle);
        if (TextUtils.isEmpty(mTitle)) {
            mContentTitle.setText("");
        } else {
            String volumeName;
            if (isOpenPreview()) {
                volumeName = StringUtils.getVolumeName(mVolume, mVolumeName, mSerialYn);
            } else {
                PocketViewerViewingContentInfo contentInfo = PocketViewerViewingContentInfo.getInstance();

                String volumeTempName = contentInfo.getVolumeName();
                volumeName = StringUtils.getVolumeName(mVolume, volumeTempName, contentInfo.isSerialYn());
            }
            if (!TextUtils.isEmpty(volumeName)) {
                builder.append(volumeName);
                mContentTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                mContentTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
            mContentTitle.setText(builder.toString());
        }
    }

    /**
     * 설정값 팝업을 보인다.
     */
    private void showSettingPopup() {
        // Two animations run in sequence: the control bar slides out in mode 5, and its end
        // callback cancels the pending auto-hide and slides the popup in. The toolbar hides when
        // the popup starts, and the click flag clears when the popup ends.
        mIsViewSettingMode = true;
        mViewerRotationBtn.setSelected(true);
        mControlLayout.setAnimationMode(5);
        mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
            @Override
            public void onAnimationStart() {
                // Do nothing
            }

            @Override
            public void onAnimationRepeat() {
                // Do nothing
            }

            @Override
            public void onAnimationEnd() {
                mControlLayout.setAnimationListener(null);
                mHandler.removeCallbacks(mSlideHideAnimationRunnable);
                mSettingPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                        mControlLayout.setToolBarVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat() {
                        // Do nothing
                    }

                    @Override
                    public void onAnimationEnd() {
                        mSettingPopupLayout.setAnimationListener(null);
                        setClickedFlag(false);
                    }
                });
                mSettingPopupLayout.setVisible(true);
            }
        });
        mControlLayout.setVisible(false);
    }

    /**
     * 설정값 팝업을 숨긴다
     */
    private void hideSettingPopup() {
        // Reverse of showSettingPopup. The popup slides out, and then the control bar's slide-in
        // is posted to the handler, so it starts on a later message-loop turn rather than inside
        // the popup's end callback. Settings mode and the click flag are cleared only when the
        // bar's animation ends.
        if (mSettingPopupLayout != null) {
            mSettingPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onAnimationStart() {
                    // Do nothing
                }

                @Override
                public void onAnimationRepeat() {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd() {
                    mViewerRotationBtn.setSelected(false);
                    mSettingPopupLayout.setAnimationListener(null);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mControlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                                @Override
                                public void onAnimationStart() {
                                    // Do nothing
                                }

                                @Override
                                public void onAnimationRepeat() {
                                    // Do nothing
                                }

                                @Override
                                public void onAnimationEnd() {
                                    mIsViewSettingMode = false;
                                    mControlLayout.setAnimationListener(null);
                                    mControlLayout.setAnimationMode(0);

                                    setClickedFlag(false);
                                }
                            });
                            mControlLayout.setVisible(true);
                        }
                    });
                }
            });
            mSettingPopupLayout.setVisible(false);
        }
    }

    // SeekBar 제어
    private void setSliderEnabled(boolean enabled) {
        mSeekBar.setEnabled(enabled);
        // The disabled slider is drawn at alpha 76 out of 255, about 30 percent.
        int alpha = (enabled) ? 255 : 76;
        mSeekBar.getProgressDrawable().setAlpha(alpha);
        mPageText.setEnabled(enabled);
    }

    private void setPlayTimeText(String text) {
        // Null or empty text hides the label entirely; visibility is changed only when it differs.
        if (TextUtils.isEmpty(text)) {
            mPlayTimeText.setText("");
            if (mPlayTimeText.getVisibility() != View.GONE) {
                mPlayTimeText.setVisibility(View.GONE);
            }
        } else {
            mPlayTimeText.setText(text);
            if (mPlayTimeText.getVisibility() != View.VISIBLE) {
                mPlayTimeText.setVisibility(View.VISIBLE);
            }
        }
    }

    // 스크롤 가능한 내용이 있음을 알려주는 이미지
    private void setViewerScrollImg(int visibility) {
        // Only a change of visibility animates. Fade-in makes the image visible first, and
        // fade-out sets GONE only at its end, so the image stays VISIBLE while it fades.
        if (mViewerScrollImg.getVisibility() != visibility) {
            Animation ani = null;

            if (visibility == View.VISIBLE) {
                mViewerScrollImg.setVisibility(View.VISIBLE);

                ani = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            } else {
                ani = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                ani.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mViewerScrollImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Do nothing
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Do nothing
                    }
                });
            }
            mViewerScrollImg.startAnimation(ani);
        }
    }

    // 툴바 및 버튼 클릭 처리
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch clears the click flag itself, except the settings toggles, where the
            // popup animation's end callback clears it.
            if (isSetClickedFlag() != false) {
                return;
            }
            setClickedFlag(true);

            switch (v.getId()) {
            case R.id.viewerIntroCloseBtn:
                setHideIntro();
                setClickedFlag(false);
                break;
            case R.id.viewerToolBar:
            case R.id.viewerSettingToolBar:
                if (mIsViewSettingMode) {
                    hideSettingPopup();
                } else {
                    if (mHideControlBar) {
                        showSlideControlBar();
                    } else {
                        hideSlideControlBar();
                    }
                    setClickedFlag(false);
                }
                break;
            case R.id.viewerBookmarkAddBtn: // 책갈피
                mIsTopBookmark = false;
                bookmarkControl();
                setClickedFlag(false);
                break;
            case R.id.viewerReviewBtn: // 감상평보기
                startCommentActivity();
                setClickedFlag(false);
                break;
            case R.id.viewer2SyncBtn:
                nClicks(5);
                if (LogInHelper.getSingleton().isLoginState() == false) {
                    showAlertDialog(904);
                    setClickedFlag(false);
                } else {
                    // A request starts only when none is pending and serverSync accepts it. The
                    // button is then selected, disabled and animated, so further presses do
                    // nothing.
                    if (mServerSyncLayout.isSelected() == false
                            && serverSync(SyncType.RECENT_PAGE_INFO, new Object())) {
                        mServerSyncLayout.setSelected(true);
                        mServerSyncLayout.setEnabled(false);
                        mServerSyncAniImg.setSelected(true);
                    }
                    setClickedFlag(false);
                }
                break;
            case R.id.viewer2SettingBtn:
                nClicks(6);
                if (mIsViewSettingMode) {
                    hideSettingPopup();
                } else {
                    showSettingPopup();
                }
                break;
            case R.id.viewer2TocBtn:
                NClicks.getSingleton().requestNClick("cdv.index", 0, 0);
                if (viewer != null) {
                    viewer.gotoIndexPage();
                }
                setClickedFlag(false);
                break;
            case R.id.viewer2bookmarkBtn:
                NClicks.getSingleton().requestNClick("cdv.marklist", 0, 0);
                if (mIsViewSettingMode) {
                    hideSettingPopup();
                }
                Intent intent = new Intent(PocketViewerCardBookActivity.this, PocketViewerBookmarkListActivity.class);
                intent.putExtra("bookmark_type", 6);
                intent.putExtra("content_Id", mContentId);
                intent.putExtra("volume", mVolume);
                intent.putExtra("service_type", mServiceType);
                requestStartActivity(intent, 1016);
                setClickedFlag(false);
                break;
            case R.id.viewer2ScrapBtn:
                // Opens the same bookmark list as the bookmark list button, with the same extras
                // and request code 1016.
                NClicks.getSingleton().requestNClick("cdv.marklist", 0, 0);
                if (mIsViewSettingMode) {
                    hideSettingPopup();
                }
                Intent scrapIntent = new Intent(PocketViewerCardBookActivity.this,
                        PocketViewerBookmarkListActivity.class);
                scrapIntent.putExtra("bookmark_type", 6);
                scrapIntent.putExtra("content_Id", mContentId);
                scrapIntent.putExtra("volume", mVolume);
                scrapIntent.putExtra("service_type", mServiceType);
                requestStartActivity(scrapIntent, 1016);
                setClickedFlag(false);
                break;
            case R.id.cardViewerFlipBtn:
                NClicks.getSingleton().requestNClick("cdv.turn", 0, 0);
                // The viewer is told whether the current card is a front card, as reported by the
                // last pvCurrentCardInfo.
                viewer.gotoFlipPage(mIsFrontCard);
                setClickedFlag(false);
                break;
            default:
                setClickedFlag(false);
                break;
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is 0-based and viewer pages are 1-based, so progress 4 moves to page 5.
            // Releasing on the current position sends no move.
            int percent = seekBar.getProgress();

            if (viewer != null && curPercent != percent) {
                mMovePageBySeekbar = true;
                viewer.moveToPageNum(percent + 1);
                nClicks(2);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Dragging cancels the pending auto-hide so the bar stays while the user seeks.
            mHandler.removeCallbacks(mSlideHideAnimationRunnable);
            if (mIsViewSettingMode) {
                hideSettingPopup();
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the page text; the setProgress call in updateProgressPageInfo
            // has fromUser false and is ignored here.
            if (fromUser) {
                setCurrentCardIndex(progress + 1);
            }
        }
    };

    private void bookmarkControl() {
        // Toggles the current card's bookmark. It is removed only when the marker shows and a
        // scrap exists, and added only when the marker is hidden, no scrap exists and the count is
        // below the configured maximum. At the limit dialog 301 appears instead.
        if (mOpenSuccess && mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
            PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();

            boolean isBookmarked = scrapList.isBookmarkPage(mCurrentBookmarkUri);
            PocketViewerScrap scrap = scrapList.searchBookmark(mCurrentBookmarkUri);

            if (isBookmarked) {
                if (mBookmarkLayout.isVisible() && scrap != null) {
                    hideBookmark();
                    scrapList.removeScrap(scrap);
                }
            } else {
                if (!mBookmarkLayout.isVisible() && scrap == null) {
                    int bookmarkCount = PocketViewerScrapList.getInstance().getBookmarkAllCount();
                    if (bookmarkCount < ConfigConstants.getBookmarkMaxCount()) {
                        nClicks(1);
                        showBookmark();
                        scrapList.addScrap(makeScrapData());
                    } else {
                        showAlertDialog(301);
                    }
                }
            }
        }
    }

    private PocketViewerScrap makeScrapData() {
        // The page number stores the 0-based curPercent, while the TOC index stores the 1-based
        // card index.
        PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
        builder.setContentId(mContentId);
        builder.setVolume(mVolume);
        builder.setPageNum(curPercent);
        builder.setServiceType(mServiceType);
        builder.setSaveDate(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
        builder.setScrapUri(mCurrentBookmarkUri);
        builder.setUserId(mUserId);
        builder.setScrapType(ConfigConstants.ScrapType.BOOKMARK);
        builder.setStatus(ConfigConstants.EditStatus.ADD);
        builder.setTocIndex(mCurrentCardIndex);

        return builder.build();
    }

    private void setCurrentCardIndex(int currentCardIndex) {
        // Every index change refreshes the page texts through setPageInfo.
        mCurrentCardIndex = currentCardIndex;

        setPageInfo();
    }

    /**
     * 페이지 정보 텍스트 설정
     */
    private void setPageInfo() {
        // 페이지 텍스트 생성
        Spanned pageTextForToolBar = Html.fromHtml(getResources().getString(R.string.viewer_card_page_text,
                mCurrentCardIndex, mPercentMaxValue + 1));

        // Both texts show the 1-based card and a total of max plus one. For example, card 3 of a
        // 10-card book formats with 3 and 10.
        Spanned pageTextForPageText = Html.fromHtml(getResources().getString(R.string.viewer_page_text,
                mCurrentCardIndex, mPercentMaxValue + 1));

        mPageText.setText(pageTextForPageText);
        mControlLayout.setToolBarText(pageTextForToolBar);
        mSettingPopupLayout.setToolBarText(pageTextForToolBar);
    }

    /**
     * 페이지 정보 업데이트 
     */
    private void updateProgressPageInfo() {
        // 프로그래스바의 위치 설정
        curPercent = mCurrentCardIndex - 1;

        // Before any card is reported the index is 0, giving -1, and the seek bar is left alone.
        if (curPercent > -1) {
            mSeekBar.setProgress(curPercent);
        }
    }

    private void resumeWebViewTimersIfPaused() {
        // The flag is set only when a viewer exists, so a call made before the viewer is built can
        // still resume it later.
        if (mWebViewTimerResumed == false) {
            if (viewer != null) {
                mWebViewTimerResumed = true;
                viewer.resumeTimer();
            }
        }
    }

    private void pauseWebViewTimersIfResumed() {
        if (mWebViewTimerResumed) {
            // While the end popup is open the timers are kept running, and the flag stays set.
            if (mIsRunLastPagePopup) {
                return;
            }

            if (viewer != null) {
                mWebViewTimerResumed = false;
                viewer.pauseTimer();
            }
        }
    }

    private Intent getIntentOfContentInfo(Class<?> targetClass) {
        // Extras for the end popup: book identity, orientation, title and view type 6. open_mode 2
        // is added only for previews.
        Intent intent = new Intent(this, targetClass);
        intent.putExtra("view_type", 6);
        intent.putExtra("service_type", mServiceType);
        intent.putExtra("content_Id", mContentId);
        intent.putExtra("orientation", mOrientationFix);
        intent.putExtra("title", mTitle);
        intent.putExtra("gotoPrevious", mGotoPrevious);
        if (isOpenPreview() == true) {
            intent.putExtra("open_mode", 2);
        }
        intent.putExtra("volume", mVolume);

        return intent;
    }

    @Override
    protected void releaseResource() {
        // The viewer leaves the layout first. Its file is closed only if it opened, and the static
        // field is cleared either way.
        removeViewer();

        if (viewer != null) {
            if (mOpenSuccess) {
                viewer.closeFile();
            }
            viewer = null;
        }

        // The final sync follows. When the recent-page save is accepted the sync object is marked
        // with setDestroySelf(true); otherwise onDestroy is called on it immediately.
        if (isOpenPreview() == false && mOpenSuccess && mCurrentBookmarkUri != null) {
            serverSync(SyncType.SCRAP_TERMINATION_INFO, 5);

            if (serverSync(SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri)) {
                PocketViewerServerSync.getInstance().setDestroySelf(true);
            } else {
                PocketViewerServerSync.getInstance().onDestroy();
            }
        }

        // Listeners are cleared before recycling and the fields are set to null;
        // hideSlideControlBar and hideSettingPopup check these fields for null.
        if (mControlLayout != null) {
            mControlLayout.setAnimationListener(null);
            RecycleUtils.recursiveRecycle(mControlLayout);
            mControlLayout = null;
        }

        if (mSettingPopupLayout != null) {
            mSettingPopupLayout.setAnimationListener(null);
            RecycleUtils.recursiveRecycle(mSettingPopupLayout);
            mSettingPopupLayout = null;
        }

        // 검색 결과 내역 초기화
        PocketViewerSearchList.getInstance().onDestroy();

        // 오디오 재생 히스토리 초기화
        MusicPlayHistory.getSingleton().clearHistory();

        releaseMediaPlayer();
        super.releaseResource();
    }

    private void releaseMediaPlayer() {
        // The polling task is interrupted before the worker is cleared, so it stops posting
        // updates for a worker that is being reset.
        if (playerAsyncTask != null) {
            playerAsyncTask.interrupt();
            playerAsyncTask = null;
        }
        if (mMusicPlayWorker != null) {
            mMusicPlayWorker.clear();
            mMusicPlayWorker = null;
        }
    }

    /**
     * 볼륨키 설정을 변경했을시 NClicks 요청
     */
    private void nClicksVolumeSetting(int setValue) {
        // Setting 1 logs click 10 and setting 0 logs click 11; any other value logs nothing.
        if (setValue == 1) {
            nClicks(10);
        } else if (setValue == 0) {
            nClicks(11);
        }
    }

    // pvCurrentCardInfo 시 호출한다.
    private void calculateBookMarkRect(Rect currentRect) {
        // The frame's left offset is used for both side margins and its top offset for both
        // vertical margins, so the marker area is inset evenly inside the card frame. The bookmark
        // layout gets matching top and right padding.
        if (currentRect == null) {
            return;
        }
        
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCardbookMarkRect.getLayoutParams();
        lp.leftMargin = currentRect.left;
        lp.rightMargin = currentRect.left;
        lp.topMargin = currentRect.top;
        lp.bottomMargin = currentRect.top;
        
        mCardbookMarkRect.setLayoutParams(lp);
        mBookmarkLayout.setPadding(0, currentRect.top, currentRect.left, 0);
    }
    
    @Override
    public void pvCloseSuccess(int result) {
        // Closing only dismisses the progress dialog and logs memory use.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        DebugLogger.printMemoryInfo();
    }

    @Override
    public void pvOpenSuccess(int result) {
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        SPLogManager.getInstance().didLoadDataWith("OPEN");

        mControlLayout.setVisibleLoadingAnimation(View.GONE);

        mOpenResult = result;
        // Result 1 jumps to the saved URI and then enables the controls, syncs the bookmark
        // marker, records the content for forced-stop recovery and hides the bar; any other result
        // shows dialog 403. The comment count is refreshed in both cases.
        if (result == 1) {
            viewer.moveToURI(mCurrentBookmarkUri);
            mOpenSuccess = true;
            setSliderEnabled(true);
            mSeekBar.setSelected(false);

            if (mIsRunLastPagePopup) {
                mIsRunLastPagePopup = false;
            }

            currentPageBookmarkControl();
            PocketViewerViewingContentInfo.getInstance().setForceStopContentInfo(mContentId, mVolume);
            controlIntroLayout();
            hideSlideControlBar();
        } else {
            showAlertDialog(403);
        }

        setCommentCount();
    }

    @Override
    public void pvOpenTocInfo(CardbookViewer cardbookView, String[] tocUris) {
        // Do nothing (Unused)        
    }

    @Override
    public void pvTotalCardCount(int cardCount) {
        // The seek bar maximum is the last 0-based index. For example, 12 cards give max 11, while
        // counts of 0 or 1 leave the old maximum in place.
        int count = cardCount - 1;

        if (count > 0) {
            mPercentMaxValue = count;
            mSeekBar.setMax(count);
        }
    }

    @Override
    public void pvCurrentCardInfo(int cardPositionNumber, boolean isCanFlip, boolean existPairCard,
            String cardbookCardURLString) {

        // The bookmark marker area follows the frame of the card now on screen.
        calculateBookMarkRect(viewer.getCurrentFrame());

        if (existPairCard) {
            mFlipBtn.setVisibility(View.VISIBLE);
        } else {
            mFlipBtn.setVisibility(View.GONE);
        }

        // A seek-bar jump only clears its marker. Other card changes hide the toolbars and log the
        // direction by comparing with the index not yet updated: going from 4 to 5 logs 4, from 5
        // to 4 logs 3, and larger jumps log nothing.
        if (mMovePageBySeekbar) {
            mMovePageBySeekbar = false;
        } else {
            if (!mHideControlBar) {
                hideAllToolBar();
            }

            if (cardPositionNumber - mCurrentCardIndex == 1) {
                nClicks(4);
            } else if (cardPositionNumber - mCurrentCardIndex == -1) {
                nClicks(3);
            }
        }

        // The URI is stored before currentPageBookmarkControl, which reads it, and before the
        // index and seek bar are updated. Audio history for other cards is cleared with the new
        // position.
        mCurrentBookmarkUri = cardbookCardURLString;
        mIsFrontCard = isCanFlip;
        currentPageBookmarkControl();
        MusicPlayHistory.getSingleton().clearOldHistory(cardPositionNumber);
        
        setCurrentCardIndex(cardPositionNumber);

        // 프로그래스바의 위치 설정
        updateProgressPageInfo();
    }

    @Override
    public void pvOutOfPageMsg(int messageType) {
        // Edge messages are ignored until the book has opened.
        if (!mOpenSuccess) {
            return;
        }

        switch (messageType) {
        // 1001 is the first-page edge: the toast is throttled by overToastTime and the time saved
        // in mShowToastTime.
        case 1001:
            if (overToastTime()) {
                showToast(R.string.viewer_toast_message_the_first_page_is, 0);
                mShowToastTime = System.currentTimeMillis();
            }
            break;
        // 1002 is the last-page edge: the end popup opens once, and mIsRunLastPagePopup blocks
        // repeats until its result comes back to onActivityResult.
        case 1002:
            if (!mIsRunLastPagePopup) {
                mIsRunLastPagePopup = true;

                if (mControlLayout.isVisible()) {
                    hideAllToolBar();
                }

                requestStartActivity(getIntentOfContentInfo(PocketViewerEndPopup.class), 1012);
            }
            break;
        }
    }

    @Override
    public void pvPageDidChange(int oldCardIndex, int currentCardIndex) {
        // Do nothing (UnUsed)
    }

    @Override
    public void pvScrollContentExist(boolean isExist) {
        if (isExist) {
            setViewerScrollImg(View.VISIBLE);
        } else {
            setViewerScrollImg(View.GONE);
        }
    }

    @Override
    public void pvOpenCardInfo(boolean isExist) {
        if (isExist) {
            mTocListBtn.setEnabled(true);
            mTocListIcon.setEnabled(true);
        } else {
            mTocListBtn.setEnabled(false);
            mTocListIcon.setEnabled(false);
        }
    }

    @Override
    public void pvBookmarked(int cardIndex, boolean add) {
        // No implementation (Unused)
    }

    @Override
    public void pvTouchClickedAt(int itemNumber, int feedType) {
        // With a wake lock held the screen-off timer is restarted at 300000 ms, five minutes;
        // otherwise the screen is kept on.
        if (WakeLock.isWakeLocked()) {
            setScreenOffTimer(300000);

        } else {
            setScreenOn();
        }

        if (mViewerScrollImg.getVisibility() == View.VISIBLE) {
            setViewerScrollImg(View.GONE);
        }

        // A touch closes the settings popup if open, otherwise hides a visible control bar.
        if (mIsViewSettingMode) {
            hideSettingPopup();
        } else {
            if (!mHideControlBar) {
                hideSlideControlBar();
            }
        }
    }

    @Override
    public void pvNClick(String itemCode) {
        NClicks.getSingleton().requestNClick(itemCode, 0, 0);
    }

    @Override
    public void pvPlayAudio(String fileFullPath) {
        // Empty paths are ignored; otherwise visible toolbars are hidden before playback starts.
        if (!TextUtils.isEmpty(fileFullPath)) {

            if (!mHideControlBar) {
                hideAllToolBar();
            }

            playMusic(fileFullPath);
        }
    }

    @Override
    public void pvPlayVideo(String fileFullPath) {
        if (TextUtils.isEmpty(fileFullPath)) {
            return;
        }
        if (!mHideControlBar) {
            hideAllToolBar();
        }

        // Video plays in another app through ACTION_VIEW. An exception, such as no matching app,
        // is caught and printed, and the viewer stays open.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(fileFullPath)), "video/*");
        try {
            NClicks.getSingleton().requestNClick("cdv.movie", 0, 0);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pvStopAudio() {
        // A stop from the viewer counts as ended, so the saved audio history for the track is
        // cleared; a pause keeps it.
        if (!mHideControlBar) {
            hideAllToolBar();
        }
        stopMusic(true);
    }

    @Override
    public void pvPauseAudio() {
        if (!mHideControlBar) {
            hideAllToolBar();
        }
        stopMusic(false);
    }

    private void playMusic(String url) {
        // The same URL already playing is left alone; a different one is paused first, which saves
        // its position.
        mMusicPlayWorker = MusicPlayWorker.getSingleton();

        if (mMusicPlayWorker.isPlaying()) {
            if (url.equals(mMusicPlayWorker.getDataSource())) {
                return;
            } else {
                stopMusic(false);
            }
        }
        NClicks.getSingleton().requestNClick("cdv.sound", 0, 0);

        mMusicPlayWorker.connectMediaPlayer();

        mPlayData = new MusicPlayHistoryData();
        mPlayData.setPlayUrl(url);
        mPlayData.setSavedCardBookPage(mCurrentCardIndex);

        // A URL still held prepared by the worker resumes without preparing again. A URL with
        // history but another source is marked as history, so onPrepared returns its saved start
        // time.
        if (MusicPlayHistory.getSingleton().isSavedHistoryUrl(url)) {
            if (url.equals(mMusicPlayWorker.getDataSource())) {
                if (mMusicPlayWorker.isPrepared()) {
                    mMusicPlayWorker.play();

                    if (playerAsyncTask == null) {
                        playerAsyncTask = new PlayTimeAsyncTask();
                        playerAsyncTask.execute();
                    }

                    return;
                }
            } else {
                mMusicPlayWorker.setHistory(true);
            }
        }

        // Fresh playback resets the worker, sets the source and prepares asynchronously; the
        // polling task shows the time once isPrepared is true.
        mMusicPlayWorker.setVolume(false);
        mMusicPlayWorker.reset();
        mMusicPlayWorker.setDataSource(url);
        mMusicPlayWorker.setPrepared(false);
        mMusicPlayWorker.prepareAsync();

        if (playerAsyncTask == null) {
            playerAsyncTask = new PlayTimeAsyncTask();
            playerAsyncTask.execute();
        }
    }

    private void stopMusic(boolean isEnded) {
        // When not playing, polling and the time text stop, and an ended track's history is
        // cleared. When playing, the track is paused; a non-ended pause stores the current
        // position in history and drops mPlayData.
        mMusicPlayWorker = MusicPlayWorker.getSingleton();
        if (!mMusicPlayWorker.isPlaying()) {
            if (playerAsyncTask != null) {
                playerAsyncTask.interrupt();
                playerAsyncTask = null;
            }
            setPlayTimeText(null);

            if (mPlayData != null && isEnded) {
                MusicPlayHistory.getSingleton().clearOldHistory(mPlayData.getPlayUrl());
            }
        } else {
            mMusicPlayWorker.pause();
            if (playerAsyncTask != null) {
                playerAsyncTask.interrupt();
                playerAsyncTask = null;
            }
            setPlayTimeText(null);

            if (mPlayData != null && !isEnded) {
                mPlayData.setPlayPosition(mMusicPlayWorker.getCurrentPosition());
                MusicPlayHistory.getSingleton().saveHistory(mPlayData);
                mPlayData = null;
            }
        }
    }

    public void postMusicStop(final boolean isEnded) {
        // Runs on the handler so the viewer is told of the audio state on the UI thread: ended
        // maps to AUDIO_STOP, otherwise AUDIO_PAUSE.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewer != null) {
                    if (isEnded) {
                        viewer.changeAudioStatus(MediaStatus.AUDIO_STOP);
                    } else {
                        viewer.changeAudioStatus(MediaStatus.AUDIO_PAUSE);
                    }
                }
            }
        });
    }

    private void setPlayTimeUi(int currentPosition) {
        if (playerAsyncTask != null && !playerAsyncTask.isCancelled() && !playerAsyncTask.isInterrupted()) {
            // Integer division truncates to whole seconds before rounding. For example, 12750 ms
            // gives 12000, and with a 30000 ms duration the remaining time is 18000; negative
            // results become 0.
            int pos = (currentPosition < 0) ? 0 : Math.round(currentPosition / 1000) * 1000;
            int remainTime = mDuration - pos;
            if (remainTime <= 0) {
                remainTime = 0;
            }

            setPlayTimeText(StringUtils.makeTimeString(this, remainTime));
        }
    }

    /**
     * Background loop that polls the worker every 500 ms while not interrupted. The flag and the
     * cancel are set together under the task's lock.
     */
    class PlayTimeAsyncTask extends AsyncTask<Void, Void, Void> {
        private boolean isInterrupted = false;

        public PlayTimeAsyncTask() {
            super();
        }

        /**
         * cancel(true) interrupts the sleeping thread, which ends the loop through the
         * InterruptedException branch; the flag covers the time between sleeps.
         */
        public synchronized void interrupt() {
            super.cancel(true);
            isInterrupted = true;
        }

        public synchronized boolean isInterrupted() {
            return isInterrupted;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The flag is checked again inside the loop so an interrupt that arrives between
            // checks breaks out before polling.
            while (!isInterrupted()) {
                try {
                    if (!isInterrupted()) {
                        mMusicPlayWorker = MusicPlayWorker.getSingleton();

                        if (mMusicPlayWorker.isPrepared()) {
                            postProgressUpdated();
                        }

                        Thread.sleep(500);
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }
    }

    private void postProgressUpdated() {
        // Called on the background thread: it only checks state there and posts the position read
        // and the UI update to the handler.
        if (playerAsyncTask != null && !playerAsyncTask.isCancelled() && !playerAsyncTask.isInterrupted()) {
            if (mMusicPlayWorker == null) {
                mMusicPlayWorker = MusicPlayWorker.getSingleton();
            }

            if (mMusicPlayWorker.isPrepared()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMusicPlayWorker != null) {
                            int curPos = mMusicPlayWorker.getCurrentPosition();
                            setPlayTimeUi(curPos);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPlayAlready(int duration, boolean isPrepared) {
        // Unused
    }

    @Override
    public void onBufferingUpdate(int percent, boolean isBuffering) {
        // Unused
    }

    @Override
    public int onPrepared() {
        int startTime = 0;
        // The duration is stored for the remaining-time display. The returned start time is the
        // saved history position when the worker is marked as history and a record exists,
        // otherwise 0.
        mDuration = mMusicPlayWorker.getDuration();

        if (mMusicPlayWorker.isHistory()) {
            if (mPlayData != null) {
                MusicPlayHistoryData data = MusicPlayHistory.getSingleton().getHistoryData(mPlayData.getPlayUrl());
                if (data != null) {
                    startTime = data.getPlayPosition();
                }
            }
        }
        return startTime;
    }

    @Override
    public void onCompletion() {
        // On completion playback is paused if still running, and the viewer is told the audio
        // stopped.
        if (mMusicPlayWorker.isPlaying()) {
            mMusicPlayWorker.pause();
        }
        postMusicStop(true);
    }

    @Override
    public boolean onError(int what, int extra) {
        postMusicStop(true);
        // Any player error is reported to the viewer as a stop, and false is returned.
        return false;
    }

    @Override
    protected String getPageNum() {
        return mCurrentBookmarkUri;
    }

    @Override
    protected void openNextContents(Intent intent) {
        String serviceContentsFileType = intent.getStringExtra("serviceContentsFileType");
        // Card-book (CDBX) content replaces the current book here through changeViewContents;
        // other file types go to the base class.
        if (TextUtils.equals(serviceContentsFileType, ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
            changeViewContents(intent);
        } else {
            super.openNextContents(intent);
        }
    }
}
