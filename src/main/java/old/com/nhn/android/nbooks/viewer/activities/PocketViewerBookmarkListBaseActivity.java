/*
 * Lists the bookmark items of one book volume, identified by content id and volume from the
 * launching intent, in two tabs. It also has an edit mode for selecting and deleting entries, and
 * subclasses supply the layout, tab clicks, clearing and the deletion binding. The refresh button
 * starts a chain through PocketViewerServerSync: a last-update request first, whose result in
 * onSyncResult leads to an info sync, a save sync, a limit dialog or dialog 1204. A matching info
 * or save result starts a PocketViewerScrapMigration, and onMigrationFinished reloads the scrap
 * list into the adapter. Edit and select-all state are static fields shared by every instance, and
 * the sync listener is added in onCreate and removed in onDestroy.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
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

import com.naver.series.extension.android.ContextExtensionKt;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.activities.custom.ButtonOutline;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.ListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;
import old.com.nhn.android.nbooks.viewer.utils.PocketViewerScrapMigration;
import old.com.nhn.android.nbooks.viewer.utils.ToastExpander;

/**
 * Receives selection changes and go-top clicks from BookmarkAdapter, sync callbacks from
 * PocketViewerServerSync and the finish callback from PocketViewerScrapMigration.
 */
public abstract class PocketViewerBookmarkListBaseActivity extends PocketViewerBaseActivity implements BookmarkAdapter.ISelectedItemListener,
		PocketViewerServerSync.IPocketViewerServerSyncListener, BookmarkAdapter.IMoveTopListener, PocketViewerScrapMigration.IScrapMigrationListener {
	
	protected TextView titleView;
	/**
	 * Reused across showToast calls, which only replace its text; dismissToast drops it.
	 */
	private Toast toast;
	/**
	 * Non-null while a toast is being shown, so a second showToast before dismissToast updates the
	 * text without showing it again.
	 */
	private ToastExpander toastExpander;
	
	/** 전자책 id */
	protected int contentId;

	/** 전자책 volume */
	protected int volume;

	/** 서비스 유형 */
	protected String serviceType;

	/** 사용자 id */
    protected String userId;

    /** activity 호출 시 orientation 값 */
    protected int orientation = -1;

	/**
     * 현재 보일 list tab 구분 설정
     * -1 : null
     */
    protected int selectedTab = -1;

	/**
	 * Index 0 belongs to the first tab and index 1 to the bookmark tab; selectTab shows one layout
	 * and list pair and hides the other.
	 */
	private FrameLayout[] listLayouts;
	protected ListView[] listViews;

	/**
	 * Static, so it outlives any one activity; it is reset to false in onCreate and again in
	 * onDestroy when finishing.
	 */
	protected static boolean editMode = false;
	/**
	 * True when every item is selected; onDeleteClicked then asks with dialog 302, which removes
	 * everything, instead of deleting only the selection.
	 */
	protected static boolean selectAllMode = false;

	protected LinearLayout deleteBtnLayout;
	protected Button rightTextButton;
    protected ImageButton refreshButton;
    protected ButtonOutline selectAllButton;
    protected ButtonOutline deleteButton;

	protected BookmarkAdapter bookmarkAdapter;
	/**
	 * Replaced by the reloaded scrap list in onMigrationFinished; the edit button toggles edit
	 * mode only while it has items.
	 */
	protected ArrayList bookmarkItems;
	protected ListAdapter listAdapter;
	protected ArrayList itemList;
	protected PocketViewerScrapMigration scrapMigration;
	private OnClickListener syncLastUpdateListener;
	private OnClickListener syncInfoListener;
	private OnClickListener syncSaveListener;
	private OnClickListener dismissListener;
	private OnCancelListener cancelListener;

	/**
	 * Set from debugMsg when an info or save result has an error and cleared at the start of each
	 * startSync; dialog 124 uses it as its message.
	 */
	private String errorMessage;
	/**
	 * Chosen in onSyncDone just before dialog 1206 is shown; that dialog's retry button forwards
	 * to it.
	 */
	private OnClickListener pendingDialogListener;


	public abstract void onListClicked(View v);

	public abstract void onBookmarkClicked(View v);

	protected abstract int getLayoutId();

	protected abstract void clearBookmarks();

	protected abstract void bindItems( ArrayList bookmarkMetas );

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears a static flag that an earlier instance may have left true.
		setEditMode(false);

		// Paired with removeListener in onDestroy.
		PocketViewerServerSync.getInstance().addListener(this);
        // Must run before any dialog is created, because onCreateDialog passes these listener
        // fields to the dialogs.
        initDialogListeners();

        Intent intent = getIntent();
        // Defaults to 0, which initViews treats as no rotation lock.
        orientation = intent.getIntExtra( "orientation", 0 );
        contentId = intent.getIntExtra("content_Id", 0);
        volume = intent.getIntExtra("volume", 0);
        serviceType = intent.getStringExtra( "service_type" );
        // Used with content id and volume to count unsynced scraps and to start the scrap
        // migration.
        userId = LogInHelper.getInstance().getUserId();
		initViews();
	}

	private void initDialogListeners(){
        // Each of the three sync listeners starts its own sync type and then dismisses the dialog
        // that was clicked.
        syncLastUpdateListener = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_LAST_UPDATE);
                dialog.dismiss();
            }
        };
        syncInfoListener = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_INFO);
                dialog.dismiss();
            }
        };
        syncSaveListener = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                startSync(SyncType.SCRAP_SAVE);
                dialog.dismiss();
            }
        };
        dismissListener = new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        cancelListener = new OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }

	private void initViews(){
	    if( orientation != 0 ){
	        LockScreenRotation.lockOrientation( this, orientation );
	    }
        setContentView(getLayoutId());

        deleteBtnLayout = (LinearLayout) findViewById( com.naver.series.R.id.viewerDeleteBtnLayout );
        titleView = (TextView) findViewById(com.naver.series.R.id.viewerBookmarkTitle);

        refreshButton = (ImageButton) findViewById( com.naver.series.R.id.refreshBtn );
        rightTextButton = (Button) findViewById(com.naver.series.R.id.btn_right_text);
        deleteButton = (ButtonOutline) findViewById(com.naver.series.R.id.viewerDeleteBtn);
        selectAllButton = (ButtonOutline) findViewById(com.naver.series.R.id.viewerSelectAllBtn);

        rightTextButton.setText(com.naver.epub.R.string.title_edit);
        rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int id = v.getId();

                if (id == com.naver.series.R.id.btn_right_text) {
                    // With an empty list the click does nothing.
                    if (!bookmarkItems.isEmpty()) {
                        setEditing(!editMode);
                    }
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startSync(SyncType.SCRAP_LAST_UPDATE);
			}
		});

		// set texts
        titleView.setText(com.naver.epub.R.string.viewer_bookmark_title2);

        initListViews();

        // MyLibraryList에 정보가 있으면 MyLibraryList에서 꺼내온다.
        int listType = 1;
        MyLibraryData nBookContentInfo = MyLibraryList.getInstance().findByKey(contentId, volume);
        if (nBookContentInfo != null) {
            listType = nBookContentInfo.getBookmarkListTabIndex();
        }

        if (listType == 0) { // 하이라이트
            onListClicked(listViews[0]); // 하이라이트 탭 선택
        } else {
            onBookmarkClicked(listViews[1]); // 북마크 탭 선택
        }
	}

	/**
	 * For type 1, tab 0 is deselected with a shadow offset of +1 and hidden, and tab 1 is selected
	 * with an offset of -1 and shown. Refresh and edit buttons are shown for any type other than
	 * 0.
	 */
	protected void selectTab(int type) {
		for (int i = 0; i < 2; ++i) {
			View view = findTabView(i);
			Button button = (Button) view;
			if (i == type) {
				if (view != null) {
					view.setSelected(true);
					button.setShadowLayer(1.0f, 0.0f, -1.0f, getResources().getColor( com.naver.epub.R.color.black_opa25 ));
				}

				listLayouts[i].setVisibility(View.VISIBLE);
				listViews[i].setVisibility(View.VISIBLE);

			} else {
				if (view != null) {
					view.setSelected(false);
					button.setShadowLayer(1.0f, 0.0f, 1.0f, getResources().getColor( com.naver.epub.R.color.white_opa60 ));
				}

				listLayouts[i].setVisibility(View.GONE);
				listViews[i].setVisibility(View.GONE);
			}
		}

		if( type == 0 ){
			refreshButton.setVisibility( View.GONE );
			rightTextButton.setVisibility( View.GONE );
		} else {
			refreshButton.setVisibility( View.VISIBLE );
			rightTextButton.setVisibility( View.VISIBLE );
		}
	}

	/**
	 * Adds the incoming count to the stored unsynced count. For example, 450 new and 60 unsynced
	 * give 510, which is over the limit, while a total of exactly 500 is not.
	 */
	private boolean isOverScrapLimit( final int newScrapCount ){
	    PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
	    // 새로 받아올 스크랩 포함하여 전체 저장된 스크랩 개수 확인
	    int total = newScrapCount + scrapList.countUnsynced( contentId, volume, userId );
	    if( total > 500 ){
            return true;
	    }
	    return false;
	}

	/**
	 * True only when the response's last-update time is later than the library timestamp held in
	 * PocketViewerViewingContentInfo.
	 */
	private boolean isLastUpdateStale( final long last_update ){
	    PocketViewerViewingContentInfo contentInfo = PocketViewerViewingContentInfo.getInstance();
	    return last_update > contentInfo.getLibraryTimestamp();
	}

	private boolean hasUnsyncedScrap(){
	    PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
	    // 동기화되지 않은 스크랩이 있는지 확인
	    return scrapList.countUnsynced( contentId, volume, userId ) > 0;
	}

	/**
	 * Any index other than 1 maps to the first tab.
	 */
	private View findTabView(int index) {
		switch (index) {
			case 0:
				return findViewById( com.naver.series.R.id.tab1 );
			case 1:
				return findViewById( com.naver.series.R.id.tab2 );

			default:
				return findViewById( com.naver.series.R.id.tab1 );

		}
	}

    @Override
	public void handleBackPress() {
		// The first back press only leaves edit mode; the next one finishes the viewer.
		if( editMode ) {
			setEditing(false);
		} else {
		    finishViewer();
		}
	}

	/**
	 * Clears the selection when everything is selected and selects all otherwise; it does nothing
	 * for a null or empty list.
	 */
	public void onSelectAllClicked(View view) {
		if (bookmarkItems == null || bookmarkItems.size() == 0)
			return;

		if( selectAllMode ) {
			bookmarkAdapter.clearSelection();
		} else {
			bookmarkAdapter.selectAll();
		}
		bookmarkAdapter.notifyDataSetChanged();
	}

	public void onDeleteClicked(View view) {
		// Dialog 302 confirms a full wipe, while a partial selection is deleted at once.
		if (selectAllMode)
			showDialog(302);
		else
			deleteSelectedBookmarks();
	}

	private void setEditMode(boolean flag) {
		editMode = flag;
	}

	/**
	 * When leaving edit mode, the edit button is disabled if the list is empty and select-all mode
	 * is reset; nothing here enables the button again.
	 */
	protected void setEditing(boolean editing) {
		if (editing) {
			deleteBtnLayout.setVisibility(View.VISIBLE);
			rightTextButton.setText(com.naver.epub.R.string.id_cancel);
			editMode = true;
		} else {
			deleteBtnLayout.setVisibility(View.GONE);
			rightTextButton.setText(com.naver.epub.R.string.title_edit);
			if (bookmarkItems.isEmpty()) {
				rightTextButton.setEnabled(false);
			}
			editMode = false;
			setSelectAllMode(false);
		}
		bookmarkAdapter.setEditMode(editing);
		bookmarkAdapter.notifyDataSetChanged();
	}

	/**
	 * Hands the selected items to the subclass's bindItems. It then sets the adapter count to the
	 * remaining list size, resets the selected count to 0 and leaves edit mode.
	 */
	private void deleteSelectedBookmarks() {
		if (bookmarkItems == null)
			return;

		// Nothing happens when the selection is null or empty, so edit mode stays on.
		final ArrayList deletedbookmarkMetas = bookmarkAdapter.getSelectedItems();
		if (deletedbookmarkMetas == null || deletedbookmarkMetas.isEmpty())
			return;

		bindItems(deletedbookmarkMetas);
		bookmarkAdapter.setItemCount(bookmarkItems.size());

		bookmarkAdapter.updateSelectedCount(0);
		setEditing(false);
	}

	@Override
	public void onSelectionChanged(int selectedCount) {
        String format = getResources().getString( com.naver.epub.R.string.viewer_bookmark_edit_delete );
        deleteButton.setText( String.format( format, selectedCount ) );

		if( selectedCount == 0) {
			deleteButton.setEnabled(false);
		} else {
			deleteButton.setEnabled(true);
		}

		if( selectedCount == bookmarkItems.size() ) {
			setSelectAllMode( true );
		} else {
			setSelectAllMode( false );
		}
	}

	private void setSelectAllMode( boolean selectAllMode ) {
		// The parameter shadows the static field, so the class name is needed to write to the
		// field.
		PocketViewerBookmarkListBaseActivity.selectAllMode = selectAllMode;
		if( selectAllMode ) {
			selectAllButton.setText( com.naver.epub.R.string.edit_clear_all );
		} else {
			selectAllButton.setText( com.naver.epub.R.string.edit_select_all );
		}
	}

	/**
	 * Removes the listener every time; the rest is cleaned up only when finishing, not on
	 * recreation. Resetting the static editMode makes the
	 * next instance start outside edit mode. Removing the listener pairs with addListener in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		if( isFinishing() ) {
			setEditMode(false);

			if( bookmarkAdapter != null ) {
				bookmarkAdapter.release();
			}

			PocketViewerThumbnailCache.releaseAll(this);
		}
		PocketViewerServerSync.getInstance().removeListener(this);

		super.onDestroy();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    Resources res = getResources();
	    switch(id) {
        case 124:
            if( !TextUtils.isEmpty( errorMessage ) ) {
                DialogHelper.setDialogMessage( dialog, errorMessage );
            } else {
                DialogHelper.setDialogMessage( dialog, getResources().getString( com.naver.epub.R.string.http_error_400_message ) );
            }
            break;
	    case 1202 :
	    case 1203 :
            String scrapText = res.getString( com.naver.epub.R.string.viewer_bookmark_text );
	        // The number placed in the message is the same 500 that isOverScrapLimit checks.
	        String formattedMessage = String.format( res.getString( com.naver.epub.R.string.dialog_msg_high_capacity_scrap_sync ), scrapText, 500 );
            DialogHelper.setDialogMessage( dialog, formattedMessage );
	        break;
	    case 1204 :
            String msg = String.format( res.getString( com.naver.epub.R.string.dialog_msg_not_exist_scrap_sync_data ), res.getString( com.naver.epub.R.string.viewer_bookmark_text ) );
            DialogHelper.setDialogMessage( dialog, msg );
	        break;
	    case 1206 :
	        String msg1 = String.format( res.getString(com.naver.epub.R.string.dialog_msg_scrap_sync_network_error_2), res.getString( com.naver.epub.R.string.viewer_bookmark_text ) );
	        DialogHelper.setDialogMessage( dialog, msg1 );
	        break;
        default:
            super.onPrepareDialog(id, dialog);
            break;
	    }
	}
	
	@Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog = null;
        switch ( id ) {
        case 124 :
            // The retry button that starts an info sync is added only if an error message exists
            // when dialog 124 is first built. Later showings keep those buttons and only get a new
            // message.
            if( !TextUtils.isEmpty( errorMessage ) ) {
                dialog = DialogHelper.createDialogByCodeWithCancel( id, this, syncInfoListener, null, null, cancelListener );
            } else {
                dialog = DialogHelper.createDialogByCodeWithCancel( id, this, new OnClickListener() {
                    public void onClick( DialogInterface d, int which ) {
                        d.dismiss();
                    }
                }, null, null, new OnCancelListener() {
                    public void onCancel( DialogInterface d ) {
                        d.dismiss();
                    }
                });
            }
            
            break;
        case 1202 :
            // Dialog 1202's second button starts an info sync and dialog 1203's starts a save
            // sync; the first button only dismisses.
            dialog = DialogHelper.createDialogByCodeWithCancel( id, this, dismissListener, syncInfoListener, null, cancelListener );
            break;
        case 1203 :
            dialog = DialogHelper.createDialogByCodeWithCancel( id, this, dismissListener, syncSaveListener, null, cancelListener );
            break;
        case 1204 :
            dialog = DialogHelper.createDialogByCodeWithCancel( id, this, null, null, null, null );
            break;
        case 401:
            // Dialog 401 is requested from onResume.
            dialog = createSyncChoiceDialog();
            break;
        case 302:
            dialog = createDeleteConfirmDialog();
            break;
        // Managed dialogs are built once per id, so pendingDialogListener is read when the retry
        // button is clicked.
        case 1206 :
            // The retry button reads pendingDialogListener at click time, so the single cached
            // dialog reruns whichever sync onSyncDone last stored.
            dialog = DialogHelper.createDialogByCodeWithCancel( id, this, new OnClickListener() {
                public void onClick( DialogInterface d, int which ) {
                    pendingDialogListener.onClick( d, which );
                }
            }, dismissListener, null, cancelListener );
            break;
        default:
            dialog = super.onCreateDialog( id );
        }
        
        return dialog;
    }
	
	private Dialog createDeleteConfirmDialog() {
        OnClickListener confirmDeleteListener ;

	    // On confirm, the subclass clears its items, every scrap is removed from
	    // PocketViewerScrapList, the adapter count is set to 0 and edit mode ends.
	    confirmDeleteListener = new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                clearBookmarks();
                PocketViewerScrapList.getInstance().removeAll();
                bookmarkAdapter.setItemCount(0);
                setEditing(false);
            }
        };

        return DialogHelper.createDialogByCode(
                302,
                this,
                confirmDeleteListener, null, null
        );
    }
	
	private Dialog createSyncChoiceDialog() {
	    // The first button finishes with result 502; the second button and a cancel both finish
	    // with 501.
	    OnClickListener listener1 = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finishWithResult(502);
            }
        }; 
        OnClickListener listener2 = new OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finishWithResult(501);
            }
        };
        OnCancelListener listener3 = new OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                finishWithResult(501);
            }
        };
        
	    return DialogHelper.createContentExpiredDialog(this,
                listener1,
                listener2, 
                listener3 
        );
	}
	
	protected void finishWithResult( int result ){
        // The result code is set before finish so the caller receives it.
        this.setResult( result );
        finish();
    }

    protected void initListViews() {
        listViews = new ListView[2];
        listViews[0] = (ListView)findViewById( com.naver.series.R.id.viewerListView );
        listViews[1] = (ListView)findViewById( com.naver.series.R.id.viewerBookmarkView );

        listLayouts = new FrameLayout[2];
        listLayouts[0] = (FrameLayout)findViewById( com.naver.series.R.id.viewerListViewLayout );
        listLayouts[1] = (FrameLayout)findViewById( com.naver.series.R.id.viewerBookmarkViewLayout );
    }
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Dialog 401 is shown on resume only when both checks on PocketViewerViewingContentInfo
	    // pass.
	    if( PocketViewerViewingContentInfo.getInstance().isSameServiceType( LogInHelper.getInstance().getUserId() ) ){
	        if( PocketViewerViewingContentInfo.getInstance().isDbRecordMissing() ){
	            showDialog( 401 );
	        }
        }
	}

	private void startSync( SyncType syncType ){
	    // Cleared first so an error from an earlier request cannot appear in a later dialog 124.
	    errorMessage = null;
	    Integer param = null;
	    
        switch( syncType ){
        case SCRAP_LAST_UPDATE :
            break;
        case SCRAP_INFO :
            // Info and save syncs pass 10 as the request parameter, while a last-update request
            // passes none.
            param = 10;
            break;
        case SCRAP_SAVE :
            param = 10;
            break;
        default:
            return;
        }
        // The last-update request returns early without a toast; only an accepted info or save
        // request shows the downloading toast.
        if( syncType == SyncType.SCRAP_LAST_UPDATE ){
            requestSync( SyncType.SCRAP_LAST_UPDATE, null );
            return;
        }
        boolean success = requestSync( syncType, param );
        if( success ){
            showToast( com.naver.epub.R.string.toast_message_scrap_downloading );
        }
	}
	
	private boolean requestSync( SyncType syncType, Object param ) {
        boolean isSuccess = false;
        // A request is made only with a connection and a logged-in user; otherwise dialog 106 or
        // 904 is shown and false is returned.
        if( NetworkStater.getInstance().isMobileConnected2() ){
            if( LogInHelper.getInstance().isLoggedIn() ) {
                // The target has to be set before each request so the sync singleton works on this
                // content id, volume and service type.
                PocketViewerServerSync.getInstance().setTarget( contentId, volume, serviceType );
                switch( syncType ){
                case SCRAP_LAST_UPDATE:
                    isSuccess = PocketViewerServerSync.getInstance().requestLastUpdate();
                    break;
                case SCRAP_INFO :
                case SCRAP_SAVE:
                    isSuccess = PocketViewerServerSync.getInstance().requestSync( syncType, (Integer)param );
                }
            } else {
                // login 필요
                showDialogById( 904 );
            }
        } else {
            // network error
            showDialogById( 106 );
        }
        
        // Chained syncs started from onSyncResult reuse the progress dialog that is already
        // showing instead of opening another.
        if( isSuccess && !ProgressDialogHelper.isDialogShowing() ){
            ProgressDialogHelper.showCancelable( this, false );
        }
        return isSuccess;
    }

	@Override
	public void onSyncDone( SyncType syncType ) {
        // Progress and toast are cleared first. Without a connection dialog 106 is shown;
        // otherwise dialog 1206 is shown with a retry that reruns the same sync type.
        if( ProgressDialogHelper.isDialogShowing() ){
            ProgressDialogHelper.dismiss();
        }
        dismissToast();
        if( !NetworkStater.getInstance().isMobileConnected2() ){
            showDialogById( 106 );
            return;
        }
        // 재시도 시 같은 동기화를 다시 요청한다.
        switch( syncType ){
        case SCRAP_LAST_UPDATE :
            pendingDialogListener = syncLastUpdateListener;
            showDialogById( 1206 );
            break;
        case SCRAP_INFO :
            pendingDialogListener = syncInfoListener;
            showDialogById( 1206 );
            break;
        case SCRAP_SAVE :
            pendingDialogListener = syncSaveListener;
            showDialogById( 1206 );
            break;
        default:
            break;
        }
	}
	
	@Override
	public void onSyncResult( SyncType syncType, Object param, boolean hasError, int errorType, String debugMsg ) {
        switch( syncType ){
        case SCRAP_LAST_UPDATE :
            // A null result skips the checks and goes straight to an info sync.
            if( param == null ){
                startSync( SyncType.SCRAP_INFO );
            } else if( param instanceof LastUpdateResponse.Result ){
                LastUpdateResponse.Result result = (LastUpdateResponse.Result)param;
                boolean isLastUpdate = isLastUpdateStale( TimeUtility.parseTimeMillis( result.lastUpdate ) );
                final boolean isNotSyncScrap = hasUnsyncedScrap();
                DebugLogger.info( "PocketViewerBookmarkListBaseActivity", "isLastUpdate = " + isLastUpdate );
                DebugLogger.info( "PocketViewerBookmarkListBaseActivity", "isNotSyncScrap = " + isNotSyncScrap );
                // For example, with a newer response time, a total of 450 and 60 unsynced scraps,
                // the sum of 510 shows dialog 1202, while a total of 100 starts an info sync. With
                // an older time and unsynced scraps, the choice is between dialog 1203 and a save
                // sync. When neither applies, dialog 1204 is shown.
                if( isLastUpdate || isNotSyncScrap ){
                    if( isOverScrapLimit( result.total ) ){
                        if( ProgressDialogHelper.isDialogShowing() ){
                            ProgressDialogHelper.dismiss();
                        }
                        if( isLastUpdate ){
                            showDialogById( 1202 );
                        } else {
                            showDialogById( 1203 );
                        }
                    } else {
                        if( isLastUpdate ){
                            startSync( SyncType.SCRAP_INFO );
                        } else {
                            startSync( SyncType.SCRAP_SAVE );
                        }
                    }
                } else {
                    if( ProgressDialogHelper.isDialogShowing() ){
                        ProgressDialogHelper.dismiss();
                    }
                    showDialogById( 1204 );
                }
            }
            break;
        case SCRAP_INFO :
        case SCRAP_SAVE :
            if (param != null && param instanceof ScrapDataSyncResponse.Result ) {
                ScrapDataSyncResponse.Result result = (ScrapDataSyncResponse.Result)param;
                
                if( hasError ){
                    if( ProgressDialogHelper.isDialogShowing() ){
                        ProgressDialogHelper.dismiss();
                    }
                    dismissToast();

                    // debugMsg becomes the message that onPrepareDialog puts into dialog 124.
                    errorMessage = debugMsg;
                    showDialogById( 124 );
                } else {
                    // A result for another content id, volume or service type only clears the
                    // toast. A match shows the completion toast, closes the progress dialog and
                    // starts a migration.
                    if( contentId == result.contentId && volume == result.volume && serviceType.equals( result.getServiceType() ) ){
                        dismissToast();
                        
                        int id = com.naver.epub.R.string.toast_message_scrap_download_complete;
                        Resources resources = getResources();
                        String msg = resources.getString(id);
                        String text = resources.getString(com.naver.epub.R.string.viewer_bookmark_text);
                        msg = String.format(msg, text);
                        ContextExtensionKt.showToast(this, msg, Toast.LENGTH_SHORT);

                        if( ProgressDialogHelper.isDialogShowing() ){
                            ProgressDialogHelper.dismiss();
                        }

                        // A single migration object is created for this activity and started again
                        // for each matching result.
                        if( scrapMigration == null ){
                            scrapMigration = new PocketViewerScrapMigration( contentId, volume, userId, serviceType, this );
                        }
                        scrapMigration.start();
                    }
                    dismissToast();
                }
            } else {
                dismissToast();
            }
            break;
        default:
            break;
        }
	}

	@Override
	public void onMigrationFinished() {
	    PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
        // Reloads from storage, so the adapter gets the scraps written by the migration.
        scrapList.load( contentId, volume, userId, false );
        bookmarkItems = scrapList.getScraps();
        bookmarkAdapter.setItems(bookmarkItems);
        Handler mHandler = new Handler();
        // The refresh is posted through a Handler bound to the calling thread's looper, so it runs
        // after this callback returns.
        mHandler.post( new Runnable() {
            public void run() {
                bookmarkAdapter.notifyDataSetChanged();
            }
        });
	}

	@Override
	public void onClicked(View view) {
	    if (view != null && view.getId() == com.naver.series.R.id.go_top) {
	        // Only the bookmark list, index 1, is scrolled to the top.
	        listViews[1].setSelectionFromTop(0, 0);   
	    }
    }
	
	private void showToast( int strResId ) {
        String msgFormat = getResources().getString( strResId );
        String string  = getResources().getString( com.naver.epub.R.string.viewer_bookmark_text );
        String msg;
        // The message format gets the bookmark text as its argument.
        msg = String.format( msgFormat, string );
       
        if( toast == null ){
            toast = Toast.makeText( this, msg, Toast.LENGTH_SHORT );
        } else {
            toast.setText( msg );
        }

        if( toastExpander == null ){
            toastExpander = ToastExpander.getInstance();
            toastExpander.show( toast );
        }
    }

    private void dismissToast(){
        // Canceling and clearing both fields lets the next showToast create and show a fresh
        // toast.
        if ( toastExpander != null ) {
            toastExpander.cancel();
            toastExpander = null;
        }
        if ( toast != null ) {
            toast = null;
        }
    }
}
