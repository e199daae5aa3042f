/*
 * Shows a book's scraps (all, bookmarks, highlights, memos) in four tabbed list views and keeps
 * them in step with the server. On create it runs a scrap migration, whose finish callback reloads
 * the shared scrap list and refreshes the visible tab. A sync starts with a last-update check:
 * newer server data triggers a download, unsent local scraps trigger an upload, otherwise an "up
 * to date" dialog appears. After a successful download or upload the migration runs again, and its
 * callback then pushes bookmark and highlight/memo locations to the epub viewer and clears every
 * list so each tab reloads. Dialog state is shared through fields: onSyncDone sets confirmListener
 * before showing dialog 1206, and onSyncResult sets errorMessage before showing dialog 124.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.naver.series.extension.android.ContextExtensionKt;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.constants.ConfigConstants.ScrapType;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import old.com.nhn.android.nbooks.viewer.utils.ToastExpander;
import old.com.nhn.android.nbooks.viewer.view.ScrapBaseListView;
import old.com.nhn.android.nbooks.viewer.view.ScrapListView;

public class PocketViewerScrapActivity extends PocketViewerScrapBaseActivity implements PocketViewerServerSync.IPocketViewerServerSyncListener, PocketViewerScrapMigration.IScrapMigrationListener {
	private static final String TAG = "PocketViewerScrapActivity";
	
	/**
	 * Indexed by tab: 0 holds every scrap type (null filter), 1 bookmarks, 2 highlights, 3 memos,
	 * as bound in bindViews. currentTab indexes this array, and releaseListViews sets it to null.
	 */
	private ScrapListView[] scrapListViews = new ScrapListView[4];
	private PocketViewerScrapMigration scrapMigration;
	private PocketViewerEpubBaseActivity epubViewer;
	/**
	 * Set to true only after a matching SCRAP_INFO or SCRAP_SAVE result succeeds.
	 * onMigrationFinished reads it to decide whether to push scraps to the viewer and clear the
	 * list adapters.
	 */
	private boolean scrapSynced = false;
		
	private DialogInterface.OnClickListener dismissListener;
	private DialogInterface.OnClickListener scrapInfoListener;
	private DialogInterface.OnClickListener scrapSaveListener;
	private DialogInterface.OnCancelListener cancelListener;
	private DialogInterface.OnClickListener lastUpdateListener;
	/**
	 * Confirm-button listener for dialog 1206. onSyncDone points it at the listener of the request
	 * that just ended, so the button repeats that same request.
	 */
	private DialogInterface.OnClickListener confirmListener;
	
	private Toast toast;
	private ToastExpander toastExpander;
	/**
	 * Server error text kept for dialog 124. requestSync resets it to null before each request,
	 * and onSyncResult fills it when a download or upload reports an error.
	 */
	private String errorMessage;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bind widget (have to call after super.onCreate())
		bindViews();
        
		// Starts on the all tab. The migration started below reloads the scrap list and refreshes
		// this tab when it finishes.
		selectAllTab();
		scrapSynced = false;
		scrapMigration = new PocketViewerScrapMigration(contentId, volume, userId, serviceType, this);
		scrapMigration.start();
		
		// Register Listener
		PocketViewerServerSync.getInstance().addListener(this);
		
		// create dialog listeners
		createDialogListeners();
	}
	
    /**
     * Only the expander is cancelled. Both references are cleared so the next showScrapToast
     * builds a fresh Toast and calls show again.
     */
    private void dismissToast() {
    	if (toastExpander != null) {
    		toastExpander.cancel();
    		toastExpander = null;
    	}
    	if (toast != null) {
    		toast = null;
    	}
    }
    
    /**
     * Each sync listener starts its request through requestSync, which also clears errorMessage,
     * and then dismisses the dialog that was clicked.
     */
    private void createDialogListeners() {
		lastUpdateListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_LAST_UPDATE);
				dialog.dismiss();
			}
		};
		scrapInfoListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_INFO);
				dialog.dismiss();
			}
		};
		scrapSaveListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestSync(SyncType.SCRAP_SAVE);
				dialog.dismiss();
			}
		};
		dismissListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		cancelListener = new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		};
    }
    
    /*
     * true when the server data is newer than the local library timestamp
     */
	private boolean isUpdatedAfterViewing (long lastUpdateTime){
		// Example: with a library timestamp of 1000 and a server lastUpdate of 1500 this returns
		// true and a download follows; equal values return false.
		return lastUpdateTime > PocketViewerViewingContentInfo.getInstance().getLibraryTimestamp() ? true : false;	
	}

	private boolean hasUnsyncedScrap(){
		// Counts only the scraps of this content, volume and user that are not yet marked as
		// synced.
		return PocketViewerScrapList.getInstance().countUnsynced(contentId, volume, userId) > 0 ? true : false;
	}
	
    @Override
    public void onMigrationFinished() {
    	// reload the scraps once migration is finished
    	PocketViewerScrapList.getInstance().load(contentId, volume, userId, false);
    	
    	if (scrapSynced) {
    	    // distribute scraps to the epub engine
    	    distributeScrapsToViewer();
    	    
    	    // clear all the previous list view contents so they reload
    	    for (int i = 0; i < scrapListViews.length; i++) {
    	        // Emptying the adapters makes loadCurrentList fill each tab again from the
    	        // reloaded list when that tab is next shown.
    	        scrapListViews[i].getAdapter().clear();
    	    }
    	}

    	// The Handler binds to the calling thread's looper, so this callback must run on a looper
    	// thread. Posting delays the refresh until after the current callback returns.
    	Handler handler = new Handler();
    	handler.post(new Runnable() {
			
			@Override
			public void run() {
				refreshScrapList();			
			}
		});

    }
    
	/**
	 * Refreshes only the visible tab. The other tabs pick up changes through loadCurrentList once
	 * their adapters are empty.
	 */
	private void refreshScrapList() {
		
		ScrapBaseListView scrapListView = getCurrentListView();
		scrapListView.setScrapList(getScrapListForTab());
		scrapListView.getAdapter().notifyDataSetChanged();
		scrapListView.updateLoadMore();
		updateRightTextButton(scrapListView.getAdapter().getCount());
    }
    
    /**
     * A last-update check shows no toast, only the progress dialog from startSync. A download or
     * upload shows the toast only when startSync accepted the request.
     */
    private void requestSync(SyncType reqType) {
    	
		errorMessage = null;
    	
    	switch (reqType) {
        case SCRAP_LAST_UPDATE:	
        	startSync(SyncType.SCRAP_LAST_UPDATE, null);
        	break;
        case SCRAP_INFO:
    		// The 10 travels as params and is cast back to Integer in startSync.
    		if (startSync(SyncType.SCRAP_INFO, 10)) {
    			showScrapToast(com.naver.epub.R.string.toast_message_scrap_downloading);
    		}
            break;
        case SCRAP_SAVE:
    		if (startSync(SyncType.SCRAP_SAVE, 10)) {
    			showScrapToast(com.naver.epub.R.string.toast_message_scrap_downloading);
    		}
            break;
    	}
    	
	}
    
    /**
     * Returns false and shows dialog 106 if the mobile-connection check fails, or dialog 904 if
     * the user is not logged in. Otherwise it targets the shared sync object at this content and
     * dispatches by type. The progress dialog opens only when the request is accepted and no
     * progress dialog is already showing.
     */
    private boolean startSync(SyncType type, Object params) {
    	if (!NetworkStater.getInstance().isMobileConnected2()) {
    		showAlertDialog(106);
    		return false;
    	}
    	// check if logged in
    	if (!LogInHelper.getInstance().isLoggedIn()) {
    		showAlertDialog(904);
    		return false;
    	}
    	
		// point the server sync at this content
		PocketViewerServerSync.getInstance().setTarget(contentId, volume, serviceType);
    	
    	boolean retValue = false;
		switch (type) {
		case SCRAP_LAST_UPDATE:
			retValue = PocketViewerServerSync.getInstance().requestLastUpdate();
			break;
		case SCRAP_INFO:
		case SCRAP_SAVE: {
			// params must be an Integer here. A null value would fail on unboxing, but requestSync
			// always passes 10 for these two types.
			retValue = PocketViewerServerSync.getInstance().requestSync(type, (Integer)params);
			break;
		}
		}
    	
    	if (retValue) {
        	if (!ProgressDialogHelper.isDialogShowing()) {
        		ProgressDialogHelper.showCancelable(this, false);
        	}
    	}
    	
    	return retValue;
    }
    
    /**
     * The first applyScrapSelection(null) clears the viewer's current marks. That way an empty
     * scrap list still leaves the viewer with no stale selections before the early return.
     */
    private void distributeScrapsToViewer() {
    	if (epubViewer != null) {
    	    epubViewer.ensureRecentPage();
            epubViewer.applyScrapSelection(null);
    	}
    	
    	ArrayList<PocketViewerScrap> scraps = scrapList.getScraps();
    	if (scraps == null || scraps.size() < 1) {
    		return ;
    	}
    	
    	int bookmarkCount = scrapList.countByType(contentId, volume, userId, ScrapType.BOOKMARK);
    	// Example: 5 scraps with 2 bookmarks give arrays of size 2 and 3. The index guards below
    	// stop writes past either array if countByType and the loaded list disagree, and any slot
    	// left unfilled stays null.
    	int scrapCount = scraps.size() - bookmarkCount;
    	String[] bookmarks = new String[bookmarkCount];
    	String[] scrapLocations = new String[scrapCount];
    	int bookmarkIndex = 0;
    	int scrapIndex = 0;
    	for (PocketViewerScrap scrap : scraps) {
    		switch (scrap.type) {
			case BOOKMARK:
				if (bookmarkIndex < bookmarkCount) {
					bookmarks[bookmarkIndex++] = scrap.location;
				}
				break;
			case HIGHLIGHT:
			case MEMO:
				if (scrapIndex < scrapCount) {
					scrapLocations[scrapIndex++] = scrap.location;
				}
				break;
			}
    	}
  	
    	
    	if (epubViewer != null) {
    		if (bookmarkCount > 0) {
        		// Bookmark locations go to setHighlightStyles and highlight/memo locations to
        		// applyScrapSelection. Each call happens only when its array is non-empty.
        		epubViewer.setHighlightStyles(bookmarks);		
    		}
    		if (scrapCount > 0) {
    			epubViewer.applyScrapSelection(scrapLocations);
    		}
		}
    }

    /**
     * Novel and ebook services fill the message with the scrap title; every other service uses the
     * bookmark text. The Toast is reused, and the expander is shown only once until dismissToast
     * resets it, so a repeat call while it is showing only changes the text.
     */
    private void showScrapToast(int messageResId){
    	
		String messageString = null;
		if (NaverBooksServiceType.isNovelService(serviceType) || NaverBooksServiceType.isEbookService(serviceType)) {
			messageString = String.format(getResources().getString(messageResId), getResources().getString(com.naver.epub.R.string.title_scrap));
		} else {
			messageString = String.format(getResources().getString(messageResId), getResources().getString(com.naver.epub.R.string.viewer_bookmark_text));
		}
		
		if (toast == null) {
			toast = Toast.makeText(this, messageString, Toast.LENGTH_SHORT);
		} else {
			toast.setText(messageString);
		}
    	
		if (toastExpander == null) {
    		toastExpander = ToastExpander.getInstance();
    		toastExpander.show(toast);
		}
    }
    
    // IPocketViewerServerSyncListener interface
	
	@Override
	public void onSyncDone(SyncType type) {
		// Closes the progress dialog and toast before choosing a dialog. A failed connection check
		// shows dialog 106; otherwise dialog 1206 opens with a retry listener for the same sync
		// type.
		if (ProgressDialogHelper.isDialogShowing()) {
			ProgressDialogHelper.dismiss();
		}
		dismissToast();
		
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			showAlertDialog(106);
			return;
		}
		
		// remember which request the retry button repeats
		switch (type) {
		case SCRAP_LAST_UPDATE:
			confirmListener = lastUpdateListener;
			showAlertDialog(1206);
			return;
		case SCRAP_INFO:
			confirmListener = scrapInfoListener;
			showAlertDialog(1206);
			return;
		case SCRAP_SAVE:
			confirmListener = scrapSaveListener;
			showAlertDialog(1206);
			return;
		default:
			return;
		}
	}
	
	@Override
	public void onSyncResult(SyncType type, Object result, boolean isError,
			final int status, String errMsg) {
		switch (type) {
		case SCRAP_LAST_UPDATE:	
			{
				// A null last-update result falls straight through to a download.
				if (result == null) {
					requestSync(SyncType.SCRAP_INFO);
					return;
				}
				
				if (result instanceof LastUpdateResponse.Result) {
					long lastUpdate = TimeUtility.parseTimeMillis(((LastUpdateResponse.Result) result).lastUpdate);

					boolean isLastUpdate = isUpdatedAfterViewing(lastUpdate);
					boolean isNotSyncScrap = hasUnsyncedScrap();
					// DEBUG
					DebugLogger.info(TAG,"isLastUpdate = " + isLastUpdate);
					DebugLogger.info(TAG, "isNotSyncScrap = " + isNotSyncScrap);
					
					// A download wins over an upload when both conditions hold. Each follow-up
					// request keeps the progress dialog open, because startSync only opens one
					// when none is showing.
					if (isLastUpdate){ // server data is newer: download
						requestSync(SyncType.SCRAP_INFO);
					} else if (isNotSyncScrap) { // local changes not uploaded yet: upload
						requestSync(SyncType.SCRAP_SAVE);
					} else { // already up to date
		                if (ProgressDialogHelper.isDialogShowing()) {
		                    ProgressDialogHelper.dismiss();
		                }               					
						showAlertDialog(1204);
					}
				}
			}
			break;
		case SCRAP_INFO:
		case SCRAP_SAVE:
		    // A missing or wrongly typed result dismisses the toast and returns.
		    if (result == null || (result instanceof ScrapDataSyncResponse.Result == false)) {
		    	dismissToast();
		    	return;
		    }
		    
		    ScrapDataSyncResponse.Result syncResult = (ScrapDataSyncResponse.Result)result;
		    // On error the server message is stored before dialog 124 is shown, because that
		    // dialog reads errorMessage to choose its text and retry button.
		    if (isError) {
		        if (ProgressDialogHelper.isDialogShowing()) {
		            ProgressDialogHelper.dismiss();
		        }
		        dismissToast();
		        
				errorMessage = errMsg;
				showAlertDialog(124);
				return;
		    }
		    
		    // The sync object is shared, so a result for a different content, volume or service
		    // type is dropped here.
		    if (contentId != syncResult.contentId || volume != syncResult.volume || !serviceType.equals(syncResult.getServiceType())) {
		    	// result for another content
		    	dismissToast();
		    	return;
		    }

		    dismissToast();
			ContextExtensionKt.showToast(
					this,
					String.format(
							getResources().getString(com.naver.epub.R.string.toast_message_scrap_download_complete),
							getResources().getString(com.naver.epub.R.string.title_scrap)
					),
					0);
            
            // hide progress dialog
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismiss();
            }
            
            // The flag must be set before the migration starts. The migration's finish callback
            // relies on it to distribute scraps to the viewer and clear the tab lists. An existing
            // migration object is reused.
            scrapSynced = true;
            if (scrapMigration == null) {
            	scrapMigration = new PocketViewerScrapMigration(contentId, volume, userId, serviceType, this);
            }
            scrapMigration.start();
            dismissToast();
            
		    break;
		}
	}
	
	@Override
	protected int getLayoutResId() {
		return com.naver.series.R.layout.main_scrap;
	}
	
	@Override
	protected ScrapBaseListView getCurrentListView() {
		// Valid only while currentTab is 0 to 3 and releaseListViews has not run.
		return scrapListViews[currentTab];
	}

	@Override
	protected void releaseListViews() {
        // The null check lets this run twice. Each view loses its viewer and listener before it is
        // recycled, and the array is nulled afterward, so any later getCurrentListView call would
        // throw.
        if (scrapListViews != null) {
        	for (int i = 0; i < 4; i++) {
        		scrapListViews[i].setEpubViewer(null);
        		scrapListViews[i].setIScrapListener(null);
        		RecycleUtils.recycleView(scrapListViews[i]);
        		scrapListViews[i] = null;
        	}
        	scrapListViews = null;
        }
	}

	@Override
	protected void updateListVisibility() {
        for (int i = 0; i < 4; i++) {
            if (i == currentTab) {
            	scrapListViews[i].setVisibility(View.VISIBLE);
            } else {
            	scrapListViews[i].setVisibility(View.GONE);
            }
        }
	}

	@Override
	protected void loadCurrentList() {
		// Fills the current tab when its adapter is empty, or when initialTab marks a reload
		// pending from the edit screen. Tab 0 reloads for any initialTab other than -1, while tabs
		// 1 to 3 reload only when it is 0; any such reload resets initialTab to -1. Example:
		// returning with result 100 sets initialTab to 0, so switching to a non-empty highlight
		// tab reloads it once, and later switches do not.
		ScrapListAdapter adapter = null;
		switch (currentTab) {
		case 0:
			adapter = scrapListViews[0].getAdapter();
			if (adapter.isEmpty()) {
				scrapListViews[0].setScrapList(getScrapListForTab());
			} else if(initialTab != -1){
				scrapListViews[0].setScrapList(getScrapListForTab());
				initialTab = -1;
			}
			break;
		case 1:
			adapter = scrapListViews[1].getAdapter();
			if (adapter.isEmpty()) {
				scrapListViews[1].setScrapList(getScrapListForTab());
			} else if(initialTab == 0){
				scrapListViews[1].setScrapList(getScrapListForTab());
				initialTab = -1;
			}
			break;
		case 2:
			adapter = scrapListViews[2].getAdapter();
			if (adapter.isEmpty()) {
				scrapListViews[2].setScrapList(getScrapListForTab());
			} else if(initialTab == 0){
				scrapListViews[2].setScrapList(getScrapListForTab());
				initialTab = -1;
			}
			break;
		case 3:
			adapter = scrapListViews[3].getAdapter();
			if (adapter.isEmpty()) {
				scrapListViews[3].setScrapList(getScrapListForTab());
			} else if(initialTab == 0){
				scrapListViews[3].setScrapList(getScrapListForTab());
				initialTab = -1;
			}
			break;
		}
		adapter.notifyDataSetChanged();
		scrapListViews[currentTab].updateLoadMore();
		
		updateRightTextButton(adapter.getCount());		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 comes from the edit screen opened in onClick. The list that was visible
		// before the tab switch is always reloaded. Result codes 100 to 103 then select tabs 0 to
		// 3 and record that tab in initialTab; any other code only reloads.
		if (requestCode == 1) {
			getCurrentListView().setScrapList(getScrapListForTab());
			if (resultCode == 100) {
				selectAllTab();
				initialTab = 0;
			} else if (resultCode == 101) {
				selectBookmarkTab();
				initialTab = 1;
			} else if (resultCode == 102) {
				selectHighlightTab();
				initialTab = 2;
			} else if (resultCode == 103) {
				selectMemoTab();
				initialTab = 3;
			}
			return ;
		}
        super.onActivityResult(requestCode, resultCode, intent);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Matches the addListener call in onCreate.
		PocketViewerServerSync.getInstance().removeListener(this);
		
	}
    
	@Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.naver.series.R.id.btn_right_text) {
            // Logs an edit click only for the novel and ebook service types.
            if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                NClicks.getInstance().enqueue("nvv*s.edit", 0, 0);
            } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
                NClicks.getInstance().enqueue("bov*s.edit", 0, 0);
            }
            // intent to edit activity
            Intent intent = new Intent(this, PocketViewerScrapEditActivity.class);
            // The edit screen receives the open tab. Its result code later picks the tab to return
            // to, in onActivityResult.
            intent.putExtra("currentTab", currentTab);
            startActivityForResult(intent, 1);
            return;
        }
        if (id == com.naver.series.R.id.refreshBtn) {
            requestSync(SyncType.SCRAP_LAST_UPDATE);
            return;
        }
        if (id == com.naver.series.R.id.allBtn) {
            selectAllTab();
            return;
        }
        if (id == com.naver.series.R.id.bookmarkBtn) {
            selectBookmarkTab();
            return;
        }
        if (id == com.naver.series.R.id.highlightBtn) {
            selectHighlightTab();
            return;
        }
        if (id == com.naver.series.R.id.memoBtn) {
            selectMemoTab();
        }
	}
	
	@Override
	protected void bindViews() {
		super.bindViews();

		rightTextButton.setText(getResources().getString(com.naver.epub.R.string.title_edit));

		refreshButton.setVisibility(View.VISIBLE);
		scrapListViews[0] = (ScrapListView)findViewById(com.naver.series.R.id.scrap_AllListView);
		scrapListViews[0].setScrapType(null);
		scrapListViews[1] = (ScrapListView)findViewById(com.naver.series.R.id.scrap_BookmarkListView);
		scrapListViews[1].setScrapType(ScrapType.BOOKMARK);
		scrapListViews[2] = (ScrapListView)findViewById(com.naver.series.R.id.scrap_HighlightListView);
		scrapListViews[2].setScrapType(ScrapType.HIGHLIGHT);
		scrapListViews[3] = (ScrapListView)findViewById(com.naver.series.R.id.scrap_MemoListView);
		scrapListViews[3].setScrapType(ScrapType.MEMO);
		
		epubViewer = PocketViewerEpubBaseActivity.getInstance();
		for (int i = 0; i < 4; i++) {
			scrapListViews[i].setEpubViewer(epubViewer);
			scrapListViews[i].setIScrapListener(this);
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
	    Dialog dialog = null;
	    switch (id) {
	    // Passes confirmListener as it stands when this dialog is built, so it must already be set
	    // by onSyncDone.
	    case 1206:
	        dialog = DialogHelper.createDialogByCodeWithCancel(id, this, 
	                confirmListener, dismissListener,
	                null, cancelListener);
	        break;
	    case 1204:
	        dialog = DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
	        break;
	    case 124:
	    	// With a server error message the confirm button retries a download through
	    	// scrapInfoListener; without one both handlers just dismiss.
	    	if (!TextUtils.isEmpty(errorMessage)) {
				dialog = DialogHelper.createDialogByCodeWithCancel(id, this, 
						scrapInfoListener, null, null, cancelListener);
		    } else {
				dialog = DialogHelper.createDialogByCodeWithCancel(id, this, 
						new DialogInterface.OnClickListener() {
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
			break;
			
		// In dialogs 1202 and 1203 the first button only dismisses, and the second starts a
		// download or an upload.
		case 1202:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, 
					dismissListener, scrapInfoListener, null, cancelListener);
			break;
		case 1203:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, 
					dismissListener, scrapSaveListener, null, cancelListener);
			break;
			
		default:
	        dialog = super.onCreateDialog(id);
	    }
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		
	    switch (id) {
	    case 1206:
	    	DialogHelper.setDialogMessage(dialog, 
	    			String.format(
        		    		getResources().getString(com.naver.epub.R.string.dialog_msg_scrap_sync_network_error_2), 
        		    		getResources().getString(com.naver.epub.R.string.title_scrap)
    		    		));
	        break;
	    case 124:
	    	if (!TextUtils.isEmpty(errorMessage)) {
				DialogHelper.setDialogMessage(dialog, errorMessage);
			} else {
				DialogHelper.setDialogMessage(dialog, getResources().getString(com.naver.epub.R.string.http_error_400_message));
			}
	    	break;
	    case 1202:
			// fall through
	    case 1203:
			DialogHelper.setDialogMessage(dialog, 
					String.format(
			    		getResources().getString(com.naver.epub.R.string.dialog_msg_high_capacity_scrap_sync), 
			    		getResources().getString(com.naver.epub.R.string.title_scrap), 500
					));
			break;
	    case 1204:
			DialogHelper.setDialogMessage(dialog,
					String.format(
			    		getResources().getString(com.naver.epub.R.string.dialog_msg_not_exist_scrap_sync_data),
			    		getResources().getString(com.naver.epub.R.string.title_scrap)
					));
			break;
		default:
	    	super.onPrepareDialog(id, dialog);
	    }
	}
}
