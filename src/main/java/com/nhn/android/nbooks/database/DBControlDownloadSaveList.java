/*
 * Reads and writes rows of the DownloadSaveList table through the DBHelper singleton, keying each
 * row on contentId plus volume. Inserts are staged in two steps: addInsertData turns a
 * DownloadSaveData into a QueryItems entry in queryList, and executeInsertData later writes every
 * staged entry inside one transaction and then empties the list. Updates and deletes are instead
 * wrapped in DBRequestInsert or DBRequestDelete objects and handed to the helper's addRequest
 * queue, and execute() calls startAsyncThread on the helper. Reads query the table with the
 * DB_COLUMN_SYNC_DOWNLOADLIST projection and rebuild each row through createDownloadSaveData,
 * which reads columns by position, so that projection's order is a contract. syncDeleteAllData
 * clears the table at once through syncDeleteTable instead of going through the queue.
 */
package com.nhn.android.nbooks.database;

import old.com.nhn.android.nbooks.database.DBHelper;
import old.com.nhn.android.nbooks.database.DBRequestDelete;
import old.com.nhn.android.nbooks.database.DBRequestInsert;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.nbooks.data.DownloadSaveData;
import com.nhn.android.nbooks.data.DownloadedContentList;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.MalformedURLException;
import java.util.ArrayList;

/**
 * DownloadSaveList 전용 DB Control 클래스
 */
public class DBControlDownloadSaveList {
    private static final String TAG = "DBControlDownloadSaveList";
    /**
     * Staged inserts shared between addInsertData, which fills it, and executeInsertData, which
     * drains it; it stays null until the first accepted addInsertData call.
     */
    private ArrayList<QueryItems> queryList;

    public DBControlDownloadSaveList() {
        queryList = null;
    }

    /**
     * 쌓기 작업에 대한 실제 함수!
     * <p/>
     * 내부적으로 queryList에 차곡차곡 쌓인다.
     * <p/>
     * executeInsertData()를 호출하면 queryList에 있는 Query를 수행한다.
     */
    public boolean addInsertData(DownloadSaveData inDownloadSaveData) {
        // Returns true only when a QueryItems entry was appended; nothing is written to the
        // database until executeInsertData runs.
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        // The argument itself must not be null, since getMyLibraryData is called on it before any
        // check; a missing helper, missing library data or a contentId of -1 makes the call return
        // false and stage nothing.
        if (dbHelper != null && inDownloadSaveData.getMyLibraryData() != null && inDownloadSaveData.getMyLibraryData().getContentId() != -1) {
            MyLibraryData myLibraryData = inDownloadSaveData.getMyLibraryData();
            // The select and the bare where clause carry the same key, and both go to
            // syncInsertTable; for contentId 123 and volume 4 the selection reads "contentId=123
            // AND volume=4".
            String query = "select * from DownloadSaveList"
                    + " where "
                    + "contentId=" + myLibraryData.getContentId()
                    + " AND "
                    + "volume=" + myLibraryData.getVolume();

            String selection = "contentId=" + myLibraryData.getContentId()
                    + " AND "
                    + "volume=" + myLibraryData.getVolume();


            ContentValues value = new ContentValues();
            value.put("requestTime", inDownloadSaveData.getRequestTime());
            value.put("downloadState", inDownloadSaveData.getDownloadState());

            value.put("contentId", myLibraryData.getContentId());

            value.put("volume", myLibraryData.getVolume());
            value.put("volumeName", myLibraryData.getVolumeName());

            value.put("title", myLibraryData.getTitle());
            value.put("serviceType", myLibraryData.getServiceType());
            value.put("displayAuthorName", myLibraryData.getDisplayAuthorName());
            value.put("thumbnailUrl", myLibraryData.getThumbnailUrl());
            value.put("ageRestrictionType", myLibraryData.getAgeRestrictionType());

            value.put("userId", myLibraryData.getUserId());
            // Booleans are stored as 1 or 0, and createDownloadSaveData turns any value above 0
            // back into true.
            if (myLibraryData.isSerial()) {
                value.put("serialYn", 1);
            } else {
                value.put("serialYn", 0);
            }

            if (myLibraryData.isExperienceYn()) {
                value.put("experienceEditionYn", 1);
            } else {
                value.put("experienceEditionYn", 0);
            }
            if (myLibraryData.isFreeContent()) {
                value.put("freeContentYn", 1);
            } else {
                value.put("freeContentYn", 0);
            }

            // The purchased flag is kept in the thumbnailEnforceVisibleYn column and is read back
            // into setPurchased, so both sides must keep this pairing.
            if (myLibraryData.isPurchased()) {
                value.put("thumbnailEnforceVisibleYn", 1);
            } else {
                value.put("thumbnailEnforceVisibleYn", 0);
            }

            // Created lazily here because the constructor leaves the list null.
            if ( queryList == null ) {
                queryList = new ArrayList<QueryItems>();
            }
            // Each accepted call appends a new entry, so adding the same contentId and volume
            // twice stages two writes for that row.
            QueryItems item = new QueryItems();
            item.query = query;
            item.tableName = "DownloadSaveList";
            item.selection = selection;
            item.contentValues = value;
            queryList.add(item);

            retValue = true;
        }

        return retValue;
    }

    /**
     * queryList에 차곡차곡 쌓여 있떤 쿼리가 모두 수행된다.
     */
    public void executeInsertData() {
        // Nothing happens while no inserts are staged, so calling this twice in a row only writes
        // once.
        if (queryList != null && queryList.size() != 0) {
            try {
                DBHelper dbHelper = DBHelper.getInstance();
                // All staged rows are written inside one transaction, and endTransaction sits in a
                // finally so the transaction is closed even when one insert throws.
                dbHelper.beginTransaction();
                try {
                    for (QueryItems item : queryList) {
                        dbHelper.syncInsertTable(item.query, item.tableName, item.selection, item.contentValues);
                    }
                } finally {
                    dbHelper.endTransaction();
                }
            } catch (Exception e) {
                // A failure is only logged; the caller gets no result and cannot tell whether the
                // staged rows were written.
                DebugLogger.e(TAG, "Exception!!" + e.getLocalizedMessage());
            } finally {
                // queryList를 다 쓰면 clear() 한다.
                queryList.clear();
            }
        }
    }

    /**
     * Puts only downloadState into the values and queues the write for the matching row; true
     * means the request was queued, not that the row was changed.
     */
    public boolean updateDownloadState(int inContentId, int inVolume, int inDownloadState) {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            String query = "select * from DownloadSaveList"
                    + " where "
                    + "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;

            String selection = "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;


            ContentValues value = new ContentValues();
            value.put("downloadState", inDownloadState);

            dbHelper.addRequest(new DBRequestInsert(query, "DownloadSaveList", selection, value, null, 3));

            retValue = true;
        }

        return retValue;
    }

    /**
     * Same keyed request as updateDownloadState, but the caller chooses which columns inValue
     * carries.
     */
    public boolean updateDownloadData(int inContentId, int inVolume, ContentValues inValue) {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            String query = "select * from DownloadSaveList"
                    + " where "
                    + "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;

            String selection = "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;

            dbHelper.addRequest(new DBRequestInsert(query, "DownloadSaveList", selection, inValue, null, 3));

            retValue = true;
        }

        return retValue;
    }

    /**
     * Queues removal of the one row matching contentId and volume; true once queued.
     */
    public boolean deleteData(int inContentId, int inVolume) {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            String query = "select * from DownloadSaveList"
                    + " where "
                    + "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;

            String selection = "contentId=" + inContentId
                    + " AND "
                    + "volume=" + inVolume;

            dbHelper.addRequest(new DBRequestDelete(query, "DownloadSaveList", selection, null, 3));

            retValue = true;
        }

        return retValue;
    }

    /**
     * Combines every item into one OR-joined where clause so a single delete request removes them
     * all.
     */
    public boolean deleteData(ArrayList<DownloadedContentList.DownloadItemData> inRemoveList) {
        boolean retValue = false;

        // A null or empty list returns false without touching the database.
        if (inRemoveList == null || inRemoveList.isEmpty()) {
            // 삭제할 데이터가 없음.
        } else {
            DBHelper dbHelper = DBHelper.getInstance();

            if (dbHelper != null) {
                StringBuilder sbQuery = new StringBuilder();
                StringBuilder sbSelection = new StringBuilder(); // selection 부분을 query, selection 두 곳에서 사용하기 위해 분리함

                sbQuery.append("select * from ");
                sbQuery.append("DownloadSaveList");
                sbQuery.append(" where ");

                // Items whose getData is null are skipped, so a list made only of such items
                // leaves the selection empty.
                for (DownloadedContentList.DownloadItemData item : inRemoveList) {
                    if (item.getData() != null) {
                        MyLibraryData myLibraryData = item.getData();

                        sbSelection.append("(");
                        sbSelection.append("contentId");
                        sbSelection.append("=");
                        sbSelection.append(myLibraryData.getContentId());
                        sbSelection.append(" AND ");
                        sbSelection.append("volume");
                        sbSelection.append("=");
                        sbSelection.append(myLibraryData.getVolume());
                        // Every group ends with the separator; for items (10,1) and (10,2) this
                        // builds "(contentId=10 AND volume=1) OR (contentId=10 AND volume=2) OR ",
                        // and the trailing separator is cut below.
                        sbSelection.append(") OR "); // 구분자
                    }
                }

                // An empty selection means no usable item was found, so no request is queued and
                // false is returned.
                if (sbSelection.length() > 0) {
                    // Cuts from the last " OR " to the end, leaving a clause that ends on the
                    // closing parenthesis.
                    sbSelection.delete(sbSelection.lastIndexOf(" OR "), sbSelection.length());
                    sbQuery.append(sbSelection);

                    dbHelper.addRequest(new DBRequestDelete(sbQuery.toString(), "DownloadSaveList", sbSelection.toString(), null, 3));

                    retValue = true;
                }
            }
        }

        return retValue;
    }

    public boolean deleteAllData() {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            // Null query and selection select the whole table for deletion through the queue;
            // syncDeleteAllData does the same at once.
            dbHelper.addRequest(new DBRequestDelete(null, "DownloadSaveList", null, null, 3));
            retValue = true;
        }

        return retValue;
    }

    /**
     * Queues removal of every row whose downloadState equals 2, whatever its contentId or volume.
     */
    public boolean deleteDownloadCompleteList() {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            String query = "select * from DownloadSaveList"
                    + " where "
                    + "downloadState=2";

            String selection = "downloadState=2";

            dbHelper.addRequest(new DBRequestDelete(query, "DownloadSaveList", selection, null, 3));

            retValue = true;
        }

        return retValue;
    }

    /**
     * Returns the first matching row as DownloadSaveData, or null when the helper is missing or no
     * row matches.
     */
    public DownloadSaveData getItem(int inContentId, int inVolume) throws MalformedURLException {
        DownloadSaveData retDownloadSaveData = null;

        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = null;

        if (dbHelper != null) {

            String selection = "contentId=" + inContentId + " and " + "volume=" + inVolume;

            // Uses the shared projection so createDownloadSaveData can read columns by position.
            cursor = dbHelper.query(true, "DownloadSaveList", DBData.DB_COLUMN_SYNC_DOWNLOADLIST, selection, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                retDownloadSaveData = createDownloadSaveData(cursor);
            }

        }

        // The cursor is closed on every path that reaches this point, whether or not a row was
        // found.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            cursor = null;
        }

        return retDownloadSaveData;
    }

    /**
     * inOrder is passed straight through as the ORDER BY clause; a null or empty result gives null
     * rather than an empty list.
     */
    public ArrayList<DownloadSaveData> getList(String inOrder) {
        ArrayList<DownloadSaveData> retDownloadSaveDataList = null;

        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = null;

        if (dbHelper != null) {
            cursor = dbHelper.query(true, "DownloadSaveList", DBData.DB_COLUMN_SYNC_DOWNLOADLIST, null, null, null, null, inOrder, null);
            if (cursor != null && cursor.getCount() > 0) {
                retDownloadSaveDataList = new ArrayList<DownloadSaveData>();

                int dataNum = cursor.getCount();
                // The cursor starts before the first row, so each moveToNext advances onto the
                // next row and the loop visits every row exactly once.
                for (int i = 0; i < dataNum; ++i) {
                    cursor.moveToNext();
                    DownloadSaveData retDownloadSaveData = createDownloadSaveData(cursor);
                    if (retDownloadSaveData != null) {
                        retDownloadSaveDataList.add(retDownloadSaveData);
                    }
                }

            }
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            cursor = null;
        }

        return retDownloadSaveDataList;
    }

    /**
     * Rebuilds one DownloadSaveData from the cursor's current row; the caller must already have
     * moved the cursor onto a row.
     */
    private DownloadSaveData createDownloadSaveData(Cursor inCursor) {
        DownloadSaveData retDownloadSaveData = null;

        if (inCursor != null) {

            // Order here is same with DB projection (DB_COLUMN_SYNC_DOWNLOADLIST)
            int index = 0;
            long requestTime = inCursor.getLong(index++);
            int downloadState = inCursor.getInt(index++);

            int contentId = inCursor.getInt(index++);
            int volume = inCursor.getInt(index++);
            String volumeName = inCursor.getString(index++);
            String title = inCursor.getString(index++);

            String serviceType = inCursor.getString(index++);
            String displayAuthorName = inCursor.getString(index++);
            String thumbUrl = inCursor.getString(index++);

            int ageRestrictionType = inCursor.getInt(index++);
            String userId = inCursor.getString(index++);

            int isSerialYn = inCursor.getInt(index++);
            int isExpYn = inCursor.getInt(index++);
            int isFreeYn = inCursor.getInt(index++);
            int isThumbnailEnforceYn = inCursor.getInt(index++);
            // This is the only flag read here that addInsertData never writes; it is set only if
            // updateDownloadData or some other writer supplies it.
            int isScrollViewerType = inCursor.getInt(index++);

            boolean isSerial;
            if (isSerialYn > 0) {
                isSerial = true;
            } else {

                isSerial = false;
            }

            boolean isExp;
            if (isExpYn > 0) {
                isExp = true;
            } else {
                isExp = false;
            }

            boolean isFree;
            if (isFreeYn > 0) {
                isFree = true;
            } else {
                isFree = false;
            }

            boolean isThumbnailEnforce;
            if (isThumbnailEnforceYn > 0) {
                isThumbnailEnforce = true;
            } else {
                isThumbnailEnforce = false;
            }

            boolean isVerticalScroll;
            if(isScrollViewerType > 0){
                isVerticalScroll = true;
            }else{
                isVerticalScroll = false;
            }

            MyLibraryData retMyLibrary = new MyLibraryData();

            retMyLibrary.setContentId(contentId);
            retMyLibrary.setVolume(volume);
            retMyLibrary.setVolumeName(volumeName);
            retMyLibrary.setTitle(title);
            retMyLibrary.setServiceType(serviceType);
            retMyLibrary.setDisplayAuthorName(displayAuthorName);
            retMyLibrary.setThumbnailUrl(thumbUrl);
            retMyLibrary.setAgeRestrictionType(ageRestrictionType);
            retMyLibrary.setUserId(userId);
            retMyLibrary.setSerial(isSerial);
            retMyLibrary.setExperienceEditionYn(isExp);
            retMyLibrary.setFreeContentYn(isFree);
            // The thumbnailEnforceVisibleYn column goes back into the purchased flag, mirroring
            // addInsertData.
            retMyLibrary.setPurchased(isThumbnailEnforce);
            retMyLibrary.setIsScrollView(isVerticalScroll);

            retDownloadSaveData = new DownloadSaveData();
            retDownloadSaveData.setRequestTime(requestTime);
            retDownloadSaveData.setDownloadState(downloadState);
            retDownloadSaveData.setMyLibraryData(retMyLibrary);
        }

        return retDownloadSaveData;
    }

    /**
     * Returns false only when there is no helper instance; otherwise it calls startAsyncThread and
     * returns true.
     */
    public boolean execute() {
        boolean retValue = false;

        DBHelper dbHelper = DBHelper.getInstance();

        if (dbHelper != null) {
            dbHelper.startAsyncThread();

            retValue = true;
        }

        return retValue;
    }

    // Upsert는 queue에 쌓이기 때문에 최근 변경사항을 바로 적용하려 할 때(예: 전체삭제) 사용할 수 무리가 있음.
    public void syncDeleteAllData() {
        // Runs immediately instead of waiting in the queue, and assumes the helper instance exists
        // because getInstance is not null-checked here.
        DBHelper.getInstance().syncDeleteTable("DownloadSaveList");
    }

    /**
     * Holds the four arguments that executeInsertData passes to syncInsertTable for one staged
     * insert.
     */
    public class QueryItems {
        public String query;
        public String tableName;
        public String selection;
        public ContentValues contentValues;
    }
}
