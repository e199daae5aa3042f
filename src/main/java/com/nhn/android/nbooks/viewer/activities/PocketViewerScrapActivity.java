/*
 * Shows a content item's scraps (bookmarks, highlights and memos) in four tabbed lists and keeps
 * them in step with a server. On creation it builds the lists, opens the all-scraps tab, starts a
 * local migration and registers with the shared server-sync singleton; onMigrationCompleted then
 * reloads the local scrap list and refreshes the visible list through a posted Runnable. The
 * refresh button asks the server for its last-update time, and onSyncCompleted compares that time
 * and the count of unsent local scraps to choose a download, an upload or a "nothing to sync"
 * dialog. A finished download for this content re-runs the migration with isServerSync set, so the
 * viewer's bookmark and highlight URIs are rebuilt too. Failures and server errors appear as
 * numbered dialogs whose listeners are built once in initDialogListener.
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
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import com.nhn.android.nbooks.viewer.utils.ToastExpander;
import com.nhn.android.nbooks.viewer.view.ScrapBaseListView;
import com.nhn.android.nbooks.viewer.view.ScrapListView;

import java.util.ArrayList;

public class PocketViewerScrapActivity extends PocketViewerScrapBaseActivity
		implements PocketViewerServerSync.IPocketViewerServerSyncListener,
		PocketViewerScrapMigration.IScrapMigrationListener {
	private static final String TAG = "PocketViewerScrapActivity";
	private PocketViewerEpubBaseActivity epv;
	private PocketViewerScrapMigration migration;
	/**
	 * Index 0 is the unfiltered list, 1 bookmarks, 2 highlights and 3 memos; update and
	 * getScrapListView index this array by currentTab, so tab numbers and indexes must stay
	 * aligned.
	 */
	private ScrapListView scrapListView[] = new ScrapListView[4];
	/**
	 * Set true only after a download for this content succeeds; it tells onMigrationCompleted to
	 * push scraps into the viewer and clear every adapter.
	 */
	private boolean isServerSync = false;	
	private DialogInterface.OnClickListener scrapSyncLastUpdateListener;
	private DialogInterface.OnClickListener scrapInfoSyncListener;
	private DialogInterface.OnClickListener scrapSaveSyncListener;
	private DialogInterface.OnClickListener scrapSyncLaterListener;
	/**
	 * Assigned in onSyncFailed to the listener for the sync type that failed, just before dialog
	 * 1206 is shown.
	 */
	private DialogInterface.OnClickListener retryScrapSyncListener;
	private DialogInterface.OnCancelListener scrapSyncCancelListener;
	/**
	 * Cleared at the start of each requestSync and filled from a server error, so dialog 124
	 * reflects only the current round; both onCreateDialog and onPrepareDialog read it.
	 */
	private String scrapSyncErrMsg;
	private Toast scrapSyncToast;
	/**
	 * A non-null expander means showing has started; hideScrapDownloadToast nulls it and the
	 * toast, so the next show starts fresh.
	 */
	private ToastExpander toastExpander;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run first because selecting a tab relies on the list views that init looks up.
		init();
		// 初期表示のタブを選択します。
		onAllTabClicked();
		
		isServerSync = false;
		//マイグレーションを実行し、その後にLocalUIを表示します。
		migration = new PocketViewerScrapMigration(contentId, volume, userId,
				serviceType, this);
		// The lists are filled once the migration reports back through onMigrationCompleted.
		migration.startMigration();
		// Sync results arrive through onSyncCompleted and onSyncFailed until onDestroy removes
		// this listener.
		PocketViewerServerSync.getInstance().addServerSyncListener(PocketViewerScrapActivity.this);
		
		// The dialog listeners stay null until this runs; onCreateDialog hands them to
		// DialogHelper for the sync dialogs.
		initDialogListener();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.main_scrap;
	}

	@Override
	protected void init() {
		super.init();
		editBtn.setText(getResources().getString(R.string.title_edit));
		refreshBtn.setVisibility(View.VISIBLE);

		scrapListView[0] = (ScrapListView) findViewById(R.id.scrap_AllListView);
		// The all-scraps list gets no scrap type, unlike the three filtered lists below.
		scrapListView[0].setScrapType(null);
		scrapListView[1] = (ScrapListView) findViewById(R.id.scrap_BookmarkListView);
		scrapListView[1].setScrapType(ConfigConstants.ScrapType.BOOKMARK);
		scrapListView[2] = (ScrapListView) findViewById(R.id.scrap_HighlightListView);
		scrapListView[2].setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);
		scrapListView[3] = (ScrapListView) findViewById(R.id.scrap_MemoListView);
		scrapListView[3].setScrapType(ConfigConstants.ScrapType.MEMO);
		// The viewer comes from a static accessor and may be null; setScrapListToViewer checks for
		// that before using it.
		epv = PocketViewerEpubBaseActivity.getInstance();
		for (int i = 0; i < 4; i++) {
			scrapListView[i].setEpubViewer(epv);
			scrapListView[i].setIScrapListener(this);
		}

	}

	/**
	 * 지정된 ID를 기반으로 하여 Dialog 객체를 생성합니다.
	 * 
	 * <p>
	 * <ul>
	 * <li>{@link #showDialog(int)}에서 최초로 호출될 때 Dialog 객체를 생성합니다.</li>
	 * <li>{@link #dismissDialog(int)} 을 호출하여 Dialog 가 닫힌 후에도 Dialog 객체는 유지됩니다.</li>
	 * </ul>
	 * </p>
	 * 
	 * @param id
	 *            유일한 Dialog 의 ID 값
	 * @return {@link Dialog} 객체
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog newDialog;
		switch (id) {
		case 124:
			// With no stored error text the dialog only dismisses itself; with text, its positive
			// action starts an info download.
			if(TextUtils.isEmpty(scrapSyncErrMsg)) {
				newDialog = DialogHelper.createDialog(id, this, new DialogInterface.OnClickListener() {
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
			} else {
				newDialog = DialogHelper.createDialog(id, this, scrapInfoSyncListener, null, null, scrapSyncCancelListener);
			}
			
			break;
		case 1206:
			// The positive action re-runs whichever sync onSyncFailed selected; the second button
			// only dismisses.
			newDialog = DialogHelper.createDialog(id, this, retryScrapSyncListener, scrapSyncLaterListener, null, scrapSyncCancelListener);
			break;
		case 1202:
			// Dialogs 1202 and 1203 put the dismiss-only listener first and the download (1202) or
			// upload (1203) second.
			newDialog = DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapInfoSyncListener, null, scrapSyncCancelListener);
			break;
		case 1203:
			newDialog = DialogHelper.createDialog(id, this, scrapSyncLaterListener, scrapSaveSyncListener, null, scrapSyncCancelListener);
			break;
		case 1204:
			// This dialog is built with no listeners at all.
			newDialog = DialogHelper.createDialog(id, this, null, null, null, null);
			
			break;
		default:
			newDialog = super.onCreateDialog(id);
			break;
		}
		return newDialog;
	}

	/**
	 * {@link #onCreateDialog(int)}를 참조함 {@link Dialog#show()}전에 호출됩니다.
	 * <p>
	 * <ul>
	 * <li>지정된 ID 값을 가지는 Dialog 객체가 <b>생성 후</b> 최초로 보여질 때에만 호출됩니다.</li>
	 * <br>
	 * <li>{@link #dismissDialog(int)} 가 호출되어도 Dialog 가 소멸된 것은 아니기 때문에, 이후에
	 * 동일한 ID 에 대해 <b>{@link #showDialog(int)} 가 호출되면</b>, 이 메소드도 함께 호출됩니다.</li>
	 * <br>
	 * <li><b>{@link #showDialog(int, Bundle)}</b> 가 사용된 경우 {@link Bundle} 파라미터가 함께
	 * 전달됩니다.</li>
	 * <br>
	 * </ul>
	 * </p>
	 * 
	 * @param id
	 *            지정된 Dialog 의 ID 값
	 * @param dialog
	 *            창에 보여지기 직전의 Dialog 객체
	 * @see #onCreateDialog(int)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 124:
			// The message is set each time the dialog is shown, so a server error text replaces
			// the default resource text.
			if(!TextUtils.isEmpty(scrapSyncErrMsg)) {
				DialogHelper.changeMessage(dialog, scrapSyncErrMsg);
			} else {
				DialogHelper.changeMessage(dialog, getResources().getString(R.string.http_error_400_message));
			}
			break;
		case 1202:
		case 1203: {
			Resources res = getResources();
			String contentType = res.getString(com.nhn.android.nbooks.R.string.title_scrap);
			// Both 1202 and 1203 fill the same format string with the scrap title and the fixed
			// count 500.
			DialogHelper.changeMessage(dialog, String.format(
					res.getString(R.string.dialog_msg_high_capacity_scrap_sync),
					contentType, Integer.valueOf(500)));
		}
			break;
		case 1206: {
			Resources res = getResources();
			String contentType = res.getString(com.nhn.android.nbooks.R.string.title_scrap);
			DialogHelper.changeMessage(dialog, String.format(
					res.getString(R.string.dialog_msg_scrap_sync_network_error_2), contentType));
		}
			break;
		case 1204: {
			Resources res = getResources();
			DialogHelper.changeMessage(dialog, String.format(
					res.getString(R.string.dialog_msg_not_exist_scrap_sync_data),
					res.getString(com.nhn.android.nbooks.R.string.title_scrap)));
		}
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

	/**
	 * UIを更新します。
	 */
	@Override
	protected void update() {
		ScrapListAdapter adapter = null;
		// Each tab reloads from getData when its adapter is empty or after an edit; tab 0 reloads
		// on any recorded edit (editedScrapType not -1), tabs 1 to 3 only when editedScrapType is
		// 0, and resetting it to -1 stops the next update from reloading again.
		switch (currentTab) {
		case 0:
			adapter = scrapListView[0].getAdapter();
			if (adapter.isEmpty()) {
				scrapListView[0].setScrapList(getData());
			} else if (editedScrapType != -1) {
				scrapListView[0].setScrapList(getData());
				editedScrapType = -1;
			}
			break;
		case 1:
			adapter = scrapListView[1].getAdapter();
			if (adapter.isEmpty()) {
				scrapListView[1].setScrapList(getData());
			} else if (editedScrapType == 0) {
				scrapListView[1].setScrapList(getData());
				editedScrapType = -1;
			}
			break;
		case 2:
			adapter = scrapListView[2].getAdapter();
			if (adapter.isEmpty()) {
				scrapListView[2].setScrapList(getData());
			} else if (editedScrapType == 0) {
				scrapListView[2].setScrapList(getData());
				editedScrapType = -1;
			}
			break;
		case 3:
			adapter = scrapListView[3].getAdapter();
			if (adapter.isEmpty()) {
				scrapListView[3].setScrapList(getData());
			} else if (editedScrapType == 0) {
				scrapListView[3].setScrapList(getData());
				editedScrapType = -1;
			}
			break;
		default:
			break;
		}
		adapter.notifyDataSetChanged();
		scrapListView[currentTab].setVisibleLoadMoreButton();
		// The empty view is driven by the adapter's item count after the reload.
		showEmptyView(adapter.getCount());
	}

	/**
	 * タブによってリストビューを表示します。
	 */
	@Override
	protected void setListViewVisible() {
		for (int i = 0; i < 4; i++) {
			if (i == currentTab) {
				scrapListView[i].setVisibility(View.VISIBLE);
			} else {
				scrapListView[i].setVisibility(View.GONE);
			}
		}
	}

	/*
	 * お気に入り、昔しの編集画面切り替え処理 (非-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Sends a click-log request that depends on the service type, then opens the edit screen
		// with request code 1 and the current tab; its result comes back to onActivityResult.
		case R.id.btn_right_text:
			if (TextUtils.equals(serviceType,
					NaverBooksServiceType.NOVEL.toString())) {
				// clog (昔し内ブックマーク一括編集ボタンクリック)
				NClicks.getSingleton().requestNClick(
						"nvv*s.edit", 0, 0);
			} else if (TextUtils.equals(serviceType,
					NaverBooksServiceType.EBOOK.toString())) {
				// clog (EBOOK内ブックマーク一括編集ボタンクリック)
				NClicks.getSingleton().requestNClick(
						"bov*s.edit", 0, 0);
			}

			Intent intent = new Intent(this, PocketViewerScrapEditActivity.class);
			intent.putExtra("currentTab", currentTab);
			startActivityForResult(intent, 1);
			break;
		case R.id.allBtn:
			onAllTabClicked();
			break;
		case R.id.bookmarkBtn:
			onBookmarkTabClicked();
			break;
		case R.id.highlightBtn:
			onHighlightTabClicked();
			break;
		case R.id.memoBtn:
			onMemoTabClicked();
			break;
		case R.id.refreshBtn:
			// Refresh starts with the last-update check rather than a direct download, so
			// onSyncCompleted decides the direction.
			requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
			break;
		default:
			break;
		}
	}

	/**
	 * 現在のタブによってスクラップのリストビュー情報を返します。
	 * 
	 * @return スクラップのリストビュー情報
	 */
	@Override
	protected ScrapBaseListView getScrapListView() {
		return scrapListView[currentTab];
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PocketViewerServerSync.getInstance().removeServerSyncListener(PocketViewerScrapActivity.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the edit screen; the current list is reloaded first, then codes 100 to
		// 103 switch to the all, bookmark, highlight or memo tab and record editedScrapType 0 to
		// 3, while any other code leaves the tab unchanged.
		if (requestCode == 1) {
			getScrapListView().setScrapList(getData());
			if (resultCode == 100) {
				onAllTabClicked();
				editedScrapType = 0;
			} else if (resultCode == 101) {
				onBookmarkTabClicked();
				editedScrapType = 1;
			} else if (resultCode == 102) {
				onHighlightTabClicked();
				editedScrapType = 2;
			} else if (resultCode == 103) {
				onMemoTabClicked();
				editedScrapType = 3;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
	
	
	
	/**
	 * ダイアログのリスナーを初期化します。
	 */
	private void initDialogListener() {
		/**
		 * スクラップ同期前の確認ダイアログのリスナーです。※スクラップ同期後の場合は、スクラップ同期
		 * サーバAPIを呼び出すのみ
		 */
		scrapSyncLastUpdateListener = new DialogInterface.OnClickListener() {

			// Requests the last-update check and closes the dialog; the follow-up choice happens
			// in onSyncCompleted.
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// スクラップ最終更新日時同期
				requestSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE);
				dialog.dismiss();
			}

		};

		scrapInfoSyncListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// お気に入り・チェックポイント情報をダウンロード
				requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
				dialog.dismiss();
			}

		};
		scrapSaveSyncListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// お気に入り・チェックポイント情報をアップロード
				requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
				dialog.dismiss();
			}

		};

		// Only dismisses, so the sync is skipped.
		scrapSyncLaterListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 連携しない処理
				dialog.dismiss();
			}

		};

		scrapSyncCancelListener = new DialogInterface.OnCancelListener(){

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}

		};
	}

	/**
	 * スクラップ情報をアップロード及びダウンロードします。
	 * 
	 * @param type
	 *            SyncType
	 * @param syncInfoType
	 *            スクラップ情報の連携タイプ
	 * @return true : 同期の適用が可能
	 */
	private boolean serverSync(PocketViewerServerSyncController.SyncType type, Object syncInfoType) {
		// ネットワークが未接続の場合の処理
		if (!NetworkStater.getInstance().isNetworkConnected()) {
			// Network is checked before login; either failure shows its dialog and returns false,
			// so no progress dialog or toast appears.
			showAlertDialog(106);
			return false;
		}
		// ログイン情報をチェックします。
		else if (!LogInHelper.getSingleton().isLoginState()) {
			showAlertDialog(904);
			return false;
		}
		// The singleton is shared, so it is pointed at this content before every request.
		PocketViewerServerSync.getInstance().init(contentId, volume, serviceType);
		boolean reval = false;
		switch (type) {
		case SCRAP_LAST_UPDATE:
			reval = PocketViewerServerSync.getInstance().requestScrapLastUpdate();
			break;
		case SCRAP_INFO:
		case SCRAP_SAVE:
			// syncInfoType is cast to Integer here; requestSync always passes 10 for these two
			// types.
			reval = PocketViewerServerSync.getInstance().requestScrapSync(type, (Integer) syncInfoType);
			break;
		default:
			break;
		}
		// The progress dialog opens only when the request was accepted and none is already
		// showing, so a chained last-update-then-download uses one dialog.
		if (reval && !ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.show(this, false);
		}
		return reval;
	}
	
	/**
	 * スクラップ情報を同期し
	 * 
	 * @param type
	 *            {@link PocketViewerServerSyncController.SyncType}
	 */
	private void requestSync(PocketViewerServerSyncController.SyncType type) {
		// Clearing the old error text keeps dialog 124 from showing a message from an earlier
		// round.
		scrapSyncErrMsg = null;
		switch (type) {
		case SCRAP_LAST_UPDATE:
			// スクラップ最終更新日時同期を行う
			serverSync(PocketViewerServerSyncController.SyncType.SCRAP_LAST_UPDATE, null);
			break;
		case SCRAP_INFO:
			// お気に入り・チェックポイント情報をダウンロード
			if(serverSync(type, 10)){
				showScrapDownloadToast(R.string.toast_message_scrap_downloading);
			}
			break;
		case SCRAP_SAVE:
			// お気に入り・チェックポイント情報をアップロード
			if(serverSync(type, 10)){
				showScrapDownloadToast(R.string.toast_message_scrap_downloading);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSyncCompleted(PocketViewerServerSyncController.SyncType type, Object data) {
		switch (type) {
		case SCRAP_LAST_UPDATE:

			// Null data from the last-update check goes straight to a download.
			if (data == null) {
				requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
			} else if (data instanceof LastUpdateMsgData) {
				LastUpdateMsgData lastUpdate = (LastUpdateMsgData) data;
				// Download wins when the server time is strictly newer, even if unsent local
				// scraps exist; for example server 200 against local 150 downloads, while equal
				// times with two unsent scraps uploads, and equal times with none closes progress
				// and shows 1204.
				boolean isLastUpdate = isLatestLastUpdate(TimeUtility
						.getTimeByString(lastUpdate.lastUpdate));
				boolean isNotSyncScrap = isNotSyncScrap();

				DebugLogger.v(TAG, "isLastUpdate = " + isLastUpdate);
				DebugLogger.v(TAG, "isNotSyncScrap = " + isNotSyncScrap);
				if (isLastUpdate) {
					requestSync(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
				} else if (isNotSyncScrap) {
					requestSync(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
				}

				// 同期する必要のある情報がない場合
				// ダイアログを表示する
				else {
					if (ProgressDialogHelper.isShowing()) {
						ProgressDialogHelper.dismiss();
					}
					// スクラップ同期情報がありません。
					showAlertDialog(1204);
				}
			}
			break;
		case SCRAP_INFO:
		case SCRAP_SAVE:
			if(data != null && data instanceof ScrapSyncListRequest) {
				ScrapSyncListRequest request = (ScrapSyncListRequest)data;
				// A non-empty error code closes progress and the toast, stores the server's
				// message and shows dialog 124, whose text onPrepareDialog takes from that
				// message.
				if(!TextUtils.isEmpty(request.errorCode)) {
					if (ProgressDialogHelper.isShowing()) {
						ProgressDialogHelper.dismiss();
					}
					hideScrapDownloadToast();
					scrapSyncErrMsg = request.errorMsg;
					showAlertDialog(124);
				} else {
					// Only a result for the same content id, volume and service type updates this
					// screen; any other result just hides the toast.
					if (contentId == request.contentId 
							&& volume == request.volume 
							&& TextUtils.equals(serviceType, request.serviceType)) {
						hideScrapDownloadToast();
						String toastText = String
								.format(getResources()
										.getString(com.nhn.android.nbooks.R.string.toast_message_scrap_download_complete),
										getResources().getString(com.nhn.android.nbooks.R.string.title_scrap));
						Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
						if (ProgressDialogHelper.isShowing()) {
							ProgressDialogHelper.dismiss();
						}
		
						// リストビューを更新する。
						isServerSync = true;
						if (migration == null) {
							migration = new PocketViewerScrapMigration(contentId,
									volume, userId, serviceType, this);
						}
						migration.startMigration();
					} 
				
					hideScrapDownloadToast();
				}
			} else {
				// Data of any other kind only hides the toast.
				hideScrapDownloadToast();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSyncFailed(PocketViewerServerSyncController.SyncType type) {
		// Progress and toast are cleared before any dialog so neither stays over the error.
		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
		hideScrapDownloadToast();
		
		// Offline failures show dialog 106 instead of offering a retry.
		if (!NetworkStater.getInstance().isNetworkConnected()) {
			showAlertDialog(106);
		} else {
			switch (type) {
			case SCRAP_LAST_UPDATE:
				// Choose the retry action matching the failed type so dialog 1206 repeats the same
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
			default:
				break;
			}
		}
	}


	private void setScrapListToViewer(){
		// The viewer is cleared first, so an empty scrap list leaves it with no bookmarks or
		// highlights.
		if(epv != null) {
			epv.clearBookmark();
			epv.resetHighlightURIs(null);
		}
		ArrayList<PocketViewerScrap> list = scrapList.getBookmarkList();
		if(list == null || list.size() < 1) {
			return;
		}
		// The bookmark array is sized from the stored bookmark count and the highlight array from
		// the rest of the list; for example 5 scraps with 2 bookmarks give arrays of 2 and 3.
		int bookmarkSize = scrapList.getScrapCount(contentId, volume, userId, ConfigConstants.ScrapType.BOOKMARK);
		int scrapSize = list.size() - bookmarkSize;
		String[] bookmarkUriList = new String[bookmarkSize];
		String[] hlUriList = new String[scrapSize];
		int scrapCount = 0, bookmarkCount = 0;
		for(PocketViewerScrap scrap : list){
			switch (scrap.scrapType) {
			case BOOKMARK:
				// The bounds checks keep writes inside the arrays if the count query and the list
				// disagree; slots left unfilled stay null.
				if(bookmarkCount < bookmarkSize) {
					bookmarkUriList[bookmarkCount++] = scrap.scrapUri;
				}
				break;
			case HIGHLIGHT:
			case MEMO:
				if(scrapCount < scrapSize) {
					hlUriList[scrapCount++] = scrap.scrapUri;
				}
				break;
			default:
				break;
			}
		}
		if(epv != null) {
			// Each setter is called only with a non-empty array; an empty one leaves the cleared
			// state from above.
			if(bookmarkUriList.length > 0) {
				epv.setBookmarkURI(bookmarkUriList);
			}
			if(hlUriList.length > 0) {
				epv.resetHighlightURIs(hlUriList);
			}
		}
	}
	
	/**
	 * Only the current tab is reloaded; other tabs reload later through update when their adapters
	 * are empty.
	 */
	private void refreshListData() {
		ScrapBaseListView listView = getScrapListView();
		listView.setScrapList(getData());
		listView.getAdapter().notifyDataSetChanged();
		listView.setVisibleLoadMoreButton();
		showEmptyView(listView.getAdapter().getCount());
	}
	
	/**
	 * 連携必要か、最終更新日時で判断
	 * @param serverScrapLastUpdate サーバーのスクラップ最終更新日時
	 * @return 最終更新日時が最新か
	 */
	private boolean isLatestLastUpdate(long serverScrapLastUpdate){
		boolean isNeed;
		long localScrapLastUpdate = PocketViewerViewingContentInfo.getInstance().getBookmarkLastUpdate();
		// Strictly greater: equal times count as not newer, so no download is chosen for them.
		if(serverScrapLastUpdate > localScrapLastUpdate){
			isNeed = true;
		} else {
			isNeed = false;
		}
		return isNeed;
	}
	
	/**
	 * 連携していないScrapが存在するか
	 * @return 連携していないScrapが1件以上ある場合はtrue
	 */
	private boolean isNotSyncScrap(){
		return (PocketViewerScrapList.getInstance().getNotSyncScrapCount(contentId, volume, userId) > 0);
	}
	
	/**
	 * 同期モード開始Toast
	 * @param resId メッセージのリソースID
	 */
	private void showScrapDownloadToast(int resId) {
		String msg;
		// The format argument is the scrap title for the service types StringUtils matches and the
		// bookmark text otherwise.
		if(StringUtils.isNovelEbookServiceType(serviceType)) {
			msg =  String
					.format(getResources().getString(resId),
							getResources().getString(com.nhn.android.nbooks.R.string.title_scrap));
		} else {
			msg = String
					.format(getResources().getString(resId),
							getResources().getString(com.nhn.android.nbooks.R.string.viewer_bookmark_text));
		}
		// One toast is reused across calls; only its text changes.
		if(scrapSyncToast == null) {
			scrapSyncToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		}else {
			scrapSyncToast.setText(msg);
		}
		// showFor runs only when no expander exists, so a second call while one is active just
		// updates the text.
		if(toastExpander == null) {
			toastExpander = new ToastExpander();
			toastExpander.showFor(scrapSyncToast);
		}
	}
	
	private void hideScrapDownloadToast() {
		// Cancelling through the expander and dropping both references lets the next show build a
		// new toast.
		if(toastExpander != null) {
			toastExpander.cancel();
			toastExpander = null;
		}
		if(scrapSyncToast != null) {
			scrapSyncToast = null;
		}
	}

	@Override
	public void onMigrationCompleted() {
		// The local scrap list for this content and user is re-read before anything uses it.
		PocketViewerScrapList.getInstance().readContentScrapList(
				contentId, volume, userId, false);
		if(isServerSync) {
			// After a server download the viewer markers are rebuilt and all four adapters
			// emptied, so update's empty-adapter check reloads each tab when it is next shown.
			setScrapListToViewer();
			for (int i = 0; i < 4; i++) {
				scrapListView[i].getAdapter().clear();
			}
		}
		
		// リストビューの更新はメッセージキュー経由で行う
		new Handler().post(new Runnable(){
			
			@Override
			public void run() {
				refreshListData();
			}
			
		});
	}

	@Override
	protected void releaseResource() {
		// Each list view is unhooked from the viewer and this listener before being recycled, then
		// all references are dropped.
		if(scrapListView != null) {
			for (int i = 0; i < 4; i++) {
				scrapListView[i].setEpubViewer(null);
				scrapListView[i].setIScrapListener(null);
				RecycleUtils.recursiveRecycle(scrapListView[i]);
				scrapListView[i] = null;
			}
			scrapListView = null;
		}
	}
	
}
