/*
 * Keeps a per-user table of bookmarks, highlights and memos in the app's SQLite database, reached
 * through the shared DBHelper instance. Every write builds SQL selection text, plus a matching
 * select query where used, and hands a request object to DBHelper's queue. Those methods return
 * true once the request is queued, not once the row has changed. Reads query the helper directly
 * and turn cursor rows into PocketViewerScrap objects by column position. getSelection turns a
 * column-to-value map into the AND-joined text that most methods share, and updateScrapDB merges
 * server-side scraps with local rows by comparing save dates.
 */
package com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no state of its own; each method fetches the DBHelper singleton and does nothing,
 * returning false, 0 or null, when that is null.
 */
public class DBControlBookmark {
    private static final String TAG = DBControlBookmark.class.getSimpleName();

    // 값을 SQL 문자열 리터럴 안에 넣을 수 있도록 작은따옴표를 이중화한다.
    private static String escapeQuote(Object value) {
        // Example: o'k becomes o''k, so '...' stays one literal. A null value becomes an empty
        // string.
        return value == null ? "" : String.valueOf(value).replace("'", "''");
    }

    /**
     * Queues one scrap row for BookmarkTable; returns false only when there is no helper or
     * contentId is -1.
     */
    public boolean insertBookmark( PocketViewerScrap inBookmark ) {
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null && inBookmark.contentId != -1 ) {
            // The query and the selection match on the same five columns. escapeQuote turns a null
            // userId or scrapUri into '', which is the same empty value the ContentValues below
            // store for them.
            String query = "select * from BookmarkTable where contentId=" + inBookmark.contentId + " AND " 
                    + "volume=" + inBookmark.volume + " AND pageNum=" + inBookmark.pageNum 
                    + " AND userId='" + escapeQuote(inBookmark.userId) + "' AND bookmarkInfo='" + escapeQuote(inBookmark.scrapUri) + "'";
            String selection = "contentId=" + inBookmark.contentId + " AND volume=" + inBookmark.volume + " AND " + 
                    "pageNum=" + inBookmark.pageNum + " AND userId='" + escapeQuote(inBookmark.userId) + 
                    "' AND bookmarkInfo='" + escapeQuote(inBookmark.scrapUri) + "'"; 
            
            ContentValues contentValues = new ContentValues();
            contentValues.put("contentId", inBookmark.contentId);
            contentValues.put("volume", inBookmark.volume);
            contentValues.put("pageNum", inBookmark.pageNum);
            // Text columns are always written as a string, with null or empty becoming "", so
            // later equality selections like userId='' can match the stored row.
            if ( TextUtils.isEmpty(inBookmark.serviceType) ) {
                contentValues.put("serviceType", "");
            } else {
                contentValues.put("serviceType", inBookmark.serviceType);
            }
            
            contentValues.put("saveDate", inBookmark.saveDate);
            
            if ( TextUtils.isEmpty(inBookmark.scrapUri) ) {
                contentValues.put("bookmarkInfo", "");
            } else {
                contentValues.put("bookmarkInfo", inBookmark.scrapUri);
            }
            
            if ( TextUtils.isEmpty(inBookmark.userId) ) {
                contentValues.put("userId", "");
            } else {
                contentValues.put("userId", inBookmark.userId);
            }
            
            // Enums are stored by ordinal and read back by comparing ordinals, so reordering
            // ScrapType or EditStatus changes what existing rows mean.
            contentValues.put("scrapType", inBookmark.scrapType.ordinal());
            
            if ( TextUtils.isEmpty(inBookmark.highlightText) ) {
                contentValues.put("highlightText", "");
            } else {
                contentValues.put("highlightText", inBookmark.highlightText);
            }
            
            if ( TextUtils.isEmpty(inBookmark.memo) ) {
                contentValues.put("memo", "");
            } else {
                contentValues.put("memo", inBookmark.memo);
            }
            
            // The boolean is stored as 1 or 0; the readers treat any value above 0 as synced.
            if ( inBookmark.isSync ) {
                contentValues.put("isSync", 1);
            } else {
                contentValues.put("isSync", 0);
            }
            
            contentValues.put("editStatus", inBookmark.status.ordinal());
            
            contentValues.put("tocIdx", inBookmark.tocIdx);
            if ( TextUtils.isEmpty(inBookmark.tocParagraph) ) {
                contentValues.put("tocParagraph", "");
            } else {
                contentValues.put("tocParagraph", inBookmark.tocParagraph);
            }
            
            // Hands the existence-check query, the five-column selection and the row values to the
            // helper in one request; the trailing 2 is passed through unchanged as in the other
            // requests.
            dataBaseHelper.enqueue(new DBRequestInsert(query, "BookmarkTable", selection, contentValues, null, 2));
            retValue = true;
        }
        return retValue;
    }
    
    /**
     * Deletes the rows matching every entry of the map, with values encoded by getSelection.
     */
    public boolean deleteBookmark( HashMap<String, Object> columns ) {
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null ) {
            // For a map such as {contentId=5, userId="a'b"} this gives contentId=5 AND
            // userId='a''b', with the keys in HashMap iteration order.
            String selection = getSelection(columns);
            String query = "select * from BookmarkTable where " + selection;       
            dataBaseHelper.enqueue(new DBRequestDelete(query, "BookmarkTable", selection, null, 2));
            retValue = true;
        }
        return retValue;
    }
    
    /**
     * 주어진 selection에 의해 북마크, 하이라이트, 메모를 삭제한다. 
     * @param inSelection String
     * @return boolean
     */
    public boolean deleteBookmark( String inSelection ){
        // Takes a ready-made WHERE fragment as is, without escaping it; updateScrapDB passes its
        // own selections through here. A null selection returns false without queuing anything.
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null && inSelection != null ) {
            String query = "select * from BookmarkTable where " + inSelection;       
            dataBaseHelper.enqueue(new DBRequestDelete(query, "BookmarkTable", inSelection, null, 2));
            retValue = true;
        }        
        
        return retValue;
    }
    
    /**
     * Folds many key maps into a single DELETE statement, so one queued request removes them all.
     */
    public boolean deleteBookmarkList(ArrayList<HashMap<String, Object>> deleteBookmarkList) {
        boolean retValue = false;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if (dataBaseHelper != null && deleteBookmarkList != null && !deleteBookmarkList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            
            // Each map becomes one parenthesised group joined by OR. Two items give DELETE FROM
            // BookmarkTable where (a=1 AND b='x') OR (a=2 AND b='y').
            sb.append("DELETE FROM ").append("BookmarkTable").append(" where ");
            for (HashMap<String, Object> item : deleteBookmarkList) {
                sb.append("(").append(getSelection(item)).append(")");
                sb.append(" OR ");
            }
                       
            // Cuts at the last " OR ", which is always the one appended after the final group, so
            // the text inside groups is never truncated.
            String query =  sb.substring(0,sb.lastIndexOf(" OR ")); 
            dataBaseHelper.enqueue(new DBRequestQuery(query, null, 2));
            
            retValue = true;
        }
        return retValue;
    }
    
    /**
     * Builds key=value pairs joined by AND and returns null for a null or empty map. Strings are
     * quoted with their quotes doubled, ScrapType and EditStatus become ordinals, Boolean becomes
     * 1 or 0, and anything else uses String.valueOf.
     */
    private String getSelection(HashMap<String, Object> columns) {
        String selection = null;
        
        if (columns != null && !columns.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> iter = columns.keySet().iterator();
            
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = columns.get(key);
                                
                sb.append(key);
                // The instanceof checks run in order, so a String is always quoted and other
                // objects fall through to the bare text in the final branch.
                if (value instanceof String) {
                    sb.append("='").append(escapeQuote(value)).append("'");
                } else if (value instanceof ConfigConstants.ScrapType) {
                    sb.append("=").append(((ConfigConstants.ScrapType) value).ordinal());
                } else if (value instanceof ConfigConstants.EditStatus) {
                    sb.append("=").append(((ConfigConstants.EditStatus) value).ordinal());
                } else if (value instanceof Boolean) {
                    sb.append("=").append(((Boolean) value).booleanValue() ? 1 : 0);
                } else {
                    sb.append("=").append(value);
                }
                sb.append(" AND ");
            }
            
            // Drops the trailing " AND " added after the last pair. For {volume=2} the builder
            // holds "volume=2 AND " and this yields "volume=2".
            selection = sb.substring(0,sb.lastIndexOf(" AND ")); 
        }
        
        return selection;
    }
    
    /**
     * Queues a delete with no query and no selection, aimed at the whole table rather than at any
     * user or content.
     */
    public boolean clearAllBookmark() {
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null ) {       
            dataBaseHelper.enqueue(new DBRequestDelete(null, "BookmarkTable", null, null, 2));
            retValue = true;
        }        
        
        return retValue;
    }
    
    /**
     * Removes rows whose serviceType is the literal 'EPUB' or either of the two service-type
     * constants, leaving other service types in place.
     */
    public boolean clearAllNovelBookmark() {
        boolean retValue = false;
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null ) {
            String selection = "serviceType='EPUB' OR serviceType='" 
                    + ServerAPIConstants.SERVICE_TYPE_EBOOK + "' OR serviceType='" + ServerAPIConstants.SERVICE_TYPE_NOVEL + "'";
            String query = "select * from BookmarkTable where " + selection;       
            dataBaseHelper.enqueue(new DBRequestDelete(query, "BookmarkTable", selection, null, 2));
            retValue = true;
        }        
        
        return retValue;
    }
    
    /**
     * 북마크DB를 갱신한다.
     * @param inBookmark 저장할 스크랩
     * @return 요청 등록 여부
     */
    public boolean updateBookmarkDB(final PocketViewerScrap inBookmark) {
        // Delegates straight to insertBookmark, so it has the same contentId -1 rule and the same
        // return value.
        return insertBookmark(inBookmark);
    }    
    
    /**
     * Merges incoming scraps with local rows one at a time. The match query runs right away, but
     * the delete and insert it triggers are only queued, so later items in the same list are
     * compared against the table as it was before those requests run.
     */
    public void updateScrapDB(ArrayList<PocketViewerScrap> scrapList) {
        if (scrapList != null && !scrapList.isEmpty()) {
            DBHelper dataBaseHelper = DBHelper.getInatance();
            if (dataBaseHelper == null) {
                return;
            }
            Cursor cursor = null;
            String selection = null;
            for (PocketViewerScrap item : scrapList) {
                // The match key is contentId, volume and userId, plus bookmarkInfo for novel and
                // e-book service types, whose positions are URIs, or pageNum for every other type.
                selection = "contentId=" + item.contentId + " AND volume=" + item.volume  
                        + " AND userId='" + escapeQuote(item.userId) + "' AND ";
                if ( StringUtils.isNovelEbookServiceType(item.serviceType) ) {
                    selection += "bookmarkInfo='" + escapeQuote(item.scrapUri) + "'";
                } else {
                    selection += "pageNum=" + item.pageNum;
                }                               
                
                // If the query throws, the cursor stays null; an ADD item is then inserted as if
                // no row matched, and any other item is skipped.
                try {
                    cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, null);                    
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                               
                // saveDate is read from column 4 by position. For an ADD item with saveDate 200
                // against a stored 150, the old row is deleted and the item inserted; with a
                // stored 250 nothing changes. When no row matches, the item is inserted.
                if (item.status == ConfigConstants.EditStatus.ADD) {
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // 현재 DB보다 저장날자가 최신이면 DB를 교체
                        if (item.saveDate > cursor.getLong(4)) {
                            // The delete is queued before the insert, so it is ahead of the
                            // replacement row in the queue.
                            deleteBookmark(selection);
                            insertBookmark(item);
                        }
                    } else {
                        insertBookmark(item);
                    }
                } else {
                    // Any status other than ADD is a removal: a newer item deletes the matching
                    // row, and an older one, or no match, leaves the table alone.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // 현재 DB보다 저장날자가 최신이면 삭제
                        if (item.saveDate > cursor.getLong(4)) {
                            deleteBookmark(selection);
                        }
                    }                    
                }                
                
                // The cursor is closed and cleared on every pass, so a failed query on the next
                // item cannot reuse this item's cursor.
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }            
        }
    }
    
    /**
     * 해당 조건에 맞는 데이터를 갱신한다.
     * @param selectCondition 갱신대상 조건
     * @param selectValues 갱신할 값
     * @return 요청 등록 여부
     */
    public boolean updateScrapData(HashMap<String, Object> selectCondition, ContentValues selectValues) {
        boolean retValue = false;
        // Returns false without touching the helper when either the condition map or the new
        // values are empty.
        if (selectCondition == null || selectCondition.isEmpty() || (selectValues == null || selectValues.size() == 0) ) {
            return retValue;
        }
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null ) {
            String selection = getSelection(selectCondition);
            String query = "select * from BookmarkTable where " + selection;
            // Reuses the insert request with the caller's partial values and a condition built by
            // getSelection; only the columns in selectValues are sent.
            dataBaseHelper.enqueue(new DBRequestInsert(query, "BookmarkTable", selection, selectValues, null, 2));
            retValue = true;
        }
        return retValue;
    }
    
    /**
     * 동기화를 유보한 스크랩 목록을 갱신함.
     * @param selectCondition 갱신대상 조건
     * @param orderString 정렬방향 (미설정 시 null)
     * @param limitedCount 최대개수(미설정 시 0)
     */
    public void updateNotSyncDB(HashMap<String, Object> selectCondition, String orderString, int limitedCount) {
        // Rereads matching rows, marks each one synced, and queues it again through insertBookmark
        // so its stored isSync becomes 1.
        if (selectCondition == null || selectCondition.isEmpty()) {
            return;
        }
        
        ArrayList<PocketViewerScrap> updateScrapList = null;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if (dataBaseHelper != null) {
        	String selection = getSelection(selectCondition);
            if (selection != null) {
                try {
                    cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, orderString);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (cursor != null && cursor.getCount() > 0) {
                    updateScrapList = new ArrayList<PocketViewerScrap>();
                    
                    int dataNum = cursor.getCount();
                    // A limitedCount of 0 or less means no limit. With 10 matching rows and a
                    // limit of 3, only the first 3 in orderString order are read.
                    if (limitedCount > 0 && dataNum > limitedCount) {
                        dataNum = limitedCount;
                    }

                    for (int i = 0; i < dataNum; i++) {
                        cursor.moveToNext();
                        PocketViewerScrap.Builder scrapBuilder = new PocketViewerScrap.Builder();

                        // Columns are read by index 0 to 13, so this relies on DB_COLUMN_BOOKMARK
                        // listing them in that order.
                        scrapBuilder.setContentId(cursor.getInt(0));
                        scrapBuilder.setVolume(cursor.getInt(1));
                        scrapBuilder.setPageNum(cursor.getInt(2));
                        scrapBuilder.setServiceType(cursor.getString(3));
                        scrapBuilder.setSaveDate(cursor.getLong(4));
                        scrapBuilder.setScrapUri(cursor.getString(5));
                        scrapBuilder.setUserId(cursor.getString(6));
                        final int type = cursor.getInt(7); 
                        if (type == ConfigConstants.ScrapType.BOOKMARK.ordinal()) {
                            scrapBuilder.setScrapType(ConfigConstants.ScrapType.BOOKMARK);
                        } else if (type == ConfigConstants.ScrapType.HIGHLIGHT.ordinal()) {
                            scrapBuilder.setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);
                        }
                        else {
                        	// Any stored type that is neither the BOOKMARK nor the HIGHLIGHT
                        	// ordinal is read back as MEMO.
                        	scrapBuilder.setScrapType(ConfigConstants.ScrapType.MEMO);
                        }
                        scrapBuilder.setHighlightText(cursor.getString(8));
                        scrapBuilder.setMemo(cursor.getString(9));
                        // Column 10 is not read; every rebuilt scrap is forced to synced before it
                        // is written back.
                        scrapBuilder.setSync(true);

                        if (cursor.getInt(11) == ConfigConstants.EditStatus.ADD.ordinal()) {
                            scrapBuilder.setStatus(ConfigConstants.EditStatus.ADD);
                        } else {
                            scrapBuilder.setStatus(ConfigConstants.EditStatus.REMOVE);
                        }
                        scrapBuilder.setTocIndex(cursor.getInt(12));
                        scrapBuilder.setTocParagraph(cursor.getString(13));

                        updateScrapList.add(scrapBuilder.build());
                    }
                }
            }
        }
        // The cursor is closed before any insert is queued, so the rows are fully copied out
        // first.
        if (cursor != null) {
            cursor.close();
        }

        // Each rebuilt scrap goes through the normal insert path, keyed on contentId, volume,
        // pageNum, userId and bookmarkInfo.
        if (updateScrapList != null && !updateScrapList.isEmpty()) {
            for (PocketViewerScrap scrap : updateScrapList) {
                insertBookmark(scrap);
            }
        }
    }
    
    /**
     * 북마크데이터를 가져온다.
     * @param selectCondition 셀렉션조건 (미설정 시 null)
     * @param orderString 정렬방향 (미설정 시 null)
     * @param limitedCount 최대개수(미설정 시 0)
     */
    public ArrayList<PocketViewerScrap> getBookmarkContentId(HashMap<String, Object> selectCondition, String orderString, int limitedCount) {
        ArrayList<PocketViewerScrap> retScrapList = null;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if (dataBaseHelper != null) {
        	// A null or empty condition gives a null selection, so no query runs and the method
        	// returns null rather than an empty list.
        	String selection = getSelection(selectCondition);
            if (selection != null) {
                try {
                    cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, orderString);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (cursor != null && cursor.getCount() > 0) {
                    retScrapList = new ArrayList<PocketViewerScrap>();
                    
                    int dataNum = cursor.getCount();
                    // The same limit rule as updateNotSyncDB applies: 0 or less reads every row,
                    // otherwise at most limitedCount rows in the given order.
                    if (limitedCount > 0 && dataNum > limitedCount) {
                        dataNum = limitedCount;
                    }

                    for (int i = 0; i < dataNum; i++) {
                        cursor.moveToNext();
                        PocketViewerScrap.Builder scrapBuilder = new PocketViewerScrap.Builder();

                        scrapBuilder.setContentId(cursor.getInt(0));
                        scrapBuilder.setVolume(cursor.getInt(1));
                        scrapBuilder.setPageNum(cursor.getInt(2));
                        scrapBuilder.setServiceType(cursor.getString(3));
                        scrapBuilder.setSaveDate(cursor.getLong(4));
                        scrapBuilder.setScrapUri(cursor.getString(5));
                        scrapBuilder.setUserId(cursor.getString(6));
                        final int type = cursor.getInt(7); 
                        if (type == ConfigConstants.ScrapType.BOOKMARK.ordinal()) {
                            scrapBuilder.setScrapType(ConfigConstants.ScrapType.BOOKMARK);
                        } else if (type == ConfigConstants.ScrapType.HIGHLIGHT.ordinal()) {
                            scrapBuilder.setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);
                        } else {
                        	scrapBuilder.setScrapType(ConfigConstants.ScrapType.MEMO);
                        }
                        scrapBuilder.setHighlightText(cursor.getString(8));
                        scrapBuilder.setMemo(cursor.getString(9));
                        
                        // Unlike updateNotSyncDB, the stored isSync value is kept: anything above
                        // 0 is synced and 0 is not.
                        if (cursor.getInt(10) > 0) {
                            scrapBuilder.setSync(true);
                        } else {
                            scrapBuilder.setSync(false);
                        }
                        
                        // Any editStatus other than the ADD ordinal is read as REMOVE.
                        if (cursor.getInt(11) == ConfigConstants.EditStatus.ADD.ordinal()) {
                            scrapBuilder.setStatus(ConfigConstants.EditStatus.ADD);
                        } else {
                            scrapBuilder.setStatus(ConfigConstants.EditStatus.REMOVE);
                        }

                        scrapBuilder.setTocIndex(cursor.getInt(12));
                        scrapBuilder.setTocParagraph(cursor.getString(13));

                        retScrapList.add(scrapBuilder.build());
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        
        return retScrapList;
    }
    
    /**
     * Returns only the bookmarkInfo strings (column 5) of matching rows. It gives null, not an
     * empty array, when the condition is empty, the query fails or no row matches.
     */
    public String[] getScrapUriList(HashMap<String, Object> selectCondition, ConfigConstants.ScrapType[] types) {
        String[] retScrapUriList = null;
        
        if (selectCondition == null || selectCondition.size() == 0) {
            return retScrapUriList;
        }
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if (dataBaseHelper != null) {
        	String selection = getSelection(selectCondition);
        	// A null or empty types array adds no type filter, so every scrap type is returned.
        	if (types != null && types.length > 0) {
        	    StringBuilder sb = new StringBuilder();
        	    sb.append(" AND (");
        	    for (ConfigConstants.ScrapType item : types) {
        	        sb.append("scrapType").append("=");
        	        sb.append(item.ordinal()).append(" OR ");
        	    }
                
        	    // Appends " AND (scrapType=<ordinal> OR ...)" with the trailing OR cut off. The
        	    // parentheses keep the OR inside the type list from loosening the AND conditions
        	    // before it.
        	    selection += sb.substring(0,sb.lastIndexOf(" OR ")) + ")";
        	}
        	        	
            if ( selection != null ) {
                try {
                    cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, null);
                        
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                
                // The array is sized from the row count, so each slot is filled in cursor order.
                if ( cursor != null && cursor.getCount() > 0 ) {
                    retScrapUriList = new String[cursor.getCount()];
                    
                    int dataNum = cursor.getCount();

                    for ( int i = 0; i < dataNum; i++ ) {
                        cursor.moveToNext();
                        retScrapUriList[i] = cursor.getString(5);
                    }
                }
            }
        }
        
        if (cursor != null) {
            cursor.close();
        }
        
        return retScrapUriList;        
    }
    
    /**
     * 파라미터 inOrder 순서대로 북마크 정보갯수를 가져와 리턴한다.
     * @param inOrder Order
     * @return int Count
     */
    public int getBookmarkAllCount(String inOrder) {
        int retValue = 0;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if ( dataBaseHelper != null ) {
            // Counts only BOOKMARK rows across all users and contents; the inOrder argument is
            // passed to the query but does not change the count.
            String selection = "scrapType=" + ConfigConstants.ScrapType.BOOKMARK.ordinal();            
            
            // There is no try/catch here, so an android.database.SQLException, an unchecked
            // exception, reaches the caller.
            cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, inOrder);
            if (cursor != null) { 
                retValue = cursor.getCount(); 
            }
        }
        if ( cursor != null ) {
            cursor.close();
            cursor = null;
        }
        
        return  retValue;
    } 
    
    /**
     * Returns the number of rows matching the condition, or 0 for an empty condition, a failed
     * query or no helper.
     */
    public int getScrapCount(HashMap<String, Object> selectCondition) {
        int retValue = 0;
        
        if (selectCondition == null || selectCondition.isEmpty()) {
            return retValue;
        }
        
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if (dataBaseHelper != null) {
        	// Because the condition was already checked as non-empty, getSelection always returns
        	// text here.
        	String selection = getSelection(selectCondition);
            if (selection != null) {
                try {
                    cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, selection, null, null, null, null);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (cursor != null) {
                    retValue = cursor.getCount();
                }
            }            
        }
        
        if (cursor != null) {
            cursor.close();
        }
        
        return retValue;        
    }
    
    /**
     * 파라미터 inOrder 순서대로 전체 북마크 정보를 가져와 ArrayList 로 저장 후 리턴한다.
     * @param inOrder String
     * @return ArrayList
     */
    public ArrayList<PocketViewerScrap> getBookmarkAllList(String inOrder) {
        ArrayList<PocketViewerScrap> retScrapList = null;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        Cursor cursor = null;
        if ( dataBaseHelper != null ) {
            // Reads every row of every type with no filter, ordered by inOrder. It gives null when
            // the table is empty, and a query failure propagates as in getBookmarkAllCount.
            cursor = dataBaseHelper.query("BookmarkTable", DBData.DB_COLUMN_BOOKMARK, null, null, null, null, inOrder);
                
            if ( cursor != null && cursor.getCount() > 0 ) {
                retScrapList = new ArrayList<PocketViewerScrap>();
                int dataNum = cursor.getCount();

                for ( int i = 0; i < dataNum; i++ ) {
                    cursor.moveToNext();
                    PocketViewerScrap.Builder scrapBuilder = new PocketViewerScrap.Builder();
                            
                    scrapBuilder.setContentId(cursor.getInt(0));
                    scrapBuilder.setVolume(cursor.getInt(1));
                    scrapBuilder.setPageNum(cursor.getInt(2));
                    scrapBuilder.setServiceType(cursor.getString(3));
                    scrapBuilder.setSaveDate(cursor.getLong(4));
                    scrapBuilder.setScrapUri(cursor.getString(5));
                    scrapBuilder.setUserId(cursor.getString(6));
                    if ( cursor.getInt(7) == ConfigConstants.ScrapType.BOOKMARK.ordinal() ) {
                        scrapBuilder.setScrapType( ConfigConstants.ScrapType.BOOKMARK );
                        
                    } else if ( cursor.getInt(7) == ConfigConstants.ScrapType.HIGHLIGHT.ordinal() ) {
                        scrapBuilder.setScrapType( ConfigConstants.ScrapType.HIGHLIGHT );
                        
                    } else {
                        scrapBuilder.setScrapType( ConfigConstants.ScrapType.MEMO );
                    }
                    scrapBuilder.setHighlightText(cursor.getString(8));
                    scrapBuilder.setMemo(cursor.getString(9));
                    
                    if ( cursor.getInt(10) > 0 ) {
                        scrapBuilder.setSync(true);
                    } else {
                        scrapBuilder.setSync(false);
                    }
                    
                    if ( cursor.getInt(11) == ConfigConstants.EditStatus.ADD.ordinal() ) {
                        scrapBuilder.setStatus( ConfigConstants.EditStatus.ADD );
                    } else {
                        scrapBuilder.setStatus( ConfigConstants.EditStatus.REMOVE );
                    }
                    scrapBuilder.setTocIndex(cursor.getInt(12));
                    scrapBuilder.setTocParagraph(cursor.getString(13));
                    
                    retScrapList.add(scrapBuilder.build());
                }
            }
        }
        if ( cursor != null ) {
            cursor.close();
            cursor = null;
        }
        
        return  retScrapList;
    }
    
    /**
     * Returns true once it has called the helper, whatever happens inside DBHelper.execute.
     */
    public boolean execute() {
        boolean retValue = false;
        DBHelper dataBaseHelper = DBHelper.getInatance();
        if ( dataBaseHelper != null ) {
            // Kept separate from the write methods above, which only enqueue requests.
            dataBaseHelper.execute();
            retValue = true;
        }
        
        return retValue;
    }
}
