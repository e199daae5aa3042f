package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.core.app.ActivityCompat;

import com.naver.android.books.v2.comment.activities.CommentListActivity;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.epub.R;
import com.naver.series.auth.SLoginManager;
import com.naver.series.common.drm.DRMService;
import com.naver.series.common.drm.IDownloadRequestListener;
import com.naver.series.common.drm.RequestType;
import com.naver.series.domain.model.download.DrmType;
import com.naver.series.extension.android.ContextExtensionKt;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.viewer.activities.ViewerCommentCountSetter;
import com.nhn.android.nbooks.viewer.activities.ViewerDownloadActivity;
import com.nhn.android.nbooks.viewer.data.PocketViewerNextContentInfo;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.ContentServiceType;
import old.com.nhn.android.nbooks.HelperWebView;
import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.model.response.RecentPageResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.drm.DRMServiceFactory;
import old.com.nhn.android.nbooks.nclicks.CommentNClicks;
import old.com.nhn.android.nbooks.nclicks.PocketViewerNClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.utils.WakeLock;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration.CONFIGURATION_TYPE;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.utils.ActionByCoordinate;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import old.com.nhn.android.nbooks.viewer.utils.ToastExpander;

/**
 * Receives the server-sync and DRM-request callbacks itself. initViewer makes it the sole listener
 * of the server-sync singleton, and releaseResources removes it. Subclasses supply the abstract
 * hooks, among them onViewerReady, the end point of the open sequence.
 */
public abstract class PocketViewerOnlyActivity extends PocketViewerBaseActivity
        implements ThumbnailRequestable, IDownloadRequestListener, PocketViewerServerSync.IPocketViewerServerSyncListener,
                ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Kept in a static field, so one listener is shared by every instance of the viewer classes.
     * releaseResources sets it back to null, so a viewer that needs thumbnails must register again
     * through setThumbnailRequestListener.
     */
    public interface IViewerThumbnailRequestListener {
        public void onThumbnailRequest(final int pageIndex, String pageName);
        public void onThumbnailDecoded(int pageIndex, Bitmap thumbnail);
    }

    public enum VIEW_MODE {
        NONE,
        QUICK_VIEW,
        VIEW_AFTER_DOWNLOAD,
        VIEWING_WITH_DOWNLOAD_ALL,
        VIEW_AFTER_DOWNLOAD_ALL,
    }

    public class MissmatchViewModeException extends Exception {}

    /**
     * Wraps the failure that stopped a file from opening and keeps it as the cause.
     */
    public class OpenFileException extends Exception {
        public OpenFileException(Exception e) {
            super(e);
        }
    }

    /**
     * If this is empty when initViewer runs, the library path from the viewing content info takes
     * its place and openMode becomes -1. checkDrmContent reads it, and a null value there ends in
     * dialog 131.
     */
    protected String            contentPath;                // 콘텐츠의 위치

    /**
     * Forwarded to the main screen, the title end screen and preview downloads.
     * runMainActionBarActivity and requestContentDownload check it for null before calling
     * toString.
     */
    protected RunBy             runBy = RunBy.UNKNOWN;      // 뷰어가 시작된 진입경로
    /**
     * Read in onResume. When it is set and openMode is not 3, the flag is cleared and the
     * missing-record check is skipped once. With openMode 3 it stays set and the check still runs.
     */
    protected boolean           skipNextResume;
    /**
     * Set to true by showFirstRunTips from the EPUB first-run flags, and only while isDrmChecked
     * is false.
     */
    protected boolean           showHighlightTip;
    protected boolean           showFirstRunTip;            // 처음보기 Tip

    protected String            volumeTitle;
    protected int               contentId;
    protected int               volume;
    /**
     * Numeric open mode from the launch. isPreviewMode treats 7 as preview and isLocalOpenMode
     * treats 2, 5, 6 and 7 as local, while the sync runnables skip the server for 2 and 6 only.
     * onResume and the recent-page popup also test for 3, and requestContentDownload passes 2 on
     * as 6.
     */
    protected int               openMode;
    protected String            title;
    protected boolean           serialFlag;
    protected boolean           isWebtoon;
    protected boolean           isViewTypeFixed;

    /**
     * Set by handleOrientationFixChanged, which also locks the screen and writes the value to the
     * configuration.
     */
    protected int               orientationFixed;           // 화면 회전 고정
    /**
     * Passed to ActionByCoordinate.configure in initViewer. setOrientation changes it, and
     * releaseResources resets it to 0.
     */
    protected int               orientation;                // 현재 orientation
    protected int               lastOrientation = -1;
    protected int               clickPageId;
    protected boolean           offsetChanged;
    /**
     * Gates onViewerResume, the first-page toast, isRecentlyResumed, overToastTime and the comment
     * count request. While it is false, these stay silent or return false.
     */
    protected boolean           isViewerLoaded;               // 각각의 뷰어가 로딩이 되었는지..
    protected boolean           serialYn;
    /**
     * Loaded from the configuration in initViewer. The value 1 turns the volume keys into page
     * keys in onKeyDown, onKeyUp and dialogs that use volumeKeyListener; any other value leaves
     * the keys to the system.
     */
    protected int               volumeKeyUsed;              // 볼륨키 사용자 설정
    protected boolean           isAutoSync = true;
    /**
     * While this is false, initViewer shows the progress dialog and runs checkDrmContent, and
     * showFirstRunTips works out the highlight tip.
     */
    protected boolean           isDrmChecked = false;
    /**
     * Compared by exact string in checkDrmContent to pick the DRM type.
     */
    protected String            drmTypeName;
    protected boolean           isEpub3Layout = false;
    /**
     * Taken from the login manager when the activity object is built, and refreshed from
     * LogInHelper in onNewIntent. It is used to initialize DRM, count unsynced scraps, match the
     * viewing content info and fill the text of dialog 303.
     */
    protected String            loginId = SLoginManager.INSTANCE.getUserId();
    /**
     * Handed to saveViewPosition when requestServerSync saves the recent page.
     */
    protected boolean           isForceSync = false;
    /**
     * When onResume finds this set, it clears it, hides the first-run tip and shows dialog 135
     * instead of running the rest of the resume checks.
     */
    protected boolean           needsReload;
    /**
     * This field is separate from Activity.isFinishing(), despite the shared name. While it is
     * true, onViewerReady is not called, DRM callbacks are ignored, checkDrmContent stops after
     * dismissing the progress dialog, and requestServerSync does not open a progress dialog.
     */
    protected boolean           isFinishing;
    /**
     * Formatted together with serviceType into the message of dialog 403.
     */
    protected int               errorCode;

    /**
     * Created in checkDrmContent for the resolved DRM type and used afterwards by
     * requestDrmLicense and onDrmRequest, so both depend on checkDrmContent having run first.
     */
    protected DRMService        drmService;
    protected ActionByCoordinate actionByCoordinate;

    protected boolean isPreviewMode() {
        return this.openMode == 7;
    }

    /**
     * A local mode skips the server-side DRM identifier in requestDrmLicense, skips the sync chain
     * in checkDrmContent when there is no DRM, and gets no first-run tips. Example: openMode 5 is
     * local here, but the sync runnables compare only against 2 and 6, so they would still contact
     * the server if posted.
     */
    protected boolean isLocalOpenMode() {
        return this.openMode == 2 ||
               this.openMode == 6 ||
               this.openMode == 5 ||
               this.openMode == 7;
    }

    /**
     * Because this returns false, onSyncDone and onSyncResult act on every callback. A subclass
     * that returns true limits them to times when its class is on top of the activity stack.
     */
    @Override
    protected boolean isSyncBlocked() {
        return false;
    }

    /**
     * Recycled and cleared last in releaseResources.
     */
    protected RelativeLayout    overlayLayout;              // 전체 뷰 레이아웃

    protected LinearLayout      markLayout;

    /**
     * May be null. showBookmarkSlide, hideBookmarkSlide and releaseResources check it, but they
     * use bookmarkLayout and bookmarkIcon without a check, so those must be set whenever the slide
     * is.
     */
    protected PocketViewerBookmarkSlideLayout bookmarkSlideLayout;

    // 책갈피
    protected LinearLayout      bookmarkLayout;                 // 책갈피 click layout;
    protected ImageView         bookmarkIcon;                   // 책갈피 아이콘

    // 목차
    protected LinearLayout      tocLayout;                      // 목차 click layout;
    protected ImageView         tocIcon;                        // 목차 아이콘

    // 검색
    protected LinearLayout      searchLayout;                   // 검색 click layout;
    protected ImageView         searchIcon;                     // 검색 아이콘
    protected TextView          searchLabel;                    // 검색 label

    protected LinearLayout      settingsLayout;
    protected ImageView         settingsIcon;

    protected LinearLayout      colorLayout;

    protected LinearLayout      thumbnailLayout;
    protected ImageView         thumbnailIcon;
    protected TextView          thumbnailLabel;

    /**
     * Its selected state marks a sync started from the sync button. onSyncResult uses that state
     * to choose between dialogs 303 and 304, and both sync callbacks reset it afterwards. It is
     * used without a null check, so initViews must create it before any sync result arrives.
     */
    protected LinearLayout      serverSyncLayout;               // 동기화 click layout;
    protected ImageView         serverSyncIcon;                 // 동기화 아이콘
    protected TextView          serverSyncLabel;

    // first Run Tips
    protected RelativeLayout    firstRunTip;

    /**
     * Created once in initViewer and reused on later intents. releaseResources sets it to null;
     * among the posting code, only scheduleWakeLockRelease and onDrmRequest check for that.
     */
    protected Handler           handler;

    // 최근 페이지 관련
    protected boolean isNeedMoveToPage = false;
    /**
     * Set by onSyncResult from a recent-page answer. moveToPageListener moves to its location, and
     * onPrepareDialog formats its update time into dialogs 304 and 305.
     */
    protected RecentPageResponse.Result recentPageResult;

    /**
     * A value of 0 means no back press has been recorded, which isRecentlyResumed treats as
     * recently resumed.
     */
    protected long              lastBackTime;
    /**
     * Set on every onResume. isIdleTimeout reports no timeout while it is still 0.
     */
    protected long              lastResumeTime;

    protected boolean isPaused;

    protected int               pageCount;
    /**
     * Reset to 0 by releaseResources.
     */
    protected int               pageIndex = 0;

    protected static IViewerThumbnailRequestListener thumbnailRequestListener;	// Thumbnail request 형식

    /**
     * Replaces whatever listener was registered before, whichever viewer instance registered it.
     */
    public static void setThumbnailRequestListener(IViewerThumbnailRequestListener thumbnailRequestListener) {
        PocketViewerOnlyActivity.thumbnailRequestListener = thumbnailRequestListener;
    }

    // 볼륨키 사용 설정 시 다이얼로그에서도 볼륨키로 페이지를 넘긴다
    protected DialogInterface.OnKeyListener volumeKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Other keys return false so the dialog handles them itself.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (volumeKeyUsed == 1) {
                    // The result of handleVolumeKey is not consulted here. With volume paging on,
                    // the dialog consumes the key even when no page moved, unlike onKeyDown, which
                    // falls back to the default handling.
                    handleVolumeKey(keyCode);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Fallback for codes that onCreateDialog does not handle; codes not listed here go to the
     * parent class. Codes 103 and 127 get a plain dismiss button and a cancel that only dismisses,
     * and 106 is the offline dialog with the same dismissal.
     */
    private Dialog createCustomDialog(int dialogCode) {
        switch (dialogCode) {
            case 103:
            case 127:
                return DialogHelper.createDialogByCodeWithCancel(dialogCode, this, dismissListener, null, null, cancelDismissListener);
            case 106:
                return DialogHelper.createDisconnectedNetworkDialog(this, dismissListener, cancelDismissListener);
            case 120:
                // Dialog 120 uses the parent's click listener rather than one made here.
                return DialogHelper.createDialogByCode(dialogCode, this, super.getDialogClickListener(), dismissListener, null);
            case 124:
                // Dialog 124 gets the recent-page listeners only when a server message is stored,
                // and onPrepareDialog then sets that message. Without a stored message, the parent
                // class builds dialog 124.
                if (TextUtils.isEmpty(this.dialogMessage) == false) {
                    return DialogHelper.createDialogByCodeWithCancel(dialogCode, this, openPageListener, null, null, openPageCancelListener);
                } else {
                    return super.onCreateDialog(dialogCode);
                }
            case 134:
                // The same dismissListener serves for both button slots.
                return DialogHelper.createDialogByCode(dialogCode, this, dismissListener, dismissListener, null);
            default:
                return super.onCreateDialog(dialogCode);
        }
    }

    /**
     * Written to the configuration singleton; releaseResources calls save, which stores it.
     */
    protected void setOrientationFixed(int fixedType) {
        PocketViewerConfiguration.getInstance().setInt(CONFIGURATION_TYPE.ORIENTATION_FIXED, fixedType);
    }

    /**
     * Posted by scheduleWakeLockRelease so the lock lapses after a delay instead of being held for
     * the whole session.
     */
    private Runnable releaseWakeLockRunnable = new Runnable() {

        @Override
        public void run() {
            WakeLock.release();
        }

    };

    /**
     * Removing the pending runnable before posting restarts the countdown instead of queuing a
     * second release. Example: acquireWakeLock at minute 0 schedules a release at minute 5, and a
     * resume at minute 2 moves it to minute 7. Nothing is scheduled when no lock is held or
     * handler is null.
     */
    protected void scheduleWakeLockRelease(int millis) {
        if (WakeLock.isHeld() && handler != null) {
            handler.removeCallbacks(releaseWakeLockRunnable);
            handler.postDelayed(releaseWakeLockRunnable, millis);
        }
    }

    @Override
    public void onStopSafely() {
        // Other exception types still propagate to the caller.
        try {
            super.onStopSafely();
        } catch (IllegalStateException e) {
            // setOnDismissListener 에서 발생하는 IllegalStateException은 무시한다.
        }
    }

    /**
     * Called from onResume. The lock is taken only if it is not already held, and 1000 * 60 * 5 =
     * 300000 ms lets it lapse five minutes after the latest resume.
     */
    protected void acquireWakeLock() {
        if (!WakeLock.isHeld()) {
            WakeLock.acquire2(this, false);
        }
        scheduleWakeLockRelease(1000 * 60 * 5);
    }

    /**
     * WindowManager.LayoutParams.screenBrightness takes 0 to 1 for a fixed level, and a negative
     * value hands control back to the system setting. The attributes must be set on the window
     * again for the change to apply.
     */
    protected void setScreenBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    protected void showBookmarkSlide() {
        // Acts only when the slide is hidden, so repeated calls leave the selected states alone.
        if (bookmarkSlideLayout!= null && !bookmarkSlideLayout.isBookmarkVisible()) {
            bookmarkSlideLayout.setVisible(true);
            bookmarkLayout.setSelected(true);
            bookmarkIcon.setSelected(true);
        }
    }

    /**
     * Shows the toast only when passNum is 1001 and the viewer has loaded; other codes are
     * ignored.
     */
    protected void showFirstPageToast(int passNum) {

        if (isViewerLoaded == false || passNum != 1001) {
            return;
        }

        showToastMessage(getResources().getString(R.string.viewer_toast_message_the_first_page_is), Toast.LENGTH_SHORT);
    }

    /**
     * Server error text for dialog 124. onSyncResult stores it before showing the dialog,
     * createCustomDialog and onPrepareDialog read it, and syncRecentPageRunnable clears it.
     */
    private String dialogMessage;
    /**
     * Posted with a 100 ms delay by the DRM callbacks when bootstrap or license fails. Dialog 402
     * closes the viewer from its button and from cancel.
     */
    private final Runnable error402Runnable = new Runnable() {

        @Override
        public void run() {
            showAlertDialog(402);
        }
    };

    /**
     * Removes the window flag that keeps it out of full screen.
     */
    public void clearForceNotFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Called last by createDialogListeners, after every listener there is set, so a subclass can
     * build its own listeners such as popupConfirmListener.
     */
    protected abstract void onDialogListenersReady();
    /**
     * Asked right after recentPageResult is stored. A true result leads to a move-to-page popup
     * unless isSkipPopupMovingLastPage suppresses it.
     */
    protected abstract boolean shouldMoveToRecentPage();

    /**
     * Gives the anonymous listeners the activity as a Context, since inside them this would name
     * the listener.
     */
    private Context getActivityContext() {
        return this;
    }

    /**
     * Runs from initViewer on create and on each new intent, building fresh listener objects.
     * onCreateDialog and createCustomDialog pass these listeners into the dialogs, so this must
     * run before any of those dialogs is created. popupConfirmListener is not set here.
     */
    protected void createDialogListeners() {
        // Finishes the viewer first and then dismisses the dialog; it is used by dialogs whose
        // errors end viewing.
        closeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishViewer();
                dialog.dismiss();
            }
        };

        // Cancel counterpart of closeListener, used when such a dialog is dismissed with back.
        dismissCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishViewer();
                dialog.dismiss();
            }
        };

        // Only dismisses; the viewer stays open.
        cancelDismissListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        };

        // Opens the help web view on a fixed support inquiry page, passed in the "url" extra, then
        // closes the viewer. Dialog 403 uses it.
        inquiryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PocketViewerOnlyActivity.this.getActivityContext(), HelperWebView.class);
                intent.putExtra("url", "https://m.help.example/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629");
                startActivity(intent);
                finishViewer();
                dialog.dismiss();
            }
        };

        dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };


        // Moves to the stored recent page location; without a stored result it only dismisses.
        moveToPageListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 최근 페이지 이동
                DebugLogger.verbose("PocketViewerOnlyActivity", "moveListener..onClick");
                if (PocketViewerOnlyActivity.this.recentPageResult != null) {
                    DebugLogger.verbose("PocketViewerOnlyActivity", "moveListener..moveToPage=" + PocketViewerOnlyActivity.this.recentPageResult.recentPage.location);
                    moveToPage(PocketViewerOnlyActivity.this.recentPageResult.recentPage.location);
                }
                dialog.dismiss();
            }
        };

        // Posts viewerReadyRunnable, which calls onViewerReady unless isFinishing is set; no new
        // sync request is made. Dialogs 305 and 1201 use it.
        syncRetryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.post(viewerReadyRunnable);
                dialog.dismiss();
            }
        };

        // Cancel counterpart of syncRetryListener, also used by dialog 305.
        syncRetryCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.post(viewerReadyRunnable);
                dialog.dismiss();
            }
        };

        // Starts the scrap download step; dialog 1202 uses it.
        scrapInfoListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 최신 스크랩 다운로드
                handler.post(syncScrapInfoRunnable);
                dialog.dismiss();
            }
        };

        // Starts the scrap upload step; dialog 1203 uses it.
        scrapSaveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 스크랩 저장
                handler.post(syncScrapSaveRunnable);
                dialog.dismiss();
            }
        };

        // Continues with the recent-page step. It is the positive action of dialogs 124, 1202 and
        // 1203.
        openPageListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 최신 위치 확인
                handler.post(syncRecentPageRunnable);
                dialog.dismiss();
            }
        };

        // Cancel counterpart of openPageListener, used by dialogs 124, 1201, 1202 and 1203, so
        // backing out still reaches the recent-page step.
        openPageCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 최신 위치 확인
                handler.post(syncRecentPageRunnable);
                dialog.dismiss();
            }
        };

        onDialogListenersReady();
    }

    protected abstract void initViews();

    protected abstract void initControls();
    protected abstract void initContent();

    /**
     * Compares class names, so any instance of the same viewer class on top counts, not only this
     * one. A null top activity gives false.
     */
    protected boolean isSameActivityOnTop() {
        Activity topActivity = ActivityStack.getTopActivity();
        return topActivity != null && topActivity.getClass().getName().equals(this.getClass().getName());
    }

    protected abstract void handleIntent(Intent intent);

    /**
     * The order matters. The configuration is loaded before the hooks and getVolumeKeyUsed read
     * it, handleIntent fills the fields that initContent, initControls and initViews use, and the
     * dialog listeners exist before any dialog can be built.
     */
    private void initViewer(Intent intent) {
        Window window = getWindow();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_SECURE keeps the window out of
        // screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The handler survives onNewIntent, so runnables already posted still run.
        if (this.handler == null) {
            this.handler = new Handler();
        }

        // Sizes the thumbnail cache for this activity.
        PocketViewerThumbnailCache.updateCapacity(this);
        PocketViewerServerSync pocketViewerServerSync = PocketViewerServerSync.getInstance();
        // Clearing first leaves this activity as the one listener, so callbacks meant for an
        // earlier viewer instance stop arriving here.
        pocketViewerServerSync.clearListeners();
        pocketViewerServerSync.addListener(this);
        pocketViewerServerSync.setReleaseOnComplete(false);

        PocketViewerConfiguration.getInstance().load();

        // create dialog listeners
        createDialogListeners();
        handleIntent(intent);
        initContent();
        initControls();
        initViews();
        actionByCoordinate = ActionByCoordinate.getInstance();
        actionByCoordinate.configure(1, orientation);
        volumeKeyUsed = getVolumeKeyUsed();

        if (isDrmChecked == false) {
            // Skipped when a progress dialog is already up. requestServerSync later shows or
            // dismisses it according to its own checks.
            if (ProgressDialogHelper.isDialogShowing() == false) {
                DebugLogger.verbose("PocketViewerOnlyActivity", "dismiss before show on checkDrmContent call");
                ProgressDialogHelper.showCancelable(PocketViewerOnlyActivity.this, false);
            }

            // An empty path falls back to the library path. openMode -1 makes isLocalOpenMode
            // false, so this content takes the server-side route in checkDrmContent and
            // requestDrmLicense.
            if (TextUtils.isEmpty(this.contentPath)) {
                this.contentPath = PocketViewerViewingContentInfo.getInstance().getLibraryPath();
                this.openMode = -1;
            }
            checkDrmContent();
        }
    }

    /**
     * The comparison is strictly greater, so equal timestamps count the library as current.
     * Example: a server time of 1000 against a library time of 1000 gives false, and 1001 gives
     * true.
     */
    private boolean isUpdatedAfter(long time) {
        return (time > PocketViewerViewingContentInfo.getInstance().getLibraryTimestamp());
    }

    /**
     * Measures from the latest onResume. 1000 * 60 * 30 = 1800000 ms, so 30 minutes and one
     * millisecond after a resume is a timeout and exactly 30 minutes is not.
     */
    private boolean isIdleTimeout() {
        if (lastResumeTime == 0) {
            return false;
        }

        long elapsed = CurrentTimeHelper.getInstance().getCurrentMillis() - lastResumeTime;
        return (elapsed > 1000 * 60 * 30);
    }

    /**
     * Counts unsynced scraps for this content ID, volume and login; one or more means local scraps
     * are waiting for upload.
     */
    private boolean hasPendingScraps() {
        int unsyncedScraps = PocketViewerScrapList.getInstance().countUnsynced(contentId, volume, loginId);
        return (unsyncedScraps > 0);
    }

    /**
     * Final link of the open sequence; every sync path that ends normally posts it.
     */
    protected Runnable viewerReadyRunnable = new Runnable() {
        @Override
        public void run() {
            initializeIfNotFinishing();
        }
    };

    /**
     * Last server step. It dismisses the scrap toast and drops any stored error text, then asks
     * for the recent page. Modes 2 and 6, a missing network or login, or a request that fails to
     * start go straight to onViewerReady; otherwise the answer arrives in onSyncResult. The null
     * parameter marks the request as automatic, so its failure does not show dialog 1207.
     */
    protected Runnable syncRecentPageRunnable = new Runnable() {
        @Override
        public void run() {
            dismissScrapToast();
            dialogMessage = null;

            if (openMode == 2 || openMode == 6) {
                initializeIfNotFinishing();
            } else if (requestServerSync(SyncType.RECENT_PAGE_INFO, null) == false) {
                initializeIfNotFinishing();
            }
        }
    };

    /**
     * First link of the sync chain, posted by checkDrmContent and after a valid license. Its
     * answer in onSyncResult picks the scrap download, upload or recent-page step. When the
     * request cannot start, the chain moves on to the recent page.
     */
    protected Runnable syncScrapLastUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (openMode == 2 || openMode == 6) {
                handler.post(syncRecentPageRunnable);
            } else if (requestServerSync(SyncType.SCRAP_LAST_UPDATE, null) == false) {
                handler.post(syncRecentPageRunnable);
            }
        }
    };

    /**
     * Asks for the server scraps with 10 as the sync parameter. The toast shows while the request
     * runs, and the result arrives in onSyncResult under SCRAP_INFO. If the request cannot start,
     * the chain continues with the recent page, while modes 2 and 6 open at once.
     */
    protected Runnable syncScrapInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (openMode == 2 || openMode == 6) {
                initializeIfNotFinishing();
            } else if (requestServerSync(SyncType.SCRAP_INFO, 10) == false) {
                handler.post(syncRecentPageRunnable);
            } else {
                showScrapToast(R.string.toast_message_scrap_downloading);
            }
        }
    };

    /**
     * Upload counterpart of syncScrapInfoRunnable with the same fallbacks; its answer arrives
     * under SCRAP_SAVE.
     */
    protected Runnable syncScrapSaveRunnable = new Runnable() {
        @Override
        public void run() {
            if (openMode == 2 || openMode == 6) {
                initializeIfNotFinishing();
            } else if (requestServerSync(SyncType.SCRAP_SAVE, 10) == false) {
                handler.post(syncRecentPageRunnable);
            } else {
                showScrapToast(R.string.toast_message_scrap_downloading);
            }
        }
    };

    /**
     * Keeps a closing viewer from finishing its setup. Each call to onViewerReady in this class
     * goes through here.
     */
    private void initializeIfNotFinishing() {
        if (isFinishing == false) {
            onViewerReady();
        }
    }

    protected abstract void onViewerReady();

    /**
     * Plain pass-through to startActivityForResult; as a protected method it can be overridden.
     */
    protected void startActivityForResultSafely(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false without contacting the server when the network is down (with a toast) or the
     * login is uncertain (silently), and callers treat false as skipping this step. The target
     * content is set before every request. For the four chain types, a started request opens the
     * progress dialog if none is up and the viewer is not closing; otherwise any showing dialog is
     * dismissed. RECENT_PAGE_SAVE and the termination types leave the dialog as it is.
     */
    protected boolean requestServerSync(SyncType syncType, Object syncParam) {
        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showToastResource(R.string.network_error_message, Toast.LENGTH_LONG);
            return false;
        }
        if (!LogInHelper.getInstance().isLoggedIn()) {
            // 현재 로그인 상태가 불안한경우 동기화 진행을 하지 않는다.
            return false;
        }

        boolean success = false;
        PocketViewerServerSync.getInstance().setTarget(contentId, volume, serviceType);

        switch (syncType) {
            case RECENT_PAGE_SAVE:
                // The parameter must be a String location here; any other type throws
                // ClassCastException.
                String location = (String) syncParam;
                success = PocketViewerServerSync.getInstance().saveViewPosition(location, isForceSync);
                break;
            case RECENT_PAGE_INFO:
                success = PocketViewerServerSync.getInstance().requestRecentPageInfo();
                // Any non-null parameter marks a manual sync, and onSyncDone then answers a
                // failure with dialog 1207 instead of opening the viewer.
                if (syncParam != null) {
                    isManualSync = true;
                } else {
                    isManualSync = false;
                }
                break;
            case SCRAP_SAVE:
            case SCRAP_INFO:
            case SCRAP_TERMINATION_INFO:
            case SCRAP_TERMINATION_SAVE:
                // The parameter is cast to Integer for these types.
                success = PocketViewerServerSync.getInstance().requestSync(syncType, (Integer) syncParam);
                break;
            case SCRAP_LAST_UPDATE:
                success = PocketViewerServerSync.getInstance().requestLastUpdate();
                break;
            default:
                success = false;
                break;
        }

        switch (syncType) {
            case RECENT_PAGE_INFO:
            case SCRAP_INFO:
            case SCRAP_SAVE:
            case SCRAP_LAST_UPDATE:

                // Example: a SCRAP_INFO request that starts while no dialog is shown opens one. A
                // request that starts while a dialog is already up, or one that fails, dismisses
                // the showing dialog.
                if (success && (ProgressDialogHelper.isDialogShowing() == false) && (isFinishing == false)) {
                    DebugLogger.verbose("unlimit", "progressDialog start...");
                    ProgressDialogHelper.showCancelable(PocketViewerOnlyActivity.this, false);
                } else {
                    if (ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                }
                break;
            default:
                break;
        }
        return success;
    }

    /**
     * Decides the first-run and highlight tips from configuration flags. Local modes and a pending
     * move to the recent page show nothing. Card-book content, recognised by the library subtitle,
     * uses its own first-run flag. firstRunTip must exist whenever the chosen flag is true.
     */
    protected void showFirstRunTips() {
        if (isLocalOpenMode()) {
            return;
        }

        if (isNeedMoveToPage) {
            return;
        }

        if (TextUtils.equals(PocketViewerViewingContentInfo.getInstance().getLibrarySubtitle(), ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
            showFirstRunTip = PocketViewerConfiguration.getInstance().getBoolean(CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN);
        } else {
            showFirstRunTip = PocketViewerConfiguration.getInstance().getBoolean(CONFIGURATION_TYPE.IS_FIRST_RUN);
        }
        // EPUB3 fixed layouts look only at their own flag, and other content looks at the
        // highlight-memo and search-share flags. This method only ever sets showHighlightTip to
        // true.
        if (isDrmChecked == false) {
            boolean isHighlightMemoFirstRun = PocketViewerConfiguration.getInstance().getBoolean(CONFIGURATION_TYPE.EPUB_HIGHLIGHT_MEMO_FIRST_RUN);
            boolean isSearchShareFirstRun = PocketViewerConfiguration.getInstance().getBoolean(CONFIGURATION_TYPE.SEARCH_SHARE_FIRST_RUN);
            boolean isEpub3FixedFirstRun = PocketViewerConfiguration.getInstance().getBoolean(CONFIGURATION_TYPE.EPUB3_FIXED_FIRST_RUN);

            if (isEpub3Layout) {
                if (isEpub3FixedFirstRun) {
                    showHighlightTip = true;
                }
            } else {
                if (isHighlightMemoFirstRun || isSearchShareFirstRun) {
                    showHighlightTip = true;
                }
            }

        }

        if (showFirstRunTip) {
            firstRunTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores IS_FIRST_RUN as false and recycles the tip view. Clearing showFirstRunTip and the
     * view reference makes a second call do nothing.
     */
    protected void hideFirstRunTips() {
        if (showFirstRunTip) {
            PocketViewerConfiguration.getInstance().setBoolean(CONFIGURATION_TYPE.IS_FIRST_RUN, false);
            firstRunTip.setVisibility(View.GONE);
            RecycleUtils.recycleView(firstRunTip);

            firstRunTip = null;
            showFirstRunTip = false;
        }
    }

    /**
     * Resolves the DRM type from drmTypeName by exact match; "TALSARA" and "DALRINEX" pick those
     * types, and anything else, including null, means no DRM. A null path or one that fails
     * isContentFileValid dismisses any progress dialog and shows dialog 131. Without DRM, local
     * open modes go straight to onViewerReady and the rest start the sync chain.
     */
    protected void checkDrmContent() {
        String contentPath = this.contentPath;
        // checkSDCard must accept the path; otherwise the method falls through to dialog 131.
        if (contentPath != null && checkSDCard(contentPath)) {
            // A closing viewer only loses its progress dialog; no DRM work or sync starts.
            if (isFinishing) {
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismiss();
                }
                return;
            }
            DrmType noneType = DrmType.NONE;
            DrmType drmType;
            if (TextUtils.equals("TALSARA", drmTypeName)) {
                drmType = DrmType.TALSARA;
            } else if (TextUtils.equals("DALRINEX", drmTypeName)) {
                drmType = DrmType.DALRINEX;
            } else {
                drmType = noneType;
            }
            // Also kept in the field, since requestDrmLicense and onDrmRequest use drmService
            // later.
            DRMService service = drmService = DRMServiceFactory.createService(drmType);
            if (drmType != noneType) {
                // Result 1 goes straight to the license. -2 without a network only logs an
                // exception and stops, and -13 shows a toast and closes the viewer. Any other
                // result starts the asynchronous DRM init, which is answered in onDrmRequest under
                // BOOTSTRAP.
                int bootstrapResult = service.initialize(loginId, "1234");
                if (bootstrapResult == 1) {
                    requestDrmLicense(drmType);
                    return;
                }
                if (bootstrapResult == -2 && !NetworkStater.getInstance().isMobileConnected2()) {
                    NeloLog.j(new Exception("DRMSequences.BOOTSTRAP_HAS_INVALID_KEY_STORE"), "", "");
                    return;
                }
                if (bootstrapResult == -13) {
                    ContextExtensionKt.showToastRes(this, R.string.not_support_kitkat_art_mode, 0);
                    finishViewer();
                    return;
                }
                drmService.startDrmInit(this);
                return;
            }
            // Without DRM, local modes open at once and the others enter the sync chain.
            if (isLocalOpenMode()) {
                handler.post(viewerReadyRunnable);
                return;
            }
            handler.post(syncScrapLastUpdateRunnable);
            return;
        }
        // Reached for a null path or for one that checkSDCard rejects.
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
        showAlertDialog(131);
    }

    protected abstract void onViewerResume();

    protected int getOrientationFixed() {
        return PocketViewerConfiguration.getInstance().getInt(CONFIGURATION_TYPE.ORIENTATION_FIXED);
    }

    protected int getVolumeKeyUsed() {
        return PocketViewerConfiguration.getInstance().getInt(CONFIGURATION_TYPE.VOLUME_KEY_USED);
    }

    protected abstract boolean handleVolumeKey(int keyCode);

    /**
     * A value of 0 logs the rotation-off click (code 9), and any other value logs rotation-on
     * (code 8). The value then locks the screen through LockScreenRotation and is written to the
     * configuration.
     */
    protected void handleOrientationFixChanged(int fixValue) {
        if (fixValue == 0) {
            sendNClick(9);
        } else {
            sendNClick(8);
        }
        orientationFixed = fixValue;

        DebugLogger.verbose("PocketViewerOnlyActivity", "[handleOrientationFixChanged] value=" + orientationFixed);

        LockScreenRotation.lockOrientation(this, orientationFixed);
        setOrientationFixed(orientationFixed);
    }

    protected void hideBookmarkSlide() {
        if(bookmarkSlideLayout!=null && bookmarkSlideLayout.isBookmarkVisible()) {
            bookmarkSlideLayout.setVisible(false);
            bookmarkLayout.setSelected(false);
            bookmarkIcon.setSelected(false);
        }
    }

    /**
     * One toast object is reused across scrap messages, and toastExpander being non-null marks
     * that it is showing.
     */
    private Toast syncToast;
    private ToastExpander toastExpander;
    /**
     * Cancels the showing toast through the expander and drops both references, so the next
     * showScrapToast builds a new toast.
     */
    protected void dismissScrapToast() {
        if (toastExpander != null) {
            toastExpander.cancel();
            toastExpander = null;
        }
        if (syncToast != null) {
            syncToast = null;
        }
    }

    /**
     * Formats the message with one keyword. Novel and ebook services use the scrap title unless
     * the subtitle marks card-book content; card-book content and other services use the bookmark
     * text. The string resource must take one %s argument.
     */
    protected void showScrapToast(int messageId) {
        String toastMessage;
        if (NaverBooksServiceType.isNovelService(serviceType) || NaverBooksServiceType.isEbookService(serviceType)) {
            if (TextUtils.equals(PocketViewerViewingContentInfo.getInstance().getLibrarySubtitle(), ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
                toastMessage = String.format(getResources().getString(messageId), getResources().getString(R.string.viewer_bookmark_text));
            } else {
                toastMessage = String.format(getResources().getString(messageId), getResources().getString(R.string.title_scrap));
            }

        } else {
            toastMessage = String.format(getResources().getString(messageId), getResources().getString(R.string.viewer_bookmark_text));
        }
        // An existing toast only gets new text, and the expander starts only when none is running,
        // so a second call while the toast shows updates the visible text. Example: the
        // downloading message followed by the complete message reuses one toast.
        if (syncToast == null) {
            syncToast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT);
        } else {
            syncToast.setText(toastMessage);
        }
        if (toastExpander == null) {
            toastExpander = ToastExpander.getInstance();
            toastExpander.show(syncToast);
        }
    }

    /**
     * Dismisses the progress dialog and resets the sync button, then chooses by sync type how
     * opening continues.
     */
    @Override
    public void onSyncDone(SyncType type) {
        DebugLogger.verbose("unlimit", "onSyncFailed..tyep=" + type);
        DebugLogger.verbose("unlimit", "onSyncFailed..h1");
        if (ProgressDialogHelper.isDialogShowing()) {
            DebugLogger.verbose("unlimit", "onSyncFailed..dialog dismiss");
            ProgressDialogHelper.dismiss();
        }

        if (!isSyncBlocked() || isSameActivityOnTop()) {
            if (serverSyncLayout.isSelected()) {
                serverSyncLayout.setSelected(false);
                serverSyncLayout.setEnabled(true);
                serverSyncIcon.setSelected(false);
            }
            switch (type) {
                case RECENT_PAGE_INFO:
                    DebugLogger.verbose("unlimit", "onSyncFailed..isManuallySync=" + isManualSync);
                    // A manual recent-page sync shows dialog 1207, whose buttons carry no
                    // listeners. An automatic one goes on to onViewerReady.
                    if (isManualSync) {
                        showAlertDialog(1207);
                    } else {
                        handler.post(viewerReadyRunnable);
                    }
                    break;
                case SCRAP_LAST_UPDATE:
                    // With a network, dialog 1201 offers to continue through syncRetryListener or,
                    // on cancel, to fetch the recent page. Without a network, the offline dialog
                    // 106 shows and the viewer opens at once.
                    if (NetworkStater.getInstance().isMobileConnected2()) {
                        showAlertDialog(1201);
                    } else {
                        showAlertDialog(106);
                        handler.post(viewerReadyRunnable);
                    }
                    break;
                case SCRAP_INFO:
                case SCRAP_SAVE:
                    dismissScrapToast();
                    if (NetworkStater.getInstance().isMobileConnected2()) {
                        showAlertDialog(1201);
                    } else {
                        showAlertDialog(106);
                        handler.post(viewerReadyRunnable);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Results are acted on only when isSyncBlocked() is false or this viewer's class is on top of
     * the activity stack. The switch continues the sync chain started by
     * syncScrapLastUpdateRunnable.
     */
    @Override
    public void onSyncResult(SyncType syncType, Object result, boolean isError, int errorCode, String errorMessage) {
        if (!isSyncBlocked() || isSameActivityOnTop()) {
            switch (syncType) {
                case RECENT_PAGE_INFO:
                    // A null answer opens the viewer without moving.
                    if (result == null) {
                        DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here1");
                        handler.post(viewerReadyRunnable);
                    } else {
                        DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here2 isNeedMoveToPage=" + isNeedMoveToPage + ", isSkipPopupMovingLastPage=" + this.isSkipPopupMovingLastPage);
                        this.recentPageResult = (RecentPageResponse.Result) result;
                        isNeedMoveToPage = shouldMoveToRecentPage();
                        // When shouldMoveToRecentPage is true and no skip flag is set, a popup
                        // shows. Dialog 304 confirms a move through moveToPageListener, while 305
                        // pairs popupConfirmListener with syncRetryListener and
                        // syncRetryCancelListener. A selected sync button, or openMode 3 for a
                        // novel, picks 304.
                        if (isNeedMoveToPage && (this.isSkipPopupMovingLastPage == false)) {
                            DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here3");
                            if (ProgressDialogHelper.isDialogShowing()) {
                                ProgressDialogHelper.dismiss();
                            }
                            DebugLogger.verbose("PocketViewerOnlyActivity", "mOpenMode=" + openMode + ", mServerSyncLayout.isSelected()=" + serverSyncLayout.isSelected());
                            if (serverSyncLayout.isSelected()) {
                                showAlertDialog(304);
                            } else {
                                if (openMode == 3 && NaverBooksServiceType.isNovelService(serviceType)) {
                                    showAlertDialog(304);
                                } else {
                                    showAlertDialog(305);
                                }

                            }
                        } else {
                            DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here4");
                            // The skip flag set by changeViewContents covers one answer and is
                            // cleared here.
                            this.isSkipPopupMovingLastPage = false;

                            // A manual sync that needs no move shows dialog 303 with the login ID;
                            // an automatic one opens the viewer.
                            if (serverSyncLayout.isSelected()) {
                                DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here5");
                                if (ProgressDialogHelper.isDialogShowing()) {
                                    ProgressDialogHelper.dismiss();
                                }
                                showAlertDialog(303);
                            } else {
                                DebugLogger.verbose("PocketViewerOnlyActivity", "onSyncCompleted() called..here6");
                                handler.post(viewerReadyRunnable);
                            }
                        }
                    }

                    // Reset only after the dialogs are chosen, since the selected state decides
                    // between 303 and 304 and the other outcomes.
                    if (serverSyncLayout.isSelected()) {
                        serverSyncLayout.setSelected(false);
                        serverSyncLayout.setEnabled(true);
                        serverSyncIcon.setSelected(false);
                    }
                    break;
                case RECENT_PAGE_SAVE:
                    if (ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                    break;
                case SCRAP_LAST_UPDATE:
                    // A null answer is treated like newer server data, so scraps are downloaded.
                    if (result == null) {
                        handler.post(syncScrapInfoRunnable);
                    } else if (result instanceof LastUpdateResponse.Result) {
                        // Example: a server time newer than the library timestamp downloads first,
                        // even when unsynced local scraps exist. A time that is not newer, with
                        // unsynced scraps, uploads them. With neither, the chain goes to the
                        // recent page.
                        long lastUpdate = TimeUtility.parseTimeMillis(((LastUpdateResponse.Result) result).lastUpdate);
                        boolean updatedAfter = isUpdatedAfter(lastUpdate);
                        boolean hasPendingScraps = hasPendingScraps();
                        if (updatedAfter) {
                            handler.post(syncScrapInfoRunnable);
                        } else if (hasPendingScraps) {
                            handler.post(syncScrapSaveRunnable);
                        } else {
                            this.handler.post(syncRecentPageRunnable);
                        }
                    }
                    break;
                case SCRAP_INFO:
                case SCRAP_SAVE:
                    // Results of another type skip the recent-page step and open the viewer
                    // directly.
                    if ((result == null) || !(result instanceof ScrapDataSyncResponse.Result)) {
                        handler.post(viewerReadyRunnable);
                        break;
                    }
                    ScrapDataSyncResponse.Result scrapResult = (ScrapDataSyncResponse.Result) result;
                    // A server error shows dialog 124 with the server's message, and both its
                    // button and cancel continue with the recent page.
                    if (isError) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            DebugLogger.verbose("unlimit", "progressDialog dismiss...");
                            ProgressDialogHelper.dismiss();
                        }
                        dismissScrapToast();
                        dialogMessage = errorMessage;
                        showAlertDialog(124);
                        break;
                    }
                    // Only a result for this content ID, volume and service type counts. The
                    // recent-page step is posted 1000 ms later, so the completion toast is up for
                    // about a second before that step's dismissScrapToast cancels it. A result for
                    // other content opens the viewer at once.
                    if (contentId == scrapResult.contentId && volume == scrapResult.volume && serviceType.equals(scrapResult.getServiceType())) {
                        showScrapToast(R.string.toast_message_scrap_download_complete);
                        handler.postDelayed(syncRecentPageRunnable, 1000L);
                        break;
                    }
                    handler.post(viewerReadyRunnable);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDrmRequest(DrmType drmType, int requestId, int resultCode, RequestType requestType) {
        // After finishing starts, DRM answers are dropped, and the handling below is serialized on
        // the activity object.
        if (isFinishing) {
            return;
        }

        synchronized (this) {
            switch (requestType) {
                case BOOTSTRAP:
                    // A successful bootstrap with a key store (hasKeyStore() == 1) moves on to the
                    // license. A success without a key store, or code -1, shows dialog 402 after
                    // 100 ms. Other codes do nothing.
                    if (resultCode == 0) {
                        if (drmService.hasKeyStore() == 1) {
                            requestDrmLicense(drmType);
                        } else {
                            if (handler != null) {
                                handler.postDelayed(error402Runnable, 100);
                            }
                        }
                    } else if (resultCode == -1) {
                        if (handler != null) {
                            handler.postDelayed(error402Runnable, 100);
                        }
                    }
                    break;
                case LICENSE:
                    // A LICENSE success counts only if the file's license status is then 2, which
                    // enters the sync chain; any other outcome shows dialog 402.
                    if (resultCode == 0) {
                        if (drmService.checkLicenseStatus(contentPath) == 2) {
                            if (handler != null) {
                                handler.post(syncScrapLastUpdateRunnable);
                            }
                        } else {
                            if (handler != null) {
                                handler.postDelayed(error402Runnable, 100);
                            }
                        }
                    } else {
                        if (handler != null) {
                            handler.postDelayed(error402Runnable, 100);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A license state of 2 skips the request and goes straight into the sync chain. In local open
     * modes only DALRINEX content requests a license; other DRM types open at once.
     */
    protected void requestDrmLicense(DrmType drmType) {
        // The same status test that onDrmRequest applies after a LICENSE answer. Passing it enters
        // the sync chain even in local modes, where the runnables skip the server for modes 2 and
        // 6.
        if (drmService.checkLicenseStatus(contentPath) == 2) {
            handler.post(syncScrapLastUpdateRunnable);
        } else {
            DebugLogger.verbose("PocketViewerOnlyActivity", "not DRMSequences.LICENSEMGR_HAS_VALID_LICENSE");

            // The extra parameters default to no server ID and "false".
            String[] initValues = new String[]{null, "false"};
            if (isLocalOpenMode()) {
                if (drmType != DrmType.DALRINEX) {
                    handler.post(viewerReadyRunnable);
                    return;
                }
                drmService.setExtraParams(initValues);
                // The request runs asynchronously and answers through onDrmRequest. The file check
                // after it only logs a missing file, and the request has already gone ahead.
                drmService.requestLicenseAsync(contentId, contentPath, null, PocketViewerOnlyActivity.this);
                File contentFile = new File(contentPath);
                if (!contentFile.exists()) {
                    NeloLog.j(new DRMServiceFactory.DRMLicenseException(), "", "FileNotExists ContentId : " + contentId + ", LoginId : " + LogInHelper.getInstance().getLoginUserId() + ", path : " + contentPath);
                }
            } else {
                String drmServerId = PocketViewerViewingContentInfo.getInstance().getLibraryName();
                // A library name other than null or "0" becomes the server ID together with
                // "true". The raw name, even "0" or null, is still passed to requestLicenseAsync.
                if ((drmServerId != null) && (!drmServerId.equals("0"))) {
                    initValues[0] = drmServerId;
                    initValues[1] = "true";
                }
                drmService.setExtraParams(initValues);
                drmService.requestLicenseAsync(contentId, contentPath, drmServerId, PocketViewerOnlyActivity.this);
                File contentFile = new File(contentPath);
                if (!contentFile.exists()) {
                    NeloLog.j(new DRMServiceFactory.DRMLicenseException(), "", "FileNotExists ContentId : " + contentId + ", LoginId : " + LogInHelper.getInstance().getLoginUserId() + ", path : " + contentPath);
                }
            }
        }
    }

    protected void setOrientation(int orientation) {
        DebugLogger.verbose("PocketViewerOnlyActivity", "setOrientation=" + orientation);
        this.orientation = orientation;
    }

    /**
     * Undoes what initViewer and the viewers set up. It clears the static thumbnail listener,
     * recycles views, leaves the sync singleton, resets the viewing info, scrap, thumbnail and TOC
     * data, and saves the configuration. actionByCoordinate is used without a check, so initViewer
     * must have run before this.
     */
    protected void releaseResources() {
        if (thumbnailRequestListener != null) {
            thumbnailRequestListener = null;
        }

        if (bookmarkSlideLayout != null) {
            RecycleUtils.recycleView(bookmarkSlideLayout);
            bookmarkSlideLayout = null;
        }

        if (firstRunTip != null) {
            RecycleUtils.recycleView(firstRunTip);
            firstRunTip = null;
        }

        if ((syncToast != null) || (toastExpander != null)) {
            dismissScrapToast();
        }

        // Removing the listener stops later sync callbacks from reaching this released activity.
        PocketViewerServerSync.getInstance().removeListener(this);

        DebugLogger.verbose("PocketViewerOnlyActivity", "::called setOrientation");
        setOrientation(0);
        PocketViewerViewingContentInfo.getInstance().reset();
        PocketViewerScrapList.getInstance().release();

        actionByCoordinate.release();
        PocketViewerThumbnailCache.releaseAll(this);
        PocketViewerTocInfoList.getInstance().release();
        // Persists settings written during viewing, such as the orientation fix stored by
        // setOrientationFixed.
        PocketViewerConfiguration.getInstance().save();

        WakeLock.release();
        pageIndex = 0;
        recentPageResult = null;
        handler = null;

        if (overlayLayout != null) {
            RecycleUtils.recycleView(overlayLayout);
            overlayLayout = null;
        }
    }


    /**
     * Maps a click code to a statistics event for clickPageId, and code 1 also sends serialFlag.
     * Code 7 and codes outside 0 to 13 send nothing.
     */
    protected void sendNClick(int nclickType) {
        switch (nclickType) {
            case 0:
                PocketViewerNClicks.clickPage(clickPageId);
                break;
            case 1:
                PocketViewerNClicks.clickMark(clickPageId, serialFlag);
                break;
            case 2:
                PocketViewerNClicks.clickPageNext(clickPageId);
                break;
            case 3:
                PocketViewerNClicks.clickPagePrev(clickPageId);
                break;
            case 4:
                PocketViewerNClicks.clickList(clickPageId);
                break;
            case 5:
                PocketViewerNClicks.clickSync(clickPageId);
                break;
            case 6:
                PocketViewerNClicks.clickSetView(clickPageId);
                break;
            case 8:
                PocketViewerNClicks.clickRotationOn(clickPageId);
                break;
            case 9:
                PocketViewerNClicks.clickRotationOff(clickPageId);
                break;
            case 10:
                PocketViewerNClicks.clickVolumeOn(clickPageId);
                break;
            case 11:
                PocketViewerNClicks.clickVolumeOff(clickPageId);
                break;
            case 12:
                PocketViewerNClicks.clickVolumeUp(clickPageId);
                break;
            case 13:
                PocketViewerNClicks.clickVolumeDown(clickPageId);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves permission results unhandled here; subclasses can override it to act on them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Not assigned in this class. Dialog 305 uses it as its confirm action, so a subclass sets it,
     * for instance in onDialogListenersReady, before that dialog is built.
     */
    protected DialogInterface.OnClickListener popupConfirmListener;
    private DialogInterface.OnClickListener closeListener;
    private DialogInterface.OnClickListener dismissListener;
    private DialogInterface.OnClickListener inquiryListener;
    private DialogInterface.OnClickListener moveToPageListener;
    protected DialogInterface.OnClickListener syncRetryListener;
    protected DialogInterface.OnCancelListener syncRetryCancelListener;
    protected DialogInterface.OnClickListener openPageListener;
    protected DialogInterface.OnClickListener scrapInfoListener;
    protected DialogInterface.OnClickListener scrapSaveListener;
    protected DialogInterface.OnCancelListener openPageCancelListener;

    private DialogInterface.OnCancelListener dismissCancelListener;
    private DialogInterface.OnCancelListener cancelDismissListener;

    /**
     * Set by changeViewContents for novels to suppress one move-to-page popup; onSyncResult clears
     * it.
     */
    private boolean isSkipPopupMovingLastPage = false;
    /**
     * Set by requestServerSync for recent-page requests, and read by onSyncDone to decide between
     * dialog 1207 and opening the viewer.
     */
    private boolean isManualSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation, the launch intent is rebuilt from the "save_data" bundle written by
        // onSaveInstanceState, keeping the current intent's flags. The key names in the two
        // methods must match.
        if(savedInstanceState != null){
            Bundle bundle = savedInstanceState.getBundle("save_data");

            Intent intent = new Intent();
            intent.setFlags(getIntent().getFlags());
            intent.putExtra("file_path", bundle.getString("file_path"));
            intent.putExtra("title", bundle.getString("title"));

            intent.putExtra("service_type", bundle.getString("service_type"));
            intent.putExtra("drmType", bundle.getString("drmType"));
            intent.putExtra("content_Id", bundle.getInt("content_Id"));
            intent.putExtra("volume", bundle.getInt("volume"));
            intent.putExtra("volumeName", bundle.getString("volumeName"));
            intent.putExtra("preview_end_page", bundle.getInt("preview_end_page"));
            intent.putExtra("run_by", bundle.getString("run_by"));
            intent.putExtra("gotoPrevious", bundle.getInt("gotoPrevious"));

            intent.putExtra("serialYn", bundle.getBoolean("serialYn"));
            intent.putExtra("isWebtoon", bundle.getBoolean("isWebtoon"));
            intent.putExtra("isViewTypeFixed", bundle.getBoolean("isViewTypeFixed"));
            intent.putExtra("downloadAllYn", bundle.getBoolean("downloadAllYn"));
            intent.putExtra("agendaExistence", bundle.getBoolean("agendaExistence"));
            intent.putExtra("experienceYn", bundle.getBoolean("experienceYn"));
            intent.putExtra("originalEditionId", bundle.getInt("originalEditionId"));

            // Compares the saved webtoon flag with the library record and only logs a mismatch;
            // the saved flag is still used.
            if (MyLibraryList.getInstance().findByKey(bundle.getInt("content_Id"), bundle.getInt("volume")) != null
                    && MyLibraryList.getInstance().findByKey(bundle.getInt("content_Id"), bundle.getInt("volume")).isWebtoon() != bundle.getBoolean("isWebtoon")) {
                NeloLog.j(new Exception(), "", "content id : " + bundle.getInt("content_Id") + ", volume : " + bundle.getInt("volume") + ", AccountId : " + LogInHelper.getInstance().getLoginUserId());
            }

            setIntent(intent);
        }
        // Runs for both fresh and restored starts, using the rebuilt intent in the restored case.
        initViewer(getIntent());

        // Read after initViewer, which has already handled the intent. Only an enabled service
        // type is stored as the content service preference.
        NaverBooksServiceType nsType = NaverBooksServiceType.getNaverBooksServiceType(serviceType);

        if (nsType.isServiceEnable()) {
            PreferenceHelper.getInstance().setContentServiceType(ContentServiceType.getContentServiceType(nsType));
        }
    }

    /**
     * Builds the numbered dialogs from the listeners of createDialogListeners; unlisted codes go
     * to createCustomDialog and from there to the parent. Dialogs 303 and 1207 have no listeners,
     * codes 126, 401, 402, 601, 602 and 2360 close the viewer, and 403 offers the inquiry page or
     * closing.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 301:
                return DialogHelper.createDialogByCode(id, this, null, null, null);
            case 303:
            case 1207:
                return DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
            case 304:
                return DialogHelper.createDialogByCodeWithCancel(id, this, moveToPageListener, null, null, null);
            case 305:
                return DialogHelper.createDialogByCodeWithCancel(id, this, popupConfirmListener, syncRetryListener, null, syncRetryCancelListener);
            case 126:
            case 401:
            case 402:
            case 601:
            case 602:
            case 2360:
                return DialogHelper.createDialogByCodeWithCancel(id, this, closeListener, null, null, dismissCancelListener);
            case 403:
                return DialogHelper.createDialogByCodeWithCancel(id, this, inquiryListener, closeListener, null, dismissCancelListener);
            case 1201:
                // In dialog 1201, continuing opens the viewer and cancelling fetches the recent
                // page.
                return DialogHelper.createDialogByCodeWithCancel(id, this, syncRetryListener, null, null, openPageCancelListener);
            case 1202:
                // Dialogs 1202 and 1203 offer to go on to the recent page or to run the scrap
                // download or upload.
                return DialogHelper.createDialogByCodeWithCancel(id, this, openPageListener, scrapInfoListener, null, openPageCancelListener);
            case 1203:
                return DialogHelper.createDialogByCodeWithCancel(id, this, openPageListener, scrapSaveListener, null, openPageCancelListener);
            default:
                return createCustomDialog(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key only when volume paging is on and handleVolumeKey reports it handled;
        // otherwise the default handling runs.
        if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))) {
            if (volumeKeyUsed == 1) {
                if (handleVolumeKey(keyCode)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))) {
            // The key-up is consumed whenever volume paging is on, so the release does not reach
            // the default volume handling either.
            if (volumeKeyUsed == 1) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The login ID is refreshed before initViewer, since DRM init and scrap counts use it.
        loginId = LogInHelper.getInstance().getUserId();
        initViewer(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isIdleTimeout();
        isPaused = true;
    }

    /**
     * Fills in message text before a dialog shows, so values that change between showings, such as
     * the server error or the recent-page time, stay current. Unlisted codes go to the parent.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 124:
                if (TextUtils.isEmpty(this.dialogMessage) == false) {
                    DialogHelper.setDialogMessage(dialog, this.dialogMessage);
                } else {
                    // Without a stored server message, the HTTP 400 text is used.
                    DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
                }
                break;
            case 126:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.dlgmsg_not_drm_format));
                break;
            case 132:
                // The reserved space in megabytes is formatted into the storage message.
                long reservedMegabytes = DiskMemoryEnvironment.getReservedMegabytes();
                DialogHelper.setDialogMessage(dialog,
                        String.format(getResources().getString(R.string.viewer_unzip_not_enough_storage_msg), reservedMegabytes));
                break;
            case 134:
                long reservedMegabytesForPreview = DiskMemoryEnvironment.getReservedMegabytes();
                DialogHelper.setDialogMessage(dialog,
                        String.format(getResources().getString(R.string.preview_not_enough_storage_msg), reservedMegabytesForPreview));
                break;
            case 301:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.viewer_exceed_bookmark_limited_text));
                break;
            case 401:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.viewer_expired_content_text));
                break;
            case 403:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.dlgmsg_viewer_open_failed, errorCode, serviceType));
                break;
            case 601:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.viewer_out_of_memory_message));
                break;
            case 602:
                DialogHelper.setDialogMessage(dialog,
                        getResources().getString(R.string.viewer_out_of_memory_try_again_message));
                break;
            case 303:
                DialogHelper.setDialogMessage(dialog, String.format(
                        getResources().getString(R.string.dialog_msg_last_poition), loginId));
                break;
            case 304:
            case 305:
                // Without a recent-page result, the message stays as the dialog was built.
                if (this.recentPageResult != null) {
                    DialogHelper.setDialogMessage(dialog, String.format(
                            getResources().getString(R.string.dialog_msg_go_to_the_latest_page),
                            TimeUtility.getRecentLastUpdateTime(this.recentPageResult.recentPage.lastUpdate)));
                }
                break;
            case 1201:
            case 1202:
            case 1203:
                Resources resources = getResources();
                String scrapKeyword;
                // Novel and ebook services say scrap and others say bookmark. Dialog 1201 takes
                // the keyword twice, while 1202 and 1203 take it with the number 500.
                if (NaverBooksServiceType.isNovelService(serviceType) || NaverBooksServiceType.isEbookService(serviceType)) {
                    scrapKeyword = resources.getString(R.string.title_scrap);
                } else {
                    scrapKeyword = resources.getString(R.string.viewer_bookmark_text);
                }
                String format;
                if (id == 1201) {
                    format = resources.getString(R.string.dialog_msg_scrap_sync_network_error);
                    DialogHelper.setDialogMessage(dialog, String.format(format, scrapKeyword, scrapKeyword));
                } else {
                    format = resources.getString(R.string.dialog_msg_high_capacity_scrap_sync);
                    DialogHelper.setDialogMessage(dialog, String.format(format, scrapKeyword, 500));
                }
                break;
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * Every resume restarts the wake lock timer and the idle clock before the checks run.
     * needsReload takes priority over skipNextResume, and a missing library record for the current
     * login shows dialog 401, which closes the viewer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        lastResumeTime = CurrentTimeHelper.getInstance().getCurrentMillis();
        isPaused = false;

        // Viewers that have not finished loading get no resume hook.
        if (isViewerLoaded) {
            onViewerResume();
        }

        if (needsReload) {
            needsReload = false;
            if (showFirstRunTip) {
                hideFirstRunTips();
            }
            showAlertDialog(135);
            return;
        }

        if (skipNextResume) {
            if (openMode != 3) {
                skipNextResume = false;
                return;
            }
        }

        if (PocketViewerViewingContentInfo.getInstance().isSameServiceType(loginId)) {
            // Checked only when the viewing content info matches the current login.
            if (PocketViewerViewingContentInfo.getInstance().isDbRecordMissing()) {
                if (showFirstRunTip) {
                    hideFirstRunTips();
                }
                showAlertDialog(401);
            }
        }
    }

    /**
     * Copies the launch extras into the "save_data" bundle that onCreate reads back. Missing ints
     * default to 0 for content ID and volume and to -1 for preview end page, gotoPrevious and
     * originalEditionId, and missing booleans default to false.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle.putString("file_path", intent.getStringExtra("file_path"));
        bundle.putString("title", intent.getStringExtra("title"));

        bundle.putString("service_type", intent.getStringExtra("service_type"));
        bundle.putString("drmType", intent.getStringExtra("drmType"));
        bundle.putInt("content_Id", intent.getIntExtra("content_Id", 0));
        bundle.putInt("volume", intent.getIntExtra("volume", 0));
        bundle.putString("volumeName", intent.getStringExtra("volumeName"));
        bundle.putInt("preview_end_page", intent.getIntExtra("preview_end_page", -1));
        bundle.putString("run_by", intent.getStringExtra("run_by"));
        bundle.putInt("gotoPrevious", intent.getIntExtra("gotoPrevious", -1));

        bundle.putBoolean("serialYn", intent.getBooleanExtra("serialYn", false));
        bundle.putBoolean("downloadAllYn", intent.getBooleanExtra("downloadAllYn", false));
        bundle.putBoolean("agendaExistence", intent.getBooleanExtra("agendaExistence", false));
        bundle.putBoolean("experienceYn", intent.getBooleanExtra("experienceYn", false));
        bundle.putInt("originalEditionId", intent.getIntExtra("originalEditionId", -1));

        bundle.putBoolean("isWebtoon", intent.getBooleanExtra("isWebtoon", false));
        bundle.putBoolean("isViewTypeFixed", intent.getBooleanExtra("isViewTypeFixed", false));

        outState.putBundle("save_data", bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    protected abstract void moveToPage(String location);

    /**
     * Returns false until the viewer has loaded. After that it returns true when no back press is
     * recorded or when more than 2000 ms have passed since one. Example: a back press at 10000 ms
     * checked at 11500 ms gives false, and checked at 12001 ms gives true.
     */
    protected boolean isRecentlyResumed() {
        if (!isViewerLoaded) {
            return false;
        }

        return lastBackTime == 0 || (System.currentTimeMillis() - lastBackTime) > 2000;
    }

    // Members of the comic/PDF viewers' base (the com/nhn copy of this class): the viewers
    // com.nhn.android.nbooks.viewer.activities.PocketViewerActivity and PocketViewerComicActivity
    // extend this class and call them.

    protected boolean isLast = false;
    protected int curPercent = 0;
    /**
     * Forwarded as view_type to the download screen.
     */
    protected int mViewType;
    /**
     * -1 by default; forwarded as gotoPrevious to the download screen and to the next viewer.
     */
    protected int mGotoPrevious = -1;
    /**
     * A value of 0 means no toast time is stored; overToastTime measures from this value.
     */
    protected long mShowToastTime;
    /**
     * Used by getMainTitle in local modes in place of the viewing content info's volume name.
     */
    protected String mVolumeName;
    protected TextView mReviewText;
    /**
     * Holds the current comment count, which onActivityResult falls back to.
     */
    private ViewerCommentCountSetter commentCountSetter = new ViewerCommentCountSetter();

    /** The page open now; the viewers that open the next content's preview give it. */
    protected String getPageNum() {
        // Without an override, requestContentDownload passes null as page_num.
        return null;
    }

    /**
     * Reuses this activity for another content. The intent is replaced first, keeping the old
     * flags, because handleIntent and the steps after it read the new content. For novels, the
     * next move-to-latest-page popup is suppressed.
     */
    protected void changeViewContents(Intent intent) {
        if (ServerAPIConstants.SERVICE_TYPE_NOVEL.equals(serviceType)) {
            isSkipPopupMovingLastPage = true;
        }

        hideBookmarkSlide();
        // setFlags returns the same intent, so the new intent, carrying the old flags, becomes the
        // activity's intent before handleIntent reads it.
        setIntent(intent.setFlags(getIntent().getFlags()));

        handleIntent(intent);
        initContent();
        // Views and controls are kept and only the content and DRM are redone. checkDrmContent
        // runs here even when isDrmChecked is set.
        checkDrmContent();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing main screen to the top and hands it this intent
     * instead of starting another one. The intent asks for tab 1 and sets needSsoLogin.
     */
    protected void runMainActionBarActivity() {
        Intent intent = new Intent(this, MainActionBarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (runBy != null)
            intent.putExtra("run_by", runBy.toString());
        intent.putExtra("tabName", 1);
        intent.putExtra("needSsoLogin", true);

        startActivity(intent);
    }

    /**
     * Opens the title end screen for this content with the current service type and entry route.
     */
    protected void runTitleendActivity() {
        TitleEndActivity.runTitleEndActivity(this, contentId, serviceType, -1, false, true, runBy, ContentsTypeCode.CONTENTS);
    }

    /**
     * Opens the download screen for the next content, if the next-content singleton has one. Mode
     * 2 is passed on as 6, a preview uses the preview volume and passes runBy, and local modes add
     * the current page from getPageNum. The result comes back with request code 1019.
     */
    protected void requestContentDownload(boolean isNextPreview) {

        NextContentInfo nextContentInfo = PocketViewerNextContentInfo
                .getInstance().getContentInfo();

        if (nextContentInfo == null) {
            return;
        }

        // A local copy, so the mapping to 6 leaves this viewer's own openMode unchanged.
        int openMode = this.openMode;
        if (this.openMode == 2) {
            openMode = 6;
        }

        Intent intent = new Intent(this, ViewerDownloadActivity.class);

        intent.putExtra("service_type",
                        nextContentInfo.serviceType);
        intent.putExtra("is_preview", isNextPreview);
        intent.putExtra("open_mode", openMode);
        intent.putExtra("content_Id",
                        nextContentInfo.contentId);

        if (isNextPreview) {
            intent.putExtra("volume",
                            nextContentInfo.previewVolume);
            if(runBy!=null) intent.putExtra("run_by", runBy.toString());
        } else {
            intent.putExtra("volume",
                            nextContentInfo.volume);
        }

        if (isLocalOpenMode()) {
            String location = getPageNum();
            intent.putExtra("page_num", location);
        }

        intent.putExtra("experienceYn",
                        nextContentInfo.experienceEditionYn);
        intent.putExtra("view_type", mViewType);
        intent.putExtra("gotoPrevious", mGotoPrevious);
        startActivityForResult(intent, 1019);
    }

    /**
     * A null intent is ignored and nothing opens.
     */
    protected void openNextContents(Intent intent) {

        if (intent != null) {
            setIntentData(intent);
        }

    }

    /**
     * Picks the viewer class from the serviceContentsFileType extra and copies every extra into a
     * new intent. It then overrides open_mode (-1 when absent) and gotoPrevious with this viewer's
     * value, starts the new viewer and closes this one.
     */
    protected void setIntentData(Intent intent) {
        Class<?> viewerActivity = null;

        viewerActivity = ViewerUtil.getViewerActivityClass(intent.getStringExtra("serviceContentsFileType"));
        Intent intent2 = new Intent(PocketViewerOnlyActivity.this, viewerActivity);
        intent2.putExtras(intent.getExtras());
        intent2.putExtra("open_mode",
                        intent.getIntExtra("open_mode", -1));
        intent2.putExtra("gotoPrevious", mGotoPrevious);
        startActivity(intent2);
        finishViewer();
    }

    /**
     * Returns true only after the viewer has loaded, and only when no toast time is stored or more
     * than 2000 ms have passed since it. Example: a toast at 5000 ms checked at 6000 ms gives
     * false, and checked at 7001 ms gives true.
     */
    protected boolean overToastTime() {
        boolean rt = false;
        if (isViewerLoaded) {
            int ShortTime = 2000;

            if (mShowToastTime == 0
                    || (System.currentTimeMillis() - mShowToastTime > ShortTime))
                rt = true;
        }
        return rt;
    }

    /**
     * Logs the comment click, then opens the comment list for this content with its main title;
     * SINGLE_TOP with CLEAR_TOP reuses an existing list. The result returns with code 1032.
     */
    protected void startCommentActivity() {
        CommentNClicks.viewerComment(NaverBooksServiceType
                .valueOf(serviceType));
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("service_type", serviceType);
        intent.putExtra("run_by",
                RunBy.VIEWER_ACTIVITY.toString());
        intent.putExtra("title", getMainTitle());
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volume);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent,
                1032);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        // A returned reviewCount replaces the shown count. With no data, or no such extra, the
        // setter's current count is shown again.
        case 1032:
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
     * Converts serviceType with the NaverBooksServiceType class from
     * com.nhn.android.nbooks.constants, the type the setter takes, rather than the one imported
     * here.
     */
    protected void setCommentCount() {
        commentCountSetter.setCommentCount(mReviewText,
                com.nhn.android.nbooks.constants.NaverBooksServiceType.valueOf(serviceType),
                contentId, volume, isViewerLoaded);

    }

    /**
     * An ebook gets " " plus the volume name only when that name is non-empty. Other types use
     * StringUtils.getVolumeText. Previews read fields from the intent, and full opens read the
     * viewing content info.
     */
    private String getMainTitle() {
        StringBuilder mainTitle = new StringBuilder();

        mainTitle.append(title);

        String volumeNameOrSerialText = null;

        // Example: the title "Moon" for an ebook with the volume name "Vol 2" gives "Moon Vol 2",
        // and with an empty name gives "Moon".
        if (isLocalOpenMode()) {
            if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                if (!TextUtils.isEmpty(mVolumeName)) {
                    volumeNameOrSerialText = " " + mVolumeName;
                }
            } else {
                volumeNameOrSerialText = StringUtils.getVolumeText(volume,
                        mVolumeName, serialYn);
            }
        } else {
            String titleEndVolumeName = PocketViewerViewingContentInfo
                    .getInstance().getVolumeName();
            if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                if (!TextUtils.isEmpty(titleEndVolumeName)) {
                    volumeNameOrSerialText = " " + titleEndVolumeName;
                }
            } else {
                boolean isSerialYn = PocketViewerViewingContentInfo
                        .getInstance().isSerialYn();
                volumeNameOrSerialText = StringUtils.getVolumeText(volume,
                        titleEndVolumeName, isSerialYn);
            }
        }

        // An empty or null suffix adds nothing.
        if (!TextUtils.isEmpty(volumeNameOrSerialText)) {
            mainTitle.append(volumeNameOrSerialText);
        }

        return mainTitle.toString();
    }
}
