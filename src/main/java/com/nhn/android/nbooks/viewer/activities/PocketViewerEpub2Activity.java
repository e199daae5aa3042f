/*
 * Hosts an EPUB 2 reading screen: it builds an EPubViewerLayout, attaches it to the base
 * activity's layout, opens the book file through a DRM resolver, and forwards most base-class
 * reading operations to that layout. In the other direction, it implements EPubViewerListener, so
 * the layout reports open results, percent changes, selections, search hits, bookmarks and touches
 * back here. Those callbacks update shared singletons: the TOC list, the scrap list, the search
 * list and the library data. The layout field, mOpenSuccess and curPercent are shared by both
 * directions. mOpenSuccess becomes true only in pvOpenSuccess with result 1, and it gates closing,
 * slider enabling, SP logs and saving reading progress. A layout must be created by initEpubView
 * before addEpubView and openFile can do anything with it, and the close paths drop it again.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.naver.epub.EPubViewerLayout;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.EPubViewer;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.drm.DRMBuilder;
import com.naver.epub.drm.DRMProvider;
import com.naver.epub.drm.DRMResolver;
import com.naver.epub.lifecycle.EPubCacheFileLifeCycleManager;
import com.naver.epub.lifecycle.FileAccess;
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
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.RandomAccessFile;

/**
 * <pre>
 * PocketViewerEpub2Activity
 * 뷰어 전체 코어 컨트롤러.. 즉 뷰어 전체 조동을 컨트롤 하는 클래스다...
 * </pre>
 */

public class PocketViewerEpub2Activity extends PocketViewerEpubBaseActivity implements EPubViewerListener {

    /**
     * Log tag used by the DebugLogger calls in getFontScale, pvOutOfPageMsg and moveToPage.
     */
    private static final String TAG = "PocketViewerEpub2Activity";
    /**
     * Each instance of this activity holds its own view. Each close path sets it back to null, and
     * every delegating method below checks it for null before use.
     */
    private EPubViewerLayout epv;


    /**
     * <pre>
     * onCreate
     * 고유흐름 결정
     * onCreate->init->addEpub->EpubView->open->openSuccess 로직을 타게 된다.
     *  </pre>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the cache cleanup sees whatever mFilePath the base class
        // holds at that point; see cleanUpEpubCacheFiles for how the path is passed on.
        cleanUpEpubCacheFiles();

    }

    /**
     * <pre>
     * onNewIntent
     * 외부에서 activity 결합연결할때 뉴인탠틀 연결
     * </pre>
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The current view is detached, its file closed and the view dropped before super handles
        // the new intent. The new content then gets a fresh view; initConfig there syncs the old
        // position and clears mOpenSuccess.
        removeEpubView();
        // Here closeFile is called whenever a layout exists, whether or not the open had
        // succeeded, while releaseResource only closes after a successful open.
        if (epv != null) {
            epv.closeFile();
            epv = null;
        }
        super.onNewIntent(intent);
    }

    /**
     * <pre>
     * onResume
     *  </pre>
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed before the layout's own onResume; onPause reverses the order, pausing
        // timers first and calling super last.
        resumeWebViewTimersIfPaused();
        if (epv != null) {
            epv.onResume();
            // A highlight deletion left pending by mIsExDelCancelUri is replayed once the layout
            // is running again: the current highlight uri is deleted and the highlights it covered
            // are re-added. The same block appears in reset.
            if (mIsExDelCancelUri) {
                // if selected hl is overrapped with another hl, so it will be cancelled by sys.
                deleteSelection(mCurrentHlUri);
                // => may be it needs to add covered hls(from array) thru addSelections.
                if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                    addSelections(mArrCoveredHLURI);
                    // Cleared after re-adding, so a later resume or reset does not add the same
                    // covered highlights a second time.
                    mArrCoveredHLURI = null;
                }
                // The flag is dropped only inside the layout check, so without a layout the
                // pending deletion waits for a later resume or reset.
                mIsExDelCancelUri = false;
            }
        }

        // Runs on every resume, even when no layout exists yet.
        initTransitionType();
    }

    /**
     * <pre>
     * onPause
     *  </pre>
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        pauseWebViewTimersIfResumed();
        // Preview opens skip all library bookkeeping and server sync; only the font scale below is
        // still saved.
        if (!isOpenPreview()) {
            MyLibraryData myLibraryData = PocketViewerViewingContentInfo.getInstance().getMyLibraryData();
            if (myLibraryData != null) {
                boolean sendRecentPageSaveRequest = false;
                // The recent-page request is sent only when the stored read status was 0 before
                // this pause, and the status is then overwritten with 1 or 2. For example, the
                // first pause finds 0, sends the request and stores 1; the next pause finds 1 and
                // sends nothing.
                if (myLibraryData.getReadStatus() == 0) {
                    sendRecentPageSaveRequest = true;
                }
                // isLast is reset on every pause and can only be raised by a successfully opened
                // layout, either from isLastPage or from curPercent equal to 100. If the open
                // never succeeded, status 1 is stored and the last page, access date and percent
                // keep their old values.
                isLast = false;
                if (epv != null && mOpenSuccess) {
                    isLast = epv.isLastPage() || curPercent == 100;
                    myLibraryData.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
                    myLibraryData.setLastReadPage(mCurrentBookmarkUri);
                    myLibraryData.setReadPercent(curPercent);
                }
                if (isLast) {
                    myLibraryData.setReadStatus(2);
                } else {
                    myLibraryData.setReadStatus(1);
                }
                MyLibraryList.getInstance().changeDataValue(myLibraryData, true);
                if (sendRecentPageSaveRequest) {
                    // Sends the same mCurrentBookmarkUri that was just stored as the last read
                    // page, so the local record and the sync request agree.
                    serverSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, mCurrentBookmarkUri);
                }
            }
        }

        if (epv != null) {
            epv.onPause();
            // The layout's current font scale is written to the configuration as EPUB_ZOOM_LEVEL
            // on every pause that has a layout, in preview as well.
            PocketViewerConfiguration.getInstance().setFloatConfiguration(
                    PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, epv.getFontScale());
        }
        // The base class pauses only after the library data and zoom level have been written.
        super.onPause();


    }

    /**
     * <pre>
     * onBackPressed
     *  </pre>
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * <pre>
     * onDestroy
     *  </pre>
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * <pre>
     * getLayoutResourceId
     * 실제 불러올 엑티비티와 연결되는 xml 레아아웃과 실제 요소들의 정보들을 불러오는 작업들을 한다.
     *  </pre>
     *
     * @return 레이아웃 리소스 아이디
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub_view;
    }

    /**
     * <pre>
     * reset
     * 재설정...
     *  </pre>
     */
    @Override
    protected void reset() {
        // The base reset runs first; then bookmarks are pushed back into the layout before it
        // redraws.
        super.reset();
        if (mBookmarkUriList != null) {
            setBookmarkURI(mBookmarkUriList);
        }

        if (epv != null) {
            try {

                // Redraw and the pending-deletion replay share one try block. An exception from
                // the redraw skips the replay, and the exception is printed rather than thrown out
                // of reset.
                epv.reDrawPocketView();
                if (mIsExDelCancelUri) {
                    // if selected hl is overrapped with another hl, so it will be cancelled by sys.
                    deleteSelection(mCurrentHlUri);
                    // => may be it needs to add covered hls(from array) thru addSelections.
                    if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                        addSelections(mArrCoveredHLURI);
                        mArrCoveredHLURI = null;
                    }
                    mIsExDelCancelUri = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * <pre>
     * onActivityResult
     * call sub activity
     *  </pre>
     *
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * <pre>
     * notifyUpdate
     *  </pre>
     */
    @Override
    protected void notifyUpdate() {
        super.notifyUpdate();

    }

    /**
     * <pre>
     * BroadcastReceiver 관련
     * mIsPaused 가 진인경우와 거짓인 경우들에 처리에 대한 정의....
     *  </pre>
     */
    @Override
    public void onMediaUnmounted() {
        // While paused, only mIsMediaUnmounted is recorded and the layout is left open. Otherwise
        // the file is closed, mOpenSuccess cleared and the layout dropped. Alert 135 is shown in
        // this branch even when no layout existed.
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

    /**
     * <pre>
     * initEpubView
     * 이피브 뷰어를 구성하기 위한 근간 EpubViewerLayout 을 가져오고 거기에 대한 작업들을 한다.
     * 이피브 뷰 기초 작업 작업 전반에 대한 것들임
     * </pre>
     */
    @Override
    protected void initEpubView() {
        // A static flag, so turning logging off here applies to every user of EPubLogger in the
        // process, not just this layout.
        EPubLogger.LOGGABLE = false;

        // Each call builds a fresh layout with the current transitionType. Closing an earlier one
        // is left to the close paths such as onNewIntent and releaseResource.
        epv = new EPubViewerLayout(this, transitionType);
        epv.setFocusableInTouchMode(false);
        epv.setBackgroundColor(0xFFFFFFFF);
        // Color type 3 is filled with the first three values as background RGB and the last three
        // as text RGB, following the parameter order of setColorValue further down.
        epv.setColorValue(3, 0xF2, 0xE9, 0xD0, 0x55, 0x40, 0x1E);
        epv.setOnTouchListener(mOnTouchListener);
        // Only tablets get the fixed margins 70, 50, 70, 50 with the HORIZONTAL case; other
        // devices keep the layout's own margins.
        if (DeviceInfoHelper.isTabletDevice(this)) {
            epv.setPageMargin(70, 50, 70, 50, EPubUIRendering.CASE_MARGIN.HORIZONTAL);
        }
        // Cleared for the new layout, so that the next resumeWebViewTimersIfPaused, for example
        // the one in addEpubView, treats its timers as paused.
        mWebViewTimerResumed = false;

    }

    /**
     * <pre>
     * addEpubView
     * 이피브 뷰 기초 작업 작업 전반에 대한 것들임
     * </pre>
     */
    @Override
    protected void addEpubView() {
        if (epv != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            // Inserted at child index 0, so the layout is drawn first and lies beneath the other
            // children of mRelativeLayout, such as the controls and popups.
            mRelativeLayout.addView(epv, 0, lp);
            // The effect popup gets this activity as its viewer, and removeEpubView hands it null
            // again; the two calls have to stay paired.
            mEffectPopupLayout.setEpubViewer(this);
            // Timers are resumed here only when the activity is in the foreground; otherwise
            // onResume does it.
            if (!isPaused()) {
                resumeWebViewTimersIfPaused();
            }
        }
    }

    /**
     * <pre>
     * removeEpubView
     *  </pre>
     */
    @Override
    protected void removeEpubView() {
        if (epv != null) {
            // beforeRemove runs while the layout is still attached; detaching from mRelativeLayout
            // and clearing the effect popup follow.
            epv.beforeRemove();
        }
        if (mRelativeLayout != null) {
            mRelativeLayout.removeView(epv);
        }
        if (mEffectPopupLayout != null) {
            mEffectPopupLayout.setEpubViewer(null);
        }
    }

    /**
     * <pre>
     * openFile
     * 열려고 시도!!!!
     *  </pre>
     */
    @Override
    protected void openFile() {
        DebugLogger.printMemoryInfo();

        /**초기화 작업들  */
        if (epv != null) {
            // Viewer state, transition type and bookmark list are reset only when a layout exists.
            // The progress dialog and DRM resolution still run without one, but the open calls at
            // the end are then skipped.
            viewerInitialize();
            initTransitionType();
            initBookmarkList();
        }
        // The dialog is shown only if one is not already up. On failure it is dismissed later by
        // the open callbacks, such as pvOpenSuccess or pvOutOfPageMsg.
        if (!ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(this, false, mKeyListener);
        }

        /**
         * DRM 모듈
         *
         * 하위 기능 동작*/

        String drmType = null;
        // Two values are tracked: type selects which DRM manager mDrm builds for the file, and
        // drmType names the DRMBuilder factory that wraps it. For example, DALRINEX sets both to
        // DALRINEX, while an unknown type sets NONE and "NODRM".
        DRMSequences.DRM_TYPE type;


        // A TALSARA preview keeps the TALSARA DRM type but is resolved through the "NODRM" factory
        // from DRMBuilder. Any type other than TALSARA or DALRINEX is opened as NODRM straight from
        // the file path.
        if ("TALSARA".equals(mDrmType)) {

            // for in-app preview
            drmType = (isOpenPreview() ? "NODRM" : "TALSARA");
            type = DRMSequences.DRM_TYPE.TALSARA;

        } else if ("DALRINEX".equals(mDrmType)) {

            type = DRMSequences.DRM_TYPE.DALRINEX;
            drmType = "DALRINEX";

        } else {

            type = DRMSequences.DRM_TYPE.NONE;
            drmType = "NODRM";

        }

        // Holds the file produced by the resolver; it is handed to the layout's open call together
        // with mFilePath.
        RandomAccessFile file;
        try {

            DRMResolver drmResolver = null;
            // NONE skips the DRM manager entirely and builds the resolver straight from the file
            // path.
            if (type == DRMSequences.DRM_TYPE.NONE) {


                /** 이시점에서 NODRM 타입의 openDelegate 가 생성된다.  */
                drmResolver = DRMProvider.NODRM.factory().resolver(mFilePath);


            } else {

                /** 만약 NODRM 이 아니라면 DRMBuilder 에서 DALRINEX,TALSARA 별 하나가 선택된항목에 대한 팩토리를 불러오기 위한 객체를 얻게 된다.  */
                DRMBuilder drmBuilder = new DRMBuilder();

                /** 실제 DrmManager 와 mFilePath 가 포인팅 된 drwResolver 가 생성된다.  */
                drmResolver = drmBuilder.factoryFor(drmType).resolver(mDrm.getDRMManager(type, mFilePath));
            }


            /** 이후 생성된 drmResolver 를 통하여 실제 파일 생성까지 진행한다. */
            file = drmResolver.resolveFile(mFilePath);


        } catch (Exception e) {
            // Any failure while building the resolver or resolving the file shows alert 126 and
            // returns before any open call, so mOpenSuccess stays as it was.
            e.printStackTrace();
            showAlertDialog(126);
            return;
        }

        OpenMode openMode = OpenMode.OPENMODE_GENERAL;

        // Outside preview, the content is recorded as last viewed and its readDateEx is stamped
        // with the current time before the open starts.
        if (!isOpenPreview()) {
            //set LastViewContent
            TitleEndStatusManager.getInstance().setLastViewContent(mContentId, mVolume);
            MyLibraryList.getInstance().changeDataValue(mContentId, mVolume, "readDateEx"
                    , Long.valueOf(CurrentTimeHelper.getInstance().getCurrentTimeMillis()), true);

        } else {
            // A preview opens from the start: the start page is cleared and the preview open mode
            // is used.
            mStartPage = null;
            openMode = OpenMode.OPENMODE_PREVIEW;
        }

        // Nothing is opened unless mControlLayout exists, because the loading animation and the
        // success handling both rely on it.
        if (mControlLayout != null) {
            mControlLayout.setVisibleLoadingAnimation(View.VISIBLE);

            // Open modes 3 and 6 clear the start page and use nextOpenFile, which takes no device
            // id; every other mode goes through openFile with the device id and the SP log
            // bracket.
            if (mOpenMode == 3
                    || mOpenMode == 6) {

                mStartPage = null;

                if (epv != null) {

                    int openResult = epv.nextOpenFile(mFilePath, file, mStartPage,
                            openMode, !isInvalidVersion(), mHighlightUriList);

                    // A result of 1 from the open call re-applies bookmarks straight away. The
                    // full success handling, including mOpenSuccess, happens later in
                    // pvOpenSuccess.
                    if (openResult == 1) {
                        if (mBookmarkUriList != null) {
                            setBookmarkURI(mBookmarkUriList);
                        }
                    }
                }

            } else {
                // Starts the "OPEN" SP log measurement that pvOpenSuccess ends with
                // didLoadDataWith("OPEN").
                SPLogManager.getInstance().setCurPage(getClass(), "OPEN");

                SPLogManager.getInstance().willLoadDataWith("OPEN");

                if (epv != null) {
                    int openResult = epv.openFile(mFilePath, file, mStartPage,
                            DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext()), openMode, !isInvalidVersion(), mHighlightUriList);

                    if (openResult == 1) {
                        if (mBookmarkUriList != null) {
                            setBookmarkURI(mBookmarkUriList);
                        }

                        // When the activity is in font-effect or view-setting mode, the control
                        // layout is made visible and its slide layout opened directly, without
                        // showSlideControlBar.
                        if (mIsFontEffectMode || mIsViewSettingMode) {
                            mControlLayout.setVisibility(View.VISIBLE);
                            // hasn't to execute showSlideControlBar().
                            mControlLayout.showControlSlideLayout();
                        }
                    }
                }

            }

        }
    }

    @Override
    protected void showSlideControlBar() {
        // Acts only when mHideControlBar is set. The slider is enabled only once an open has
        // succeeded, so during loading the bar appears with the slider left as it was.
        if (mHideControlBar) {
            super.showSlideControlBar();
            if (mOpenSuccess) {
                setSliderEnabled(true);
            }
        }
    }

    /**
     * The shared TOC list is emptied first, so a null array leaves it empty. Each uri is paired
     * with the text the layout returns for it; this is called from pvOpenTocInfo, which the layout
     * invokes.
     */
    private void makeTocInfoList(String[] tocUris) {
        PocketViewerTocInfoList.getInstance().removeAll();

        if (tocUris != null) {
            for (int i = 0; i < tocUris.length; i++) {
                PocketViewerTocInfo.Builder builder = new PocketViewerTocInfo.Builder();
                builder.setTocUri(tocUris[i]);
                builder.setfirstParagraphforToc(epv.getTOCString(tocUris[i]));
                PocketViewerTocInfoList.getInstance().addTocInfo(builder.build());
            }
        }
    }


    /*
     * view 리소스 해제
     */
    @Override
    protected void releaseResource() {
        // The layout is detached before it is closed. The file is closed only if the open
        // succeeded, the timers are paused, and the field is cleared before the base class
        // releases its own resources.
        removeEpubView();
        if (epv != null) {
            if (mOpenSuccess) {
                epv.closeFile();
            }
            pauseWebViewTimersIfResumed();
            epv = null;
        }
        super.releaseResource();
    }


    /**
     * <pre>
     * setPageInfo
     * 페이지 프로그레스 위에 해당 정보를 보여준다.
     * </pre>
     */
    @Override
    protected void setPageInfo(boolean visiblePercentInPage) {
        String uri = bookmarkUriForCurrentPage();

        if (curPercent == 0 && uri != null && uri.startsWith("NIMAGEBOOK://0/0")) {

            /** 만약 이책이 표지일경우엔 바로 "표지처리함" */

            mPageText.setText(getResources().getString(R.string.viewer_cover_text));
            // Loading progress calls this with false, which leaves the in-page percent text
            // unchanged.
            if (visiblePercentInPage) {
                mPercentForPageInfoText.setText("cover");
            }
        } else {
            // Builds the resource string formatted with curPercent, then appends a space and "%".
            // For example, 37 gives the formatted text followed by " %".
            StringBuilder sbf = new StringBuilder();

            sbf.append(getResources().getString(R.string.viewer_page_percent,
                    curPercent));
            sbf.append(" ");
            sbf.append("%");

            mPageText.setText(sbf.toString());
            if (visiblePercentInPage) {
                mPercentForPageInfoText.setText(sbf.toString());
            }
        }
    }

    @Override
    protected void setPageInfoBox(int newProgress) {

        // The seekbar progress is turned into a percent and TOC text by the layout. Without a
        // layout the previous curPercent and mCurrentToc are kept. curPercent is shared, so
        // onPause may later store this value.
        curPercent = percentForEpubPercent(newProgress);
        mCurrentToc = percentForEpubTocString(newProgress);
        // At 0 percent the TOC line is hidden and the cover text replaces the percent. Unlike
        // setPageInfo, no uri check is made here, and "%" is appended without a space.
        if (curPercent == 0) {
            mPageInfoList.setVisibility(View.GONE);
            mPageInfoPercent.setText(getResources().getString(R.string.viewer_cover_text));
        } else {
            mPageInfoList.setVisibility(View.VISIBLE);
            mPageInfoList.setText(mCurrentToc);
            StringBuilder sbf = new StringBuilder();
            sbf.append(getResources().getString(R.string.viewer_epub_page_info_percent,
                    curPercent));
            sbf.append("%");
            mPageInfoPercent.setText(sbf.toString());
        }
    }

    @Override
    protected void showPageInfoBox() {
        mPageInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hidePageInfoBox() {
        mPageInfoLayout.setVisibility(View.GONE);
    }

    @Override
    protected void openNextContents(Intent intent) {

        // EPUB2 follow-up content is loaded into this same activity through changeViewContents.
        // Any other type, or a missing extra (TextUtils.equals returns false for null), goes to
        // the base class.
        String serviceContentsFileType = intent.getStringExtra("serviceContentsFileType");
        if (TextUtils.equals(serviceContentsFileType, ViewerUtil.ServiceContentsFileType.EPUB2.toString())) {
            changeViewContents(intent);
        } else {
            super.openNextContents(intent);
        }
    }


    @Override
    public void deleteSelection(String hluri) {
        if (epv != null) {
            // Like most of the methods below, this only forwards to the layout; without one the
            // call does nothing and returns a fixed default.
            epv.deleteSelection(hluri);
        }
    }

    @Override
    protected void addSelections(String[] hLuris) {
        if (epv != null) {
            epv.addSelections(hLuris);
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
        if (epv != null) {
            epv.moveToEpubPercent(percent);
        }
    }

    @Override
    protected void setFontVariation(float[] fontScales, float defaultScale) {
        if (epv != null) {
            epv.setFontVariation(fontScales, defaultScale);
        }
    }

    @Override
    public void moveToURI(String uri) {
        if (epv != null) {
            epv.moveToURI(uri);
        }
    }

    /**
     * Left empty for EPUB 2, so a history-back request has no effect.
     */
    @Override
    protected void moveHistoryBack() {
        // epub2 is not support

    }

    @Override
    public void moveToHref(String href) {
        if (epv != null) {
            // An href is handled exactly like a uri: it is passed to the layout's moveToURI.
            epv.moveToURI(href);
        }
    }

    @Override
    protected Intent getTocIntent() {
        return new Intent(this, PocketViewerEpubTableOfContentsActivity.class);
    }

    @Override
    protected Intent getScrapIntent() {
        // The scrap screen is given content id, volume, service type and orientation under these
        // exact keys.
        Intent intent = new Intent(this, PocketViewerScrapActivity.class);
        intent.putExtra("content_Id", mContentId);
        intent.putExtra("volume", mVolume);
        intent.putExtra("service_type", mServiceType);
        intent.putExtra("orientation", mOrientationFix);
        return intent;
    }

    @Override
    public ViewerUtil.ServiceContentsFileType getServiceContentsFileType() {
        return ViewerUtil.ServiceContentsFileType.EPUB2;
    }

    @Override
    protected boolean relayTouchEvent(MotionEvent ev) {
        // Without a layout the event is reported as handled (true), so it is not passed on any
        // further.
        return (epv != null) ? epv.relayTouchEvent(ev) : true;
    }

    @Override
    protected boolean isBookmarked() {
        return (epv != null) ? epv.isBookmarked() : false;
    }

    @Override
    public void removeBookmark(String uri) {
        if (epv != null) {
            epv.removeBookmark(uri);
        }
    }

    @Override
    protected void addBookmark(String uri) {
        if (epv != null) {
            epv.addBookmark(uri);
        }
    }

    @Override
    protected String[] getUserBookmarkUriArrayOnCurrentPage() {
        // Returns null without a layout, so callers must allow for a missing array.
        return (epv != null) ? epv.getUserBookmarkUriArrayOnCurrentPage() : null;
    }

    @Override
    protected String bookmarkUriForCurrentPage() {
        return (epv != null) ? epv.bookmarkUriForCurrentPage() : null;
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
            epv.gotoNextPage();
        }
    }

    @Override
    protected void gotoBackPage() {
        if (epv != null) {
            epv.gotoBackPage();
        }
    }

    @Override
    protected boolean isImageViewerVisible() {
        return (epv != null) ? epv.isImageViewerVisible() : false;
    }

    @Override
    protected void hideImageViewer() {
        if (epv != null) {
            epv.hideImageViewer();
        }
    }

    @Override
    public boolean resumeTimer() {
        boolean result = false;

        if (epv != null) {
            epv.resumeTimer();
            result = true;
        }

        return result;
    }

    @Override
    public boolean pauseTimer() {
        boolean result = false;

        if (epv != null) {
            epv.pauseTimer();
            result = true;
        }

        return result;
    }

    @Override
    public void moveToSearchResult(String uri, String query,
                                   int tocIndex, int positionIndex) {

        if (epv != null) {
            // tocIndex is not passed on; the layout gets only the uri, query and position index.
            epv.moveToSearchResult(uri, query, positionIndex);
        }
    }

    @Override
    public void search(String query, int limitResultCount) {
        if (epv != null) {
            epv.search(query, limitResultCount);
        }
    }

    @Override
    public void stopSearch() {
        if (epv != null) {
            epv.stopSearch();
        }
    }

    /**
     * Index lookup through the layout; makeTocInfoList uses the uri overload instead.
     */
    @Override
    public String getTOCString(int tocIndex) {
        return (epv != null) ? epv.getTOCString(tocIndex) : null;
    }

    @Override
    public int percentForBookmark(String bookMarkUri) {
        // Without a layout this reports 0 percent, and tocIndexFor below likewise reports index 0.
        return (epv != null) ? epv.percentForBookmark(bookMarkUri) : 0;
    }

    @Override
    public boolean existBookmarkUriInCurrentPage(String bookmarkUri) {
        return (epv != null) ? epv.existBookmarkUriInCurrentPage(bookmarkUri) : false;
    }


    @Override
    public boolean isCurrentTocPage(int id, boolean isGridMode) {
        // epub2 is not support
        return false;
    }

    @Override
    public void clearBookmark() {
        if (epv != null) {
            epv.clearBookmark();
        }
    }

    @Override
    public void requestThumbnailImage(int page, Point point) {
        // epub2 is not support

    }

    @Override
    public int[] getImagePathIndexesForFixed(String fixedBookmarkUri) {
        // epub2 is not support
        return new int[0];
    }

    @Override
    public boolean isFillLeftForFixed() {
        // epub2 is not support
        return false;
    }

    @Override
    public void gotoSpecificHtmlIndex(int htmlIndex) {
        // epub2 is not support
    }

    @Override
    public void resetHighlightURIs(String[] hlUriList) {
        if (epv != null) {
            epv.resetHighlightURIs(hlUriList);
        }
    }

    @Override
    public void setBookmarkURI(String[] bookmarkURIArray) {
        if (epv != null) {
            epv.setBookmarkURI(bookmarkURIArray);
        }
    }

    @Override
    public boolean isImageBookmark(String bookmarkUri) {
        return (epv != null) ? epv.isImageBookmark(bookmarkUri) : false;
    }

    @Override
    public String firstParagraphForBookmark(String bookmarkUri) {
        return (epv != null) ? epv.firstParagraphForBookmark(bookmarkUri) : null;
    }

    @Override
    public byte[] getThumbnailImageForBookmark(String bookmarkUri) {
        // Returns an empty array rather than null when there is no layout.
        return (epv != null) ? epv.getThumbnailImageForBookmark(bookmarkUri) : new byte[0];
    }

    @Override
    public int tocIndexFor(String bookmarkUri) {
        return (epv != null) ? epv.tocIndexFor(bookmarkUri) : 0;
    }

    @Override
    public void setColorValue(int cType, int bR, int bG, int bB, int tR, int tG, int tB) {
        if (epv != null) {
            epv.setColorValue(cType, bR, bG, bB, tR, tG, tB);
        }
    }

    /*
     * fontscale 취득
     */
    @Override
    public float getFontScale() {
        // The layout is asked twice, once for the log and once for the return value. Without a
        // layout 1.1f is reported.
        if (epv != null) {
            DebugLogger.d(TAG, "getFontScale... here1 size=" + epv.getFontScale());
            return epv.getFontScale();
        } else {
            DebugLogger.d(TAG, "getFontScale... here2 size=1.1f");
            return 1.1f;
        }
    }

    /*
     * fontscale 설정
     */
    @Override
    public boolean setFontScale(float fontScale) {
        // False without a layout; otherwise whatever the layout reports.
        return (epv != null) ? epv.setFontScale(fontScale) : false;
    }

    @Override
    public void setFont(String fontName) {
        if (epv != null) {
            epv.setFont(fontName);
        }
    }

    @Override
    public boolean setColorType(int colorType) {
        return (epv != null) ? epv.setColorType(colorType) : false;
    }

    /*
     * @see com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity
     * #setLineSpacing(float)
     */
    @Override
    public boolean setLineSpacing(float lineSpacing) {
        return (epv != null) ? epv.setLineSpacing(lineSpacing) : false;
    }

    @Override
    public void returnToOriginalStyle(boolean needToRedraw) {
        // epub2 is not support

    }

    @Override
    public void originalStyleOff(String fontName, float lineSpace, float fontScale) {
        // epub2 is not support

    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE newType) {
        if (epv != null) {
            epv.setViewerType(newType);
        }
    }

    @Override
    public void changeViewerType(EPubUIRendering.VIEWER_TYPE newType) {
        if (epv != null) {
            epv.changeViewerType(newType);
        }
    }

    /*
     * 뷰어 전환효과 세팅
     *
     * @see
     * com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity
     * #setTransitionType(int)
     */
    @Override
    public void setTransitionType(int transitionType) {
        if (epv != null) {
            epv.setTransitionType(transitionType);
        }
    }

    private int percentForEpubPercent(int newPercent) {
        // Without a layout, the current curPercent is returned, so setPageInfoBox keeps the old
        // value.
        return (epv != null) ? epv.percentForEpubPercent(newPercent) : curPercent;
    }

    private String percentForEpubTocString(int newPercent) {
        // Without a layout, the current mCurrentToc is returned unchanged.
        return (epv != null) ? epv.percentForEpubTocString(newPercent) : mCurrentToc;
    }

    private void selection(int startX, int startY, int endX, int endY,
                           String hluri, String text, int hlPopupType) {
        // The control bar is hidden immediately with 0 before the popup appears, and the uri and
        // text are stored for the later pvSelectionCompleted and memo handling.
        setHideSlideControlBar(0);
        mCurrentHlUri = hluri;
        mCurrentHlText = text;

        // The SNS data is prepared from the same text that was just stored in mCurrentHlText.
        settingSnsData(mCurrentHlText);

        // An existing highlight popup is repositioned and shown again; one is built through
        // showHLPopup only when none exists yet.
        if (mPopupHLView != null) {
            mPopupHLView.popupViewReposition(startX, startY, endX, endY, hlPopupType);
            mPopupHLView.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, mPopupHLView.getLeftPos(), mPopupHLView.getTopPos());
        } else {
            showHLPopup(startX, startY, endX, endY, hlPopupType);
        }
    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvCloseSuccess(com.naver
     * .epub.api.EPubViewer, int)
     */
    @Override
    public void pvCloseSuccess(EPubViewer viewer, int closeResult) {
        // 열기에 성공한 컨텐츠를 닫았을때 호출된다.
        if (ProgressDialogHelper.isShowing()) {
            // Any progress dialog still up is dismissed once the layout reports that the file has
            // closed.
            ProgressDialogHelper.dismiss();
        }
        DebugLogger.printMemoryInfo();
    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvGeneralMessage(com.
     * naver.epub.api.EPubViewer, int)
     */
    @Override
    public void pvGeneralMessage(EPubViewer viewer, int messageCode) {
        // With a listener, 4010 and 4011 go to onLoadHtmlStart and onLoadHtmlEnd. Without one,
        // they show and dismiss a transparent progress dialog instead. 5010 hides a visible
        // control bar in both branches.
        if (mListener != null) {
            switch (messageCode) {
                case 4010:
                    mListener.onLoadHtmlStart();
                    break;
                case 4011:
                    mListener.onLoadHtmlEnd();
                    break;
                case 5010:
                    if (mControlLayout.isVisible()) {
                        hideSlideControlBar();
                    }
                    break;
                default:
                    break;
            }
        } else {

            // Without a listener, messages are acted on only while the activity is not paused or
            // is the top activity, so no dialog is raised from the background.
            if (!mIsPaused || isTopActivity()) {
                switch (messageCode) {
                    case 4010:
                        if (!ProgressDialogHelper.isShowing()) {
                            ProgressDialogHelper.showTransparent(this, false, mKeyListener);
                        }

                        break;
                    case 4011:
                        if (ProgressDialogHelper.isShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        break;
                    case 5010:
                        if (mControlLayout.isVisible()) {
                            hideSlideControlBar();
                        }
                        break;
                    default:
                        break;
                }
            }

        }

    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvOpenSuccess(com.naver
     * .epub.api.EPubViewer, int, java.lang.Exception)
     */
    @Override
    public void pvOpenSuccess(EPubViewer viewer, int resultCode, Exception e) {

        // The exception is logged as a warning with content id and volume whatever the result code
        // is, including a successful open.
        if (e != null) {
            NeloLog.warn(e, "", "contentId=" + mContentId + ", vol=" + mVolume);
        }
        // After destruction, only the progress dialog is cleaned up and no viewer state is
        // touched.
        if (mIsDestroyed) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        } else {
            SPLogManager.getInstance().didLoadDataWith("OPEN");
            if (epv != null) {
                // The percent is refreshed before the result is checked, so the page info reflects
                // the opened position.
                epv.updateCurrentPercent();
                if (mControlLayout != null) {
                    mControlLayout.setVisibleLoadingAnimation(View.GONE);
                    mOpenResult = resultCode;
                    // Only result 1 counts as a successful open. It sets mOpenSuccess, which
                    // enables closing in releaseResource, saving progress in onPause and SP
                    // logging.
                    if (resultCode == 1) {
                        mOpenSuccess = true;
                        isLoadingCompleted = true;

                        setSliderEnabled(true);
                        mSeekBar.setSelected(false);

                        // The start page is consumed, so a later reopen does not jump back to it.
                        if (mStartPage != null) {
                            mStartPage = null;

                        }
                        // Clears the end-popup guard, so reaching the last page can start the end
                        // popup again.
                        if (mIsRunLastPagePopup) {
                            mIsRunLastPagePopup = false;
                        }
                        currentPageBookmarkControl();

                        if (!mControlLayout.isVisible()) {
                            mPercentForPageInfoText.setVisibility(View.VISIBLE);
                        }
                        // Records the content id and volume of the successful open in the shared
                        // viewing-content info.
                        PocketViewerViewingContentInfo.getInstance().setForceStopContentInfo(mContentId, mVolume);

                        // Passes 3 * 1000, where other callers pass 0 to hide the bar at once.
                        setHideSlideControlBar(3 * 1000);
                    } else {
                        if (ProgressDialogHelper.isShowing()) {
                            ProgressDialogHelper.dismiss();
                        }

                        // Any other result dismisses the dialog and shows alert 403; mOpenSuccess
                        // stays false.
                        showAlertDialog(403);
                    }

                    // The comment count is set for every result once the control layout exists.
                    setCommentCount();

                } else {
                    // Without the control layout, or without a layout at all, the only work left
                    // is dismissing the dialog.
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                }
            } else {
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }
            }
        }
    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvOpenTocInfo(com.naver
     * .epub.api.EPubViewer, java.lang.String[])
     */
    @Override
    public void pvOpenTocInfo(EPubViewer viewer, String[] tocUris) {
        makeTocInfoList(tocUris);
    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvPercentForEPub(com.naver
     * .epub.api.EPubViewer, int, int)
     */
    @Override
    public void pvPercentForEPub(EPubViewer viewer, int orgPercent, int calcPercent) {
        // The short form passes keepSearchReturnButton as true, so page moves reported this way
        // leave the search result view alone.
        pvPercentForEPub(viewer, orgPercent, calcPercent, true);
    }

    /*
     * epub 버젼 2.x 전용
     * pvPercentForEPub
     * epub 퍼센트 이동이 일어났을때 정보를 갱신해줄 함수다
     */
    @Override
    public void pvPercentForEPub(EPubViewer viewer, int orgPercent,
                                 int calcPercent, boolean keepSearchReturnButton) {

        // The scroll-mode buttons are hidden before the destroyed check, so this happens even when
        // the rest of the update is skipped.
        if (isEpub2ScrollViewMode) {
            mVerticalScrollTopBtn.setVisibility(View.GONE);
            mVerticalScrollBottomBtn.setVisibility(View.GONE);
        }
        // Ends the "ROTATE" SP log measurement on every percent report.
        SPLogManager.getInstance().didLoadDataWith("ROTATE");

        if (mIsDestroyed || epv == null) {
            return;
        }

        // orgPercent becomes the shown page percent and calcPercent the seekbar position.
        curPercent = orgPercent;

        mPercentForSeekBar = calcPercent;

        // After a successful open, a page move that did not come from the seekbar hides a visible
        // control bar at once.
        if (mOpenSuccess
                && !mHideControlBar && !movePageBySeekbar) {
            setHideSlideControlBar(0);
        }

        hideHLPopups();

        // When the search view is not to be kept, a move flagged by mIsMoveToSearchResult only
        // consumes the flag and keeps the view. The next move without that flag hides the result
        // view.
        if (!keepSearchReturnButton) {
            if (mIsMoveToSearchResult) {
                mIsMoveToSearchResult = false;
            } else {
                if (mIsShowSearchResultView) {
                    mIsShowSearchResultView = false;
                }
                if (mSearchResultView.getVisibility() == View.VISIBLE) {
                    mSearchResultView.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The seekbar flag is consumed here, so only the move it started skips hiding the bar.
        if (movePageBySeekbar) {
            movePageBySeekbar = false;
        }

        // set page info
        setPageInfo(true);

        updateProgressPageInfo();

        // Bookmark state is checked last, after percent and page info are updated for the new
        // page.
        currentPageBookmarkControl();
    }


    /*
     * pvLoadingPercentForEPub
     * epub 로딩중인 작업 진행률 정보를 표시해준다.
     */
    @Override
    public void pvLoadingPercentForEPub(EPubViewer viewer, int percent) {
        // Loading progress overwrites curPercent and updates the text with false, so the in-page
        // percent label is not touched.
        curPercent = percent;
        setPageInfo(false);
    }

    /*
     * percent max 값을 가져오는 함수
     */
    @Override
    public void pvPercentMaxValue(EPubViewer viewer, int percentMaxValue) {
        mPercentMaxValue = percentMaxValue;
        // This maximum is reused by pvOutOfPageMsg to put the seekbar at the end in scroll mode.
        mSeekBar.setMax(mPercentMaxValue);
    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvOutOfPageMsg(com.naver
     * .epub.api.EPubViewer, int, boolean)
     */
    @Override
    public void pvOutOfPageMsg(EPubViewer viewer, int resultCode,
                               boolean isMoveForOpenFile) {
        // Before a successful open, the message is only logged and the dialog dismissed. If it
        // came from the open itself, moveToURI is called with an empty string.
        if (!mOpenSuccess) {
            DebugLogger.d(TAG, "contentId=" + mContentId + ", volume=" + mVolume
                    + ", startUri=" + mStartPage + ", messageKind=" + resultCode
                    + ", isMoveForOpenFile=" + isMoveForOpenFile);

            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }

            if (isMoveForOpenFile) {
                moveToURI("");
            }

        } else {
            hideHLPopups();


            // Code 1002 starts the end-of-book flow only if no end popup is already running.
            // mIsRunLastPagePopup blocks repeats until pvOpenSuccess clears it.
            if (resultCode == 1002
                    && !mIsRunLastPagePopup) {

                // 스크롤 뷰어에서는 overscrolled 를 감지하여 현재 페이지 정보를 강제로 100%로 업데이트해준다.
                if (isEpub2ScrollViewMode) {
                    // Scroll mode has no page boundary, so the percent is forced to 100 and the
                    // seekbar to its maximum before the popup.
                    curPercent = 100;
                    mPercentForSeekBar = mSeekBar.getMax();
                    setPageInfo(true);
                    updateProgressPageInfo();
                }

                // lastPage 시작 페이지를 다시 설정한다.
                mStartPage = this.bookmarkUriForCurrentPage();

                // Set before the popup activity starts, so further 1002 messages fall to the toast
                // branch instead of opening a second popup.
                mIsRunLastPagePopup = true;

                if (mControlLayout.isVisible()) {
                    setHideSlideControlBar(0);
                }

                Intent lastPagePopupIntent;

                // External opens use the external end popup; both are started with request code
                // 1012.
                if (isOpenExternal()) {
                    lastPagePopupIntent = getIntentOfContentInfo(PocketViewerExternalEndPopup.class);
                } else {
                    lastPagePopupIntent = getIntentOfContentInfo(PocketViewerEndPopup.class);
                }

                requestStartActivity(lastPagePopupIntent, 1012);
            } else {


                // Other codes show a toast only when overToastTime allows it, and the shown time
                // is stored in mShowToastTime to space out repeats.
                if (overToastTime()) {
                    showReversedInfo(resultCode);
                    mShowToastTime = System.currentTimeMillis();
                }
            }
        }

    }

    /*
     * @see
     * com.naver.epub.api.callback.EPubViewerListener#pvOutOfPageMsg(com.naver
     * .epub.api.EPubViewer, int)
     */
    @Override
    public void pvOutOfPageMsg(EPubViewer viewer, int messageKind) {
        // The short form passes isMoveForOpenFile as false.
        pvOutOfPageMsg(viewer, messageKind, false);
    }

    @Override
    public boolean pvPageDidChange(EPubViewer viewer, int page, int all) {

        return true;

    }

    @Override
    public void pvTouchClickedAt(int x, int y) {
        // Taps are ignored in font-effect and view-setting modes. A tap that closes a highlight
        // popup does nothing else.
        if (mIsFontEffectMode || mIsViewSettingMode) {
            return;
        }

        if (hideHLPopups()) {
            return;
        }

        Point endPos = new Point(x, y);
        int action = mActionByCoordinate.getActionByCoordinate(endPos);
        // 0: control bar, 1: bookmark, 2: previous page, 3: next page
        switch (action) {
            case 0:
                // Action 0 toggles the bar. Showing it also calls setSeparate(1, mCurOrientation)
                // on the coordinate map.
                if (mControlLayout.isVisible()) {
                    setHideSlideControlBar(0);
                } else {
                    showSlideControlBar();
                    mActionByCoordinate.setSeparate(1, mCurOrientation);
                }
                break;
            case 1:
                // A bookmark tap works only when the add button exists and is enabled;
                // mIsTopBookmark is set before bookmarkControl runs.
                if (mBookmarkAddBtn != null && mBookmarkAddBtn.isEnabled()) {
                    mIsTopBookmark = true;
                    bookmarkControl();
                }
                break;
            case 2:
                // Page taps are ignored in scroll mode. nClicks(3) precedes going back and
                // nClicks(4) going forward, the same pairs as in the double-tap handler.
                if (!isEpub2ScrollViewMode) {
                    nClicks(3);
                    gotoBackPage();
                }
                break;
            case 3:
                if (!isEpub2ScrollViewMode) {
                    nClicks(4);
                    gotoNextPage();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void pvTouchDoubleClickedAt(int x, int y) {
        // In font effect mode a double tap closes the effect popup.
        if (mIsFontEffectMode) {

            hideEffectPopup();


        } else {
            Point point = new Point(x, y);
            // On a double tap only the page areas 2 and 3 act; the control-bar and bookmark areas
            // are ignored.
            switch (mActionByCoordinate.getActionByCoordinate(point)) {
                case 2:
                    if (!isEpub2ScrollViewMode) {
                        nClicks(3);
                        gotoBackPage();
                    }
                    break;
                case 3:
                    if (!isEpub2ScrollViewMode) {
                        nClicks(4);
                        gotoNextPage();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean pvZoomDidChange(EPubViewer viewer, float previousScale, float newScale) {
        zoomDidChange();

        return true;
    }

    @Override
    public boolean pvZoomWillChange(EPubViewer viewer, float previousScale, float newScale) {

        return false;

    }

    @Override
    public void pvCurrentPageBookmarkControl() {
        currentPageBookmarkControl();

    }

    @Override
    public void pvHighlightSelect(int startX, int startY, int endX, int endY, int startLeftPos, int startTopPos, int endLeftPos, int endTopPos, String hluri, String selectedText) {
        // Popup type 1 is used for highlights and 2 for memos. pvSelection passes 0, or 5 when the
        // content was opened externally.
        selection(startX, startY, endX, endY, hluri, selectedText, 1);

    }

    @Override
    public void pvMemoSelect(int startX, int startY, int endX, int endY, int startLeftPos, int startTopPos, int endLeftPos, int endTopPos, String hluri, String selectedText) {
        selection(startX, startY, endX, endY, hluri, selectedText, 2);

    }

    @Override
    public void pvSelection(int startLeftPos, int startTopPos, int endLeftPos, int endTopPos, String highlightUri, String selectedText, String[] duplicatedHLUris) {
        int hlPopUpType = 0;
        if (isOpenExternal()) {
            hlPopUpType = 5;
        }
        // Uses the selection overload that also takes duplicatedHLUris.
        selection(startLeftPos, startTopPos, endLeftPos, endTopPos, highlightUri, selectedText, duplicatedHLUris,
                hlPopUpType);
    }


    @Override
    public void pvSelectionCancelled() {
        hideHLPopups();
    }

    @Override
    public void pvSelectionResumed() {
        hideHLPopups();
    }

    @Override
    public void pvSelectionCompleted(int selectCase, String hlUri, int nLastReadPercent, int tocIndex, String tocParagraph, String text, String[] arrDeletedHLUri) {

        // The TOC index and paragraph are stored before makeScrapData is called in the cases
        // below.
        mTocIndex = tocIndex;
        mTocParagraph = tocParagraph;

        mCurrentHlUri = hlUri;

        switch (selectCase) {
            case 1:// highlight

                // The highlight scrap uses mCurrentHlText, which selection stored, not the text
                // argument of this callback.
                PocketViewerScrapList.getInstance().addScrap(
                        makeScrapData(mCurrentHlUri, ConfigConstants.ScrapType.HIGHLIGHT, mCurrentHlText));

                // Each covered highlight is removed as a bookmark and, if it has a scrap, from the
                // scrap list. The array is then cleared so the removal happens once.
                if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                    for (int i = 0; i < mArrCoveredHLURI.length; i++) {
                        removeBookmark(mArrCoveredHLURI[i]);

                        PocketViewerScrap pocketViewerScrap = PocketViewerScrapList.getInstance().searchBookmark(mArrCoveredHLURI[i]);

                        if (pocketViewerScrap != null) {
                            PocketViewerScrapList.getInstance().removeScrap(pocketViewerScrap);
                        }
                    }
                    mArrCoveredHLURI = null;
                }

                break;
            case 2:// memo

                // Saving a memo directly needs a user-selected highlight over a covered memo and a
                // non-null mMemoUserText. Without the text nothing happens; if the two flags are
                // not both set, the memo editor is opened instead.
                if (mIsUserSelHighlight && mSelectCoveredMemo) {
                    if (mMemoUserText != null) {

                        PocketViewerScrapList.getInstance().addScrap(makeScrapData(mCurrentHlUri,
                                ConfigConstants.ScrapType.MEMO, mMemoUserText));

                        if (mArrCoveredHLURI != null && mArrCoveredHLURI.length > 0) {
                            for (int i = 0; i < mArrCoveredHLURI.length; i++) {
                                removeBookmark(mArrCoveredHLURI[i]);

                                PocketViewerScrap pocketViewerScrap = PocketViewerScrapList.getInstance().searchBookmark(mArrCoveredHLURI[i]);

                                if (pocketViewerScrap != null) {
                                    PocketViewerScrapList.getInstance().removeScrap(pocketViewerScrap);
                                }
                            }

                            mArrCoveredHLURI = null;
                        }
                    }
                } else {
                    if (arrDeletedHLUri != null && arrDeletedHLUri.length > 0) {
                        // Deleted uris are kept only when there are some. A non-null
                        // mArrCoveredHLURI then switches the editor into edit mode; for example,
                        // two deleted uris give MEMO_EDIT_MODE true. An array left over from
                        // earlier does the same.
                        mArrCoveredHLURI = arrDeletedHLUri;
                    }
                    Intent intentMemo = new Intent(this, PocketViewerMemoActivity.class);
                    intentMemo.putExtra("MEMO_SEL_TEXT", mCurrentHlText);

                    if (mSelectCoveredMemo) {
                        intentMemo.putExtra("MEMO_USER_TEXT", mMemoUserText);

                    }

                    if (mArrCoveredHLURI != null) {
                        intentMemo.putExtra("MEMO_EDIT_MODE", true);
                    }
                    intentMemo.putExtra("MEMO_ANIMATION", 1);
                    // The editor is started with request code 1017, and its result is handled
                    // through onActivityResult in the base class.
                    startActivityForResult(intentMemo, 1017);
                }
                break;
            default:
                break;
        }


    }

    /*
     * @see com.naver.epub.api.callback.EPubViewerListener#pvMemoContent(int, int, int, int, java.lang.String[])
     */
    @Override
    public void pvMemoContent(int startPosX, int startPosY, int endPosX, int endPosY, String[] strCurrentHLUriArray) {
        memoContent(startPosX, startPosY, endPosX, endPosY, strCurrentHLUriArray);
    }


    /*
     * @see com.naver.epub.api.callback.EPubViewerListener#pvBookBodySearch(java.lang.String, int, int, java.lang.String, int)
     */
    @Override
    public void pvBookBodySearch(String searchUri, int tocIndex, int paragraphIndex, String searchText, int positionIndex) {

        // Each hit becomes a search entry tagged EPUB2 and is filed under its TOC index;
        // pvSearchStart and pvSearchCancelled empty the list.
        PocketViewerSearch.Builder builder = new PocketViewerSearch.Builder();
        builder.setServiceContentsFileType(ViewerUtil.ServiceContentsFileType.EPUB2);
        builder.setBookmarkUri(searchUri);
        builder.setTocIndex(tocIndex);
        builder.setPositionIndex(positionIndex);
        builder.setText(searchText);

        PocketViewerSearchList.getInstance().addSearchData(tocIndex, builder.build());

    }

    /*
     * Search 종료
     * @see com.naver.epub.api.callback.EPubViewerListener#pvSearchEnd()
     */
    @Override
    public void pvSearchEnd() {
        // The end of a search is reported to the listener only; the collected list is kept.
        if (searchListener != null) {
            searchListener.onSearchEnd();
        }
    }


    @Override
    public void pvSearchStart() {
        // text search start 시 viewController 단에서 검색 데이터를 조회하기 위해 리스트를 제거한다.
        PocketViewerSearchList.getInstance().removeAll();

        // The listener is told only after the list is empty, so it starts from no results.
        if (searchListener != null) {
            searchListener.onSearchStart();
        }
    }

    /*
     * Search 취소 했을 때의 로직을 담아 두었다.
     * @see com.naver.epub.api.callback.EPubViewerListener#pvSearchCancelled()
     */
    @Override
    public void pvSearchCancelled() {
        // text search 취소 시 viewController 단에서 검색 데이터를 조회하기 위해 리스트를 제거한다.
        PocketViewerSearchList.getInstance().removeAll();

        // The list is emptied before the listener learns of the cancel.
        if (searchListener != null) {
            searchListener.onSearchCancelled();
        }
    }


    @Override
    public void pvBookmarked(int lastReadPercent, int toc, String tocText) {

        // The bookmark scrap uses the current page's uri and has no text.
        mTocIndex = toc;
        mTocParagraph = tocText;

        String uri = bookmarkUriForCurrentPage();
        PocketViewerScrapList.getInstance().addScrap(
                makeScrapData(uri, ConfigConstants.ScrapType.BOOKMARK, null));
    }

    @Override
    public void pvSelectionRestricted() {
        // Only the first matching reason is shown, in the order preview, scroll mode, invalid
        // version; if none matches, no toast appears.
        if (isOpenPreview()) {
            Toast.makeText(this,
                    R.string.toast_message_not_support_in_preview,
                    Toast.LENGTH_SHORT).show();
        } else if (isEpub2ScrollViewMode) {
            Toast.makeText(this,
                    R.string.toast_message_not_support_in_scrollview,
                    Toast.LENGTH_SHORT).show();
        } else if (isInvalidVersion()) {
            Toast.makeText(this,
                    R.string.toast_message_not_support_in_eclair_version,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * @see com.naver.epub.api.callback.EPubViewerListener#pvSelectionStarted()
     */
    @Override
    public void pvSelectionStarted() {
        selectionStarted();
    }

    /*
     * SPLOG 커스텀 처리부
     * @see com.naver.epub.api.callback.EPubViewerListener#pvSPLog(com.naver.epub.api.callback.SPLogType)
     */
    @Override
    public void pvSPLog(SPLogType logType) {
        // SP logs from the layout are forwarded only after a successful open.
        if (mOpenSuccess) {
            sendSPLog(logType);
        }
    }

    /**
     * 메타데이터 파싱 완료 시 호출된다.
     */
    @Override
    public void pvMetadataParsingCompletion(boolean isFixed) {

        metadataParsingCompletion(isFixed);
    }

    @Override
    public void pvAbnormalStateViewer() {
        // Any abnormal state reported by the layout ends the viewer through forcedTermination.
        forcedTermination();

    }

    @Override
    public void cleanUpEpubCacheFiles() {

        // The cache manager is given one FileAccess for mFilePath with 0L, so cleanup covers only
        // this book's path.
        EPubCacheFileLifeCycleManager em = new EPubCacheFileLifeCycleManager();

        FileAccess[] fa = {new FileAccess(mFilePath, 0L)};

        em.cleanup(fa);

    }

    //*****scroll view#

    /*
     * ScrollViewer mode VerticalScrollView position listener area
     * @see com.naver.epub.api.callback.EPubViewerListener#pvScrollPostionTop(boolean, boolean)
     */
    @Override
    public void pvScrollPostionTop(boolean hasPrevURI, boolean hasNextURI) {
        // The top button appears only when a previous uri exists and the control bar is hidden,
        // and it hides the bottom button. pvScrollPostionBottom mirrors this, and pvPercentForEPub
        // hides both.
        if (hasPrevURI && !mControlLayout.isVisible()) { //top
            mVerticalScrollTopBtn.setVisibility(View.VISIBLE);
            mVerticalScrollBottomBtn.setVisibility(View.GONE);

        }
    }

    @Override
    public void pvScrollPostionBottom(boolean hasPrevURI, boolean hasNextURI) {
        if (hasNextURI && !mControlLayout.isVisible()) { //bottom
            mVerticalScrollBottomBtn.setVisibility(View.VISIBLE);
            mVerticalScrollTopBtn.setVisibility(View.GONE);
        }
    }
    //**********#

    @Override
    protected void moveToPage(String pageUri) {
        // Moves through moveToURI, which does nothing without a layout, then closes any highlight
        // popups.
        DebugLogger.d(TAG, "moveToPage=location::" + pageUri + ", mOpenSuccess=" + mOpenSuccess);

        this.moveToURI(pageUri);
        hideHLPopups();
    }

}
