/*
 * Shows the bookmark (scrap) list of a fixed-layout EPUB3 book in a grid, opens a bookmark when it
 * is tapped, and deletes some or all of them in edit mode. On creation it reads the content id,
 * volume and service type from the intent, builds the UI and starts a local scrap migration; when
 * the migration finishes the scrap list is reread and the grid refreshed. The refresh button
 * starts a server chain: a last-update request whose reply chooses between downloading, uploading,
 * a "nothing to sync" dialog or a high-capacity confirmation. A successful download or upload
 * reruns the migration. Failures show retry dialogs built from listener fields that
 * initDialogListener prepares.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3BookmarkGridView;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import com.nhn.android.nbooks.viewer.utils.ToastExpander;

/**
 * Acts as its own listener for server sync results, migration completion, grid item taps and grid
 * delete taps. All of these callbacks land in the methods below.
 */
public class PocketViewerEpub3FixedBookmarkListActivity extends
        PocketViewerBaseActivity implements
        PocketViewerServerSync.IPocketViewerServerSyncListener,
        PocketViewerScrapMigration.IScrapMigrationListener,
        PocketViewerEpub3BookmarkGridView.IItemClickListener,
        PocketViewerEpub3BookmarkGridView.IDeleteClickListener {

    private static final String TAG = "[PocketViewerEpub3FixedBookmarkListActivity]";

    private PocketViewerScrapMigration migration;
    private PocketViewerEpub3BookmarkGridView mBookmarkView;
    private Button mEditButton;
    private ImageButton mRefreshButton;

    /**
     * Overwritten in onCreate by the intent extra, which defaults to 0. initUI treats 0 as "do not
     * lock rotation".
     */
    private int mOrientation = -1;
    private int mContentId;
    private int mVolume;
    private String mServiceType;

    /**
     * Static, so edit mode survives the activity being rebuilt, and initUI reapplies it. It is
     * cleared by changeEditMode(false) and by forcedTermination through setEditMode(false).
     */
    private static boolean isEditMode;

    private Toast scrapSyncToast;
    /**
     * Holds the server's error text from the last failed scrap sync. It decides both the listeners
     * and the message of dialog 124, and requestSync resets it to null before each new request.
     */
    private String scrapSyncErrMsg;
    /**
     * Not set in initDialogListener. onSyncFailed points it at the listener for the sync type that
     * failed, just before showing dialog 1206, so the retry button repeats that request.
     */
    private DialogInterface.OnClickListener retryScrapSyncListener;
    private DialogInterface.OnClickListener scrapSyncLastUpdateListener;
    private DialogInterface.OnClickListener scrapInfoSyncListener;
    private DialogInterface.OnClickListener scrapSaveSyncListener;
    private DialogInterface.OnClickListener scrapSyncLaterListener;
    private DialogInterface.OnCancelListener scrapSyncCancelListener;
    private String mUserId;

    private ToastExpander toastExpander;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empties the thumbnail cache before the grid starts loading its thumbnails.
        PocketViewerThumbnailCache.clear(this);
        // Registers for sync callbacks on the shared singleton. forcedTermination unregisters it.
        PocketViewerServerSync.getInstance().addServerSyncListener(this);

        // Must run before any dialog can be created, because onCreateDialog passes these listener
        // fields directly to DialogHelper.
        initDialogListener();

        Intent intent = getIntent();
        mOrientation = intent.getIntExtra("orientation", 0);
        mContentId = intent.getIntExtra("content_Id", 0);
        mVolume = intent.getIntExtra("volume", 0);
        mServiceType = intent.getStringExtra("service_type");
        // The login id keys the unsynced-scrap counts, the list reload and the migration.
        mUserId = LogInHelper.getSingleton().getLastLoginId();

        initUI();

        // 스크랩 마이그레이션 시작
        migration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId, mServiceType, this);
        // Completion arrives in onMigrationCompleted, which reloads the list and refreshes the
        // grid.
        migration.startMigration();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keeps the first visible grid position, because initUI inflates a new grid and would
        // otherwise scroll back to the top. It stays -1 when no grid exists, and then nothing is
        // restored.
        int sel = -1;

        if (mBookmarkView != null) {
            sel = mBookmarkView.getFirstVisiblePosition();
        }

        initUI();

        if (sel > -1) {
            // mBookmarkView now refers to the newly inflated grid, not the one the position was
            // read from.
            mBookmarkView.setSelection(sel);
        }
    }

    @Override
    public void onBackPressed() {

        // In edit mode, back only leaves edit mode. Otherwise it releases the grid and closes the
        // screen.
        if (isEditMode) {
            changeEditMode(false);
        } else {
            forcedTermination();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The expiry dialog appears only when the viewed content belongs to the current login id
        // and has expired. Its buttons close this screen with result 501 or 502.
        if (PocketViewerViewingContentInfo.getInstance().isAuthentication(LogInHelper.getSingleton().getLastLoginId())){
            if (PocketViewerViewingContentInfo.getInstance().isExpired()) {
                showDialog(401);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // Managed dialogs are built once per id and reused after that. onPrepareDialog therefore
        // sets each message every time the dialog is shown.
        switch (id) {
        case 124:

            // When the server sent an error text, the confirm button retries a SCRAP_INFO sync.
            // Otherwise both buttons just dismiss.
            if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
                return DialogHelper.createDialog(id, this, scrapInfoSyncListener, null, null,
                        scrapSyncCancelListener);
            } else {
                return DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null, new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }

        case 1204:
            return DialogHelper.createDialog(id, this, null, null, null, null);

        case 1206:
            // Retry runs whichever listener onSyncFailed last stored. "Later" only dismisses.
            return DialogHelper.createDialog(id, this, retryScrapSyncListener, scrapSyncLaterListener, null,
                    scrapSyncCancelListener);

        case 302:
            return getBookmarkDeleteAllDialog();

        case 401:
            return getExpiredDialog();

        case 1202:
            // In 1202 (the server has newer data) the second listener downloads the server
            // bookmarks with SCRAP_INFO. In 1203 (only local changes) it uploads with SCRAP_SAVE.
            return DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapInfoSyncListener, null,
                    scrapSyncCancelListener);

        case 1203:
            return DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapSaveSyncListener, null,
                    scrapSyncCancelListener);

            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        switch (id) {
        case 124: {

            if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
                DialogHelper.changeMessage(dialog, scrapSyncErrMsg);
            } else {
                // Falls back to the generic HTTP 400 text when no server error message was kept.
                DialogHelper.changeMessage(dialog, getResources().getString(R.string.http_error_400_message));
            }
        }
            break;
        case 1202:
        case 1203: {
            Resources res = getResources();
            String strScrap = res.getString(R.string.viewer_bookmark_text);
            // Fills in the bookmark label and the limit 500, the same threshold that
            // isHighCapacitySync checks.
            DialogHelper.changeMessage(dialog, String.format(res.getString(R.string.dialog_msg_high_capacity_scrap_sync),
                    strScrap, 500));
        }
            break;
        case 1204: {
            Resources res = getResources();
            DialogHelper.changeMessage(dialog, String.format(
                    res.getString(R.string.dialog_msg_not_exist_scrap_sync_data),
                    res.getString(R.string.viewer_bookmark_text)));
        }
            break;
        case 1206: {
            Resources res = getResources();
            String strScrap = res.getString(R.string.viewer_bookmark_text);
            DialogHelper.changeMessage(dialog, String.format(
                    res.getString(R.string.dialog_msg_scrap_sync_network_error_2), strScrap));
        }
            break;
        default:
            super.onPrepareDialog(id, dialog);
            break;
        }
    }

    @Override
    public void forcedTermination() {

        // Detaches the viewer from the grid, lets the grid release its resources, and recycles its
        // view tree before dropping the reference.
        if (mBookmarkView != null) {
            mBookmarkView.setEPubViewer(null);
            mBookmarkView.onDestroy();
            RecycleUtils.recursiveRecycle(mBookmarkView);
            mBookmarkView = null;
        }
        // Clears the static edit flag so the next instance opens in normal mode.
        setEditMode(false);
        // Unregisters from the sync singleton so no later callback reaches this finished activity.
        PocketViewerServerSync.getInstance().removeServerSyncListener(this);
        finish();
    }

    /**
     * 초기 설정
     */
    private void initUI() {

        // Locks rotation only when the caller passed an orientation other than 0.
        if (mOrientation != 0) {
            LockScreenRotation.lockScreenRotation(this, mOrientation);
        }

        // Called again from onConfigurationChanged. Each call inflates a fresh layout, so every
        // view reference and listener below must be set up again.
        setContentView(getViewLayoutId());

        mBookmarkView = (PocketViewerEpub3BookmarkGridView) findViewById(R.id.epub3viewerBookmarkLayout);
        mBookmarkView.setItemClickListener(this);
        mBookmarkView.setDeleteClickListener(this);
        // Gives the grid the EPUB viewer activity's shared instance, which forcedTermination later
        // detaches.
        mBookmarkView.setEPubViewer(PocketViewerEpubBaseActivity.getInstance());

        mEditButton = (Button) findViewById(R.id.btn_right_text);
        mRefreshButton = (ImageButton) findViewById(R.id.refreshBtn);

        mEditButton.setText(R.string.title_edit);

        mEditButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right_text) {
                    changeEditMode(!isEditMode);
                }
            }
        });

        mRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh always starts with the last-update check. onSyncCompleted then decides
                // the rest of the chain.
                requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
            }
        });

        // Reapplies an edit mode kept in the static flag. Outside edit mode, the edit button works
        // only when the list has items.
        if (isEditMode) {
            changeEditMode(isEditMode);
        } else {

            if (mBookmarkView.isEmpty()) {
                mEditButton.setEnabled(false);
            } else {
                mEditButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onItemClicked(String uri) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("epub_scrap_uri", uri);
        // The chosen bookmark URI goes back in the "epub_scrap_uri" extra, although the result
        // code is RESULT_CANCELED.
        setResult(RESULT_CANCELED, resultIntent);
        forcedTermination();
    }

    /**
     * 레이아웃 ID 리턴
     */
    private int getViewLayoutId() {
        return R.layout.viewer_epub3_bookmark_list;
    }

    /**
     * 리스트 에딧 모드 변경
     *
     * @param edit
     */
    private void changeEditMode(boolean edit) {

        // Entering edit mode turns the edit button into a cancel button and hides refresh, so no
        // sync can start while editing.
        if (edit) {
            mEditButton.setText(R.string.id_cancel);
            isEditMode = true;

            mRefreshButton.setVisibility(View.GONE);
        } else {
            mEditButton.setText(R.string.title_edit);

            // Disables the edit button when deletions have emptied the list. This branch never
            // enables it again.
            if (mBookmarkView.isEmpty()) {
                mEditButton.setEnabled(false);
            }
            isEditMode = false;

            mRefreshButton.setVisibility(View.VISIBLE);
        }

        // The grid switches mode only after the buttons and the flag are updated.
        mBookmarkView.setEditMode(edit);
    }

    /**
     * 북마크 전체 삭제
     */
    private Dialog getBookmarkDeleteAllDialog() {
        Dialog dlg = DialogHelper.createDialog(302, this, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Confirming deletes every bookmark of this content and leaves edit mode. The
                // negative action has no listener.
                mBookmarkView.removeAllContentBookmark();
                changeEditMode(false);
            }
        }, null, null);

        return dlg;
    }

    private Dialog getExpiredDialog() {
        // The first button closes with result 502. The second button and cancelling both close
        // with result 501.
        Dialog dialog = DialogHelper.createContentExpired(this, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(502);
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(501);
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setRequestedResult(501);
                    }
                });

        return dialog;
    }

    /**
     * 사용자 선택 결과 전송
     *
     * @param resultCode
     */
    private void setRequestedResult(int resultCode) {
        // Sets the result before finishing so the caller receives it.
        setResult(resultCode);
        forcedTermination();
    }

    /**
     * 에딧 모드 설정
     *
     * @param setMode
     */
    private void setEditMode(boolean setMode) {
        isEditMode = setMode;
    }

    private void initDialogListener() {

        // Each sync listener starts its own request type and then dismisses its dialog. The later
        // and cancel listeners only dismiss.
        scrapSyncLastUpdateListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
                dialog.dismiss();
            }
        };

        scrapInfoSyncListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
                dialog.dismiss();
            }
        };

        scrapSaveSyncListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
                dialog.dismiss();
            }
        };

        scrapSyncLaterListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        scrapSyncCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }

    private void requestSync(PocketViewerServerSyncController.SyncType syncType) {

        // Clears the previous error so dialog 124 reflects only the outcome of this request.
        scrapSyncErrMsg = null;

        switch (syncType) {
        case SCRAP_LAST_UPDATE:
            serverSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE, null);
            break;
        case SCRAP_INFO:
            // Passes 10 as the request argument. The downloading toast appears only when
            // serverSync reports that the request was accepted.
            if (serverSync(syncType, 10)) {
                // 스크랩 동기화 진행 토스트 표시
                showScrapDownloadToast(R.string.toast_message_scrap_downloading);
            }
            break;
        case SCRAP_SAVE:
            if (serverSync(syncType, 10)) {
                // 스크랩 동기화 진행 토스트 표시
                showScrapDownloadToast(R.string.toast_message_scrap_downloading);
            }
            break;
        }
    }

    /**
     * Checks the network first (dialog 106) and the login second (dialog 904); either failure
     * returns false without sending anything. The shared sync singleton is set to this content
     * before each request.
     */
    private boolean serverSync(PocketViewerServerSyncController.SyncType type, Object data) {

        boolean available = false;

        if (!NetworkStater.getInstance().isNetworkConnected()) {
            showAlertDialog(106);
        } else if (!LogInHelper.getSingleton().isLoginState()) {
            showAlertDialog(904);
        } else {
            PocketViewerServerSync.getInstance().init(mContentId, mVolume, mServiceType);

            switch (type) {
            case SCRAP_LAST_UPDATE:
                available = PocketViewerServerSync.getInstance().requestScrapLastUpdate();
                break;

            case SCRAP_INFO:
            case SCRAP_SAVE:
                // The Integer cast happens only for these two types. SCRAP_LAST_UPDATE passes null
                // and never reaches it.
                available = PocketViewerServerSync.getInstance().requestScrapSync(type, (Integer) data);
                break;
            }

            // Shows a non-cancellable progress dialog only when a request went out and none is
            // already showing.
            if (available && !ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.show(this, false);
            }
        }
        return available;
    }

    @Override
    public void onSyncCompleted(PocketViewerServerSyncController.SyncType syncType, Object response) {
        switch (syncType) {
        case SCRAP_LAST_UPDATE:
            // A null last-update reply is handled by downloading the server bookmarks.
            if (response == null) {
                requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
            } else if (response instanceof LastUpdateMsgData) {
                LastUpdateMsgData data = (LastUpdateMsgData) response;
                // True when the server's last-update time is strictly newer than the local
                // bookmark time.
                boolean isLastUpdateSync = isLatestLastUpdate(TimeUtility.getTimeByString(data.lastUpdate));
                boolean isNotSyncScrap = isNotSyncScrap();

                // 하이 캐퍼시티 체크
                if (isLastUpdateSync || isNotSyncScrap) {

                    // Example: the server reports 480 bookmarks and 30 local ones are unsynced.
                    // 480 + 30 = 510 > 500, so the progress dialog closes and the user confirms
                    // with 1202 (server newer) or 1203 (only local changes).
                    if (isHighCapacitySync(data.total)) {
                        if (ProgressDialogHelper.isShowing()) {
                            ProgressDialogHelper.dismiss();
                        }

                        if (isLastUpdateSync) {
                            showAlertDialog(1202);
                        } else {
                            showAlertDialog(1203);
                        }
                        return;
                    }
                } else {
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }

                    showAlertDialog(1204);
                    return;
                }

                // A newer server wins even when local bookmarks are unsynced: download with
                // SCRAP_INFO. Otherwise upload with SCRAP_SAVE.
                if (isLastUpdateSync) {
                    requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
                } else {
                    requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
                }
            }
            break;

        case SCRAP_INFO:
        case SCRAP_SAVE:
            if (response != null && response instanceof ScrapSyncListRequest) {
                ScrapSyncListRequest request = (ScrapSyncListRequest) response;
                // A non-empty errorCode ends the chain. The error text is kept for dialog 124,
                // whose confirm button retries SCRAP_INFO.
                if (!TextUtils.isEmpty(request.errorCode)) {
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }

                    hideScrapDownloadToast();

                    scrapSyncErrMsg = request.errorMsg;
                    showAlertDialog(124);
                    return;

                } else if (mContentId == request.contentId && mVolume == request.volume
                        && TextUtils.equals(mServiceType, request.serviceType)) { // 정상수신시
                    hideScrapDownloadToast();

                    final String toastMessage = String.format(getResources().getString(
                            R.string.toast_message_scrap_download_complete), getResources()
                            .getString(R.string.viewer_bookmark_text));
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();

                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }

                    // 동기화 완료 후 마이그레이션 시작
                    if (migration == null) {
                        migration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId, mServiceType, this);
                    }

                    migration.startMigration();
                }

                // Runs on every non-error path, including replies for a different book.
                hideScrapDownloadToast();

            } else {
                hideScrapDownloadToast();
            }
            break;
        }
    }

    @Override
    public void onSyncFailed(PocketViewerServerSyncController.SyncType syncType) {
        // On any failure: close progress, stop the toast, then show either the no-network dialog
        // or the retry dialog 1206.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        hideScrapDownloadToast();

        if (!NetworkStater.getInstance().isNetworkConnected()) {
            showAlertDialog(106);
        } else {
            switch (syncType) {
            case SCRAP_LAST_UPDATE:
                // The retry listener matches the failed step, so a retry restarts from the same
                // request.
                retryScrapSyncListener = scrapSyncLastUpdateListener;
                showAlertDialog(1206);
                break;

            case SCRAP_INFO:
                retryScrapSyncListener = scrapInfoSyncListener;
                showAlertDialog(1206);
                break;
            case SCRAP_SAVE:
                retryScrapSyncListener = scrapSaveSyncListener;
                showAlertDialog(1206);
                break;
            }
        }
    }

    /**
     * 서버와 마지막 동기화 시간을 비교해서 서버와 동기화가 필요한 사항인지 확인
     *
     * @param scrap_last_update_sync_time
     */
    private boolean isLatestLastUpdate(long scrap_last_update_sync_time) {

        // Example: server time 1000 with local time 1000 returns false. Only server time 1001 or
        // later returns true.
        boolean isNeed = false;

        long localScrapLastUpdateTime = PocketViewerViewingContentInfo.getInstance().getBookmarkLastUpdate();
        long lastUpdate_server = scrap_last_update_sync_time;

        // 서버 시간이 최신이면 동기화 필요
        if (lastUpdate_server > localScrapLastUpdateTime) {
            isNeed = true;
        }

        return isNeed;
    }

    private boolean isNotSyncScrap() {
        // True when at least one local bookmark for this content, volume and user has not been
        // synced.
        return PocketViewerScrapList.getInstance().getNotSyncScrapCount(mContentId, mVolume, mUserId) > 0 ? true : false;
    }

    /**
     * 하이 캐퍼시티 여부 체크
     *
     * @param totalCount
     */
    private boolean isHighCapacitySync(int totalCount) {

        boolean isHighCapacity = false;

        // Adds the server total to the local unsynced count. A sum of exactly 500 is not high
        // capacity, but 501 is.
        int notSyncCount = PocketViewerScrapList.getInstance().getNotSyncScrapCount(mContentId, mVolume, mUserId);
        int count = totalCount + notSyncCount;

        if (count > 500) {
            isHighCapacity = true;
        }

        return isHighCapacity;
    }

    private void showScrapDownloadToast(int stringResourceId) {
        Resources res = getResources();
        String message = String.format(res.getString(stringResourceId),
                res.getString(R.string.viewer_bookmark_text));

        // Reuses one toast and only updates its text on later calls.
        if (scrapSyncToast == null) {
            scrapSyncToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            scrapSyncToast.setText(message);
        }

        // The expander is started only when none is running. A second call while the toast is
        // shown just changes its text.
        if (toastExpander == null) {
            toastExpander = new ToastExpander();
            toastExpander.showFor(scrapSyncToast);
        }
    }

    private void hideScrapDownloadToast() {
        // Stops the extended display and drops both references, so the next showScrapDownloadToast
        // builds a new toast.
        if (toastExpander != null) {
            toastExpander.cancel();
            toastExpander = null;
        }

        if (scrapSyncToast != null) {
            scrapSyncToast = null;
        }
    }

    @Override
    public void onMigrationCompleted() {
        // Reloads this content's scrap list from storage before the grid reads it.
        PocketViewerScrapList.getInstance().readContentScrapList(mContentId, mVolume, mUserId, false);

        // Posts the refresh to the looper of the thread running this callback, so it runs after
        // the callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mBookmarkView.refreshListData();
            }
        });
    }

    @Override
    public void onDeleteClicked(boolean selectedAll) {

        // When every item is selected the delete goes through confirmation dialog 302. A partial
        // selection is deleted at once and edit mode ends.
        if (selectedAll) {
            showDialog(302);
        } else {
            mBookmarkView.deleteSelectedBookmarkList();
            changeEditMode(false);
        }

    }
}
