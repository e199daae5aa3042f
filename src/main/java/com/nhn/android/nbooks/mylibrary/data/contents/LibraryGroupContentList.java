/*
 * Keeps the single in-memory list of grouped library entries, one LibraryGroupItem per group
 * record from the helper, and serves the same selection, expiry and deletion queries as the flat
 * content list but at group level. createContentList fills the list, update pushes the current
 * login state into each group, and the select and clear methods set per-group checked flags read
 * back by the count and isAll/has queries. A group counts as expired only when
 * isAllInvalidContents is true for it. Download-all is never offered, and deletion either goes
 * through MyLibraryList.deleteGroupContents or removes only local files of unlocked groups'
 * contents.
 */
package com.nhn.android.nbooks.mylibrary.data.contents;

import android.content.Context;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryGroupData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;
import java.util.Iterator;

public class LibraryGroupContentList implements LibraryListManager {
    private static final String TAG = "LibraryGroupContentList";
    /**
     * Made lazily by getInstance; destroy nulls it so the next getInstance starts with a new empty
     * list.
     */
    private static LibraryGroupContentList instance = null;
    /**
     * Exposed directly by getLibraryItemList, so callers hold the same list that deleteLibraryItem
     * and createContentList change.
     */
    private ArrayList<LibraryGroupItem> libraryGroupItemList = new ArrayList<LibraryGroupItem>();

    private LibraryItemHelper mHelper;
    public static LibraryGroupContentList getInstance() {
        if (instance == null) {
            instance = new LibraryGroupContentList();
        }

        return instance;
    }
    
    private LibraryGroupContentList(){
    	mHelper = LibraryItemHelper.getInstance();
    }

    public void destroy() {
        clearList();
        libraryGroupItemList = null;
        if (instance != null) {
            instance = null;
        }
    }

    public void clearList() {
        if (libraryGroupItemList != null) {
            libraryGroupItemList.clear();
        }
    }

    @Override
    public int size() {
        return libraryGroupItemList == null ? 0 : libraryGroupItemList.size();
    }

    /**
     * Login values are read once and shared across all groups; an empty or destroyed list is
     * skipped.
     */
    public void update() {
        if ((libraryGroupItemList != null) && (libraryGroupItemList.size() > 0)) {
            String naverId = LogInHelper.getInstance().getUserId();
            String lastLoginId = LogInHelper.getInstance().getLoginUserId();
            boolean isLogin = LogInHelper.getInstance().isLoggedIn();
            
            for (LibraryGroupItem item : libraryGroupItemList) {
                item.updateStatus(isLogin, naverId, lastLoginId);
            }
        }
    }

    /**
     * True if any group reports DOWNLOADING or STANDBY_DOWNLOAD.
     */
    @Override
    public boolean isDownloading() {
        for (LibraryGroupItem item : libraryGroupItemList) {
            switch (item.getButtonStatus()) {
            case DOWNLOADING:
            case STANDBY_DOWNLOAD:
                return true;
            default:
                break;
            }
        }
        return false;
    }

    @Override
    public ArrayList<? extends LibraryViewItem> getLibraryItemList() {
        return libraryGroupItemList;
    }

    @Override
    public ArrayList<LibraryViewItem> getSeletedItemList() {
        ArrayList<LibraryViewItem> itemList = new ArrayList<LibraryViewItem>();
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isSelectedChecked()) {
                itemList.add(downItem);
            }
        }
        return itemList;
    }

    @Override
    public void deleteLibraryItem(ArrayList<? extends LibraryViewItem> list) {
        if (list != null) {

            MyLibraryGroupData itemData;
            // Collects one content id per group, in list order, for a single batch deletion
            // request made with the login user id.
            ArrayList<Integer> idList = new ArrayList<Integer>();
            for(LibraryViewItem item: list){
                idList.add(item.getLibraryData().getContentId());
            }

            int deleteResult = MyLibraryList.getInstance().deleteGroupContents(idList, LogInHelper.getInstance().getLoginUserId());
            
            // 1: deletion succeeded
            if(deleteResult == 1){
                for(LibraryViewItem item: list){
                    // The cast assumes each item's data is group data; each group is removed from
                    // the helper before the list itself is pruned.
                    itemData = (MyLibraryGroupData)item.getLibraryData();
                    mHelper.deleteLibraryGroupItem(itemData);
                }
                // This only runs when the result is 1. Any other result leaves the groups in both
                // the list and the helper.
                libraryGroupItemList.removeAll(list);
            }
            
        }
    }

    /**
     * Expands each unlocked group into its member content records and sends them all in one
     * deleteContentFileList call. The lock is checked on the group's own content id, so a locked
     * group keeps every member. The helper and this list are left unchanged.
     */
    @Override
    public void deleteOnlyLocalItem(ArrayList<LibraryViewItem> list) {


        if (list != null) {
            ArrayList<MyLibraryData> contentList = new ArrayList<MyLibraryData>();
            for(LibraryViewItem item: list){

//                "일반 삭제" 버튼을 누를 때,
//                MyLibraryContentsLockManager에서 잠김처리된 콘텐츠가 있다면,
//                삭제 대상에서 제외한다.
                if (!MyLibraryContentsLockManager.getInstance().isLockContent(item.getLibraryData().getContentId())) {
                    // The cast to LibraryGroupItem reaches the group data's member list, and
                    // addAll flattens it: two groups of 3 and 4 records yield 7.
                    contentList.addAll(((LibraryGroupItem) item).getLibraryData().getList());
                }
            }

            MyLibraryList.getInstance().deleteContentFileList(contentList);

        }

    
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#createContentList(android.content.Context)
     */
    @Override
    public void createContentList(Context context) {
        // Fetched before clearing, so each call replaces the old groups. Each record becomes one
        // LibraryGroupItem, which gets no context or login state here; update is what pushes login
        // state into groups.
        ArrayList<MyLibraryGroupData> dataList = mHelper.getGroupList();
        clearList();
        MyLibraryGroupData data = null;
        LibraryGroupItem item = null;
        if (dataList != null) {
            for (Iterator<MyLibraryGroupData> iter = dataList.iterator(); iter.hasNext();) {
                data = iter.next();
                item = new LibraryGroupItem(data);
                libraryGroupItemList.add(item);
            }
        }        
    }

    @Override
    public LibraryGroupItem get(int position) {
        // Returns null on an empty or destroyed list instead of throwing, but a position past the
        // end of a non-empty list still throws IndexOutOfBoundsException.
        LibraryGroupItem item = null;
        if(libraryGroupItemList != null && libraryGroupItemList.size() > 0){
            item = libraryGroupItemList.get(position);
        }
        return item;
    }
    
    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#getSelectedCount()
     */
    @Override
    public int getSelectedCount() {
        int count = 0; 
        for (LibraryGroupItem downItem : libraryGroupItemList) {
              if (downItem.isSelectedChecked()) {
                  count++;
              }
          }
        return count;
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#selectAllContents()
     */
    @Override
    public void selectAllContents() {
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            downItem.setSelectedChecked(true);
        }
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#clearSelectedContents()
     */
    @Override
    public void clearSelectedContents() {
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            downItem.setSelectedChecked(false);
        }
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#selectExpiredContents()
     */
    @Override
    public void selectExpiredContents() {
        // Only groups for which isAllInvalidContents returns true are checked; the others keep
        // their current flag.
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isAllInvalidContents()) {
                downItem.setSelectedChecked(true);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#clearExpiredContents()
     */
    @Override
    public void clearExpiredContents() {
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isAllInvalidContents()) {
                downItem.setSelectedChecked(false);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#existExpiredItem()
     */
    @Override
    public boolean existExpiredItem() {
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isAllInvalidContents()) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#isAllExpiredItemSelected()
     */
    @Override
    public boolean isAllExpiredItemSelected() {
        // True when the list is empty or no group is fully invalid.
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isAllInvalidContents() && !downItem.isSelectedChecked()) {
                return false;
            }
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#isAllItemSelected()
     */
    @Override
    public boolean isAllItemSelected() {
        // Also true on an empty list.
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (!downItem.isSelectedChecked()) {
                return false;
            }
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager#hasSelectedItem()
     */
    @Override
    public boolean hasSelectedItem() {
        for (LibraryGroupItem downItem : libraryGroupItemList) {
            if (downItem.isSelectedChecked()) {
                return true;
            }
        }

        return false;
    }

	@Override
	public LibraryOptionConstants.ButtonStatus stateForDownloadAll() {
		// Download-all is always dimmed for groups, whatever isDownloading would report.
		return LibraryOptionConstants.ButtonStatus.DIMMED;
	}

    /**
     * Matches on content id alone and does not compare the volume, so the first group with that id
     * is logged and returned, or null when none matches.
     */
    @Override
    public LibraryViewItem getLibraryItem(int contentId, int volumne) {
        if (libraryGroupItemList != null && libraryGroupItemList.size() > 0) {
            for (LibraryGroupItem item : libraryGroupItemList) {
                if (item.getContentId() == contentId) {
                    DebugLogger.d("LibraryGroupContentList","++ getLibraryGroupItem : "+contentId);
                    return item;
                }
            }

        }
        return null;
    }



}
