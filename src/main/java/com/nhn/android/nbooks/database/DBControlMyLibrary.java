/*
 * Keeps the local MyLibraryTable rows in step with MyLibraryData objects, and reads them back.
 * Each write (single insert or update, batch insert, targeted or bulk delete) only builds SQL or
 * ContentValues and passes a request object to the DBHelper singleton's queue. Each request also
 * receives this instance's registered listener list. The queue is drained by calling execute(),
 * which delegates to the helper. Reads instead query the helper directly and map each cursor row
 * to a MyLibraryData by column index, so the read index order must match the order the batch
 * insert writes.
 */
package com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

/**
 * MyLibraryTable 의 관리를 위한 DataBase Control Class 입니다.
 */
public class DBControlMyLibrary {

    /** Log tag. */
    private static final String TAG = "DBControlMyLibrary";

    /**
     * Listeners shared with every request this instance enqueues; registration and release lock on
     * the list itself, so the list can change while requests hold it.
     */
    private ArrayList<DBInvalidRequestListener> mListenerList = new ArrayList<DBInvalidRequestListener>();

    /**
     * DB 요청에 대한 DBInvalidRequestListener 를 등록합니다.
     * 
     * @param inListener
     */
    public void setDBInvalidRequestListener(DBInvalidRequestListener inListener) {
        // The contains check under the same lock keeps each listener in the list at most once,
        // even when two threads register the same one at the same time.
        synchronized (mListenerList) {
            if (!mListenerList.contains(inListener)) {
                mListenerList.add(inListener);
            }
        }
    }

    /**
     * Removes a listener that was registered with setDBInvalidRequestListener; a null argument is
     * ignored, and removing a listener that was never added changes nothing.
     */
    public void releaseDBInvalidRequestListener(
            DBInvalidRequestListener inListener) {
        if (inListener != null) {
            synchronized (mListenerList) {
                mListenerList.remove(inListener);
            }
        }
    }

    /**
     * MyLibrary 데이터를 MyLibraryTable DB 에 저장합니다.
     * 
     * @param inMyLibraryData
     */
    public boolean insertMyLibrary(MyLibraryData inMyLibraryData) {
        // Returns true as soon as the request is queued, not when the row is actually written;
        // false only when there is no helper or the content id is -1.
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        // The argument must not be null because it is dereferenced here. A content id of -1 is
        // rejected before anything is built or queued.
        if (dataBaseHelper == null || inMyLibraryData.getContentId() == -1) {
            return retValue;
        }
        
        int contentId = inMyLibraryData.getContentId();
        int volume = inMyLibraryData.getVolume();
        
        // Both the lookup query and the selection key the row by contentId and volume only; userId
        // is stored in the row but plays no part in matching it.
        String query = "select * from MyLibraryTable"
                + " where contentId="
                + contentId + " AND volume="
                + volume;

        String selection = "contentId="
                + contentId + " AND volume="
                + volume;

        ContentValues cv = new ContentValues();

        cv.put("contentId", contentId);

        cv.put("volume", volume);

        cv.put("serviceType",
                inMyLibraryData.getServiceType());

        cv.put("modifyDate",
                inMyLibraryData.getModifyDate());

        cv.put("downloadExpiredDate",
                inMyLibraryData.getDownloadExpiredDate());

        cv.put("title", inMyLibraryData.getTitle());

        cv.put("ageRestrictionType",
                inMyLibraryData.getAgeRestrictionType());

        cv.put("thumbnailUrl",
                inMyLibraryData.getThumbnailUrl());

        cv.put("volumeName",
                inMyLibraryData.getVolumeName());

        // Boolean fields are stored as integer 1 or 0; createMyLibraryData turns any value above 0
        // back into true.
        if (inMyLibraryData.isSerialYn()) {
            cv.put("serialYn", 1);
        } else {
            cv.put("serialYn", 0);
        }

        cv.put("displayAuthorName",
                inMyLibraryData.getDisplayAuthorName());

        if (inMyLibraryData.isFreeContentYn()) {
            cv.put("freeContentYn", 1);
        } else {
            cv.put("freeContentYn", 0);
        }

        if (inMyLibraryData.isExperienceEditionYn()) {
            cv.put("experienceEditionYn", 1);
        } else {
            cv.put("experienceEditionYn", 0);
        }

        cv.put("viewerTypeCode",
                inMyLibraryData.getViewerTypeCode());

        if (inMyLibraryData.isAgendaExistence()) {
            cv.put("agendaExistence", 1);
        } else {
            cv.put("agendaExistence", 0);
        }

        cv.put("drmType",
                inMyLibraryData.getDrmType());

        cv.put("purchaseSequence",
                inMyLibraryData.getPurchaseSequence());

        cv.put("originalEditionContentId",
                inMyLibraryData.getOriginalEditionContentId());

        cv.put("serviceContentsFileType",
                inMyLibraryData.getServiceContentsFileType());

        cv.put("lastAccessDate",
                inMyLibraryData.getLastAccessDate());

        cv.put("contentFilePath",
                inMyLibraryData.getContentFilePath());

        cv.put("userId", inMyLibraryData.getUserId());

        cv.put("expiredDate",
                inMyLibraryData.getExpiredDate());

        cv.put("readPercent",
                inMyLibraryData.getReadPercent());

        cv.put("bookmarkLastUpdate",
                inMyLibraryData.getBookmarkLastUpdate());

        cv.put("lastReadPage",
                inMyLibraryData.getLastReadPage());

        cv.put("bookmarkListTabIndex",
                inMyLibraryData.getBookmarkListTabIndex());

        cv.put("readStatus",
                inMyLibraryData.getReadStatus());
        
        if (inMyLibraryData.isOriginalViewMode()) {
            cv.put("originalViewMode", 1);
        } else {
            cv.put("originalViewMode", 0);
        }
        
        if (inMyLibraryData.getThumbnailEnforceVisibleYn()) {
            cv.put("thumbnailEnforceVisibleYn", 1);
        } else {
            cv.put("thumbnailEnforceVisibleYn", 0);
        }

        // The scroll-view flag is stored under the column name isWebtoon, and createMyLibraryData
        // reads it back from index 30 into setIsScrollView.
        if (inMyLibraryData.isScrollView()) {
            cv.put("isWebtoon", 1);
        } else {
            cv.put("isWebtoon", 0);
        }

        if (inMyLibraryData.isViewTypeFixed()) {
            cv.put("isViewTypeFixed", 1);
        } else {
            cv.put("isViewTypeFixed", 0);
        }
        
        // updateMyLibrary also lands here, so one DBRequestInsert, given both the select query and
        // the selection, serves inserts and updates alike. The 4 passed here is the same value
        // every request in this class receives.
        dataBaseHelper.enqueue(new DBRequestInsert(query,
                "MyLibraryTable", selection, cv,
                mListenerList, 4));
        retValue = true;

        return retValue;
    }

    /**
     * MyLibrary 데이터를 MyLibraryTable DB 에 다수 저장합니다.
     * 
     * @param inMyLibraryDataList
     */
    public boolean insertMyLibrary(ArrayList<MyLibraryData> inMyLibraryDataList) {
        // Returns false for a missing helper or a null or empty list; otherwise true once all
        // statements are queued.
        boolean retValue = false;

        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ((dataBaseHelper == null) || inMyLibraryDataList == null || inMyLibraryDataList.isEmpty()) {
            return retValue;
        }

        StringBuilder insertSbuf = new StringBuilder();
        int count = 0;
        // Rows are grouped into multi-row INSERT ... SELECT ... UNION SELECT statements. For
        // example, 200 items give three statements of 99, 99 and 2 rows. At count 99 and 198 the
        // previous statement is queued, and the last one is queued after the loop.
        int parmPerCount = 99; // 한 번의 INSERT 문에 UNION 으로 묶는 행의 수
        
        for(MyLibraryData data : inMyLibraryDataList) {
            // A count that is a multiple of 99 starts a new statement. The buffer is flushed first
            // unless this is the very first row.
            if(count % parmPerCount == 0) {
                if(count > 0) {
                    dataBaseHelper.enqueue(new DBRequestQuery(insertSbuf.toString(),
                            mListenerList, 4));
                    insertSbuf.delete(0,insertSbuf.length());
                }
                
                // The column list comes from getSyncColumns, so the 32 values appended below for
                // each row must follow exactly that column order.
                insertSbuf.append("INSERT INTO ")
                .append("MyLibraryTable")
                .append(" (").append(dataBaseHelper.getSyncColumns("MyLibraryTable")).append(") ");
                
            }
            
            // Every row after the first in a statement is joined with UNION, which in SQL also
            // collapses rows that are identical in every value within one statement.
            if(count % parmPerCount != 0) {
                insertSbuf.append(" UNION ");
            }
            
            insertSbuf.append("SELECT");
            // Numeric and date values are wrapped in single quotes here, while values passed
            // through getValue get no quotes added in this method.
            insertSbuf.append(" '" + data.getContentId() + "',");
            insertSbuf.append(" '" + data.getVolume() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getServiceType()) + ",");
            insertSbuf.append(" '" + data.getModifyDate() + "',");
            insertSbuf.append(" '" + data.getDownloadExpiredDate() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getTitle()) + ",");
            insertSbuf.append(" '" + data.getAgeRestrictionType() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getThumbnailUrl()) + ",");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getVolumeName()) + ",");
            
            if(data.isSerialYn()){
                insertSbuf.append(" '1',");
            }else{
                insertSbuf.append(" '0',");
            }
            
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getDisplayAuthorName()) + ",");
            
            if(data.isFreeContentYn()){
                insertSbuf.append(" '1',");
            }else{
                insertSbuf.append(" '0',");
            }
            
            if(data.isExperienceEditionYn()){
                insertSbuf.append(" '1',");
            }else{
                insertSbuf.append(" '0',");
            }
            
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getViewerTypeCode()) + ",");
            
            if(data.isAgendaExistence()){
                insertSbuf.append(" '1',");
            }else{
                insertSbuf.append(" '0',");
            }
            
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getDrmType()) + ",");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getPurchaseSequence()) + ",");
            insertSbuf.append(" '" + data.getOriginalEditionContentId() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getServiceContentsFileType()) + ",");
            insertSbuf.append(" '" + data.getLastAccessDate() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getContentFilePath()) + ",");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getUserId()) + ",");
            insertSbuf.append(" '" + data.getExpiredDate() + "',");
            insertSbuf.append(" '" + data.getReadPercent() + "',");
            insertSbuf.append(" '" + data.getBookmarkLastUpdate() + "',");
            insertSbuf.append(" " + dataBaseHelper.getValue(data.getLastReadPage()) + ",");
            insertSbuf.append(" '" + data.getBookmarkListTabIndex() + "',");
            insertSbuf.append(" '" + data.getReadStatus() + "',");
            
            if (data.isOriginalViewMode()) {
                insertSbuf.append(" '1',");
            } else {
                insertSbuf.append(" '0',");
            }
            
            if (data.getThumbnailEnforceVisibleYn()) {
                insertSbuf.append(" '1',");
            } else {
                insertSbuf.append(" '0',");
            }

            // The last two values, the scroll-view and fixed-view-type flags, carry no trailing
            // comma. The comma appended next separates them, and nothing follows the final flag.
            if (data.isScrollView()) {
                insertSbuf.append(" '1'");
            } else {
                insertSbuf.append(" '0'");
            }

            insertSbuf.append(",");

            if (data.isViewTypeFixed()) {
                insertSbuf.append(" '1'");
            } else {
                insertSbuf.append(" '0'");
            }
            count++;
            
        }
        
        // The buffer is non-empty here whenever the list had items, because the last statement was
        // started but not yet queued; this flushes that final group.
        if (insertSbuf.length() > 0) {
            dataBaseHelper.enqueue(new DBRequestQuery(insertSbuf.toString(),
                    mListenerList, 4));
        }

        retValue = true;

        return retValue;
    }

    /**
     * MyLibrary 정보를 DB 에서 삭제합니다.
     * 
     * @param inId
     * @param inVolume
     */
    public boolean deleteMyLibrary(int inId, int inVolume) {
        // Removes a single row matched on contentId and volume only, so every user's row for that
        // content volume matches. Returns true once the delete is queued.
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper == null) {
            return retValue;
        }
        
        // The query and selection use the same contentId and volume pair as insertMyLibrary, so a
        // row written there is targeted by the same key here.
        String query = "select * from MyLibraryTable"
                + " where contentId="
                + inId + " AND volume="
                + inVolume;

        String selection = "contentId=" + inId
                + " AND volume=" + inVolume;

        dataBaseHelper.enqueue(new DBRequestDelete(query,
                "MyLibraryTable",
                selection, mListenerList,
                4));
        retValue = true;

        return retValue;
    }

    /**
     * MyLibrary 정보를 DB 에서 다수 삭제합니다.
     * 
     * @param deleteItemList
     */
    public boolean deleteMyLibraryList(ArrayList<MyLibraryData> deleteItemList) {
        // Unlike deleteMyLibrary, this matches on contentId, volume and userId together. The list
        // is checked before the helper, so an empty list returns false even when a helper exists.
        DebugLogger.v(TAG, "deleteMyLibraryList");
        boolean retValue = false;
        
        if (deleteItemList == null || deleteItemList.isEmpty()) {
            return retValue;
        }
        
        // Each bundle returned by DBUtil, which is given 900 and the full list, becomes its own
        // DELETE statement, queued separately.
        ArrayList<ArrayList<MyLibraryData>> deleteTargetBundles =
                DBUtil.getDeleteTargetBundles(900,
                        deleteItemList);
        
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null) {
            for (int j = 0; j < deleteTargetBundles.size(); j++) {
                StringBuilder sb = new StringBuilder();
                // Each item adds a parenthesised "(contentId=.. AND volume=.. AND userId=..) OR "
                // clause. For example, two items give "where (A) OR (B) OR ", and the trailing OR
                // is then cut off.
                sb.append("DELETE FROM ").append("MyLibraryTable").append(" where ");
                for(MyLibraryData data : deleteTargetBundles.get(j)) {
                    sb.append("(");
                    sb.append("contentId=" + data.getContentId());
                    sb.append(" AND ");
                    sb.append("volume=" + data.getVolume());
                    sb.append(" AND ");
                    sb.append("userId=" + dataBaseHelper.getValue(data.getUserId()));
                    sb.append(")");
                    sb.append(" OR ");
                }
                // Cutting at the last " OR " drops only the separator left after the final clause,
                // which leaves a valid WHERE expression.
                String query = sb.substring(0, sb.lastIndexOf(" OR "));
                dataBaseHelper.enqueue(new DBRequestQuery(query,
                        mListenerList, 4));
            }
            // True whenever a helper exists, even if DBUtil returned no bundles and nothing was
            // queued.
            retValue = true;
        }

        return retValue;
    }

    /**
     * GroupList의 리스트를 DB 에서 삭제합니다.
     * 
     * @param groupIdList
     * @param userId
     */
    public boolean deleteGroupList(ArrayList<Integer> groupIdList, String userId) {
        // Deletes every volume of each listed content id for one user, because volume is not part
        // of the clause. It needs a helper, a non-empty list and a non-empty user id, otherwise it
        // returns false.
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper == null 
                || groupIdList == null 
                || groupIdList.isEmpty()
                || TextUtils.isEmpty(userId)) {
            return retValue;
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ").append("MyLibraryTable").append(" where ");
        for(Integer contentId : groupIdList) {
            sb.append("(");
            sb.append("contentId=" + contentId);
            sb.append(" AND ");
            // Single quotes in the user id are doubled before it is placed inside the quoted SQL
            // literal. For example, O'Neil becomes 'O''Neil'.
            sb.append("userId=" + "'" + userId.replace("'", "''") + "'");
            sb.append(")");
            sb.append(" OR ");
        }
        // As in deleteMyLibraryList, the trailing " OR " after the last clause is removed before
        // the statement is queued.
        String query = sb.substring(0, sb.lastIndexOf(" OR "));
        dataBaseHelper.enqueue(new DBRequestQuery(query,
                mListenerList, 4));
        
        retValue = true;

        return retValue;
    }

    /**
     * 모든 MyLibrary 정보를 삭제합니다.
     */
    public boolean clearAllMyLibrary() {
        // Queues one DBRequestDelete with no lookup query and no selection; true means queued, not
        // that the table is already empty.
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null) {
            dataBaseHelper.enqueue(new DBRequestDelete(null,
                    "MyLibraryTable",
                    null, mListenerList,
                    4));
            retValue = true;
        }

        return retValue;

    }

    /**
     * MyLibrary 정보를 수정합니다.
     * 
     * @param myLibraryData
     */
    public boolean updateMyLibrary(MyLibraryData myLibraryData) {
        // No separate update path exists: the record goes through the same validation and
        // DBRequestInsert as a new row, including the content id -1 rejection.
        return insertMyLibrary(myLibraryData);
    }

    /**
     * MyLibrary 정보 하나만 가져옵니다.
     * 
     * @param inId
     * @param inVolume
     */
    public MyLibraryData getMyLibraryItem(int inId, int inVolume) {
        // Returns null when there is no helper or no matching row. When several rows match, only
        // the first one the cursor returns is used.
        MyLibraryData retMyLibrary = null;
        Cursor cursor = null;

        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null) {
            String selection = "contentId="
                    + inId + " and volume="
                    + inVolume;

            // The true flag requests DISTINCT rows. The selection has no userId, so matching uses
            // contentId and volume just as the write methods do.
            cursor = dataBaseHelper.query(true,
                    "MyLibraryTable",
                    DBData.DB_COLUMN_SYNC_MYLIBRARY, selection, null,
                    null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                retMyLibrary = createMyLibraryData(cursor);
            }
        }
        // The cursor is closed on every path that opened one, including when it had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return retMyLibrary;
    }

    /**
     * MyLibrary 정보 전체를 가져옵니다.
     * 
     * @param inOrder
     */
    public ArrayList<MyLibraryData> getMyLibraryAllList(String inOrder) {
        // The result is null, not an empty list, when the helper is missing or the table has no
        // rows, so callers must check for null.
        ArrayList<MyLibraryData> retMyLibraryList = null;
        Cursor cursor = null;

        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null) {
            // inOrder is used as the ORDER BY clause.
            cursor = dataBaseHelper.query("MyLibraryTable",
                    DBData.DB_COLUMN_SYNC_MYLIBRARY, null, null, null, null,
                    inOrder);
            if (cursor != null && cursor.getCount() > 0) {
                retMyLibraryList = new ArrayList<MyLibraryData>();
                int dataNum = cursor.getCount();
                for (int i = 0; i < dataNum; i++) {
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0, and dataNum calls visit every row exactly once.
                    cursor.moveToNext();
                    MyLibraryData retMyLibrary = createMyLibraryData(cursor);
                    if (retMyLibrary != null) {
                        retMyLibraryList.add(retMyLibrary);
                    }
                }

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return retMyLibraryList;

    }

    /**
     * Cursor 에 들어있는 정보를 MyLibraryData 로 생성합니다.
     * 
     * @param cursor
     */
    private MyLibraryData createMyLibraryData(Cursor cursor) {
        // Returns null only for a null cursor; otherwise it reads the current row, so the caller
        // must have already moved the cursor onto a valid row.
        MyLibraryData retMyLibrary = null;
        if (cursor != null) {
            retMyLibrary = new MyLibraryData();
            // Indices 0 to 31 assume DBData.DB_COLUMN_SYNC_MYLIBRARY lists its columns in the same
            // order the insert methods write them; reordering that array shifts every field below.
            retMyLibrary.setContentId(cursor.getInt(0));
            retMyLibrary.setVolume(cursor.getInt(1));
            retMyLibrary.setServiceType(cursor.getString(2));
            retMyLibrary.setModifyDate(cursor.getLong(3));
            retMyLibrary.setDownloadExpiredDate(cursor.getLong(4));
            retMyLibrary.setTitle(cursor.getString(5));
            retMyLibrary.setAgeRestrictionType(cursor.getInt(6));
            retMyLibrary.setThumbnailUrl(cursor.getString(7));
            retMyLibrary.setVolumeName(cursor.getString(8));

            // Flag columns count any value above 0 as true, so both the integer 1 from
            // ContentValues and the quoted '1' from the batch insert read back as true.
            if (cursor.getInt(9) > 0) {
                retMyLibrary.setSerialYn(true);
            } else {
                retMyLibrary.setSerialYn(false);
            }

            retMyLibrary.setDisplayAuthorName(cursor.getString(10));

            if (cursor.getInt(11) > 0) {
                retMyLibrary.setFreeContentYn(true);
            } else {
                retMyLibrary.setFreeContentYn(false);
            }

            if (cursor.getInt(12) > 0) {
                retMyLibrary.setExperienceEditionYn(true);
            } else {
                retMyLibrary.setExperienceEditionYn(false);
            }

            retMyLibrary.setViewerTypeCode(cursor.getString(13));

            if (cursor.getInt(14) > 0) {
                retMyLibrary.setAgendaExistence(true);
            } else {
                retMyLibrary.setAgendaExistence(false);
            }

            retMyLibrary.setDrmType(cursor.getString(15));

            retMyLibrary.setPurchaseSequence(cursor.getString(16));
            retMyLibrary.setOriginalEditionContentId(cursor.getInt(17));
            retMyLibrary.setServiceContentsFileType(cursor.getString(18));
            retMyLibrary.setLastAccessDate(cursor.getLong(19));
            retMyLibrary.setContentFilePath(cursor.getString(20));
            retMyLibrary.setUserId(cursor.getString(21));
            retMyLibrary.setExpiredDate(cursor.getLong(22));
            retMyLibrary.setReadPercent(cursor.getInt(23));
            retMyLibrary.setBookmarkLastUpdate(cursor.getLong(24));
            retMyLibrary.setLastReadPage(cursor.getString(25));
            retMyLibrary.setBookmarkListTabIndex(cursor.getInt(26));
            retMyLibrary.setReadStatus(cursor.getInt(27));
            if (cursor.getInt(28) > 0) {
                retMyLibrary.setOriginalViewMode(true);
            } else {
                retMyLibrary.setOriginalViewMode(false);
            }
            
            if (cursor.getInt(29) > 0) {
                retMyLibrary.setThumbnailEnforceVisibleYn(true);
            } else {
                retMyLibrary.setThumbnailEnforceVisibleYn(false);
            }
            
            if (cursor.getInt(30) > 0) {
                retMyLibrary.setIsScrollView(true);
            } else {
                retMyLibrary.setIsScrollView(false);
            }

            if (cursor.getInt(31) > 0) {
                retMyLibrary.setIsViewTypeFixed(true);
            } else {
                retMyLibrary.setIsViewTypeFixed(false);
            }
        }
        return retMyLibrary;
    }

    /**
     * Helper 의 Queue 를 처리합니다.
     */
    public boolean execute() {
        // Runs whatever the helper has queued from the write methods. Returns false only when no
        // helper instance is available; whether individual requests succeed is not reflected in
        // this result.
        boolean retValue = false;

        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null) {
            dataBaseHelper.execute();
            retValue = true;
        }

        return retValue;
    }
}
