/*
 * Keeps one in-memory cache of library entries (MyLibraryData), loaded from the library database
 * on first use, and keeps that cache in step with the library and bookmark tables, downloaded
 * content files, DRM licenses and thumbnails. Lookups scan the cached list while holding a lock on
 * the list object itself. Writes change the cache first, queue rows on DBControlMyLibrary or
 * DBControlBookmark, and then call execute() to apply them. After a write, updateMyLibraryList
 * posts a Message through MsgHandler and refreshes the app widget. Deletion either removes entries
 * completely or, through deleteContentFileList, keeps the entry and clears its download fields.
 */
package com.nhn.android.nbooks.data;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainer;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainerImpl;
import com.naver.android.books.v2.widget.MyLibraryWidgetUtility;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.database.DBControlBookmark;
import com.nhn.android.nbooks.database.DBControlMyLibrary;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.FileUtil;
import com.nhn.android.nbooks.utils.MsgHandler;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.ViewerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class MyLibraryList {
    private static final String TAG = "MyLibraryList";

    /**
     * Built lazily by getInstance() on the calling thread. Construction creates both DB
     * controllers and loads the whole library from the database.
     */
    private static MyLibraryList mInstance = null;
    public static MyLibraryList getInstance() {
        if(null == mInstance) {
            mInstance = new MyLibraryList();
        }
        return mInstance;
    }

    /**
     * Result codes returned by deleteContents, deleteGroupContents and both deleteAllContent
     * overloads. NONE means nothing was attempted: null or empty input, or an empty cache.
     */
    public static final int DEFINE_FILE_DELETE_FAIL = -1;
    public static final int DEFINE_FILE_DELETE_NONE = 0;
    public static final int DEFINE_FILE_DELETE_SUCCESS = 1;

    private DBControlMyLibrary mDbControlMyLibrary = null;
    private DBControlBookmark mDBControlBookmark = null;
    /**
     * The shared cache. Every lookup and write synchronizes on this object, so after setList
     * replaces the reference, later calls lock the new list.
     */
    private ArrayList<MyLibraryData> mMyLibraryDataList = null;
    /**
     * Ordering handed to the database load: newest modifyDate first, then newest lastAccessDate.
     * Inserts append at the end, so index positions used by get() follow this order only until the
     * next insert.
     */
    private static String mMyLibraryOrder = "modifyDate DESC, lastAccessDate DESC";
    /**
     * Set through setDrm, or filled lazily from DRMSequences.getInstance() inside deleteLicense.
     */
    private DRMSequences mDrm = null;

    private MyLibraryList() {
        mDbControlMyLibrary = new DBControlMyLibrary();
        mDBControlBookmark = new DBControlBookmark();
        // If the database call returns null, the methods below treat the cache as absent and
        // return null, false or NONE.
        mMyLibraryDataList = getListFromDb(mMyLibraryOrder);
    }

    public DBControlMyLibrary getDBControlMyLibrary() {
    	return mDbControlMyLibrary;
    }

    /**
     * Returns the entry at a position in the cached order. A negative index or an empty cache
     * gives null. An index at or past the size still reaches ArrayList.get and throws
     * IndexOutOfBoundsException.
     */
    public MyLibraryData get(int uIndex) {
        if(null == mMyLibraryDataList) { return null; }
        if(0 > uIndex) { return null; }

        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() == 0) { return null; }

            MyLibraryData myLibraryData = mMyLibraryDataList.get(uIndex);
            return myLibraryData;
        }
    }

    /**
     * True if any entry has this content id, whatever its volume or user.
     */
    public boolean existDataFromContentId(int uContentId) {
        if(null == mMyLibraryDataList) { return false; }

        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() == 0) { return false; }
            for(MyLibraryData obj : mMyLibraryDataList) {
                if(obj.getContentId() == uContentId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first entry matching content id and volume, ignoring the user. The insert
     * methods use this lookup, so the cache holds at most one entry per content/volume pair across
     * all users.
     */
    public MyLibraryData getDataFromContentIdVolume(int uContentId, int uVolume) {
        if(null == mMyLibraryDataList) { return null; }
        if(mMyLibraryDataList.isEmpty()) { return null; }
        MyLibraryData returnData = null;
        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() < 0) { return returnData; }
            for(MyLibraryData obj : mMyLibraryDataList) {
                if(obj.getContentId() == uContentId
                    && obj.getVolume() == uVolume) {
                    returnData = obj;
                    break;
                }
            }
        }

        return returnData;
    }

    /**
     * Same as the content/volume lookup, but the user id must also match. TextUtils.equals treats
     * two null ids as equal.
     */
    public MyLibraryData getDataFromContentIdAndVolumeAndUserId(int uContentId, int uVolume, String userId) {
        if(null == mMyLibraryDataList) { return null; }
        if(mMyLibraryDataList.isEmpty()) { return null; }
        MyLibraryData returnData = null;
        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() < 0) { return returnData; }
            for(MyLibraryData obj : mMyLibraryDataList) {
                if(obj.getContentId() == uContentId
                    && obj.getVolume() == uVolume
                    && TextUtils.equals(obj.getUserId(), userId)) {
                    returnData = obj;
                    break;
                }
            }
        }

        return returnData;
    }

    /**
     * Collects every volume of one content owned by the user. Returns null for an empty cache or
     * an empty userId, and an empty list when nothing matches. deleteGroupContents calls this with
     * a group id in place of the content id.
     */
    public ArrayList<MyLibraryData> getDataFromContentIdAndUserId(int uContentId, String userId) {
        if(null == mMyLibraryDataList) { return null; }
        if(mMyLibraryDataList.isEmpty()) { return null; }

        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        ArrayList<MyLibraryData> retMyLibraryDataList = new ArrayList<MyLibraryData>();
        synchronized (mMyLibraryDataList) {
            for(MyLibraryData obj : mMyLibraryDataList) {
                if (obj.getContentId() == uContentId
                        && TextUtils.equals(obj.getUserId(), userId)) {
                    retMyLibraryDataList.add(obj);
                }
            }
        }

        return retMyLibraryDataList;
    }

    /*
     * 외부에서 List 형태로 사용할때 사용할 메쏘드
    */
    public ArrayList<MyLibraryData> getList() {

        // Returns a new list holding the same entry objects. Callers can add to or remove from it
        // without touching the cache, but changes to the entries themselves are shared.
        if(null == mMyLibraryDataList) { return null; }
        ArrayList<MyLibraryData> retList = new ArrayList<MyLibraryData>();
        synchronized(mMyLibraryDataList) {
            retList.addAll(mMyLibraryDataList);
        }
        return retList;
    }

    /**
     * Sorts a copy by service type, then content id, then volume (see MyLibraryDataCompare). The
     * cache keeps its database order.
     */
    public ArrayList<MyLibraryData> getSortList(){

        if(null == mMyLibraryDataList) { return null; }
        
        ArrayList<MyLibraryData> retList = getList();

        if(null == retList) { return null; }
        MyLibraryDataCompare obj = new MyLibraryDataCompare();
        Collections.sort(retList, obj);

        return retList;
    }

    /**
     * Upsert keyed on content id and volume. A new pair is appended to the cache. For an existing
     * pair, every field of the new data is copied into the cached object, so references other code
     * holds stay valid. The lookup inside locks the same list again; Java monitors are reentrant,
     * so this does not block.
     */
    public boolean insertMyLibraryData(MyLibraryData myLibraryData) {
        if(null == mMyLibraryDataList) {
            mMyLibraryDataList = new ArrayList<MyLibraryData>();
        }

        synchronized(mMyLibraryDataList) {
            MyLibraryData searchData = getDataFromContentIdVolume(
                    myLibraryData.getContentId(), myLibraryData.getVolume());
            if(searchData == null) {
                mMyLibraryDataList.add(myLibraryData);
            } else {
                updateMyLibraryData(searchData, myLibraryData);
            }

            // The passed object, not the cached one, is written. Both hold the same values after
            // updateMyLibraryData.
            mDbControlMyLibrary.insertMyLibrary(myLibraryData);
            mDbControlMyLibrary.execute();

            // Posts message id 8 carrying this content id and volume.
            updateMyLibraryList(8, 
                    myLibraryData.getContentId(), myLibraryData.getVolume());
            return true;
        }
    }

    /**
     * Batch insert. Unlike the single-item overload, an entry whose content/volume pair is already
     * cached is not updated from the new data: the cached object is queued for a DB write as it
     * is. Returns true when any DB write was queued and executed, false for null or empty input.
     */
    public boolean insertMyLibraryData(ArrayList<MyLibraryData> insertItemList) {
        if (insertItemList == null || insertItemList.isEmpty()) {
            return false;
        }

        if (mMyLibraryDataList == null) {
            mMyLibraryDataList = new ArrayList<MyLibraryData>();
        }

        boolean isDBUpdate = false;
        ArrayList<MyLibraryData> insertMyLibraryList = new ArrayList<MyLibraryData>();
        synchronized (mMyLibraryDataList) {
            for (MyLibraryData myLibraryData : insertItemList) {
                MyLibraryData searchData = getDataFromContentIdVolume(
                        myLibraryData.getContentId(), myLibraryData.getVolume());
                if (searchData == null) {
                    mMyLibraryDataList.add(myLibraryData);
                    insertMyLibraryList.add(myLibraryData);
                } else {
                    isDBUpdate = true;
                    mDbControlMyLibrary.insertMyLibrary(searchData);
                }
            }
        }

        boolean isUpdate = false;
        // New rows are inserted as one batch and trigger the broadcast. If only existing rows were
        // re-queued, execute() still runs but no message is posted.
        if (!insertMyLibraryList.isEmpty()) {
            mDbControlMyLibrary.insertMyLibrary(insertMyLibraryList);
            mDbControlMyLibrary.execute();
            // Message id 9 with -1 for both content id and volume, because the change is not tied
            // to one item. Every bulk change below uses this form.
            updateMyLibraryList(9, -1, -1);
            isUpdate = true;
        } else if (isDBUpdate) {
            mDbControlMyLibrary.execute();
            isUpdate = true;
        }

        return isUpdate;
    }

    private ArrayList<MyLibraryData> getListFromDb(final String inOrder) {
        return mDbControlMyLibrary.getMyLibraryAllList(inOrder);
    }

    /**
     * Replaces the cache reference with a fresh database load, without taking the old list's lock.
     */
    public void refreshListFromDb() {
    	setList(mDbControlMyLibrary.getMyLibraryAllList(mMyLibraryOrder));
    }

    /**
     * Appends the current database rows to the caller's list without clearing it first. The cache
     * is not touched.
     */
    public void loadFromDbTo(ArrayList<MyLibraryData> list) {
    	final ArrayList<MyLibraryData> temp = mDbControlMyLibrary.getMyLibraryAllList(mMyLibraryOrder);
    	if(null != temp) {
    		list.addAll(temp);
    	}
    }

    /**
     * Full removal: files, licenses, thumbnails and bookmarks first (deleteContentFileList with
     * isDBUpdate false, so rows are not reset), then the library rows. Because the files go before
     * the DB step, a FAIL result can come back after the files are already deleted. On success the
     * cache drops the entries, matching them through MyLibraryData.equals via removeAll.
     */
    public  int deleteContents(ArrayList<MyLibraryData> deleteItemList) {
        int retValue = DEFINE_FILE_DELETE_NONE;

        if (mMyLibraryDataList == null || deleteItemList == null
                || deleteItemList.isEmpty()) {
            return retValue;
        }

        synchronized (mMyLibraryDataList) {
            if (mMyLibraryDataList.isEmpty()) {
                return retValue;
            }
            // 컨텐츠 파일 및 북마크 모두 삭제
            deleteContentFileList(deleteItemList, false);
            boolean result = mDbControlMyLibrary.deleteMyLibraryList(deleteItemList);
            if (result) {
                mMyLibraryDataList.removeAll(deleteItemList);
                mDbControlMyLibrary.execute();
                updateMyLibraryList(9, -1, -1);
                retValue = DEFINE_FILE_DELETE_SUCCESS;
            } else {
                retValue = DEFINE_FILE_DELETE_FAIL;
            }
        }
        return retValue;
    }

    /**
     * Public form of the file cleanup. Entries stay in the library with their download fields
     * reset. Broadcasts only when at least one file deletion succeeded.
     */
    public boolean deleteContentFileList(ArrayList<MyLibraryData> deleteItemList) {
        final boolean retValue = deleteContentFileList(deleteItemList, true);
        if (retValue) {
            updateMyLibraryList(9, -1, -1);
        }
        return retValue;
    }

    /**
     * Each group id is matched against entry content ids for this user, so every volume of each
     * listed content is removed. Cache entries and files are dropped inside the loop. FAIL is
     * returned if no entry matched, or if deleteGroupList reports failure, even though cache
     * entries may already be removed by then.
     */
    public int deleteGroupContents(ArrayList<Integer> groupIdList, String userId) {
        int retValue = DEFINE_FILE_DELETE_NONE;

        if (mMyLibraryDataList == null || groupIdList == null
                || groupIdList.isEmpty() || TextUtils.isEmpty(userId)) {
            return retValue;
        }

        synchronized (mMyLibraryDataList) {
            if (mMyLibraryDataList.isEmpty()) {
                return retValue;
            }

            boolean result = false;

            for (Integer groupId : groupIdList) {
                ArrayList<MyLibraryData> deleteItemList = getDataFromContentIdAndUserId(groupId, userId);

                if (deleteItemList != null && !deleteItemList.isEmpty()) {
                    deleteContentFileList(deleteItemList, false);
                    mMyLibraryDataList.removeAll(deleteItemList);
                    result = true;
                }
            }

            if (!result || !mDbControlMyLibrary.deleteGroupList(groupIdList, userId)) {
                retValue = DEFINE_FILE_DELETE_FAIL;
            } else {
                mDbControlMyLibrary.execute();
                updateMyLibraryList(9, -1, -1);
                retValue = DEFINE_FILE_DELETE_SUCCESS;
            }
        }

        return retValue;
    }

    public int deleteAllContent() {
        // Works on a snapshot from getList(). When the cache is null the snapshot is null, and
        // deleteContents returns NONE.
        ArrayList<MyLibraryData> deleteList = getList();
        return deleteContents(deleteList);
    }

    /**
     * Selects this user's entries under the lock, then releases it before calling deleteContents,
     * which takes the lock again. Returns NONE when the user owns nothing.
     */
    public int deleteAllContent(String userId) {
        int retValue = DEFINE_FILE_DELETE_NONE;
        if (mMyLibraryDataList == null || TextUtils.isEmpty(userId)) {
            return retValue;
        }

        ArrayList<MyLibraryData> deleteList = new ArrayList<MyLibraryData>();
        synchronized (mMyLibraryDataList) {
            if (mMyLibraryDataList.isEmpty()) {
                return retValue;
            }
            for (MyLibraryData myLibraryData : mMyLibraryDataList) {
                if (TextUtils.equals(myLibraryData.getUserId(), userId)) {
                    deleteList.add(myLibraryData);
                }
            }
        }
        if (!deleteList.isEmpty()) {
            retValue = deleteContents(deleteList);
        }
        return retValue;
    }

    /**
     * Sets one field, named by a string key, on the entry matching content id and volume (any
     * user), and stores the entry. The Object must be the boxed type the setter expects: for
     * example, key "readPercent" needs an Integer, and a Long throws ClassCastException. An
     * unknown key, a null changeValue or no matching entry changes nothing.
     */
    public void changeDataValue(int uContentId, int uVolume,
            String value, Object changeValue, boolean isDBUpdate) {
        if(null == mMyLibraryDataList) { return; }
        if(value == null) { return; }

        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() == 0) { return; }

            MyLibraryData myLibraryData = null;
            for(int i = 0; i < mMyLibraryDataList.size(); i++) {
                if(mMyLibraryDataList.get(i).getContentId() == uContentId
                    && mMyLibraryDataList.get(i).getVolume() == uVolume) {
                    myLibraryData = mMyLibraryDataList.get(i);
                    break;
                }
            }

            if(myLibraryData != null && myLibraryOfChangeDataValue( myLibraryData ,value, changeValue)) {
                mDbControlMyLibrary.insertMyLibrary(myLibraryData);
                mDbControlMyLibrary.execute();
                // isDBUpdate controls only the message id 4 broadcast; the database write above
                // happens either way.
                if( isDBUpdate ) {
                	updateMyLibraryList(4, 
                            myLibraryData.getContentId(), myLibraryData.getVolume());
                }
            }
        }
    }

    /**
     * Stores the passed object when an entry with the same content id and volume is cached. The
     * cached object is not replaced or updated, so the two may differ until the cache is reloaded.
     * Message id 4 is posted only when isDBUpdate is true.
     */
    public void changeDataValue(MyLibraryData myLibraryData, boolean isDBUpdate) {
        if(null == mMyLibraryDataList) { return; }
        if(null == myLibraryData) { return; }

        synchronized(mMyLibraryDataList) {
            if(mMyLibraryDataList.size() == 0) { return; }

            int uContentId = myLibraryData.getContentId();
            int uVolume = myLibraryData.getVolume();
            for(int i = 0; i < mMyLibraryDataList.size(); i++) {
                if (mMyLibraryDataList.get(i).getContentId() == uContentId
                        && mMyLibraryDataList.get(i).getVolume() == uVolume) {
                    mDbControlMyLibrary.insertMyLibrary(myLibraryData);
                    mDbControlMyLibrary.execute();
                    if( isDBUpdate ) {
                        updateMyLibraryList(4,
                                myLibraryData.getContentId(), myLibraryData.getVolume());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Tries the first key table, then the second. Returns true if either table recognised the key
     * and applied the value.
     */
    private boolean myLibraryOfChangeDataValue(MyLibraryData myLibraryData,
            String value, Object changeValue) {
        if(null == myLibraryData) { return false; }
        if(value == null) { return false; }
        if(changeValue == null) { return false; }

        if(!myLibraryOfChangeDataValue1(myLibraryData, value, changeValue)) {
            if(!myLibraryOfChangeDataValue2(myLibraryData, value, changeValue)) {
                return false;
            }
        }
        return true;
    }

    private boolean myLibraryOfChangeDataValue1(MyLibraryData myLibraryData, String value,
            Object changeValue) {
        if(value.equals("contentId")) {
            myLibraryData.setContentId((Integer)changeValue);
        } else if(value.equals("volume")) {
            myLibraryData.setVolume((Integer)changeValue);
        } else if(value.equals("serviceType")) {
            myLibraryData.setServiceType((String)changeValue);
        } else if(value.equals("modifyDate")) {
            myLibraryData.setModifyDate((Long)changeValue);
        } else if(value.equals("downloadExpiredDate")) {
            myLibraryData.setDownloadExpiredDate((Long)changeValue);
        } else if(value.equals("title")) {
            myLibraryData.setTitle((String)changeValue);
        } else if(value.equals("ageRestrictionType")) {
            myLibraryData.setAgeRestrictionType((Integer)changeValue);
        } else if(value.equals("thumbnailUrl")) {
            myLibraryData.setThumbnailUrl((String)changeValue);
        } else if(value.equals("volumeName")) {
            myLibraryData.setVolumeName((String)changeValue);

        } else if(value.equals("serialYn")) {
            myLibraryData.setSerialYn((Boolean)changeValue);

        } else if(value.equals("displayAuthorName")) {
            myLibraryData.setDisplayAuthorName((String)changeValue);
        } else if(value.equals("freeContentYn")) {
            myLibraryData.setFreeContentYn((Boolean)changeValue);
        } else if(value.equals("experienceEditionYn")) {
            myLibraryData.setExperienceEditionYn((Boolean)changeValue);
        } else if(value.equals("viewerTypeCode")) {
            myLibraryData.setViewerTypeCode((String)changeValue);
        } else if(value.equals("isWebtoon")) {
            // Key "isWebtoon" sets the scroll-view flag.
            myLibraryData.setIsScrollView((Boolean)changeValue);
        } else if(value.equals("isViewTypeFixed")) {
            myLibraryData.setIsViewTypeFixed((Boolean)changeValue);

        } else {
            return false;
        }
        return true;
    }

    private boolean myLibraryOfChangeDataValue2(MyLibraryData myLibraryData, String value,
            Object changeValue) {
        if(value.equals("agendaExistence")) {
            myLibraryData.setAgendaExistence((Boolean)changeValue);
        } else if(value.equals("drmType")) {
            myLibraryData.setDrmType((String)changeValue);
        } else if(value.equals("purchaseSequence")) {
            myLibraryData.setPurchaseSequence((String)changeValue);
        } else if(value.equals("originalEditionContentId")) {
            myLibraryData.setOriginalEditionContentId((Integer)changeValue);
        } else if(value.equals("serviceContentsFileType")) {
            myLibraryData.setServiceContentsFileType((String)changeValue);

        } else if(value.equals("lastAccessDate")) {
            myLibraryData.setLastAccessDate((Long)changeValue);
        } else if(value.equals("contentFilePath")) {
            myLibraryData.setContentFilePath((String)changeValue);
        } else if(value.equals("userId")) {
            myLibraryData.setUserId((String)changeValue);
        } else if(value.equals("expiredDate")) {
            myLibraryData.setExpiredDate((Long)changeValue);
        } else if(value.equals("readPercent")) {
            myLibraryData.setReadPercent((Integer)changeValue);
        } else if(value.equals("bookmarkLastUpdate")) {
            myLibraryData.setBookmarkLastUpdate((Long)changeValue);
        } else if(value.equals("lastReadPage")) {
            myLibraryData.setLastReadPage((String)changeValue);
        } else if(value.equals("bookmarkListTabIndex")) {
            myLibraryData.setBookmarkListTabIndex((Integer)changeValue);
        } else if(value.equals("readStatus")) {
            myLibraryData.setReadStatus((Integer)changeValue);
        } else if(value.equals("originalViewMode")) {
            myLibraryData.setOriginalViewMode((Boolean) changeValue);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Copies every field from newData into the cached object, including needLicenseUpdate, which
     * no string key in changeDataValue can set.
     */
    private boolean updateMyLibraryData(MyLibraryData updateData, MyLibraryData newData) {
        if(null == updateData) { return false; }
        if(null == newData) { return false; }

        updateData.setContentId(newData.getContentId());
        updateData.setVolume(newData.getVolume());
        updateData.setServiceType(newData.getServiceType());
        updateData.setModifyDate(newData.getModifyDate());
        updateData.setDownloadExpiredDate(newData.getDownloadExpiredDate());
        updateData.setTitle(newData.getTitle());
        updateData.setAgeRestrictionType(newData.getAgeRestrictionType());
        updateData.setThumbnailUrl(newData.getThumbnailUrl());
        updateData.setVolumeName(newData.getVolumeName());
        updateData.setSerialYn(newData.isSerialYn());
        updateData.setIsScrollView(newData.isScrollView());
        updateData.setIsViewTypeFixed(newData.isViewTypeFixed());

        updateData.setDisplayAuthorName(newData.getDisplayAuthorName());
        updateData.setFreeContentYn(newData.isFreeContentYn());
        updateData.setExperienceEditionYn(newData.isExperienceEditionYn());
        updateData.setViewerTypeCode(newData.getViewerTypeCode());

        updateData.setAgendaExistence(newData.isAgendaExistence());
        updateData.setDrmType(newData.getDrmType());
        updateData.setPurchaseSequence(newData.getPurchaseSequence());
        updateData.setOriginalEditionContentId(
                newData.getOriginalEditionContentId());
        updateData.setServiceContentsFileType(
                newData.getServiceContentsFileType());
        updateData.setLastAccessDate(newData.getLastAccessDate());
        updateData.setContentFilePath(newData.getContentFilePath());
        updateData.setUserId(newData.getUserId());
        updateData.setExpiredDate(newData.getExpiredDate());
        updateData.setReadPercent(newData.getReadPercent());
        updateData.setBookmarkLastUpdate(newData.getBookmarkLastUpdate());
        updateData.setLastReadPage(newData.getLastReadPage());
        updateData.setBookmarkListTabIndex(
                newData.getBookmarkListTabIndex());
        updateData.setReadStatus(newData.getReadStatus());
        updateData.setNeedLicenseUpdate(newData.isNeedLicenseUpdate());
        updateData.setOriginalViewMode(newData.isOriginalViewMode());
        return true;
    }

    /**
     * Removes this user's entries that are more than a grace period past their expiry date. The
     * loop walks a clone because deleteMyLibraryData removes from the cache, and removing while
     * iterating the cache itself would throw ConcurrentModificationException. deleteMyLibraryData
     * does not call execute(), so the queued library deletions are applied once after the loop.
     */
    public boolean deleteExpiredContentsLastMonth() {

        if(null == mMyLibraryDataList) { return false; }

        boolean isDelete = false;
        synchronized(mMyLibraryDataList) {
            @SuppressWarnings("unchecked")
            ArrayList<MyLibraryData> deleteList =
                (ArrayList<MyLibraryData>)mMyLibraryDataList.clone();
            for(MyLibraryData obj : deleteList) {
                if(isExpiredContentLastMonth(obj.getUserId(), obj.getExpiredDate())) {
                    deleteMyLibraryData(obj);
                    isDelete = true;
                }
            }

            if(isDelete) {
                mDbControlMyLibrary.execute();
                updateMyLibraryList(9, -1, -1);
            }
        }

        return isDelete;
    }

    /**
     * Same selection as deleteExpiredContentsLastMonth, without deleting anything. Returns null
     * for a null or empty cache.
     */
    public ArrayList<MyLibraryData> getExpiredContentsLastMonth() {

        if(null == mMyLibraryDataList) { return null; }
        if(mMyLibraryDataList.isEmpty()) { return null; }

        ArrayList<MyLibraryData> deleteList = new ArrayList<MyLibraryData>();

        synchronized(mMyLibraryDataList) {

            for(MyLibraryData obj : mMyLibraryDataList) {
                if(isExpiredContentLastMonth(obj.getUserId(), obj.getExpiredDate())) {
                    deleteList.add(obj);
                }
            }
        }

        return deleteList;
    }

    /**
     * Only entries of the last logged-in user count, and an expiry of 0 means none is set. The
     * grace period is 10 minutes on QA and DEV_GATEWAY hosts and 30 days otherwise. Date.setDate
     * rolls past month ends: an expiry on Jan 5 plus 30 becomes Feb 4, and the entry counts as
     * expired once the server-adjusted current time is later than that.
     */
    private boolean isExpiredContentLastMonth(String userId, long expiredDateLong) {
        if(userId == null
                    || userId.equals(LogInHelper.getSingleton().getLastLoginId())
                    == false) { return false; }
        if(expiredDateLong == 0) { return false; }

        Date nowDate = new Date();
        Date expiredDate = new Date();
        nowDate.setTime(CurrentTimeHelper.getInstance().getCurrentTimeMillis());
        expiredDate.setTime(expiredDateLong);
        switch(NaverBooksBuild.HOST_TYPE) {
        case QA:
        case DEV_GATEWAY:
            expiredDate.setMinutes(expiredDate.getMinutes() + 10);
            break;
        default:
            expiredDate.setDate(expiredDate.getDate() + 30);
            break;
        }

        if(expiredDate.getTime() < nowDate.getTime()) {
            return true;
        }
        return false;
    }

    /**
     * Removes one entry completely. The return value reflects only whether the content file was
     * deleted; the cache entry, library row and bookmarks are removed regardless. The library row
     * is removed by content id and volume, while bookmarks also match on user id. The caller must
     * call execute() on the library DB control to apply the row deletion.
     */
    public boolean deleteMyLibraryData(MyLibraryData myLibraryData) {

        if(null == mMyLibraryDataList) { return false; }
        if(null == myLibraryData) { return false; }

        int contentId = myLibraryData.getContentId();
        int volume = myLibraryData.getVolume();
        boolean retValue = false;

        if(deleteContentFile(
                myLibraryData.getDrmType(),
                myLibraryData.getContentFilePath(),
                myLibraryData.getThumbnailUrl()) == true) {
            retValue = true;
        } else {
            DebugLogger.e(TAG, "deleteContentFile() failed");
        }
        synchronized(mMyLibraryDataList) {
            mMyLibraryDataList.remove(myLibraryData);
        }
        mDbControlMyLibrary.deleteMyLibrary(contentId, volume);
        HashMap<String, Object> columns = new HashMap<String, Object>();
        columns.put("contentId", contentId);
        columns.put("volume", volume);
        columns.put("userId", myLibraryData.getUserId());
        mDBControlBookmark.deleteBookmark(columns);
        return retValue;
    }

    public void setDrm(DRMSequences drm) {
    	mDrm = drm;
    }

    /**
     * Application context of the top activity in ActivityStack, or null when no activity is on the
     * stack.
     */
    public Context getContext() {
    	Activity top = ActivityStack.getTopActivity();
    	return (null != top)? top.getApplicationContext() : null;
    }

    /**
     * Any DRM type other than "TALSARA" is treated as DALRINEX. The DRM instance comes from setDrm
     * or, if unset, from DRMSequences.getInstance(). Empty arguments return false.
     */
    public boolean deleteLicense(String contentDrmType, String contentFilePath) {

        if(TextUtils.isEmpty(contentFilePath) || TextUtils.isEmpty(contentDrmType)) {
            return false;
    	}

        DRMSequences.DRM_TYPE driType;
        if(contentDrmType.equals("TALSARA")) {
            driType = DRMSequences.DRM_TYPE.TALSARA;
        } else {
            driType = DRMSequences.DRM_TYPE.DALRINEX;
        }

        // The lazily fetched instance is kept in mDrm, so later calls skip getInstance().
        if(null == mDrm) {
    		mDrm = DRMSequences.getInstance();
    		if(null == mDrm) {
    			return false;
    		}
    	}
		// init runs before every delete, with the DRM type chosen above and the last login id. Any
		// error reported by deleteLicense is not checked, so true only means the call was made.
		mDrm.init(driType, LogInHelper.getSingleton().getLastLoginId(), "1234");

		if(null != mDrm) {
			mDrm.deleteLicense(driType, contentFilePath);
			return true;
		} else {
			return false;
		}
    }

    /**
     * For each entry, deletes license, thumbnail and file. Only entries whose file deletion
     * succeeded get their bookmarks queued and, when isDBUpdate is true, their download fields
     * reset and the row updated. Such an entry stays in the library as not downloaded. Returns
     * true if at least one file was deleted.
     */
    private boolean deleteContentFileList(
            ArrayList<MyLibraryData> deleteItemList, boolean isDBUpdate) {
        if(null == deleteItemList) { return false; }
        if(deleteItemList.isEmpty()) { return false; }

        boolean retValue = false;
        ArrayList<HashMap<String, Object>> deleteBookmarkList =
            new ArrayList<HashMap<String, Object>>();
        for(MyLibraryData obj : deleteItemList) {
            final int contentId = obj.getContentId();
            final int volume = obj.getVolume();

            // 라이선스, 썸네일, 컨텐츠 파일 삭제 후 필요하면 DB 항목 초기화
            if(deleteContentFile(
                obj.getDrmType(),
                obj.getContentFilePath(),
                obj.getThumbnailUrl()) == true) {
                retValue = true;
                if(isDBUpdate) {
                    obj.setExpiredDate(0);
                    obj.setLastAccessDate(0);
                    obj.setContentFilePath("");
                    obj.setReadPercent(0);
                    obj.setLastReadPage("");
                    obj.setBookmarkListTabIndex(0);
                    obj.setReadStatus(0);
                    obj.setBookmarkLastUpdate(0);
                    obj.setServiceContentsFileType("");
                    obj.setDrmType("");
                    obj.setViewerTypeCode("");
                    obj.setAgendaExistence(false);
                    obj.setOriginalEditionContentId(0);
                    obj.setPurchaseSequence("");
                    obj.setOriginalViewMode(false);
                    mDbControlMyLibrary.updateMyLibrary(obj);
                }
                HashMap<String, Object> columns = new HashMap<String, Object>();
                columns.put("contentId", contentId);
                columns.put("volume", volume);
                columns.put("userId", obj.getUserId());
                deleteBookmarkList.add(columns);
            }
        }

        // 북마크 리스트 삭제
        if(!deleteBookmarkList.isEmpty()) {
            mDBControlBookmark.deleteBookmarkList(deleteBookmarkList);
            mDBControlBookmark.execute();
        }

        // Row updates queued in the loop are applied in one execute().
        if(isDBUpdate) {
        	mDbControlMyLibrary.execute();
        }
        return retValue;
    }

    /**
     * Empty or null URLs are skipped. A new container is created for each call.
     */
    private void deleteThumbnail(String thumbnailUrl) {
        DebugLogger.i(TAG, ">> deleteThumbnail(), thumbnailUrl : " + thumbnailUrl);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            MyLibraryThumbnailImageContainer thumbnailImageContainer = new MyLibraryThumbnailImageContainerImpl();
            thumbnailImageContainer.removeThumbnailImage(thumbnailUrl);
        }
    }

    /**
     * License and thumbnail removal run first, even when filePath is empty. Returns true only for
     * a non-empty path where FileUtil.deleteFile returned without throwing; its own result is not
     * inspected.
     */
    private boolean deleteContentFile(String drmType, String filePath, String thumbnailUrl) {
        boolean retValue = false;

        // 라이선스 삭제
        deleteLicense(drmType, filePath);
        deleteThumbnail(thumbnailUrl);
        if (TextUtils.isEmpty(filePath)) {
            retValue = false;
        } else {
            try {
                File file = new File(filePath);
                FileUtil.deleteFile(file);
                retValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return retValue;
    }

    /**
     * msgId becomes Message.what, and contentId and volumeNo become arg1 and arg2. Nothing is
     * posted when MsgHandler has no instance, but the widget refresh still runs.
     */
    private void updateMyLibraryList(int msgId, int contentId, int volumeNo) {
        MsgHandler msgInstance = MsgHandler.getInstace();
        if (null != msgInstance) {
            Message msg = new Message();
            msg.what = msgId;
            msg.arg1 = contentId;
            msg.arg2 = volumeNo;
            msgInstance.sendMsg(msg);
        }
        // 마이라이브러리 변경 시 앱 위젯 갱신
        refreshAppWidgetInfoWhenMyLibraryIsUpdated(contentId, volumeNo);
    }

    /**
     * Runs only while MsgHandler holds an app-widget context. The -1/-1 pair from bulk changes is
     * passed through unchanged.
     */
    private void refreshAppWidgetInfoWhenMyLibraryIsUpdated(int uContentId, int uVolumeNo) {
        if (MsgHandler.getInstace().getAppWidgetContext() != null) {
            Context context = MsgHandler.getInstace().getAppWidgetContext();
            MyLibraryWidgetUtility.updateContentDownloadStatus(context, uContentId, uVolumeNo);
        }
    }

    /**
     * Swaps the cache reference without locking and without touching the database.
     */
    public void setList(ArrayList<MyLibraryData> myLibraryDataList) {
    	mMyLibraryDataList = myLibraryDataList;
    }

    /**
     * Picks CSD for any service type that StringUtils does not report as novel/ebook, and EPUB2
     * otherwise. It then persists the entry through insertMyLibraryData, which also posts message
     * id 8.
     */
    public String updateServiceContentsFileType(MyLibraryData myLibraryData) {
        String contentsTypeStr;
        if(false == StringUtils.isNovelEbookServiceType(myLibraryData.getServiceType())) {
            contentsTypeStr = ViewerUtil.ServiceContentsFileType.CSD.toString();
        } else {
            contentsTypeStr = ViewerUtil.ServiceContentsFileType.EPUB2.toString();
        }

        myLibraryData.setServiceContentsFileType(contentsTypeStr);
        insertMyLibraryData(myLibraryData);

        return myLibraryData.getServiceContentsFileType();
    }

    /**
     * Ascending by service type (String.compareTo), then content id, then volume. For example,
     * with equal service types, content id 100 against 205 gives -105, so 100 sorts first; when
     * both match, volume 1 sorts before volume 3.
     */
    private static class MyLibraryDataCompare implements Comparator<MyLibraryData> {

        public int compare(MyLibraryData object1, MyLibraryData object2) {
            int retValue = 0;

            // 조건1. 서비스 유형
            retValue = object1.getServiceType().compareTo(object2.getServiceType());
            if(retValue != 0) {
                return retValue;
            }
            // 조건2. ContentId
            retValue = object1.getContentId() - object2.getContentId();
            if(retValue != 0) {
                return retValue;
            }
            // 조건3. Volume;
            retValue = object1.getVolume() - object2.getVolume();
            if(retValue != 0) {
                return retValue;
            }

            return retValue;
        }
    }
}
