/*
 * Hosts an EPUB3 book in an engine viewer layout, adapting the base reader activity's hooks to
 * that viewer and receiving the engine's callbacks through EPub3ViewerListener. setupViewerLayout
 * creates and configures the viewer, loadContentInfo adds it to the container, and onViewerReady
 * opens the file through a DRM resolver. The engine then reports layout mode, page counts and page
 * changes, which feed currentPage, currentProgress, maxProgress and pageInfo. Those fields drive
 * the seek bar, page text, scraps, search results and the reading state saved to the library in
 * onPause. Fixed-layout books count progress in 1-based pages grouped into spreads, while reflowed
 * books count 0-based positions.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.drm.DRMBuilder;
import com.naver.epub.drm.DRMProvider;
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
import com.naver.series.SeriesApplication;
import com.naver.series.core.device.id.DeviceIdGenerator;
import com.naver.series.domain.model.download.DrmType;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEffectPopupLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3FixedProgressThumbnailView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

/**
 * Fixed-layout and reflowed books share this class; most branches split on the base-class flag
 * isEpub3Layout, which onSettingsChanged sets only when the engine reports a fixed layout.
 */
public class PocketViewerEpub3Activity extends PocketViewerEpubBaseActivity implements EPub3ViewerListener {

    /**
     * Each instance of this activity holds its own viewer. releaseResources and onNewIntent set it
     * to null, which is why most methods copy it to a local and check for null first.
     */
    private EPub3ViewerLayout viewerLayout;
    /**
     * Page shown to the user: in fixed layout the engine's page number, in reflow the 1-based size
     * index, so there currentProgress is one less; updatePageProgress draws nothing while it is -1
     * or below.
     */
    private int currentPage;
    /**
     * Gates initViews, the thumbnail overlay and the zoom info label; while true,
     * showThumbnailOverlay does nothing.
     */
    private boolean isVisible;
    /**
     * Set from the purchase state in onViewerReady; when true, font-only mode is turned off, the
     * effect popup is put in original view mode and onPause saves it as the library item's
     * original view mode.
     */
    private boolean layoutLocked;
    private RelativeLayout viewerContainer;
    private PopupWindow menuPopup;
    /**
     * Computed in onPause from pageInfo; decides whether the library item is saved with read
     * status 2 rather than 1.
     */
    private boolean lastPageReached;
    /**
     * One-shot: while set, the next onPageInfoChanged skips scheduling the controls to hide, then
     * clears it.
     */
    private boolean keepControlsVisible;
    /**
     * While true, onViewerReset, onSettingsChanged and loadContentInfo return without touching the
     * viewer.
     */
    private boolean isViewerReleased;
    /**
     * One-shot: the next onPageInfoChanged leaves the search result button as it is and clears
     * this flag instead.
     */
    private boolean skipPopupHide;
    private boolean pendingPopupHide;
    /**
     * Set when createTocIntent builds the table-of-contents intent.
     */
    private boolean tocRequested;
    /**
     * Together with hasMemoScrap, makes a mark-state-2 selection update save the memo scrap
     * directly instead of opening the memo editor.
     */
    private boolean memoResultReady;
    /**
     * Set when a tap in the bookmark area toggles the bookmark in onPageSizeChanged.
     */
    private boolean bookmarkRequested;
    /**
     * Time in epoch milliseconds of the last page selection seen while isRecentlyResumed held.
     */
    private long lastPageChangeTime;
    /**
     * Layout type last reported to onSettingsChanged; only type 1 is accepted there.
     */
    private int viewType;

    /**
     * Spread thumbnail shown while seeking a fixed-layout book; updateSeekPreview binds it to one
     * PocketViewerEpub3FixedTocInfo entry.
     */
    private PocketViewerEpub3FixedProgressThumbnailView progressThumbnailView;

    /**
     * Latest page reported by onPageInfoChanged; null until the first report and after
     * releaseResources, so readers check it first.
     */
    private EPub3PageInfo pageInfo;

    private TextView originalStyleInfoView;

    /**
     * True when the engine reports a right-to-left book; makes file loading show the
     * reverse-direction toast.
     */
    private boolean reverseDirection;

    /**
     * Counts onFileReady code 4011 reports; the reverse-direction toast there shows only when the
     * count is exactly 1.
     */
    private int reverseWarnCount;

    /**
     * Player for in-book audio: created in onCreate, re-created by onMediaPlay after onMediaStop
     * releases it, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Spread pairing flag from the engine, used to build the fixed TOC entries and returned by
     * isFixedLayout.
     */
    private boolean singlePageFirst = false;

    /**
     * Guards the overlay so show and hide each act once per state change.
     */
    private boolean thumbnailShown = false;

    /**
     * Lets the effect popup open without animation once for library type 0, whether from
     * onSettingsChanged or onConfigurationChanged.
     */
    private boolean firstEffectPending = true;

    /**
     * Reflow page-turn lock: set when a previous or next move is requested and cleared by
     * onPageInfoChanged, so repeated taps before the new page arrives issue no extra moves.
     */
    private boolean pageChangePending = false;

    /**
     * Set by onPageSelected for location 1001; the next goToPreviousChapter clears both it and the
     * lock right after asking the viewer to move.
     */
    private boolean pendingNavigation = false;


    /**
     * Turns on two-page spread for reflowed books; callers need a non-null viewer.
     */
    private void enableLayoutOption() {
        viewerLayout.getViewerConfiguration().setTwoPageSpread(true);
    }

    /**
     * Hides the controller menu so the fixed-layout thumbnail takes its place;
     * hideThumbnailOverlay reverses both steps.
     */
    private void showThumbnailOverlay() {
        if (isVisible || thumbnailShown) {
            return;
        }
        controlLayout.setVisiblemControllerMenuLayout(View.GONE);
        progressThumbnailView.setVisible(true);
        thumbnailShown = true;
    }

    /**
     * Static entry point that lets PocketViewerEpub3ActivityHideToastRunnable reach the private
     * hideToastView.
     */
    static void hideToastOf(PocketViewerEpub3Activity activity) {
        activity.hideToastView();
    }

    private void hideToastView() {
        // Already hidden: return so the fade-out animation does not replay.
        if (originalStyleInfoView.getVisibility() == View.GONE) {
            return;
        }
        originalStyleInfoView.setAnimation(AnimationUtils.loadAnimation(PocketViewerEpub3Activity.this,
                com.naver.epub.R.anim.fade_out));
        originalStyleInfoView.setVisibility(View.GONE);
    }

    private void hideThumbnailOverlay() {
        if (!thumbnailShown) {
            return;
        }
        progressThumbnailView.setVisible(false);
        controlLayout.setVisiblemControllerMenuLayout(View.VISIBLE);
        thumbnailShown = false;
    }

    // Pairs the pages into two-page spreads
    private void buildFixedTocInfo(boolean singlePageFirst, int size) {
        // The shared list is cleared first, so a size of zero or less leaves it empty.
        PocketViewerEpub3FixedTocInfoList.getInstance().clear();

        if (size > 0) {
            PocketViewerEpub3FixedTocInfo.Builder builder = new PocketViewerEpub3FixedTocInfo.Builder();

            // Entry k holds 0-based pages 2k-1 and 2k, with page 0 alone in entry 0. With
            // singlePageFirst false and size 4, i=0 adds {page 0}, i=1 starts a builder with toc
            // 1, i=2 completes {toc 1, page 2}, and i=3 starts {toc 3}, giving three entries. With
            // singlePageFirst true, even indexes go to tocIndex and odd ones to pageIndex.
            for (int i = 0; i < size; i++) {
                if (i % 2 == 0) {
                    if (singlePageFirst) {
                        builder.setTocIndex(i);
                    } else {
                        builder.setPageIndex(i);
                    }
                    PocketViewerEpub3FixedTocInfoList.getInstance().add(builder.build());
                    builder = null;
                } else {
                    builder = new PocketViewerEpub3FixedTocInfo.Builder();
                    if (singlePageFirst) {
                        builder.setPageIndex(i);
                    } else {
                        builder.setTocIndex(i);
                    }
                }

                // An even size ends on an odd index with a half-built spread still in the builder;
                // this adds it as a single-page entry.
                if (i == size - 1 && builder != null) {
                    PocketViewerEpub3FixedTocInfoList.getInstance().add(builder.build());
                    builder = null;
                }
            }
        }
    }

    /**
     * Refills the shared TOC list from the viewer, keying items with a negative order by their
     * level instead; with no viewer the list is left empty.
     */
    private void rebuildTocInfo() {
        PocketViewerEpub3TocInfoList.getInstance().clearItems();
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            for (ToCItem item : viewer.getToCItems()) {
                if (item.order < 0) {
                    PocketViewerEpub3TocInfoList.getInstance().addItem(item.level, item);
                } else {
                    PocketViewerEpub3TocInfoList.getInstance().addItem(item.order, item);
                }
            }
        }
    }

    private int toOneBasedIndex(int progress) {
        return progress + 1;
    }

    /**
     * Asks for the chapter title of the 1-based page; with no viewer it falls back to the last
     * keyword shown.
     */
    private String getPageTitle(int progress) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            return viewer.getChapterTitleOfPage(progress + 1);
        }

        return currentKeyword;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleans expired cache files for this user's books before the player is created.
        initViewerState();
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void initControls() {
        // The base class binds its views first; then the original-style info text is parsed from
        // an HTML string resource and the thumbnail view is looked up.
        super.initControls();
        (originalStyleInfoView = (TextView) findViewById(com.naver.series.R.id.OriginalStyleInfo))
                .setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_original_style_info)));
        progressThumbnailView = (PocketViewerEpub3FixedProgressThumbnailView) findViewById(
                com.naver.series.R.id.viewerEpub3FixedProgressThumbnailLayout);
    }

    @Override
    protected void setupViewerLayout() {
        // Disables the engine's logger for the whole process, since the field is static.
        EPubLogger.enabled = false;
        viewerLayout = new EPub3ViewerLayout(PocketViewerEpub3Activity.this);
        // Forces software rendering for this view only; touches go to the base class's
        // touchListener.
        viewerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        viewerLayout.setFocusableInTouchMode(false);
        viewerLayout.setOnTouchListener(touchListener);

        EPub3ViewerConfiguration viewerConfiguration = viewerLayout.getViewerConfiguration();
        Drawable coverDrawable = getResources().getDrawable(com.naver.epub.R.drawable.viewer_fixed_cover);
        viewerConfiguration.setBackgroundDrawable(coverDrawable);
        Drawable foregroundDrawable = getResources().getDrawable(com.naver.epub.R.drawable.viewer_fixed_cover_center);
        viewerConfiguration.setForegroundDrawable(foregroundDrawable);

        // Tablets start in night mode with a fixed reflow margin; onConfigurationChanged later
        // toggles night mode by orientation.
        if (DeviceInfoHelper.isTablet(PocketViewerEpub3Activity.this)) {
            viewerConfiguration.setNightMode(true);
            viewerConfiguration.setReflowMargin(new ReflowWebViewMargin(70, 50, 70, 50));
        } else {
            viewerConfiguration.setNightMode(false);
        }

        // The base class's auto-save flag is cleared once the viewer exists.
        pendingAutoSave = false;
    }

    /**
     * Detaches and releases the viewer but keeps the reference, so loadContentInfo can add
     * the same view again. Does nothing once released or when there is no container.
     */
    @Override
    protected void onViewerReset() {
        if (!isViewerReleased && viewerContainer != null) {
            EPub3ViewerLayout viewer = viewerLayout;
            if (viewer != null) {
                viewer.release();
            }
            viewerContainer.removeView(viewerLayout);
            // Unhooks the effect popup from the detached viewer; loadContentInfo hooks it up
            // again.
            effectPopupLayout.setEpubViewer(null);
        }
    }

    @Override
    protected void onViewerResume() {
        super.onViewerResume();
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            try {
                // With a pending refresh, the selected scrap's selection is removed and the keys
                // collected meanwhile are drawn again before the flag is cleared; any viewer
                // exception is only logged.
                if (pendingRefresh) {
                    viewer.deleteSelection(selectedScrapKey);
                    String[] scrapKeys = selectedScrapKeys;
                    if (scrapKeys != null && scrapKeys.length > 0) {
                        viewerLayout.addSelections(scrapKeys);
                        selectedScrapKeys = null;
                    }
                    pendingRefresh = false;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleBackPress() {
        // Other clicks are blocked while back is handled; an open menu popup is dismissed and
        // consumes the press, otherwise the base class takes it.
        if (isClickBlocked()) {
            return;
        }
        setClickBlocked(true);
        PopupWindow popup = menuPopup;
        if (popup != null && popup.isShowing()) {
            menuPopup.dismiss();
            menuPopup = null;
            setClickBlocked(false);
            return;
        }
        setClickBlocked(false);
        super.handleBackPress();
    }

    /**
     * Detach happens first through onViewerReset. destroy is called only if content finished
     * loading. The field is then set to null so later callbacks see no viewer, and the base
     * class is released last.
     */
    @Override
    protected void releaseResources() {
        onViewerReset();

        if (viewerLayout != null) {
            if (isViewerLoaded) {
                viewerLayout.destroy();
            }
            resetShareAndSearch();
            viewerLayout = null;
        }

        if (progressThumbnailView != null) {
            RecycleUtils.recycleView(progressThumbnailView);
            progressThumbnailView = null;
        }

        if (pageInfo != null) {
            pageInfo = null;
        }

        super.releaseResources();
    }

    @Override
    public void setPageLayout(int colorIndex, int leftPadding, int rightPadding, int topPadding, int flags,
            int backgroundIndex, int widthDirection) {
        // Only the color index is applied; paddings, flags, background index and direction are not
        // used.
        setBackgroundColor(colorIndex);
    }

    @Override
    public void setScrollPosition(String path, float dpi, float zoomLevel) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            EPub3ViewerConfiguration viewerConfiguration = viewer.getViewerConfiguration();
            // The path argument becomes the alignment mode and dpi a line-space percentage, so 1.0
            // gives "180%"; zoom levels come from the tablet or phone table with zoomLevel as
            // default.
            viewerConfiguration.setAlignmentMode(path);
            viewerConfiguration.setLineSpace(String.valueOf((int) (dpi * 180)) + "%");
            setZoomLevels(DeviceInfoHelper.isTablet(PocketViewerEpub3Activity.this) ? PocketViewerEffectPopupLayout.zoomLevelsLarge
                    : PocketViewerEffectPopupLayout.zoomLevelsSmall, zoomLevel);
            viewerLayout.refreshLayout();
        }
    }

    @Override
    public void onSettingsChanged(int layoutType, boolean isFixed, boolean isLeftToRight, boolean isVertical,
            boolean singlePageFirst, int totalPages, int fixedTocSize) {
        // The progress dialog is closed before any check, so a released viewer still clears it.
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
        if (isViewerReleased || viewerLayout == null) {
            return;
        }

        // Layout type 1 is the only one accepted; any other shows alert 403.
        viewType = layoutType;

        if (layoutType == 1) {
            effectPopupLayout.setFixedEffectMode(isFixed);
            if (isFixed) {
                // This branch sets isEpub3Layout true; the reflow branch leaves it as it was.
                isEpub3Layout = isFixed;
                this.singlePageFirst = singlePageFirst;
                viewerLayout.getViewerConfiguration().setFixedLayout(true);
                viewerLayout.setBackgroundResource(com.naver.epub.R.color._213_205_197);
                // The fixed-layout seek value is the page number: 10 pages give a maxProgress of 10.
                maxProgress = totalPages;

                // Fixed layout swaps the thumbnail strip for the search layout and rebuilds the
                // spread list from fixedTocSize.
                thumbnailLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);

                buildFixedTocInfo(singlePageFirst, fixedTocSize);
            } else {
                // Reflow enables two-page spread and window hardware acceleration, may open the
                // effect popup once without animation, and puts the popup in original view mode
                // when the layout is locked.
                enableLayoutOption();
                getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                if (PocketViewerViewingContentInfo.getInstance().getLibraryType() == 0 && firstEffectPending) {
                    effectPopupLayout.showPopupWithoutAnimation();
                    firstEffectPending = false;
                }
                if (this.layoutLocked) {
                    effectPopupLayout.setOriginalViewMode(this.layoutLocked);
                }
            }

            // Right-to-left books set the reverse flag; the scrap list button is hidden in fixed
            // layout, and the effect button is shown in both modes.
            reverseDirection = !isLeftToRight;
            if (isEpub3Layout) {
                controlLayout.setVisibleScrapListBtn(View.GONE);
            } else {
                controlLayout.setVisibleScrapListBtn(View.VISIBLE);
            }
            controlLayout.setVisibleEffectPopupBtn(View.VISIBLE);

            // Marks the viewer loaded, which the setters and onPause check, clears the one-time
            // recent location and resume skip, and schedules the controls to hide at once.
            isViewerLoaded = true;
            applyTransitionType();
            progressSeekBar.setSelected(false);
            if (recentPageLocation != null) {
                recentPageLocation = null;
            }
            if (skipNextResume) {
                skipNextResume = false;
            }
            if (isPreviewMode()) {
                showToast(com.naver.epub.R.string.toast_message_not_support_in_external, Toast.LENGTH_SHORT);
            }
            updateTitleText();
            PocketViewerViewingContentInfo.getInstance().savePreferences(contentId, volume);
            scheduleHideControls(0);
        } else {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
            showAlertDialog(403);
        }
    }

    @Override
    public void openFixedToc(int index) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.moveToFixedBookPage(index);
        }
    }

    @Override
    public boolean setBackgroundColor(int colorIndex) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null && !isEpub3Layout) {
            // colorIndex is 1-based: 1 sets white, 2 black and 3 RGB 242,233,208; any other index,
            // a fixed layout or no viewer returns false.
            switch (colorIndex - 1) {
                case 0:
                    if (isViewerLoaded) {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(255, 255, 255, true));
                    } else {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(255, 255, 255, true));
                    }
                    return true;
                case 1:
                    if (isViewerLoaded) {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(0, 0, 0, false));
                    } else {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(0, 0, 0, false));
                    }
                    return true;
                case 2:
                    if (isViewerLoaded) {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(242, 233, 208, true));
                    } else {
                        viewer.getViewerConfiguration().setBackgroundColor(new EpubColor(242, 233, 208, true));
                    }
                    return true;
            }
        }

        return false;
    }

    @Override
    public void setFontName(String fontName) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer == null) {
            return;
        }
        // The font name is passed as the alignment mode whether or not content has loaded.
        if (isViewerLoaded) {
            viewer.getViewerConfiguration().setAlignmentMode(fontName);
        } else {
            viewer.getViewerConfiguration().setAlignmentMode(fontName);
        }
    }

    @Override
    public boolean setZoomLevel(float zoomLevel) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null && !isEpub3Layout) {
            // Once loaded, the scale goes straight to the viewer; before that, zoomLevel becomes
            // the default of a new font variation from the device's zoom table. Fixed layout
            // returns false.
            if (isViewerLoaded) {
                viewer.setScale(zoomLevel);
            } else {
                setZoomLevels(DeviceInfoHelper.isTablet(PocketViewerEpub3Activity.this) ? PocketViewerEffectPopupLayout.zoomLevelsLarge
                        : PocketViewerEffectPopupLayout.zoomLevelsSmall, zoomLevel);
            }
            return true;
        }

        return false;
    }

    @Override
    protected void setZoomLevels(float[] zoomLevels, float defaultLevel) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Replaces the viewer's font variation with this table and default; getZoomScale reads
            // the default back.
            viewer.getViewerConfiguration().setFontVariation(new FontVariation(zoomLevels, defaultLevel));
        }
    }

    @Override
    public boolean setLineSpacing(float spacing) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null && !isEpub3Layout) {
            // The spacing factor becomes a truncated percentage: 1.5 gives 270, set as "270%".
            int percent = (int) (spacing * 180.0f);
            if (isViewerLoaded) {
                viewer.getViewerConfiguration().setLineSpace(String.valueOf(percent) + "%");
            } else {
                viewer.getViewerConfiguration().setLineSpace(String.valueOf(percent) + "%");
            }
            return true;
        }

        return false;
    }

    @Override
    public void setTransitionMode(int mode) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            if (isViewerLoaded) {
                viewer.getViewerConfiguration().setTransitionType(mode);
                return;
            }
            viewer.getViewerConfiguration().setTransitionType(mode);
        }
    }

    @Override
    protected String getCurrentPageLocation() {
        EPub3PageInfo info = pageInfo;
        if (info != null) {
            return info.getBookmarkUri();
        }
        return null;
    }

    @Override
    protected void showControlLayoutFallback() {
        // In fixed layout the spread thumbnail stands in for the page info panel.
        if (isEpub3Layout) {
            showThumbnailOverlay();
            return;
        }
        pageInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateControls() {
        if (isEpub3Layout) {
            hideThumbnailOverlay();
            return;
        }
        pageInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public byte[] loadPageBytes(String path) {
        return new byte[0];
    }

    @Override
    public void moveToLocation(String location) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.moveToUri(location);
        }
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE type) {
    }

    @Override
    public void setViewerLayout(EPubUIRendering.VIEWER_TYPE type) {
    }

    @Override
    protected void addBookmarkScrap(String location) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.addBookmark(location);
            // The scrap is recorded only once a page has been reported; its group name is the
            // title at the page's HTML index and its key the page's bookmark URI.
            if (pageInfo != null) {
                scrapStyleIndex = pageInfo.getHtmlIndex();
                scrapGroupName = viewerLayout.getPageTitle(scrapStyleIndex);
                PocketViewerScrapList.getInstance().addScrap(
                        createScrap(pageInfo.getBookmarkUri(), ConfigConstants.ScrapType.BOOKMARK, null));
            }
        }
    }

    @Override
    protected boolean isViewerReady() {
        // Only checks that the field is set; content may still be loading.
        return viewerLayout != null;
    }

    @Override
    public void setFontOnlyMode(boolean enabled) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.setScrollEnabled(enabled);
        }
    }

    @Override
    public int[] getHighlightRange(String location) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            return viewer.getBookmarkIndexes(location);
        }
        return null;
    }

    @Override
    public boolean isExternalLink(String link) {
        return CFIUtil.isImageBookUri(link);
    }

    @Override
    public int getChapterIndex(String location) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Returns the viewer's page number for the location, or -1 with no viewer.
            return viewer.getPageNumber(location);
        }
        return -1;
    }

    @Override
    public String getPageFileName(int pageIndex) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            return viewer.getPageTitle(pageIndex);
        }
        return null;
    }

    @Override
    public void requestThumbnail(int index, Point size) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // The size argument is not used; only the index goes to the viewer.
            viewer.gotoPage(index);
        }
    }

    @Override
    public void highlightScrap(String location) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.removeBookmark(location);
        }
    }

    @Override
    public void applyHighlight(String location, int index) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.search(location, index);
        }
    }

    @Override
    protected void addHighlight() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.selectHighlight();
        }
    }

    @Override
    protected void addMemo() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.selectMemo();
        }
    }

    @Override
    public void setHighlightStyles(String[] styles) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.setBookmarks(styles);
        }
    }

    @Override
    protected void applyMemoScraps(String[] scrapKeys) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.addSelections(scrapKeys);
        }
    }

    @Override
    public void removeScrapByKey(String scrapKey) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.deleteSelection(scrapKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Share and search state is reset on both resume and pause.
        resetShareAndSearch();

        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // After the engine resumes, a pending refresh removes the selected scrap's selection
            // and redraws any collected keys, as onViewerResume does.
            viewer.onResume();

            if (pendingRefresh) {
                viewerLayout.deleteSelection(selectedScrapKey);
                if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
                    viewerLayout.addSelections(selectedScrapKeys);
                    selectedScrapKeys = null;
                }
                pendingRefresh = false;
            }
        }

        applyTransitionType();
    }

    @Override
    protected void onPause() {
        resetShareAndSearch();

        // Local-open mode skips the library update and server sync.
        if (!isLocalOpenMode()) {
            MyLibraryData currentContent = PocketViewerViewingContentInfo.getInstance().getLibraryData();

            if (currentContent != null) {
                // Only read status 0 (checked before it is set to 1 or 2 below) requests a server sync; a
                // finishing activity skips it.
                boolean requireServerSync = currentContent.getReadStatus() == 0;

                // Read percent uses integer division: currentProgress 45 of maxProgress 90 gives
                // 50, and a zero on either side gives 0.
                if (pageInfo != null && isViewerLoaded) {
                    lastPageReached = pageInfo.isLastPage(false);
                    currentContent.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentMillis());
                    currentContent.setLastReadPage(recentPageNumber);
                    currentContent.setReadPercent(
                            (maxProgress == 0 || currentProgress == 0) ? 0 : currentProgress * 100 / maxProgress);
                } else {
                    lastPageReached = false;
                }

                // Status 2 when the last page was on screen, otherwise 1; the item is written with
                // updateItem before any sync request.
                if (lastPageReached) {
                    currentContent.setReadStatus(2);
                } else {
                    currentContent.setReadStatus(1);
                }
                currentContent.setOriginalViewMode(layoutLocked);
                MyLibraryList.getInstance().updateItem(currentContent, true);

                if (requireServerSync && !isFinishing()) {
                    requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, recentPageNumber);
                }
            }
        }

        // The viewer pauses after the library save, the zoom stored for the next open is the font
        // variation's default, and the base class pauses last.
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.onPause();
            PocketViewerConfiguration.getInstance().setFloat(
                    PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL, getZoomScale());
        }

        super.onPause();
    }

    /**
     * The viewer is detached and destroyed before the base class handles the new intent, so
     * nothing from the previous content stays attached. The loaded flag is left to the base
     * class, which saves the old position before clearing it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        onViewerReset();
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.destroy();
            viewerLayout = null;
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViewerState() {
        // Collects this user's novel and ebook items that have a content file and hands each path
        // with its expiry date to the cache manager's cleanExpired; a null or empty list, or no
        // match, skips the manager.
        ArrayList<MyLibraryData> libraryList = MyLibraryList.getInstance()
                .copyList();
        if (libraryList != null && !libraryList.isEmpty()) {
            ArrayList<MyLibraryData> myDataList = new ArrayList<MyLibraryData>();
            for (MyLibraryData myData : libraryList) {
                if (TextUtils.isEmpty(myData.getContentFilePath()))
                    continue;
                if (TextUtils.equals(loginId, myData.getUserId()) && (NaverBooksServiceType
                        .isNovelService(myData.getServiceType()) || NaverBooksServiceType.isEbookService(myData.getServiceType()))) {
                    myDataList.add(myData);
                }
            }

            if (!myDataList.isEmpty()) {
                FileAccess[] files = new FileAccess[myDataList.size()];
                for (int i = 0; i < myDataList.size(); i++) {
                    MyLibraryData newData = myDataList.get(i);
                    files[i] = new FileAccess(newData.getContentFilePath(), newData.getExpiredDate());
                }

                EPubCacheFileLifeCycleManager cacheManager = new EPubCacheFileLifeCycleManager(
                        PocketViewerEpub3Activity.this);
                cacheManager.cleanExpired(files);
            }
        }
    }

    @Override
    protected void onViewerReady() {
        DebugLogger.logMemoryInfo();

        // Settings and scraps are applied first; a purchased book locks the layout and turns off
        // font-only mode.
        if (viewerLayout != null) {
            applyViewerSettings();
            reloadScraps();
            layoutLocked = PocketViewerViewingContentInfo.getInstance().isPurchased();
            if (layoutLocked) {
                setFontOnlyMode(false);
            }
        }
        // The progress dialog stays up until the engine reports the layout or a file-ready code.
        if (!ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.showWithKeyListener(PocketViewerEpub3Activity.this, false,
                    volumeKeyListener);
        }
        RandomAccessFile inStream;
        DrmType type;
        // "TALSARA" keeps that DRM type but uses the "NODRM" resolver code in local-open mode,
        // "DALRINEX" uses its own code, and any other name opens the file without DRM. A local
        // TALSARA file therefore still goes through drmService.createDcfManager, with a DRMBuilder
        // factory for "NODRM".
        String code = "NODRM";
        if ("TALSARA".equals(drmTypeName)) {
            code = isLocalOpenMode() ? "NODRM" : "TALSARA";
            type = DrmType.TALSARA;
        } else if ("DALRINEX".equals(drmTypeName)) {
            code = "DALRINEX";
            type = DrmType.DALRINEX;
        } else {
            type = DrmType.NONE;
        }

        // Any failure to open the stream shows alert 126 and returns before the viewer is touched.
        try {
            if (type == DrmType.NONE) {
                inStream = DRMProvider.NODRM.factory().createResolver(contentPath).openFile(contentPath);
            } else {
                inStream = new DRMBuilder().createFactory(code).createResolver(drmService.createDcfManager(contentPath))
                        .openFile(contentPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAlertDialog(126);
            return;
        }

        // Library books record the read time; local books drop the recent location and force fixed
        // layout.
        if (!isLocalOpenMode()) {
            MyLibraryList.getInstance().updateField(contentId, volume,
                    "readDateEx", CurrentTimeHelper.getInstance().getCurrentMillis(), true);
        } else {
            recentPageLocation = null;
            if (viewerLayout != null) {
                viewerLayout.getViewerConfiguration().setFixedLayout(true);
            }
        }

        controlLayout.setVisibleLoadingAnimation(View.VISIBLE);

        // openResult stays 0 with no viewer. The file opens at recentPageLocation, paginated
        // unless scroll mode is on, with a device id and the stored highlight keys; result 1 loads
        // bookmarks and shows the controls after an effect popup or rotation.
        int openResult = 0;
        if (viewerLayout != null) {
            openResult = viewerLayout.openFile(contentPath, inStream, recentPageLocation,
                    DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext,
                            "com.nhn.android.nbooks"),
                    !isScrollMode(), highlightKeys);
        }

        if (openResult == 1) {
            viewerLayout.setBookmarks(bookmarkKeys);
            if (effectPopupShowing || isOrientationChanged) {
                controlLayout.setVisibility(View.VISIBLE);
                controlLayout.showControls();
            }
        }
    }

    @Override
    protected void loadContentInfo() {
        // A released viewer or missing container does nothing. Otherwise the viewer goes in at
        // child index 0, beneath the container's other children, and the effect popup gets this
        // activity as its viewer.
        if (isViewerReleased) {
            return;
        }
        if (viewerContainer == null || viewerLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewerContainer.addView(viewerLayout, 0, layoutParams);
        effectPopupLayout.setEpubViewer(this);
        if (!isBackPressedExit()) {
            resetShareAndSearch();
        }
    }

    @Override
    protected void onDestroy() {
        // The audio player is released before the base class is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (viewerLayout != null) {
            // On tablets, landscape turns night mode on and portrait turns it off; other
            // orientations leave it unchanged.
            if (DeviceInfoHelper.isTablet(PocketViewerEpub3Activity.this)) {
                EPub3ViewerConfiguration viewerConfig = viewerLayout.getViewerConfiguration();
                int orientation = newConfig.orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewerConfig.setNightMode(true);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewerConfig.setNightMode(false);
                }
            }

            // After load, rotation reapplies the layout-dependent controls as onSettingsChanged
            // does, shows the bookmark list button only in fixed layout, rebuilds the TOC, drops
            // search results and query, and refreshes the layout.
            if (isViewerLoaded) {
                effectPopupLayout.setFixedEffectMode(isEpub3Layout);

                if (!isEpub3Layout) {
                    if (PocketViewerViewingContentInfo.getInstance().getLibraryType() == 0 && firstEffectPending) {
                        effectPopupLayout.showPopupWithoutAnimation();
                        firstEffectPending = false;
                    }
                    if (this.layoutLocked) {
                        effectPopupLayout.setOriginalViewMode(this.layoutLocked);
                    }
                }
                rebuildTocInfo();
                PocketViewerSearchList.getInstance().clearResults();
                PocketViewerSearchList.getInstance().setQuery("");

                if (isEpub3Layout) {
                    controlLayout.setVisibleScrapListBtn(View.GONE);
                    controlLayout.setVisibleEpub3BookmarkListBtn(View.VISIBLE);
                } else {
                    controlLayout.setVisibleScrapListBtn(View.VISIBLE);
                    controlLayout.setVisibleEpub3BookmarkListBtn(View.GONE);
                }
                controlLayout.setVisibleEffectPopupBtn(View.VISIBLE);

                viewerLayout.refreshLayout();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.naver.series.R.layout.viewer_epub3_view;
    }

    @Override
    protected String[] getSelectedScrapKeys() {
        EPub3PageInfo info = pageInfo;
        if (info != null) {
            return info.getBookmarkUris();
        }
        return null;
    }

    @Override
    public void applyScrapSelection(String[] scrapKeys) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.resetHighlightURIs(scrapKeys);
        }
    }

    @Override
    protected void initViews() {
        // Controls are rebuilt only while isVisible, and the seek bar is enabled once loading has
        // ended.
        if (isVisible) {
            super.initViews();
            if (isViewerLoaded && controlLayout.getVisibilityLoadingAnimation() == View.GONE) {
                setProgressEnabled(true);
            }
        }
    }

    @Override
    public boolean isLastPageReached() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Pauses the viewer and reports true whenever a viewer exists, false otherwise.
            viewer.pause();
            return true;
        }
        return false;
    }

    @Override
    public void goBackInHistory() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.restoreLastLocation();
        }
    }

    @Override
    public String getBookmarkText(String location) {
        EPub3PageInfo info = pageInfo;
        // Returns the current page's text whatever location is passed.
        if (info != null) {
            return info.getText();
        }
        return null;
    }

    @Override
    public void moveToEpub3Toc(String tocHref) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.loadBook(tocHref);
        }
    }

    @Override
    public void openContentAt(String path, String href, int pageNo, int offset) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // href is not passed on; the viewer moves by path, page number and offset.
            viewer.moveToLocation(path, pageNo, offset);
        }
    }

    @Override
    public float getZoomScale() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Returns the font variation's default, or 1.0 with no viewer; onPause stores this as
            // the zoom level.
            return viewer.getViewerConfiguration().getFontVariation().getDefaultValue();
        }
        return 1.0f;
    }

    @Override
    protected void seekToProgress(int progress) {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Fixed layout: progress is already the 1-based page, except 0, which maps to page 1.
            // Reflow: progress is 0-based, so 5 moves to page 6.
            if (isEpub3Layout && progress != 0) {
                viewer.moveToPageNo(progress);
                return;
            }
            viewer.moveToPageNo(progress + 1);
        }
    }

    @Override
    public int getPageNumberFor(String location) {
        return 0;
    }

    @Override
    public void refreshPageInfo() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.cancelSearch();
        }
    }

    @Override
    public void ensureRecentPage() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.stopRendering();
        }
    }

    public void continueSearch() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Repeats the stored query at the stored selected result index.
            viewer.search(PocketViewerSearchList.getInstance().getQuery(), PocketViewerSearchList.getInstance().getSelectedIndex());
        }
    }

    @Override
    protected void updateSeekPreview(int progress) {
        if (isEpub3Layout) {
            // Fixed layout: the seek value is a 1-based page, with 0 shown as 1. Page p sits in
            // spread entry p / 2, so page 3 (0-based 2) is in entry 1 and page 4 (0-based 3) in
            // entry 2.
            currentPage = progress;
            if (progress == 0) {
                currentPage = 1;
            }
            int tocIndex = progress / 2;
            DebugLogger.info("PocketViewerEpub3Activity", "progress : " + progress);
            DebugLogger.info("PocketViewerEpub3Activity", "index : " + tocIndex);
            PocketViewerEpub3FixedTocInfo tocInfo = PocketViewerEpub3FixedTocInfoList.getInstance().get(tocIndex);
            DebugLogger.info("PocketViewerEpub3Activity", "tocInfo.leftIndex : " + tocInfo.tocIndex);
            DebugLogger.info("PocketViewerEpub3Activity", "tocInfo.rightIndex : " + tocInfo.pageIndex);

            progressThumbnailView.bind(PocketViewerEpub3Activity.this, tocInfo, progress);
        } else {
            // Reflow: progress 9 with maxProgress 99 shows page 10, its chapter title and "10 /
            // 100".
            currentPage = toOneBasedIndex(progress);
            currentKeyword = getPageTitle(progress);
            pageInfoListView.setVisibility(View.VISIBLE);
            pageInfoListView.setText(currentKeyword);
            pageInfoPercentView.setText(currentPage + " / " + (maxProgress + 1));
        }
    }

    @Override
    public void onFileProgress(int page, int totalPages) {
        controlLayout.setVisibleLoadingAnimation(View.GONE);
        // Page counts arrive 1-based and become 0-based progress, in both layouts: page 1 of 200
        // gives currentProgress 0 and maxProgress 199.
        currentPage = page;
        currentProgress = page - 1;
        maxProgress = totalPages - 1;
        if (isVisible && !isEpub3Layout) {
            zoomLevelInfoView.setVisibility(View.VISIBLE);
        }
        setProgressEnabled(true);
        progressSeekBar.setMax(maxProgress);
        updateProgress();
        // Search becomes available once pages are known; onFileClosed turns it off again.
        searchReady = true;
    }

    @Override
    public void onFileListLoaded(boolean isSuccess, List fileList, int startPage, int endPage) {
        // Keeps the maxProgress already set and only refreshes the seek bar; a right-to-left book
        // shows the reverse-direction toast here.
        controlLayout.setVisibleLoadingAnimation(View.GONE);
        if (isVisible && !isEpub3Layout) {
            zoomLevelInfoView.setVisibility(View.VISIBLE);
        }
        if (reverseDirection) {
            showToastMessage(getResources().getString(com.naver.epub.R.string.viewer_toast_message_reverse_directions, "←"), Toast.LENGTH_SHORT);
        }
        setProgressEnabled(true);
        progressSeekBar.setMax(maxProgress);
        updateProgress();
        searchReady = true;
    }

    @Override
    public void onFileClosed() {
        controlLayout.setVisibleLoadingAnimation(View.VISIBLE);
        zoomLevelInfoView.setVisibility(View.GONE);
        setProgressEnabled(false);
        searchReady = false;
    }

    @Override
    public void onFileReady(int result) {
        // Ignored while paused unless this activity is still on top.
        if (isPaused && !isSameActivityOnTop()) {
            return;
        }

        DebugLogger.verbose("PocketViewerEpub3Activity", "pvGeneralMessage msgKind : " + result);
        switch (result) {
            // 4010 opens the progress dialog; 4011 closes it and, for a right-to-left book, shows
            // the reverse toast on the first 4011 only.
            case 4010:
                if (!ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.showWithStyle(PocketViewerEpub3Activity.this, false,
                            volumeKeyListener);
                }
                break;

            case 4011:
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismiss();
                }

                reverseWarnCount++;
                if (reverseDirection && reverseWarnCount == 1) {
                    showToastMessage(getResources().getString(com.naver.epub.R.string.viewer_toast_message_reverse_directions, "←"), Toast.LENGTH_SHORT);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFileIndexChanged(int newIndex) {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }

        DebugLogger.logMemoryInfo();
    }

    @Override
    public void onSelectionRemoved() {
        dismissPopups();
    }

    @Override
    public void onSelectionCleared() {
        dismissPopups();
    }

    @Override
    public void onPageInfoChanged(EPub3PageInfo info, boolean isBookmarked) {
        // Keeps the page for later lookups; isBookmarked only sets whether the history back button
        // is enabled.
        pageInfo = info;

        if (isBookmarked) {
            historyBackButton.setEnabled(true);
        } else {
            historyBackButton.setEnabled(false);
        }

        // Fixed layout uses the page number for both values. Reflow takes the 1-based size index,
        // so size index 8 gives currentPage 8 and currentProgress 7, and releases the page-turn
        // lock.
        if (isEpub3Layout) {
            currentProgress = currentPage = pageInfo.getPageNo();
        } else {
            currentProgress = (currentPage = pageInfo.getSizeIndex()) - 1;
            pageChangePending = false;
        }

        if (!isVisible && !keepControlsVisible) {
            scheduleHideControls(0);
        }
        dismissPopups();
        // A one-shot skip keeps the search result button; otherwise any pending hide is dropped
        // and a visible result button becomes invisible.
        if (skipPopupHide) {
            skipPopupHide = false;
        } else {
            if (pendingPopupHide) {
                pendingPopupHide = false;
            }

            if (searchResultButton.getVisibility() == View.VISIBLE) {
                searchResultButton.setVisibility(View.INVISIBLE);
            }
        }

        if (keepControlsVisible) {
            keepControlsVisible = false;
        }

        PocketViewerControlSlideLayout slideLayout = controlLayout;
        // Page text and seek bar update only after loading has ended.
        if (slideLayout != null && slideLayout.getVisibilityLoadingAnimation() == View.GONE) {
            updatePageProgress(true);
            updateProgress();
        }
        updateTitleText();

        PocketViewerEffectPopupLayout popupLayout = effectPopupLayout;
        if (popupLayout != null) {
            popupLayout.setLayoutChange(true);
        }
    }

    @Override
    protected boolean isBookmarkedPage() {
        // Bookmarked when the current page carries at least one bookmark URI.
        return pageInfo != null && pageInfo.getBookmarkUris().length > 0;
    }

    @Override
    public boolean isFixedLayout() {
        // Reports singlePageFirst as received in onSettingsChanged.
        return singlePageFirst;
    }

    @Override
    public void onPageTitleChanged(int pageIndex, String tocTitle) {
        // Forwards to the static thumbnail listener, if one is registered.
        PocketViewerOnlyActivity.IViewerThumbnailRequestListener listener = PocketViewerOnlyActivity.thumbnailRequestListener;
        if (listener != null) {
            listener.onThumbnailRequest(pageIndex, tocTitle);
        }
    }

    @Override
    protected void updatePageProgress(boolean showPercent) {
        // Nothing is drawn until a page is known. Fixed layout shows the page against maxProgress
        // pages; reflow adds 1 back, so currentPage 10 with maxProgress 99 reads 10 of 100, and
        // showPercent also puts the page number in the zoom label.
        if (currentPage <= -1) {
            return;
        }
        if (isEpub3Layout) {
            pageTextView.setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_page_text,
                    currentPage, maxProgress)));
        } else {
            pageTextView.setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_page_text,
                    currentPage, maxProgress + 1)));

            if (showPercent) {
                zoomLevelInfoView.setText(String.valueOf(currentPage));
            }
        }
    }

    @Override
    protected void hideSearchPopup() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.redraw();
        }
    }

    @Override
    public void onHighlightChanged(int x, int y, int width, int height, String selectedText, String bookmarkUri,
            String[] highlightScraps) {
        // Mode 5 in preview, 4 when the selection has existing scraps, 3 otherwise.
        int mode = isPreviewMode() ? 5
                : (highlightScraps != null && highlightScraps.length > 0) ? 4 : 3;
        showHighlightPopup(x, y, width, height, selectedText, bookmarkUri, highlightScraps, mode);
    }

    @Override
    public boolean isCurrentPage(int location, boolean isPageNo) {
        // With isPageNo the location is compared to the page's HTML index; otherwise it is
        // compared to the level of the viewer's current TOC item.
        if (isPageNo) {
            if (pageInfo == null) {
                return false;
            }
            return pageInfo.getHtmlIndex() == location;
        } else {
            EPub3ViewerLayout viewer = viewerLayout;
            if (viewer != null) {
                ToCItem currentItem = viewer.getToCItem();
                if (currentItem != null && currentItem.level == location) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The engine asks for this before a reading-style change relays the pages out; the viewer
     * treats it as a layout change. The engine ignores the result.
     */
    @Override
    public boolean onPageTurnRequested() {
        onLayoutChanged();
        return false;
    }

    @Override
    public void onSelectionChanged(int x, int y, int width, int height, String[] highlightScraps) {
        onMemoIconClicked(x, y, width, height, highlightScraps);
    }

    @Override
    public void onSelectionUpdated(int markState, String bookmarkUri) {
        // Style index and group name come from the current page before the scrap is built.
        if (pageInfo != null) {
            scrapStyleIndex = pageInfo.getHtmlIndex();
            scrapGroupName = getPageFileName(scrapStyleIndex);
        }
        selectedScrapKey = bookmarkUri;
        switch (markState) {
            // State 1 saves a highlight scrap with the current selected text.
            case 1:
                PocketViewerScrapList.getInstance().addScrap(
                        createScrap(selectedScrapKey, ConfigConstants.ScrapType.HIGHLIGHT, selectedText));
                selectedScrapKeys = null;
                break;

            case 2:
                // State 2 with a ready memo result saves the memo scrap and returns; without one
                // it opens the memo editor for result code 1017, passing the existing text in edit
                // mode when a memo scrap exists.
                if (memoResultReady && hasMemoScrap) {
                    if (memoText != null) {
                        PocketViewerScrapList.getInstance().addScrap(
                                createScrap(selectedScrapKey, ConfigConstants.ScrapType.MEMO, memoText));
                        selectedScrapKeys = null;
                    }
                    return;
                }
                Intent memoIntent = new Intent(PocketViewerEpub3Activity.this,
                        PocketViewerMemoActivity.class);
                memoIntent.putExtra("MEMO_SEL_TEXT", selectedText);
                if (hasMemoScrap) {
                    memoIntent.putExtra("MEMO_USER_TEXT", memoText);
                    memoIntent.putExtra("MEMO_EDIT_MODE", true);
                }
                memoIntent.putExtra("MEMO_ANIMATION", 1);
                startActivityForResult(memoIntent, 1017);
                break;
            default:
                break;
        }
    }

    @Override
    protected Intent createScrapIntent() {
        Intent scrapIntent;
        // Fixed-layout books open the bookmark list with the orientation extra; reflowed books
        // open the scrap list.
        if (isEpub3Layout) {
            scrapIntent = new Intent(PocketViewerEpub3Activity.this,
                    PocketViewerEpub3FixedBookmarkListActivity.class);
            scrapIntent.putExtra("orientation", orientationFixed);
            scrapIntent.putExtra("content_Id", contentId);
            scrapIntent.putExtra("volume", volume);
            scrapIntent.putExtra("service_type", serviceType);
        } else {
            scrapIntent = new Intent(PocketViewerEpub3Activity.this, PocketViewerScrapActivity.class);
            scrapIntent.putExtra("content_Id", contentId);
            scrapIntent.putExtra("volume", volume);
            scrapIntent.putExtra("service_type", serviceType);
        }
        return scrapIntent;
    }

    @Override
    protected Intent createTocIntent() {
        // The shared TOC list is refreshed from the viewer before the TOC screen opens.
        rebuildTocInfo();

        Intent tocIntent = new Intent(PocketViewerEpub3Activity.this,
                PocketViewerEpub3TableOfContentsActivity.class);

        tocIntent.putExtra("epub3_fixed_type", isEpub3Layout);
        tocIntent.putExtra("orientation", orientation);
        tocRequested = true;

        return tocIntent;
    }

    @Override
    public ViewerUtil.ServiceContentsFileType getContentsFileType() {
        return ViewerUtil.ServiceContentsFileType.EPUB3;
    }

    @Override
    public void onSelectionEnd() {
        onLongPress();
    }

    @Override
    public boolean onTouch2(MotionEvent motion) {
        // Engine touches go through the base class's viewer touch handling.
        return onViewerTouch(motion);
    }

    @Override
    protected boolean handleViewerTouch(MotionEvent motion) {
        return false;
    }

    @Override
    public void onMediaSourceChanged(String path) {
        // An empty path is ignored. Open popups and any selection are closed before the video is
        // handed to another app, and failures such as no matching app are only logged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        closeEffectPopup();
        PopupWindow popup = highlightPopup;
        if (popup != null && popup.isShowing()) {
            dismissPopups();
            dismissAllPopups2();
        }

        // Start activity for external media playback
        Intent mediaIntent = new Intent("android.intent.action.VIEW");
        mediaIntent.setDataAndType(Uri.parse(path), "video/*");
        try {
            startActivity(mediaIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMediaStart() {
        MediaPlayer currentPlayer = mediaPlayer;
        // Pauses in-book audio when engine media starts, keeping the player for later.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onMediaPlay(String filePath) {
        try {
            // Re-creates the player if onMediaStop released it, then resets it and prepares
            // synchronously before starting; any error is logged and playback is skipped.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMediaStop() {
        MediaPlayer currentPlayer = mediaPlayer;
        // Releases the player only while it is playing; a stopped or paused player is kept until
        // onDestroy.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        controlLayout.setVisibleLoadingAnimation(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchStarted() {
        // Previous results are cleared before the search listener is told a search started.
        PocketViewerSearchList.getInstance().clearResults();
        PocketViewerEpubBaseActivity.IEpubSearchListener listener = PocketViewerEpubBaseActivity.searchListener;
        if (listener != null) {
            listener.onSearchStart();
        }
    }

    @Override
    public boolean isSearchPending() {
        // Clears results and query and marks a layout change; returns true only when the effect
        // popup exists.
        PocketViewerSearchList.getInstance().clearResults();
        PocketViewerSearchList.getInstance().setQuery("");
        PocketViewerEffectPopupLayout popupLayout = effectPopupLayout;
        if (popupLayout != null) {
            popupLayout.setLayoutChange(true);
            return true;
        }
        return false;
    }

    @Override
    public void onSearchResult(String bookmarkUri, int tocOrNavIndex, int pageIndexInToc, int pageIndex,
            int count, String matchedText) {
        // Results are stored under their TOC or nav index, with count as the result's position
        // index.
        PocketViewerSearch.Builder builder = new PocketViewerSearch.Builder();
        builder.setType(ViewerUtil.ServiceContentsFileType.EPUB3);
        builder.setBookmarkUri(bookmarkUri);
        builder.setTocIdx(tocOrNavIndex);
        builder.setPositionIndex(count);
        builder.setText(matchedText);
        builder.setPageNo(pageIndex);
        builder.setPageNoInChapter(pageIndexInToc);
        PocketViewerSearchList.getInstance().addResult(tocOrNavIndex, builder.build());
    }

    @Override
    public void onSearchFinished() {
        PocketViewerEpubBaseActivity.IEpubSearchListener listener = PocketViewerEpubBaseActivity.searchListener;
        if (listener != null) {
            listener.onSearchEnd();
        }
    }

    @Override
    public void onSearchCancelled() {
        // Results are cleared before the listener hears of the cancel.
        PocketViewerSearchList.getInstance().clearResults();
        PocketViewerEpubBaseActivity.IEpubSearchListener listener = PocketViewerEpubBaseActivity.searchListener;
        if (listener != null) {
            listener.onSearchCancel();
        }
    }

    @Override
    protected void dismissAllPopups2() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            viewer.cancelSelection();
        }
    }

    @Override
    protected void goToPreviousChapter() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Fixed layout hides visible controls and asks the viewer to move back without the
            // lock.
            if (isEpub3Layout) {
                if (controlLayout.isControlVisible()) {
                    hideControls();
                }
                viewerLayout.canMovePrevious();
                return;
            }
            // Reflow sends one request per page change, and the lock opens in onPageInfoChanged.
            // If onPageSelected flagged location 1001, both flags clear at once so the next tap is
            // not blocked.
            if (!pageChangePending) {
                viewer.canMovePrevious();
                if (pendingNavigation) {
                    pendingNavigation = false;
                    pageChangePending = false;
                    return;
                }
                pageChangePending = true;
            }
        }
    }

    @Override
    protected void goToNextChapter() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            if (isEpub3Layout) {
                if (controlLayout.isControlVisible()) {
                    hideControls();
                }
                viewerLayout.canMoveNext();
                return;
            }
            // Same lock as goToPreviousChapter, without the pendingNavigation check.
            if (!pageChangePending) {
                viewer.canMoveNext();
                pageChangePending = true;
            }
        }
    }

    @Override
    public void onPageSizeChanged(int x, int y) {
        // Handles a tap on the page: ignored while the effect popup is up or after rotation, and
        // consumed if it closed a popup.
        if (effectPopupShowing || isOrientationChanged) {
            return;
        }

        if (dismissPopups()) {
            return;
        }

        Point touchPoint = new Point(x, y);
        // Action 0 toggles the controls, 1 toggles the bookmark when its button is enabled, and 2
        // or 3 turn pages in reflow only.
        switch (actionByCoordinate.getAction(touchPoint)) {
            case 0:
                if (controlLayout.isControlVisible()) {
                    scheduleHideControls(0);
                } else {
                    initViews();
                    // After the controls are shown, the coordinate map is reconfigured with mode 1
                    // for the current orientation.
                    actionByCoordinate.configure(1, orientation);
                }
                break;

            case 1:
                View button = bookmarkButton;
                if (button != null && button.isEnabled()) {
                    bookmarkRequested = true;
                    toggleBookmark();
                }
                break;

            case 2:
                if (!isEpub3Layout) {
                    goToPreviousChapter();
                }
                break;

            case 3:
                if (!isEpub3Layout) {
                    goToNextChapter();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int location) {
        // Before the layout is known, only the progress dialog is closed.
        if (!isViewerLoaded) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
            return;
        }

        dismissPopups();
        // Location 1002 acts once: it saves the current bookmark URI as the recent location, sets
        // skipNextResume so repeats are ignored until onSettingsChanged clears it, and hides the
        // controls.
        if (location == 1002 && !skipNextResume) {
            if (pageInfo != null) {
                recentPageLocation = pageInfo.getBookmarkUri();
            }
            skipNextResume = true;
            if (controlLayout.isControlVisible()) {
                scheduleHideControls(0);
            }
            return;
        }

        // After a recent resume, the first-page toast is shown and the time recorded.
        if (isRecentlyResumed()) {
            showFirstPageToast(location);
            lastPageChangeTime = System.currentTimeMillis();
        }

        if (location == 1001) {
            pendingNavigation = true;
        }
    }

    @Override
    public boolean onPageTouchUp(float x, float y) {
        return true;
    }

    @Override
    public boolean onPageTouchDown(float x, float y) {
        // A touch down counts as a layout change; both touch callbacks report the event as
        // handled.
        onLayoutChanged();
        return true;
    }

    @Override
    public void onPageTextSelected(int x, int y, int width, int height, String selectedText, String bookmarkUri) {
        showFootnotePopup(x, y, width, height, selectedText, bookmarkUri);
    }

    @Override
    public void onLogEvent(SPLogType logType) {

    }

    @Override
    public boolean isLocationValid(String location) {
        // Only non-empty digit strings are checked.
        if (TextUtils.isEmpty(location) || !TextUtils.isDigitsOnly(location)) {
            return false;
        }

        int locationValue = Integer.valueOf(location);
        // Fixed layout compares against the current page's 0-based bookmark indexes plus 1, so
        // "12" matches index 11; reflow matches only the current size index.
        if (isEpub3Layout) {
            if (pageInfo != null) {
                int[] pageNumbers = viewerLayout.getBookmarkIndexes(pageInfo.getBookmarkUri());
                for (int i = 0; i < pageNumbers.length; i++) {
                    if (locationValue == pageNumbers[i] + 1) {
                        return true;
                    }
                }
            }
        } else {
            if (pageInfo != null && pageInfo.getSizeIndex() == locationValue) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean isEffectPopupOpen() {
        EPub3ViewerLayout viewer = viewerLayout;
        if (viewer != null) {
            // Reports the engine image view being shown as an open effect popup.
            return viewer.isImageViewVisible();
        }
        return false;
    }
}
