/*
 * Holds the single in-memory list of library items built from the helper's data and answers
 * selection, expiry and download questions over it. createContentList must run first to fill the
 * list. update refreshes each item's status from the current login state. The select and clear
 * methods set per-item checked flags, which getSeletedItemList, getSelectedCount and the isAll/has
 * queries read back. requestContentDownloadAll hands waiting items to the download controller, and
 * isDownloading and stateForDownloadAll then reflect that, while deletions go to the helper and
 * MyLibraryList rather than editing this list, except remove, which drops matching entries
 * directly.
 */
package com.nhn.android.nbooks.mylibrary.data.contents;

import android.content.Context;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

public class LibraryContentList implements LibraryListManager {
    private static final String TAG = "LibraryContentList";
    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance after
     * destroy builds a fresh object with a new empty list.
     */
    private static LibraryContentList instance = null;
    /**
     * Returned as-is by getLibraryItemList, so callers share and can change this same list;
     * destroy sets it to null.
     */
    private ArrayList<LibraryItem> libraryItemList = new ArrayList<LibraryItem>();
    /**
     * Upper bound on how many list positions requestContentDownloadAll scans in one call.
     */
    public static final int DOWNLOAD_ITEM_MAX = 1000;
    
    private LibraryItemHelper mHelper;

    public static LibraryContentList getInstance() {
        if (instance == null) {
            instance = new LibraryContentList();
        }

        return instance;
    }
    
    private LibraryContentList(){
    	mHelper = LibraryItemHelper.getInstance();
    }

    /**
     * Clears before dropping the reference, so anyone still holding the list sees it emptied, then
     * releases the shared instance.
     */
    public void destroy() {
        clearList();
        libraryItemList = null;
        if (instance != null) {
            instance = null;
        }
    }

    public void clearList() {
        if (libraryItemList != null) {
            libraryItemList.clear();
        }
    }

    @Override
    public int size() {
        return libraryItemList == null ? 0 : libraryItemList.size();
    }

    @Override
    public LibrarySortItem get(int position) {
        // Returns null only when the list was destroyed; a position outside 0..size()-1 throws
        // IndexOutOfBoundsException from ArrayList.
        return libraryItemList == null ? null : libraryItemList.get(position);
    }

    /**
     * Matches are gathered first and removed after the loop, because removing from an ArrayList
     * while a for-each iterates it throws ConcurrentModificationException. Every item with both
     * the given content id and volume is removed, so duplicates go together.
     */
    public void remove(int cId, int volume) {
        ArrayList<LibraryItem> deleteItems = new ArrayList<LibraryItem>();
        if ((libraryItemList != null) && (libraryItemList.size() > 0)) {
            for (LibraryItem item : libraryItemList) {
                if ((item.getContentId() == cId) && (item.getVolume() == volume)) {
                    deleteItems.add(item);
                }
            }
        }
        
        if(deleteItems.size() > 0 && libraryItemList != null){
            libraryItemList.removeAll(deleteItems);
        }

    }

    public int getTotalCount() {
        return size();
    }

    @Override
    public ArrayList<LibraryItem> getLibraryItemList() {
        return libraryItemList;
    }

    /**
     * Returns null, not an empty list, when no item is in NEEDLESSNESS_DOWNLOAD, so callers must
     * check for null.
     */
    public ArrayList<LibraryItem> getNeedlenessDownloadItem() {
        ArrayList<LibraryItem> itemList = null;
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.getButtonStatus() == LibraryItem.DownloadItemButtonStatus.NEEDLESSNESS_DOWNLOAD) {
                if (itemList == null) {
                    itemList = new ArrayList<LibraryItem>();
                }
                itemList.add(downItem);
            }
        }

        return itemList;
    }

    @Override
    public ArrayList<LibraryViewItem> getSeletedItemList() {
        ArrayList<LibraryViewItem> itemList = new ArrayList<LibraryViewItem>();
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isSelectedChecked()) {
                itemList.add(downItem);
            }
        }

        return itemList;
    }

    /**
     * Only the first DOWNLOAD_ITEM_MAX positions are scanned: with 1200 items, indices 0..999 are
     * checked and the rest are left for a later call. Each BEFORE_DOWNLOAD item with library data
     * is moved to STANDBY_DOWNLOAD and WAITING as it is queued, so a second call skips it and
     * isDownloading turns true. Items without data stay BEFORE_DOWNLOAD. The controller is called
     * only when at least one item was queued.
     */
    public void requestContentDownloadAll(boolean useLTE) throws MalformedURLException {
        ArrayList<DownloadedContentList.DownloadItemData> itemList = new ArrayList<DownloadedContentList.DownloadItemData>();
        
        int size = DOWNLOAD_ITEM_MAX;
        if(libraryItemList.size() <= DOWNLOAD_ITEM_MAX){
        	size = libraryItemList.size();
        }
        
        for (int i = 0; i < size; ++i) {
        	LibraryItem item = libraryItemList.get(i);
        	
        	if((item != null) && (item.getButtonStatus() == LibraryItem.DownloadItemButtonStatus.BEFORE_DOWNLOAD)){
                MyLibraryData contentData = item.getLibraryData();
                
                if (contentData != null) {
                    itemList.add(item.getDownloadItemData(contentData, useLTE));
                    item.setButtonStatus(LibraryItem.DownloadItemButtonStatus.STANDBY_DOWNLOAD);
                    item.setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.WAITING);
                }
            }
        }

        if (!itemList.isEmpty()) {
        	ContentDownloadController.getInstance().requestDownloadAll(itemList, 5);
        }
    }

    /**
     * Reads the user id, login id and login flag once and passes the same values to every item's
     * updateStatus; does nothing on an empty or destroyed list.
     */
    public void update() {
        if ((libraryItemList != null) && (libraryItemList.size() > 0)) {
            String naverId = LogInHelper.getInstance().getUserId();
            String lastLoginId = LogInHelper.getInstance().getLoginUserId();
            boolean isLogin = LogInHelper.getInstance().isLoggedIn();
            
            for (LibraryItem item : libraryItemList) {
                item.updateStatus(isLogin, naverId, lastLoginId);
            }
        }
    }

    /**
     * Counts items still in BEFORE_DOWNLOAD, the ones requestContentDownloadAll would queue apart
     * from its DOWNLOAD_ITEM_MAX cap.
     */
    public int getDownloadItemCount() {
        int count = 0;
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.getButtonStatus() == LibraryItem.DownloadItemButtonStatus.BEFORE_DOWNLOAD) {
                count++;
            }
        }

        return count;
    }

    /**
     * True as soon as one item is DOWNLOADING or STANDBY_DOWNLOAD; any other status keeps the scan
     * going.
     */
    @Override
    public boolean isDownloading() {
        for (LibraryItem downItem : libraryItemList) {
            switch (downItem.getButtonStatus()) {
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
    public void selectAllContents() {
        for (LibraryItem downItem : libraryItemList) {
            downItem.setSelectedChecked(true);
        }
    }

    @Override
    public void clearSelectedContents() {
        for (LibraryItem downItem : libraryItemList) {
            downItem.setSelectedChecked(false);
        }

    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isSelectedChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void selectExpiredContents() {
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isExpiredLibraryData()) {
                downItem.setSelectedChecked(true);
            }
        }
    }

    @Override
    public void clearExpiredContents() {
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isExpiredLibraryData()) {
                downItem.setSelectedChecked(false);
            }
        }
    }

    @Override
    public boolean existExpiredItem() {
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isExpiredLibraryData()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the list is empty or holds no expired items, since nothing can fail the check.
     */
    @Override
    public boolean isAllExpiredItemSelected() {
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isExpiredLibraryData() && !downItem.isSelectedChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also true on an empty list.
     */
    @Override
    public boolean isAllItemSelected() {
        for (LibraryItem downItem : libraryItemList) {
            if (!downItem.isSelectedChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean hasSelectedItem() {
        for (LibraryItem downItem : libraryItemList) {
            if (downItem.isSelectedChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 전체받기 유무 버튼
     */
    @Override
    public LibraryOptionConstants.ButtonStatus stateForDownloadAll(){
    	LibraryOptionConstants.ButtonStatus status = LibraryOptionConstants.ButtonStatus.NONE;
    	// Four cases. Downloading with 3 items still BEFORE_DOWNLOAD gives DEFAULT so the rest can
    	// be queued, and downloading with none left gives ING. Idle with none gives DIMMED, and
    	// idle with any left gives DEFAULT. NONE is only the starting value and every branch
    	// overwrites it.
    	boolean DownState = isDownloading();
    	
    	if(DownState){//ing 상태
    		if(getDownloadItemCount() > 0){
    			status = LibraryOptionConstants.ButtonStatus.DEFAULT;//활성화.
    		} else{
    			status = LibraryOptionConstants.ButtonStatus.ING;
    		}
    	} else {//현재 다운로드 중이 아닐경우
    		if(getDownloadItemCount() == 0){//받기버튼을 눌러도 새로 다운로드할 아이템이 없을때
    			status = LibraryOptionConstants.ButtonStatus.DIMMED;
    		} else{
    			status = LibraryOptionConstants.ButtonStatus.DEFAULT;
    		}
    	}
    	
    	return status;
    }

    /**
     * Each view item's data is cast to MyLibraryData and removed from the helper one at a time,
     * then the whole batch goes to MyLibraryList.deleteContents in a single call; a null argument
     * does nothing.
     */
    @Override
    public void deleteLibraryItem(ArrayList<? extends LibraryViewItem> itemList) {


        if (itemList != null) {
            ArrayList<MyLibraryData> list = new ArrayList<MyLibraryData>();
            MyLibraryData itemData;
            for(LibraryViewItem item : itemList){
                itemData = (MyLibraryData) item.getLibraryData();
                list.add(itemData);
 			   mHelper.deleteLibraryItem(itemData);
            }

            
           MyLibraryList.getInstance().deleteContents(list);

        }

    }

    /**
     * Unlike deleteLibraryItem, this leaves the helper alone and only passes the unlocked items'
     * data to deleteContentFileList.
     */
    @Override
    public void deleteOnlyLocalItem(ArrayList<LibraryViewItem> itemList) {
//        "일반 삭제" 버튼을 누를 때,
//        MyLibraryContentsLockManager에서 잠김처리된 콘텐츠가 있다면,
//        삭제 대상에서 제외한다.
        
        if (itemList != null) {
            ArrayList<MyLibraryData> list = new ArrayList<MyLibraryData>();

            for (LibraryViewItem item : itemList) {
                if (!MyLibraryContentsLockManager.getInstance().isLockContent(item.getLibraryData().getContentId())) {
                    list.add((MyLibraryData) item.getLibraryData());
                }
            }
            
            // Still called when every item was locked, in which case the list passed is empty.
            MyLibraryList.getInstance().deleteContentFileList(list);
        }
    
    }

    /**
     * Linear search returning the first item matching both content id and volume, or null when
     * none matches or the list is empty or destroyed.
     */
    @Override
    public LibraryItem getLibraryItem(int contentId, int volumne) {
        if (libraryItemList != null && !libraryItemList.isEmpty()) {
            for (LibraryItem item : libraryItemList) {
                if (item.getContentId() == contentId && item.getVolume() == volumne) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void createContentList(Context context) {
        // The helper's list is fetched before clearing, and clearList always runs, so each call
        // replaces the previous items rather than appending; a null list from the helper leaves
        // this list empty. Login state is read once and given to every new LibraryItem.
        ArrayList<MyLibraryData> dataList = mHelper.getList();
        clearList();
        MyLibraryData data = null;
        LibraryItem item = null;
        String naverId = LogInHelper.getInstance().getUserId();
        String lastLoginId = LogInHelper.getInstance().getLoginUserId();
        boolean isLogin = LogInHelper.getInstance().isLoggedIn();
        if (dataList != null) {
            for (Iterator<MyLibraryData> iter = dataList.iterator(); iter.hasNext();) {
                data = (MyLibraryData) iter.next();
                item = new LibraryItem(context, data, isLogin,naverId,lastLoginId);
                libraryItemList.add(item);
            }
        } 
    }
}
