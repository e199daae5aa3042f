/*
 * Shows the bookmark (scrap) grid for one content volume and syncs it with a server. The user can
 * pick a bookmark, which is returned to the caller in the result, or delete bookmarks in edit
 * mode. onCreate reads the target from the intent, registers as a PocketViewerServerSync listener,
 * builds the views and starts a scrap migration. onMigrationFinished reloads the shared
 * PocketViewerScrapList and redraws the grid. A refresh first asks for the server's last update.
 * onSyncResult then compares it with the library timestamp and the local unsynced count to choose
 * a download (SCRAP_INFO), an upload (SCRAP_SAVE) or a numbered dialog. Dialogs go through the
 * managed showDialog/onCreateDialog/onPrepareDialog calls, keyed by numeric id.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.naver.series.extension.android.ContextExtensionKt;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3BookmarkGridView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import old.com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import old.com.nhn.android.nbooks.viewer.utils.ToastExpander;

/**
 * Implements the server-sync, migration and grid callbacks itself, so the sync singleton and the
 * grid call back into this instance until finishViewer unregisters and detaches it.
 */
public class PocketViewerEpub3FixedBookmarkListActivity extends PocketViewerBaseActivity
        implements PocketViewerServerSync.IPocketViewerServerSyncListener,
        PocketViewerScrapMigration.IScrapMigrationListener,
        PocketViewerEpub3BookmarkGridView.IItemClickListener,
        PocketViewerEpub3BookmarkGridView.IDeleteClickListener {
    /**
     * Overwritten in onCreate by the "orientation" extra, which defaults to 0; setupViews locks
     * rotation only when the value is non-zero.
     */
    private int        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Static, so the flag outlives this instance and is shared by every instance of the activity.
     * setupViews re-applies it after a rebuild, and finishViewer resets it so the next opening
     * starts out of edit mode.
     */
    private static boolean editMode = false;
    /**
     * contentId, volume and serviceType identify the synced volume; they set the server target,
     * scope the local scrap counts, and filter which sync results are accepted.
     */
    private int contentId = 0;
    private String serviceType = "";
    /**
     * Filled from LogInHelper in onCreate, not from the intent; it scopes the local scrap counts
     * and the list reload.
     */
    private String userId = "";
    private int volume = 0;
    private PocketViewerEpub3BookmarkGridView bookmarkGridView;
    private ImageButton refreshButton;
    private Button editButton;
    /**
     * Cleared by every startSync and set only when a scrap sync reports an error; it picks which
     * variant of dialog 124 is built and which message it shows.
     */
    private String errorMessage;
    /**
     * The toast is reused and only its text is replaced; a non-null toastExpander means a toast is
     * on screen, which blocks showScrapToast from showing another.
     */
    private Toast toast;
    private ToastExpander toastExpander;
    /**
     * Created in onCreate and started again after each accepted sync result, so every successful
     * sync ends with a list reload.
     */
    private PocketViewerScrapMigration scrapMigration;

        /**
         * Built once in initDialogListeners and passed as buttons to the managed dialogs; each
         * sync listener starts its sync before dismissing the dialog.
         */
        private OnClickListener lastUpdateClickListener;
        private OnClickListener scrapInfoClickListener;
        private OnClickListener scrapSaveClickListener;
        private OnClickListener dismissClickListener;
        /**
         * Stays null until onSyncDone points it at the listener for the sync type it reports;
         * dialog 1206 reads it when the dialog is built.
         */
        private OnClickListener pendingClickListener;
        private OnCancelListener cancelListener;

    private int getLayoutId() {
        return com.naver.series.R.layout.viewer_epub3_bookmark_list;
    }

    /**
     * Drops both references, so the next showScrapToast creates a toast and gets a fresh expander,
     * which lets the toast show again.
     */
    private void releaseToast() {
        if (toastExpander != null) {
            toastExpander.cancel();
            toastExpander = null;
        }
        if (toast != null) {
            toast = null;
        }
    }

    /**
     * Must run before any dialog is created, since onCreateDialog passes these fields straight to
     * DialogHelper.
     */
    private void initDialogListeners() {
        lastUpdateClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_LAST_UPDATE);
                dialog.dismiss();
            }
        };
        scrapInfoClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_INFO);
                dialog.dismiss();
            }
        };
        scrapSaveClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_SAVE);
                dialog.dismiss();
            }
        };
        dismissClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        cancelListener = new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Runs from onCreate and again from onConfigurationChanged; setContentView inflates a new
     * layout each time, so every view reference and listener is fetched and set again.
     */
    private void setupViews() {
        if (orientation != 0) {
            LockScreenRotation.lockOrientation(this, orientation);
        }
        setContentView(getLayoutId());

        bookmarkGridView = (PocketViewerEpub3BookmarkGridView) findViewById(com.naver.series.R.id.epub3viewerBookmarkLayout);
        bookmarkGridView.setItemClickListener(this);
        bookmarkGridView.setDeleteClickListener(this);
        // The viewer reference is cleared again in finishViewer.
        bookmarkGridView.setEPubViewer(PocketViewerEpubBaseActivity.getInstance());

        editButton = (Button) findViewById(com.naver.series.R.id.btn_right_text);
        refreshButton = (ImageButton) findViewById(com.naver.series.R.id.refreshBtn);

        editButton.setText(com.naver.epub.R.string.title_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only to the edit button, so the single case always
                // toggles edit mode.
                switch (v.getId()) {
                    case com.naver.series.R.id.btn_right_text:
                        setEditMode(!editMode);
                        break;
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSync(SyncType.SCRAP_LAST_UPDATE);
            }
        });

        // After a rebuild, the static flag puts the new grid back into edit mode. Otherwise the
        // edit button is enabled only when the grid has items.
        if (editMode) {
            setEditMode(editMode);
        } else {
            if (bookmarkGridView.isEmpty()) {
                editButton.setEnabled(false);
            } else {
                editButton.setEnabled(true);
            }
        }
    }

    // More than 500 scraps in total is treated as too large to sync
    private boolean isOverCapacity(int newDataCount) {
        // Local unsynced scraps plus the server's total are counted together; for example 480
        // local + 30 remote = 510 gives true, while 470 + 30 = 500 stays false.
        int existed = PocketViewerScrapList.getInstance().countUnsynced(contentId, volume, userId);
        if (existed + newDataCount > 500) {
            return true;
        }
        return false;
    }

    /**
     * The comparison is strict, so a server timestamp equal to the library timestamp counts as not
     * newer.
     */
    private boolean isRemoteNewer(long remoteLastUpdate) {
        PocketViewerViewingContentInfo viewingInfo = PocketViewerViewingContentInfo.getInstance();
        return remoteLastUpdate > viewingInfo.getLibraryTimestamp();
    }

    /**
     * Only unsynced scraps for this content, volume and user are counted.
     */
    private boolean hasLocalScrap() {
        PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
        int count = scrapList.countUnsynced(contentId, volume, userId);
        return count > 0;
    }

    /**
     * SCRAP_LAST_UPDATE sends no argument, while the two data syncs pass 10. The "downloading"
     * toast appears only when the request was accepted.
     */
    private void startSync(final SyncType syncType) {
        errorMessage = null;
        switch (syncType) {
            case SCRAP_LAST_UPDATE:
                requestServerSync(SyncType.SCRAP_LAST_UPDATE, null);
                break;
            case SCRAP_INFO:
                if (requestServerSync(SyncType.SCRAP_INFO, 10)) {
                    showScrapToast(com.naver.epub.R.string.toast_message_scrap_downloading);
                }
                break;
            case SCRAP_SAVE:
                if (requestServerSync(SyncType.SCRAP_SAVE, 10)) {
                    showScrapToast(com.naver.epub.R.string.toast_message_scrap_downloading);
                }
                break;
        }
    }

    /**
     * Checks the network first (dialog 106 if absent) and then the login (dialog 904 if logged
     * out), returning false in both cases. setTarget must precede the request, because the
     * singleton is shared. The cancelable progress dialog opens only for an accepted request, and
     * only if one is not already showing.
     */
    private boolean requestServerSync(SyncType syncType, Object arg) {
        boolean result = false;
        if (NetworkStater.getInstance().isMobileConnected2()) {
            LogInHelper loginHelper = LogInHelper.getInstance();
            if (loginHelper.isLoggedIn()) {
                PocketViewerServerSync serverSync = PocketViewerServerSync.getInstance();
                serverSync.setTarget(contentId, volume, serviceType);
                switch (syncType) {
                    case SCRAP_LAST_UPDATE:
                        result = serverSync.requestLastUpdate();
                        break;
                    case SCRAP_INFO:
                    case SCRAP_SAVE:
                        result = serverSync.requestSync(syncType, (Integer) arg);
                        break;
                }
                if (result && !ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.showCancelable(this, false);
                }
            } else {
                showDialogById(904);
            }
        } else {
            showDialogById(106);
        }
        return result;
    }

    private void setEditModeFlag(boolean mode) {
        editMode = mode;
    }

    /**
     * Entering edit mode hides refresh so a sync cannot start while items are being selected.
     * Leaving it disables the edit button if the grid became empty. The grid's own mode is
     * switched last, after the flag.
     */
    private void setEditMode(boolean mode) {
        if (mode) {
            editButton.setText(com.naver.epub.R.string.id_cancel);
            setEditModeFlag(true);
            refreshButton.setVisibility(View.GONE);
        } else {
            editButton.setText(com.naver.epub.R.string.title_edit);
            if (bookmarkGridView.isEmpty()) {
                editButton.setEnabled(false);
            }
            setEditModeFlag(false);
            refreshButton.setVisibility(View.VISIBLE);
        }
        bookmarkGridView.setEditMode(mode);
    }

    /**
     * setResult runs before finishViewer, so the code reaches the caller when the activity
     * finishes.
     */
    private void finishWithCode(int code) {
        setResult(code);
        finishViewer();
    }

    /**
     * The message is the given format string filled with the bookmark label. If an expander is
     * already active, only the text of the shared toast changes and no second show is issued.
     */
    private void showScrapToast(int textId) {
        Resources resources = getResources();
        String message = String.format(resources.getString(textId),
                resources.getString(com.naver.epub.R.string.viewer_bookmark_text));
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        if (toastExpander == null) {
            toastExpander = ToastExpander.getInstance();
            toastExpander.show(toast);
        }
    }

    /**
     * Detaches and recycles the grid, resets the static edit flag and unregisters from the sync
     * singleton, then finishes. The null check means a second call skips the grid teardown.
     */
    @Override
    public void finishViewer() {
        if (bookmarkGridView != null) {
            bookmarkGridView.setEPubViewer(null);
            bookmarkGridView.releaseAdapter();
            RecycleUtils.recycleView(bookmarkGridView);
            bookmarkGridView = null;
        }
        setEditModeFlag(false);
        PocketViewerServerSync.getInstance().removeListener(this);
        finish();
    }

    /**
     * Confirming dialog 302 clears every scrap in the grid and then leaves edit mode.
     */
    private Dialog createDeleteDialog() {
        return DialogHelper.createDialogByCode(302, this, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bookmarkGridView.clearAll();
                setEditMode(false);
            }
        }, null, null);
    }

    /**
     * Dialog 401 returns result 502 from its first button, and 501 from the second button or from
     * cancelling.
     */
    private Dialog createSyncChoiceDialog() {
        return DialogHelper.createContentExpiredDialog(this, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishWithCode(502);
            }
        }, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishWithCode(501);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishWithCode(501);
            }
        });
    }

    /**
     * The chosen file name goes back under "epub_scrap_uri" with RESULT_CANCELED; the caller must
     * read the extra rather than rely on the result code.
     */
    @Override
    public void onItemSelected(String fileName) {
        Intent data = new Intent();
        data.putExtra("epub_scrap_uri", fileName);
        setResult(Activity.RESULT_CANCELED, data);
        finishViewer();
    }

    /**
     * true asks for confirmation with dialog 302 to clear all scraps; false removes the selected
     * scraps at once, with no confirmation, and leaves edit mode.
     */
    @Override
    public void onDeleteRequested(boolean delete) {
        if (delete) {
            showDialog(302);
        } else {
            bookmarkGridView.removeSelectedScraps();
            setEditMode(false);
        }
    }

    /**
     * In edit mode, back only cancels editing; a second press closes the viewer.
     */
    @Override
    public void handleBackPress() {
        if (editMode) {
            setEditMode(false);
        } else {
            finishViewer();
        }
    }

    /**
     * Keeps the first visible position across the rebuild; -1 means there was no grid, so no
     * position is restored.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        int first = -1;
        if (bookmarkGridView != null) {
            first = bookmarkGridView.getFirstVisiblePosition();
        }

        setupViews();

        if (first > -1) {
            bookmarkGridView.setSelection(first);
        }
    }

    /**
     * Clears the thumbnail cache before anything else loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PocketViewerThumbnailCache.releaseAll(this);

        // Registered before the migration or any button can start a sync, and removed in
        // finishViewer.
        PocketViewerServerSync.getInstance().addListener(this);

        initDialogListeners();

        Intent intent = getIntent();
        orientation = intent.getIntExtra("orientation", 0);
        contentId = intent.getIntExtra("content_Id", 0);
        volume = intent.getIntExtra("volume", 0);
        // Missing int extras fall back to 0.
        serviceType = intent.getStringExtra("service_type");
        userId = LogInHelper.getInstance().getUserId();

        // Views must exist before the migration starts, because onMigrationFinished refreshes the
        // grid.
        setupViews();

        scrapMigration = new PocketViewerScrapMigration(contentId, volume,
                userId, serviceType, this);
        scrapMigration.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The framework builds each managed dialog once per id and then reuses it. Listeners chosen
     * here stay fixed, and only the message is refreshed in onPrepareDialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 302:
                dialog = createDeleteDialog();
                break;

            case 401:
                dialog = createSyncChoiceDialog();
                break;

            // With a stored error message, the button retries the download (SCRAP_INFO); without
            // one, the dialog only dismisses.
            case 124:
                if (!TextUtils.isEmpty(errorMessage)) {
                    dialog = DialogHelper.createDialogByCodeWithCancel(124, this,
                            scrapInfoClickListener, null, null, cancelListener);
                } else {
                    dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
                            new OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, null,
                            new OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
                break;

            // Dialog 1202 follows the over-capacity case where the server is newer: one button
            // closes it and the other starts the download.
            case 1202:
                dialog = DialogHelper.createDialogByCodeWithCancel(
                        id, this,
                        dismissClickListener, scrapInfoClickListener, null, cancelListener);
                break;

            // Dialog 1203 follows the over-capacity case with local changes: one button closes it
            // and the other starts the upload.
            case 1203:
                dialog = DialogHelper.createDialogByCodeWithCancel(
                        id, this,
                        dismissClickListener, scrapSaveClickListener, null, cancelListener);
                break;

            case 1204:
                dialog = DialogHelper.createDialogByCodeWithCancel(
                        id, this, null, null, null, null);
                break;

            // Offers a retry through pendingClickListener, or a close.
            case 1206:
                dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
                        pendingClickListener, dismissClickListener, null, cancelListener);
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * Runs on every show, so the messages use current resources and the latest errorMessage.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1204:
            {
                Resources resources = getResources();
                String format = resources.getString(com.naver.epub.R.string.dialog_msg_not_exist_scrap_sync_data);
                String text = String.format(format, resources.getString(com.naver.epub.R.string.viewer_bookmark_text));
                DialogHelper.setDialogMessage(dialog, text);
                break;
            }

            case 1203:
            case 1202:
            {
                Resources resources = getResources();
                String format = resources.getString(com.naver.epub.R.string.dialog_msg_high_capacity_scrap_sync);
                String text = String.format(format,
                        resources.getString(com.naver.epub.R.string.viewer_bookmark_text), 500);
                DialogHelper.setDialogMessage(dialog, text);
                break;
            }

            case 1206:
            {
                Resources resources = getResources();
                String format = resources.getString(com.naver.epub.R.string.dialog_msg_scrap_sync_network_error_2);
                String text = String.format(format,resources.getString(com.naver.epub.R.string.viewer_bookmark_text));
                DialogHelper.setDialogMessage(dialog, text);
                break;
            }

            case 124:
                if (!TextUtils.isEmpty(errorMessage)) {
                    DialogHelper.setDialogMessage(dialog, errorMessage);
                } else {
                    // Falls back to the generic 400 error text when the server gave no message.
                    DialogHelper.setDialogMessage(dialog, getResources()
                            .getString(com.naver.epub.R.string.http_error_400_message));
                }
                break;

            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * On each resume, dialog 401 is shown when viewingInfo matches the current user's service type
     * and its database record is missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PocketViewerViewingContentInfo viewingInfo = PocketViewerViewingContentInfo.getInstance();
        if (viewingInfo.isSameServiceType(LogInHelper.getInstance().getUserId())
                && viewingInfo.isDbRecordMissing()) {
            showDialog(401);
        }
    }

    /**
     * Handles the reply to a request started here. For the last-update step it picks the next
     * step, and for data syncs it reports the outcome and reloads the list.
     */
    @Override
    public void onSyncResult(SyncType syncType, Object result, boolean error, int errorCode, String errorMsg) {
        switch (syncType) {
            case SCRAP_LAST_UPDATE:
                // Decide between downloading server scraps and uploading local ones
                if (result == null) {
                    startSync(SyncType.SCRAP_INFO);
                } else if (result instanceof LastUpdateResponse.Result) {
                    LastUpdateResponse.Result lastUpdate = (LastUpdateResponse.Result) result;
                    long timestamp = TimeUtility.parseTimeMillis(lastUpdate.lastUpdate);
                    boolean remoteNewer = isRemoteNewer(timestamp);
                    boolean hasLocal = hasLocalScrap();
                    // Example: if the server is not newer and there are 0 local scraps, there is
                    // nothing to sync, so dialog 1204 shows. If the server is not newer and 3
                    // local scraps exist, the upload (SCRAP_SAVE) runs. If the server is newer,
                    // the download runs.
                    if (!remoteNewer && !hasLocal) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        showDialogById(1204);
                        return;
                    }

                    // Checked only after it is known that something needs syncing. The progress
                    // dialog is closed before the warning, and the direction picks 1202 or 1203.
                    if (isOverCapacity(lastUpdate.total)) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        if (remoteNewer) {
                            showDialogById(1202);
                        } else {
                            showDialogById(1203);
                        }
                        return;
                    }

                    if (remoteNewer) {
                        startSync(SyncType.SCRAP_INFO);
                    } else {
                        startSync(SyncType.SCRAP_SAVE);
                    }
                }
                break;

            case SCRAP_INFO:
            case SCRAP_SAVE:
                // Other result shapes, or a null, only drop the toast.
                if (result != null && result instanceof ScrapDataSyncResponse.Result) {
                    ScrapDataSyncResponse.Result syncResult = (ScrapDataSyncResponse.Result) result;
                    // On error, the message is stored before showDialogById, so the dialog built
                    // or prepared for 124 can use it.
                    if (error) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        releaseToast();

                        this.errorMessage = errorMsg;
                        showDialogById(124);
                        return;
                    }

                    // Results for another content, volume or service type are ignored except for
                    // releasing the toast.
                    if (contentId == syncResult.contentId && volume == syncResult.volume &&
                            serviceType.equals(syncResult.getServiceType())) {
                        releaseToast();
                        ContextExtensionKt.showToast(this, String.format(getResources().getString(
                                com.naver.epub.R.string.toast_message_scrap_download_complete),
                                getResources().getString(com.naver.epub.R.string.viewer_bookmark_text)),
                                0);

                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        // The migration is created again if missing and restarted, which reloads
                        // the list so the grid shows the synced scraps.
                        if (scrapMigration == null) {
                            scrapMigration = new PocketViewerScrapMigration(contentId, volume, userId,
                                    serviceType, this);
                        }
                        scrapMigration.start();
                    }
                    releaseToast();
                    break;
                }
                releaseToast();
                break;
        }
    }

    /**
     * Reloads the shared scrap list for this volume and user. The grid refresh is posted through a
     * Handler bound to the calling thread's looper, so it runs after this callback returns.
     */
    @Override
    public void onMigrationFinished() {
        PocketViewerScrapList list = PocketViewerScrapList.getInstance();
        list.load(contentId, volume, userId, false);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                bookmarkGridView.refreshList();
            }
        });
    }

    /**
     * Closes the progress dialog and the toast. With no network it shows 106; otherwise it sets
     * the retry listener matching syncType and shows 1206.
     */
    @Override
    public void onSyncDone(SyncType syncType) {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }

        releaseToast();

        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showDialogById(106);
            return;
        }

        switch (syncType) {
            case SCRAP_LAST_UPDATE:
                pendingClickListener = lastUpdateClickListener;
                showDialogById(1206);
                break;

            case SCRAP_INFO:
                pendingClickListener = scrapInfoClickListener;
                showDialogById(1206);
                break;

            case SCRAP_SAVE:
                pendingClickListener = scrapSaveClickListener;
                showDialogById(1206);
                break;
        }
    }
}
