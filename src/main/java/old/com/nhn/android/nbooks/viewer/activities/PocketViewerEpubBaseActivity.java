/*
 * Base screen for the EPUB readers: it builds the toolbar, progress seek bar, settings popup and
 * first-run guides, and handles selection, memo, footnote and bookmark popups whose results go
 * into PocketViewerScrapList. Page layout, paging and scrap drawing are left to abstract methods
 * that each subclass implements. Many boolean flags decide which layer gets a touch, key or back
 * press first: effectPopupShowing, showFirstRunTip, showHighlightTip, the popup fields and
 * controlsHidden. Clicks are serialized with setClickBlocked(true), released either at the end of
 * a branch or when a slide animation ends. On create, initialize sets up the layout and content
 * info and starts watching the license, initControls inflates and wires every view, and
 * closeCurrentContent or releaseResources send the final server sync before the loaded flag is
 * cleared.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.naver.epub.EPubViewerLayout;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.series.common.manager.ServerTimeManager;
import com.naver.series.common.ui.AlertDialogHelper;
import com.naver.series.data.model.database.download.DownloadVolumeEntity;
import com.naver.series.edgetoedge.EdgeToEdgeExtensionKtKt;
import com.naver.series.extension.android.ui.DialogExtensionKtKt;
import com.naver.series.license.ContentsLicenseViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import old.com.nhn.android.nbooks.HelperWebView;
import old.com.nhn.android.nbooks.api.model.response.RecentPageResponse;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.nclicks.PocketViewerEffectNClicks;
import old.com.nhn.android.nbooks.sns.data.SNSConstants;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.utils.WakeLock;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEffectPopupLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerFootnotePopupView;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerHLPopupView;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerMemoPopupView;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerUseGuideGalleryAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.Viewer2IntroPagerAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;


/**
 * Also listens for selection-popup and memo-popup buttons and for page changes of the first-run
 * intro pager. Rendering, location keys and scrap drawing come from the abstract methods declared
 * below.
 */
public abstract class PocketViewerEpubBaseActivity extends PocketViewerOnlyActivity
        implements PocketViewerHLPopupView.PocketViewerHLPopupViewListener, PocketViewerMemoPopupView.PocketViewerMemoPopupViewListener,
        ViewPager.OnPageChangeListener {

    /**
     * Held in a static field through setLoadHtmlListener, so one registration serves whichever
     * viewer instance is running.
     */
    public interface ILoadHtmlListener {
        void onLoadStart();

        void onLoadFinish();
    }

    /**
     * Registered statically through setSearchListener, the same way as the load listener.
     */
    public interface IEpubSearchListener {
        void onSearchStart();

        void onSearchEnd();

        void onSearchCancel();
    }

    /**
     * Static, so shared by every viewer instance. updateProgress ignores values below 0.
     * releaseResources resets it to 0.
     */
    protected static int currentProgress;
    /**
     * Total number of seek bar steps. refreshViewerLayout applies it to the seek bar only when it
     * is above zero. closeCurrentContent and releaseResources both reset it to 0.
     */
    protected static int maxProgress;
    /**
     * Static, so it stays set after the activity that registered it is destroyed, until replaced.
     */
    protected static ILoadHtmlListener loadHtmlListener;
    protected static IEpubSearchListener searchListener;
    /**
     * Set in onCreate before initialize runs and cleared in onDestroy. getInstance returns null
     * outside that window.
     */
    private static PocketViewerEpubBaseActivity instance;

    /**
     * True while an EPUB2 book shows as one vertical scroll. applyTransitionType sets it from the
     * transition setting, and the settings popup can change it too. While true, initViews and
     * refreshViewerLayout hide the chapter top and bottom buttons, and closing a first-run guide
     * shows dialog 1205.
     */
    protected boolean scrollMode;
    private LinearLayout settingButton;
    private TextView titleView;
    /**
     * Zoom index captured when the settings popup opens, so closeEffectPopup can tell whether the
     * user picked a new size and only log a font click in that case.
     */
    private int savedFontIndex;
    private boolean experienceMode;
    private int originalEditionId;
    /**
     * Control layout animation mode in force before the settings popup replaced it with mode 5.
     * Both closing paths put it back.
     */
    private int savedAnimationMode;
    private PocketViewerUseGuideGalleryAdapter useGuideAdapter;
    /**
     * Location the viewer should open at. initContent fills it from saved preferences or content
     * info, and the recent-page dialog can replace it with the server's position.
     */
    protected String recentPageLocation;
    private Gallery useGuideGallery;
    protected String lastLocation;
    /**
     * Location of the page now shown. It is refreshed on each viewer resume and sent as the
     * recent-page save when the content closes.
     */
    protected String currentPageLocation;
    /**
     * Key of the single scrap the memo or highlight popup acts on. Compare selectedScrapKeys,
     * which holds every key under a tap when more than one scrap overlaps.
     */
    protected String selectedScrapKey;
    protected String selectedText;
    protected String chapterTitle;
    private SNSData shareData;
    protected int chapterIndex;
    protected String memoText;
    protected LinearLayout pageInfoLayout;
    protected TextView pageInfoListView;
    protected TextView pageInfoPercentView;
    private ViewPager introPager;
    protected ImageButton historyBackButton;
    protected PocketViewerControlSlideLayout controlLayout;
    protected PocketViewerEffectPopupLayout effectPopupLayout;
    protected SeekBar progressSeekBar;
    protected ImageView settingIconView;
    protected TextView pageTextView;
    protected TextView zoomLevelInfoView;
    protected Button searchResultButton;
    protected ImageButton verticalScrollTopButton;
    protected ImageButton verticalScrollBottomButton;
    /**
     * Key lists for bookmarks, and for highlights together with memos, for the current content,
     * volume and login. They are reloaded after a layout refresh and after reloadScraps.
     */
    protected String[] bookmarkKeys;
    protected String[] highlightKeys;
    protected String[] selectedScrapKeys;
    /**
     * True from the moment the settings popup starts opening until its closing animation ends.
     * While true, touches only close it and the auto-hide timer is never scheduled.
     */
    protected boolean effectPopupShowing;
    /**
     * Set when a seek bar drag actually moved the page. hideControls clears it.
     */
    protected boolean seekMoved;
    private Viewer2IntroPagerAdapter introAdapter;
    private ImageView introDot1;
    protected boolean searchResultVisible;
    private ImageView introDot2;
    protected boolean searchResultMode;
    protected boolean shareInProgress;
    protected PocketViewerHLPopupView highlightPopup;
    protected PocketViewerMemoPopupView memoPopup;
    protected PocketViewerFootnotePopupView footnotePopup;
    /**
     * True only between a tap on the highlight button and the next popup action. Memo, dictionary
     * and share clicks reset it to false.
     */
    protected boolean highlightRequested;
    protected boolean hasMemo = false;
    protected boolean tocOpened = false;
    /**
     * Stays -1 until applyTransitionType stores the mapped transition mode.
     */
    protected int transitionType = -1;
    /**
     * Vertical tap position of the last selection or memo icon tap, reused to place the memo
     * popup.
     */
    protected int popupPosition = 0;
    /**
     * Set when a memo screen is cancelled while the activity is paused, so the highlight under it
     * can be removed later instead of during the pause.
     */
    protected boolean pendingHighlightRemoval = false;
    protected boolean originalMode = false;
    /**
     * Search starts from the toolbar or selection popup only once this and isViewerLoaded are both
     * true. Otherwise a "try again later" toast is shown.
     */
    protected boolean searchReady = false;
    protected boolean searchPaused = false;

    /**
     * Posted on the handler by scheduleHideControls. It is removed before each new post, so only
     * the latest delay counts.
     */
    protected Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * True after hideControls slides the toolbar away, and false again once initViews shows it.
     * Toolbar clicks are ignored while it is true.
     */
    protected boolean controlsHidden;
    protected boolean bookmarkByGesture;
    protected boolean zoomChanged;
    /**
     * Set by onStopSafely when no overlay remains to close. onPause then calls finishViewer.
     */
    protected boolean finishOnPause;
    protected boolean dialogShowing;
    protected boolean downloadAll;
    protected int gotoPrevious;
    protected int previewEndPage;
    protected int contentsType;
    protected String volumeName;
    protected RelativeLayout viewerLayout;
    protected LinearLayout highlightMemoIntro;
    protected LinearLayout rotationButton;
    protected ImageView bookmarkAddIcon;
    protected LinearLayout scrapButton;
    protected ImageView scrapIcon;
    protected TextView scrapText;
    protected LinearLayout bookmarkButton;
    protected TextView bookmarkText;
    protected DialogInterface.OnClickListener recentPageDialogListener;
    protected boolean pendingRefresh;
    protected int scrapStyleIndex;
    protected String scrapGroupName;
    protected String currentKeyword;
    protected boolean hasMemoScrap;
    protected String recentPageNumber;
    protected boolean pendingAutoSave;
    /**
     * True while the search screen is open. checkSearchResume will not clear searchPaused during
     * that time.
     */
    private boolean searchActivityOpen = false;
    private boolean scrapEditMode = false;
    /**
     * Set on a long press and cleared when popups close. The volume keys use it to close the
     * selection first instead of turning chapters.
     */
    private boolean touchDimmed = false;

    /**
     * Seek bar handler. Dragging only previews the target. The page jump happens once, on release,
     * and only if the position differs from currentProgress.
     */
    private SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While the first-run highlight guide covers the screen, seek bar events are ignored
            // entirely.
            if (showHighlightTip) {
                return;
            }
            if (fromUser) {
                updateSeekPreview(progress);
            }

            // Runs for user and program changes alike, so setProgress from updateProgress also
            // refreshes the page info text.
            updatePageProgress(true);
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (showHighlightTip) {
                return;
            }
            // Cancels a pending auto-hide so the toolbar stays up during the drag. The settings
            // popup is closed first so it does not cover the preview.
            handler.removeCallbacks(hideControlsTask);
            if (effectPopupShowing) {
                closeEffectPopup();
            }
            updateControls();
            updateSeekPreview(seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (showHighlightTip) {
                return;
            }
            // Seeks only when the viewer is ready and the bar moved away from the last known
            // progress. Releasing at the same step does nothing besides the fallback layout call.
            int seekBarProgress = seekBar.getProgress();
            if (isViewerReady() && currentProgress != seekBarProgress) {
                seekToProgress(seekBarProgress);
                seekMoved = true;
                sendNClick(2);
            }
            showControlLayoutFallback();
        }
    };

    /**
     * Toolbar click dispatcher. It blocks further clicks at entry, and every branch releases the
     * block itself except the settings branch, which leaves that to the slide animation callback
     * in showEffectPopup2 or closeEffectPopup. A double tap during the animation is therefore
     * ignored.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click is dropped while another action is still running or animating.
            if (isClickBlocked()) {
                return;
            }
            setClickBlocked(true);
            // Taps that land while the toolbar is hidden or the highlight guide is shown release
            // the block and do nothing.
            if (controlsHidden || showHighlightTip) {
                setClickBlocked(false);
                return;
            }
            dismissPopups();
            Intent intent;
            int id = view.getId();
            if (id == com.naver.series.R.id.viewer2TocBtn) {
                sendNClick(0);
                if (effectPopupShowing) {
                    closeEffectPopup();
                }
                intent = createTocIntent();
                // Request code 1015 is matched in onActivityResult to handle table-of-contents
                // results.
                startActivityForResultSafely(intent, 1015);
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewer2SettingBtn) {
                sendNClick(6);
                if (effectPopupShowing) {
                    closeEffectPopup();
                } else {
                    // The block stays set here. onSlideEnd in showEffectPopup2 or closeEffectPopup
                    // clears it after the animation.
                    showEffectPopup2();
                }
            } else if (id == com.naver.series.R.id.viewer2rotationBtn) {
                // Toggles between free rotation (0) and locking to the orientation currently on
                // screen. The icon's selected state mirrors the lock.
                if (getOrientationFixed() != 0) {
                    findViewById(com.naver.series.R.id.viewer2_rotation_icon_image).setSelected(false);
                    setOrientationFixed(0);
                } else {
                    findViewById(com.naver.series.R.id.viewer2_rotation_icon_image).setSelected(true);
                    setOrientationFixed(getCurrentScreenOrientation());
                }
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewerBookmarkAddBtn) {
                bookmarkByGesture = false;
                toggleBookmark();
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewer2SyncBtn) {
                sendNClick(5);

                // Sync needs a logged-in user. Otherwise alert 904 is shown and nothing is
                // requested.
                if (!LogInHelper.getInstance().isLoggedIn()) {
                    showAlertDialog(904);
                    setClickBlocked(false);
                    return;
                }

                // A selected sync button means a sync is already in flight. The button is disabled
                // and marked only when requestServerSync accepts the request.
                if (!serverSyncLayout.isSelected()) {
                    if (requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_INFO, new Object())) {
                        serverSyncLayout.setSelected(true);
                        serverSyncLayout.setEnabled(false);
                        serverSyncIcon.setSelected(true);
                    }
                }
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewer2ScrapBtn) {
                if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                    NClicks.getInstance().enqueue("nvv.scrap", 0, 0);
                } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                    NClicks.getInstance().enqueue("bov.scrap", 0, 0);
                }

                if (effectPopupShowing) {
                    closeEffectPopup();
                }
                intent = createScrapIntent();
                startActivityForResultSafely(intent, 1016);
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewer2bookmarkBtn) {
                if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                    NClicks.getInstance().enqueue("nvv.scrap", 0, 0);
                } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                    NClicks.getInstance().enqueue("bov.scrap", 0, 0);
                }

                if (effectPopupShowing) {
                    closeEffectPopup();
                }
                intent = createScrapIntent();
                startActivityForResultSafely(intent, 1016);
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewerSearchBtn) {
                if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                    NClicks.getInstance().enqueue("nvv.search", 0, 0);
                } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                    NClicks.getInstance().enqueue("bov.search", 0, 0);
                }

                // Reopens the search screen with the last stored query, or shows a toast if the
                // viewer has not finished loading.
                if (isViewerLoaded && searchReady) {
                    startSearch(PocketViewerSearchList.getInstance().getQuery());
                } else {
                    showToast(com.naver.epub.R.string.viewer_toast_message_please_search_again_after_a_while, 1);
                }
                setClickBlocked(false);
            } else if (id == com.naver.series.R.id.viewerHistoryBackBtn) {
                goBackInHistory();
                setClickBlocked(false);
            } else {
                // Unknown ids only release the block, so the listener never leaves clicks stuck.
                setClickBlocked(false);
            }
        }
    };

    /**
     * Shared touch handler for subclass views. All decisions are made in onViewerTouch.
     */
    protected View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return onViewerTouch(motionEvent);
        }
    };

    /**
     * Returns drawable ids for the first-run guide gallery. Type 0 gives two pages, type 1 gives
     * one, type 2 gives the two fixed-layout pages, and the current orientation picks between the
     * portrait and landscape images. Any other type gives an empty list.
     */
    private ArrayList getUseGuideImageIds(int useGuideType) {
        ArrayList imageIds = new ArrayList<>();
        int screenOrientation = getResources().getConfiguration().orientation;

        switch (useGuideType) {
            case 0:
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer10);
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer2);
                } else {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer10_2);
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer4);
                }
                break;
            case 1:
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer9);
                } else {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer9_2);
                }
                break;
            case 2:
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer_fixed01);
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer_fixed02);
                } else {
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer_fixedw01);
                    imageIds.add(com.naver.epub.R.drawable.viewer_use_layer_fixedw02);
                }
                break;
            default:
                break;
        }
        return imageIds;
    }

    /**
     * Opens the search screen with request code 1018. An empty keyword is left out of the extras.
     * Only EPUB3 content also passes the current orientation.
     */
    private void startSearch(String keyword) {
        Intent intent = new Intent(this, PocketViewerEpubSearchActivity.class);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("search_pattern", keyword);
        }
        if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB3) {
            intent.putExtra("orientation", this.orientation);
        }
        intent.putExtra("service_type", serviceType);
        startActivityForResultSafely(intent, 1018);
        // Marked open so checkSearchResume waits. onActivityResult for 1018 clears it.
        searchActivityOpen = true;
    }

    public static void setSearchListener(IEpubSearchListener listener) {
        searchListener = listener;
    }

    /**
     * The font index is stored under a separate setting for EPUB2 and EPUB3 subclasses and indexes
     * the font_name string array. The stored index must be within that array, or the lookup
     * throws.
     */
    private void applyFontFamily() {
        String[] epubFontName = getResources().getStringArray(com.naver.epub.R.array.font_name);
        String newFontName = null;

        int fontIndex;
        if (this instanceof PocketViewerEpub2Activity) {
            fontIndex = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_FONT_TYPE);
        } else {
            fontIndex = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB3_FONT_TYPE);
        }

        newFontName = epubFontName[fontIndex];

        setFontName(newFontName);
    }

    /**
     * The stored color setting is zero-based, and setBackgroundColor takes one more. For example,
     * a stored 0 is passed as 1.
     */
    private void applyBackgroundColor() {
        int colorId = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_FONT_BACKGROUND_COLOR);
        colorId++;

        setBackgroundColor(colorId);
    }

    /**
     * Rebuilds the guide gallery for the given type. The old adapter's views are recycled before
     * the new one is set, and the toolbar is kept visible by cancelling the auto-hide and calling
     * initViews.
     */
    private void showUseGuide(int useGuideType) {
        useGuideGallery = (Gallery) findViewById(com.naver.series.R.id.use_guide_gallery);

        if (useGuideAdapter != null) {
            useGuideAdapter.recycleViews();
        }

        useGuideAdapter = new PocketViewerUseGuideGalleryAdapter(this);
        useGuideAdapter.setImageResIds(getUseGuideImageIds(useGuideType));
        useGuideGallery.setAdapter(useGuideAdapter);
        useGuideGallery.setSelection(0);

        if (controlLayout.isControlVisible()) {
            try {
                handler.removeCallbacks(hideControlsTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initViews();
    }

    /**
     * Maps the stored level 0 to 4 to a multiplier from 0.9 to 1.3. For example, level 2 gives
     * 1.1. A level outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private void applyLineSpacing() {
        float lineSpacingArray[] = {0.9F, 1.0F, 1.1F, 1.2F, 1.3F};

        int levelIdx = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_LINE_SPACING_LEVEL);
        float newLineSpacing = lineSpacingArray[levelIdx];

        setLineSpacing(newLineSpacing);
    }

    /**
     * Clears the first-run flags so the guide does not come back. EPUB3 layouts clear only their
     * own flag, and reflowable books clear both the highlight and search guides.
     */
    private void dismissFirstRunGuide() {
        if (isEpub3Layout) {
            PocketViewerConfiguration.getInstance().setBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN, false);
        } else {
            PocketViewerConfiguration.getInstance().setBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN, false);
            PocketViewerConfiguration.getInstance().setBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN, false);
        }
        highlightMemoIntro.setVisibility(View.GONE);
        RecycleUtils.recycleView(highlightMemoIntro);
        // The guide view is recycled and the field nulled, so code after this point must not touch
        // highlightMemoIntro without a null check.
        highlightMemoIntro = null;
        showHighlightTip = false;
    }

    /**
     * A nonzero fixed orientation locks rotation and is used as the layout orientation. With 0,
     * the orientation now on screen is used and rotation stays free.
     */
    private void applyOrientation() {
        int orientationFixed = getOrientationFixed();
        this.orientationFixed = orientationFixed;
        if (orientationFixed != 0) {
            LockScreenRotation.lockOrientation(this, orientationFixed);
            DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "::called setOrientation");
            setOrientation(this.orientationFixed);
            return;
        }
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "::called setOrientation");
        setOrientation(getCurrentScreenOrientation());
    }

    /**
     * Preview mode keeps its locations. Otherwise both are cleared so the next open resolves the
     * position again through initContent.
     */
    private void resetRecentPage() {
        if (!isPreviewMode()) {
            recentPageLocation = null;
            currentPageLocation = null;
        }
    }

    /**
     * The zoom info text exists only for reflowable layouts, so EPUB3 layouts skip clearing it.
     */
    private void resetProgressUi() {
        progressSeekBar.setProgress(0);
        if (!isEpub3Layout) {
            zoomLevelInfoView.setText("");
        }
    }

    public static void setLoadHtmlListener(ILoadHtmlListener listener) {
        loadHtmlListener = listener;
    }

    /**
     * Resolves the zoom index and applies the matching level. A negative stored index means only a
     * raw zoom level was saved, so the nearest step is looked up once and stored as an index for
     * later runs. zoomChanged is set whenever a new level is applied, so onLayoutChanged skips one
     * auto-hide.
     */
    private void applyZoomLevel() {
        PocketViewerConfiguration configuration = PocketViewerConfiguration.getInstance();
        int index = configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);

        // With no saved zoom level (0.0), the renderer's current scale is used as the value to
        // match.
        if (index < 0) {
            float savedLevels[] = PocketViewerEffectPopupLayout.zoomLevelsSmall;
            float savedZoomLevel = configuration.getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_LEVEL);

            if (savedZoomLevel == 0.0F) {
                savedZoomLevel = getZoomScale();
            }

            // pick the index of the saved zoom level among the 7 steps
            for (index = 0; index < 7; index++) {
                // Stops at the step whose value is at or below the saved level while the next step
                // is above it. The first and last steps catch values outside the table. For
                // example, a value at or below step 0 picks index 0.
                if ((index == 0 && savedLevels[index] >= savedZoomLevel) ||
                        (index == 6 && savedLevels[index] <= savedZoomLevel) ||
                        (savedLevels[index] <= savedZoomLevel && savedLevels[index + 1] > savedZoomLevel)) {
                    break;
                }
            }

            // Index 0 is never stored. It is raised to 1, so the smallest step is not restored.
            if (index < 1) {
                index = 1;
            }

            configuration.setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_INDEX, index);
        }

        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "getFontScale... index result=" + index);

        // Tablets use the large table with step 2 as default, and phones use the small table with
        // step 3 as default. The resolved index is then looked up in whichever table applies.
        float zoomLevels[];
        float defaultZoomLevel;
        if (DeviceInfoHelper.isTablet(this)) {
            zoomLevels = PocketViewerEffectPopupLayout.zoomLevelsLarge;
            defaultZoomLevel = zoomLevels[2];
        } else {
            zoomLevels = PocketViewerEffectPopupLayout.zoomLevelsSmall;
            defaultZoomLevel = zoomLevels[3];
        }

        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "getFontScale... defaultZoomLevel=" + defaultZoomLevel);

        float newZoomLevel = zoomLevels[index];

        setZoomLevels(zoomLevels, defaultZoomLevel);
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "getFontScale... level=" + newZoomLevel);

        if (getZoomScale() == Float.NaN) {
            zoomChanged = true;
            setZoomLevel(newZoomLevel);
        } else {
            // The renderer is told only when the level actually differs, which avoids a needless
            // relayout.
            if (newZoomLevel != getZoomScale()) {
                zoomChanged = true;
                setZoomLevel(newZoomLevel);
            }
        }
    }

    /**
     * Shows the title plus a volume suffix. When a suffix exists, the text is ellipsized in the
     * middle so the suffix stays visible. Otherwise it is cut at the end. An empty title clears
     * the view.
     */
    protected void updateTitleText() {
        StringBuilder contentsTitleBuilder = new StringBuilder();
        contentsTitleBuilder.append(title);

        if (TextUtils.isEmpty(title)) {
            titleView.setText("");
        } else {
            String postFixText = null;
            // Preview mode builds the suffix from the intent's volume name. Ebook services just
            // prepend a space, and other services format it through StringUtils.getVolumeText with
            // serialYn.
            if (isPreviewMode()) {
                if (!NaverBooksServiceType.isEbookService(serviceType)) {
                    postFixText = StringUtils.getVolumeText(volume, volumeName, serialYn);
                } else {
                    postFixText = TextUtils.isEmpty(volumeName) ? null : " " + volumeName;
                }
            } else {

                // Outside preview the name comes from PocketViewerViewingContentInfo, and the
                // downloaded flag replaces serialYn in the formatting call.
                String currentVolumeName = PocketViewerViewingContentInfo.getInstance().getLibraryDate();

                if (!NaverBooksServiceType.isEbookService(serviceType)) {
                    postFixText = StringUtils.getVolumeText(volume, currentVolumeName,
                            PocketViewerViewingContentInfo.getInstance().isDownloaded());
                } else {
                    postFixText = TextUtils.isEmpty(currentVolumeName) ? null : " " + currentVolumeName;
                }
            }

            if (!TextUtils.isEmpty(postFixText)) {
                contentsTitleBuilder.append(postFixText);
                titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            }

            titleView.setText(contentsTitleBuilder.toString());
        }
    }

    /**
     * Returns Unit so it can be passed as the callback of the Kotlin blocking dialog.
     */
    private Unit finishForExpiredLicense() {
        finish();
        return Unit.INSTANCE;
    }

    /**
     * Opens the settings popup in two stages. The toolbar slides out with animation mode 5, and
     * only when that slide ends is the popup shown at the current zoom and the click block
     * released.
     */
    private void showEffectPopup2() {
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "showEffectPopup()");
        // Clearing FORCE_NOT_FULLSCREEN lets the window go fullscreen while the popup is shown.
        // closeEffectPopup adds the flag back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Remembered so that closing can compare against the zoom index and log a font change.
        savedFontIndex = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "fontIndex = " + savedFontIndex);
        effectPopupShowing = true;
        settingButton.setSelected(true);
        savedAnimationMode = controlLayout.getAnimationMode();
        controlLayout.setAnimationMode(5);
        // The listener removes itself on its first slide end, so later toolbar animations do not
        // reopen the popup.
        controlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
            @Override
            public void onSlideEnd() {
                controlLayout.setAnimationListener(null);
                effectPopupLayout.setZoomLevelByValue(getZoomScale());
                handler.removeCallbacks(hideControlsTask);
                effectPopupLayout.setVisible(true);

                setClickBlocked(false);
            }

            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideRepeat() {
            }
        });

        controlLayout.setVisible(false);
    }

    private void checkLicenseExpiry(DownloadVolumeEntity entity) {
        // The license counts as expired when its right end date is earlier than the server clock.
        // A null entity, meaning no download record, is left alone. Expiry shows a blocking dialog
        // whose action finishes the activity.
        if (entity != null && entity.getRightEndDate() < ServerTimeManager.INSTANCE.getCurrentTimeMillis()) {
            AlertDialogHelper.showBlockingDialog(this, com.naver.epub.R.string.alert_license_expired,
                    () -> finishForExpiredLicense());
        }
    }

    /**
     * Only bookmark-type scraps for the current content, volume and login.
     */
    private void loadBookmarkKeys() {
        bookmarkKeys = PocketViewerScrapList.getInstance()
                .getScrapTypes(new ConfigConstants.ScrapType[]{ConfigConstants.ScrapType.BOOKMARK}, contentId, volume, loginId);
    }

    /**
     * Highlights and memos are fetched together because both mark text ranges.
     */
    private void loadHighlightKeys() {
        highlightKeys = PocketViewerScrapList.getInstance()
                .getScrapTypes(new ConfigConstants.ScrapType[]{ConfigConstants.ScrapType.HIGHLIGHT, ConfigConstants.ScrapType.MEMO},
                        contentId, volume, loginId);
    }

    /**
     * Logs which volume-key setting was picked: 1 and 0 map to separate click codes, and other
     * values are not logged.
     */
    private void handlePageSeekStep(int actionType) {
        if (actionType == 1) {
            sendNClick(10);
        } else if (actionType == 0) {
            sendNClick(11);
        }
    }

    public static PocketViewerEpubBaseActivity getInstance() {
        return instance;
    }

    /**
     * Handles the memo editor result (request 1017). Code 510 saves the memo, and code 509 is the
     * cancel path. Without multi-key selection an edit updates the scrap in place, and every other
     * save adds a new MEMO scrap.
     */
    private void handleMemoResult(int resultCode, Intent intent) {
        if (resultCode != 509) {
            if (resultCode == 510) {
                memoText = intent.getStringExtra("USER_TEXT");
                // In edit mode with one selected scrap, the memo text, save time and an unsynced
                // flag are written onto the existing scrap instead of creating a new one.
                if (intent.getBooleanExtra("MODE_EDIT", false) && selectedScrapKeys == null) {
                    HashMap values = new HashMap<>();
                    values.put("memo", memoText);
                    values.put("saveDate", CurrentTimeHelper.getInstance().getCurrentMillis());
                    values.put("isSync", Boolean.FALSE);
                    PocketViewerScrapList.getInstance().updateScrap(selectedScrapKey, values);
                } else {
                    PocketViewerScrapList.getInstance().addScrap(createScrap(selectedScrapKey, ConfigConstants.ScrapType.MEMO, memoText));
                }
                showToast(com.naver.epub.R.string.viewer_toast_message_note_has_been_saved, 0);
                // Only EPUB2 content merges overlapping scraps. Other formats just drop the
                // multi-key selection.
                if (getContentsFileType() != ViewerUtil.ServiceContentsFileType.EPUB2) {
                    selectedScrapKeys = null;
                    return;
                }
                // On EPUB2 the new memo replaces every overlapping scrap. Each old one is removed
                // from the list and from the page.
                if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
                    for (int i = 0; i < selectedScrapKeys.length; i++) {
                        PocketViewerScrap scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKeys[i]);
                        if (scrap != null) {
                            PocketViewerScrapList.getInstance().remove(scrap);
                        }
                        removeScrapByKey(selectedScrapKeys[i]);
                    }
                    selectedScrapKeys = null;
                }
            }
        } else {
            // Cancelling a new memo removes the temporary highlight drawn for it, unless the
            // activity is paused, when the removal is deferred through pendingHighlightRemoval.
            if (!intent.getBooleanExtra("MODE_EDIT", false)) {
                if (isActivityPaused()) {
                    pendingHighlightRemoval = true;
                    return;
                }
                removeScrapByKey(selectedScrapKey);
                selectedScrapKeys = null;
                return;
            }
            if (getContentsFileType() != ViewerUtil.ServiceContentsFileType.EPUB2) {
                selectedScrapKeys = null;
                return;
            }
            // Cancelling an edit over several EPUB2 scraps removes the selected key and redraws
            // the remaining memo scraps.
            if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
                removeScrapByKey(selectedScrapKey);
                applyMemoScraps(selectedScrapKeys);
                selectedScrapKeys = null;
            }
        }
    }

    /**
     * The order matters. Layout and content info are set up before the license observer starts,
     * and the content number and volume are posted last, so any license result arrives after the
     * views exist.
     */
    private void initialize() {
        setupViewerLayout();
        loadContentInfo();
        ContentsLicenseViewModel model = new ViewModelProvider(this).get(ContentsLicenseViewModel.class);
        model.getLicenseLiveData().observe(this, entity -> checkLicenseExpiry(entity));
        // postValue delivers on the main thread later, so the observer runs after this method
        // returns.
        model.getContentsNoLiveData().postValue(contentId);
        model.getVolumeNoLiveData().postValue(volume);
        EdgeToEdgeExtensionKtKt.applyEdgeToEdgeInsets(findViewById(android.R.id.content), false, false);
    }

    /**
     * Opens a web dictionary lookup for the selected text in an in-app browser, after closing the
     * selection popups. Without a mobile connection, alert 106 is shown instead.
     */
    @Override
    public void onDictionaryClick() {
        selectedText.trim();
        highlightRequested = false;
        highlightPopup.dismiss();
        dismissAllPopups2();

        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showAlertDialog(106);
            return;
        }
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.dic", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.dic", 0, 0);
        }
        String searchQuery;
        try {
            // The selected text plus a fixed suffix character is URL-encoded as UTF-8 for the
            // query parameter.
            searchQuery = URLEncoder.encode(selectedText + " \ub73b", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            searchQuery = null;
        }
        String searchUrl = "https://m.search.naver.com/search.naver?query=" + searchQuery + "&where=m&sm=mob_lts";

        Intent intent = new Intent(this, HelperWebView.class);
        intent.putExtra("url", searchUrl);
        intent.putExtra("support_option_menu", true);
        startActivity(intent);
    }

    protected abstract Intent createTocIntent();

    protected abstract void onViewerReset();

    /**
     * Rebuilds the whole screen, for example after rotation. The subclass resets its viewer and
     * initControls calls setContentView again, so every view field is replaced. Progress, toolbar
     * state and the scrap key lists are then restored on the new views.
     */
    protected void refreshViewerLayout() {

        onViewerReset();
        initControls();

        if (isViewerLoaded) {
            // The first-run tip is shown again only when no jump to a page is pending.
            if (!isNeedMoveToPage && showFirstRunTip) {
                firstRunTip.setVisibility(View.VISIBLE);
            }
            updatePageProgress(true);
            if (maxProgress > 0) {
                progressSeekBar.setMax(maxProgress);
            }
            updateProgress();
        }

        // If the toolbar was visible before the rebuild, it is shown again, and so is the settings
        // popup if it was open.
        if (!controlsHidden) {
            zoomLevelInfoView.setVisibility(View.INVISIBLE);

            if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2 && scrollMode) {
                verticalScrollTopButton.setVisibility(View.GONE);
                verticalScrollBottomButton.setVisibility(View.GONE);
            }
            controlLayout.setVisibility(View.VISIBLE);
            controlLayout.showControls();

            if (effectPopupShowing) {
                showEffectPopup2();
            }
        }

        // Content info and scrap keys are reloaded after the views exist so subclasses can redraw
        // them.
        loadContentInfo();
        loadBookmarkKeys();

        loadHighlightKeys();
    }

    /**
     * Back-press style handler that closes one layer per call, in order: search popup, memo popup,
     * selection popup, settings popup, first-run tip, highlight guide. Only when none is open does
     * it mark the activity to finish on pause and pass on to the parent.
     */
    @Override
    public void onStopSafely() {
        // Ignored while another click or animation holds the block.
        if (isClickBlocked()) {
            return;
        }

        setClickBlocked(true);
        if (isEffectPopupOpen()) {
            hideSearchPopup();
            setClickBlocked(false);
            return;
        }

        if (memoPopup != null && memoPopup.isShowing()) {
            memoPopup.dismiss();
            memoPopup = null;
            setClickBlocked(false);
            return;
        } else if (highlightPopup != null && highlightPopup.isShowing()) {
            highlightPopup.dismiss();
            highlightPopup = null;
            dismissAllPopups2();
            setClickBlocked(false);
            return;
        } else if (effectPopupShowing) {
            // The block is not released here. closeEffectPopup releases it when the toolbar slide
            // ends.
            closeEffectPopup();
            return;
        } else if (showFirstRunTip) {
            onIntroClicked(firstRunTip);
            setClickBlocked(false);
            return;
        } else if (showHighlightTip && !isPreviewMode()) {
            dismissFirstRunGuide();
            setClickBlocked(false);
            return;
        }

        // finishViewer then runs from onPause, once the parent's handling has paused the activity.
        finishOnPause = true;
        setClickBlocked(false);
        super.onStopSafely();
    }

    protected abstract String[] getSelectedScrapKeys();

    public abstract void applyScrapSelection(String[] keys);

    protected abstract void goToPreviousChapter();

    public abstract boolean isSearchPending();

    protected abstract void goToNextChapter();

    /**
     * Clears the share flag and pauses search when the last page is reached, unless it is already
     * paused.
     */
    protected void resetShareAndSearch() {
        shareInProgress = false;
        if (!searchPaused && isLastPageReached()) {
            searchPaused = true;
        }
    }

    public abstract void openFixedToc(int htmlIndex);

    public abstract void setFontOnlyMode(boolean isFontOnlyMode);

    /**
     * Hides the toolbar. If the settings popup is open, it slides out first, and only when that
     * ends are the button, the flag and the animation mode reset and the toolbar hidden.
     */
    protected void hideSettingsAndControls() {

        if (!effectPopupShowing || effectPopupLayout == null) {
            hideControls();
        } else {
            setTouchDimmed(false);
            // This listener also removes itself on slide end so it runs once.
            effectPopupLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onSlideEnd() {
                    settingButton.setSelected(false);
                    effectPopupLayout.setAnimationListener(null);
                    effectPopupShowing = false;
                    controlLayout.setAnimationMode(savedAnimationMode);
                    hideControls();
                }

                @Override
                public void onSlideStart() {
                }

                @Override
                public void onSlideRepeat() {
                }
            });

            effectPopupLayout.setVisible(false);
        }
    }

    /**
     * Shows the toolbar and marks it visible. The zoom info and the search result button are
     * hidden while the toolbar covers them, and hideControls shows them again.
     */
    @Override
    protected void initViews() {
        controlsHidden = false;
        controlLayout.setVisible(true);
        // Keeps the status bar visible while the toolbar is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        zoomLevelInfoView.setVisibility(View.INVISIBLE);

        // In EPUB2 scroll mode the previous and next chapter buttons are hidden while the toolbar
        // is up.
        if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2 && scrollMode) {
            verticalScrollTopButton.setVisibility(View.GONE);
            verticalScrollBottomButton.setVisibility(View.GONE);
        }

        if (searchResultVisible) {
            searchResultButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the settings popup and slides the toolbar back in. The click block, the popup flag
     * and the animation mode are only reset when that slide ends.
     */
    protected void closeEffectPopup() {
        int comparisonIndex = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_ZOOM_INDEX);

        // Logs the font choice only when the zoom index changed while the popup was open. For
        // example, opening at 3 and closing at 4 logs index 4.
        if (savedFontIndex != comparisonIndex) {
            PocketViewerEffectNClicks.selectFont(comparisonIndex, serviceType);
        }

        // With no popup layout, for example after releaseResources, nothing else is done.
        if (effectPopupLayout == null) {
            return;
        }

        setTouchDimmed(false);
        effectPopupLayout.setVisible(false);
        settingButton.setSelected(false);

        controlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
            @Override
            public void onSlideEnd() {
                effectPopupShowing = false;
                controlLayout.setAnimationListener(null);
                controlLayout.setAnimationMode(savedAnimationMode);
                setClickBlocked(false);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }

            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideRepeat() {
            }
        });

        controlLayout.setVisible(true);
    }

    public abstract void applyHighlight(String keyword, int index);

    protected void dismissFootnotePopup() {
        if (footnotePopup != null && footnotePopup.isShowing()) {
            footnotePopup.dismiss();
        }
        // The field is nulled even if the popup was not showing, so the next showFootnotePopup
        // creates a new one.
        footnotePopup = null;
    }

    protected abstract void addHighlight();

    /**
     * Asks for confirmation through dialog 2202, whose positive button deletes the selected scrap.
     */
    @Override
    public void onMemoDeleteClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.delmemo", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.delmemo", 0, 0);
        }

        showAlertDialog(2202);
        highlightPopup.dismiss();
    }

    /**
     * Resources, including the final server sync, are released before the activity finishes.
     */
    @Override
    public void finishViewer() {
        releaseResources();
        finish();
    }

    /**
     * Closes the selection and memo popups and nulls them so the next show creates them again.
     * Returns true if either one was showing.
     */
    protected boolean dismissPopups() {
        boolean returnValue = false;
        setTouchDimmed(false);

        if (highlightPopup != null && highlightPopup.isShowing()) {
            highlightPopup.dismiss();
            highlightPopup = null;
            returnValue = true;
        }
        if (memoPopup != null && memoPopup.isShowing()) {
            memoPopup.dismiss();
            memoPopup = null;
            returnValue = true;
        }

        return returnValue;
    }

    protected abstract void addMemo();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    protected abstract void hideSearchPopup();

    /**
     * Shows the selection popup for a text range. The toolbar is hidden at once, the memo text of
     * any overlapping scraps is gathered, the text to act on is chosen and share data is built
     * before the popup appears.
     */
    protected void showHighlightPopup(int x, int y, int top, int bottom, String selectedPattern, String userSelectedText, String[] keysArray, int highlightStyle) {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.select", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.select", 0, 0);
        }

        // A delay of 0 hides the toolbar on the next handler turn.
        scheduleHideControls(0);

        hasMemo = false;
        popupPosition = y;

        // Cleared first, so only the keys passed with this selection are used. collectMemoText
        // fills it again when keys exist.
        selectedScrapKeys = null;

        if (keysArray != null && keysArray.length > 0) {
            collectMemoText(keysArray);
        }

        // The user's own selection wins. The pattern is used only when it is empty.
        if (TextUtils.isEmpty(userSelectedText)) {
            selectedText = selectedPattern;
        } else {
            selectedText = userSelectedText;
        }

        buildShareData(selectedPattern);

        // An existing popup is moved and shown again instead of being inflated anew.
        if (highlightPopup != null) {
            highlightPopup.reposition(x, y, top, bottom, highlightStyle);
            highlightPopup.showAtLocation(viewerLayout, Gravity.NO_GRAVITY, highlightPopup.getPopupX(), highlightPopup.getPopupY());
        } else {
            createHighlightPopup(x, y, top, bottom, highlightStyle);
        }
    }

    protected abstract void showControlLayoutFallback();

    /**
     * Long press dims the selection state, vibrates for 50 ms and hides the toolbar.
     */
    protected void onLongPress() {
        setTouchDimmed(true);
        ((Vibrator) getSystemService("vibrator")).vibrate(50L);
        hideControls();
    }

    /**
     * Slides the toolbar out if it is visible. Progress input is disabled at once, and the click
     * block is released only when the slide ends.
     */
    protected void hideControls() {
        if (controlLayout != null && controlLayout.isControlVisible()) {
            controlLayout.setAnimationListener(new PocketViewerControlSlideLayout.IAnimationListener() {
                @Override
                public void onSlideEnd() {
                    setClickBlocked(false);
                    controlLayout.setAnimationListener(null);
                    // The zoom info reappears only when no loading animation is showing in the
                    // control layout.
                    if (controlLayout.getVisibilityLoadingAnimation() != View.VISIBLE) {
                        zoomLevelInfoView.setVisibility(View.VISIBLE);
                    }

                    if (searchResultVisible) {
                        searchResultButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSlideStart() {
                    // The status bar is released as soon as the slide starts.
                    clearForceNotFullscreen();
                }

                @Override
                public void onSlideRepeat() {
                }
            });
            setProgressEnabled(false);
            controlsHidden = true;
            seekMoved = false;
            controlLayout.setVisible(false);
            showControlLayoutFallback();
            // Mode 0 configures the tap areas for the state with the toolbar hidden.
            // onConfigurationChanged uses 1 when the toolbar is visible.
            actionByCoordinate.configure(0, this.orientation);
        }
    }

    public abstract void setHighlightStyles(String[] keys);

    /**
     * Reloads scraps from storage and refreshes both key lists. Preview mode has no user scraps,
     * so nothing is loaded.
     */
    protected void reloadScraps() {
        if (!isPreviewMode()) {
            PocketViewerScrapList.getInstance().load(contentId, volume, loginId, false);
            loadBookmarkKeys();
            loadHighlightKeys();
        }
    }

    public abstract boolean setBackgroundColor(int colorId);

    /**
     * The position save and the termination sync are requested before isViewerLoaded is cleared,
     * because both are gated on isViewerLoaded. Swapping the order would drop the final sync.
     */
    protected void closeCurrentContent() {
        if (!isPreviewMode() && isViewerLoaded) {
            if (currentPageLocation != null) {
                requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, currentPageLocation);
                requestServerSync(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO, 5);
            }
        }

        isViewerLoaded = false;
        maxProgress = 0;
        setProgressEnabled(false);
        progressSeekBar.setSelected(true);
        // Locations are cleared last, after the save request has already read currentPageLocation.
        resetRecentPage();
    }

    public abstract void setPageLayout(int left, int top, int right, int bottom, int columnGap, int width, int height);

    protected abstract void setupViewerLayout();

    /**
     * Opens the memo editor through addMemo. An existing memo longer than 500 characters shows
     * dialog 2203 instead.
     */
    @Override
    public void onMemoClick() {
        highlightRequested = false;

        if (hasMemo) {
            if (memoText != null && memoText.length() > 500) {
                showDialog(2203);
                dismissPopups();
                return;
            }
        }
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.memo", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.memo", 0, 0);
        }

        addMemo();
        dismissPopups();
    }

    public abstract void setFontName(String fontName);

    public abstract boolean setZoomLevel(float zoomLevel);

    protected abstract void setZoomLevels(float levels[], float defaultZoomLevel);

    /**
     * Opens the memo editor in edit mode with request 1017, prefilled with the selected text and
     * the current memo.
     */
    @Override
    public void onEditClick() {
        Intent intent = new Intent(this, PocketViewerMemoActivity.class);
        intent.putExtra("MEMO_SEL_TEXT", selectedText);
        intent.putExtra("MEMO_USER_TEXT", memoText);
        intent.putExtra("MEMO_ANIMATION", 1);
        intent.putExtra("MEMO_EDIT_MODE", true);
        startActivityForResult(intent, 1017);
        memoPopup.dismiss();
    }

    @Override
    public void onDeleteClick() {
        showAlertDialog(2202);
    }

    /**
     * On resume, reads the shown location. Outside preview, once loaded, it is saved to
     * preferences so a restart can reopen there, and the bookmark ribbon is matched to the page.
     */
    @Override
    protected void onViewerResume() {
        if (isViewerReady()) {
            currentPageLocation = getCurrentPageLocation();
            if (!isPreviewMode() && isViewerLoaded) {
                DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "viewerdev... currentPageBookmarkControl() pageNum=" + currentPageLocation);
                PreferenceHelper.getInstance().setViewerPageNumber(currentPageLocation);
            }
            // The ribbon is updated only when the bookmark button is enabled, which preview mode
            // turns off.
            if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
                if (isBookmarkedPage()) {
                    showBookmarkSlide();
                    return;
                }
                hideBookmarkSlide();
            }
        }
    }

    /**
     * Restarts the auto-hide timer. It is skipped while the settings popup, highlight guide or
     * first-run tip is up, so those overlays keep the toolbar in place.
     */
    protected void scheduleHideControls(int delay) {
        if (!effectPopupShowing && !showHighlightTip && !showFirstRunTip) {
            try {
                handler.removeCallbacks(hideControlsTask);
                // Removing first means a new call replaces an earlier pending hide instead of
                // adding a second one.
                handler.postDelayed(hideControlsTask, delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether the highlight guide should show and which gallery to load. Preview mode and
     * a pending page jump skip it entirely.
     */
    protected void checkFirstRun() {

        if (isPreviewMode() || isNeedMoveToPage) {
            return;
        }

        boolean isHMFirstRun = PocketViewerConfiguration.getInstance().getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN);
        boolean isSearchShareFirstRun = PocketViewerConfiguration.getInstance().getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN);
        boolean isEpub3FirstRun = PocketViewerConfiguration.getInstance().getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN);

        // EPUB3 fixed layouts look only at their own flag, and reflowable books look at either of
        // the two reflowable flags.
        if (isEpub3Layout) {
            if (isEpub3FirstRun) {
                showHighlightTip = true;
            }
        } else {
            if (isHMFirstRun || isSearchShareFirstRun) {
                showHighlightTip = true;
            }
        }

        if (showHighlightTip) {
            DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "setIsHMFirstRun isFirstRun=" + isHMFirstRun
                    + ", isSearchShareFirstRun=" + isSearchShareFirstRun + ", isEpub3FirstRun=" + isEpub3FirstRun + ", mIsHMFirstRun=" + showHighlightTip);
            // Guide 2 is for EPUB3. For reflowable books, both flags give guide 0 and only the
            // search flag gives guide 1.
            if (isEpub3Layout && isEpub3FirstRun) {
                showUseGuide(2);
            } else if (isHMFirstRun && isSearchShareFirstRun) {
                showUseGuide(0);
            } else if (!isHMFirstRun && isSearchShareFirstRun) {
                showUseGuide(1);
            }
        }
    }

    /**
     * Deletes the most recently updated highlight among the overlapping scraps, removing it from
     * the page and from the list. Memos and bookmarks under the same tap are kept.
     */
    @Override
    public void onDeleteClick2() {
        if (selectedScrapKeys != null && selectedScrapKeys.length > 0) {
            PocketViewerScrap selectedScrap = null;
            for (int i = 0; i < selectedScrapKeys.length; i++) {
                PocketViewerScrap scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKeys[i]);
                // Picks the scrap with the largest lastUpdate. For example, highlights updated at
                // times 10 and 20 give the one at 20.
                if (scrap != null && scrap.type == ConfigConstants.ScrapType.HIGHLIGHT
                        && (selectedScrap == null || selectedScrap.lastUpdate < scrap.lastUpdate)) {
                    selectedScrap = scrap;
                }
            }

            if (selectedScrap != null) {
                removeScrapByKey(selectedScrap.location);
                PocketViewerScrapList.getInstance().remove(selectedScrap);
            }
            selectedScrapKeys = null;
        }

        highlightPopup.dismiss();
    }

    /**
     * Returns true when the server's recent page lies ahead of the current location, meaning a
     * compare result below 0. With no server result it returns false.
     */
    @Override
    protected boolean shouldMoveToRecentPage() {
        boolean isNotBehind;
        if (recentPageResult != null) {
            // Before the book is loaded, the locally resolved recent location stands in for the
            // current one.
            if (!isViewerLoaded) {
                currentPageLocation = recentPageLocation;
            }
            if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
                isNotBehind = EPubViewerLayout.compareBookmarkUris(currentPageLocation, recentPageResult.recentPage.location) >= 0;
            } else {
                isNotBehind = EPub3ViewerLayout.compareBookmarks(currentPageLocation, recentPageResult.recentPage.location) >= 0;
            }
        } else {
            isNotBehind = true;
        }
        return !isNotBehind;
    }

    public abstract boolean setLineSpacing(float lineSpacing);

    /**
     * Maps the stored transition setting to a mode. 0 gives 5, 1 gives 2, 2 gives 0 and 3 gives 1.
     * Anything else uses the default, which is 2 for EPUB3 layouts and 0 otherwise.
     */
    protected void applyTransitionType() {
        int transitionSetting;
        int defaultType;
        int newType;
        if (isEpub3Layout) {
            transitionSetting = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_FIXED_TRANSITION_TYPE);
            defaultType = 2;
        } else {
            transitionSetting = PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_TRANSITION_TYPE);
            defaultType = 0;
        }

        if (transitionSetting == 0) {
            newType = 5;
        } else if (transitionSetting == 1) {
            newType = 2;
        } else if (transitionSetting == 2) {
            newType = 0;
        } else if (transitionSetting == 3) {
            newType = 1;
        } else {
            newType = defaultType;
        }

        transitionType = newType;
        setTransitionMode(newType);
        // Only EPUB2 switches between page and scroll views. Setting 4 selects scroll, so an EPUB2
        // book at 4 gets mode 0 in scroll view.
        if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
            if (transitionSetting == 4) {
                setViewerType(EPubUIRendering.VIEWER_TYPE.SCROLL);
                scrollMode = true;
                return;
            }
            setViewerType(EPubUIRendering.VIEWER_TYPE.PAGE);
            scrollMode = false;
        }
    }

    protected abstract boolean isBookmarkedPage();

    protected abstract void updatePageProgress(boolean shouldShowPageInfo);

    /**
     * Closes the selection popups and opens the memo popup for the last tapped scrap.
     */
    @Override
    public void onMemoViewClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.readmemo", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.readmemo", 0, 0);
        }

        dismissAllPopups2();
        showMemoPopup(popupPosition, selectedScrapKey);
    }

    /**
     * Volume keys close the top layer first: settings popup, dimmed selection, selection popup,
     * footnote. Only when none is open do they change chapter, down for next and up for previous.
     * Returns true in every case, so the system volume never changes.
     */
    @Override
    protected boolean handleVolumeKey(int keyCode) {
        if (effectPopupShowing) {
            closeEffectPopup();
        } else if (isViewerReady()) {
            if (touchDimmed) {
                setTouchDimmed(false);
                dismissAllPopups2();
            } else if (highlightPopup != null && highlightPopup.isShowing()) {
                dismissPopups();
                dismissAllPopups2();
            } else if (footnotePopup != null && footnotePopup.isShowing()) {
                dismissFootnotePopup();
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                sendNClick(13);
                goToNextChapter();
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                sendNClick(12);
                goToPreviousChapter();
            }
        }
        return true;
    }

    public abstract boolean isCurrentPage(int state, boolean share);

    protected abstract void updateSeekPreview(int progress);

    public abstract boolean isFixedLayout();

    protected void setTouchDimmed(boolean isDimmed) {
        touchDimmed = isDimmed;
    }

    public abstract boolean isLocationValid(String key);

    /**
     * Disabled progress is drawn at alpha 76 out of 255, about 30 percent opacity. The page text
     * is disabled along with it.
     */
    protected void setProgressEnabled(boolean isEnabled) {
        progressSeekBar.setEnabled(isEnabled);
        int alpha = (!isEnabled) ? 76 : 255;
        progressSeekBar.getProgressDrawable().setAlpha(alpha);
        pageTextView.setEnabled(isEnabled);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected abstract boolean isEffectPopupOpen();

    public abstract void setTransitionMode(int typeIdx);

    protected boolean isScrollMode() {
        if (scrollMode) {
            return true;
        }
        return false;
    }

    public abstract void setViewerType(EPubUIRendering.VIEWER_TYPE type);

    /**
     * Builds the recent-page dialog listener. Confirming adopts the server's location, if there is
     * one, then posts viewerReadyRunnable to open the book there.
     */
    @Override
    protected void onDialogListenersReady() {
        recentPageDialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RecentPageResponse.Result serverPage = recentPageResult;
                if (serverPage != null) {
                    recentPageLocation = serverPage.recentPage.location;
                }
                handler.post(viewerReadyRunnable);
                dialog.dismiss();
            }
        };
    }

    protected abstract void addBookmarkScrap(String key);

    protected abstract boolean isViewerReady();

    /**
     * Builds the share payload from the viewing content info, with the given text as the
     * description. It is stored for later share clicks.
     */
    protected void buildShareData(String text) {
        SNSData.Builder builder = new SNSData.Builder();
        PocketViewerViewingContentInfo info = PocketViewerViewingContentInfo.getInstance();
        builder.setTitle(StringUtils.buildTitleWithVolume(info.getTitle(), info.getVolume(), info.getLibraryDate(), info.getLibraryAuthor(), info.isDownloaded()));
        builder.setDescription(text);
        builder.setThumbnailUrl(info.getLibraryPublisher());
        builder.setServiceType(info.getLibraryAuthor());
        builder.setCallType(SNSConstants.CallType.VIEWER);
        builder.setId(info.getContentId());
        shareData = builder.build();
    }

    protected abstract void loadContentInfo();

    /**
     * Removes the selected highlight from the page first, then drops its scrap from the list if
     * found.
     */
    @Override
    public void onHighlightDeleteClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.delhlight", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.delhlight", 0, 0);
        }

        removeScrapByKey(selectedScrapKey);
        PocketViewerScrap selectedScrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKey);
        if (selectedScrap != null) {
            PocketViewerScrapList.getInstance().remove(selectedScrap);
        }

        highlightPopup.dismiss();
    }

    /**
     * Chooses the start location outside preview mode. The order of preference is the page saved
     * in preferences, then the content info's recent location if none was set yet, then the
     * current location. The current location is then set to the same value.
     */
    @Override
    protected void initContent() {
        if (!isPreviewMode()) {
            String savedPage = PreferenceHelper.getInstance().getViewerPageNumber();
            DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "viewerdev... initRecentPage() pageNum=" + savedPage);
            if (!TextUtils.isEmpty(savedPage)) {
                recentPageLocation = savedPage;
            } else if (PocketViewerViewingContentInfo.getInstance().getRecentLocation() != null && recentPageLocation == null) {
                recentPageLocation = PocketViewerViewingContentInfo.getInstance().getRecentLocation();
            } else if (currentPageLocation != null) {
                recentPageLocation = currentPageLocation;
            }
            currentPageLocation = recentPageLocation;
        }
    }

    protected abstract void applyMemoScraps(String[] keys);

    /**
     * Shows a footnote popup at the tapped range, reusing an existing popup if there is one. The
     * toolbar is hidden at once.
     */
    protected void showFootnotePopup(int x, int y, int top, int bottom, String selectInnerHtml, String selText) {

        scheduleHideControls(0);
        if (footnotePopup != null) {
            footnotePopup.showFootnote(selectInnerHtml, selText);
            footnotePopup.showAt(x, y, top, bottom, true);
            footnotePopup.showAtLocation(viewerLayout, Gravity.NO_GRAVITY, 0, 0);
            // Dismissing through the popup itself also clears the field, so the popup is created
            // again next time.
            footnotePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissFootnotePopup();
                }
            });
        } else {
            createFootnotePopup(x, y, top, bottom, selectInnerHtml, selText);
        }
    }

    /**
     * Highlights the first intro dot on page 0 and the second dot on any other page.
     */
    @Override
    public void onPageSelected(int position) {
        int currentItem = introPager != null ? introPager.getCurrentItem() : 0;
        if (introDot1 != null && introDot2 != null) {
            if (currentItem == 0) {
                introDot1.setImageResource(com.naver.epub.R.drawable.viewer2_intro_ellipse_active);
                introDot2.setImageResource(com.naver.epub.R.drawable.viewer2_intro_ellipse_default);
                return;
            }
            introDot1.setImageResource(com.naver.epub.R.drawable.viewer2_intro_ellipse_default);
            introDot2.setImageResource(com.naver.epub.R.drawable.viewer2_intro_ellipse_active);
        }
    }

    /**
     * Shares the selected text. Text over 400 characters shows alert 2240 instead, while empty
     * text still proceeds.
     */
    @Override
    public void onShareClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.share", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.share", 0, 0);
        }

        if (TextUtils.isEmpty(selectedText) || selectedText.length() <= 400) {
            highlightRequested = false;
            highlightPopup.dismiss();
            dismissAllPopups2();
            shareInProgress = true;
            showSnsPostPopupProcess(shareData);
        } else {
            showAlertDialog(2240);
        }
    }

    /**
     * Inflates the layout and binds every control. The orientation is applied before
     * setContentView so the right layout variant is inflated. It runs again on each
     * refreshViewerLayout, so listeners are bound to fresh views each time.
     */
    @Override
    protected void initControls() {
        applyOrientation();
        setContentView(getLayoutResId());

        viewerLayout = (RelativeLayout) findViewById(com.naver.series.R.id.viewerRelativeLayout);
        firstRunTip = (RelativeLayout) findViewById(com.naver.series.R.id.viewerIntro);
        introPager = (ViewPager) findViewById(com.naver.series.R.id.viewer2_intro_pager);
        introAdapter = new Viewer2IntroPagerAdapter(this);
        introPager.setAdapter(introAdapter);
        introPager.setOnPageChangeListener(this);

        introDot1 = (ImageView) findViewById(com.naver.series.R.id.viewer2_intro_dot1);
        introDot2 = (ImageView) findViewById(com.naver.series.R.id.viewer2_intro_dot2);

        highlightMemoIntro = (LinearLayout) findViewById(com.naver.series.R.id.highlightMemoIntro);
        controlLayout = (PocketViewerControlSlideLayout) findViewById(com.naver.series.R.id.epubViewerControlLayout);
        bookmarkSlideLayout = (PocketViewerBookmarkSlideLayout) findViewById(com.naver.series.R.id.epubviewerBookmarkLayout);

        effectPopupLayout = (PocketViewerEffectPopupLayout) findViewById(com.naver.series.R.id.viewerEpubEffectPopupLayout);
        effectPopupLayout.setEffectChangedListener(new PocketViewerEffectPopupLayout.IEffectChangedListener() {
                                                       @Override
                                                       public void onBrightnessChanged(float brightnessLevel) {
                                                           setScreenBrightness(brightnessLevel);
                                                       }

                                                       @Override
                                                       public void onVolumeKeyChanged(int newVolumeKeyUse) {
                                                           // Unchanged values are ignored. A new choice is
                                                           // logged, saved and cached in volumeKeyUsed.
                                                           if (volumeKeyUsed == newVolumeKeyUse) {
                                                               return;
                                                           }
                                                           handlePageSeekStep(newVolumeKeyUse);
                                                           PocketViewerConfiguration.getInstance().setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED, newVolumeKeyUse);
                                                           volumeKeyUsed = newVolumeKeyUse;
                                                       }

                                                       @Override
                                                       public void onScrollModeChanged(boolean selected) {
                                                           scrollMode = selected;
                                                       }

                                                       @Override
                                                       public void onBackgroundColorChanged(int newColor) {

                                                       }

                                                       @Override
                                                       public void onOriginalModeChanged(boolean selected) {
                                                           originalMode = selected;
                                                       }
                                                   }

        );
        effectPopupLayout.setViewerServiceType(serviceType);
        controlLayout.setVisibility(View.VISIBLE);
        pageInfoLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewerEpubPageInfo);
        pageInfoListView = (TextView) findViewById(com.naver.series.R.id.viewerEpubPageInfoList);
        pageInfoPercentView = (TextView) findViewById(com.naver.series.R.id.viewerEpubPageInfoPercent);
        progressSeekBar = (SeekBar) findViewById(com.naver.series.R.id.viewerProgressPageRate);
        progressSeekBar.setOnSeekBarChangeListener(progressChangeListener);

        rotationButton = (LinearLayout) findViewById(com.naver.series.R.id.viewer2rotationBtn);
        DebugLogger.verbose("viewerdev", "init getOrientationFixed() = " + getOrientationFixed());
        // The rotation icon starts selected when the orientation is locked.
        if (getOrientationFixed() != 0) {
            findViewById(com.naver.series.R.id.viewer2_rotation_icon_image).setSelected(true);
        }
        tocLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewer2TocBtn);
        tocIcon = (ImageView) findViewById(com.naver.series.R.id.viewer2TocIcon);

        settingButton = (LinearLayout) findViewById(com.naver.series.R.id.viewer2SettingBtn);
        settingIconView = (ImageView) findViewById(com.naver.series.R.id.viewer2_setting_icon_image);
        bookmarkLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewerBookmarkAddBtn);
        bookmarkAddIcon = (ImageView) findViewById(com.naver.series.R.id.viewerBookmarkAddIcon);
        serverSyncLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewer2SyncBtn);
        serverSyncIcon = (ImageView) findViewById(com.naver.series.R.id.viewer2_sync_icon_image);
        serverSyncLabel = (TextView) findViewById(com.naver.series.R.id.viewer2_sync_icon_text);

        scrapButton = (LinearLayout) findViewById(com.naver.series.R.id.viewer2ScrapBtn);
        scrapIcon = (ImageView) findViewById(com.naver.series.R.id.viewer2_scrap_icon_image);
        scrapText = (TextView) findViewById(com.naver.series.R.id.viewer2_scrap_icon_text);

        bookmarkButton = (LinearLayout) findViewById(com.naver.series.R.id.viewer2bookmarkBtn);
        bookmarkIcon = (ImageView) findViewById(com.naver.series.R.id.viewer2_bookmark_icon_image);
        bookmarkText = (TextView) findViewById(com.naver.series.R.id.viewer2_bookmark_icon_text);

        pageTextView = (TextView) findViewById(com.naver.series.R.id.viewerPageText);
        pageTextView.setGravity(Gravity.CENTER);
        titleView = (TextView) findViewById(com.naver.series.R.id.viewerContentTitle);
        zoomLevelInfoView = (TextView) findViewById(com.naver.series.R.id.zoomLevelInfo);

        verticalScrollTopButton = (ImageButton) findViewById(com.naver.series.R.id.verticalScrollTopBtn);
        verticalScrollBottomButton = (ImageButton) findViewById(com.naver.series.R.id.verticalScrollBottomBtn);

        // Chapter buttons exist only for EPUB2 scroll reading. Each jumps one chapter, hides
        // itself and shows a hint toast once, controlled by a preference flag.
        if (getContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
            verticalScrollTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getInstance().enqueue("nvv.prechap", 0, 0);
                    } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getInstance().enqueue("bov.prechap", 0, 0);
                    }

                    goToPreviousChapter();
                    verticalScrollTopButton.setVisibility(View.GONE);
                    if (PreferenceHelper.getInstance().isScrollTopFirstChoice()) {
                        showToast(com.naver.epub.R.string.viewer_toast_message_goto_back_chapter, 0);
                        PreferenceHelper.getInstance().setScrollTopFirstChoice(false);
                    }
                }
            });

            verticalScrollBottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getInstance().enqueue("nvv.nextchap", 0, 0);
                    } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getInstance().enqueue("bov.nextchap", 0, 0);
                    }

                    goToNextChapter();
                    verticalScrollBottomButton.setVisibility(View.GONE);
                    if (PreferenceHelper.getInstance().isScrollBottomFirstChoice()) {
                        showToast(com.naver.epub.R.string.viewer_toast_message_goto_next_chapter, 0);
                        PreferenceHelper.getInstance().setScrollBottomFirstChoice(false);
                    }
                }
            });
        }

        searchResultButton = (Button) findViewById(com.naver.series.R.id.viewerSearchResultView);
        searchLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewerSearchBtn);
        searchIcon = (ImageView) findViewById(com.naver.series.R.id.viewerSearchIcon);
        historyBackButton = (ImageButton) findViewById(com.naver.series.R.id.viewerHistoryBackBtn);

        // Until the content loads, the seek bar is disabled and marked selected.
        if (!isViewerLoaded) {
            setProgressEnabled(false);
            progressSeekBar.setSelected(true);
        }

        updateTitleText();

        RelativeLayout slideLayout = (RelativeLayout) findViewById(com.naver.series.R.id.viewerSlideLayout);
        slideLayout.setOnClickListener(toolbarClickListener);

        View.OnClickListener searchResultClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == com.naver.series.R.id.viewerSearchResultView) {
                    if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                        NClicks.getInstance().enqueue("nvv.searchlist", 0, 0);
                    } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                        NClicks.getInstance().enqueue("bov.searchlist", 0, 0);
                    }

                    startSearch(PocketViewerSearchList.getInstance().getQuery());
                }
            }
        };

        searchResultButton.setOnClickListener(searchResultClickListener);
        tocLayout.setOnClickListener(toolbarClickListener);
        settingButton.setOnClickListener(toolbarClickListener);
        rotationButton.setOnClickListener(toolbarClickListener);
        bookmarkLayout.setOnClickListener(toolbarClickListener);
        serverSyncLayout.setOnClickListener(toolbarClickListener);
        scrapButton.setOnClickListener(toolbarClickListener);
        bookmarkButton.setOnClickListener(toolbarClickListener);
        searchLayout.setOnClickListener(toolbarClickListener);
        historyBackButton.setOnClickListener(toolbarClickListener);

        // Preview mode disables bookmark, sync and scrap controls.
        if (isPreviewMode()) {
            bookmarkLayout.setEnabled(false);
            bookmarkAddIcon.setEnabled(false);
            serverSyncLayout.setEnabled(false);
            serverSyncIcon.setEnabled(false);
            serverSyncLabel.setEnabled(false);
            scrapButton.setEnabled(false);
            scrapIcon.setEnabled(false);
            scrapText.setEnabled(false);
            bookmarkButton.setEnabled(false);
            bookmarkIcon.setEnabled(false);
            bookmarkText.setEnabled(false);

            if (!isPreviewMode()) {
                tocLayout.setEnabled(false);
                tocIcon.setEnabled(false);
                searchLayout.setEnabled(false);
                searchIcon.setEnabled(false);
            }
        }
    }

    /**
     * Adds or removes the bookmark for the current page. On a bookmarked page with the ribbon
     * visible, the ribbon is hidden and each selected bookmark scrap is removed and redrawn. On a
     * page with no bookmark, a new one is added if the scrap count is under the limit.
     */
    protected void toggleBookmark() {
        if (isViewerReady()) {
            // A ready but not yet loaded viewer asks the user to try again later.
            if (!isViewerLoaded) {
                showToast(com.naver.epub.R.string.viewer_toast_message_please_bookmark_again_after_a_while, 1);
                return;
            }

            if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
                if (isBookmarkedPage()) {
                    String[] keyArray = getSelectedScrapKeys();
                    if (bookmarkSlideLayout.isBookmarkVisible() && keyArray != null) {
                        hideBookmarkSlide();
                        for (String key : keyArray) {
                            PocketViewerScrap selectedScrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(key);
                            if (selectedScrap != null) {
                                PocketViewerScrapList.getInstance().remove(selectedScrap);
                                highlightScrap(selectedScrap.location);
                            }
                        }
                    }
                } else {
                    String targetKey = getCurrentPageLocation();
                    PocketViewerScrap scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(targetKey);
                    if (!bookmarkSlideLayout.isBookmarkVisible() && scrap == null) {
                        // The scrap count limit comes from ConfigConstants.getDefaultTimeout(). At
                        // or over it, alert 301 is shown and nothing is added.
                        if (PocketViewerScrapList.getInstance().getCount() < ConfigConstants.getDefaultTimeout()) {
                            sendNClick(1);
                            showBookmarkSlide();
                            addBookmarkScrap(targetKey);
                        } else {
                            showAlertDialog(301);
                        }
                    }
                }
            }
        }
    }

    protected void createFootnotePopup(int x, int y, int top, int bottom, String selectInnerHtml, String selText) {
        // Any old footnote popup is closed first, so only one exists.
        dismissFootnotePopup();

        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        footnotePopup = new PocketViewerFootnotePopupView(this, inflater.inflate(com.naver.series.R.layout.viewer_footnote_popupview, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        footnotePopup.showFootnote(selectInnerHtml, selText);
        footnotePopup.showAt(x, y, top, bottom, true);
        footnotePopup.showAtLocation(viewerLayout, Gravity.NO_GRAVITY, 0, 0);
    }

    protected abstract String getCurrentPageLocation();

    /**
     * Builds a new scrap marked ADD for the given location and type. Bookmarks take their text
     * from getBookmarkText. Highlights and memos take the selected text cut to 200 characters, and
     * memos also carry the memo. For example, 250 selected characters keep the first 200.
     */
    protected PocketViewerScrap createScrap(String bookmarkInfo, ConfigConstants.ScrapType type, String memo) {
        PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
        switch (type) {
            case BOOKMARK:
                builder.setHighlightText(getBookmarkText(bookmarkInfo));
                break;
            case HIGHLIGHT:
                if (selectedText != null && selectedText.length() > 200) {
                    builder.setHighlightText(selectedText.substring(0, 200));
                    break;
                }
                builder.setHighlightText(selectedText);
                break;
            case MEMO:
                if (selectedText != null && selectedText.length() > 200) {
                    builder.setHighlightText(selectedText.substring(0, 200));
                } else {
                    builder.setHighlightText(selectedText);
                }
                builder.setMemo(memo);
                break;
            default:
                break;
        }
        // The builder setters receive contentId, volume, serviceType, the current time, the
        // location key, loginId, the type, chapterTitle and chapterIndex.
        builder.setContentId(contentId);
        builder.setPositionIndex(volume);
        builder.setChapterName(serviceType);
        builder.setLastUpdate(CurrentTimeHelper.getInstance().getCurrentMillis());
        builder.setLocation(bookmarkInfo);
        builder.setBookmarkUri(loginId);
        builder.setType(type);
        builder.setStatus(ConfigConstants.EditStatus.ADD);
        builder.setPageLabel(chapterTitle);
        builder.setTocIdx(chapterIndex);
        return builder.build();
    }

    protected void createHighlightPopup(int x, int y, int top, int bottom, int highlightStyle) {
        // Old popups are closed first so two selection popups never overlap.
        dismissPopups();
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        highlightPopup = new PocketViewerHLPopupView(this,
                inflater.inflate(com.naver.series.R.layout.viewer_highlight_popupview, null, false), x, y, top, bottom,
                highlightStyle);
        highlightPopup.setListener(this);
        highlightPopup.showAtLocation(viewerLayout, Gravity.NO_GRAVITY, highlightPopup.getPopupX(), highlightPopup.getPopupY());
    }

    protected abstract void dismissAllPopups2();

    /**
     * Shows the memo popup for a scrap key. memoText is reset to empty first, and if the key has
     * no scrap the method returns without showing anything. The popup gets the scrap's memo, its
     * last update time formatted as year.month.day hour:minute, and share data built from the
     * memo.
     */
    protected void showMemoPopup(int prevYValue, String bookMarkStr) {
        dismissPopups();
        memoText = "";

        PocketViewerScrap selectedScrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(bookMarkStr);
        if (selectedScrap == null) {
            return;
        }

        memoText = selectedScrap.memo;
        selectedText = selectedScrap.highlightText;
        Date date = new Date(selectedScrap.lastUpdate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);
        String saveDate = dateFormat.format(date);

        buildShareData(memoText);

        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        memoPopup = new PocketViewerMemoPopupView(this,
                inflater.inflate(com.naver.series.R.layout.viewer_memo_popupview, null, false), prevYValue, memoText, saveDate,
                this.orientation);

        // The height is set from updateSize's result for the tapped position.
        memoPopup.updateSize(popupPosition);
        memoPopup.setHeight(memoPopup.getHeight());
        memoPopup.setListener(this);

        memoPopup.setAnimationStyle(com.naver.epub.R.anim.slide_bottom_to_top);
        memoPopup.showAtLocation(viewerLayout, Gravity.NO_GRAVITY, memoPopup.getPopupX(), memoPopup.getPopupY());
    }

    public abstract void setViewerLayout(EPubUIRendering.VIEWER_TYPE type);

    /**
     * Handles a tap on a memo icon. Tapping while the memo popup is open only closes it. Several
     * overlapping memos open a chooser, and a single one opens its popup directly.
     */
    protected void onMemoIconClicked(int x, int y, int top, int bottom, String[] scrapKeys) {

        scheduleHideControls(0);

        selectedScrapKeys = null;
        popupPosition = y;

        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv.memoicon", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov.memoicon", 0, 0);
        }

        if (memoPopup != null && memoPopup.isShowing()) {
            memoPopup.dismiss();
            memoPopup = null;
            return;
        } else if (highlightPopup != null && highlightPopup.isShowing()) {
            highlightPopup.dismiss();
            highlightPopup = null;
        }

        // More than one key keeps all of them for the chooser. Otherwise the first key is used.
        if (scrapKeys != null && scrapKeys.length > 1) {
            selectedScrapKeys = scrapKeys;
            showMemoSelectDialog();
        } else {
            selectedScrapKey = scrapKeys[0];
            showMemoPopup(popupPosition, selectedScrapKey);
        }
    }

    /**
     * Lists the overlapping memos by a short label and opens the chosen one. A missing scrap shows
     * an empty label.
     */
    protected void showMemoSelectDialog() {
        int selectedScrapCount = selectedScrapKeys.length;
        String[] array = new String[selectedScrapCount];

        for (int i = 0; i < selectedScrapCount; i++) {
            PocketViewerScrap selectedScrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKeys[i]);
            if (selectedScrap == null) {
                array[i] = "";
                continue;
            }

            String selectText = selectedScrap.highlightText;

            // The label is the text before a newline found within the first 10 characters,
            // otherwise the first 10 characters plus "...". For example, "Hello\nworld" gives
            // "Hello" and "abcdefghijkl" gives "abcdefghij...".
            int textIndex = selectText.indexOf("\n");
            if (textIndex != -1 && textIndex < 10) {
                array[i] = selectText.substring(0, textIndex);
            } else if (selectText.length() > 10) {
                array[i] = selectText.substring(0, 10) + "...";
            } else {
                array[i] = selectText;
            }
        }

        AlertDialog.Builder builder = DialogHelper.createDialogBuilder(this);
        builder.setTitle("메모선택");
        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The key is read before selectedScrapKeys is cleared, because which indexes that
                // array.
                selectedScrapKey = selectedScrapKeys[which];
                dialog.dismiss();
                selectedScrapKeys = null;
                showMemoPopup(popupPosition, selectedScrapKey);
            }
        });

        DialogExtensionKtKt.showDialogSafely(builder.create());
    }

    public abstract void initViewerState();

    /**
     * isEpub3Layout is set before checkFirstRun because that method reads it.
     */
    protected void setFixedLayoutMode(boolean isEpub3Layout) {
        this.isEpub3Layout = isEpub3Layout;
        checkFirstRun();
        showFirstRunTips();
    }

    protected abstract void updateControls();

    public abstract void refreshPageInfo();

    protected abstract void goBackInHistory();

    public abstract void ensureRecentPage();

    public abstract void removeScrapByKey(String key);

    protected abstract void seekToProgress(int changedProgress);

    public abstract int getChapterIndex(String location);

    /**
     * Routes the results of the screens started here: 1015 table of contents, 1016 scrap list,
     * 1017 memo editor, 1018 search. Other codes go to the parent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1015:
                // Codes 501 and 502 clear the saved page and close the viewer. 515 and 516 jump to
                // an EPUB3 reflowable or fixed table-of-contents entry.
                if (resultCode == 501 || resultCode == 502) {
                    PreferenceHelper.getInstance().setViewerPageNumber("");
                    finishViewer();
                } else if (resultCode == 515) {
                    if (intent == null) {
                        break;
                    }
                    moveToEpub3Toc(intent.getExtras().getString("epub3_reflow_toc_href"));
                } else if (resultCode == 516) {
                    if (intent == null) {
                        break;
                    }
                    openFixedToc(intent.getExtras().getInt("epub3_fixed_toc_html_index"));
                }
                // Runs for every table-of-contents result, including ones with no data.
                tocOpened = false;
                break;
            // A scrap result without data leaves the page as it is.
            case 1016:
                if (intent == null) {
                    break;
                }
                moveToPage(intent.getExtras().getString("epub_scrap_uri"));
                break;
            case 1017:
                handleMemoResult(resultCode, intent);
                break;
            case 1018:
                // 511 keeps the search result button. Its view shows only if the toolbar is
                // hidden, because initViews hides it while the toolbar is up. 0 turns search
                // results off, and any other code restores the button if results were still shown.
                if (resultCode == 511) {
                    searchResultMode = true;
                    searchResultVisible = true;
                    if (!controlLayout.isControlVisible()) {
                        searchResultButton.setVisibility(View.VISIBLE);
                    }
                } else if (resultCode == 0) {
                    searchResultMode = false;
                    searchResultVisible = false;
                    searchResultButton.setVisibility(View.GONE);
                } else if (searchResultVisible && !controlLayout.isControlVisible()) {
                    searchResultButton.setVisibility(View.VISIBLE);
                }
                searchActivityOpen = false;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    /**
     * Handles rotation only when the orientation actually changed. Popups are closed, and with
     * free rotation the screen is rebuilt and the tap areas set again. The DRM check runs again if
     * nothing is loaded or shown yet.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "newConfig.orientation : " + newConfig.orientation);
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "current orientation : " + this.orientation);
        int orientation = newConfig.orientation;
        if (orientation != this.orientation) {
            setOrientation(orientation);
            dismissPopups();
            dismissFootnotePopup();
            // With a fixed orientation stored, the layout is not rebuilt.
            if (PocketViewerConfiguration.getInstance().getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.ORIENTATION_FIXED) == 0) {
                refreshViewerLayout();
                if (controlLayout.isControlVisible()) {
                    actionByCoordinate.configure(1, this.orientation);
                } else {
                    actionByCoordinate.configure(0, this.orientation);
                }
                // Re-checks DRM only when no DRM service exists yet, the book is not loaded and no
                // first-run overlay is up.
                if (drmService == null && !isViewerLoaded && !showFirstRunTip && !showHighlightTip) {
                    checkDrmContent();
                }
            }
        }
    }

    /**
     * Registers this instance, runs initialize, then applies brightness. The system-default flag
     * passes -1.0, and otherwise the stored level is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initialize();
        if (PocketViewerConfiguration.getInstance()
                .getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL)) {
            setScreenBrightness(-1.0F);
            return;
        }
        setScreenBrightness(PocketViewerConfiguration.getInstance().getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL));
    }

    /**
     * Builds the legacy dialogs. 1205 only dismisses itself. 2202 deletes the selected scrap from
     * the page and list when confirmed. 2203 closes all popups.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1205) {
            return DialogHelper.createDialogByCode(id, this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, null);
        }
        if (id == 2202) {
            return DialogHelper.createDialogByCode(id, this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeScrapByKey(selectedScrapKey);
                    PocketViewerScrap scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(selectedScrapKey);
                    if (scrap != null) {
                        PocketViewerScrapList.getInstance().remove(scrap);
                    }
                    dismissPopups();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null);
        }
        if (id == 2203) {
            return DialogHelper.createDialogByCode(id, this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAllPopups2();
                    dialog.dismiss();
                }
            }, null, null);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /**
     * Any tap on the intro hides the first-run tips if they are showing.
     */
    public void onIntroClicked(View target) {
        if (showFirstRunTip) {
            hideFirstRunTips();
        }
    }

    /**
     * The menu key toggles the toolbar. If visible it hides at once, and otherwise all popups
     * close and the toolbar shows for 5000 ms. The menu key is consumed. D-pad left and right
     * change chapter and are still passed to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (controlLayout.isControlVisible()) {
                scheduleHideControls(0);
            } else {
                dismissPopups();
                dismissFootnotePopup();
                dismissAllPopups2();
                initViews();
                scheduleHideControls(5000);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            goToPreviousChapter();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            goToNextChapter();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this activity for new content. The old viewer is reset and closed while still loaded,
     * so its final sync is sent, before the parent handles the intent and initialize runs again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        onViewerReset();
        closeCurrentContent();
        super.onNewIntent(intent);
        initialize();
    }

    /**
     * finishOnPause is set by onStopSafely, so the viewer finishes on the pause that follows the
     * last back step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (finishOnPause) {
            finishViewer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Closing the guide in scroll mode also shows dialog 1205, as a touch on the guide does.
     */
    public void onUseGuideCloseBtnClick(View view) {
        dismissFirstRunGuide();
        if (isScrollMode()) {
            showDialog(1205);
        }
    }

    /**
     * Jumps are ignored until the book has loaded. Popups are closed after the move.
     */
    @Override
    protected void moveToPage(String location) {
        DebugLogger.verbose("[PocketViewerEpubBaseActivity]", "moveToPage=location::" + location + ", mOpenSuccess=" + isViewerLoaded);
        if (isViewerLoaded) {
            moveToLocation(location);
            dismissPopups();
        }
    }

    public abstract boolean isExternalLink(String location);

    public abstract void moveToEpub3Toc(String href);

    /**
     * Decides who gets a touch. Each ACTION_DOWN first extends a held wake lock by 300000 ms (five
     * minutes) or acquires one. Open overlays then consume the touch, closing themselves on the
     * down event. Only when none applies is it passed to handleViewerTouch.
     */
    protected boolean onViewerTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (WakeLock.isHeld()) {
                scheduleWakeLockRelease(300000);
            } else {
                acquireWakeLock();
            }
        }

        if (effectPopupShowing) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideSettingsAndControls();
            }
            return true;
        } else if (showFirstRunTip) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                onIntroClicked(firstRunTip);
            }
            return true;
        } else if (showHighlightTip && !isPreviewMode()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                dismissFirstRunGuide();
                if (isScrollMode()) {
                    showDialog(1205);
                }
            }
            return true;
        } else if (isEpub3Layout && controlLayout != null &&
                controlLayout.isControlVisible()) {
            // For EPUB3 layouts a touch while the toolbar is visible only hides it.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideControls();
            }
            return true;
        }
        return handleViewerTouch(motionEvent);
    }

    public abstract String getBookmarkText(String bookmarkInfo);

    public abstract void openContentAt(String type, String keyFrom, int removeKeyCount, int refKeyCount);

    protected void updateProgress() {
        if (currentProgress > -1) {
            progressSeekBar.setProgress(currentProgress);
        }
    }

    /**
     * Shares the memo shown in the memo popup, using the share data built in showMemoPopup.
     */
    @Override
    public void onSnsClick() {
        memoPopup.dismiss();
        shareInProgress = true;
        showSnsPostPopupProcess(shareData);
    }

    public abstract float getZoomScale();

    public abstract void moveToLocation(String location);

    /**
     * Applies the stored font, background, spacing and zoom in that order, then clears the
     * progress display.
     */
    protected void applyViewerSettings() {
        applyFontFamily();
        applyBackgroundColor();
        applyLineSpacing();
        applyZoomLevel();
        resetProgressUi();
    }

    public abstract int[] getHighlightRange(String keyFrom);

    /**
     * Called after the page layout changes. Popups are closed and the toolbar is hidden, except
     * right after a zoom change, where the zoomChanged flag set by applyZoomLevel is consumed
     * instead so the toolbar stays up.
     */
    protected void onLayoutChanged() {
        dismissPopups();

        if (!controlsHidden) {
            if (!zoomChanged) {
                scheduleHideControls(0);
            } else {
                zoomChanged = false;
            }
        }

        if (effectPopupLayout != null) {
            effectPopupLayout.setLayoutChange(true);
        }
    }

    /**
     * Searches for the selected text from the selection popup and marks the search result button
     * as visible. If the book or search is not ready, a toast is shown instead.
     */
    @Override
    public void onSearchClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.search", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.search", 0, 0);
        }
        highlightPopup.dismiss();
        dismissAllPopups2();
        if (isViewerLoaded && searchReady) {
            if (!searchResultVisible) {
                searchResultVisible = true;
            }
            startSearch(selectedText);
            return;
        }
        showToast(com.naver.epub.R.string.viewer_toast_message_please_search_again_after_a_while, 1);
    }

    /**
     * Final cleanup. For a loaded, non-preview book, the scrap termination sync and the
     * recent-page save are requested first. If the save request was accepted, the sync object
     * releases itself on completion. Otherwise it is released now. Views, table-of-contents lists,
     * search results and the static progress are then reset.
     */
    @Override
    protected void releaseResources() {
        if (!isPreviewMode() && isViewerLoaded && currentPageLocation != null) {
            requestServerSync(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO, 5);
            if (requestServerSync(PocketViewerServerSyncController.SyncType.RECENT_PAGE_SAVE, currentPageLocation)) {
                PocketViewerServerSync.getInstance().setReleaseOnComplete(true);
            } else {
                PocketViewerServerSync.getInstance().release();
            }
        }
        // Listeners are removed before recycling so a running animation cannot call back into a
        // released layout.
        if (controlLayout != null) {
            controlLayout.setAnimationListener(null);
            RecycleUtils.recycleView(controlLayout);
            controlLayout = null;
        }
        if (effectPopupLayout != null) {
            effectPopupLayout.setEpubViewer(null);
            effectPopupLayout.setEffectChangedListener(null);
            effectPopupLayout.setAnimationListener(null);
            RecycleUtils.recycleView(effectPopupLayout);
            effectPopupLayout = null;
        }
        if (highlightMemoIntro != null) {
            RecycleUtils.recycleView(highlightMemoIntro);
            highlightMemoIntro = null;
        }
        PocketViewerEpub3TocInfoList.getInstance().clearItems();
        PocketViewerEpub3FixedTocInfoList.getInstance().clear();
        PocketViewerSearchList.getInstance().clearResults();
        // Static progress is reset so the next viewer instance does not start from this book's
        // position.
        currentProgress = 0;
        maxProgress = 0;
        super.releaseResources();
    }

    protected abstract int getLayoutResId();

    public abstract void setScrollPosition(String bookmarkUri, float x, float y);

    /**
     * Stores the overlapping keys and joins the memos among them. Each memo ends with a newline,
     * and a blank-line separator comes before every memo not at index 0. For example, keys memo
     * "x", highlight, memo "y" give "x\n\n\ny\n". hasMemo is set when any memo is found.
     */
    protected void collectMemoText(String[] scrapKeys) {
        selectedScrapKeys = scrapKeys;
        int length = scrapKeys.length;
        memoText = "";
        for (int i = 0; i < length; i++) {
            PocketViewerScrap scrap = PocketViewerScrapList.getInstance().findByBookmarkInfo(scrapKeys[i]);
            if (scrap != null && scrap.type == ConfigConstants.ScrapType.MEMO) {
                hasMemo = true;
                if (i > 0) {
                    memoText = memoText + "\n\n";
                }
                memoText = memoText + scrap.memo;
                memoText = memoText + "\n";
            }
        }
    }

    public abstract boolean isLastPageReached();

    protected abstract Intent createScrapIntent();

    /**
     * Resumes a paused search only when no dialog, search screen, table of contents or share is
     * open and the subclass reports a pending search.
     */
    protected void checkSearchResume() {
        if (searchPaused && !dialogShowing && !searchActivityOpen && !tocOpened && !shareInProgress && isSearchPending()) {
            searchPaused = false;
        }
    }

    /**
     * Reads the launch extras. A null intent changes nothing, and missing numbers fall back to 0
     * or -1.
     */
    @Override
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        contentPath = intent.getStringExtra("file_path");
        title = intent.getStringExtra("title");
        serviceType = intent.getStringExtra("service_type");
        drmTypeName = intent.getStringExtra("drmType");
        contentId = intent.getIntExtra("content_Id", 0);
        volume = intent.getIntExtra("volume", 0);
        volumeName = intent.getStringExtra("volumeName");
        openMode = intent.getIntExtra("open_mode", -1);
        previewEndPage = intent.getIntExtra("preview_end_page", -1);

        // An unknown run-by value keeps the previous one.
        RunBy newRunBy = RunBy.getEnum(intent.getStringExtra("run_by"));
        if (newRunBy != RunBy.UNKNOWN) {
            runBy = newRunBy;
        }

        // Uses the current gotoPrevious as the default, so a missing extra keeps the earlier
        // value.
        gotoPrevious = intent.getIntExtra("gotoPrevious", gotoPrevious);
        serialYn = intent.getBooleanExtra("serialYn", false);

        downloadAll = intent.getBooleanExtra("downloadAllYn", false);
        experienceMode = intent.getBooleanExtra("experienceYn", false);
        originalEditionId = intent.getIntExtra("originalEditionId", -1);
        // Maps the service to a contents type. Ebook is 5, comic 0, magazine 1, catalog 2, and
        // everything else 3.
        if (NaverBooksServiceType.isEbookService(serviceType)) {
            contentsType = 5;
        } else if (NaverBooksServiceType.isComicService(serviceType)) {
            contentsType = 0;
        } else if (NaverBooksServiceType.isMagazineService(serviceType)) {
            contentsType = 1;
        } else if (NaverBooksServiceType.isCatalogService(serviceType)) {
            contentsType = 2;
        } else {
            contentsType = 3;
        }

        initViewerState();
    }

    public abstract ViewerUtil.ServiceContentsFileType getContentsFileType();

    public abstract int getPageNumberFor(String keyword);

    /**
     * Marks a highlight as requested before addHighlight runs, then closes the popups.
     */
    @Override
    public void onHighlightClick() {
        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*t.hlight", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*t.hlight", 0, 0);
        }

        highlightRequested = true;

        addHighlight();

        dismissPopups();
    }

    public abstract String getPageFileName(int page);

    protected abstract boolean handleViewerTouch(MotionEvent motionEvent);

    public abstract byte[] loadPageBytes(String path);

    public abstract void highlightScrap(String key);

    /**
     * The viewers' end popup resumes the web view timers when it comes back from its payment
     * page. These viewers never pause them, so there is nothing to resume.
     */
    public boolean resumeTimer() {
        return false;
    }
}
