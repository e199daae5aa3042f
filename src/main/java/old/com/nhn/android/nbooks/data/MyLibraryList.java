/*
 * Keeps the library entries in memory as a list loaded from DBControlMyLibrary when the single
 * instance is created, plus a HashMap index from "contentId_volume" to an entry. Updates change
 * the cached objects, write them with insertData and then call clear() on the same control, and
 * can broadcast a MsgHandler message whose what is 4 for one changed item, 8 for an insert, or 9
 * with -1 and -1 for bulk changes. The delete paths remove the content file, the licence through
 * DRMSequences, the thumbnail and the bookmarks before dropping rows and cached entries. Many
 * methods lock on the current dataList object; buildIndex rebuilds the index after inserts and
 * list replacement, and removeItems adjusts it on deletes.
 */
package old.com.nhn.android.nbooks.data;

import android.os.Message;
import android.text.TextUtils;

import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainerImpl;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.drm.DRMSequences;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.database.DBControlBookmark;
import old.com.nhn.android.nbooks.database.DBControlMyLibrary;
import old.com.nhn.android.nbooks.utils.FileUtil;
import old.com.nhn.android.nbooks.utils.MsgHandler;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

public class MyLibraryList {
    /**
     * Orders by serviceType string, then contentId, then volume; for the same type and content id
     * 7, volumes 2 and 5 give -3. A null serviceType on either item makes compareTo throw.
     */
    private static class MyLibraryDataCompare implements Comparator<MyLibraryData> {
        MyLibraryDataCompare() {
            super();
        }

        @Override public int compare(MyLibraryData item1, MyLibraryData item2) {
            int ret = item1.getServiceType().compareTo(item2.getServiceType());
            if(ret == 0) {
                ret = item1.getContentId() - item2.getContentId();
                if(ret == 0) {
                    ret = item1.getVolume() - item2.getVolume();
                }
            }

            return ret;
        }
    }

    private static MyLibraryList instance = null;
    /**
     * Passed as the sort order to selectAll: most recently modified first, ties broken by most
     * recent access.
     */
    private static String defaultSortOrder = "modifyDate DESC, lastAccessDate DESC";
    private DBControlMyLibrary dbMyLibrary;
    private DBControlBookmark dbBookmark;
    /**
     * May stay null when selectAll returns null; the methods that use it check for that first.
     */
    private ArrayList dataList;
    private HashMap dataMap;

    private MyLibraryList() {
        super();
        this.dbMyLibrary = null;
        this.dbBookmark = null;
        this.dataList = null;
        this.dataMap = null;
        this.dbMyLibrary = new DBControlMyLibrary();
        this.dbBookmark = new DBControlBookmark();
        this.dataList = this.queryList(defaultSortOrder);
        this.buildIndex();
    }

    /**
     * Created on the first call, and the constructor reads the whole library table at that moment.
     */
    public static MyLibraryList getInstance() {
        if(MyLibraryList.instance == null) {
            MyLibraryList.instance = new MyLibraryList();
        }

        return MyLibraryList.instance;
    }

    public DBControlMyLibrary getDBControlMyLibrary() {
        return this.dbMyLibrary;
    }

    /**
     * Appends a fresh query of all rows to the caller's list without touching the cache; a null
     * result adds nothing.
     */
    public void loadFromDbTo(ArrayList list) {
        ArrayList temp = this.dbMyLibrary.selectAll(defaultSortOrder);
        if(temp != null) {
            list.addAll(temp);
        }
    }

    private ArrayList queryList(String sortOrder) {
        return this.dbMyLibrary.selectAll(sortOrder);
    }

    /**
     * Tries the common keys and then the extra ones; an unknown key, or a null item, key or value,
     * returns false and the caller then skips saving. value must be the boxed type that the key's
     * setter is cast to: "readPercent" with 50 autoboxes to Integer and works, while "modifyDate"
     * with the int 50 throws ClassCastException because it needs a Long.
     */
    private boolean applyField(MyLibraryData dataItem, String key, Object value) {
        if(dataItem != null && key != null && value != null) {
            if(this.applyCommonField(dataItem, key, value)) {
                return true;
            }

            if(this.applyExtraField(dataItem, key, value)) {
                return true;
            }
        }

        return false;
    }

    private boolean applyCommonField(MyLibraryData item, String key, Object value) {
        if(key.equals("contentId")) {
            item.setContentId(((int) (((Integer) value))));
            return true;
        }

        if(key.equals("volume")) {
            item.setVolume(((int) (((Integer) value))));
            return true;
        }

        if(key.equals("serviceType")) {
            item.setServiceType(((String) value));
            return true;
        }

        if(key.equals("modifyDate")) {
            item.setModifyDate(((long) (((Long) value))));
            return true;
        }

        if(key.equals("downloadExpiredDate")) {
            item.setDownloadExpiredDate(((long) (((Long) value))));
            return true;
        }

        if(key.equals("title")) {
            item.setTitle(((String) value));
            return true;
        }

        if(key.equals("ageRestrictionType")) {
            item.setAgeRestrictionType(((int) (((Integer) value))));
            return true;
        }

        // Goes through setThumbnailUrl, which may append a type parameter to the stored value.
        if(key.equals("thumbnailUrl")) {
            item.setThumbnailUrl(((String) value));
            return true;
        }

        if(key.equals("volumeName")) {
            item.setVolumeName(((String) value));
            return true;
        }

        if(key.equals("serialYn")) {
            item.setSerial(((boolean) (((Boolean) value))));
            return true;
        }

        if(key.equals("displayAuthorName")) {
            item.setDisplayAuthorName(((String) value));
            return true;
        }

        if(key.equals("freeContentYn")) {
            item.setFreeContentYn(((boolean) (((Boolean) value))));
            return true;
        }

        if(key.equals("experienceEditionYn")) {
            item.setExperienceEditionYn(((boolean) (((Boolean) value))));
            return true;
        }

        if(key.equals("viewerTypeCode")) {
            item.setViewerTypeCode(((String) value));
            return true;
        }

        if(key.equals("isWebtoon")) {
            item.setWebtoon(((boolean) (((Boolean) value))));
            return true;
        }

        if(key.equals("isViewTypeFixed")) {
            item.setViewTypeFixed(((boolean) (((Boolean) value))));
            return true;
        }

        return false;
    }

    private boolean applyExtraField(MyLibraryData item, String key, Object value) {
        if(key.equals("agendaExistence")) {
            item.setAgendaExistence(((boolean) (((Boolean) value))));
            return true;
        }

        if(key.equals("drmType")) {
            item.setDrmType(((String) value));
            return true;
        }

        if(key.equals("purchaseSequence")) {
            item.setPurchaseSequence(((String) value));
            return true;
        }

        if(key.equals("originalEditionContentId")) {
            item.setOriginalEditionContentId(((int) (((Integer) value))));
            return true;
        }

        if(key.equals("serviceContentsFileType")) {
            item.setServiceContentsFileType(((String) value));
            return true;
        }

        if(key.equals("lastAccessDate")) {
            item.setLastAccessDate(((long) (((Long) value))));
            return true;
        }

        if(key.equals("contentFilePath")) {
            item.setContentFilePath(((String) value));
            return true;
        }

        if(key.equals("userId")) {
            item.setUserId(((String) value));
            return true;
        }

        if(key.equals("expiredDate")) {
            item.setExpiredDate(((long) (((Long) value))));
            return true;
        }

        if(key.equals("readPercent")) {
            item.setReadPercent(((int) (((Integer) value))));
            return true;
        }

        if(key.equals("bookmarkLastUpdate")) {
            item.setBookmarkLastUpdate(((long) (((Long) value))));
            return true;
        }

        if(key.equals("lastReadPage")) {
            item.setLastReadPage(((String) value));
            return true;
        }

        if(key.equals("bookmarkListTabIndex")) {
            item.setBookmarkListTabIndex(((int) (((Integer) value))));
            return true;
        }

        if(key.equals("readStatus")) {
            item.setReadStatus(((int) (((Integer) value))));
            return true;
        }

        // readFlag is the last known key; any other key falls out here as not applied.
        if(!key.equals("readFlag")) {
            return false;
        }

        item.setReadFlag(((boolean) (((Boolean) value))));
        return true;
    }

    private void onItemKeyChanged(int contentId, int volume) {
    }

    /**
     * The key is the decimal content id, an underscore, then the volume; for example, 123 and 4
     * give "123_4". A non-empty list gets a new map. After this call dataMap is never
     * null, even for a null or empty list.
     */
    private void buildIndex() {
        if(this.dataList != null && !this.dataList.isEmpty()) {
            this.dataMap = new HashMap(this.dataList.size());

            Iterator iterator = this.dataList.iterator();
            while(iterator.hasNext()) {
                Object element = iterator.next();
                MyLibraryData mydata = (MyLibraryData)element;
                // An entry sharing contentId and volume with an earlier one, such as another
                // user's, replaces it in the map, so the index holds the last one in list order.
                String key = String.valueOf(mydata.getContentId()) + "_" + String.valueOf(mydata.getVolume());
                this.dataMap.put(key, mydata);
            }
        }

        // An empty list keeps the previous map; findByKey does not read it in that case because it
        // checks the list first.
        if(this.dataMap == null) {
            this.dataMap = new HashMap();
        }
    }

    /**
     * Nothing is broadcast when MsgHandler has no instance; arg1 and arg2 carry contentId and
     * volume, or -1 for bulk changes.
     */
    private void notifyChanged(int type, int contentId, int volume) {
        MsgHandler handler = MsgHandler.getInstance();
        if(handler != null) {
            Message msg = new Message();
            msg.what = type;
            msg.arg1 = contentId;
            msg.arg2 = volume;
            handler.broadcastMessage(msg);
        }

        this.onItemKeyChanged(contentId, volume);
    }

    /**
     * Finds the first entry with this contentId and volume, whatever its user, changes one field
     * on the cached object and saves the whole object. Nothing happens for a null key, an empty
     * list, no match or a key that applyField rejects; notify adds a type 4 message.
     */
    public void updateField(int contentId, int volume, String key, Object value, boolean notify) {
        if(this.dataList != null && key != null) {
            synchronized(this.dataList) {
                if(!this.dataList.isEmpty()) {
                    MyLibraryData dataItem = null;
                    int idx = 0;

                    while(idx < this.dataList.size()) {
                        if(((MyLibraryData)this.dataList.get(idx)).getContentId() == contentId && ((MyLibraryData)this.dataList.get(idx)).getVolume() == volume) {
                            dataItem = (MyLibraryData)this.dataList.get(idx);
                            break;
                        }

                        ++idx;
                    }

                    if(dataItem != null && this.applyField(dataItem, key, value)) {
                        this.dbMyLibrary.insertData(dataItem);
                        this.dbMyLibrary.clear();
                        if(notify) {
                            this.notifyChanged(4, dataItem.getContentId(), dataItem.getVolume());
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Saves only when an entry with the same contentId and volume exists. The row is written from
     * dataItem, but the list keeps its own object, so the cache changes only if dataItem is that
     * same object.
     */
    public void updateItem(MyLibraryData dataItem, boolean notify) {
        if(this.dataList != null && dataItem != null) {
            synchronized(this.dataList) {
                if(!this.dataList.isEmpty()) {
                    int contentId = dataItem.getContentId();
                    int volume = dataItem.getVolume();
                    int idx = 0;

                    while(idx < this.dataList.size()) {
                        if(((MyLibraryData)this.dataList.get(idx)).getContentId() == contentId && ((MyLibraryData)this.dataList.get(idx)).getVolume() == volume) {
                            this.dbMyLibrary.insertData(dataItem);
                            this.dbMyLibrary.clear();
                            if(notify) {
                                this.notifyChanged(4, dataItem.getContentId(), dataItem.getVolume());
                            }

                            break;
                        }

                        ++idx;
                    }
                }

                return;
            }
        }
    }

    /**
     * Adds the item, or puts it in place of the cached row with the same content id and volume
     * (whatever its user), saves it through the request queue and notifies with type 8. Always
     * returns true.
     */
    public boolean insertMyLibraryData(MyLibraryData myLibraryData) {
        if(this.dataList == null) {
            this.dataList = new ArrayList();
        }

        synchronized(this.dataList) {
            MyLibraryData searchData = this.findByKey(myLibraryData.getContentId(), myLibraryData.getVolume());
            if(searchData == null) {
                this.dataList.add(myLibraryData);
            } else {
                this.dataList.set(this.dataList.indexOf(searchData), myLibraryData);
            }
            // Rebuilt from the whole list so that a replaced object no longer sits in the index.
            this.buildIndex();

            this.dbMyLibrary.insertData(myLibraryData);
            this.dbMyLibrary.clear();

            this.notifyChanged(8, myLibraryData.getContentId(), myLibraryData.getVolume());
            return true;
        }
    }

    /**
     * True for any volume and any user that have this contentId.
     */
    public boolean existDataFromContentId(int contentId) {
        if(this.dataList == null) {
            return false;
        }

        synchronized(this.dataList) {
            Iterator iterator = this.dataList.iterator();
            while(iterator.hasNext()) {
                if(((MyLibraryData) iterator.next()).getContentId() == contentId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Comic and magazine types (not novel or e-book) are set to CSD, the others to EPUB2; the
     * item is saved through insertMyLibraryData.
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
     * Unlike findByKey, the user id has to match too, and TextUtils.equals treats two null ids as
     * equal. A linear scan in which the first match wins.
     */
    public MyLibraryData findItem(int contentId, int volume, String userid) {
        if(this.dataList != null && !this.dataList.isEmpty()) {
            synchronized(this.dataList) {
                if(this.dataList.size() >= 0) {
                    MyLibraryData dataItem = null;
                    Iterator iterator = this.dataList.iterator();
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        MyLibraryData item = (MyLibraryData)element;
                        if(item.getContentId() == contentId && (item.getVolume() == volume) && TextUtils.equals(item.getUserId(), userid)) {
                            dataItem = item;
                            break;
                        }
                    }
                    return dataItem;
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Looks only at the index, so the user is ignored, and with duplicate keys the last entry
     * built into the map is returned; a null or empty list gives null.
     */
    public MyLibraryData findByKey(int contentId, int volume) {
        if(this.dataList != null && !this.dataList.isEmpty()) {
            String key = String.valueOf(contentId) + "_" + String.valueOf(volume);
            return (MyLibraryData) this.dataMap.get(key);
        }

        return null;
    }

    /**
     * ArrayList.clone is shallow: the new list shares the MyLibraryData objects, so changing one
     * of them changes the cache.
     */
    public ArrayList copyList() {
        if(this.dataList == null) {
            return null;
        }

        ArrayList copiedList = new ArrayList();
        return (ArrayList) this.dataList.clone();
    }

    /**
     * Replaces the cache with a fresh query and rebuilds the index; no message is broadcast.
     */
    public void reload() {
        this.setList(this.dbMyLibrary.selectAll(MyLibraryList.defaultSortOrder));
    }

    /**
     * newList is used directly rather than copied, so later changes the caller makes to it show up
     * in the cache.
     */
    public void setList(ArrayList newList) {
        this.dataList = newList;
        this.buildIndex();
    }

    // The library's delete path (the older app's library screens, settings and server sync call
    // it): files, licences, thumbnails, bookmarks and rows.

    public static final int DEFINE_FILE_DELETE_FAIL = -1;
    public static final int DEFINE_FILE_DELETE_NONE = 0;
    public static final int DEFINE_FILE_DELETE_SUCCESS = 1;

    /**
     * Items already present are not updated from the new data; the stored entry is written back
     * as it was. With a non-empty input every item takes one of the two branches, so this returns
     * true.
     */
    public boolean insertMyLibraryData(ArrayList<MyLibraryData> insertItemList) {
        // Only a batch that adds at least one new item sends a type 9 message; a batch that only
        // found existing keys just calls clear().
        if (insertItemList == null || insertItemList.isEmpty()) {
            return false;
        }

        if (this.dataList == null) {
            this.dataList = new ArrayList();
        }

        boolean isDBUpdate = false;
        boolean isInsert = false;
        synchronized (this.dataList) {
            for (MyLibraryData myLibraryData : insertItemList) {
                // The index is rebuilt only after the loop, so two items with the same key in one
                // batch are both added, and the later one wins in the index.
                MyLibraryData searchData = this.findByKey(myLibraryData.getContentId(), myLibraryData.getVolume());
                if (searchData == null) {
                    this.dataList.add(myLibraryData);
                    this.dbMyLibrary.insertData(myLibraryData);
                    isInsert = true;
                } else {
                    isDBUpdate = true;
                    this.dbMyLibrary.insertData(searchData);
                }
            }
            this.buildIndex();
        }

        if (isInsert) {
            this.dbMyLibrary.clear();
            this.notifyChanged(9, -1, -1);
        } else if (isDBUpdate) {
            this.dbMyLibrary.clear();
        }

        return isInsert || isDBUpdate;
    }

    /**
     * Files, licences, thumbnails and bookmarks go first, then each row. The cache is trimmed and
     * a type 9 message sent only if every deleteData call succeeded; on FAIL the files are already
     * gone and the cached entries stay. An empty cached list returns NONE without touching
     * anything.
     */
    public int deleteContents(ArrayList<MyLibraryData> deleteItemList) {
        int retValue = DEFINE_FILE_DELETE_NONE;

        if (this.dataList == null || deleteItemList == null || deleteItemList.isEmpty()) {
            return retValue;
        }

        synchronized (this.dataList) {
            if (this.dataList.isEmpty()) {
                return retValue;
            }
            // 컨텐츠 파일 및 북마크 모두 삭제
            deleteContentFileList(deleteItemList, false);
            boolean result = true;
            for (MyLibraryData item : deleteItemList) {
                result &= this.dbMyLibrary.deleteData(item.getContentId(), item.getVolume());
            }
            if (result) {
                removeItems(deleteItemList);
                this.dbMyLibrary.clear();
                this.notifyChanged(9, -1, -1);
                retValue = DEFINE_FILE_DELETE_SUCCESS;
            } else {
                retValue = DEFINE_FILE_DELETE_FAIL;
            }
        }
        return retValue;
    }

    /**
     * Keeps the entries but clears their download and reading fields; a type 9 message is sent
     * only when at least one file delete succeeded.
     */
    public boolean deleteContentFileList(ArrayList<MyLibraryData> deleteItemList) {
        final boolean retValue = deleteContentFileList(deleteItemList, true);
        if (retValue) {
            this.notifyChanged(9, -1, -1);
        }
        return retValue;
    }

    /**
     * Group ids are matched against contentId for this user's entries. FAIL is returned when
     * nothing matched or when the delete can't be queued.
     */
    public int deleteGroupContents(ArrayList<Integer> groupIdList, String userId) {
        // For groupIdList [10, 20] where only 10 has entries for userId, the files and cached
        // entries for 10 go, result becomes true and deleteGroupData runs for both ids. The cached
        // entries are removed before the rows, so on a FAIL from deleteGroupData they are already
        // gone from memory.
        int retValue = DEFINE_FILE_DELETE_NONE;

        if (this.dataList == null || groupIdList == null || groupIdList.isEmpty() || TextUtils.isEmpty(userId)) {
            return retValue;
        }

        synchronized (this.dataList) {
            if (this.dataList.isEmpty()) {
                return retValue;
            }

            boolean result = false;
            for (Integer groupId : groupIdList) {
                ArrayList<MyLibraryData> deleteItemList = new ArrayList<MyLibraryData>();
                for (Object element : this.dataList) {
                    MyLibraryData item = (MyLibraryData) element;
                    if (item.getContentId() == groupId && TextUtils.equals(item.getUserId(), userId)) {
                        deleteItemList.add(item);
                    }
                }

                if (!deleteItemList.isEmpty()) {
                    deleteContentFileList(deleteItemList, false);
                    removeItems(deleteItemList);
                    result = true;
                }
            }

            if (!result || !this.dbMyLibrary.deleteGroupData(groupIdList, userId)) {
                retValue = DEFINE_FILE_DELETE_FAIL;
            } else {
                this.dbMyLibrary.clear();
                this.notifyChanged(9, -1, -1);
                retValue = DEFINE_FILE_DELETE_SUCCESS;
            }
        }

        return retValue;
    }

    /**
     * The boolean from deleteMyLibraryData, which reports only the file delete, is ignored, so any
     * matched entry counts as deleted; one type 9 message covers the whole pass.
     */
    public boolean deleteExpiredContentsLastMonth() {
        if (this.dataList == null) {
            return false;
        }

        boolean isDelete = false;
        synchronized (this.dataList) {
            // The loop walks a copy because deleteMyLibraryData removes from the live list.
            ArrayList deleteList = (ArrayList) this.dataList.clone();
            for (Object element : deleteList) {
                MyLibraryData obj = (MyLibraryData) element;
                if (isExpiredContentLastMonth(obj.getUserId(), obj.getExpiredDate())) {
                    deleteMyLibraryData(obj);
                    isDelete = true;
                }
            }

            if (isDelete) {
                this.dbMyLibrary.clear();
                this.notifyChanged(9, -1, -1);
            }
        }

        return isDelete;
    }

    /**
     * What deleteExpiredContentsLastMonth would remove, without deleting anything; null when the
     * library is empty.
     */
    public ArrayList<MyLibraryData> getExpiredContentsLastMonth() {
        if (this.dataList == null || this.dataList.isEmpty()) {
            return null;
        }

        ArrayList<MyLibraryData> deleteList = new ArrayList<MyLibraryData>();
        synchronized (this.dataList) {
            for (Object element : this.dataList) {
                MyLibraryData obj = (MyLibraryData) element;
                if (isExpiredContentLastMonth(obj.getUserId(), obj.getExpiredDate())) {
                    deleteList.add(obj);
                }
            }
        }

        return deleteList;
    }

    /**
     * Only entries of the signed-in user can count as expired, and an expiry of 0 means the entry
     * never expires. A grace period is then added: 10 minutes on QA and DEV_GATEWAY hosts, 30
     * days otherwise.
     */
    private boolean isExpiredContentLastMonth(String userId, long expiredDateLong) {
        if (userId == null || !userId.equals(LogInHelper.getInstance().getLoginUserId())) {
            return false;
        }
        if (expiredDateLong == 0) {
            return false;
        }

        Date nowDate = new Date();
        Date expiredDate = new Date();
        nowDate.setTime(CurrentTimeHelper.getInstance().getCurrentMillis());
        expiredDate.setTime(expiredDateLong);
        // With an expiry at 12:00 on some day, a production host counts the entry expired from
        // just after 12:00 thirty days later, and a QA host from just after 12:10 the same day;
        // java.util.Date rolls an out-of-range day or minute into the next month or hour.
        switch (NaverBooksBuild.HOST_TYPE) {
            case QA:
            case DEV_GATEWAY:
                expiredDate.setMinutes(expiredDate.getMinutes() + 10);
                break;
            default:
                expiredDate.setDate(expiredDate.getDate() + 30);
                break;
        }

        return expiredDate.getTime() < nowDate.getTime();
    }

    /**
     * The entry, its row and its bookmarks are removed even when the file delete fails; the
     * return value reports only the file delete. The queued deletes run on the next clear().
     */
    public boolean deleteMyLibraryData(MyLibraryData myLibraryData) {
        if (this.dataList == null || myLibraryData == null) {
            return false;
        }

        int contentId = myLibraryData.getContentId();
        int volume = myLibraryData.getVolume();
        // The file, licence and thumbnail delete runs before the lock is taken.
        boolean retValue = deleteContentFile(myLibraryData.getDrmType(), myLibraryData.getContentFilePath(),
                myLibraryData.getThumbnailUrl());
        synchronized (this.dataList) {
            ArrayList<MyLibraryData> item = new ArrayList<MyLibraryData>();
            item.add(myLibraryData);
            removeItems(item);
        }
        // The row is deleted by contentId and volume, the bookmarks by contentId, volume and the
        // entry's userId.
        this.dbMyLibrary.deleteData(contentId, volume);
        HashMap columns = new HashMap();
        columns.put("contentId", contentId);
        columns.put("volume", volume);
        columns.put("userId", myLibraryData.getUserId());
        this.dbBookmark.deleteByConditions(columns);
        return retValue;
    }

    /**
     * Any DRM type other than "TALSARA" is treated as DALRINEX. Empty arguments return false.
     */
    public boolean deleteLicense(String contentDrmType, String contentFilePath) {
        if (TextUtils.isEmpty(contentFilePath) || TextUtils.isEmpty(contentDrmType)) {
            return false;
        }

        DRMSequences.DRM_TYPE drmType;
        if (contentDrmType.equals("TALSARA")) {
            drmType = DRMSequences.DRM_TYPE.TALSARA;
        } else {
            drmType = DRMSequences.DRM_TYPE.DALRINEX;
        }

        DRMSequences drm = DRMSequences.getInstance();
        // The init result is ignored, the signed-in user's id is used rather than the entry's
        // userId, and true is returned once the call is made, whatever it did.
        drm.init(drmType, LogInHelper.getInstance().getLoginUserId(), "1234");
        drm.deleteLicense(drmType, contentFilePath);
        return true;
    }

    /**
     * The downloaded file, licence, thumbnail and bookmarks are removed, but the library entry
     * itself stays. With isDBUpdate, the download and reading fields are reset and the row
     * saved, for items whose file delete succeeded. Bookmarks are deleted only for those items
     * too.
     */
    private boolean deleteContentFileList(ArrayList<MyLibraryData> deleteItemList, boolean isDBUpdate) {
        if (deleteItemList == null || deleteItemList.isEmpty()) {
            return false;
        }

        // retValue becomes true as soon as one item's file is deleted; for two items where only
        // the first has a path, the result is true, and only the first is reset and loses its
        // bookmarks.
        boolean retValue = false;
        for (MyLibraryData obj : deleteItemList) {
            // 라이선스, 썸네일, 컨텐츠 파일 삭제 후 필요하면 DB 항목 초기화
            if (deleteContentFile(obj.getDrmType(), obj.getContentFilePath(), obj.getThumbnailUrl())) {
                retValue = true;
                if (isDBUpdate) {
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
                    this.dbMyLibrary.insertData(obj);
                }
                HashMap columns = new HashMap();
                columns.put("contentId", obj.getContentId());
                columns.put("volume", obj.getVolume());
                columns.put("userId", obj.getUserId());
                this.dbBookmark.deleteByConditions(columns);
            }
        }

        // dbBookmark.clear() runs on every call, dbMyLibrary.clear() only when rows may have been
        // rewritten; deleteContents calls the latter itself after its own row deletes.
        this.dbBookmark.clear();
        if (isDBUpdate) {
            this.dbMyLibrary.clear();
        }
        return retValue;
    }

    /**
     * Licence and thumbnail removal run before the path check, so they happen even when there is
     * no file path. The result is true only for a non-empty path whose delete threw nothing.
     */
    private boolean deleteContentFile(String drmType, String filePath, String thumbnailUrl) {
        // deleteLicense itself returns at once for an empty path or DRM type, so with no path only
        // the thumbnail removal has an effect. Errors from FileUtil.delete are printed, not
        // thrown.
        boolean retValue = false;

        // 라이선스 삭제
        deleteLicense(drmType, filePath);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            new MyLibraryThumbnailImageContainerImpl().removeThumbnailImage(thumbnailUrl);
        }
        if (!TextUtils.isEmpty(filePath)) {
            try {
                FileUtil.delete(new File(filePath));
                retValue = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return retValue;
    }

    /**
     * Drops the items from the list and from the content id plus volume index.
     */
    private void removeItems(ArrayList<MyLibraryData> items) {
        // MyLibraryData does not override equals, so removeAll drops exactly these objects; the
        // index entry under each item's key is removed, whichever object it held.
        this.dataList.removeAll(items);
        if (this.dataMap != null) {
            for (MyLibraryData item : items) {
                this.dataMap.remove(String.valueOf(item.getContentId()) + "_" + String.valueOf(item.getVolume()));
            }
        }
    }
}
