/*
 * Shows an EPUB3 book in an EPub3ViewerLayout kept in epv, on top of the shared EPUB viewer
 * activity. initEpubView builds the view and its configuration, addEpubView attaches it, and
 * openFile resolves the file through a DRM resolver and asks the view to open it. The view then
 * reports back through the pv* listener methods, which set mOpenSuccess, page counters, the seek
 * bar and the control layout. Most setters write into the viewer configuration before mOpenSuccess
 * is set and call the live change methods after it. Fixed-layout books (isFixed) count pages from
 * one, reflow books from zero. onPause writes reading progress into the library data, and
 * releaseResource or onNewIntent close the file and drop the view.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.drm.DRMBuilder;
import com.naver.epub.drm.DRMProvider;
import com.naver.epub.drm.DRMResolver;
import com.naver.epub.lifecycle.EPubCacheFileLifeCycleManager;
import com.naver.epub.lifecycle.FileAccess;
import com.naver.epub.render.config.FontVariation;
import com.naver.epub.render.elements.EpubColor;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.epub3.api.CFIUtil;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.api.config.ReflowWebViewMargin;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3PageInfo;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEffectPopupLayout;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3FixedProgressThumbnailView;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The pv* methods are the EPub3ViewerListener callbacks. The other overrides are hooks called by
 * the base activity. Every method that reaches the viewer checks epv for null first, because epv
 * is dropped on media unmount, new intents and resource release.
 */
public class PocketViewerEpub3Activity extends PocketViewerEpubBaseActivity implements EPub3ViewerListener {

    private static final String TAG = "PocketViewerEpub3Activity";

    /**
     * Added to the window in pvOpenSuccess, and only for reflow books; fixed-layout books leave
     * the window flags as they are.
     */
    private static final int FLAG_HARDWARE_ACCELERATED = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

    /**
     * Each instance of this activity holds its own view. onNewIntent, onMediaUnmounted and
     * releaseResource set it back to null.
     */
    private EPub3ViewerLayout epv;

    /**
     * Holds the last page reported by pvCurrentPageInfo. It is null until the first report and
     * again after releaseResource, and while it is null the bookmark queries return false or null.
     */
    private EPub3PageInfo curPageInfo;
    /**
     * Created in onCreate and released in onDestroy or pvStopAudio. pvPlayAudio creates a new one
     * when it finds null.
     */
    private MediaPlayer mPlayer;
    private TextView mOriginalStyleInfo;
    /**
     * Copied from pvOpenSuccess for fixed books. It decides whether even image indexes fill the
     * left or the right half of a spread in makeFixedTocInfoList.
     */
    private boolean isFillLeftForFixed = false;
    /**
     * Shown in place of the page info box while a fixed-layout book is being scrubbed.
     */
    private PocketViewerEpub3FixedProgressThumbnailView mProgressThumbnailView;
    /**
     * Makes show and hide of the thumbnail view act once per change, so the controller menu is
     * toggled exactly opposite to the thumbnail.
     */
    private boolean isProgressThumbnailMode = false;
    /**
     * Makes the original-style help popup appear at most once for each activity instance. It is
     * checked both when the book opens and on rotation, and only for books whose read status is 0.
     */
    private boolean isFirstOriginalHelpPopup = true;
    /**
     * Set when a reflow page turn is requested and cleared by pvCurrentPageInfo. Taps made while a
     * turn is still pending are ignored.
     */
    private boolean isPageMoving = false;

    /**
     * True when pvOpenSuccess reports that the book is not left-to-right. A toast then points out
     * the reading direction.
     */
    private boolean mIsReserveContents;

    /**
     * Counts the 4011 messages in pvGeneralMessage, so the reading-direction toast appears only on
     * the first one.
     */
    private int callCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Trims the cached EPUB files of the current user's library before any book is opened.
        cleanUpEpubCacheFiles();
        // Created up front so that pvPauseAudio and pvPlayAudio find a player without checking for
        // null.
        mPlayer = new MediaPlayer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The old book is detached, closed and dropped before the base class handles the new
        // intent. initConfig there syncs the old position, then clears mOpenSuccess so the
        // setters write configuration instead of calling a closed viewer.
        removeEpubView();
        if (epv != null) {
            epv.closeFile();
            epv = null;
        }

        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each pause stops the view's timers, so they are restarted before the view itself
        // resumes.
        resumeWebViewTimersIfPaused();
        if (epv != null) {
            epv.onResume();

            // A pending cancel of a highlight deletion is applied once: the selection at
            // mCurrentHlUri is removed, the highlights it covered are added back, and both the
            // array and the flag are cleared. reset applies the same steps.
            if (mIsExDelCancelUri) {
                epv.deleteSelection(mCurrentHlUri);
                if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                    epv.addSelections(mArrCoveredHLURI);
                    mArrCoveredHLURI = null;
                }
                mIsExDelCancelUri = false;
            }
        }
        initTransitionType();
    }

    @Override
    protected void onPause() {
        pauseWebViewTimersIfResumed();
        // 미리보기인지 아닌지를 내부에서 체크한다
        if (!isOpenPreview()) {
            //  뷰어가 종료 될때 마이라이브러리에 동기화 시킬 값들을 재설정
            MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getMyLibraryData();
            // Progress is written only when library data exists for this book; preview reading
            // never reaches this block.
            if (myLibraryData != null) {
                boolean needSendServerSync = false;
                // Read before setReadStatus below overwrites it, so the server sync is sent only
                // for a book that still had status 0 when the pause began.
                if (myLibraryData.getReadStatus() == 0) {
                    needSendServerSync = true;
                }

                // Position and percent are recorded only after a page has been reported and the
                // book is open. Otherwise isLast is false and the status falls to 1.
                if (curPageInfo != null && mOpenSuccess) {
                    isLast = curPageInfo.isLastPage(false);
                    myLibraryData.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
                    myLibraryData.setLastReadPage(mCurrentBookmarkUri);

                    int percent = 0;
                    // Integer math that truncates: a seek value of 49 with a maximum of 199 gives
                    // 4900 / 199 = 24. A zero maximum or a zero seek value leaves the percent at 0
                    // and avoids dividing by zero.
                    if (mPercentMaxValue != 0 && mPercentForSeekBar != 0) {
                        percent = (mPercentForSeekBar * 100) / mPercentMaxValue;
                    }
                    myLibraryData.setReadPercent(percent);
                } else {
                    isLast = false;
                }

                // Status 2 marks the book as read to its last page, and status 1 marks it as
                // started.
                if (isLast) {
                    myLibraryData.setReadStatus(2);
                } else {
                    myLibraryData.setReadStatus(1);
                }
                myLibraryData.setOriginalViewMode(isOriginalViewMode);
                MyLibraryList.getInstance().changeDataValue(myLibraryData, true);

                if (needSendServerSync) {
                    serverSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri);
                }
            }
        }

        if (epv != null) {
            epv.onPause();
            // Saved while epv still exists. Without a view getFontScale falls back to 1.0 and
            // would store that.
            PocketViewerConfiguration.getInstance().setFloatConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, getFontScale());
        }

        // The base pause runs last, after this class has used the view and the library data.
        super.onPause();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub3_view;
    }

    @Override
    public void onBackPressed() {
        // The clicked flag blocks a second back press while one is being handled. An open footnote
        // popup absorbs the press, and the flag is cleared on both paths.
        if (!isSetClickedFlag()) {
            setClickedFlag(true);
            if (mPopupFootnoteView != null && mPopupFootnoteView.isShowing()) {
                mPopupFootnoteView.dismiss();
                mPopupFootnoteView = null;

                setClickedFlag(false);
            } else {
                setClickedFlag(false);
                // The flag is cleared before super runs, so a press that returns to this screen is
                // not blocked.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base destroy, and set to null so that late audio
        // callbacks skip it.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (epv != null) {
            // On tablets landscape turns two-page mode on and portrait turns it off. Any other
            // orientation value leaves the mode unchanged.
            if (DeviceInfoHelper.isTabletDevice(this)) {
                EPub3ViewerConfiguration viewerConfiguration = epv.getViewerConfiguration();
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewerConfiguration.setEnableTwoPageMode(true);
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewerConfiguration.setEnableTwoPageMode(false);
                }
            }

            // Controls are refreshed only once the book is open. Before that, pvOpenSuccess sets
            // them.
            if (mOpenSuccess) {
                mEffectPopupLayout.setFixedEffectMode(isFixed);
                if (!isFixed) {
                    int readStatus = PocketViewerViewingContentInfo.getInstance().getReadStatus();
                    if (readStatus == 0) {
                        if (isFirstOriginalHelpPopup) {
                            mEffectPopupLayout.setVisibleOriginalEffectHelpPopup();
                            isFirstOriginalHelpPopup = false;
                        }
                    }
                    if (isOriginalViewMode) {
                        mEffectPopupLayout.setOriginalViewMode(isOriginalViewMode);
                    }
                }

                // The table of contents is rebuilt, and the search list and pattern are cleared in
                // the same way pvLayoutWillChange clears them.
                makeTocInfoList();
                PocketViewerSearchList.getInstance().removeAll();
                PocketViewerSearchList.getInstance().setPattern("");

                // Fixed books use the bookmark list button in place of the scrap list button.
                if (isFixed) {
                    mControlLayout.setVisibleScrapListBtn(View.GONE);
                    mControlLayout.setVisibleEpub3BookmarkListBtn(View.VISIBLE);
                } else {
                    mControlLayout.setVisibleScrapListBtn(View.VISIBLE);
                    mControlLayout.setVisibleEpub3BookmarkListBtn(View.GONE);
                }

                mControlLayout.setVisibleEffectPopupBtn(View.VISIBLE);
                // Redraws with any two-page mode change made above.
                epv.reDrawView();
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();

        // The same pending-cancel steps as onResume, wrapped so that an exception from the viewer
        // is printed and does not leave reset.
        if (epv != null) {
            try {
                if (mIsExDelCancelUri) {
                    epv.deleteSelection(mCurrentHlUri);
                    if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                        epv.addSelections(mArrCoveredHLURI);
                        mArrCoveredHLURI = null;
                    }
                    mIsExDelCancelUri = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void notifyUpdate() {
        super.notifyUpdate();
    }

    @Override
    public void onMediaUnmounted() {
        // While paused, only the flag is set and nothing is closed here. Otherwise the file is
        // closed, mOpenSuccess is cleared so that setters stop calling the viewer, epv is dropped
        // and alert 135 is shown.
        if (mIsPaused) {
            mIsMediaUnmounted = true;
        } else {
            if (epv != null) {
                epv.closeFile();
                mOpenSuccess = false;
                epv = null;
            }

            showAlertDialog(135);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        mOriginalStyleInfo = (TextView)findViewById(R.id.OriginalStyleInfo);
        // The string resource holds HTML markup, so it is parsed into styled text.
        mOriginalStyleInfo.setText(Html.fromHtml(getResources().getString(R.string.viewer_original_style_info)));
        mProgressThumbnailView = (PocketViewerEpub3FixedProgressThumbnailView)findViewById(R.id.viewerEpub3FixedProgressThumbnailLayout);
    }

    @Override
    protected void initEpubView() {
        // Turns the library's logging off before the view is created.
        EPubLogger.LOGGABLE = false;

        // A new layout is built on each call. Touches reach mOnTouchListener, and the view does
        // not take focus in touch mode.
        epv = new EPub3ViewerLayout(this);
        epv.setFocusableInTouchMode(false);
        epv.setOnTouchListener(mOnTouchListener);

        EPub3ViewerConfiguration viewerConfiguration = epv.getViewerConfiguration();
        viewerConfiguration.setFixedBookBorderImage(getResources().getDrawable(R.drawable.viewer_fixed_cover));
        viewerConfiguration.setFixedBookCenterSplitImage(getResources().getDrawable(R.drawable.viewer_fixed_cover_center));

        // Tablets start in two-page mode with margins of 70, 50, 70 and 50 around the reflow web
        // view; phones show one page with the default margins.
        if (DeviceInfoHelper.isTabletDevice(this)) {
            viewerConfiguration.setEnableTwoPageMode(true);
            viewerConfiguration.setReflowWebViewMargin(new ReflowWebViewMargin(70, 50, 70, 50));
        } else {
            viewerConfiguration.setEnableTwoPageMode(false);
        }
        // The new view's timers are recorded as not resumed, so the next resume request acts on
        // them.
        mWebViewTimerResumed = false;
    }

    @Override
    protected void addEpubView() {
        // Nothing is attached after the activity is destroyed.
        if (mIsDestroyed) {
            return;
        }
        if (mRelativeLayout != null && epv != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Index 0 puts the viewer beneath the other children of mRelativeLayout, so controls
            // and popups are drawn over it.
            mRelativeLayout.addView(epv, 0, params);
            mEffectPopupLayout.setEpubViewer(this);

            // Timers are resumed here only when the activity is already in the foreground;
            // otherwise onResume does it.
            if (!isPaused()) {
                resumeWebViewTimersIfPaused();
            }
        }
    }

    @Override
    protected void removeEpubView() {
        // Returns without detaching once the activity is destroyed.
        if (mIsDestroyed) {
            return;
        }

        if (mRelativeLayout != null) {
            if (epv != null) {
                // The view gets its beforeRemove call while it is still attached.
                epv.beforeRemove();
            }

            mRelativeLayout.removeView(epv);
            // The effect popup is unlinked so that it stops calling into this viewer.
            mEffectPopupLayout.setEpubViewer(null);
        }
    }

    @Override
    protected void openFile() {
        DebugLogger.printMemoryInfo();

        // Configuration that depends on the view is applied before the open request, since
        // openFile below reads it.
        if (epv != null) {
            viewerInitialize();

            initBookmarkList();

            // The original view mode is restored from the content info; returnToOriginalStyle is
            // given false so that it does not redraw before the book is open.
            isOriginalViewMode = PocketViewerViewingContentInfo.getInstance().isOriginalViewMode();
            if (isOriginalViewMode) {
                returnToOriginalStyle(false);
            }
        }

        if (!ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false, mKeyListener);
        }

        // A TalsaRa book opened as a preview still uses the TalsaRa DRM manager, but resolves
        // under the "NODRM" category. Any DRM type other than TalsaRa or Dalrinex is opened without
        // DRM.
        String securityCategory = "NODRM";
        // mDrmType picks both the DRM manager and the resolver category from the string values
        // listed below.
        DRMSequences.DRM_TYPE drmRequired = DRMSequences.DRM_TYPE.NONE;
        if ("TALSARA".equals(mDrmType)) {
            if (isOpenPreview()) {
                securityCategory = "NODRM";
            } else {
                securityCategory = "TALSARA";
            }

            drmRequired = DRMSequences.DRM_TYPE.TALSARA;
        } else if ("DALRINEX".equals(mDrmType)) {
            drmRequired = DRMSequences.DRM_TYPE.DALRINEX;
            securityCategory = "DALRINEX";
        } else {
            drmRequired = DRMSequences.DRM_TYPE.NONE;
            securityCategory = "NODRM";
        }
        // The no-DRM resolver works on the path directly. A DRM resolver wraps the manager from
        // mDrm for the same path. Any exception during resolving shows alert 126 and returns
        // before the file is opened or the library is touched.
        RandomAccessFile resolvedFile = null;
        try {
            DRMResolver resolver;
            if (drmRequired == DRMSequences.DRM_TYPE.NONE) {
                resolver = DRMProvider.NODRM.factory().resolver(mFilePath);
            } else {
                resolver = new DRMBuilder().factoryFor(securityCategory).resolver(mDrm.getDRMManager(drmRequired, mFilePath));
            }
            resolvedFile = resolver.resolveFile(mFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            showAlertDialog(126);
            return;
        }

        // A full read records this as the last viewed content and stamps readDateEx with the
        // current time. A preview records neither.
        if (!isOpenPreview()) {
            TitleEndStatusManager.getInstance().setLastViewContent(mContentId, mVolume);
            MyLibraryList.getInstance().changeDataValue(mContentId, mVolume, "readDateEx", Long.valueOf(CurrentTimeHelper.getInstance().getCurrentTimeMillis()), true);
        } else {
            // 미리보기시 마지막 읽은 페이지 처리를 위해 null 설정.
            mStartPage = null;

            // Preview mode goes into the configuration before epv.openFile reads it.
            if (epv != null) {
                epv.getViewerConfiguration().setPreViewMode(true);
            }
        }

        // The loading animation stays until pvPageCountComplete or pvCompletedFixedContentsCapture
        // hides it.
        mControlLayout.setVisibleLoadingAnimation(View.VISIBLE);
        SPLogManager.getInstance().setCurPage(getClass(), "OPEN");
        SPLogManager.getInstance().willLoadDataWith("OPEN");

        // The device id and the result of isInvalidVersion go to the view with the file. A return
        // of 1 counts as accepted, and only then are the bookmark URIs handed over; the final
        // outcome comes later through pvOpenSuccess.
        if (epv != null && epv.openFile(mFilePath, resolvedFile, mStartPage,
                DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext()),
                !isInvalidVersion(), mHighlightUriList) == 1) {
            epv.setBookmarkURI(mBookmarkUriList);

            // When the activity was started in font-effect or view-setting mode, the control bar
            // is opened at once.
            if (mIsFontEffectMode || mIsViewSettingMode) {
                mControlLayout.setVisibility(View.VISIBLE);
                mControlLayout.showControlSlideLayout();
            }
        }
    }

    @Override
    protected void showSlideControlBar() {
        // Acts only while the bar is hidden. The slider is enabled only after the book is open and
        // page counting has finished, which the hidden loading animation shows.
        if (mHideControlBar) {
            super.showSlideControlBar();
            if (mOpenSuccess && (mControlLayout.getVisibilityLoadingAnimation() == View.GONE)) {
                setSliderEnabled(true);
            }
        }
    }

    private void makeTocInfoList() {
        // The singleton list is rebuilt from scratch each time, so repeat calls leave no stale
        // entries.
        PocketViewerEpub3TocInfoList.getInstance().removeAll();

        if (epv != null) {
            ToCItem[] items = epv.tableOfContents();
            for (ToCItem item : items) {
                // Top-level entries (parentId below 0) are filed under their own id and children
                // under their parent: an item with id 3 and parent -1 goes to key 3, and an item
                // with id 4 and parent 3 also goes to key 3.
                if (item.parentId < 0) {
                    PocketViewerEpub3TocInfoList.getInstance().addToCItem(item.id, item);
                } else {
                    PocketViewerEpub3TocInfoList.getInstance().addToCItem(item.parentId, item);
                }
            }
        }
    }

    /**
     * Pairs the fixed-layout image indexes into spreads. Image 0 stands alone, and after it each
     * odd index joins the next even one. Five images give (0), (1,2), (3,4), and four give (0),
     * (1,2), (3). isFillLeftForFixed only swaps which side each index fills. Spread k therefore
     * holds pages 2k and 2k+1 counted from one, which is why setPageInfoBox looks up progress / 2.
     */
    private void makeFixedTocInfoList(boolean isFillLeftForFixed, int totalImageCountForFixed) {
        PocketViewerEpub3FixedTocInfoList.getInstance().removeAll();
        if (totalImageCountForFixed > 0) {
            PocketViewerEpub3FixedTocInfo.Builder builder = new PocketViewerEpub3FixedTocInfo.Builder();

            for (int index = 0; index < totalImageCountForFixed; index++) {
                // On even indexes the builder left over from the previous odd index is completed
                // and stored. For index 0 that is the builder made before the loop.
                if (index % 2 == 0) {
                    if (isFillLeftForFixed) {
                        builder.setLeftIndex(index);
                    } else {
                        builder.setRightIndex(index);
                    }
                    PocketViewerEpub3FixedTocInfoList.getInstance().addTocInfo(builder.build());
                    builder = null;
                } else {
                    builder = new PocketViewerEpub3FixedTocInfo.Builder();
                    if (isFillLeftForFixed) {
                        builder.setRightIndex(index);
                    } else {
                        builder.setLeftIndex(index);
                    }
                }

                // With an even image count the last odd index has no partner, so its half-filled
                // builder is stored here.
                if (index == totalImageCountForFixed - 1) {
                    if (builder != null) {
                        PocketViewerEpub3FixedTocInfoList.getInstance().addTocInfo(builder.build());
                        builder = null;
                    }
                }
            }
        }
    }

    @Override
    protected void releaseResource() {
        // The view is detached before it is closed. closeFile is called only when the book
        // actually opened.
        removeEpubView();
        if (epv != null) {
            if (mOpenSuccess) {
                epv.closeFile();
            }

            pauseWebViewTimersIfResumed();
            epv = null;
        }

        if (mProgressThumbnailView != null) {
            // Bitmaps in the thumbnail view are recycled before the reference is dropped.
            RecycleUtils.recursiveRecycle(mProgressThumbnailView);
            mProgressThumbnailView = null;
        }

        if (curPageInfo != null) {
            curPageInfo = null;
        }

        // The base release runs after the viewer state here has been cleared.
        super.releaseResource();
    }

    @Override
    protected void setPageInfo(boolean visiblePercentInPage) {
        // A curPercent of -1 or less means no page is known yet, and the text is left alone.
        if (curPercent > -1) {
            if (isFixed) {
                // Fixed books store the page count as the maximum. Reflow books store it minus
                // one, so 1 is added back: 200 pages give a maximum of 199 and show as "n / 200".
                mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_page_text, curPercent, mPercentMaxValue)));
            } else {
                mPageText.setText(Html.fromHtml(getResources().getString(R.string.viewer_page_text, curPercent, mPercentMaxValue + 1)));

                if (visiblePercentInPage) {
                    mPercentForPageInfoText.setText(String.valueOf(curPercent));
                }
            }
        }
    }

    @Override
    protected void setPageInfoBox(int progress) {
        // For fixed books the progress is the page number, and 0 is shown as page 1. progress / 2
        // picks the spread built by makeFixedTocInfoList: pages 2 and 3 both give index 1, the
        // spread of images 1 and 2.
        if (isFixed) {
            curPercent = progress;
            if (curPercent == 0) {
                curPercent = 1;
            }

            int index = progress / 2;
            DebugLogger.v(TAG , "progress : " + progress);
            DebugLogger.v(TAG , "index : " + index);
            PocketViewerEpub3FixedTocInfo tocInfo = PocketViewerEpub3FixedTocInfoList.getInstance().get(index);

            if (tocInfo != null) {
                DebugLogger.v(TAG , "tocInfo.leftIndex : " + tocInfo.leftIndex);
                DebugLogger.v(TAG , "tocInfo.rightIndex : " + tocInfo.rightIndex);
                mProgressThumbnailView.fillContent(this, tocInfo, progress);
            }

        } else {
            // For reflow books the seek progress counts from zero. Progress 0 shows as page 1 with
            // the chapter title of page 1.
            curPercent = percentForEpubPercent(progress);
            mCurrentToc = percentForEpubTocString(progress);

            mPageInfoList .setVisibility(View.VISIBLE);
            mPageInfoList.setText(mCurrentToc);
            mPageInfoPercent.setText(curPercent + " / " + (mPercentMaxValue + 1));
        }
    }

    @Override
    protected void showPageInfoBox() {
        // Fixed books show the thumbnail strip, reflow books the text box with chapter and page.
        if (isFixed) {
            showProgressThumbnailView();
        } else {
            mPageInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hidePageInfoBox() {
        if (isFixed) {
            hideProgressThumbnailView();
        } else {
            mPageInfoLayout.setVisibility(View.GONE);
        }
    }

    private void showProgressThumbnailView() {
        // Shown only while the control bar is visible, and only once. The controller menu is
        // hidden for as long as the thumbnail is up.
        if (!mHideControlBar && !isProgressThumbnailMode) {
            mControlLayout.setVisiblemControllerMenuLayout(View.GONE);
            mProgressThumbnailView.setVisible(true);

            isProgressThumbnailMode = true;
        }
    }

    private void hideProgressThumbnailView() {
        // Hiding acts only when the thumbnail is up, so the controller menu is not shown a second
        // time.
        if (isProgressThumbnailMode) {
            mProgressThumbnailView.setVisible(false);
            mControlLayout.setVisiblemControllerMenuLayout(View.VISIBLE);

            isProgressThumbnailMode = false;
        }
    }

    private void showOriginalStyleInfo() {
        if (mOriginalStyleInfo.getVisibility() != View.VISIBLE) {
            mOriginalStyleInfo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            mOriginalStyleInfo.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideOriginalStyleInfo();
                }
            }, 5000);
        }
    }

    private void hideOriginalStyleInfo() {
        if (mOriginalStyleInfo.getVisibility() != View.GONE) {
            mOriginalStyleInfo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            mOriginalStyleInfo.setVisibility(View.GONE);
        }
    }

    private void setEnableVideoPlayer() {
        // Called from pvOpenSuccess for reflow books, after that method has checked epv for null.
        epv.getViewerConfiguration().setEnableVideoPlayer(true);
    }

    @Override
    protected void openNextContents(Intent intent) {
        String serviceContentsFileType = intent.getStringExtra("serviceContentsFileType");
        // For an EPUB3 successor the new contents are set up first, and then the open file is
        // closed with mOpenSuccess cleared. Other file types go to the base class.
        if (TextUtils.equals(serviceContentsFileType, ViewerUtil.ServiceContentsFileType.EPUB3.toString())) {
            changeViewContents(intent);

            if (mOpenSuccess) {
                epv.closeFile();
                mOpenSuccess = false;
            }
        } else {
            super.openNextContents(intent);
        }
    }

    @Override
    public void deleteSelection(String hluri) {
        if (epv != null) {
            epv.deleteSelection(hluri);
        }
    }

    @Override
    protected void addSelections(String[] hluriArray) {
        if (epv != null) {
            epv.addSelections(hluriArray);
        }
    }

    @Override
    protected void cancelSelection() {
        if (epv != null) {
            epv.cancelSelection();
        }
    }

    @Override
    protected void moveToEpubPercent(int percent) {
        if(epv != null) {
            // Fixed books pass the page number as it is, but a value of 0 becomes page 1. For
            // reflow books the value is the zero-based seek position, so 0 becomes page 1 and 199
            // becomes page 200.
            if (isFixed && percent != 0) {
                epv.moveToPageNo(percent);
            } else {
                epv.moveToPageNo(percent + 1);
            }
        }
    }

	@Override
	protected void setFontVariation(float[] fontScales, float defaultScale) {
        if (epv != null) {
            epv.getViewerConfiguration().setFontVariation(new FontVariation(fontScales, defaultScale));
        }
	}

    @Override
    public void moveToURI(String uri) {
        if (epv != null) {
            epv.moveToURI(uri);
        }
    }

    @Override
    protected boolean relayTouchEvent(MotionEvent event) {
        // Touches are not passed on; the viewer gets its events through mOnTouchListener.
        return false;
    }

    @Override
    protected boolean isBookmarked() {
        // True when the current page holds at least one bookmark. Without page info it is false.
        return ((curPageInfo != null) && (curPageInfo.existedBookmarkArrayInCurrentPage().length > 0));
    }

    @Override
    public void removeBookmark(String bookmarkURI) {
        if (epv != null) {
            epv.removeBookmark(bookmarkURI);
        }
    }

    @Override
    protected void addBookmark(String bookmarkURI) {
        if (epv != null) {
            epv.addBookmark(bookmarkURI);

            // The scrap entry takes the html index of the current page and its chapter title, so
            // the scrap list can show where the bookmark lies.
            if (curPageInfo != null) {
                mTocIndex = curPageInfo.getHtmlIndex();
                mTocParagraph = epv.getChapterTitleByHtmlIndex(mTocIndex);
                PocketViewerScrapList.getInstance().addScrap(makeScrapData(curPageInfo.getBookmarkUri(), ConfigConstants.ScrapType.BOOKMARK, null));
            }
        }
    }

    @Override
    protected String[] getUserBookmarkUriArrayOnCurrentPage() {
        return curPageInfo != null ? curPageInfo.existedBookmarkArrayInCurrentPage() : null;
    }

    @Override
    protected String bookmarkUriForCurrentPage() {
        return curPageInfo != null ? curPageInfo.getBookmarkUri() : null;
    }

    @Override
    protected boolean isValidEpubViewer() {
        return (epv != null);
    }

    @Override
    protected void selectHighlight() {
        if (epv != null) {
            epv.selectHighlight();
        }
    }

    @Override
    protected void selectMemo() {
        if (epv != null) {
            epv.selectMemo();
        }
    }

    @Override
    protected void gotoNextPage() {
        if (epv != null) {
            // Fixed books hide the control bar and turn at once. Reflow books allow one pending
            // turn, and isPageMoving stays set until pvCurrentPageInfo reports the new page.
            if (isFixed) {
                if (mControlLayout.isVisible()) {
                    hideSlideControlBar();
                }
                epv.gotoRightPage();
            } else {
                if (!isPageMoving) {
                    epv.gotoRightPage();
                    isPageMoving = true;
                }
            }
        }
    }

    @Override
    protected void gotoBackPage() {
        if (epv != null) {
            // Mirrors gotoNextPage, with the same single pending turn for reflow books.
            if (isFixed) {
                if (mControlLayout.isVisible()) {
                    hideSlideControlBar();
                }
                epv.gotoLeftPage();
            } else {
                if (!isPageMoving) {
                    epv.gotoLeftPage();
                    isPageMoving = true;
                }
            }
        }
    }

    @Override
    protected boolean isImageViewerVisible() {
        return epv != null ? epv.isImageViewerVisible() : false;
    }

    @Override
    protected void hideImageViewer() {
        if (epv != null) {
            epv.hideImageViewer();

        }
    }

    @Override
    public boolean resumeTimer() {
        boolean resumed = false;
        // The result only reports whether a view existed to receive the call.
        if (epv != null) {
            epv.resumeTimer();
            resumed = true;
        }

        return resumed;
    }

    @Override
    public boolean pauseTimer() {
        boolean paused = false;
        if (epv != null) {
            epv.pauseTimer();
            paused = true;
        }

        return paused;
    }

    @Override
    public void moveToSearchResult(String bookmarkUri, String pattern, int tocIndex, int postionIndex) {
        if (epv != null) {
            // The pattern is not passed on; the view jumps by bookmark URI, html index and
            // position.
            epv.moveToSearchResult(bookmarkUri, tocIndex, postionIndex);
        }
    }

    @Override
    public void search(String pattern, int limitResultCount) {
        if (epv != null) {
            epv.search(pattern, limitResultCount);
        }
    }

    @Override
    public void stopSearch() {
        if (epv != null) {
            epv.stopSearch();
        }
    }

    @Override
    public String getTOCString(int tocIndex) {
        return epv != null ? epv.getChapterTitleByHtmlIndex(tocIndex) : null;
    }

    @Override
    public boolean existBookmarkUriInCurrentPage(String bookmarkUri) {
        boolean resultFlag = false;
        // Only a non-empty URI made of digits is treated as a page number; any other URI returns
        // false.
        if (!TextUtils.isEmpty(bookmarkUri) && TextUtils.isDigitsOnly(bookmarkUri)) {
            int pageNo = Integer.valueOf(bookmarkUri).intValue();
            // For fixed books the URI is compared with the one-based page of each image on the
            // current spread: images 5 and 6 match "6" and "7".
            if (isFixed) {
                if (curPageInfo != null) {
                    int[] index = epv.getImagePathIndexesForFixed(curPageInfo.getBookmarkUri());
                    for (int i = 0; i < index.length; i++) {
                        if (pageNo == (index[i] + 1)) {
                            resultFlag = true;
                            break;
                        }
                    }
                }
            } else {
                if (curPageInfo != null) {
                    // Reflow books compare it with the reflow page number of the current page.
                    int pageNoOfCurPage = curPageInfo.getReflowCurrentPageNumber();
                    if (pageNoOfCurPage == pageNo) {
                        resultFlag = true;
                    } else {
                        resultFlag = false;
                    }
                }
            }
        }
        return resultFlag;
    }

    @Override
    public int percentForBookmark(String href) {
        // Returns -1 when there is no view.
        return epv != null ? epv.getUriPageNo(href) : -1;
    }

    @Override
    public void clearBookmark() {
        if (epv != null) {
            epv.clearBookmark();
        }
    }

    @Override
    public void resetHighlightURIs(String[] uriArray) {
        if (epv != null) {
            epv.resetHighlightURIs(uriArray);
        }
    }

    @Override
    public void setBookmarkURI(String[] uriArray) {
        if (epv != null) {
            epv.setBookmarkURI(uriArray);
        }
    }

    @Override
    public boolean isImageBookmark(String bookmarkUri) {
        return CFIUtil.isImageBookmarkUri(bookmarkUri);
    }

    @Override
    public String firstParagraphForBookmark(String bookmarkUri) {
        return curPageInfo != null ? curPageInfo.getCurrentText() : null;
    }

    @Override
    public byte[] getThumbnailImageForBookmark(String bookmarkUri) {
        return new byte[0];
    }

    @Override
    public int tocIndexFor(String bookmarkUri) {
        return 0;
    }

    @Override
    public void setColorValue(int classID, int backR, int backG, int backB, int foreR, int foreG, int foreB) {
        // The RGB values are not used; classID is applied as a color type through setColorType.
        setColorType(classID);
    }

    @Override
    public float getFontScale() {
        // Falls back to scale 1.0 when no view exists.
        float currentFontScale = 1.0f;
        if (epv != null) {
            currentFontScale = epv.getViewerConfiguration().getFontVariation().getCurrentScale();
        }

        return currentFontScale;
    }

    @Override
    public boolean setFontScale(float newFontScale) {
        boolean changed = false;
        // Fixed books keep their scale and return false. An open book changes scale live; before
        // opening, a font variation is built from the device zoom table with the new scale as its
        // default.
        if (epv != null && !isFixed) {
            if (mOpenSuccess) {
                epv.changeFontScaleTo(newFontScale);
            } else {
                float[] zoomLevel;
                if (DeviceInfoHelper.isTabletDevice(this)) {
                    zoomLevel = PocketViewerEffectPopupLayout.TABLET_ZOOM_LEVEL;
                } else {
                    zoomLevel = PocketViewerEffectPopupLayout.PHONE_ZOOM_LEVEL;
                }
                setFontVariation(zoomLevel, newFontScale);
            }

            changed = true;
        }
        return changed;
    }

    @Override
    public boolean setColorType(int newColorType) {
        boolean changed = false;
        // Type 1 is white, 3 is the tinted background and 2 is black, and any other value returns
        // false. Fixed books are never recolored.
        if (epv != null && !isFixed) {
            switch (newColorType) {
                case 1:
                    if (mOpenSuccess) {
                        epv.changeBackGroundColor(255, 255, 255, true);
                    } else {
                        epv.getViewerConfiguration().setBackgroundColor(new EpubColor(255, 255, 255, true));
                    }
                    changed = true;
                    break;
                case 3:
                    if (mOpenSuccess) {
                        epv.changeBackGroundColor(242, 233, 208, true);
                    } else {
                        epv.getViewerConfiguration().setBackgroundColor(new EpubColor(242, 233, 208, true));
                    }
                    changed = true;
                    break;
                case 2:
                    if (mOpenSuccess) {
                        epv.changeBackGroundColor(0, 0, 0, false);
                    } else {
                        epv.getViewerConfiguration().setBackgroundColor(new EpubColor(0, 0, 0, false));
                    }
                    changed = true;
                    break;
                default:
                    break;
            }
        }
        return changed;
    }

    @Override
    public boolean setLineSpacing(float newLineSpace) {
        boolean changed = false;
        if (epv != null && !isFixed) {
            // The factor is scaled by 180 and truncated, so 1.5 becomes 270 percent. Before
            // opening it is stored as the string "270%".
            int percent = (int) (newLineSpace * 180);
            if (mOpenSuccess) {
                epv.changeLineSpacing(percent);
            } else {
                epv.getViewerConfiguration().setLineSpace(String.valueOf(percent) + "%");
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public void setTransitionType(int pageTranstionType) {
        if (epv != null) {
            // Follows the same split as the other setters: a live change once open, configuration
            // before.
            if (mOpenSuccess) {
                epv.changeTransitionType(pageTranstionType);
            } else {
                epv.getViewerConfiguration().setTransitionType(pageTranstionType);
            }
        }
    }

    @Override
    public void setFont(String fontFaceName) {
        if (epv != null) {
            if (mOpenSuccess) {
                epv.changeFontFamily(fontFaceName);
            } else {
                epv.getViewerConfiguration().setFontFamily(fontFaceName);
            }
        }
    }

    @Override
    protected void moveHistoryBack() {
        if (epv != null) {
            epv.moveHistoryBack();
        }
    }

    @Override
    public void moveToHref(String href) {
        if (epv != null) {
            epv.moveToHref(href);
        }
    }

    @Override
    public boolean isCurrentTocPage(int id, boolean isGridMode) {
        boolean isCurrent = false;

        // Grid mode matches the html index of the current page. List mode matches the id of the
        // ToC item the view reports as current, and is false when there is none.
        if (isGridMode) {
            if (curPageInfo != null) {
                isCurrent = (curPageInfo.getHtmlIndex() == id);
            }
        } else {
            if (epv != null) {
                ToCItem item = epv.currentToCItem();
                if (item != null) {
                    isCurrent = (item.id == id);
                }
            }
        }

        return isCurrent;
    }

    @Override
    protected Intent getTocIntent() {
        // The singleton list is rebuilt just before the table-of-contents screen starts, so it
        // reads entries for the current layout.
        makeTocInfoList();
        Intent intent = new Intent(this, PocketViewerEpub3TableOfContentsActivity.class);
        intent.putExtra("epub3_fixed_type", isFixed);
        intent.putExtra("orientation", mCurOrientation);
        mIsRunEpub3TocActivity = true;

        return intent;
    }

    @Override
    protected Intent getScrapIntent() {
        Intent intent;
        // Fixed books open the image bookmark list with the fixed orientation; reflow books open
        // the scrap screen. Both get the content id, volume and service type.
        if (isFixed) {
            intent = new Intent(this, PocketViewerEpub3FixedBookmarkListActivity.class);
            intent.putExtra("orientation", mOrientationFix);
            intent.putExtra("content_Id", mContentId);
            intent.putExtra("volume", mVolume);
            intent.putExtra("service_type", mServiceType);
        } else {
            intent = new Intent(this, PocketViewerScrapActivity.class);
            intent.putExtra("content_Id", mContentId);
            intent.putExtra("volume", mVolume);
            intent.putExtra("service_type", mServiceType);
        }

        return intent;
    }

    @Override
    public ViewerUtil.ServiceContentsFileType getServiceContentsFileType() {
        return ViewerUtil.ServiceContentsFileType.EPUB3;
    }

    @Override
    public void requestThumbnailImage(int index, Point size) {
        if (epv != null) {
            // The size is not used. The decoded image comes back through
            // pvLoadThumbnailImageForToC.
            epv.requestThumbnailImage(index);
        }
    }

    @Override
    public int[] getImagePathIndexesForFixed(String bookmarkUri) {
        // Returns null when there is no view.
        int[] indexes = null;
        if (epv != null) {
            indexes = epv.getImagePathIndexesForFixed(bookmarkUri);
        }
        return indexes;
    }

    @Override
    public void gotoSpecificHtmlIndex(int htmlIndex) {
        if (epv != null) {
            epv.gotoSpecificHtmlIndex(htmlIndex);
        }
    }

    @Override
    public void returnToOriginalStyle(boolean needToRedraw) {
        if (epv != null) {
            epv.returnToOriginalStyle(needToRedraw);
        }
    }

    @Override
    public void originalStyleOff(String fontFaceName, float lineSpace, float fontScale) {
        if (epv != null) {
            // Font, line spacing and scale are written into the configuration with the same 180
            // factor as setLineSpacing, then the view is redrawn once to apply them all.
            EPub3ViewerConfiguration configuration = epv.getViewerConfiguration();
            configuration.setFontFamily(fontFaceName);
            configuration.setLineSpace(String.valueOf((int) (lineSpace * 180)) + "%");

            float[] zoomLevel;
            if (DeviceInfoHelper.isTabletDevice(this)) {
                zoomLevel = PocketViewerEffectPopupLayout.TABLET_ZOOM_LEVEL;
            } else {
                zoomLevel = PocketViewerEffectPopupLayout.PHONE_ZOOM_LEVEL;
            }
            setFontVariation(zoomLevel, fontScale);
            epv.reDrawView();
        }
    }

    @Override
    public boolean isFillLeftForFixed() {
        return isFillLeftForFixed;
    }

    private int percentForEpubPercent(int calcPercent) {
        // Turns the zero-based seek position into a one-based page.
        return calcPercent + 1;
    }

    private String percentForEpubTocString(int calcPercent) {
        // Without a view the last chapter title shown is kept.
        return epv != null ? epv.getChapterTitleByPageNo(calcPercent + 1) : mCurrentToc;
    }

    @Override
    public void pvCloseSuccess(int closeSuccess) {
        // The progress dialog from openFile or a transparent wait dialog is closed once the view
        // reports that the file has closed.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        DebugLogger.printMemoryInfo();
    }

    @Override
    public void pvCompletedFixedContentsCapture(boolean isLeftFillStart, List<String> imageUrlList, int imgWidth, int imgHeight) {
        // Fixed books end loading here in place of pvPageCountComplete. The seek maximum is the
        // page count set in pvOpenSuccess.
        mControlLayout.setVisibleLoadingAnimation(View.GONE);
        if (mHideControlBar && !isFixed) {
            mPercentForPageInfoText.setVisibility(View.VISIBLE);
        }
        if (mIsReserveContents) {
            // 역방향 콘텐츠임을 토스트로 안내한다.
            showToast(getResources().getString(R.string.viewer_toast_message_reverse_directions, "\u2190"), Toast.LENGTH_SHORT);
        }
        setSliderEnabled(true);
        mSeekBar.setMax(mPercentMaxValue);
        updateProgressPageInfo();

        // Marks loading as finished, as pvPageCountComplete does for reflow books.
        isLoadingCompleted = true;
    }

    @Override
    public void pvPageCountComplete(int currentPage, int pageCount) {
        mControlLayout.setVisibleLoadingAnimation(View.GONE);
        // Example: current page 12 of 200 gives curPercent 12, seek value 11 and maximum 199, so
        // the seek bar counts from zero.
        curPercent = currentPage;
        mPercentForSeekBar = currentPage - 1;
        mPercentMaxValue = pageCount - 1;

        if (mHideControlBar && !isFixed) {
            mPercentForPageInfoText.setVisibility(View.VISIBLE);
        }
        setSliderEnabled(true);
        mSeekBar.setMax(mPercentMaxValue);
        updateProgressPageInfo();
        isLoadingCompleted = true;
    }

    @Override
    public void pvPageCountStart() {
        // The slider is disabled while pages are counted, since positions are not known yet.
        mControlLayout.setVisibleLoadingAnimation(View.VISIBLE);
        mPercentForPageInfoText.setVisibility(View.GONE);
        setSliderEnabled(false);
        isLoadingCompleted = false;
    }

    @Override
    public void pvCurrentPageInfo(final EPub3PageInfo ePub3PageInfo, boolean existLocationStack) {
        // Records the load that began with the rotation log, because each page report ends such a
        // load.
        SPLogManager.getInstance().didLoadDataWith("ROTATE");

        curPageInfo = ePub3PageInfo;

        if (existLocationStack) {
            mHistoryBackBtn.setEnabled(true);
        } else {
            mHistoryBackBtn.setEnabled(false);
        }

        // A fixed seek value equals the page number, while reflow is one less. Only reflow clears
        // isPageMoving, since only reflow turns set it.
        if (isFixed) {
            curPercent = curPageInfo.getCurrentPageNumber();
            mPercentForSeekBar = curPercent;
        } else {
            curPercent = curPageInfo.getReflowCurrentPageNumber();
            mPercentForSeekBar = curPercent - 1;
            isPageMoving = false;
        }

        // A page reached from the seek bar leaves the bar open; any other move hides it.
        if (!mHideControlBar && !movePageBySeekbar) {
            setHideSlideControlBar(0);
        }

        hideHLPopups();

        // The arrival at a search result keeps the result view once. Any other page move hides it.
        if (mIsMoveToSearchResult) {
            mIsMoveToSearchResult = false;
        } else {
            if (mIsShowSearchResultView) {
                mIsShowSearchResultView = false;
            }
            // 페이지 이동의 경우 검색 결과창을 반드시 invisible시켜야 한다.
            if (mSearchResultView.getVisibility() == View.VISIBLE) {
                mSearchResultView.setVisibility(View.INVISIBLE);
            }
        }

        if (movePageBySeekbar) {
            movePageBySeekbar = false;
        }

        // Page text is refreshed only after counting has finished, which the hidden loading
        // animation shows.
        if (mControlLayout != null && (mControlLayout.getVisibilityLoadingAnimation() == View.GONE)) {
            setPageInfo(true);
            updateProgressPageInfo();
        }

        currentPageBookmarkControl();

        if (mEffectPopupLayout != null) {
            mEffectPopupLayout.setLayoutChange(true);
        }
    }

    @Override
    public void pvOutOfPageMsg(int messageKind) {
        // Before the book is open, the message only closes the progress dialog.
        if (!mOpenSuccess) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        } else {
            hideHLPopups();
            // Kind 1002 opens the end popup once, guarded by mIsRunLastPagePopup, after saving the
            // current position in mStartPage. External opens use the external popup. Other kinds
            // show a direction hint, at most once per overToastTime interval.
            if (messageKind == 1002 && !mIsRunLastPagePopup) {
                if (curPageInfo != null) {
                    mStartPage = curPageInfo.getBookmarkUri();
                }
                mIsRunLastPagePopup = true;
                if (mControlLayout.isVisible()) {
                    setHideSlideControlBar(0);
                }
                Intent intent;
                if (isOpenExternal()) {
                    intent = getIntentOfContentInfo(PocketViewerExternalEndPopup.class);
                } else {
                    intent = getIntentOfContentInfo(PocketViewerEndPopup.class);
                }
                requestStartActivity(intent, 1012);
            } else {
                if (overToastTime()) {
                    // 마지막 토스트 노출 후 일정 시간이 지난 경우에만 노출 한다.
                    showReversedInfo(messageKind);
                    mShowToastTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void pvShowFootNote(int param1, int param2, int param3, int param4, String str1, String str2) {
        showFootNote(param1, param2, param3, param4, str1, str2);
    }

    @Override
    public void pvShowViewerMenu(int posX, int posY) {
        // Taps are ignored in font-effect and view-setting modes. A tap that closes a highlight
        // popup does nothing else.
        if (mIsFontEffectMode || mIsViewSettingMode) {
            return;
        }

        if (hideHLPopups()) {
            return;
        }

        Point p = new Point(posX, posY);
        int doAction = mActionByCoordinate.getActionByCoordinate(p);
        // 0: 가운데, 1: 상단, 2: 왼쪽, 3: 오른쪽
        switch (doAction) {
        // Area 0 toggles the control bar. Areas 2 and 3 turn pages only in reflow books. Area 1
        // adds a bookmark when the add button is enabled.
        case 0:
            if (mControlLayout.isVisible()) {
                setHideSlideControlBar(0);
            } else {
                showSlideControlBar();
                mActionByCoordinate.setSeparate(1, mCurOrientation);
            }
            break;
        case 3:
            if (!isFixed) {
                gotoNextPage();
            }
            break;
        case 2:
            if (!isFixed) {
                gotoBackPage();
            }
            break;
        case 1:
            if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
                mIsTopBookmark = true;
                bookmarkControl();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public boolean pvZoomWillChange(float param1, float param2) {
        // Every zoom is allowed.
        return true;
    }

    @Override
    public boolean pvZoomDidChange(float param1, float param2) {
        zoomDidChange();
        return true;
    }

    @Override
    public void pvPauseAudio() {
        // Pauses only a playing player.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    public void pvStopAudio() {
        // A stopped player is released and set to null, and pvPlayAudio builds a new one for the
        // next clip. A player that is not playing is left as it is.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void pvPlayAudio(String audioPathUrl) {
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            // The player is stopped and reset before a new source is set. Any failure in the
            // sequence is printed and playback is skipped.
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.setDataSource(audioPathUrl);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pvPlayVideo(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            // Toolbars and any open highlight popup are closed before playback leaves the
            // activity.
            hideAllToolBar();
            if (mPopupHLView != null && mPopupHLView.isShowing()) {
                hideHLPopups();
                cancelSelection();
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videoUrl), "video/*");
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pvMemoContent(int x, int y, int width, int height, String[] strArray) {
        memoContent(x, y, width, height, strArray);
    }

    @Override
    public void pvSelection(int x, int y, int width, int height, String wholeText, String selectedText, String[] strArray) {
    	// Popup status 5 is used for external opens. Otherwise status 4 is used when strArray has
    	// entries and 3 when it is null or empty.
    	int nPopupStatus = 3;
        if (isOpenExternal()) {
            nPopupStatus = 5;
        } else {
            if (strArray != null && strArray.length > 0) {
                nPopupStatus = 4;
            } else {
                nPopupStatus = 3;
            }
        }
        selection(x, y, width, height, wholeText, selectedText, strArray, nPopupStatus);
    }

    @Override
    public void pvSelectionResumed() {
        hideHLPopups();
    }

    @Override
    public void pvSelectionCancelled() {
        hideHLPopups();
    }

    @Override
    public void pvSelectionStarted() {
        selectionStarted();
    }

    @Override
    public void pvEPub3BookBodySearch(String contentHref, int htmlIndex, int pageNoInHtml, int pageNoInWindow, int index, String context) {
        // Each hit becomes a search entry filed under its html index in the shared search list,
        // with both the page in the window and the page in the chapter.
        PocketViewerSearch.Builder builder = new PocketViewerSearch.Builder();
        builder.setServiceContentsFileType(ViewerUtil.ServiceContentsFileType.EPUB3);
        builder.setBookmarkUri(contentHref);
        builder.setTocIndex(htmlIndex);
        builder.setPositionIndex(index);
        builder.setText(context);
        builder.setPageNo(pageNoInWindow);
        builder.setPageNoInChapter(pageNoInHtml);

        PocketViewerSearchList.getInstance().addSearchData(htmlIndex, builder.build());
    }

    @Override
    public void pvSearchEnd() {
        if (searchListener != null) {
            searchListener.onSearchEnd();
        }
    }

    @Override
    public void pvSearchStart() {
        // Results of an earlier search are dropped before new hits arrive.
        PocketViewerSearchList.getInstance().removeAll();

        if (searchListener != null) {
            searchListener.onSearchStart();
        }
    }

    @Override
    public void pvSearchCancelled() {
        // A cancelled search leaves no partial results behind.
        PocketViewerSearchList.getInstance().removeAll();
        if (searchListener != null) {
            searchListener.onSearchCancelled();
        }
    }

    @Override
    public void pvOpenSuccess(int openSuccess, boolean isFixedLayout, boolean isLeftToRightDirection, boolean hasNavigationFile, boolean isFillLeftForFixed,
            int totalPageCountForFixed, int totalImageCountForFixed) {
        // The dialog is closed even when the activity has already been destroyed or the view
        // dropped.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        if (mIsDestroyed || epv == null) {
            return;
        }

        SPLogManager.getInstance().didLoadDataWith("OPEN");
        // 파일열기 실패시 에러처리 하기
        mOpenResult = openSuccess;
        // Only code 1 counts as a successful open. Any other code shows alert 403 and leaves
        // mOpenSuccess unchanged.
        switch (openSuccess) {
            case 1:
                mEffectPopupLayout.setFixedEffectMode(isFixedLayout);
                // For fixed books this is the only place where isFixed is set. Preview images
                // load, and the image pairing is built from the image count.
                if (isFixedLayout) {
                    isFixed = isFixedLayout;
                    this.isFillLeftForFixed = isFillLeftForFixed;

                    epv.loadPreviewImages();
                    epv.setBackgroundResource(R.color._213_205_197);

                    // The fixed-layout seek value is the page number, so 40 pages give a maximum of 40.
                    mPercentMaxValue = totalPageCountForFixed;
                    mScrapListBtn.setVisibility(View.GONE);
                    mBookmarkListBtn.setVisibility(View.VISIBLE);

                    makeFixedTocInfoList(isFillLeftForFixed, totalImageCountForFixed);
                } else {
                    // Reflow books get the video player and hardware acceleration. New books with
                    // read status 0 get the help popup once.
                    setEnableVideoPlayer();
                    getWindow().addFlags(FLAG_HARDWARE_ACCELERATED);

                    int readStatus = PocketViewerViewingContentInfo.getInstance().getReadStatus();
                    if (readStatus == 0) {
                        if (isFirstOriginalHelpPopup) {
                            mEffectPopupLayout.setVisibleOriginalEffectHelpPopup();
                            isFirstOriginalHelpPopup = false;
                        }
                    }

                    if (isOriginalViewMode) {
                        mEffectPopupLayout.setOriginalViewMode(isOriginalViewMode);
                    }
                }

                mIsReserveContents = !isLeftToRightDirection;
                if (isFixed) {
                    mControlLayout.setVisibleScrapListBtn(View.GONE);
                } else {
                    mControlLayout.setVisibleScrapListBtn(View.VISIBLE);
                }

                mControlLayout.setVisibleEffectPopupBtn(View.VISIBLE);

                // From here on the setters call the live change methods of the view in place of
                // writing configuration.
                mOpenSuccess = true;
                initTransitionType();
                mSeekBar.setSelected(false);
                // The start position has been used by the open, so it is cleared and a later open
                // does not jump back to it.
                if (mStartPage != null) {
                    mStartPage = null;
                }

                if (mIsRunLastPagePopup) {
                    mIsRunLastPagePopup = false;
                }

                if (isOpenExternal()) {
                    showToast(R.string.toast_message_not_support_in_external, Toast.LENGTH_SHORT);
                }
                currentPageBookmarkControl();
                // force stop 시 이책 해당 정보를 얻어오다록 강제로 셋팅
                PocketViewerViewingContentInfo.getInstance().setForceStopContentInfo(mContentId, mVolume);
                setHideSlideControlBar(0);
                break;
            default:
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }

                showAlertDialog(403);
                break;
        }

        // Runs for failed opens as well.
        setCommentCount();
    }

    @Override
    public boolean pvTouchBeforeAction(MotionEvent event) {
        return touchBeforeAction(event);
    }

    @Override
    public void pvLoadThumbnailImageForToC(int index, String encodedImage) {
        if (mThumbnailRequestListener != null) {
            mThumbnailRequestListener.onThumbnailDecoded(index, encodedImage);
        }
    }

    @Override
    public void pvSelectionCompleted(int selectionKind, String hluri) {
        // The chapter of the current page goes with the scrap.
        if (curPageInfo != null) {
            mTocIndex = curPageInfo.getHtmlIndex();
            mTocParagraph = getTOCString(mTocIndex);
        }

        mCurrentHlUri = hluri;
        switch (selectionKind) {
            // Kind 1 stores a highlight scrap. Kind 2 stores a memo scrap when a selected
            // highlight covers a memo with text; otherwise it opens the memo editor with request
            // 1017, in edit mode when a covered memo exists. Other kinds only update
            // mCurrentHlUri.
            case 1:// selected from float menu
                PocketViewerScrapList.getInstance().addScrap(makeScrapData(mCurrentHlUri, ConfigConstants.ScrapType.HIGHLIGHT, mCurrentHlText));
                mArrCoveredHLURI = null;
                break;

            case 2:
                if (mIsUserSelHighlight && mSelectCoveredMemo) {
                    if (mMemoUserText != null) {
                        PocketViewerScrapList.getInstance().addScrap(makeScrapData(mCurrentHlUri, ConfigConstants.ScrapType.MEMO, mMemoUserText));
                        mArrCoveredHLURI = null;
                    }
                } else {
                    Intent intentMemo = new Intent(this, PocketViewerMemoActivity.class);   // MemoActivity Start
                    intentMemo.putExtra("MEMO_SEL_TEXT", mCurrentHlText);
                    if (mSelectCoveredMemo) {
                        intentMemo.putExtra("MEMO_USER_TEXT", mMemoUserText);
                        intentMemo.putExtra("MEMO_EDIT_MODE", true);
                    }

                    intentMemo.putExtra("MEMO_ANIMATION", 1);
                    startActivityForResult(intentMemo, 1017);
                }
                break;
        }
    }

    @Override
    public boolean pvLayoutWillChange() {
        // Search hits refer to the old layout, so both the list and the pattern are cleared.
        PocketViewerSearchList.getInstance().removeAll();
        PocketViewerSearchList.getInstance().setPattern("");

        boolean result = false;
        if (mEffectPopupLayout != null) {
            mEffectPopupLayout.setLayoutChange(true);
            result = true;
        }

        // True only when the effect popup exists to take the layout change.
        return result;
    }

    @Override
    public void pvGeneralMessage(int msgKind) {
        // Messages are dropped while paused with another activity on top.
        if (mIsPaused && !isTopActivity()) {
            return;
        }
        DebugLogger.d(TAG, "pvGeneralMessage msgKind : ".concat(String.valueOf(msgKind)));

        switch (msgKind) {
            // 4010 shows a transparent wait dialog and 4011 closes it. The direction toast appears
            // only on the first 4011 message.
            case 4010:
                if (!ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.showTransparent(this, false, mKeyListener);
                }
                break;

            case 4011:
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }

                callCount++;
                if (mIsReserveContents && callCount == 1) {
                    // 역방향 콘텐츠임을 토스트로 안내한다.
                    showToast(getResources().getString(R.string.viewer_toast_message_reverse_directions, "\u2190"), Toast.LENGTH_SHORT);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void pvSPLog(SPLogType type) {
        // Logging is sent only for an open book.
        if (mOpenSuccess) {
            sendSPLog(type);
        }
    }

    @Override
    public void pvMetadataParsingCompletion(boolean isFixed) {
        metadataParsingCompletion(isFixed);
    }

    @Override
    public void cleanUpEpubCacheFiles() {
        // Collects the library items of the current user that have a content file and a novel or
        // ebook service type. Each path and its last access date go to the cache lifecycle manager
        // in a single cleanup call. An empty or missing library list skips the work.
        ArrayList<MyLibraryData> mli = MyLibraryList.getInstance().getList();
        if (mli == null || mli.isEmpty()) {
            return;
        }

        ArrayList<MyLibraryData> tempList = new ArrayList<MyLibraryData>();
        for (MyLibraryData mListInfo : mli) {
            if (!TextUtils.isEmpty(mListInfo.getContentFilePath()) && TextUtils.equals(mUserId, mListInfo.getUserId())) {
                if (StringUtils.isNovelEbookServiceType(mListInfo.getServiceType())) {
                    tempList.add(mListInfo);
                }
            }
        }

        if (!tempList.isEmpty()) {
            FileAccess[] fileArray = new FileAccess[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                MyLibraryData temp = tempList.get(i);
                FileAccess access = new FileAccess(temp.getContentFilePath(), temp.getLastAccessDate());
                fileArray[i] = access;
            }

            EPubCacheFileLifeCycleManager cleanUp = new EPubCacheFileLifeCycleManager();
            cleanUp.cleanup(fileArray);
        }
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE type) {
        // Required by the listener interface; not used here.
    }

    @Override
    public void changeViewerType(EPubUIRendering.VIEWER_TYPE type) {
        // Required by the listener interface; not used here.
    }
}
