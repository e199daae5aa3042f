/*
 * Shows an EPUB2 book inside an activity by wrapping an EPubViewerLayout and answering its
 * EPubViewerListener callbacks. The layout is built in setupViewerLayout, put into overlayLayout
 * by loadContentInfo, and opened in onViewerReady, which onFileReady calls, through a DRM-resolved
 * RandomAccessFile. Almost every other method delegates to the layout and quietly returns a
 * default while it is null. Viewer callbacks feed the inherited progress widgets and the shared
 * search, table-of-contents and scrap singletons. onNewIntent and releaseResources detach and drop
 * the layout, so the next open needs a fresh setupViewerLayout.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.naver.epub.EPubViewerLayout;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.EPubViewer;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.drm.DRMBuilder;
import com.naver.epub.drm.DRMProvider;
import com.naver.epub.lifecycle.EPubCacheFileLifeCycleManager;
import com.naver.epub.lifecycle.FileAccess;
import com.naver.series.SeriesApplication;
import com.naver.series.core.device.id.DeviceIdGenerator;
import com.naver.series.domain.model.download.DrmType;
import com.naver.series.extension.android.ContextExtensionKt;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;
import java.io.RandomAccessFile;

import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.drm.DRMServiceFactory;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.viewer.EpubNeloLogSender;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

/**
 * Both the viewer backend for the inherited EPUB screen and the listener the layout reports to.
 * Callback parameter names such as pageNumber or bookmarkUri do not always match how the values
 * are used, so follow the assignments below rather than the names.
 */
public class PocketViewerEpub2Activity extends PocketViewerEpubBaseActivity implements EPubViewerListener {
    /**
     * Each instance of this activity holds its own layout.
     * onNewIntent and releaseResources close it and set it to null, and most accessors below
     * return a default value while it is null.
     */
    private EPubViewerLayout viewerLayout;
    private int currentPagePercent;
    /**
     * When true, onPageCountChanged only cancels the search and onPageScrolled ignores taps.
     * onViewerReady also shows the controls after a successful open.
     */
    private boolean isSearchMode;
    /**
     * When true, it stops onPageSizeChanged from hiding the controls. onPageSizeChanged then
     * clears it.
     */
    private boolean progressChanged;
    /**
     * Set by onSearchFinished. The next off-page onPageSizeChanged consumes it, so the search
     * result button survives the single jump to a result.
     */
    private boolean searchFinished;
    /**
     * Passed unchanged as the last argument to both reopen and openEpub.
     */
    private String[] openOption;
    /**
     * Becomes true in setupViewerLayout and is not cleared in this class. Until then, initViews
     * does nothing.
     */
    private boolean isLayoutInitialized;
    /**
     * While true, onError only dismisses the progress dialog and onPageSizeChanged skips all
     * progress updates.
     */
    private boolean isClosing;
    /**
     * Together with hasMemoScrap, it makes annotation type 2 save the memo straight away instead
     * of opening the memo screen.
     */
    private boolean highlightPending;
    /**
     * The second constructor argument for every EPubViewerLayout this activity creates.
     */
    private int viewerConfig;
    /**
     * When true and isSameActivityOnTop() is false, onFileClosed neither shows nor hides the
     * progress dialog.
     */
    private boolean isInBackground;

    /**
     * Rebuilds the shared table-of-contents list. Clearing it first keeps a repeated load from
     * adding duplicates, and null tocs leave the list empty. Each title is paired with the anchor
     * the layout returns for it, so viewerLayout must be set whenever tocs has entries.
     */
    private void loadTableOfContents(String[] tocs) {
        PocketViewerTocInfoList.getInstance().clearInfos();
        if (tocs != null) {
            PocketViewerTocInfo.Builder builder;
            for (int i = 0; i < tocs.length; i++) {
                builder = new PocketViewerTocInfo.Builder();
                builder.setTitle(tocs[i]);
                builder.setAnchor(viewerLayout.getTocTitle(tocs[i]));
                PocketViewerTocInfoList.getInstance().addInfo(builder.build());
            }
        }
    }

    /**
     * Maps a seek-bar position to a page offset. Without a layout it returns the last
     * currentPagePercent, so updateSeekPreview keeps showing the previous value.
     */
    private int getPageNumberAt(int position) {
        if (viewerLayout != null) {
            return viewerLayout.getPageOffsetFromIndex(position);
        }
        return currentPagePercent;
    }

    /**
     * Returns the page URI used as the seek preview label. Without a layout it falls back to the
     * current currentKeyword.
     */
    private String getPageLabelAt(int position) {
        if (viewerLayout != null) {
            return viewerLayout.getPageUri(position);
        }
        return currentKeyword;
    }

    /**
     * Hides the controls at once, records the selection key and text, and builds the share data
     * before showing anything, so the popup's actions see the new selection. An existing popup is
     * moved and shown again. Otherwise a new one is created with the same geometry and direction.
     */
    private void showHighlightPopup(int x, int y, int w, int h, String bmkId, String highlightId, int direction) {
        scheduleHideControls(0);
        selectedScrapKey = bmkId;
        selectedText = highlightId;
        buildShareData(highlightId);
        if (highlightPopup != null) {
            highlightPopup.reposition(x, y, w, h, direction);
            highlightPopup.showAtLocation(overlayLayout, 0, highlightPopup.getPopupX(), highlightPopup.getPopupY());
            return;
        }
        createHighlightPopup(x, y, w, h, direction);
    }

    @Override
    protected Intent createTocIntent() {
        return new Intent(this, PocketViewerEpubTableOfContentsActivity.class);
    }

    /**
     * Stops rendering and detaches the layout from the overlay and the effect popup, but does not
     * close it. onNewIntent and releaseResources close it afterwards.
     */
    @Override
    protected void onViewerReset() {
        if (viewerLayout != null) {
            viewerLayout.stopRendering();
        }
        if (overlayLayout != null) {
            overlayLayout.removeView(viewerLayout);
        }
        if (effectPopupLayout != null) {
            effectPopupLayout.setEpubViewer(null);
        }
    }

    @Override
    public void onTocLoaded(EPubViewer ePubViewer, String[] tocs) {
        loadTableOfContents(tocs);
    }

    /**
     * Reapplies the bookmark highlights after the base refresh. It also finishes a pending scrap
     * edit the same way onResume does: it deletes the old selection, re-adds the kept keys and
     * clears the flag. Exceptions from the layout are printed so a failed refresh does not escape.
     */
    @Override
    protected void refreshViewerLayout() {
        super.refreshViewerLayout();
        if (bookmarkKeys != null) {
            setHighlightStyles(bookmarkKeys);
        }
        if (viewerLayout != null) {
            try {
                viewerLayout.isPageMoveEnabled();
                if (pendingRefresh) {
                    removeScrapByKey(selectedScrapKey);
                    if (!(selectedScrapKeys == null || selectedScrapKeys.length <= 0)) {
                        applyMemoScraps(selectedScrapKeys);
                        selectedScrapKeys = null;
                    }
                    pendingRefresh = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchDown(EPubViewer ePubViewer, float x, float y) {
        return false;
    }

    /**
     * Logs any error with the login id, content id and volume, then takes one of three paths.
     * While closing, or with no layout, it only dismisses the dialog. With a layout, it resets the
     * layout. Kind 1 is then treated as a successful open: the view is marked loaded, progress is
     * enabled and the controls hide after 3000 ms. Any other kind shows alert 403.
     */
    @Override
    public void onError(EPubViewer ePubViewer, int messageKind, Exception error) {
        if (error != null) {
            NeloLog.error(new PocketViewerOnlyActivity.OpenFileException(error), "", "LoginId=" + LogInHelper.getInstance().getLoginUserId() + ", contentId=" + contentId + ", vol=" + volume);
        }
        if (isClosing) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
        } else if (viewerLayout != null) {
            viewerLayout.reset();
            if (controlLayout != null) {
                controlLayout.setVisibleLoadingAnimation(View.GONE);
                // errorCode is stored only when controlLayout exists. For example, kind 1 with no
                // controlLayout just dismisses the dialog.
                this.errorCode = messageKind;
                if (errorCode == 1) {
                    isViewerLoaded = true;
                    effectPopupShowing = true;
                    setProgressEnabled(true);
                    progressSeekBar.setSelected(false);
                    if (recentPageLocation != null) {
                        // Clearing the start location and skipNextResume lets the next 1002 event
                        // in onPageSelected record a fresh position.
                        recentPageLocation = null;
                    }
                    if (skipNextResume) {
                        skipNextResume = false;
                    }
                    onLayoutChanged();
                    if (!controlLayout.isControlVisible()) {
                        zoomLevelInfoView.setVisibility(View.VISIBLE);
                    }
                    // Saves this contentId and volume as the last viewed content.
                    PocketViewerViewingContentInfo.getInstance().savePreferences(contentId, volume);
                    scheduleHideControls(3000);
                    return;
                }
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismiss();
                }
                showAlertDialog(403);
            } else if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
        } else if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
    }

    /**
     * Returns the user bookmark URIs visible on the current page, or null without a layout.
     */
    @Override
    protected String[] getSelectedScrapKeys() {
        if (viewerLayout != null) {
            return viewerLayout.getUserBookmarkUriArrayOnCurrentPage();
        }
        return null;
    }

    @Override
    public void applyScrapSelection(String[] scrapKeys) {
        if (viewerLayout != null) {
            viewerLayout.resetHighlightURIs(scrapKeys);
        }
    }

    @Override
    public void onSelectionChanged(int x, int y, int w, int h, String[] bookmarkUris) {
        onMemoIconClicked(x, y, w, h, bookmarkUris);
    }

    @Override
    protected void goToPreviousChapter() {
        if (viewerLayout != null) {
            viewerLayout.getPageCount();
        }
    }

    @Override
    public boolean isSearchPending() {
        if (viewerLayout == null) {
            return false;
        }
        viewerLayout.resume();
        return true;
    }

    /**
     * Direction 2 marks popups raised by a page range, and direction 1 marks those raised by a
     * node change.
     */
    @Override
    public void onPageRangeChanged(int startMarkX, int startMarkY, int endMarkX, int endMarkY, int startClipX, int startClipY, int endClipX, int endClipY, String bmkUri, String selectedStr) {
        showHighlightPopup(startMarkX, startMarkY, endMarkX, endMarkY, bmkUri, selectedStr, 2);
    }

    @Override
    protected void goToNextChapter() {
        if (viewerLayout != null) {
            viewerLayout.getCurrentPage();
        }
    }

    @Override
    public void openFixedToc(int tocIndex) {
    }

    @Override
    public void setFontOnlyMode(boolean isOnlyFont) {
    }

    @Override
    public void onNodeChanged(int x, int y, int w, int h, int overlayX, int overlayY, int overlayW, int overlayH, String bmkUri, String nodeId) {
        showHighlightPopup(x, y, w, h, bmkUri, nodeId, 1);
    }

    /**
     * Base views are set up only after setupViewerLayout has run. Re-enabling progress keeps the
     * seek bar usable when views are rebuilt after the book has loaded.
     */
    @Override
    protected void initViews() {
        if (isLayoutInitialized) {
            super.initViews();
            if (isViewerLoaded) {
                setProgressEnabled(true);
            }
        }
    }

    @Override
    public void applyHighlight(String bmkUri, int direction) {
        if (viewerLayout != null) {
            viewerLayout.search(bmkUri, direction);
        }
    }

    /**
     * The vertical scroll buttons are hidden in scroll mode even while closing. After that, every
     * update needs a live layout.
     */
    @Override
    public void onPageSizeChanged(EPubViewer ePubViewer, int pageNumber, int progress, boolean isCurrentPage) {
        if (scrollMode) {
            verticalScrollTopButton.setVisibility(View.GONE);
            verticalScrollBottomButton.setVisibility(View.GONE);
        }
        if (!isClosing) {
            if (viewerLayout != null) {
                currentPagePercent = pageNumber;
                // Class-qualified static, so the value set here is read through the base class
                // rather than this instance.
                PocketViewerEpubBaseActivity.currentProgress = progress;
                // This double negation equals isViewerLoaded && !isLayoutInitialized &&
                // !progressChanged. Only then are the controls hidden at once.
                if (!(!isViewerLoaded || isLayoutInitialized || progressChanged)) {
                    scheduleHideControls(0);
                }
                dismissPopups();
                // A page change that leaves the current page normally hides the search result
                // button. The first change after a search finishes is the jump to the hit, so it
                // only clears searchFinished.
                if (!isCurrentPage) {
                    if (searchFinished) {
                        searchFinished = false;
                    } else {
                        if (searchResultVisible) {
                            searchResultVisible = false;
                        }
                        if (searchResultButton.getVisibility() == View.VISIBLE) {
                            searchResultButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (progressChanged) {
                    progressChanged = false;
                }
                // true also updates zoomLevelInfoView, unlike the call from onSpineChanged.
                updatePageProgress(true);
                updateProgress();
                onLayoutChanged();
            }
        }
    }

    @Override
    protected void addHighlight() {
        if (viewerLayout != null) {
            viewerLayout.selectHighlight();
        }
    }

    @Override
    protected void addMemo() {
        if (viewerLayout != null) {
            viewerLayout.selectMemo();
        }
    }

    @Override
    protected void hideSearchPopup() {
        if (viewerLayout != null) {
            viewerLayout.refreshContents();
        }
    }

    /**
     * Hides pageTextView, and showControlLayoutFallback shows it again.
     */
    @Override
    protected void updateControls() {
        pageTextView.setVisibility(View.GONE);
    }

    /**
     * Clears the shared result list before onSearchResultFound starts adding to it, then notifies
     * the listener if one is set.
     */
    @Override
    public void onSearchStarted() {
        PocketViewerSearchList.getInstance().clearResults();
        if (searchListener != null) {
            searchListener.onSearchStart();
        }
    }

    /**
     * The styles are handed to the layout as its user bookmark URIs.
     */
    @Override
    public void setHighlightStyles(String[] styles) {
        if (viewerLayout != null) {
            viewerLayout.setUserBookmarkUris(styles);
        }
    }

    @Override
    public void onSelectionCleared() {
        dismissPopups();
    }

    @Override
    public boolean setBackgroundColor(int opacity) {
        if (viewerLayout != null) {
            return viewerLayout.applyColorScheme(opacity);
        }
        return false;
    }

    @Override
    public void setPageLayout(int marginL, int marginT, int marginR, int marginB, int space, int textPaddingL, int textPaddingR) {
        if (viewerLayout != null) {
            viewerLayout.updateColorScheme(marginL, marginT, marginR, marginB, space, textPaddingL, textPaddingR);
        }
    }

    /**
     * The static maxProgress and the seek bar's maximum are both set to the page count the file
     * reports.
     */
    @Override
    public void onFileOpened(EPubViewer ePubViewer, int maxPageNumber) {
        PocketViewerEpubBaseActivity.maxProgress = maxPageNumber;
        progressSeekBar.setMax(maxPageNumber);
    }

    /**
     * Each call replaces this activity's layout. Tablets also get the margins 70, 50, 70, 50 with
     * CASE_MARGIN.HORIZONTAL.
     */
    @Override
    protected void setupViewerLayout() {
        // Static switch, so the library's logging stays off for every viewer created afterwards.
        EPubLogger.enabled = false;
        viewerLayout = new EPubViewerLayout(this, viewerConfig);
        viewerLayout.setFocusableInTouchMode(false);
        viewerLayout.setBackgroundColor(Color.WHITE);
        // setPageLayout feeds the same call, so these seven values fill its marginL, marginT,
        // marginR, marginB, space, textPaddingL and textPaddingR slots in that order.
        viewerLayout.updateColorScheme(3, 242, 233, 208, 85, 64, 30);
        // touchListener is the inherited listener, so taps go through the base class before
        // reaching handleViewerTouch.
        viewerLayout.setOnTouchListener(touchListener);
        if (DeviceInfoHelper.isTablet(this)) {
            viewerLayout.setMargin(70, 50, 70, 50, EPubUIRendering.CASE_MARGIN.HORIZONTAL);
        }
        pendingAutoSave = false;
        isLayoutInitialized = true;
    }

    @Override
    public void setFontName(String fontName) {
        if (viewerLayout != null) {
            viewerLayout.setFont(fontName);
        }
    }

    /**
     * In search mode the coordinates are ignored and the search is cancelled. Otherwise only
     * actions 2 and 3 of actionByCoordinate are handled here. They send NClick codes 3 and 4 and
     * move chapter, except in scroll mode. Actions 0 and 1 are handled only in onPageScrolled.
     */
    @Override
    public void onPageCountChanged(int startX, int startY) {
        if (isSearchMode) {
            refreshPageInfo();
            return;
        }
        Point point = new Point(startX, startY);
        switch (actionByCoordinate.getAction(point)) {
            case 2:
                if (!scrollMode) {
                    sendNClick(3);
                    goToPreviousChapter();
                    return;
                }
                return;
            case 3:
                if (!scrollMode) {
                    sendNClick(4);
                    goToNextChapter();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setZoomLevel(float fontSize) {
        if (viewerLayout != null) {
            return viewerLayout.zoomTo(fontSize);
        }
        return false;
    }

    @Override
    protected void setZoomLevels(float[] fontSizes, float selectedFontSize) {
        if (viewerLayout != null) {
            viewerLayout.setFontConfig(fontSizes, selectedFontSize);
        }
    }

    /**
     * Always returns true, whatever the touched link.
     */
    @Override
    public boolean onLinkTouched(EPubViewer ePubViewer, int x, int y) {
        return true;
    }

    /**
     * For a user link with the controls hidden, it shows the bottom scroll button and hides the
     * top one. onReadyStateChanged does the reverse.
     */
    @Override
    public void onPagingEnabledChanged(boolean paging, boolean isUserLink) {
        if (isUserLink && !controlLayout.isControlVisible()) {
            verticalScrollBottomButton.setVisibility(View.VISIBLE);
            verticalScrollTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHighlightChanged(int x, int y, int w, int h, String bmkUri, String selectedStr, String[] imageTags) {
        // Passes 5 in preview mode and 0 otherwise as the direction, with imageTags, to the
        // showHighlightPopup overload that takes them.
        showHighlightPopup(x, y, w, h, bmkUri, selectedStr, imageTags, isPreviewMode() ? 5 : 0);
    }

    @Override
    public boolean setLineSpacing(float lineSpacing) {
        if (viewerLayout != null) {
            return viewerLayout.setLineSpacing2(lineSpacing);
        }
        return false;
    }

    /**
     * The flag is read by the next off-page onPageSizeChanged, then the listener is told the
     * search ended.
     */
    @Override
    public void onSearchFinished() {
        searchFinished = true;
        if (searchListener != null) {
            searchListener.onSearchEnd();
        }
    }

    @Override
    public void onBookmarkChanged() {
        onLayoutChanged();
    }

    /**
     * index is used both as the entry's toc index and as the list key, and searchResultCount
     * becomes the position index. For example, a hit in chapter 4 reported with count 12 is stored
     * under 4 with position 12. Every entry is typed EPUB2.
     */
    @Override
    public void onSearchResultFound(String anchor, int index, int bookmarkNo, String keyword, int searchResultCount) {
        PocketViewerSearch.Builder builder = new PocketViewerSearch.Builder();
        builder.setType(ViewerUtil.ServiceContentsFileType.EPUB2);
        builder.setBookmarkUri(anchor);
        builder.setTocIdx(index);
        builder.setPositionIndex(searchResultCount);
        builder.setText(keyword);
        PocketViewerSearchList.getInstance().addResult(index, builder.build());
    }

    @Override
    protected boolean isBookmarkedPage() {
        if (viewerLayout != null) {
            return viewerLayout.hasBookmarkOnCurrentPage();
        }
        return false;
    }

    @Override
    protected void updatePageProgress(boolean useSeekText) {
        String anchor = getCurrentPageLocation();
        if (currentPagePercent != 0 || anchor == null || !anchor.startsWith("NIMAGEBOOK://0/0")) {
            StringBuilder pageInfoText = new StringBuilder();
            pageInfoText.append(getResources().getString(com.naver.epub.R.string.viewer_page_percent, new Object[]{Integer.valueOf(currentPagePercent)})).append(" %");
            pageInfoListView.setText(pageInfoText.toString());
            if (useSeekText) {
                zoomLevelInfoView.setText(pageInfoText.toString());
            }
        } else {
            pageInfoListView.setText(getResources().getString(com.naver.epub.R.string.viewer_cover_text));
            if (useSeekText) {
                zoomLevelInfoView.setText("cover");
            }
        }
    }

    /**
     * Always false, whatever the arguments.
     */
    @Override
    public boolean isCurrentPage(int progress, boolean isSeekBar) {
        return false;
    }

    /**
     * Moving the seek bar overwrites currentPagePercent and currentKeyword, so the preview values
     * stay after the thumb is released. At 0 the chapter label is hidden and the percent view
     * shows the cover text. Otherwise the label shows the page URI and the percent view the
     * formatted value plus "%".
     */
    @Override
    protected void updateSeekPreview(int progress) {
        this.currentPagePercent = getPageNumberAt(progress);
        currentKeyword = getPageLabelAt(progress);
        if (this.currentPagePercent == 0) {
            pageInfoListView.setVisibility(View.GONE);
            pageInfoPercentView.setText(getResources().getString(com.naver.epub.R.string.viewer_cover_text));
        } else {
            pageInfoListView.setVisibility(View.VISIBLE);
            pageInfoListView.setText(currentKeyword);
            pageInfoPercentView.setText(getResources().getString(com.naver.epub.R.string.viewer_epub_page_info_percent, new Object[]{Integer.valueOf(this.currentPagePercent)}) + "%");
        }
    }

    /**
     * Only the page value changes here. updatePageProgress(false) leaves zoomLevelInfoView and the
     * seek bar alone.
     */
    @Override
    public void onSpineChanged(EPubViewer ePubViewer, int pageNumber, int progress) {
        this.currentPagePercent = pageNumber;
        updatePageProgress(false);
    }

    @Override
    public boolean isFixedLayout() {
        return false;
    }

    /**
     * Clears any partial results so a cancelled search leaves the shared list empty.
     */
    @Override
    public void onSearchCancelled() {
        PocketViewerSearchList.getInstance().clearResults();
        if (searchListener != null) {
            searchListener.onSearchCancel();
        }
    }

    /**
     * Answers with the layout's isValidBookmarkUri, and false without a layout.
     */
    @Override
    public boolean isExternalLink(String link) {
        if (viewerLayout != null) {
            return viewerLayout.isValidBookmarkUri(link);
        }
        return false;
    }

    @Override
    protected boolean isEffectPopupOpen() {
        if (viewerLayout != null) {
            return viewerLayout.isImageViewVisible();
        }
        return false;
    }

    @Override
    public void setTransitionMode(int transitionMode) {
        if (viewerLayout != null) {
            viewerLayout.setTransitionType(transitionMode);
        }
    }

    /**
     * Any touch release closes open popups and reports the event as handled.
     */
    @Override
    public boolean onTouchUp(EPubViewer ePubViewer, float x, float y) {
        dismissPopups();
        return true;
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewType) {
        if (viewerLayout != null) {
            viewerLayout.setViewerType(viewType);
        }
    }

    /**
     * Ignored in search mode and during orientation changes. A tap that closes a popup does
     * nothing more, because dismissPopups() returns true.
     */
    @Override
    public void onPageScrolled(int startX, int startY) {
        if (!isSearchMode && !isOrientationChanged) {
            if (!dismissPopups()) {
                Point point = new Point(startX, startY);
                switch (actionByCoordinate.getAction(point)) {
                    // Action 0 toggles the controls: visible controls are hidden at once, and
                    // hidden ones are rebuilt through initViews. actionByCoordinate is then
                    // reconfigured with 1 for the current orientation.
                    case 0:
                        if (controlLayout.isControlVisible()) {
                            scheduleHideControls(0);
                            return;
                        }
                        initViews();
                        actionByCoordinate.configure(1, orientation);
                        return;
                    case 1:
                        // serialFlag is set before toggleBookmark. The tap is ignored when the
                        // bookmark area is missing or disabled.
                        if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
                            serialFlag = true;
                            toggleBookmark();
                            return;
                        }
                        return;
                    case 2:
                        if (!scrollMode) {
                            sendNClick(3);
                            goToPreviousChapter();
                            return;
                        }
                        return;
                    case 3:
                        if (!scrollMode) {
                            sendNClick(4);
                            goToNextChapter();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onNeloLog(int messageKind, Throwable error, String message) {
        EpubNeloLogSender.sendLog(messageKind, error, message);
    }

    @Override
    protected void addBookmarkScrap(String key) {
        if (viewerLayout != null) {
            viewerLayout.addUserBookmark(key);
        }
    }

    /**
     * True as soon as a layout exists, even before a book has opened in it.
     */
    @Override
    protected boolean isViewerReady() {
        return viewerLayout != null;
    }

    /**
     * Index 0 places the layout beneath the other overlay children.
     * Share and search state are kept when leaving through back.
     */
    @Override
    protected void loadContentInfo() {
        // Needs overlayLayout and effectPopupLayout to exist once the layout is set, since neither
        // is checked.
        if (viewerLayout != null) {
            overlayLayout.addView(viewerLayout, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            effectPopupLayout.setEpubViewer(this);
            if (!isBackPressedExit()) {
                resetShareAndSearch();
            }
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        // Needs controlLayout, which is used without a null check.
        controlLayout.setVisibleLoadingAnimation(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void applyMemoScraps(String[] scraps) {
        if (viewerLayout != null) {
            viewerLayout.addSelections(scraps);
        }
    }

    /**
     * Until the book has loaded, the event only logs, dismisses the progress dialog and, if the
     * spine changed, moves to location "". After that, every event first closes popups.
     */
    @Override
    public void onPageSelected(EPubViewer ePubViewer, int eventType, boolean isSPineIndexChanged) {
        if (!isViewerLoaded) {
            DebugLogger.verbose("PocketViewerEpub2Activity", "contentId=" + contentId + ", volume=" + volume + ", startUri=" + recentPageLocation + ", messageKind=" + eventType + ", isMoveForOpenFile=" + isSPineIndexChanged);
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
            if (isSPineIndexChanged) {
                moveToLocation("");
            }
            return;
        }
        dismissPopups();
        // skipNextResume makes event 1002 run once. It records the location, and in scroll mode
        // pins the page to 100 and the seek bar to its maximum. onError kind 1 clears the flag so
        // 1002 can run again.
        if (eventType == 1002 && !skipNextResume) {
            if (scrollMode) {
                currentPagePercent = 100;
                PocketViewerEpubBaseActivity.currentProgress = progressSeekBar.getMax();
                updatePageProgress(true);
                updateProgress();
            }
            recentPageLocation = getCurrentPageLocation();
            skipNextResume = true;
            if (controlLayout.isControlVisible()) {
                scheduleHideControls(0);
            }
        } else if (isRecentlyResumed()) {
            showFirstPageToast(eventType);
            lastBackTime = System.currentTimeMillis();
        }
    }

    @Override
    protected String getCurrentPageLocation() {
        if (viewerLayout != null) {
            return viewerLayout.getCurrentPageBookmarkUri();
        }
        return null;
    }

    @Override
    public void onReadyStateChanged(boolean hasSelection, boolean isPreviewMode) {
        if (hasSelection && !controlLayout.isControlVisible()) {
            verticalScrollTopButton.setVisibility(View.VISIBLE);
            verticalScrollBottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dismissAllPopups2() {
        if (viewerLayout != null) {
            viewerLayout.cancelSelection();
        }
    }

    /**
     * With loadHtmlListener set, kinds 4010 and 4011 go to its onLoadStart and onLoadFinish.
     * Otherwise they show and hide the progress dialog, but only while this screen is in front.
     * Kind 5010 hides visible controls on both paths.
     */
    @Override
    public void onFileClosed(EPubViewer ePubViewer, int messageKind) {
        if (loadHtmlListener != null) {
            if (messageKind == 4010) {
                loadHtmlListener.onLoadStart();
            } else if (messageKind == 4011) {
                loadHtmlListener.onLoadFinish();
            } else if (messageKind == 5010 && controlLayout.isControlVisible()) {
                hideControls();
            }
        } else if (!isInBackground || isSameActivityOnTop()) {
            if (messageKind == 4010) {
                if (!ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.showWithStyle(this, false, volumeKeyListener);
                }
            } else if (messageKind == 4011) {
                if (ProgressDialogHelper.isDialogShowing()) {
                    // The dismissal waits 500 ms on a Handler bound to the calling thread's
                    // looper, and the dialog is not checked again when it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogHelper.dismiss();
                        }
                    }, 500);
                }
            } else if (messageKind == 5010 && controlLayout.isControlVisible()) {
                hideControls();
            }
        }
    }

    /**
     * Uses applyViewerType, while setViewerType uses the layout's setViewerType.
     */
    @Override
    public void setViewerLayout(EPubUIRendering.VIEWER_TYPE viewType) {
        if (viewerLayout != null) {
            viewerLayout.applyViewerType(viewType);
        }
    }

    /**
     * Shows at most one toast. Local open mode wins, then the scrollMode field, then
     * isScrollMode(). For example, a preview in scroll mode gets only the preview message.
     */
    @Override
    public void onViewportChanged() {
        if (isLocalOpenMode()) {
            ContextExtensionKt.showToastRes(this, com.naver.epub.R.string.toast_message_not_support_in_preview, 0);
        } else if (scrollMode) {
            ContextExtensionKt.showToastRes(this, com.naver.epub.R.string.toast_message_not_support_in_scrollview, 0);
        } else if (isScrollMode()) {
            ContextExtensionKt.showToastRes(this, com.naver.epub.R.string.toast_message_not_support_in_eclair_version, 0);
        }
    }

    @Override
    public void initViewerState() {
        // Passes contentPath with 0L as the only FileAccess to the cache manager's cleanExpired.
        // onCreate calls this after super.onCreate, so contentPath is read after the base class
        // has initialized.
        new EPubCacheFileLifeCycleManager(this).cleanExpired(new FileAccess[]{new FileAccess(contentPath, 0L)});
    }

    @Override
    protected void showControlLayoutFallback() {
        pageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears every user bookmark on the layout, whatever the method name suggests.
     */
    @Override
    public void ensureRecentPage() {
        if (viewerLayout != null) {
            viewerLayout.clearUserBookmarks();
        }
    }

    @Override
    protected void goBackInHistory() {
    }

    @Override
    public void refreshPageInfo() {
        if (viewerLayout != null) {
            viewerLayout.cancelSearch();
        }
    }

    /**
     * Any page load closes the progress dialog and logs memory figures.
     */
    @Override
    public void onPageLoaded(EPubViewer ePubViewer, int messageKind) {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
        DebugLogger.logMemoryInfo();
    }

    @Override
    public void removeScrapByKey(String key) {
        if (viewerLayout != null) {
            viewerLayout.deleteSelection(key);
        }
    }

    @Override
    protected void seekToProgress(int progress) {
        if (viewerLayout != null) {
            viewerLayout.getPageIndexOf(progress);
        }
    }

    /**
     * Returns 0 when there is no layout, the same value as the first page index.
     */
    @Override
    public int getPageNumberFor(String topic) {
        if (viewerLayout != null) {
            return viewerLayout.getPageIndexForAnchor(topic);
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewerState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The old layout is detached, closed and dropped before the base class handles the new
     * intent. isViewerLoaded is left to the base class, which saves the old position before
     * clearing it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The reset has to come before close, so a closed layout is never left attached to the
        // overlay.
        onViewerReset();
        if (viewerLayout != null) {
            viewerLayout.close();
            viewerLayout = null;
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // The sync runs before the layout is paused, so recentPageNumber is still current. Local
        // open mode and a finishing activity skip the server save.
        resetShareAndSearch();
        if (!(isLocalOpenMode() || isFinishing())) {
            requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, recentPageNumber);
        }
        if (viewerLayout != null) {
            viewerLayout.onPause();
            // The current font scale is saved as EPUB_ZOOM_LEVEL on each pause.
            PocketViewerConfiguration.getInstance().setFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, viewerLayout.getFontScale());
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetShareAndSearch();
        if (viewerLayout != null) {
            viewerLayout.onResume();
            // Same pending scrap handling as refreshViewerLayout: the old selection is deleted and
            // any kept keys are re-added once.
            if (pendingRefresh) {
                removeScrapByKey(selectedScrapKey);
                if (!(selectedScrapKeys == null || selectedScrapKeys.length <= 0)) {
                    applyMemoScraps(selectedScrapKeys);
                    selectedScrapKeys = null;
                }
                pendingRefresh = false;
            }
        }
        // Runs even when there is no layout.
        applyTransitionType();
    }

    @Override
    public void onLogEvent(SPLogType logType) {
    }

    @Override
    protected void moveToPage(String uri) {
        // The log line includes isViewerLoaded, so moves made before the book has loaded show up
        // in it.
        DebugLogger.verbose("PocketViewerEpub2Activity", "moveToPage=location::" + uri + ", mOpenSuccess=" + isViewerLoaded);
        moveToLocation(uri);
        dismissPopups();
    }

    @Override
    public boolean isLocationValid(String uri) {
        if (viewerLayout != null) {
            return viewerLayout.isBookmarkOnCurrentPage(uri);
        }
        return false;
    }

    @Override
    public void moveToEpub3Toc(String uri) {
        if (viewerLayout != null) {
            viewerLayout.getPageIndexFromUri(uri);
        }
    }

    @Override
    public void onSelectionEnd() {
        onViewerResume();
    }

    @Override
    public String getBookmarkText(String bookmarkId) {
        if (viewerLayout != null) {
            return viewerLayout.getBookmarkText(bookmarkId);
        }
        return null;
    }

    /**
     * annotationType is not used. Only the ids and the direction reach findTextPage.
     */
    @Override
    public void openContentAt(String bookmarkId, String highlightId, int annotationType, int direction) {
        if (viewerLayout != null) {
            viewerLayout.findTextPage(bookmarkId, highlightId, direction);
        }
    }

    /**
     * The layout's ready signal is what starts opening the book.
     */
    @Override
    public void onFileReady() {
        onViewerReady();
    }

    /**
     * Without a layout it reports 1.1f, and each call logs which branch it took.
     */
    @Override
    public float getZoomScale() {
        if (viewerLayout != null) {
            DebugLogger.verbose("PocketViewerEpub2Activity", "getFontScale... here1 size=" + viewerLayout.getFontScale());
            return viewerLayout.getFontScale();
        }
        DebugLogger.verbose("PocketViewerEpub2Activity", "getFontScale... here2 size=1.1f");
        return 1.1f;
    }

    @Override
    public void moveToLocation(String uri) {
        if (viewerLayout != null) {
            viewerLayout.getPageIndexFromUri(uri);
        }
    }

    /**
     * Routed through onPageSelected with isSPineIndexChanged false, so before loading this only
     * closes the dialog.
     */
    @Override
    public void onErrorOccurred(EPubViewer ePubViewer, int messageKind) {
        onPageSelected(ePubViewer, messageKind, false);
    }

    /**
     * Opens the book. It applies the viewer settings, shows a progress dialog, builds a DRM reader
     * for contentPath and then hands that reader to the layout.
     */
    @Override
    protected void onViewerReady() {
        DebugLogger.logMemoryInfo();
        // Settings, transition and scraps are applied only when a layout already exists. The
        // dialog is shown unless one is already up.
        if (viewerLayout != null) {
            applyViewerSettings();
            applyTransitionType();
            reloadScraps();
        }
        if (!ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.showWithKeyListener(this, false, volumeKeyListener);
        }
        // The factory name and drmType are chosen separately. When drmTypeName is "TALSARA" in
        // local open mode, drmType is TALSARA but type stays "NODRM", so the builder path runs
        // with the "NODRM" factory name. Any name other than TALSARA or DALRINEX falls back to the
        // plain NODRM provider.
        DrmType drmType = DrmType.NONE;
        String type = "NODRM";
        if ("TALSARA".equals(drmTypeName)) {
            if (!isLocalOpenMode()) {
                type = "TALSARA";
            }
            drmType = DrmType.TALSARA;
        } else if ("DALRINEX".equals(drmTypeName)) {
            type = "DALRINEX";
            drmType = DrmType.DALRINEX;
        }
        RandomAccessFile drm;
        try {
            // With no DRM, the NODRM provider resolves contentPath directly. Otherwise the
            // builder's factory for type resolves a DCF manager that drmService creates for the
            // same path. Either resolver's openFile supplies the RandomAccessFile handed to the
            // layout.
            drm = (drmType == DrmType.NONE
                    ? DRMProvider.NODRM.factory().createResolver(contentPath)
                    : new DRMBuilder().createFactory(type).createResolver(drmService.createDcfManager(contentPath))).openFile(contentPath);
        } catch (Exception e) {
            // Any failure logs the DRM type, path and whether the file exists, shows alert 126 and
            // stops before the layout opens.
            NeloLog.error(new DRMServiceFactory.DRMLicenseException(e), "", "LoginId : " + LogInHelper.getInstance().getLoginUserId() + ", contentId : " + contentId + ", volume : " + title + ", drmType : " + drmTypeName + ", filePath : " + contentPath + ", fileExists : " + new File(contentPath).exists());
            showAlertDialog(126);
            return;
        }
        // Local open mode uses preview mode and drops the saved location, so it starts at the
        // beginning. Other modes stamp readDateEx in the library list with the current time.
        OpenMode openMode = OpenMode.OPENMODE_GENERAL;
        if (isLocalOpenMode()) {
            recentPageLocation = null;
            openMode = OpenMode.OPENMODE_PREVIEW;
        } else {
            MyLibraryList.getInstance().updateField(contentId, volume, "readDateEx", CurrentTimeHelper.getInstance().getCurrentMillis(), true);
        }
        // The book is opened only when controlLayout exists.
        if (controlLayout != null) {
            controlLayout.setVisibleLoadingAnimation(View.VISIBLE);
            // this.openMode is the inherited int mode, not the local OpenMode. Modes 3 and 6
            // reopen without a start location, and every other mode opens at recentPageLocation. A
            // return value of 1 counts as success, after which the bookmark highlights are
            // applied. Both calls receive the negation of isScrollMode().
            switch (this.openMode) {
                case 3:
                case 6:
                    recentPageLocation = null;
                    if (viewerLayout != null && viewerLayout.reopen(contentPath, drm, null, openMode, !isScrollMode(), openOption) == 1) {
                        if (bookmarkKeys != null) {
                            setHighlightStyles(bookmarkKeys);
                        }
                    }
                    break;
                default:
                    // The device id is generated from the application context with a fixed package
                    // string, so it does not depend on this activity.
                    if (viewerLayout != null && viewerLayout.openEpub(contentPath, drm, recentPageLocation,
                            DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext, "com.nhn.android.nbooks"),
                            openMode, !isScrollMode(), openOption) == 1) {
                        if (bookmarkKeys != null) {
                            setHighlightStyles(bookmarkKeys);
                        }
                        // After a successful open during search mode or an orientation change, the
                        // controls are shown.
                        if (isSearchMode || isOrientationChanged) {
                            controlLayout.setVisibility(View.VISIBLE);
                            controlLayout.showControls();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Always returns an empty array, whatever startCoordinate is.
     */
    @Override
    public int[] getHighlightRange(String startCoordinate) {
        return new int[0];
    }

    @Override
    public void requestThumbnail(int pageIndex, Point size) {
    }

    @Override
    public void onSelectionRemoved() {
        dismissPopups();
    }

    /**
     * The layout is always detached, but close() is called only when isViewerLoaded is true. Share
     * and search state are reset only if a layout existed.
     */
    @Override
    protected void releaseResources() {
        onViewerReset();
        if (viewerLayout != null) {
            if (isViewerLoaded) {
                viewerLayout.close();
            }
            resetShareAndSearch();
            viewerLayout = null;
        }
        super.releaseResources();
    }

    @Override
    protected int getLayoutResId() {
        return com.naver.series.R.layout.viewer_epub_view;
    }

    @Override
    public void setScrollPosition(String direction, float speed, float scrollDelay) {
    }

    /**
     * endEdge is stored as scrapStyleIndex, bookmarkUri as scrapGroupName and key as the selected
     * scrap key.
     */
    @Override
    public void onAnnotationAdded(int actionType, String key, int startEdge, int endEdge, String bookmarkUri, String bookmarkText, String[] selectedUris) {
        scrapStyleIndex = endEdge;
        scrapGroupName = bookmarkUri;
        selectedScrapKey = key;
        PocketViewerScrap scrap;
        int i;
        switch (actionType) {
            // Type 1 saves a highlight scrap from selectedText. Any previously selected keys are
            // then merged into it: each key's user bookmark is removed through highlightScrap and
            // its matching scrap is dropped from the shared list. The keys are then cleared.
            case 1:
                PocketViewerScrapList.getInstance().addScrap(createScrap(selectedScrapKey, ConfigConstants.ScrapType.HIGHLIGHT, selectedText));
                if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
                    for (i = 0; i < selectedScrapKeys.length; i++) {
                        highlightScrap(selectedScrapKeys[i]);
                        scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKeys[i]);
                        if (scrap != null) {
                            PocketViewerScrapList.getInstance().remove(scrap);
                        }
                    }
                    selectedScrapKeys = null;
                    return;
                }
                return;
            case 2:
                // When a memo is already pending, its text is saved as a MEMO scrap with the same
                // merge of previous keys. A null memoText saves nothing.
                if (highlightPending && hasMemoScrap) {
                    if (memoText != null) {
                        PocketViewerScrapList.getInstance().addScrap(createScrap(selectedScrapKey, ConfigConstants.ScrapType.MEMO, memoText));
                        if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
                            for (i = 0; i < selectedScrapKeys.length; i++) {
                                highlightScrap(selectedScrapKeys[i]);
                                scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKeys[i]);
                                if (scrap != null) {
                                    PocketViewerScrapList.getInstance().remove(scrap);
                                }
                            }
                            selectedScrapKeys = null;
                            return;
                        }
                        return;
                    }
                    return;
                } else if (selectedUris != null && selectedUris.length > 0) {
                    // The touched URIs become the keys to merge once the memo screen returns.
                    selectedScrapKeys = selectedUris;
                }
                // The memo screen opens with request code 1017. Edit mode is set whenever
                // selectedScrapKeys is non-null. For example, two touched URIs make it true.
                Intent memoIntent = new Intent(this, PocketViewerMemoActivity.class);
                memoIntent.putExtra("MEMO_SEL_TEXT", selectedText);
                if (hasMemoScrap) {
                    memoIntent.putExtra("MEMO_USER_TEXT", memoText);
                }
                if (selectedScrapKeys != null) {
                    memoIntent.putExtra("MEMO_EDIT_MODE", true);
                }
                memoIntent.putExtra("MEMO_ANIMATION", 1);
                startActivityForResult(memoIntent, 1017);
                return;
            default:
                return;
        }
    }

    /**
     * Returns true whenever a layout exists, after calling its pause().
     */
    @Override
    public boolean isLastPageReached() {
        if (viewerLayout == null) {
            return false;
        }
        viewerLayout.pause();
        return true;
    }

    /**
     * messageKind is not used. eventType and resultStr fill the style and group fields before a
     * BOOKMARK scrap is created at the current page location, which may be null without a layout.
     */
    @Override
    public void onMessage(int messageKind, int eventType, String resultStr) {
        scrapStyleIndex = eventType;
        scrapGroupName = resultStr;
        PocketViewerScrapList.getInstance().addScrap(createScrap(getCurrentPageLocation(), ConfigConstants.ScrapType.BOOKMARK, null));
    }

    @Override
    protected Intent createScrapIntent() {
        // Passes content id, volume, service type and the fixed orientation, so the scrap list
        // opens on the same content.
        Intent intent = new Intent(this, PocketViewerScrapActivity.class);
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volume);
        intent.putExtra("service_type", serviceType);
        intent.putExtra("orientation", orientationFixed);
        return intent;
    }

    @Override
    public ViewerUtil.ServiceContentsFileType getContentsFileType() {
        return ViewerUtil.ServiceContentsFileType.EPUB2;
    }

    @Override
    public int getChapterIndex(String uri) {
        if (viewerLayout != null) {
            return viewerLayout.getBookmarkPage(uri);
        }
        return 0;
    }

    @Override
    public String getPageFileName(int pageIndex) {
        if (viewerLayout != null) {
            return viewerLayout.getTocUriForPage(pageIndex);
        }
        return null;
    }

    @Override
    protected boolean handleViewerTouch(MotionEvent event) {
        if (viewerLayout != null) {
            // Without a layout the touch is still reported as consumed.
            return viewerLayout.handleTouchEvent(event);
        }
        return true;
    }

    @Override
    public byte[] loadPageBytes(String uri) {
        if (viewerLayout != null) {
            // An empty array rather than null comes back when there is no layout.
            return viewerLayout.getBookmarkThumbnail(uri);
        }
        return new byte[0];
    }

    /**
     * Removes the user bookmark for uri. onAnnotationAdded relies on this to drop merged
     * selections.
     */
    @Override
    public void highlightScrap(String uri) {
        if (viewerLayout != null) {
            viewerLayout.removeUserBookmark(uri);
        }
    }
}
