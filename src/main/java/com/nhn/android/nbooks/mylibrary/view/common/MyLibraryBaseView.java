/*
 * Base screen for a library list that shows its items in either a list or a grid and turns taps,
 * long presses and download events into calls on an IMyLibraryBtnClickListener. Subclasses must
 * set adapter, absListView and emptyView before setContentItemList runs, and changeAdapter picks
 * the list or grid adapter before each new item list is bound. Plain taps and context-menu choices
 * branch on LibraryViewOption's group and edit flags as read at that moment. The row chosen for a
 * context menu is kept in the position field, and onMenuItemClick later reads the item back from
 * it. Download callbacks find the entry in mylibContentList, refresh its status, then redraw its
 * row through getView when that row exists.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.naver.android.books.v2.mylibrary.contentslock.OnCheckLockListener;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.listener.IMyLibraryBtnClickListener;
import com.nhn.android.nbooks.mylibrary.adapters.MyLibraryBaseAdapter;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.utils.DisplayUtil;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.view.NaverBooksBaseRelativeLayout;
import com.nhn.android.nbooks.viewer.utils.GridViewHelper;

/**
 * Acts as its own item-click, context-menu and menu-item listener, so every menu item inflated
 * below is wired back to onMenuItemClick on this same instance.
 */
abstract public class MyLibraryBaseView extends NaverBooksBaseRelativeLayout implements AdapterView.OnItemClickListener, View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
	private static final String TAG = MyLibraryBaseView.class.getSimpleName();

	/**
	 * Used for lookups both by list position (taps, menus) and by contentId and volume (getView);
	 * changeAdapter is expected to leave it non-null.
	 */
	protected MyLibraryBaseAdapter adapter;
	/**
	 * getView treats this as either a ListView or a MyLibraryGridComponent; any other subclass
	 * would fail its cast.
	 */
	protected AbsListView absListView;
	protected LinearLayout emptyView;
	/**
	 * Written by onCreateContextMenu and read by both long-click handlers, so a menu choice always
	 * acts on the row that opened the most recent context menu.
	 */
	protected int position;
	protected IMyLibraryBtnClickListener btnClickListener;
	protected String sortType;
	/**
	 * Only replaced by a non-empty list or by setMylibContentList; every download callback returns
	 * early while it is null.
	 */
	protected LibraryListManager mylibContentList;
	
    /**
     * Marks that no single content was just updated; setContentList passes the adapter true only
     * for this value.
     */
    public static final int CONTENT_ID_NONE = -1;

	/**
	 * Must swap in the grid or list adapter and component that match the current view option
	 * before the item list is handed over.
	 */
	abstract protected void changeAdapter();
	
	public MyLibraryBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null or empty list only shows emptyView and hides the list, leaving any earlier
	 * mylibContentList in place. Otherwise changeAdapter runs first so that setContentList fills
	 * the new adapter and not the previous one.
	 */
	public void setContentItemList(LibraryListManager itemList, int lastUpdatedContentId, boolean isSearchMode) {
		if(itemList != null && itemList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			absListView.setVisibility(View.VISIBLE);

			changeAdapter();	//Grid View or List View
			mylibContentList = itemList;
			setContentList(lastUpdatedContentId, isSearchMode);
        }
        else {
        	emptyView.setVisibility(View.VISIBLE);
			absListView.setVisibility(View.GONE);
        }
	}

	protected void setContentList(final int lastUpdatedContentId, final boolean isSearchMode) {
		if(mylibContentList != null) {
			// The second argument is a flag, not an id: CONTENT_ID_NONE (-1) gives true, while an
			// id such as 42 gives false. The group flag is read now, so it reflects the option at
			// bind time.
			adapter.setContentList(mylibContentList.getLibraryItemList(), lastUpdatedContentId == CONTENT_ID_NONE, isSearchMode, LibraryViewOption.getInstance().isGroup());
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		// Registers on the inner list view rather than on this layout, because the list view is
		// what receives the row taps.
		absListView.setOnItemClickListener(listener);
	}

	@Override
	public void setOnCreateContextMenuListener(View.OnCreateContextMenuListener listener) {
		// Overridden so that a context-menu listener set on this layout ends up on the inner list
		// view, where long presses on rows happen.
		absListView.setOnCreateContextMenuListener(listener);
	}

	public void setOnBtnClickListener(IMyLibraryBtnClickListener listener) {
		btnClickListener = listener;
	}

	public void setSortType(String type) {
		// type must be non-null, since trim is called on it directly.
		sortType = type.trim();
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (LibraryViewOption.getInstance().isGroup()) {
            onGroupItemClicked(view, position);
        }
        else {
            onEachItemClicked(view, position);
        }
    }

    /**
     * Does nothing in edit mode or for anything that is not a LibraryGroupItem. A single-volume
     * ebook group is handled in place: opened when its file path is set, cancelled when a download
     * is running, otherwise downloaded. Groups of more volumes and other service types open the
     * detail screen.
     */
    protected void onGroupItemClicked(View view, int position) {
        if (LibraryViewOption.getInstance().isEdit()) {
            return;
        }

        Object temp = adapter.getItemByPosition(position);
        if (temp == null) {
            return;
        }

        if (temp instanceof LibraryGroupItem) {
            LibraryGroupItem item = (LibraryGroupItem)temp;

            int contentId = item.getContentId();
            int volume = item.getVolume();

            if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType())) {
                if (item.getCount() == 1) {
                    //  단권일때 (한권만 있는 그룹)
                    MyLibraryData data = item.getLibraryData().getRepresentMyLibraryData();
                    if (data != null && !TextUtils.isEmpty(data.getContentFilePath())) {
                        //  다운로드가 된 책이면 뷰어 보기
                        //  단권 시트 보기를 누름
                        IntegratedLibraryNClicks.viewer(LibraryViewOption.getInstance().isDetailMode(), data.getContentId(), data.getVolume());
                        if (btnClickListener != null) {
                            btnClickListener.onSeeBtnClick(view, data);
                        }
                    }
                    else {
                        //  다운로드 되지 않은 책이면 다운로드
                        if(item.isInProcessGoingOn(data != null ? data.getContentId() : contentId)) {
                            //  다운로드 취소
                            if (btnClickListener != null) {
                                btnClickListener.onCancelBtnClick(view, contentId, volume);
                            }
                        } else {
                            //  단권 다운로드 버튼 클릭
                            IntegratedLibraryNClicks.download(LibraryViewOption.getInstance().isDetailMode(), contentId, volume);
                            if (btnClickListener != null) {
                                btnClickListener.onDownloadBtnClick(view, contentId, volume, item.getServiceType());
                            }
                        }
                    }
                }
                else {
                    if (btnClickListener != null) {
                        btnClickListener.onStartLibraryDetailActivity(item.getContentId(), RunBy.MY_LIBRARY_ACTIVITY);
                    }
                }
            }
            else {
                if (btnClickListener != null) {
                    btnClickListener.onStartLibraryDetailActivity(item.getContentId(), RunBy.MY_LIBRARY_ACTIVITY);
                }
            }
        }
    }

    /**
     * Same edit-mode and type guards as the group handler, but the action is picked from the
     * item's download status alone.
     */
    protected void onEachItemClicked(View view, int position) {
        if (LibraryViewOption.getInstance().isEdit()) {
            return;
        }

        Object temp = adapter.getItemByPosition(position);
        if (temp == null) {
            return;
        }

        if (temp instanceof LibraryItem) {
            LibraryItem item = (LibraryItem)temp;
            switch (item.getDownloadStatus()) {
                // A tap while waiting or downloading is treated as a request to cancel that
                // download.
                case WAITING:
                case DOWNLOADING:
                    //  다운로드 중 버튼 누름
                    if (btnClickListener != null) {
                        btnClickListener.onCancelBtnClick(view, item.getContentId(), item.getVolume());
                    }
                    break;
                case LENDING_DOWNLOADED:
                case EVERLASTING_DOWNLOADED:
                    //  다운로드 완러 버튼 누름 => Viewer
                    MyLibraryData myLibData = item.getLibraryData();
                    if (myLibData != null) {
                        // The viewer event is queued before the listener call, and both are
                        // skipped when the item has no library data.
                        IntegratedLibraryNClicks.viewer(LibraryViewOption.getInstance().isDetailMode(), myLibData.getContentId(), myLibData.getVolume());
                        if (btnClickListener != null) {
                            btnClickListener.onSeeBtnClick(view, myLibData);
                        }
                    }
                    break;
                // Every other status, including not yet downloaded, starts a download for this
                // item.
                default:
                    //  다운로드 전 버튼 누름
                    IntegratedLibraryNClicks.download(LibraryViewOption.getInstance().isDetailMode(), item.getContentId(), item.getVolume());
                    if (btnClickListener != null) {
                        btnClickListener.onDownloadBtnClick(view, item.getContentId(), item.getVolume(), item.getServiceType());
                    }
                    break;
            }
        }
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (LibraryViewOption.getInstance().isEdit()) {
			return;
		}

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Must be stored before any menu is built, because onMenuItemClick reads the item back
        // through this field.
        position = info.position;

		if (adapter.getItemByPosition(position) == null) {
			return;
		}

		// In group mode the item is cast to LibraryGroupItem, otherwise to LibraryItem; only the
		// non-group branch queues an NClicks event, picking its code by detail mode.
		if (LibraryViewOption.getInstance().isGroup()) {	//series
			onCreateGroupContextMenu(menu, (LibraryGroupItem) adapter.getItemByPosition(position));
		} else {
			onCreateVolumeContextMenu(menu, (LibraryItem) adapter.getItemByPosition(position));

			if (LibraryViewOption.getInstance().isDetailMode()) {
				NClicks.getInstance().enqueue("lie.lt", 0, 0);
			} else {
				NClicks.getInstance().enqueue("lib.lt", 0, 0);
			}
		}

		// 콘텐츠 잠금 설정/해제
		if(menu.size() == 0)	return;
		else {
			// Reached only when a menu was built; an empty menu (for example while a download is
			// running) skips the lock handling. The item is read once more as LibrarySortItem to
			// get the id the lock manager looks up.
			LibrarySortItem item = (LibrarySortItem) adapter.getItemByPosition(position);
			int selectContentId = item.getContentId();

			// A locked content loses the lock and share entries and shows the lock manager's title
			// in its header; an unlocked one loses the unlock entry. findItem is used without a
			// null check, so the inflated menus need these ids.
			if(MyLibraryContentsLockManager.getInstance().isLockContent(selectContentId)) {
				menu.removeItem(R.id.menu_content_lock_settings);
				menu.removeItem(R.id.menu_share);
				setMenuHeaderTitle(menu, MyLibraryContentsLockManager.getInstance().getTitleText(selectContentId));
				menu.findItem(R.id.menu_content_unlock_settings).setOnMenuItemClickListener(this);
			} else {
				menu.removeItem(R.id.menu_content_unlock_settings);
				menu.findItem(R.id.menu_content_lock_settings).setOnMenuItemClickListener(this);
			}
		}
	}

	/**
	 * Opens the lock setting screen for this content and volume from the hosting activity.
	 */
	private void onClickLockContentSettings(int contentId, int volume) {
		MyLibraryContentsLockManager.getInstance().openLockSettingActivity(getActivity(), contentId, volume);
	}

	/**
	 * Unlocking first passes the lock check screen, with -1 in the volume slot. Only on success
	 * are the lock data removed and the adapter told to redraw, so rows stop showing the lock; a
	 * failed check leaves everything unchanged.
	 */
	private void onClickunlockContentSettings(int selectContentId) {
		MyLibraryContentsLockManager.getInstance().executeCheckingLockActivity(getActivity(), selectContentId, -1, new OnCheckLockListener() {
			@Override
			public void onFailCheckingLockContent() {
			}

			@Override
			public void onSuccessCheckingLockContent(int contentId, int volume) {
				MyLibraryContentsLockManager.getInstance().deleteLockContentData(contentId);

				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * A one-volume group whose file is present gets the downloaded group menu. A one-volume group
	 * without a file is wrapped in a new LibraryItem built with the current login state and gets
	 * the per-volume menu. Larger groups get the series menu with a list entry.
	 */
	private void onCreateGroupContextMenu(ContextMenu menu, LibraryGroupItem item) {
		if (item.getCount() == 1) {
			MyLibraryData data = item.getLibraryData().getRepresentMyLibraryData();
			if (data != null && !TextUtils.isEmpty(data.getContentFilePath())) {
				showGroupMenu(menu, item);
			} else {
				LibraryItem libraryItem = new LibraryItem(NaverBooksApplication.getContext(), data,
						LogInHelper.getInstance().isLoggedIn(),
						LogInHelper.getInstance().getUserId(),
						LogInHelper.getInstance().getLoginUserId());
				showEachMenu(menu, libraryItem);
			}
		} else {
			showGroupContextMenu(menu, item.getContentId(), item.getTitle());
		}
	}

	/**
	 * In group mode it adds no entries of its own; the base layout's onCreateContextMenu runs in
	 * both modes.
	 */
	private void onCreateVolumeContextMenu(ContextMenu menu, LibraryItem item) {
		if (!LibraryViewOption.getInstance().isGroup()) {
			showEachMenu(menu, item);
		}

		super.onCreateContextMenu(menu);
	}


    /**
     * On Lollipop and later the header is a custom view: 20sp title with 15dp padding, at most two
     * lines ending in an ellipsis, and a 2dp divider in the same color under it. Older versions
     * get the plain header title.
     */
    private void setMenuHeaderTitle (ContextMenu contextMenu, String title) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    LinearLayout headerLayout = new LinearLayout(getContext());
		    headerLayout.setOrientation(LinearLayout.VERTICAL);

		    TextView titleTextView = new TextView(getContext());
		    titleTextView.setText(title);
		    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		    titleTextView.setTextColor(Color.parseColor("#22b2e5"));
            titleTextView.setPadding(DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(15));
		    titleTextView.setMaxLines(2);
			titleTextView.setEllipsize(TextUtils.TruncateAt.END);

		    View dividerView = new View(getContext());
		    dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(2)));
		    dividerView.setBackgroundColor(Color.parseColor("#22b2e5"));

		    headerLayout.addView(titleTextView);
		    headerLayout.addView(dividerView);

		    contextMenu.setHeaderView(headerLayout);
	    }
	    else {
		    contextMenu.setHeaderTitle(title);
	    }
    }

	/**
	 * Used for groups of more than one volume; the menu resource must define all four ids wired
	 * here, since each findItem result is used directly.
	 */
	private void showGroupContextMenu(ContextMenu menu, int contentId, String title) {
		MenuInflater menuInflater = new MenuInflater(getContext());
		
		setMenuHeaderTitle(menu, title);

		menuInflater.inflate(R.menu.mylibrary_group_menu, menu);

		MenuItem list = menu.findItem(R.id.menu_list);
		MenuItem titleend = menu.findItem(R.id.menu_titleend);
		MenuItem share = menu.findItem(R.id.menu_share);
		MenuItem delet = menu.findItem(R.id.menu_delete);

		list.setOnMenuItemClickListener(this);
		titleend.setOnMenuItemClickListener(this);
		share.setOnMenuItemClickListener(this);
		delet.setOnMenuItemClickListener(this);
	}

	/**
	 * Chooses the menu by whether a library record exists for the group's contentId and volume
	 * under the last login id, with an all-invalid group getting the expired menu in both cases.
	 * No record means the download menu; a record means the viewer menu.
	 */
	private void showGroupMenu(ContextMenu menu, LibraryGroupItem item) {
		if(item == null)
			return;

		MenuInflater menuInflater = new MenuInflater(getContext());
		
		setMenuHeaderTitle(menu, item.getTitle());

		String lastLoginId = LogInHelper.getInstance().getLoginUserId();

		// 구매, 대여본이 있는 이북들은 다운로드 보기 버튼이 있는 그룹메뉴를 구성해야 한다.
		MyLibraryData _myLibraryData = MyLibraryList.getInstance().findItem(item.getContentId(), item.getVolume(), lastLoginId);
		if(_myLibraryData == null) {
			// 다 잘못된 콘텐츠인 경우
			if(item.isAllInvalidContents()) {
				menuInflater.inflate(R.menu.mylibrary_expired_menu, menu);
			} else {
				menuInflater.inflate(R.menu.mylibrary_before_download_menu, menu);
				MenuItem download = menu.findItem(R.id.menu_download);
				download.setOnMenuItemClickListener(this);
			}
		} else {
			if(item.isAllInvalidContents()) {
				menuInflater.inflate(R.menu.mylibrary_expired_menu, menu);
			} else {
				menuInflater.inflate(R.menu.mylibrary_complete_download_menu, menu);
				MenuItem viewer = menu.findItem(R.id.menu_viewer);
				viewer.setOnMenuItemClickListener(this);
			}
		}

		// Wired whichever menu was inflated, so all three menu resources are expected to contain
		// these ids.
		MenuItem titleend = menu.findItem(R.id.menu_titleend);
		MenuItem share = menu.findItem(R.id.menu_share);
		MenuItem delete = menu.findItem(R.id.menu_delete);

		titleend.setOnMenuItemClickListener(this);
		share.setOnMenuItemClickListener(this);
		delete.setOnMenuItemClickListener(this);
	}

	/**
	 * Chooses by text status first and, for REMAINING_PERIOD or NONE, by download status second.
	 * MYLIBRARY gets the viewer menu and EXPIRED the expired menu.
	 */
	private void showEachMenu(ContextMenu menu, LibraryItem libraryItem) {
		if(libraryItem == null)
			return;
		
		MenuInflater menuInflater = new MenuInflater(getContext());
		
		setMenuHeaderTitle(menu, libraryItem.getTitle());

		switch(libraryItem.getTextStatus()) {
		case REMAINING_PERIOD:
		case NONE:
			switch(libraryItem.getDownloadStatus()) {
			case WAITING:
			// Returning here leaves only the header and no items, so onCreateContextMenu stops at
			// its empty-menu check.
			case DOWNLOADING:
				// 다운로드 중에는 메뉴를 구성하지 않는다.
				return;
			default:
				// 다운로드 전
				menuInflater.inflate(R.menu.mylibrary_before_download_menu, menu);

				MenuItem download = menu.findItem(R.id.menu_download);
				download.setOnMenuItemClickListener(this);
				break;
			}
			break;
		case MYLIBRARY:
			menuInflater.inflate(R.menu.mylibrary_complete_download_menu, menu);

			MenuItem viewer = menu.findItem(R.id.menu_viewer);
			viewer.setOnMenuItemClickListener(this);
			break;
		case EXPIRED:
			menuInflater.inflate(R.menu.mylibrary_expired_menu, menu);
			break;
		// Any other text status inflates no menu resource here.
		default:
			break;
		}

		MenuItem titleend = menu.findItem(R.id.menu_titleend);
		MenuItem share = menu.findItem(R.id.menu_share);
		MenuItem delet = menu.findItem(R.id.menu_delete);

		titleend.setOnMenuItemClickListener(this);
		share.setOnMenuItemClickListener(this);
		delet.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		boolean success = false;
		if (LibraryViewOption.getInstance().isGroup()) {	//series
			success = onGroupItemLongClicked(item);
		} else {	//each
			success = onEachItemLongClicked(item);
		}

		return success;
	}

    /**
     * Reads the group item stored at position when the menu was opened, then acts on the chosen
     * menu id.
     */
    private boolean onGroupItemLongClicked(MenuItem item) {
        boolean success = true;

        LibraryGroupItem libraryItem = (LibraryGroupItem) adapter.getItemByPosition(position);
        if (item == null) {
            return success;
        }

        int contentId = libraryItem.getContentId();
        int volume = libraryItem.getVolume();
        String serviceType = libraryItem.getServiceType();
        int ageType = libraryItem.getAgeRestrictionType();
        int count = libraryItem.getCount();

        switch (item.getItemId()) {
            case R.id.menu_list: {
                NClicks.getInstance().enqueue("lib.ltlist", libraryItem.getVolume(), contentId);
                if (btnClickListener != null) {
                    btnClickListener.onStartLibraryDetailActivity(contentId, RunBy.MY_LIBRARY_ACTIVITY);
                }
                break;
            }

            case R.id.menu_download: {
                // getView returns null when the row is not on screen, so the listener can receive
                // a null view here.
                View tempView = getView(contentId, volume);
                btnClickListener.onDownloadBtnClick(tempView, contentId, volume, serviceType);
                IntegratedLibraryNClicks.longTabDownload(false, contentId, volume);
                break;
            }

            case R.id.menu_viewer: {
                String lastLoginId = LogInHelper.getInstance().getLoginUserId();
                // The viewer looks up the current library record for the last login id rather than
                // using data held in the group item.
                MyLibraryData myLibData = MyLibraryList.getInstance().findItem(contentId, volume, lastLoginId);
                if (myLibData != null) {
                    IntegratedLibraryNClicks.longTabViewer(false, myLibData.getContentId(), myLibData.getVolume());
                    if (btnClickListener != null) {
                        btnClickListener.onSeeBtnClick(null, myLibData);
                    }
                }
                break;
            }

            case R.id.menu_titleend: {
                IntegratedLibraryNClicks.longTabRunTitleEnd(LibraryViewOption.getInstance().isDetailMode(), contentId, volume);
                if (btnClickListener != null) {
                    // A group with more than one copy always opens the title end screen with
                    // volume 0; for example a group of 3 copies whose representative volume is 2
                    // passes 0, not 2.
                    if (count > 1) {//복본아이템이면 무조건 0
                        btnClickListener.onStartTitleEndListActivity(contentId, 0,
                            serviceType, ageType);
                    }
                    else {
                        btnClickListener.onStartTitleEndListActivity(contentId, volume,
                            serviceType, ageType);
                    }
                }
                break;
            }

            case R.id.menu_share: {
                if (btnClickListener != null) {
                    btnClickListener.onStartSnsSharePage(libraryItem);
                }
                break;
            }

            case R.id.menu_delete: {
                // The item is marked checked before the delete callback runs.
                libraryItem.setSelectedChecked(true);
                IntegratedLibraryNClicks.longTabDelete(false, contentId, volume);
                if (btnClickListener != null) {
                    btnClickListener.onClickedDeleteBtn();
                }
                break;
            }

            case R.id.menu_content_lock_settings:
                onClickLockContentSettings(contentId, volume);
                NClicks.getInstance().enqueue("lib.coverset", 0, 0);
                break;
            case R.id.menu_content_unlock_settings:
                onClickunlockContentSettings(contentId);
                NClicks.getInstance().enqueue("lib.covercancel", 0, 0);
                break;

            default:
                success = false;
                break;
        }
        return success;
    }

	/**
	 * Mirrors the group handler for single items, but passes the detail-mode flag to the NClicks
	 * events and to the share page.
	 */
	private boolean onEachItemLongClicked(MenuItem item) {
		boolean success = true;
		
		LibraryItem libraryItem = (LibraryItem) adapter.getItemByPosition(position);

		if(item == null) {
			return success;
		}

		int contentId = libraryItem.getContentId();
		int volume = libraryItem.getVolume();
        String serviceType = libraryItem.getServiceType();
        int ageType = libraryItem.getAgeRestrictionType();

		switch(item.getItemId()) {
		case R.id.menu_download:
			// 다운로드 N 클릭
			IntegratedLibraryNClicks.longTabDownload(LibraryViewOption.getInstance().isDetailMode(), contentId, volume);

			View tempView = getView(contentId, volume);
			if(btnClickListener != null) {
				btnClickListener.onDownloadBtnClick(tempView, contentId, volume, serviceType);
			}

			break;
		case R.id.menu_viewer:
			MyLibraryData myLibData = libraryItem.getLibraryData();
				if(myLibData!=null){
					IntegratedLibraryNClicks.longTabViewer(LibraryViewOption.getInstance().isDetailMode(), myLibData.getContentId(), myLibData.getVolume());
					if(btnClickListener!=null){
						btnClickListener.onSeeBtnClick(null, myLibData);
					}
				}
			break;
		case R.id.menu_titleend:
			IntegratedLibraryNClicks.longTabRunTitleEnd(LibraryViewOption.getInstance().isDetailMode(), contentId, volume);
			if(btnClickListener != null) {
				btnClickListener.onStartTitleEndListActivity(contentId, volume,
                    serviceType, ageType);
			}
			break;

		case R.id.menu_share:
			if(btnClickListener != null) {
				btnClickListener.onStartSnsSharePage(libraryItem, LibraryViewOption.getInstance().isDetailMode());
			}
			break;
		case R.id.menu_delete:
			libraryItem.setSelectedChecked(true);

			IntegratedLibraryNClicks.longTabDelete(LibraryViewOption.getInstance().isDetailMode(), contentId, volume);
			btnClickListener.onClickedDeleteBtn();
			break;

		case R.id.menu_content_lock_settings:
			onClickLockContentSettings(contentId, volume);
			NClicks.getInstance().enqueue("lib.coverset", 0, 0);
			break;
		case R.id.menu_content_unlock_settings:
			onClickunlockContentSettings(contentId);
			NClicks.getInstance().enqueue("lib.covercancel", 0, 0);
			break;

		default:
			success = false;
			break;
		}

		return success;
	}
	
	/**
	 * Only empties the adapter and redraws; mylibContentList is kept, so download callbacks can
	 * still find entries.
	 */
	public void refresh() {
		if(adapter != null) {
			adapter.clearList();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The row is reset to 0% and redrawn only when the entry reports that a download was actually
	 * cancelled, and only when that row is on screen.
	 */
	public void cancelContentDownload(int contentId, int volume) {
        if(mylibContentList == null)
            return;
        
		LibraryViewItem item = mylibContentList.getLibraryItem(contentId, volume);
		if(item == null)
			return;
		
		if(item.cancelContentDownload()) {
			View view = getView(contentId, volume);
			if(view != null) {
				((MyLibraryCommonItem)view).setProgress(0);
				((MyLibraryCommonItem)view).updateStatus();
			}
		}
	}
	
	//common listener
	public void downloadCompleted(int contentId, int volume) {
		// Completion and failure both just refresh the entry's status and its visible row.
		updateStatus(contentId, volume);
	}
	
	/**
	 * failedResult is not used; the refreshed status is all the row shows.
	 */
	public void downloadFailed(int contentId, int volume, int failedResult) {
		updateStatus(contentId, volume);
	}
	
	/**
	 * Does nothing in this class.
	 */
	public void downloadListLoaded() {
	}
	
	/**
	 * Looks up the entry, refreshes its status with the current login state, and redraws the row
	 * before setting the percentage, so the row's status matches the progress it shows. Nothing is
	 * updated when the row is off screen.
	 */
	public void downloadProgress(int contentId, int volume, int percentage) {
        if(mylibContentList == null)
            return;
        
		LibraryViewItem contentsItem = mylibContentList.getLibraryItem(contentId, volume);
		if(contentsItem == null)
			return;
		
		LibrarySortItem listItem = contentsItem.getLibraryData();
		if(listItem == null)
			return;
		
		// The parameters are replaced by the stored item's own ids so that the row lookup uses the
		// ids the adapter indexes by.
		contentId = listItem.getContentId();
		volume = listItem.getVolume();
		
		View tempView = getView(contentId, volume);
		if(tempView != null) {
			boolean isLoginState = LogInHelper.getInstance().isLoggedIn();
			String naverId = LogInHelper.getInstance().getUserId();
			String lastLoginId = LogInHelper.getInstance().getLoginUserId();
			
			contentsItem.updateStatus(isLoginState, naverId, lastLoginId);
			((MyLibraryCommonItem)tempView).updateStatus();
			((MyLibraryCommonItem)tempView).setProgress(percentage);
		}
	}
	
	/**
	 * Like downloadProgress, but reads the starting percentage from the download controller. The
	 * controller is queried with the ids as passed in, while the row is found by the stored item's
	 * ids.
	 */
	public void downloadStarted(int contentId, int volume) {
        if(mylibContentList == null)
            return;
        
		LibraryViewItem contentsItem = mylibContentList.getLibraryItem(contentId, volume);
		if(contentsItem == null)
			return;
		
		LibrarySortItem listItem = contentsItem.getLibraryData();
		if(listItem == null)
			return;
		
		View tempView = getView(listItem.getContentId(), listItem.getVolume());
		if(tempView != null) {
			boolean isLoginState = LogInHelper.getInstance().isLoggedIn();
			String naverId = LogInHelper.getInstance().getUserId();
			String lastLoginId = LogInHelper.getInstance().getLoginUserId();
			
			contentsItem.updateStatus(isLoginState, naverId, lastLoginId);
			((MyLibraryCommonItem)tempView).updateStatus();
			
			DownloadedContentList.DownloadItemData data = ContentDownloadController.getInstance().get(contentId, volume);
			// A content length of 0 or less leaves the progress untouched, which also keeps the
			// division below from dividing by zero.
			if(data != null && 0 < data.getContentLength()) {
				long downloadedSize = data.getDownloadSize();
				long totalSize = data.getContentLength();
				
				if(downloadedSize == 0 || totalSize == 0) {
					((MyLibraryCommonItem)tempView).setProgress(0);
				}
				else {
					((MyLibraryCommonItem)tempView).setProgress((int)(100 * downloadedSize / totalSize));	
				}
			}
		}
	}
	
	/**
	 * Returns null when there is no adapter or the adapter has no position for the pair; callers
	 * check for null before casting the result to MyLibraryCommonItem.
	 */
	private View getView(int contentId, int volume) {
		if(adapter == null)
			return null;
		int position = adapter.getPosition(contentId, volume);
		if(position < 0)
			return null;

		return (absListView instanceof ListView) ? ListViewHelper.getViewAtPosition((ListView)absListView, position) : GridViewHelper.getViewAtPosition((MyLibraryGridComponent)absListView, position);
	}
	
	/**
	 * Refreshes the stored entry's status even when its row is off screen, so the row shows the
	 * new state when it is drawn again; only a visible row is redrawn now.
	 */
	private void updateStatus(int contentId, int volume) {
        if(mylibContentList == null)
            return;
        
		LibraryViewItem contentsItem = mylibContentList.getLibraryItem(contentId, volume);
		if(contentsItem == null)
			return;
		
		LibrarySortItem listItem = contentsItem.getLibraryData();
		if(listItem == null)
			return;
		
		contentId = listItem.getContentId();
		volume = listItem.getVolume();
		
		boolean isLoginState = LogInHelper.getInstance().isLoggedIn();
		String naverId = LogInHelper.getInstance().getUserId();
		String lastLoginId = LogInHelper.getInstance().getLoginUserId();
		
		contentsItem.updateStatus(isLoginState, naverId, lastLoginId);
		
		View tempView = getView(contentId, volume);
		if(tempView != null) {
			((MyLibraryCommonItem)tempView).updateStatus();
		}
	}

	/**
	 * Replaces the list the download callbacks search without rebinding the adapter or changing
	 * which of the list and empty views is shown.
	 */
	public void setMylibContentList(LibraryListManager mylibContentList) {
		this.mylibContentList = mylibContentList;
	}

}
