/*
 * Shows the bookmark (scrap) list for one content volume and lets the user open, multi-select and
 * delete entries, or sync them with a server. onCreate reads the bookmark type, content id, volume
 * and service type from the intent, then builds the views. It also starts a scrap migration, whose
 * onMigrationFinished callback loads the list from the PocketViewerScrapList singleton into the
 * adapter. The refresh button starts a chain: a last-update request is answered in onSyncResult,
 * which picks a scrap download or save request or a dialog, and a finished download restarts the
 * migration to reload the list. Edit mode, the bookmark type and the all-selected flag are static
 * fields, so they outlive a single activity instance.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.series.extension.android.ContextExtensionKt;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.activities.custom.ButtonOutline;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.ListViewHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerBookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerCardBookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import old.com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import old.com.nhn.android.nbooks.viewer.utils.ToastExpander;

public class PocketViewerBookmarkListActivity extends PocketViewerBaseActivity implements BookmarkAdapter.ISelectedItemListener, AbsListView.OnScrollListener, BookmarkAdapter.IMoveTopListener, PocketViewerServerSync.IPocketViewerServerSyncListener, PocketViewerScrapMigration.IScrapMigrationListener {
    private static final String LOG_TAG = "[PocketViewerBookmarkListActivity]";
    /**
     * Either a PocketViewerCardBookmarkAdapter (type 6) or a PocketViewerBookmarkAdapter (any
     * other type), chosen in setupAdapter.
     */
    private BookmarkAdapter adapter;
    private LinearLayout deleteButtonLayout;
    /**
     * Message from the last scrap sync result; requestSync clears it, and dialog 124 uses it to
     * pick both its buttons and its text.
     */
    private String errorMessage;
    private ListView bookmarkListView = null;
    /**
     * The list bound to the adapter; it is re-fetched from PocketViewerScrapList in setupAdapter
     * and again after each migration.
     */
    private ArrayList scraps = null;
    private Button editButton = null;
    private ButtonOutline deleteButton = null;
    private ButtonOutline selectAllButton = null;
    private ImageButton refreshButton = null;
    private TextView titleView = null;
    /**
     * Two values from a resource array, used as width then height when thumbnails are requested.
     */
    private int[] thumbnailSize = null;
    private PocketViewerThumbnailList thumbnailList = null;
    private ThumbnailRequestable thumbnailRequester = null;
    private PageMovable pageMover = null;
    /**
     * Kept so the next scroll event can remove the pending request before posting a new one.
     */
    private Runnable scrollThumbnailTask = null;
    private PocketViewerScrapMigration scrapMigration = null;
    /**
     * Positive action of retry dialog 1206, set by onSyncDone to the listener that repeats the
     * failed sync step.
     */
    private DialogInterface.OnClickListener pendingRetryListener = null;
    private DialogInterface.OnClickListener syncLastUpdateListener = null;
    private DialogInterface.OnClickListener dismissListener = null;
    private DialogInterface.OnClickListener syncInfoListener = null;
    private DialogInterface.OnClickListener syncSaveListener = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    private int contentId = 0;
    private int volume = 0;
    private String serviceType = null;
    private String userId = null;
    /**
     * Static, so getLayoutResId, initListView and the listeners all read the value that onCreate
     * stored from the intent.
     */
    private static int bookmarkType = 0;
    /**
     * Static, so it survives the activity being rebuilt; only onDestroy on a real finish resets
     * it, and setupAdapter re-enters edit mode when it is still set.
     */
    private static boolean isEditMode = false;
    private static boolean allSelected = false;
    private Toast toast = null;
    private ToastExpander toastExpander = null;
    /**
     * Receives thumbnails that finish loading after the request returned. Only rows of the plain
     * bookmark adapter are updated, because the cast below would fail for the card adapter used
     * with type 6.
     */
    private PocketViewerThumbnailList.IThumbnailRequestListener thumbnailRequestListener = new PocketViewerThumbnailList.IThumbnailRequestListener() {
        @Override
        public void onThumbnailLoaded(PocketViewerThumbnail thumbnail) {
            if (thumbnail != null) {
                View view = ListViewHelper.getVisibleChild(PocketViewerBookmarkListActivity.this.bookmarkListView, thumbnail.width);
                if (view != null && PocketViewerBookmarkListActivity.bookmarkType != 6 && thumbnail.getBitmap() != null) {
                    ((PocketViewerBookmarkAdapter) PocketViewerBookmarkListActivity.this.adapter).setThumbnail(view, thumbnail.getBitmap());
                }
            }
        }
    };
    /**
     * Replaced in onCreate by the intent value, where 0 is the default and means the screen is not
     * locked.
     */
    private int orientation = -1;

    /**
     * Types 0, 4 and 6 share one layout and every other type uses the list layout; initListView
     * uses the same grouping to choose its empty view.
     */
    private int getLayoutResId() {
        switch (bookmarkType) {
            case 0:
            case 4:
            case 6:
                return com.naver.series.R.layout.viewer_comic_bookmark;
            default:
                return com.naver.series.R.layout.viewer_magazine_bookmark_list;
        }
    }

    /**
     * Cancels the expander and drops the toast, so the next showDownloadingToast builds a fresh
     * Toast and shows it through a new expander.
     */
    private void dismissToast() {
        if (this.toastExpander != null) {
            this.toastExpander.cancel();
            this.toastExpander = null;
        }
        if (this.toast != null) {
            this.toast = null;
        }
    }

    /**
     * Builds the shared dialog listeners once, before any dialog can be created. Each retry
     * listener starts its own sync step and then closes the dialog.
     */
    private void initListeners() {
        this.syncLastUpdateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerBookmarkListActivity.this.requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
                dialog.dismiss();
            }
        };
        this.syncInfoListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerBookmarkListActivity.this.requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
                dialog.dismiss();
            }
        };
        this.syncSaveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerBookmarkListActivity.this.requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
                dialog.dismiss();
            }
        };
        this.dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        this.cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }

    /**
     * The list reports scroll events to this activity, which drives load-more toggling and
     * thumbnail requests. The empty view must match the layout chosen by getLayoutResId, or
     * findViewById would not find it.
     */
    private void initListView() {
        this.bookmarkListView = (ListView) findViewById(com.naver.series.R.id.viewerBookmarkView);
        this.bookmarkListView.setOnScrollListener(this);
        switch (bookmarkType) {
            case 0:
            case 4:
            case 6:
                View emptyView = findViewById(com.naver.series.R.id.viewerComicBookmarkListEmpty);
                this.bookmarkListView.setEmptyView(emptyView);
                return;
            default:
                View emptyView2 = findViewById(com.naver.series.R.id.viewerBookmarkListEmpty);
                this.bookmarkListView.setEmptyView(emptyView2);
                return;
        }
    }

    /**
     * Must run after onCreate has read the intent, because the layout, the adapter type and the
     * migration target all depend on those values.
     */
    private void initViews() {
        // An orientation of 0 (the intent default) leaves rotation unlocked.
        if (this.orientation != 0) {
            LockScreenRotation.lockOrientation(this, this.orientation);
        }
        setContentView(getLayoutResId());
        Resources resources = getResources();
        this.thumbnailSize = resources.getIntArray(com.naver.epub.R.array.bookmark_thumbnail_size);
        this.deleteButtonLayout = (LinearLayout) findViewById(com.naver.series.R.id.viewerDeleteBtnLayout);
        this.titleView = (TextView) findViewById(com.naver.series.R.id.viewerBookmarkTitle);
        this.editButton = (Button) findViewById(com.naver.series.R.id.btn_right_text);
        this.refreshButton = (ImageButton) findViewById(com.naver.series.R.id.refreshBtn);
        this.deleteButton = (ButtonOutline) findViewById(com.naver.series.R.id.viewerDeleteBtn);
        this.selectAllButton = (ButtonOutline) findViewById(com.naver.series.R.id.viewerSelectAllBtn);
        this.titleView.setText(com.naver.epub.R.string.viewer_bookmark_title1);
        this.editButton.setText(com.naver.epub.R.string.title_edit);
        this.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling is ignored while the list is empty, so edit mode cannot be entered with
                // nothing to select.
                if (v.getId() == com.naver.series.R.id.btn_right_text && !PocketViewerBookmarkListActivity.this.scraps.isEmpty()) {
                    if (!PocketViewerBookmarkListActivity.isEditMode && PocketViewerBookmarkListActivity.bookmarkType == 6) {
                        NClicks.getInstance().enqueue("cdv.bmkedit", 0, 0);
                    }
                    PocketViewerBookmarkListActivity.this.setEditMode(PocketViewerBookmarkListActivity.isEditMode ? false : true);
                }
            }
        });
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PocketViewerBookmarkListActivity.bookmarkType == 6) {
                    NClicks.getInstance().enqueue("cdv.bmkrefresh", 0, 0);
                }
                PocketViewerBookmarkListActivity.this.requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
            }
        });
        initListView();
        setupAdapter();
        // Migration runs on every creation, and its callback onMigrationFinished is what fills the
        // list with this volume's scraps.
        this.scrapMigration = new PocketViewerScrapMigration(this.contentId, this.volume, this.userId, this.serviceType, this);
        this.scrapMigration.start();
    }

    /**
     * When every item is selected, deletion goes through confirm dialog 302, which empties the
     * whole scrap list. Otherwise only the selected scraps are removed, with no prompt.
     */
    public void onDeleteClicked(View view) {
        if (allSelected) {
            showDialog(302);
        } else {
            deleteSelectedScraps();
        }
    }

    /**
     * Does nothing on a null or empty list; otherwise it flips between selecting and clearing all,
     * and the adapter's selection callback updates the buttons.
     */
    public void onSelectAllClicked(View view) {
        if (this.scraps != null && this.scraps.size() != 0) {
            if (allSelected) {
                this.adapter.clearSelection();
            } else {
                this.adapter.selectAll();
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the static allSelected flag, which onDeleteClicked and onSelectAllClicked read to
     * choose their branch.
     */
    private void updateSelectAllButton(boolean selected) {
        allSelected = selected;
        if (selected) {
            this.selectAllButton.setText(com.naver.epub.R.string.edit_clear_all);
        } else {
            this.selectAllButton.setText(com.naver.epub.R.string.edit_select_all);
        }
    }

    /**
     * The delete label is formatted with the count, and the button is enabled only for a positive
     * count. Reaching the list size flips select-all into clear-all; for example, 3 of 3 selected
     * sets allSelected, and 2 of 3 clears it.
     */
    @Override
    public void onSelectionChanged(int count) {
        String text = getResources().getString(com.naver.epub.R.string.viewer_bookmark_edit_delete);
        this.deleteButton.setText(String.format(text, Integer.valueOf(count)));
        if (count == 0) {
            this.deleteButton.setEnabled(false);
        } else {
            this.deleteButton.setEnabled(true);
        }
        if (count == this.scraps.size()) {
            updateSelectAllButton(true);
        } else {
            updateSelectAllButton(false);
        }
    }

    /**
     * Both the negative button and cancelling finish with result 501, while the positive button
     * finishes with 502, so the caller gets a result code on every path.
     */
    private Dialog createLoginRequiredDialog() {
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerBookmarkListActivity.this.finishWithResult(502);
            }
        };
        DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerBookmarkListActivity.this.finishWithResult(501);
            }
        };
        DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PocketViewerBookmarkListActivity.this.finishWithResult(501);
            }
        };
        return DialogHelper.createContentExpiredDialog(this, positive, negative, cancel);
    }

    /**
     * On confirm, clears the whole singleton scrap list, sets the adapter count to zero and leaves
     * edit mode.
     */
    private Dialog createDeleteConfirmDialog() {
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PocketViewerScrapList.getInstance().removeAll();
                PocketViewerBookmarkListActivity.this.adapter.setItemCount(0);
                PocketViewerBookmarkListActivity.this.setEditMode(false);
            }
        };
        return DialogHelper.createDialogByCode(302, this, positive, null, null);
    }

    /**
     * The adapter receives selection and go-to-top callbacks from this activity. If edit mode is
     * still set from an earlier instance, it is applied again here; otherwise the edit button is
     * enabled only when scraps exist.
     */
    private void setupAdapter() {
        if (bookmarkType == 6) {
            this.adapter = new PocketViewerCardBookmarkAdapter(this);
        } else {
            this.adapter = new PocketViewerBookmarkAdapter(this);
        }
        this.adapter.setSelectedItemListener(this);
        this.adapter.setMoveTopListener(this);
        this.scraps = PocketViewerScrapList.getInstance().getScraps();
        this.adapter.setItems(this.scraps);
        this.bookmarkListView.setAdapter(this.adapter);
        this.bookmarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Outside edit mode, a tap on type 6 returns the scrap location to the caller with
                // result 517. For other types, it asks the page mover to jump to the scrap's
                // percent and closes the list. In edit mode, a tap only toggles that row's
                // selection. The size check skips positions beyond the list.
                if (PocketViewerBookmarkListActivity.this.scraps != null) {
                    if (!PocketViewerBookmarkListActivity.isEditMode) {
                        if (PocketViewerBookmarkListActivity.this.scraps.size() > position) {
                            PocketViewerScrap scrap = (PocketViewerScrap) PocketViewerBookmarkListActivity.this.scraps.get(position);
                            if (PocketViewerBookmarkListActivity.bookmarkType == 6) {
                                Intent i = new Intent();
                                i.putExtra("cardbook_scrap_uri", scrap.location);
                                PocketViewerBookmarkListActivity.this.finishWithResultIntent(517, i);
                                return;
                            }
                            if (PocketViewerBookmarkListActivity.this.pageMover != null) {
                                PocketViewerBookmarkListActivity.this.pageMover.moveToPage(scrap.percent, false);
                            }
                            PocketViewerBookmarkListActivity.this.finishViewer();
                            return;
                        }
                        return;
                    }
                    if (PocketViewerBookmarkListActivity.this.scraps.size() > position) {
                        PocketViewerScrap scrap2 = (PocketViewerScrap) PocketViewerBookmarkListActivity.this.scraps.get(position);
                        PocketViewerBookmarkListActivity.this.adapter.toggleSelection(scrap2, view);
                    }
                }
            }
        });
        if (isEditMode) {
            setEditMode(isEditMode);
            return;
        }
        boolean enableBtn = true;
        if (this.scraps.isEmpty()) {
            enableBtn = false;
        }
        this.editButton.setEnabled(enableBtn);
    }

    @Override
    public void onClicked(View view) {
        // Only the go_top view scrolls the list back to its first row; any other view is ignored.
        if (view != null && view.getId() == com.naver.series.R.id.go_top) {
            this.bookmarkListView.setSelectionFromTop(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketViewerThumbnailCache.releaseAll(this);
        this.thumbnailList = new PocketViewerThumbnailList();
        PocketViewerServerSync.getInstance().addListener(this);
        initListeners();
        Intent intent = getIntent();
        bookmarkType = intent.getIntExtra("bookmark_type", 0);
        this.orientation = intent.getIntExtra("orientation", 0);
        this.contentId = intent.getIntExtra("content_Id", 0);
        this.volume = intent.getIntExtra("volume", 0);
        this.serviceType = intent.getStringExtra("service_type");
        this.userId = LogInHelper.getInstance().getUserId();
        // Type 6 gets no thumbnail requester or page mover, so its rows get no thumbnails and its
        // taps return a location instead of moving a page.
        if (bookmarkType != 6) {
            this.thumbnailRequester = PocketViewerThumbnailManager.getThumbnailRequester();
            this.pageMover = PocketViewerThumbnailManager.getPageMover();
        }
        initViews();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 124:
                // With an error message, the positive button retries the scrap download; without
                // one, it only closes the dialog.
                if (!TextUtils.isEmpty(this.errorMessage)) {
                    return DialogHelper.createDialogByCodeWithCancel(id, this, this.syncInfoListener, null, null, this.cancelListener);
                }
                DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                };
                return DialogHelper.createDialogByCodeWithCancel(id, this, positive, null, null, cancel);
            case 302:
                return createDeleteConfirmDialog();
            case 401:
                return createLoginRequiredDialog();
            case 1202:
                return DialogHelper.createDialogByCodeWithCancel(id, this, this.dismissListener, this.syncInfoListener, null, this.cancelListener);
            case 1203:
                return DialogHelper.createDialogByCodeWithCancel(id, this, this.dismissListener, this.syncSaveListener, null, this.cancelListener);
            case 1204:
                return DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
            case 1206:
                return DialogHelper.createDialogByCodeWithCancel(id, this, this.pendingRetryListener, this.dismissListener, null, this.cancelListener);
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 124:
                if (!TextUtils.isEmpty(this.errorMessage)) {
                    DialogHelper.setDialogMessage(dialog, this.errorMessage);
                    break;
                } else {
                    DialogHelper.setDialogMessage(dialog, getResources().getString(com.naver.epub.R.string.http_error_400_message));
                    break;
                }
            case 1202:
            case 1203:
                Resources r = getResources();
                // The number 500 matches the limit checked in exceedsScrapLimit.
                String dialogMsg = String.format(r.getString(com.naver.epub.R.string.dialog_msg_high_capacity_scrap_sync), r.getString(com.naver.epub.R.string.viewer_bookmark_text), 500);
                DialogHelper.setDialogMessage(dialog, dialogMsg);
                break;
            case 1204:
                Resources r2 = getResources();
                String dialogMsg2 = String.format(r2.getString(com.naver.epub.R.string.dialog_msg_not_exist_scrap_sync_data), r2.getString(com.naver.epub.R.string.viewer_bookmark_text));
                DialogHelper.setDialogMessage(dialog, dialogMsg2);
                break;
            case 1206:
                Resources r3 = getResources();
                String dialogMsg3 = String.format(r3.getString(com.naver.epub.R.string.dialog_msg_scrap_sync_network_error_2), r3.getString(com.naver.epub.R.string.viewer_bookmark_text));
                DialogHelper.setDialogMessage(dialog, dialogMsg3);
                break;
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    private void setEditModeFlag(boolean flag) {
        isEditMode = flag;
    }

    /**
     * Leaving edit mode also resets the select-all label, and disables the edit button if
     * deletions emptied the list. In both directions the adapter is told the mode and redraws.
     */
    private void setEditMode(boolean enabled) {
        if (enabled) {
            // Refresh is hidden while editing, so no sync
            // can replace the list under a selection.
            this.deleteButtonLayout.setVisibility(View.VISIBLE);
            this.editButton.setText(com.naver.epub.R.string.id_cancel);
            setEditModeFlag(true);
            this.refreshButton.setVisibility(View.GONE);
        } else {
            this.deleteButtonLayout.setVisibility(View.GONE);
            this.editButton.setText(com.naver.epub.R.string.title_edit);
            if (this.scraps.isEmpty()) {
                this.editButton.setEnabled(false);
            }
            setEditModeFlag(false);
            updateSelectAllButton(false);
            this.refreshButton.setVisibility(View.VISIBLE);
        }
        this.adapter.setEditMode(enabled);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Removes each selected scrap that is still in the list through the singleton. The adapter
     * count is then re-read from scraps, the selection count is zeroed and edit mode ends. An
     * empty selection changes nothing and stays in edit mode.
     */
    private void deleteSelectedScraps() {
        if (this.scraps != null) {
            ArrayList<PocketViewerScrap> list = this.adapter.getSelectedItems();
            if (list != null && !list.isEmpty()) {
                for (PocketViewerScrap scrap : list) {
                    if (this.scraps.contains(scrap)) {
                        PocketViewerScrapList.getInstance().remove(scrap);
                    }
                }
                this.adapter.setItemCount(this.scraps.size());
                this.adapter.updateSelectedCount(0);
                setEditMode(false);
            }
        }
    }

    @Override
    public void finishViewer() {
        finish();
    }

    private void finishWithResult(int result) {
        setResult(result);
        finishViewer();
    }

    private void finishWithResultIntent(int result, Intent e) {
        setResult(result, e);
        finishViewer();
    }

    @Override
    public void handleBackPress() {
        if (isEditMode) {
            setEditMode(false);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The static edit flag is reset only on a real finish, so a rebuild after rotation comes
        // back in edit mode. The thumbnail cache and the sync listener are released in both cases.
        if (isFinishing()) {
            setEditModeFlag(false);
            if (this.adapter != null) {
                this.adapter.release();
            }
        }
        PocketViewerThumbnailCache.releaseAll(this);
        PocketViewerServerSync.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When both checks on the viewing content pass, dialog 401 is shown, and every button of
        // that dialog finishes the activity with a result.
        if (PocketViewerViewingContentInfo.getInstance().isSameServiceType(LogInHelper.getInstance().getUserId()) && PocketViewerViewingContentInfo.getInstance().isDbRecordMissing()) {
            showDialog(401);
        }
    }

    /**
     * The message is the given string resource with the bookmark text filled in.
     */
    private void showDownloadingToast(int textResId) {
        Resources r = getResources();
        String msg = String.format(r.getString(textResId), r.getString(com.naver.epub.R.string.viewer_bookmark_text));
        if (this.toast == null) {
            // The same toast is reused, and only its text
            // changes while a download is in progress.
            this.toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            this.toast.setText(msg);
        }
        // The expander is only started once; later calls just change the text of the toast it
        // already shows.
        if (this.toastExpander == null) {
            this.toastExpander = ToastExpander.getInstance();
            this.toastExpander.show(this.toast);
        }
    }

    /**
     * True when the server's last update is later than the local library timestamp; for example, a
     * server time of 2000 against a local time of 1500 gives true.
     */
    private boolean isLastUpdateOutOfDate(long lastUpdate) {
        long lastSync = PocketViewerViewingContentInfo.getInstance().getLibraryTimestamp();
        return lastUpdate > lastSync;
    }

    /**
     * Adds the unsynced local scraps for this content to the server total. For example, a total of
     * 480 plus 30 unsynced gives 510, which is over 500.
     */
    private boolean exceedsScrapLimit(int maxNM) {
        PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
        int unOnSyncNM = scrapList.countUnsynced(this.contentId, this.volume, this.userId);
        return maxNM + unOnSyncNM > 500;
    }

    private boolean hasUnsyncedScraps() {
        PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
        return scrapList.countUnsynced(this.contentId, this.volume, this.userId) > 0;
    }

    /**
     * Clears the previous error first. The download and save steps pass a value of 10 as their
     * request parameter, and show the downloading toast only when the request was accepted.
     */
    private void requestSync(PocketViewerServerSyncController.SyncType type) {
        this.errorMessage = null;
        switch (type) {
            case SCRAP_LAST_UPDATE:
                trySync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE, null);
                return;
            case SCRAP_INFO:
                if (trySync(type, 10)) {
                    showDownloadingToast(com.naver.epub.R.string.toast_message_scrap_downloading);
                    return;
                }
                return;
            case SCRAP_SAVE:
                if (trySync(type, 10)) {
                    showDownloadingToast(com.naver.epub.R.string.toast_message_scrap_downloading);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stops with dialog 106 when the network check fails, or with dialog 904 when logged out, and
     * returns false so no toast is shown. On an accepted request, the progress dialog is opened
     * unless one is already up.
     */
    private boolean trySync(PocketViewerServerSyncController.SyncType type, Object params) {
        boolean ret = false;
        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showDialogById(106);
            return false;
        }
        if (!LogInHelper.getInstance().isLoggedIn()) {
            showDialogById(904);
            return false;
        }
        PocketViewerServerSync pvss = PocketViewerServerSync.getInstance();
        // The target must be set before each request so that the sync singleton works on this
        // content, volume and service type.
        pvss.setTarget(this.contentId, this.volume, this.serviceType);
        switch (type) {
            case SCRAP_LAST_UPDATE:
                ret = pvss.requestLastUpdate();
                break;
            case SCRAP_INFO:
            case SCRAP_SAVE:
                ret = pvss.requestSync(type, (Integer) params);
                break;
        }
        if (ret && !ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.showCancelable(this, false);
        }
        return ret;
    }

    @Override
    public void onSyncResult(PocketViewerServerSyncController.SyncType type, Object resultData, boolean success, int statusCode, String errorMessage) {
        switch (type) {
            case SCRAP_LAST_UPDATE:
                // A null last-update result goes straight to a scrap download.
                if (resultData == null) {
                    requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
                    return;
                }
                if (resultData instanceof LastUpdateResponse.Result) {
                    LastUpdateResponse.Result result = (LastUpdateResponse.Result) resultData;
                    long updated = TimeUtility.parseTimeMillis(result.lastUpdate);
                    boolean isLastUpdate = isLastUpdateOutOfDate(updated);
                    boolean isNotSyncScrap = hasUnsyncedScraps();
                    DebugLogger.info(LOG_TAG, "isLastUpdate = " + isLastUpdate);
                    DebugLogger.info(LOG_TAG, "isNotSyncScrap = " + isNotSyncScrap);
                    // With no newer server data and no unsynced local scraps there is nothing to
                    // do, so dialog 1204 is shown. Otherwise, going over the limit asks first,
                    // with dialog 1202 when the server is newer and 1203 when it is not. Below the
                    // limit, a newer server starts a download, and anything else starts a save.
                    if (!isLastUpdate && !isNotSyncScrap) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        showDialogById(1204);
                        return;
                    } else if (exceedsScrapLimit(result.total)) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        if (isLastUpdate) {
                            showDialogById(1202);
                            return;
                        } else {
                            showDialogById(1203);
                            return;
                        }
                    } else if (isLastUpdate) {
                        requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
                        return;
                    } else {
                        requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
                        return;
                    }
                }
                return;
            case SCRAP_INFO:
            case SCRAP_SAVE:
                if (resultData != null && (resultData instanceof ScrapDataSyncResponse.Result)) {
                    ScrapDataSyncResponse.Result result2 = (ScrapDataSyncResponse.Result) resultData;
                    if (success) {
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        dismissToast();
                        this.errorMessage = errorMessage;
                        showDialogById(124);
                        return;
                    } else if (this.contentId == result2.contentId && this.volume == result2.volume && this.serviceType.equals(result2.getServiceType())) {
                        dismissToast();
                        Resources r = getResources();
                        String msg = String.format(r.getString(com.naver.epub.R.string.toast_message_scrap_download_complete), r.getString(com.naver.epub.R.string.viewer_bookmark_text));
                        ContextExtensionKt.showToast(this, msg, 0);
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                        if (this.scrapMigration == null) {
                            this.scrapMigration = new PocketViewerScrapMigration(this.contentId, this.volume, this.userId, this.serviceType, this);
                        }
                        this.scrapMigration.start();
                        return;
                    } else {
                        dismissToast();
                        return;
                    }
                }
                dismissToast();
                return;
            default:
                return;
        }
    }

    @Override
    public void onSyncDone(PocketViewerServerSyncController.SyncType type) {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
        dismissToast();
        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showDialogById(106);
            return;
        }
        switch (type) {
            case SCRAP_LAST_UPDATE:
                this.pendingRetryListener = this.syncLastUpdateListener;
                showDialogById(1206);
                break;
            case SCRAP_INFO:
                this.pendingRetryListener = this.syncInfoListener;
                showDialogById(1206);
                break;
            case SCRAP_SAVE:
                this.pendingRetryListener = this.syncSaveListener;
                showDialogById(1206);
                break;
        }
    }

    @Override
    public void onMigrationFinished() {
        PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
        boolean isPocketCardBook = bookmarkType == 6;
        scrapList.load(this.contentId, this.volume, this.userId, isPocketCardBook);
        this.scraps = scrapList.getScraps();
        this.adapter.setItems(this.scraps);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PocketViewerBookmarkListActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount > 0) {
            if (!this.adapter.isLoadMoreEnabled() && totalItemCount > visibleItemCount) {
                this.adapter.setLoadMoreEnabled(true);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        PocketViewerBookmarkListActivity.this.adapter.notifyDataSetChanged();
                    }
                });
                return;
            }
            if (this.adapter.isLoadMoreEnabled() && visibleItemCount == totalItemCount) {
                this.adapter.setLoadMoreEnabled(false);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        PocketViewerBookmarkListActivity.this.adapter.notifyDataSetChanged();
                    }
                });
                return;
            }
            if (bookmarkType != 6) {
                // Request thumbnails for the visible rows once scrolling pauses
                final int lastVisibleIndex = (firstVisibleItem + visibleItemCount) - 1;
                // Each event cancels the previous pending task, so only the last position, after
                // 50 ms without further scrolling, requests thumbnails. For example, with
                // firstVisibleItem 3 and visibleItemCount 5 the task covers positions 3 to 7,
                // which are child views 0 to 4.
                view.removeCallbacks(this.scrollThumbnailTask);
                this.scrollThumbnailTask = new Runnable() {
                    @Override
                    public void run() {
                        PocketViewerBookmarkAdapter bookmarkAdapter = (PocketViewerBookmarkAdapter) PocketViewerBookmarkListActivity.this.adapter;
                        // While load-more is on, the loop stops before the adapter's last
                        // position, so scraps is not read for it.
                        for (int i2 = firstVisibleItem; i2 <= lastVisibleIndex && (!PocketViewerBookmarkListActivity.this.adapter.isLoadMoreEnabled() || i2 != PocketViewerBookmarkListActivity.this.adapter.getCount() - 1); i2++) {
                            View v = PocketViewerBookmarkListActivity.this.bookmarkListView.getChildAt(i2 - firstVisibleItem);
                            // Only rows whose thumbnail slot still holds the adapter's empty tag
                            // are requested. A bitmap that is already available is set at once,
                            // and later ones arrive through thumbnailRequestListener.
                            if (v == null || bookmarkAdapter.getThumbnailTag(v) == BookmarkAdapter.emptyTag) {
                                PocketViewerScrap scrap = (PocketViewerScrap) PocketViewerBookmarkListActivity.this.scraps.get(i2);
                                PocketViewerThumbnail thumbnail = PocketViewerBookmarkListActivity.this.thumbnailList.requestThumbnail(PocketViewerBookmarkListActivity.this.thumbnailRequester, i2, scrap.percent, new Point(PocketViewerBookmarkListActivity.this.thumbnailSize[0], PocketViewerBookmarkListActivity.this.thumbnailSize[1]), PocketViewerBookmarkListActivity.this.thumbnailRequestListener);
                                if (thumbnail != null && thumbnail.getBitmap() != null) {
                                    bookmarkAdapter.setThumbnail(v, thumbnail.getBitmap());
                                }
                            }
                        }
                    }
                };
                view.postDelayed(this.scrollThumbnailTask, 50L);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
