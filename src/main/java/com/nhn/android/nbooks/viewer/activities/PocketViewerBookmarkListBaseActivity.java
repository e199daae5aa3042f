/*
 * Runs a two-tab screen for one book, with a table of contents on one tab and bookmarks on the
 * other. The bookmark tab has an edit mode for selecting and deleting bookmarks and a refresh
 * button that syncs bookmarks with a server. onCreate reads the content id, volume, service type
 * and orientation from the launching intent, builds the views and opens the tab stored in the
 * library data. A refresh starts a chain of steps: a last-update request, then, depending on
 * timestamps, the count of local unsynced items and a 500-item limit, either an info or save sync,
 * a confirmation dialog, or a nothing-to-sync notice. A successful sync for this same content
 * starts a migration, and when it completes the bookmark list is reloaded. Subclasses supply the
 * layout, the tab handlers and the actual deletion.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ButtonOutline;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.ListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import com.nhn.android.nbooks.viewer.utils.ToastExpander;

import java.util.ArrayList;

/**
 * Abstract base that registers itself with the sync singleton and with the migration, and receives
 * selection-count and go-top callbacks from the bookmark adapter.
 */
public abstract class PocketViewerBookmarkListBaseActivity extends PocketViewerBaseActivity implements
		BookmarkAdapter.ISelectedItemListener, BookmarkAdapter.IMoveTopListener,
		PocketViewerServerSync.IPocketViewerServerSyncListener, PocketViewerScrapMigration.IScrapMigrationListener {
	public static final String TAG = "PocketViewerBookmarkListBaseActivity";

	// Data
	protected int mTabIndex = -1;
	/**
	 * 0 means no rotation lock, because initUI only locks when this is non-zero; -1 holds only
	 * until onCreate reads the intent.
	 */
	protected int mOrientation = -1;
	/**
	 * Content id, volume and service type identify the book; requestSync passes them to the sync
	 * singleton, and onSyncCompleted compares them with the response before migrating.
	 */
	protected int mContentId;
	protected int mVolume;
	protected String mServiceType;
	/**
	 * Assigned in this class only by onMigrationCompleted; the edit button, changeEditMode and
	 * onItemSelected dereference it, so it must be set before any of them run.
	 */
	protected String mUserId;
	protected ArrayList<PocketViewerScrap> mBookmarkList;
	protected ArrayList<PocketViewerTocInfo> mTocList;

	// Widget
	protected ListAdapter mListAdapter;
	/**
	 * Both arrays have length 2 and are filled by initListView, index 0 for contents and index 1
	 * for bookmarks; setTabSelected indexes both slots.
	 */
	private FrameLayout[] mListViewLayout;
	protected ListView[] mListView;
	protected TextView mBookmarkTitle;
	protected Button mEditButton;
	protected ImageButton mRefreshButton;
	protected LinearLayout mBookmarkDelete;
	protected ButtonOutline mDeleteButton;
	protected ButtonOutline mSelectAllButton;
	/**
	 * Not created in this class, yet changeEditMode, the delete paths and onMigrationCompleted
	 * call it without a null check.
	 */
	protected BookmarkAdapter mBookmarkAdapter;

	/**
	 * Created lazily on the first successful sync for this content, then reused for later syncs.
	 */
	protected PocketViewerScrapMigration mMigration;

	/**
	 * Static, so edit and select-all state are shared by every instance of this activity and
	 * outlive it; onCreate resets edit mode, and onDestroy does when the activity is finishing.
	 */
	protected static boolean isSelectAllMode;
	protected static boolean isEditMode;

	/**
	 * Download-progress toast and its expander; hideScrapDownloadToast clears both, so the next
	 * show builds them again.
	 */
	private Toast scrapSyncToast;
	private ToastExpander toastExpander;

	/**
	 * Built once in initDialogListener and handed to the dialogs that onCreateDialog builds.
	 */
	private DialogInterface.OnClickListener scrapSyncLastUpdateListener;
	private DialogInterface.OnClickListener scrapInfoSyncListener;
	private DialogInterface.OnClickListener scrapSaveSyncListener;
	private DialogInterface.OnClickListener scrapSyncLaterListener;
	private DialogInterface.OnCancelListener scrapSyncCancelListener;
	/**
	 * Points at one of the three request listeners, chosen by onSyncFailed to match the request
	 * that failed.
	 */
	private DialogInterface.OnClickListener retryScrapSyncListener;

	/**
	 * Cleared by every requestSync and set from a failed sync response; dialog 124 uses it to
	 * choose its listener and its message.
	 */
	private String scrapSyncErrMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the static flag, which can still be true from an earlier instance.
		setEditMode(false);

		// Registered on every create and removed on every destroy.
		PocketViewerServerSync.getInstance().addServerSyncListener(this);

		// Must run before any sync dialog is created, since onCreateDialog passes these listener
		// fields.
		initDialogListener();

		Intent intent = getIntent();

		mOrientation = intent.getIntExtra("orientation", 0);
		mContentId = intent.getIntExtra("content_Id", 0);
		mVolume = intent.getIntExtra("volume", 0);
		mServiceType = intent.getStringExtra("service_type");
		// Captured once here; scrap counts and the migration use this id, not the current login.
		mUserId = LogInHelper.getSingleton().getLastLoginId();

		// initUI calls the subclass's getViewLayoutId and tab handlers, so they run inside
		// onCreate.
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Expiry is checked only when the viewing info is authenticated for the current login id;
		// dialog 401 then ends the activity with result 502 or 501.
		if (PocketViewerViewingContentInfo.getInstance().isAuthentication(LogInHelper.getSingleton().getLastLoginId())) {
			if (PocketViewerViewingContentInfo.getInstance().isExpired()) {
				showDialog(401);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode, and only a second press outside edit mode terminates.
		if (isEditMode) {
			changeEditMode(false);
		} else {
			forcedTermination();
		}
	}

	@Override
	protected void onDestroy() {

		// Only a real finish resets the edit flag, releases the adapter and clears the thumbnail
		// cache; the listener is removed on every destroy to match registration on every create.
		if (isFinishing()) {
			setEditMode(false);

			if (mBookmarkAdapter != null) {
				mBookmarkAdapter.onDestroy();
			}

			PocketViewerThumbnailCache.clear(this);
		}
		PocketViewerServerSync.getInstance().removeServerSyncListener(this);

		super.onDestroy();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids: 401 expired content, 302 delete-all confirm, 1206 retry after a failed sync, 124
		// server error, 1202/1203 large-sync confirm, 1204 nothing to sync.
		switch (id) {
		case 401:
			return getExpiredDialog();
		case 302:
			return getBookmarkDeleteAllDialog();
		case 1206:
			// The retry listener is read when the retry button is clicked, and onSyncFailed assigns
			// it before showing 1206.
			return DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					retryScrapSyncListener.onClick(dialog, which);
				}
			}, scrapSyncLaterListener, null, scrapSyncCancelListener);
		case 124:
			// The listener choice is made when the dialog is built; onPrepareDialog chooses the
			// message separately.
			if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
				return DialogHelper.createDialog(id, this, scrapInfoSyncListener, null, null, scrapSyncCancelListener);
			} else {
				return DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, null, null, new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				});
			}
		// 1202 pairs the dismiss-only later listener with an info sync, and 1203 pairs it with a
		// save sync.
		case 1202:
			return DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapInfoSyncListener, null,
					scrapSyncCancelListener);
		case 1203:
			return DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapSaveSyncListener, null,
					scrapSyncCancelListener);
		case 1204:
			return DialogHelper.createDialog(id, this, null, null, null, null);

		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		Resources res;
		switch (id) {
		case 1206:
			res = getResources();
			// Fills the retry message with the bookmark label.
			String alertScrapSyncingMsg = String.format(
					res.getString(R.string.dialog_msg_scrap_sync_network_error_2),
					res.getString(R.string.viewer_bookmark_text));

			DialogHelper.changeMessage(dialog, alertScrapSyncingMsg);
			break;
		case 124:
			if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
				DialogHelper.changeMessage(dialog, scrapSyncErrMsg);
			} else {
				DialogHelper
						.changeMessage(dialog, getResources().getString(R.string.http_error_400_message));
			}
			break;
		case 1202:
		case 1203:
			res = getResources();
			String notSync = res.getString(R.string.viewer_bookmark_text);
			// The 500 shown here is the same limit isHighCapacitySync tests against.
			String highCapaMsg = String.format(res.getString(R.string.dialog_msg_high_capacity_scrap_sync), notSync,
					500);
			DialogHelper.changeMessage(dialog, highCapaMsg);
			break;
		case 1204:
			res = getResources();
			String contentType = res.getString(R.string.viewer_bookmark_text);
			String notCoverageMsg = String.format(
					res.getString(R.string.dialog_msg_not_exist_scrap_sync_data), contentType);
			DialogHelper.changeMessage(dialog, notCoverageMsg);
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

	@Override
	public void onItemSelected(int selectedItemCount) {
		String deletedBtnName = getResources().getString(R.string.viewer_bookmark_edit_delete);
		// The count goes into the button label, for example 3 selected bookmarks fill the format
		// with 3.
		String buttonText = String.format(deletedBtnName, selectedItemCount);
		mDeleteButton.setText(buttonText);
		if (selectedItemCount == 0) {
			mDeleteButton.setEnabled(false);
		} else {
			mDeleteButton.setEnabled(true);
		}

		// Selecting every item one by one also turns on select-all mode, so delete then asks for
		// confirmation. With 4 bookmarks, 4 selected gives true and 3 gives false.
		if (selectedItemCount == mBookmarkList.size()) {
			setSelectAllMode(true);
		} else {
			setSelectAllMode(false);
		}
	}

	@Override
	public void onClicked(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.go_top:
				// Scrolls the bookmark list, not the contents list, back to its first row.
				mListView[1].setSelectionFromTop(0, 0);
				break;
			}
		}
	}

	public void onDeleteClicked(View view) {
		// In select-all mode delete goes through confirm dialog 302, which removes everything;
		// otherwise only the selected items are deleted, with no confirmation.
		if (isSelectAllMode) {
			showDialog(302);
		} else {
			deleteSelectedBookmarkList();
		}
	}

	public void onSelectAllClicked(View view) {
		// A null or empty list makes this a no-op.
		if (mBookmarkList == null || mBookmarkList.size() == 0) {
			return;
		}

		// Toggles the selection: clear it when everything is selected, select everything
		// otherwise, then redraw.
		if (isSelectAllMode) {
			mBookmarkAdapter.clearDeleteSelectedBookmarkList();
		} else {
			mBookmarkAdapter.setSelectedAllBookmark();
		}

		mBookmarkAdapter.notifyDataSetChanged();
	}

	// index 0: table of contents list, index 1: bookmark list
	protected void initListView() {
		// findViewById needs the content view, which initUI sets before calling this.
		mListView = new ListView[2];
		mListView[0] = (ListView) findViewById(R.id.viewerListView);
		mListView[1] = (ListView) findViewById(R.id.viewerBookmarkView);

		mListViewLayout = new FrameLayout[2];
		mListViewLayout[0] = (FrameLayout) findViewById(R.id.viewerListViewLayout);
		mListViewLayout[1] = (FrameLayout) findViewById(R.id.viewerBookmarkViewLayout);
	}

	abstract public void onBookmarkClicked(View v);

	abstract public void onListClicked(View v);

	abstract protected void removeBookmarkAll();

	abstract protected void deleteSelectedBookmarkList(ArrayList<PocketViewerScrap> deleteList);

	abstract protected int getViewLayoutId();

	protected void setTabSelected(int selectedTabIndex) {
		// Covers exactly the two tabs. The selected tab gets a dark shadow offset upward (dy -1)
		// and the others a light shadow offset downward (dy 1).
		for (int i = 0; i < 2; i++) {
			View tabView = getTabButton(i);
			Button tab = (Button) tabView;
			if (i == selectedTabIndex) {
				if (tabView != null) {
					tabView.setSelected(true);
					tab.setShadowLayer(1, 0, -1, getResources().getColor(R.color.black_opa25));
				}

				mListViewLayout[i].setVisibility(View.VISIBLE);
				mListView[i].setVisibility(View.VISIBLE);
			} else {
				if (tabView != null) {
					tabView.setSelected(false);
					tab.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white_opa60));
				}

				mListViewLayout[i].setVisibility(View.GONE);
				mListView[i].setVisibility(View.GONE);
			}
		}

		// Refresh and edit show only on the bookmark tab; any index other than 0 counts as
		// bookmarks.
		if (selectedTabIndex == 0) {
			mRefreshButton.setVisibility(View.GONE);
			mEditButton.setVisibility(View.GONE);
		} else {
			mRefreshButton.setVisibility(View.VISIBLE);
			mEditButton.setVisibility(View.VISIBLE);
		}
	}

	private void initUI() {
		if (mOrientation != 0) {
			LockScreenRotation.lockScreenRotation(this, mOrientation);
		}
		// The subclass layout must contain every id looked up below.
		setContentView(getViewLayoutId());

		mBookmarkDelete = (LinearLayout) findViewById(R.id.viewerDeleteBtnLayout);
		mBookmarkTitle = (TextView) findViewById(R.id.viewerBookmarkTitle);
		mRefreshButton = (ImageButton) findViewById(R.id.refreshBtn);
		mEditButton = (Button) findViewById(R.id.btn_right_text);
		mDeleteButton = (ButtonOutline) findViewById(R.id.viewerDeleteBtn);
		mSelectAllButton = (ButtonOutline) findViewById(R.id.viewerSelectAllBtn);

		mEditButton.setText(R.string.title_edit);
		mEditButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit mode toggles only when there are bookmarks to edit.
				if (v.getId() == R.id.btn_right_text) {
					if (!mBookmarkList.isEmpty()) {
						changeEditMode(!isEditMode);
					}
				}

			}
		});

		mRefreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every refresh starts with the last-update check, and onSyncCompleted decides the
				// next step.
				requestSync(SyncType.SCRAP_LAST_UPDATE);
			}
		});

		mBookmarkTitle.setText(R.string.viewer_bookmark_title2);

		// init List
		initListView();
		// Stays -1 when the library has no entry for this content and volume, which opens the
		// bookmark tab.
		int bookmarkTabIndex = -1;
		MyLibraryData mLibraryData = MyLibraryList.getInstance().getDataFromContentIdVolume(mContentId,
				mVolume);

		if (mLibraryData != null) {
			bookmarkTabIndex = mLibraryData.getBookmarkListTabIndex();
		}

		// open the tab stored in the library data; the bookmark tab otherwise
		if (bookmarkTabIndex == 0) {
			onListClicked(mListView[0]);
		} else {
			onBookmarkClicked(mListView[1]);
		}
	}

	private View getTabButton(int tabIndex) {
		View tabButton = null;
		// Any index other than 0 or 1 falls back to the first tab.
		switch (tabIndex) {
		case 0:
			tabButton = findViewById(R.id.tab1);
			break;
		case 1:
			tabButton = findViewById(R.id.tab2);
			break;
		default:
			tabButton = findViewById(R.id.tab1);
			break;
		}
		return tabButton;
	}

	private void deleteSelectedBookmarkList() {
		// The subclass deletes the items and must shrink mBookmarkList, since the adapter count is
		// reset from its size. An empty selection does nothing and leaves edit mode on.
		if (mBookmarkList != null) {
			ArrayList<PocketViewerScrap> deleteList = mBookmarkAdapter.getSelectedBookmarks();

			if (deleteList != null && !deleteList.isEmpty()) {
				deleteSelectedBookmarkList(deleteList);
				mBookmarkAdapter.setListCount(mBookmarkList.size());
				mBookmarkAdapter.setSelectedCount(0);
				changeEditMode(false);
			}
		}
	}

	private void setSelectAllMode(boolean selectAllMode) {
		isSelectAllMode = selectAllMode;
		if (isSelectAllMode) {
			mSelectAllButton.setText(R.string.edit_clear_all);
		} else {
			mSelectAllButton.setText(R.string.edit_select_all);
		}
	}

	/**
	 * Sets the result code and finishes in one step.
	 */
	protected void setRequestedResult(int resultCode) {
		setResult(resultCode);
		finish();
	}

	private Dialog getExpiredDialog() {
		return DialogHelper.createContentExpired(this, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog ends the screen with 502 from one button and 501 from the other;
				// cancelling also gives 501.
				setRequestedResult(502);
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				setRequestedResult(501);
			}
		}, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				setRequestedResult(501);
			}
		});
	}

	private Dialog getBookmarkDeleteAllDialog() {
		return DialogHelper.createDialog(302, this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Subclass removal comes first, then the global scrap list drops all bookmarks of
				// this content, and the adapter count is zeroed before leaving edit mode.
				removeBookmarkAll();

				PocketViewerScrapList.getInstance().removeAllContentBookmark();
				mBookmarkAdapter.setListCount(0);
				changeEditMode(false);
			}
		}, null, null);
	}

	/**
	 * Shows or hides the delete bar, swaps the edit/cancel label and pushes the mode to the
	 * adapter. Leaving edit mode with an empty list disables the edit button, and this method
	 * never enables it.
	 */
	protected void changeEditMode(boolean editMode) {
		if (editMode) {
			// Edit
			mBookmarkDelete.setVisibility(View.VISIBLE);
			mEditButton.setText(R.string.id_cancel);

			isEditMode = true;
		} else {
			// Done
			mBookmarkDelete.setVisibility(View.GONE);
			mEditButton.setText(R.string.title_edit);

			if (mBookmarkList.isEmpty()) {
				mEditButton.setEnabled(false);
			}

			isEditMode = false;
			// Leaving edit mode also turns select-all off, so the button reads select-all again.
			setSelectAllMode(false);
		}

		mBookmarkAdapter.setEditMode(editMode);
		mBookmarkAdapter.notifyDataSetChanged();
	}

	/**
	 * Sets the flag without touching views, so onCreate can call it before initUI and onDestroy
	 * can call it while finishing.
	 */
	private void setEditMode(boolean editMode) {
		isEditMode = editMode;
	}

	private void initDialogListener() {
		// Each request listener starts its sync and then dismisses the dialog it came from.
		scrapSyncLastUpdateListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_LAST_UPDATE);
				dialog.dismiss();
			}
		};

		scrapInfoSyncListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_INFO);
				dialog.dismiss();
			}
		};

		scrapSaveSyncListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_SAVE);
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

	private void requestSync(SyncType syncType) {

		// Clearing the message here makes a later dialog 124 use the default text unless this
		// request fails with a server message.
		scrapSyncErrMsg = null;

		switch (syncType) {
		case SCRAP_LAST_UPDATE:
			serverSync(SyncType.SCRAP_LAST_UPDATE, null);
			break;
		case SCRAP_INFO:
			// The download toast appears only when serverSync reports the request was accepted;
			// the last-update step shows no toast.
			if (serverSync(syncType, 10)) {
				showScrapDownloadToast(R.string.toast_message_scrap_downloading);
			}
			break;
		case SCRAP_SAVE:
			if (serverSync(SyncType.SCRAP_SAVE, 10)) {
				showScrapDownloadToast(R.string.toast_message_scrap_downloading);
			}

			break;
		}
	}

	/**
	 * Returns false after showing alert 106 when offline, or alert 904 when logged out. Otherwise
	 * it points the sync singleton at this content before requesting, and shows one progress
	 * dialog if the request was accepted.
	 */
	private boolean serverSync(SyncType syncType, Object value) {
		boolean result = false;

		if (!NetworkStater.getInstance().isNetworkConnected()) {
			result = false;
			showAlertDialog(106);
		} else if (!LogInHelper.getSingleton().isLoginState()) {
			result = false;
			showAlertDialog(904);
		} else {
			PocketViewerServerSync.getInstance().init(mContentId, mVolume, mServiceType);

			switch (syncType) {
			case SCRAP_LAST_UPDATE:
				result = PocketViewerServerSync.getInstance().requestScrapLastUpdate();
				break;
			case SCRAP_INFO:
			case SCRAP_SAVE:
				result = PocketViewerServerSync.getInstance().requestScrapSync(syncType,
						(Integer) value);
				break;
			}

			if (result) {
				if (!ProgressDialogHelper.isShowing()) {
					ProgressDialogHelper.show(this, false);
				}
			}
		}

		return result;
	}

	@Override
	public void onSyncCompleted(SyncType syncType, Object data) {
		switch (syncType) {
		case SCRAP_LAST_UPDATE:
			// Null data from the server goes straight to an info sync.
			if (data == null) {
				// no last-update data from the server
				requestSync(SyncType.SCRAP_INFO);
			} else {
				if (data instanceof LastUpdateMsgData) {
					LastUpdateMsgData lastUpdateData = (LastUpdateMsgData) data;

					// The server time string is parsed and compared with the local bookmark
					// timestamp.
					boolean isLastUpdate = isLatestLastUpdate(TimeUtility.getTimeByString(lastUpdateData.lastUpdate));
					boolean isNotSyncScrap = isNotSyncScrap();
					
					DebugLogger.v(TAG, "isLastUpdate = " + isLastUpdate);
					DebugLogger.v(TAG, "isNotSyncScrap = " + isNotSyncScrap);
					
					// Syncs when the server is newer or local items are unsynced; over 500 items
					// in total first asks with 1202 (server newer) or 1203 (local changes only).
					if (isLastUpdate || isNotSyncScrap) {
						if (isHighCapacitySync(lastUpdateData.total)) {
							if (ProgressDialogHelper.isShowing()) {
								ProgressDialogHelper.dismiss();
							}

							if (isLastUpdate) {
								showAlertDialog(1202);
							} else {
								showAlertDialog(1203);
							}
						} else {
							// Server-newer data takes an info sync; only unsynced local items take
							// a save sync.
							if (isLastUpdate) {
								requestSync(SyncType.SCRAP_INFO);
							} else {
								requestSync(SyncType.SCRAP_SAVE);
							}
						}
					} else {
						// nothing to synchronize
						if (ProgressDialogHelper.isShowing()) {
							ProgressDialogHelper.dismiss();
						}

						showAlertDialog(1204);
					}
				}
			}
			break;
		case SCRAP_INFO:
		case SCRAP_SAVE:
			// A response with an error code shows dialog 124 with the server message. Otherwise a
			// migration runs only when the response's content id, volume and service type match
			// this screen.
			if (data != null && data instanceof ScrapSyncListRequest) {
				ScrapSyncListRequest scrapSync = (ScrapSyncListRequest) data;

				if (!TextUtils.isEmpty(scrapSync.errorCode)) {
					if (ProgressDialogHelper.isShowing()) {
						ProgressDialogHelper.dismiss();
					}
					hideScrapDownloadToast();
					scrapSyncErrMsg = scrapSync.errorMsg;
					showAlertDialog(124);
				} else {
					if (mContentId == scrapSync.contentId && mVolume == scrapSync.volume
							&& TextUtils.equals(mServiceType, scrapSync.serviceType)) {
						hideScrapDownloadToast();
						String scrapingExistText = String.format(
								getResources().getString(R.string.toast_message_scrap_download_complete),
								getResources().getString(R.string.viewer_bookmark_text));
						Toast.makeText(this, scrapingExistText, Toast.LENGTH_SHORT).show();
						if (ProgressDialogHelper.isShowing()) {
							ProgressDialogHelper.dismiss();
						}

						// Migration completion calls back onMigrationCompleted, which reloads the
						// list.
						if (mMigration == null) {
							mMigration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId,
									mServiceType, this);
						}

						mMigration.startMigration();
					}
					hideScrapDownloadToast();
				}
			} else {
				hideScrapDownloadToast();
			}
			break;
		}
	}

	@Override
	public void onSyncFailed(SyncType syncType) {
		// Any failure clears the progress dialog and toast. Offline shows 106; otherwise 1206
		// offers a retry of the same sync type.
		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
		hideScrapDownloadToast();

		if (!NetworkStater.getInstance().isNetworkConnected()) {
			showAlertDialog(106);
		} else {
			switch (syncType) {
			case SCRAP_LAST_UPDATE:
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
	 * Strictly greater: equal timestamps count as not newer, so an equal server time alone leads
	 * to 1204.
	 */
	private boolean isLatestLastUpdate(long serverScrapLastUpdate) {
		long localScrapLastUpdate = PocketViewerViewingContentInfo.getInstance().getBookmarkLastUpdate();

		return (serverScrapLastUpdate > localScrapLastUpdate) ? true : false;
	}

	private boolean isNotSyncScrap() {
		int notSyncScrapCount = PocketViewerScrapList.getInstance().getNotSyncScrapCount(mContentId, mVolume,
				mUserId);
		return (notSyncScrapCount > 0) ? true : false;
	}

	/**
	 * Server total plus local unsynced count must exceed 500. For example 480 + 30 = 510 asks
	 * first, while 480 + 20 = 500 syncs directly.
	 */
	private boolean isHighCapacitySync(int total) {
		int notSyncScrapCount = PocketViewerScrapList.getInstance().getNotSyncScrapCount(mContentId, mVolume,
				mUserId);
		int syncItemTotalCount = total + notSyncScrapCount;

		return (syncItemTotalCount > 500) ? true : false;
	}

	private void showScrapDownloadToast(int messageCode) {
		Resources res = getResources();
		String bookmark = res.getString(R.string.viewer_bookmark_text);
		String message = String.format(res.getString(messageCode), bookmark);

		// The toast is reused, and an expander is created only if none is active, so a second call
		// while one shows only updates the text.
		if (scrapSyncToast == null) {
			scrapSyncToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			scrapSyncToast.setText(message);
		}

		if (toastExpander == null) {
			toastExpander = new ToastExpander();
			toastExpander.showFor(scrapSyncToast);
		}
	}

	/**
	 * Cancels the expander and drops both references, so the next showScrapDownloadToast starts
	 * fresh.
	 */
	private void hideScrapDownloadToast() {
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
		PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
		// Rereads this content's scraps for mUserId into the shared list and swaps the adapter's
		// list for the new one.
		scrapList.readContentScrapList(mContentId, mVolume, mUserId, false);
		mBookmarkList = scrapList.getBookmarkList();

		mBookmarkAdapter.setList(mBookmarkList);
		// A Handler created on the calling thread posts the redraw, which then runs after the
		// current message has been handled.
		Handler scrapHandler = new Handler();
		scrapHandler.post(new Runnable() {

			@Override
			public void run() {
				mBookmarkAdapter.notifyDataSetChanged();
			}
		});
	}
}
