/*
 * Shows the bookmark list for the content that is open in the viewer. From it the user can jump to
 * a bookmarked page (or return a card scrap URI), select and delete bookmarks, and refresh them
 * from the server. onCreate reads the bookmark type, orientation, content id, volume and service
 * type from the launching intent. initUI then builds the list and starts a scrap migration, and
 * when that migration completes the list is reloaded from PocketViewerScrapList. Refresh runs a
 * chain through PocketViewerServerSync: a last-update check whose result in onSyncCompleted leads
 * to an info sync, a save sync or a confirmation dialog, while failures go to a retry dialog in
 * onSyncFailed. Edit and select-all state are kept in static fields, and thumbnails for visible
 * rows are requested lazily from onScroll.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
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
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter.IMoveTopListener;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter.ISelectedItemListener;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerBookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerCardBookmarkAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import com.nhn.android.nbooks.viewer.data.PocketViewerServerSync.IPocketViewerServerSyncListener;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailManager;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration.IScrapMigrationListener;
import com.nhn.android.nbooks.viewer.utils.ToastExpander;

import java.util.ArrayList;

/**
 * Listens for the adapter's selection and go-top callbacks, the list's scroll events, server sync
 * results and migration completion; it registers with the sync singleton in onCreate and
 * unregisters in onDestroy.
 */
public class PocketViewerBookmarkListActivity extends PocketViewerBaseActivity 
									implements ISelectedItemListener, OnScrollListener, IMoveTopListener, IPocketViewerServerSyncListener, IScrapMigrationListener {
	public static final String TAG = "[PocketViewerBookmarkListActivity]";
	/**
	 * Holds -1 until onCreate reads the "orientation" extra; a value of zero there means initUI
	 * applies no rotation lock.
	 */
	private int mOrientation = -1;
	private int mContentId;
	private int mVolume;
	/**
	 * Width and height read from a resource array in initUI, passed as the thumbnail size for each
	 * request made in onScroll.
	 */
	private int[] mListThumbnailSize;
	private LinearLayout mBookmarkDelete;
	/**
	 * Static, so it outlives an instance: setBookmarkAdapter reapplies it to a new instance, and
	 * onDestroy clears it only when the activity is finishing.
	 */
	private static boolean isEditMode = false;
	/**
	 * True when every bookmark is selected; onDeleteClicked then opens confirmation dialog 302 and
	 * removes all bookmarks rather than just the selection.
	 */
	private static boolean isSelectAllMode = false;
	private ListView mListView;
	private BookmarkAdapter mBookmarkAdapter;
	/**
	 * Taken from the scrap-list singleton in setBookmarkAdapter and replaced by a fresh read in
	 * onMigrationCompleted.
	 */
	private ArrayList<PocketViewerScrap> mBookmarkList;
	/**
	 * Static; 6 marks card bookmarks, types 0, 4 and 6 use the comic layout and empty view, and
	 * every other value uses the magazine layout.
	 */
	private static int mBookmarkType;
	private TextView mBookmarkTitle;
	private Button mEditButton;
	private ImageButton mRefreshButton;
	private ButtonOutline mDeleteButton;
	private ButtonOutline mSelectAllButton;
	
	/**
	 * Assigned only when the type is not 6, so both stay null for card bookmarks; the item click
	 * checks pageMover for null before moving.
	 */
	private PageMovable pageMover;
	private ThumbnailRequestable thumbnailer;
	
	private PocketViewerThumbnailList mPocketViewerThumbnailList;
	
	private String mServiceType;
	private String mUserId;
	
	/**
	 * Error message from the last failed scrap sync; requestSync clears it, and dialog 124 shows
	 * it when non-empty, otherwise a generic HTTP 400 message.
	 */
	private String scrapSyncErrMsg;
	private ToastExpander toastExpander;
	private Toast scrapSyncToast;
	private PocketViewerScrapMigration migration;
	/**
	 * Set in onSyncFailed to the listener matching the sync that failed, so the retry button of
	 * dialog 1206 repeats that same request.
	 */
	private DialogInterface.OnClickListener retryScrapSyncListener;
	private DialogInterface.OnClickListener scrapSyncLastUpdateListener;
	private DialogInterface.OnClickListener scrapInfoSyncListener;
	private DialogInterface.OnClickListener scrapSaveSyncListener;
	private DialogInterface.OnClickListener scrapSyncLaterListener;
	private DialogInterface.OnCancelListener scrapSyncCancelListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The thumbnail cache is cleared here and again in onDestroy, so each list session starts
		// with no cached images.
		PocketViewerThumbnailCache.clear(this);
		
		mPocketViewerThumbnailList = new PocketViewerThumbnailList();
		// Registered before any sync can start; onDestroy removes it again.
		PocketViewerServerSync.getInstance().addServerSyncListener(this);
		// The dialog listeners must exist before onCreateDialog hands them to DialogHelper.
		initDialogListener();
		
		Intent intent = this.getIntent();
		mBookmarkType = intent.getIntExtra("bookmark_type", 0);
		mOrientation = intent.getIntExtra("orientation", 0);
		mContentId = intent.getIntExtra("content_Id", 0);
		mVolume = intent.getIntExtra("volume", 0);
		mServiceType = intent.getStringExtra("service_type");
		mUserId = LogInHelper.getSingleton().getLastLoginId();
	
		// 6: card bookmark
		if(mBookmarkType != 6){
			// Card bookmarks need no page thumbnails or page moves, so these helpers are fetched
			// only for other types.
			thumbnailer = PocketViewerThumbnailManager.thumbaniler();
			pageMover = PocketViewerThumbnailManager.mover();
		}
		// initUI depends on mBookmarkType and mOrientation, so it runs only after the intent has
		// been read.
		initUI();
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode; only a back press outside edit mode finishes the activity.
		if (isEditMode) {
			changeEditMode(false);
		} else {
			finish();	
		}
	}

	@Override
    protected void onResume() {
        super.onResume();
        
        // Expiry is checked only when the viewing content authenticates against the last login id;
        // an expired one shows dialog 401, whose buttons end the activity with a result.
        if (PocketViewerViewingContentInfo.getInstance().isAuthentication(
        		LogInHelper.getSingleton().getLastLoginId())) {
            if (PocketViewerViewingContentInfo.getInstance().isExpired()) {
                showDialog(401);
            }
        }
    }

    @Override
    protected void onDestroy() {
    	// Because edit mode is static, it is reset only on a real finish; a destroy for recreation
    	// keeps it, so the next instance restores edit mode.
    	if (isFinishing()) {
			setEditMode(false);
			if (mBookmarkAdapter != null) {
				mBookmarkAdapter.onDestroy();
			}
		}
    	PocketViewerThumbnailCache.clear(this);
    	PocketViewerServerSync.getInstance().removeServerSyncListener(this);
    	super.onDestroy();
    } 

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// showDialog caches each dialog by id, so this builds a dialog only on its first show, and
		// onPrepareDialog refreshes its message on each later show.
		switch (id) {
		case 302:
			dialog = getBookmarkDeleteAllDialog();
			break;
		case 401:
            dialog = getExpiredDialog();
            break;
		case 124:
			// The listeners are fixed when the dialog is first built: with a server message
			// present it gets scrapInfoSyncListener, which starts an info sync; otherwise both
			// listeners only dismiss.
			if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
				dialog = DialogHelper.createDialog(id, this, scrapInfoSyncListener, null, null, scrapSyncCancelListener);
			} else {
				dialog = DialogHelper.createDialog(id, this, 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, 
						null,
						null, 
						new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								dialog.dismiss();
							}
						});
			}
			break;
		// Dialog 1202 pairs the later listener with an info sync, and 1203 pairs it with a save
		// sync; both are opened from onSyncCompleted when the sync is large.
		case 1202:
            dialog = DialogHelper.createDialog(id, this, 
                    scrapSyncLaterListener, scrapInfoSyncListener, null, scrapSyncCancelListener);
			break;
        case 1203:
        	dialog = DialogHelper.createDialog(id, this, 
        			scrapSyncLaterListener, scrapSaveSyncListener, null, scrapSyncCancelListener);
            break;
        case 1204:
        	// Dialog 1204 only informs and gets no listeners.
        	dialog = DialogHelper.createDialog(id, this, null, null, null, null);
            break;
        // The retry dialog uses retryScrapSyncListener, which onSyncFailed sets before showing it.
        case 1206:
        	dialog = DialogHelper.createDialog(id, this, 
        			retryScrapSyncListener, scrapSyncLaterListener, null, scrapSyncCancelListener);
            break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 124:
			if (!TextUtils.isEmpty(scrapSyncErrMsg)) {
				DialogHelper.changeMessage(dialog, scrapSyncErrMsg);
			} else {
				DialogHelper.changeMessage(dialog, getResources().getString(R.string.http_error_400_message));
			}
			break;
		case 1202:
        case 1203:
        	Resources res = getResources();
        	String bookmarkText = res.getString(R.string.viewer_bookmark_text);
        	
        	// The 500 written into this message is the same limit that isHighCapacitySync tests
        	// against.
        	DialogHelper.changeMessage(dialog, String.format(res.getString(R.string.dialog_msg_high_capacity_scrap_sync), bookmarkText, 500));
            break;
        case 1204:
        	Resources res1 = getResources();
        	String bookmarkText1 = res1.getString(R.string.viewer_bookmark_text);
        	DialogHelper.changeMessage(dialog, String.format(res1.getString(R.string.dialog_msg_not_exist_scrap_sync_data), bookmarkText1));
            break;
        case 1206:
        	Resources res2 = getResources();
        	String bookmarkText2 = res2.getString(R.string.viewer_bookmark_text);
        	DialogHelper.changeMessage(dialog, String.format(res2.getString(R.string.dialog_msg_scrap_sync_network_error_2), bookmarkText2));
            break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}	
	
	
	@Override
	public void onItemSelected(int selectedItemCount) {		
		String deletedBtnName = getResources().getString(R.string.viewer_bookmark_edit_delete);
		mDeleteButton.setText(String.format(deletedBtnName, selectedItemCount));
		if (selectedItemCount == 0) {
			mDeleteButton.setEnabled(false);
		} else {
			mDeleteButton.setEnabled(true);
		}
		
		if (selectedItemCount == mBookmarkList.size()) {
			setSelectAllMode(true);
		} else {
			setSelectAllMode(false);
		}
	}	
	
	@Override
	public void forcedTermination() {
		finish();
	}
	
	@Override
	public void onClicked(View view) {
		if(view != null){
			switch (view.getId()) {
				case R.id.go_top:
					mListView.setSelectionFromTop(0, 0);
					break;
			}
		}	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// Skips scroll calls made before any row is visible.
		if(visibleItemCount > 0){
			// When the list first overflows the screen the adapter is told to add its top control;
			// the refresh is posted so it runs after this scroll callback returns.
			if(!mBookmarkAdapter.isNeedTop() && totalItemCount > visibleItemCount){
				mBookmarkAdapter.setNeedTop(true);
				view.post(new Runnable() {
					@Override
					public void run() {
						mBookmarkAdapter.notifyDataSetChanged();
					}
				});
			}else if(mBookmarkAdapter.isNeedTop() && visibleItemCount == totalItemCount){
				mBookmarkAdapter.setNeedTop(false);
				view.post(new Runnable() {
					@Override
					public void run() {
						mBookmarkAdapter.notifyDataSetChanged();
					}
				});
			}else if(mBookmarkType != 6){
				
				// Inclusive last visible position; for example, first 4 with 5 visible gives 8.
				final int lastItemIndex = firstVisibleItem + visibleItemCount - 1;
				final int firstItemIndex = firstVisibleItem;
				
				view.removeCallbacks(thumbnailDownloadRunnable);
				thumbnailDownloadRunnable = new Runnable() {
					
					@Override
					public void run() {
						PocketViewerBookmarkAdapter adapter = (PocketViewerBookmarkAdapter) mBookmarkAdapter;
						// mBookmarkAdapter에서 getCount()를 호출 시 top전환이 자동으로 이루워지기 때문에 마지막 항목은 top으로 판단
						for(int i = firstItemIndex; i <= lastItemIndex && (!mBookmarkAdapter.isNeedTop() || i != mBookmarkAdapter.getCount() - 1); i++){
							
							// Child views are indexed from the first visible row, hence the offset
							// i - firstItemIndex.
							final View view = mListView.getChildAt(i - firstItemIndex);
							
							// A request is made only for rows with no thumbnail yet, or whose view
							// is missing; images decoded later arrive through mListener.
							if(view == null || adapter.getImageViewTag(view) == BookmarkAdapter.TAG_THUMB_NULL){
								
								// The position i goes with the request so the decode callback can
								// find the row again, and the size comes from mListThumbnailSize.
								PocketViewerThumbnail thumb = mPocketViewerThumbnailList.requestThumbnail(thumbnailer, i, mBookmarkList.get(i).pageNum, new Point(mListThumbnailSize[0], mListThumbnailSize[1]), mListener);
								
								// An image that is already available is applied to the row at
								// once.
								if (thumb != null && thumb.getThumbnailImage() != null) {
									adapter.setThumbnailImage(view, thumb.getThumbnailImage());
								}
							}	
							
						}
					}
				};
				view.postDelayed(thumbnailDownloadRunnable, 50);
			}	
		}
		
	}
	
	public void onDeleteClicked(View view) {
		// In select-all mode deletion goes through the delete-all confirmation; otherwise the
		// selected items are removed with no confirmation.
		if (isSelectAllMode) {
			showDialog(302);
		} else {
			deleteSelectedBookmarkList();
		}
	}
	
	public void onSelectAllClicked(View view) {
		// With no bookmarks there is nothing to select or clear.
		if(mBookmarkList == null || mBookmarkList.size() == 0)
			return;
		
		
		// Toggles the selection: clears it when all items are selected, and selects all items
		// otherwise.
		if (isSelectAllMode) {
			mBookmarkAdapter.clearDeleteSelectedBookmarkList();
		} else {
			mBookmarkAdapter.setSelectedAllBookmark();
		}
		mBookmarkAdapter.notifyDataSetChanged();
	}
	
	private void initUI() {	
		// Zero means the caller asked for no orientation lock.
		if (mOrientation != 0) {
			LockScreenRotation.lockScreenRotation(this, mOrientation);
		}
		
		setContentView(getViewLayoutId());
		mListThumbnailSize = getResources().getIntArray(R.array.bookmark_thumbnail_size);
		
		mBookmarkDelete = (LinearLayout) findViewById(R.id.viewerDeleteBtnLayout);
		mBookmarkTitle = (TextView) findViewById(R.id.viewerBookmarkTitle);
		mEditButton = (Button) findViewById(R.id.btn_right_text);
		mRefreshButton = (ImageButton) findViewById(R.id.refreshBtn);
		mRefreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// For card bookmarks a refresh click is logged with a click event before the sync
				// starts.
				if(mBookmarkType == 6){
					NClicks.getSingleton().requestNClick("cdv.bmkrefresh", 0, 0);
				}
				requestSync(SyncType.SCRAP_LAST_UPDATE);
			}
		});
		mDeleteButton = (ButtonOutline) findViewById(R.id.viewerDeleteBtn);
		mSelectAllButton = (ButtonOutline) findViewById(R.id.viewerSelectAllBtn);
		
		mBookmarkTitle.setText(R.string.viewer_bookmark_title1);
		mEditButton.setText(R.string.title_edit);
		mEditButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The edit toggle is ignored while the list is empty.
				if (v.getId() == R.id.btn_right_text && !mBookmarkList.isEmpty()) {
					if(!isEditMode && mBookmarkType == 6){
						NClicks.getSingleton().requestNClick("cdv.bmkedit", 0, 0);
					}
					changeEditMode(isEditMode ? false : true);
				}
			}
		});
	
		// The list view must be found before setBookmarkAdapter attaches the adapter to it.
		initListView();
		setBookmarkAdapter();
		
		// Migration starts on every creation; its callback onMigrationCompleted reloads the list
		// for this content, volume and user.
		migration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId, mServiceType, this);
		migration.startMigration();
	}
		
	private int getViewLayoutId(){
		// Types 0, 4 and 6 use the comic layout; for example, type 2 gets the magazine layout.
		return (mBookmarkType != 0
				&& mBookmarkType != 4
				&& mBookmarkType != 6) 
							? R.layout.viewer_magazine_bookmark_list
							: R.layout.viewer_comic_bookmark;	
	}
	
	private void initListView(){
		mListView = (ListView) findViewById(R.id.viewerBookmarkView);
		mListView.setOnScrollListener(this);
		
		// Uses the same type test as getViewLayoutId, so the empty view id matches the inflated
		// layout.
		if(mBookmarkType != 0 
				&& mBookmarkType != 4
				&& mBookmarkType != 6){
			mListView.setEmptyView(findViewById(R.id.viewerBookmarkListEmpty));
		}else{
			mListView.setEmptyView(findViewById(R.id.viewerComicBookmarkListEmpty));
		}
	}
	
	private void setBookmarkAdapter() {
		
		// Type 6 gets the card adapter; every other type gets PocketViewerBookmarkAdapter, which
		// onScroll and mListener cast to.
		if(mBookmarkType == 6)
			mBookmarkAdapter = new PocketViewerCardBookmarkAdapter(this);
		else 
			mBookmarkAdapter = new PocketViewerBookmarkAdapter(this);
		
		mBookmarkAdapter.setOnItemSelectedListener(this);
		mBookmarkAdapter.setOnClickedListener(this);
		mBookmarkList = PocketViewerScrapList.getInstance().getBookmarkList();
		mBookmarkAdapter.setList(mBookmarkList);
		mListView.setAdapter(mBookmarkAdapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				if(mBookmarkList == null)
					return;
				
				// Outside edit mode a tap acts on the bookmark: a card bookmark returns its scrap
				// URI with result code 517, and any other bookmark moves the viewer to its page
				// and finishes.
				if (!isEditMode) {
					// Taps on positions past the end of the bookmark list are ignored.
					if (mBookmarkList.size() > position) {

						PocketViewerScrap bookmark = mBookmarkList.get(position);
						if(mBookmarkType == 6){
							Intent resultIntent = new Intent();
							resultIntent.putExtra("cardbook_scrap_uri", bookmark.scrapUri);
							setRequestedResult(517, resultIntent);
						}else{
							if(pageMover != null)
								pageMover.moveToPage(bookmark.pageNum,false);
							forcedTermination();
						}
					}
				} else {
					if (mBookmarkList.size() > position) {
						
						PocketViewerScrap bookmark = mBookmarkList.get(position);
						// In edit mode the tap hands the bookmark and its row to the adapter's
						// selection instead.
						mBookmarkAdapter.setSelectedBookmark(bookmark, view);
					}
				}
			}
		});
		
		// Edit mode left set by an earlier instance is reapplied to the new views.
		if (isEditMode) {
			changeEditMode(isEditMode);			
		} else if (mBookmarkList.isEmpty()) {			
			mEditButton.setEnabled(false);
		} else {
			mEditButton.setEnabled(true);
		}
	}
	
	private void changeEditMode(boolean mode) {
		// Entering edit mode shows the delete bar, turns the edit label into cancel and hides
		// refresh. Leaving it hides the bar, disables edit if the list is now empty and resets
		// select-all.
		if (mode) {
			mBookmarkDelete.setVisibility(View.VISIBLE);
			mEditButton.setText(R.string.id_cancel);
			isEditMode = true;
			mRefreshButton.setVisibility(View.GONE);
		} else {
			mBookmarkDelete.setVisibility(View.GONE);
			mEditButton.setText(R.string.title_edit);
			// After deletions the list may be empty, so edit stays disabled until
			// setBookmarkAdapter runs again.
			if (mBookmarkList.isEmpty()) {
				mEditButton.setEnabled(false);
			}
			isEditMode = false;
			setSelectAllMode(false);
			mRefreshButton.setVisibility(View.VISIBLE);
		}
		
		// The adapter is updated last so its redraw sees the new mode.
		mBookmarkAdapter.setEditMode(mode);
		mBookmarkAdapter.notifyDataSetChanged();
	}
	
	private void deleteSelectedBookmarkList() {

		if (mBookmarkList == null)
			return;
		
		// Only selections still present in mBookmarkList are removed, through the singleton; with
		// no selection nothing changes and edit mode stays on.
		ArrayList<PocketViewerScrap> bookmarks = mBookmarkAdapter.getSelectedBookmarks();
		
		if (bookmarks != null && !bookmarks.isEmpty()) {
			for (PocketViewerScrap bookmark : bookmarks) {
				if (mBookmarkList.contains(bookmark)) {
					PocketViewerScrapList.getInstance().removeScrap(bookmark);
				}
			}
			// The adapter count is reset from the list size after removal, the selection is zeroed
			// and edit mode is left.
			mBookmarkAdapter.setListCount(mBookmarkList.size());
			mBookmarkAdapter.setSelectedCount(0);
			changeEditMode(false);
		}
	}
	
	private void setSelectAllMode(boolean mode) {		
		isSelectAllMode = mode;
		
		if (isSelectAllMode) {
			mSelectAllButton.setText(R.string.edit_clear_all);
		} else {
			mSelectAllButton.setText(R.string.edit_select_all);			
		}
	}
	
	private Dialog getBookmarkDeleteAllDialog() {
		return DialogHelper.createDialog(302, this, 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// A confirmed delete-all removes every bookmark of the content through the
						// singleton and sets the adapter count to zero.
						PocketViewerScrapList.getInstance().removeAllContentBookmark();
						mBookmarkAdapter.setListCount(0);
						changeEditMode(false);
					}
				},
				null, 
				null);
	}
	
	private Dialog getExpiredDialog() {
        // The first button ends the activity with result code 502; the second button and
        // cancelling both end it with 501.
        return DialogHelper.createContentExpired(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
	
	/**
	 * Every result path finishes the activity through forcedTermination.
	 */
	private void setRequestedResult(int result) {
		setResult(result);
		forcedTermination();
	}

    private void setRequestedResult(int result, Intent intent) {
        setResult(result, intent);
        forcedTermination();
    }

    private void setEditMode(boolean isEdit){
    	isEditMode = isEdit;
    }

    private void initDialogListener() {
    	// Each sync listener starts its sync and then dismisses the dialog; the later and cancel
    	// listeners only dismiss.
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
    	// Cleared so that an error dialog shows only a message from this sync round.
    	scrapSyncErrMsg = null;
        switch (syncType) {
        case SCRAP_LAST_UPDATE:
            // The last-update check takes no argument; info and save syncs pass 10, which
            // serverSync casts to Integer, and show the download toast only if the request
            // started.
            serverSync(SyncType.SCRAP_LAST_UPDATE, null);
            break;
        case SCRAP_INFO:
            if (serverSync(SyncType.SCRAP_INFO, 10)) {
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

    private boolean serverSync(SyncType syncType, Object arg) {
        boolean isSyncServer = false;

        // Without network this shows alert 106, and without a login alert 904; neither case starts
        // a request, so false is returned.
        if (!NetworkStater.getInstance().isNetworkConnected()) {
            // 네트워크에 연결되지 않았을 때
            showAlertDialog(106);
        } else if (!LogInHelper.getSingleton().isLoginState()) {
            // 로그인을 하지 않았을 때
            showAlertDialog(904);
        } else {

        	// The sync singleton is set to this content, volume and service type before each
        	// request.
        	PocketViewerServerSync.getInstance().init(mContentId, mVolume, mServiceType);
            switch (syncType) {
            case SCRAP_LAST_UPDATE:
                isSyncServer = PocketViewerServerSync.getInstance().requestScrapLastUpdate();
                break;
            case SCRAP_INFO:
            case SCRAP_SAVE:
                isSyncServer = PocketViewerServerSync.getInstance().requestScrapSync(syncType, (Integer) arg);
                break;
            }

            // The progress dialog is shown once for the chained requests; later steps find it
            // already showing.
            if (isSyncServer) {
            	if(!ProgressDialogHelper.isShowing()){
            		ProgressDialogHelper.show(this, false);
            	}	
            }
        }

        return isSyncServer;
    }
    
    @Override
    public void onSyncCompleted(SyncType syncType, Object obj) {
        switch (syncType) {
        case SCRAP_LAST_UPDATE:
            // 최종 업데이트가 로컬보다 최신인지 check
            if (obj == null) {
                requestSync(SyncType.SCRAP_INFO);
            } else if (obj instanceof LastUpdateMsgData) {
                LastUpdateMsgData msgData = (LastUpdateMsgData) obj;
                                
                // A server time newer than the local bookmark update time means the server has
                // newer data; unsynced local scraps mean there are local changes to save.
                boolean isLastUpdate = isLatestLastUpdate(TimeUtility.getTimeByString(msgData.lastUpdate));
                boolean isNotSyncScrap = isNotSyncScrap();

                DebugLogger.v(TAG, "isLastUpdate = " + isLastUpdate);
                DebugLogger.v(TAG, "isNotSyncScrap = " + isNotSyncScrap);
                
                // If neither holds, there is nothing to sync and dialog 1204 is shown. If the
                // server total plus the unsynced count exceeds 500, the user is asked first (1202
                // when the server is newer, else 1203). Otherwise the sync runs directly,
                // preferring info when the server is newer.
                if (!isLastUpdate && !isNotSyncScrap) {
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                    showAlertDialog(1204);
                } else if (isHighCapacitySync(msgData.total)) {
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                    
            		if (isLastUpdate) {
            			showAlertDialog(1202);
            		} else {
            			showAlertDialog(1203);
            		}

                } else {
                    if (isLastUpdate) {
                        requestSync(SyncType.SCRAP_INFO);
                    } else {
                        requestSync(SyncType.SCRAP_SAVE);
                    }
                }
            }
            break;
        case SCRAP_INFO:
        case SCRAP_SAVE:
            if (null != obj && obj instanceof ScrapSyncListRequest) {
            	
            	ScrapSyncListRequest syncRequest = (ScrapSyncListRequest) obj;
            	
            	// A server error code stops the progress dialog and toast, and keeps the message
            	// for dialog 124.
            	if ((!TextUtils.isEmpty(syncRequest.errorCode))) {
            		if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
            		hideScrapDownloadToast();
            		scrapSyncErrMsg = syncRequest.errorMsg;
            		showAlertDialog(124);
            		return;
            	}
		        // 현재 컨텐츠에 대한 스크랩 다운로드가 완료되면 
		        if (mContentId == syncRequest.contentId && mVolume == syncRequest.volume && TextUtils.equals(mServiceType, syncRequest.serviceType)) {
		            // Only a result for the content shown here brings the completion toast and
		            // reruns the migration, whose callback reloads the list.
		            hideScrapDownloadToast();
		            Resources res = getResources();
                    String bookmarkText = res.getString(R.string.viewer_bookmark_text);

                    String noti = String.format(res.getString(R.string.toast_message_scrap_download_complete), bookmarkText);                   
                    Toast.makeText(this, noti, Toast.LENGTH_SHORT).show();
		            if (ProgressDialogHelper.isShowing()) {
		                ProgressDialogHelper.dismiss();
		            }
		            // Creates a migration if none exists, so startMigration always has one to run.
		            if (migration == null) {
		                migration = new PocketViewerScrapMigration(mContentId, mVolume, mUserId, mServiceType, this);
		            }
		            migration.startMigration();
		        }
		        // The download toast is hidden whatever the result.
		        hideScrapDownloadToast();
            } else {
                hideScrapDownloadToast();
            }
            break;
        }
    }
    
    @Override
    public void onSyncFailed(SyncType syncType) {
        // Clears the progress dialog and toast. Without network it shows 106; otherwise it sets
        // the retry listener for the failed type before showing dialog 1206.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        hideScrapDownloadToast();

        if (!NetworkStater.getInstance().isNetworkConnected()) {
            // 네트워크에 연결되지 않았을 때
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
     * Strictly newer only: equal times count as not newer, so no info sync is chosen for them.
     */
    private boolean isLatestLastUpdate(long time) {
        long localTime = PocketViewerViewingContentInfo.getInstance().getBookmarkLastUpdate();
        if (time > localTime) {
            return true;
        } else {
            return false;
        }
    }
    
    private boolean isNotSyncScrap() {
    	if (PocketViewerScrapList.getInstance().getNotSyncScrapCount(mContentId, mVolume, mUserId) > 0) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * For example, a server total of 480 with 30 unsynced local scraps gives 510, which is over
     * 500, so the user is asked before syncing.
     */
    private boolean isHighCapacitySync(int count) {
        int notSyncScrapCount = PocketViewerScrapList.getInstance()
                .getNotSyncScrapCount(mContentId, mVolume, mUserId);
        
        if (count + notSyncScrapCount > 500) {
            return true;
        }

        return false;
    }
    
    private void showScrapDownloadToast(int msgId) {	
		
    	Resources res = getResources();
        String bookmarkText = res.getString(R.string.viewer_bookmark_text);

        String noti = String.format(res.getString(msgId), bookmarkText);
        
		// The toast is reused and only its text changes, and the expander is created only when
		// none is active, so a repeated call just updates the text.
		if (scrapSyncToast == null) {
			scrapSyncToast = Toast.makeText(this, noti, Toast.LENGTH_SHORT);
        } else {
        	scrapSyncToast.setText(noti);
        }
        
        if (toastExpander == null) {
        	toastExpander = new ToastExpander();
        	toastExpander.showFor(scrapSyncToast);
        }
    }
    
    private void hideScrapDownloadToast() {
        // Both references are dropped so the next showScrapDownloadToast builds a fresh toast and
        // expander.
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
    	// Rereads scraps for this content, volume and user, with isBookMark true only for type 6,
    	// then rebinds the adapter and posts its refresh through a Handler on the calling thread's
    	// looper.
    	PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
    	boolean isBookMark = false;
    	if(mBookmarkType == 6) isBookMark = true;
    	scrapList.readContentScrapList(mContentId, mVolume, mUserId, isBookMark);
    	
    	mBookmarkList = scrapList.getBookmarkList();
		mBookmarkAdapter.setList(mBookmarkList);
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				mBookmarkAdapter.notifyDataSetChanged();
			}
		});
		
    }
    
	/**
	 * Receives decoded thumbnails and finds the row by the position stored with the request;
	 * nothing happens if the row is off screen, the image is null or the type is 6.
	 */
	private PocketViewerThumbnailList.IThumbnailRequestListener mListener = new PocketViewerThumbnailList.IThumbnailRequestListener() {
		@Override
		public void onThumbnailDecoded(PocketViewerThumbnail pvThumbnail) {
			if(pvThumbnail != null){
				View view = ListViewHelper.getViewAtPosition(mListView, pvThumbnail.position);
				if(view != null && mBookmarkType != 6){
					if(pvThumbnail.getThumbnailImage() != null){
						PocketViewerBookmarkAdapter adapter = (PocketViewerBookmarkAdapter) mBookmarkAdapter;
						adapter.setThumbnailImage(view, pvThumbnail.getThumbnailImage());
					}
				}
			}
		}
	};
	
	/**
	 * The pending thumbnail task, kept so onScroll can remove it before posting the next one.
	 */
	private Runnable thumbnailDownloadRunnable;

}
