/*
 * Keeps one content volume's scraps (bookmarks, highlights and memos) in memory, sorted by tocIdx
 * and then pageNum, and mirrors every change into the bookmark database through a lazily created
 * singleton. readContentScrapList loads the list, and the add, remove and changeDataValue paths
 * edit it and then write to the database, each followed by execute(). The four-argument
 * updateContentScrapList merges server scraps by saveDate and then purges rows that were removed
 * and already synced. Removing a synced scrap is a soft delete: the row stays with REMOVE status
 * and isSync false. All methods share the columns map as their query filter.
 */
package com.nhn.android.nbooks.viewer.data;

import android.text.TextUtils;

import com.nhn.android.nbooks.constants.ConfigConstants.EditStatus;
import com.nhn.android.nbooks.constants.ConfigConstants.ScrapType;
import com.nhn.android.nbooks.database.DBControlBookmark;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 뷰어에서 사용자 스크랩 데이터를 표현해주는 class이다
 * DB에서 데이터를 읽어서 저장하며
 * 사용자 스크랩을 추가 수정 삭제 할때 사용한다
 */

public class PocketViewerScrapList {

    private static PocketViewerScrapList instance = null;
    /**
     * Static and shared by every instance; onDestroy nulls it and the next constructor creates a
     * new controller.
     */
    private static DBControlBookmark mDBControlBookmark = null;
    private ArrayList<PocketViewerScrap> mScrapList = null;
    /**
     * One filter map reused by every query; each method clears it first so keys left by an earlier
     * call, such as scrapType or pageNum, do not narrow the next query.
     */
    private HashMap<String, Object> columns = null;

    private PocketViewerScrapList() {
        if (mDBControlBookmark == null) {
            mDBControlBookmark = new DBControlBookmark();
        }

        if (mScrapList == null) {
            mScrapList = new ArrayList<PocketViewerScrap>();
        }

        if (columns == null) {
            columns = new HashMap<String, Object>();
        }
    }

    public static PocketViewerScrapList getInstance() {

        if (instance == null) {
            instance = new PocketViewerScrapList();
        }

        return instance;
    }

    public void readContentScrapList(int contentId, int volume, String userLoginId, boolean isCardBookSort) {
        // The old list is emptied even when there is no DB controller, so a failed load leaves the
        // viewer with no scraps.
        if (!mScrapList.isEmpty()) mScrapList.clear();

        if (mDBControlBookmark == null) return;

        columns.clear();
        columns.put("contentId", contentId);
        columns.put("volume", volume);
        columns.put("userId", userLoginId);
        // Only rows still marked ADD are loaded, so soft-deleted scraps stay hidden; the status is
        // passed here as its ordinal.
        columns.put("editStatus", EditStatus.ADD.ordinal());

        ArrayList<PocketViewerScrap> list = null;
        // The card-book order adds bookmarkInfo descending as a tiebreaker for scraps with the
        // same tocIdx and page.
        if (isCardBookSort) {
            list = mDBControlBookmark.getBookmarkContentId(columns, //
                                                           "tocIdx ASC, pageNum ASC, bookmarkInfo DESC",//
                                                           0);
        } else {
            list = mDBControlBookmark.getBookmarkContentId(columns, //
                                                           "tocIdx ASC, pageNum ASC", //
                                                           0);
        }

        mScrapList.clear();
        if (list != null) {
            // The returned list replaces the field outright; when the query returns null, the
            // just-cleared list stays in place, empty.
            mScrapList = list;
        }
    }

    // 사용자 스크랩이 추가 수정 삭제될때 변경이 일어난 정보하고 현재 스크랩 정보를 동기화한다
    public void updateContentScrapList(int contentId, int volumeIdx, String userLoginId) {

        // Purges rows that are removed and synced, then writes every in-memory scrap back with
        // insertBookmark; the in-memory list itself is not changed.
        if (mDBControlBookmark == null) return;

        columns.clear();
        columns.put("contentId", contentId);
        columns.put("volume", volumeIdx);
        columns.put("userId", userLoginId);
        columns.put("isSync", true);
        columns.put("editStatus", EditStatus.REMOVE);

        mDBControlBookmark.deleteBookmark(columns);
        mDBControlBookmark.execute();

        if (!mScrapList.isEmpty()) {
            int tempSize = mScrapList.size();
            for (int i = 0; i < tempSize; i++) {
                PocketViewerScrap data = mScrapList.get(i);

                mDBControlBookmark.insertBookmark(data);
            }
            mDBControlBookmark.execute();
        }
    }

    /**
     * 내부 Scrap list와 Server Scrap list를 비교하여, 내부 Scrap list를 update하고 변경사항을 db에 적용
     * @param contentId
     * @param volumeIdx
     * @param userLoginId
     * @param syncScrapList
     */
    public void updateContentScrapList(int contentId, int volumeIdx, String userLoginId, ArrayList<PocketViewerScrap> syncScrapList) {

        if (mDBControlBookmark == null) return;

        // Nothing is merged or purged when the server list is null or empty.
        if (syncScrapList != null && !syncScrapList.isEmpty()) {
            PocketViewerScrap searchScrap = null;

            for (PocketViewerScrap sScrap : syncScrapList) {
                // Server and local scraps are matched by scrapUri alone, whatever their scrap
                // type.
                searchScrap = searchBookmark(sScrap.scrapUri);

                if (sScrap.status == EditStatus.ADD) {
                    if (searchScrap != null) {
                        // 이미 scrap이 존재하는 경우 : 최신데이터인 경우 update
                        if (sScrap.saveDate > searchScrap.saveDate) {
                            // The newer server copy takes the old one's index, so the order holds
                            // until the sort below. For example, local saveDate 100 and server
                            // saveDate 200 replaces the local scrap, while a server saveDate of 50
                            // leaves it untouched.
                            int index = mScrapList.indexOf(searchScrap);
                            mScrapList.remove(index);
                            mScrapList.add(index, sScrap);
                            mDBControlBookmark.updateBookmarkDB(sScrap);
                        }
                    } else {
                        // A server scrap not found locally is added to mScrapList and the DB.
                        mScrapList.add(sScrap);
                        mDBControlBookmark.insertBookmark(sScrap);   // DB에 추가
                    }
                } else {
                    // Any status other than ADD is treated as a removal. It is applied only when
                    // the server copy is newer than the local one, and a removal for a scrap not
                    // held locally is ignored.
                    if (searchScrap != null && sScrap.saveDate > searchScrap.saveDate) {
                        mScrapList.remove(searchScrap);

                        columns.clear();
                        columns.put("contentId", searchScrap.contentId);
                        columns.put("volume", searchScrap.volume);
                        columns.put("userId", searchScrap.userId);
                        columns.put("bookmarkInfo", searchScrap.scrapUri);
                        // The row is deleted outright, matched by content, volume, user and
                        // bookmarkInfo, but not by pageNum.
                        mDBControlBookmark.deleteBookmark(columns);
                    }
                }
            }
            // A single execute() follows all the writes made in the loop.
            mDBControlBookmark.execute();

            if (mScrapList.size() > 1) {
                // Server scraps added above went to the end of the list, so the tocIdx/pageNum
                // order is restored here.
                Collections.sort(mScrapList, new ChapterCompare());
            }

            // Runs after the merge so that rows marked REMOVE and already synced are dropped from
            // the database.
            deleteSyncRemoveScrap(contentId, volumeIdx, userLoginId);
        }
    }

    /**
     * Returns the first scrap on that page in list order, of any scrap type, or null.
     */
    public PocketViewerScrap searchBookmark(int page) {
        PocketViewerScrap bookmarkScrap = null;

        int size = mScrapList.size();
        for (int i = 0; i < size; i++) {
            PocketViewerScrap scrap = mScrapList.get(i);
            if (scrap.pageNum == page) {
                bookmarkScrap = scrap;
                break;
            }
        }
        return bookmarkScrap;
    }

    public PocketViewerScrap searchBookmark(String bookmarkInfo) {
        PocketViewerScrap bookmarkScrap = null;

        int size = mScrapList.size();
        for (int i = 0; i < size; i++) {
            PocketViewerScrap scrap = mScrapList.get(i);
            // TextUtils.equals treats two nulls as equal, so a null bookmarkInfo finds the first
            // scrap with a null scrapUri.
            if (TextUtils.equals(bookmarkInfo, scrap.scrapUri)) {
                bookmarkScrap = scrap;
                break;
            }
        }
        return bookmarkScrap;
    }

    /**
     * No duplicate check: adding the same scrap twice keeps two list entries and calls
     * insertBookmark twice.
     */
    public void addScrap(PocketViewerScrap scrap) {
        if (mScrapList != null) {
            mScrapList.add(scrap);

            //책갈피를 리스트에 저장할 때의 정렬
            if (mScrapList.size() > 1) {
                // The whole list is re-sorted after each add. ChapterCompare returns 0 for the
                // same tocIdx and page, and the stable sort keeps such scraps in insertion order.
                Collections.sort(mScrapList, new ChapterCompare());
            }
            //DB에도 insert
            if (mDBControlBookmark != null) {
                mDBControlBookmark.insertBookmark(scrap);
                mDBControlBookmark.execute();
            }
        }
    }

    // 사용자 스크랩 정보를 삭제한다
    public void removeScrap(PocketViewerScrap scrap) {
        /**
         * 동기화가 완료 됐다면 edit 상태값을 remove로 바꿔 데이터를 수정
         * 동기화가 안됐다면 그냥 지워주면 됨
         */

        if (mScrapList.contains(scrap)) {
            // Only reached when the list holds the scrap by equals; otherwise nothing is written
            // to the database.
            mScrapList.remove(scrap);

            if (mDBControlBookmark != null) {
                // createPocketViewerScrapOfChangeDataValue builds a new object, so the scrap
                // passed in keeps its old status and isSync values.
                if (scrap.isSync) {
                    HashMap<String, Object> values = new HashMap<String, Object>();
                    values.put("editStatus", EditStatus.REMOVE);
                    values.put("isSync", false);
                    PocketViewerScrap removeScrap = createPocketViewerScrapOfChangeDataValue(values, scrap);
                    mDBControlBookmark.updateBookmarkDB(removeScrap);
                } else {
                    columns.clear();
                    columns.put("contentId", scrap.contentId);
                    columns.put("volume", scrap.volume);
                    columns.put("userId", scrap.userId);
                    columns.put("pageNum", scrap.pageNum);
                    columns.put("bookmarkInfo", scrap.scrapUri);
                    mDBControlBookmark.deleteBookmark(columns);
                }
                mDBControlBookmark.execute();
            }
        }
    }
    
    public void removeAllContentBookmark() {
    	// Iterates over a copy because removeScrap removes from mScrapList, and a direct for-each
    	// loop would then throw ConcurrentModificationException.
    	ArrayList<PocketViewerScrap> bookmarkList = new ArrayList<PocketViewerScrap>(mScrapList);
    	for (PocketViewerScrap scrap : bookmarkList) {
    		removeScrap(scrap);
    	}
    }

    public ArrayList<PocketViewerScrap> getBookmarkList() {
        return mScrapList;
    }

    public int getBookmarkAllCount() {
        int count = 0;
        if (mDBControlBookmark != null) {
            // Counted in the database, not from the in-memory list; the result is 0 when no DB
            // controller exists.
            count = mDBControlBookmark.getBookmarkAllCount("saveDate DESC");
        }
        return count;
    }

    // 해당 콘텐츠에 스크랩 정보가 몇개가 있나를 리턴한다
    public int getScrapCount(int contentId, int volume, String userLoginId, ScrapType scrapType) {
        // Counts database rows for one content, volume, user and scrap type; returns 0 without a
        // DB controller.
        int count = 0;
        if (mDBControlBookmark == null) {
            return count;
        }
        columns.clear();
        columns.put("contentId", contentId);
        columns.put("volume", volume);
        columns.put("userId", userLoginId);
        columns.put("scrapType", scrapType);
        count = mDBControlBookmark.getScrapCount(columns);
        return count;
    }

    public int getNotSyncScrapCount(int contentId, int volume, String userLoginId) {
        int count = 0;
        if (mDBControlBookmark != null) {

            columns.clear();
            columns.put("contentId", contentId);
            columns.put("volume", volume);
            columns.put("userId", userLoginId);
            // Counts rows for the content, volume and user that are not yet synced, whatever their
            // scrap type or edit status.
            columns.put("isSync", false);
            count = mDBControlBookmark.getScrapCount(columns);
        }
        return count;
    }

    // 찾는 페이지가 사용자가 북마크를 추가한 페이지에 있는지 확인한다
    public boolean isBookmarkPage(int page) {
        // True if a scrap of any type sits on the page, not only a bookmark.
        boolean result = false;
        if (mScrapList != null && !mScrapList.isEmpty()) {
            for (PocketViewerScrap bookmarkData : mScrapList) {
                if (bookmarkData.pageNum == page) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public boolean isBookmarkPage(String bookmarkInfo) {
        boolean result = false;
        if (mScrapList != null && !mScrapList.isEmpty()) {
            for (PocketViewerScrap bookmarkData : mScrapList) {

                // Exact, case-sensitive match against each scrap's scrapUri.
                if (bookmarkInfo.equals(bookmarkData.scrapUri)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 해당 콘텐츠의 스크랩 uri 목록을 받아오기 위한 메서드
     *
     * @param type         스크랩 TYPE 배열
     * @param contentId    콘텐츠 ID
     * @param volume       콘텐츠 volume
     * @param userLoginId  사용자 ID
     * @return String[]  스크랩 uri
     */
    public String[] getScrapUriList(ScrapType[] type, int contentId, int volume, String userLoginId) {
        // Returns null, not an empty array, when there is no DB controller.
        String[] strArray = null;
        if (mDBControlBookmark == null) {
            return strArray;
        }

        columns.clear();
        columns.put("contentId", contentId);
        columns.put("volume", volume);
        columns.put("userId", userLoginId);

        strArray = mDBControlBookmark.getScrapUriList(columns, type);

        return strArray;
    }

    /**
     * 책갈피와 하이라이트, 메모 리스트에서 편집 모드를 선택했을 때 리스트를 전체선택/해제 하기 위한 메서드
     *
     * @param flag    전체선택/해제 flag 값
     * @param scrapType 책갈피, 하이라이트, 메모 각 분류 flag 값
     */
    public void setAllChecked(boolean flag, ScrapType scrapType) {
        // Each of the three named types touches only its own items; any other value, including
        // null, checks or unchecks every item.
        if (mScrapList != null) {
            if (scrapType == ScrapType.BOOKMARK) {
                for (PocketViewerScrap item : mScrapList) {
                    if (item.scrapType == ScrapType.BOOKMARK) {
                        item.setDeleteChecked(flag);
                    }
                }
            } else if (scrapType == ScrapType.HIGHLIGHT) {
                for (PocketViewerScrap item : mScrapList) {
                    if (item.scrapType == ScrapType.HIGHLIGHT) {
                        item.setDeleteChecked(flag);
                    }
                }
            } else if (scrapType == ScrapType.MEMO) {
                for (PocketViewerScrap item : mScrapList) {
                    if (item.scrapType == ScrapType.MEMO) {
                        item.setDeleteChecked(flag);
                    }
                }
            } else {
                for (PocketViewerScrap item : mScrapList) {
                    item.setDeleteChecked(flag);
                }
            }
        }
    }

    /**
     * Stops at the first checked item of any type.
     */
    public boolean isSeletedItem() {
        boolean flag = false;

        for (PocketViewerScrap item : mScrapList) {
            if (item.isDeleteChecked()) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * 선택된 아이템을 리스트에서 ArrayList<PocketViewerScrap> 리스트 형식으로 리턴해주는 메서드
     */
    public ArrayList<PocketViewerScrap> getSeletedItemList() {
        // Stays null when nothing is checked, so callers get null instead of an empty list.
        ArrayList<PocketViewerScrap> deleteItemList = null;
        for (PocketViewerScrap item : mScrapList) {
            if (item.isDeleteChecked()) {
                if (deleteItemList == null) {
                    deleteItemList = new ArrayList<PocketViewerScrap>();
                }

                deleteItemList.add(item);
            }
        }

        return deleteItemList;
    }

    /**
     * The list is emptied in place before the fields are dropped, which also empties any reference
     * handed out earlier by getBookmarkList. The next getInstance builds a new list and DB
     * controller.
     */
    public void onDestroy() {
        if (mScrapList != null) {
            mScrapList.clear();
        }

        if (instance != null) {
            instance = null;
        }

        mScrapList = null;

        if (mDBControlBookmark != null) {
            mDBControlBookmark = null;
        }
    }

    private void deleteSyncRemoveScrap(int contentId, int volumeIdx, String userLoginId) {

        // edit status가 삭제이고 sync가 true인 데이터는 sync가 완료 됐으므로 지워도 됨
        if (mDBControlBookmark != null) {
            // The filter covers one content, volume and user, so removed rows of other volumes
            // remain.
            columns.clear();
            columns.put("contentId", contentId);
            columns.put("volume", volumeIdx);
            columns.put("userId", userLoginId);
            columns.put("isSync", true);
            columns.put("editStatus", EditStatus.REMOVE);

            mDBControlBookmark.deleteBookmark(columns);
            mDBControlBookmark.execute();
        }
    }

    /**
     * 모든 Scrap 데이터를 Sync가 false 인 상태로 set
     */
    public void setScrapAllNotSync() {

        if (mScrapList == null || mScrapList.isEmpty() || mDBControlBookmark == null)
            return;

        // Works on a shallow clone because changeDataValue removes and re-inserts entries in
        // mScrapList while this loop runs.
        ArrayList<PocketViewerScrap> copyScrapList = (ArrayList<PocketViewerScrap>) mScrapList.clone();
        HashMap<String, Object> values = new HashMap<String, Object>();

        for (PocketViewerScrap scarpData : copyScrapList) {
            // 전체 데이터를 sync:false 로 변경해줌
            values.clear();
            values.put("isSync", false);
            // Writes one database insert per scrap, each with its own execute().
            changeDataValue(scarpData.scrapUri, values);
        }
    }

    /**
     * 특정 Scrap 데이터의 값 변경
     *
     * @param values 변경할 데이터 값
     */
    public void changeDataValue(String scrapUri, HashMap<String, Object> values) {

        if (mScrapList == null || mScrapList.isEmpty() || values == null || mDBControlBookmark == null) {
            return;
        }

        // Locks on the list object; the size check below repeats the empty test inside the lock.
        synchronized (mScrapList) {

            if (mScrapList.size() == 0) return;

            PocketViewerScrap scarpData = searchBookmark(scrapUri);
            if (scarpData != null) {
                // The index is taken before removal so the changed copy goes back in the same slot
                // and the sort order is kept.
                int scrapIndex = mScrapList.indexOf(scarpData);
                mScrapList.remove(scarpData);

                PocketViewerScrap data = createPocketViewerScrapOfChangeDataValue( //
                                                                                   values, //
                                                                                   scarpData);

                // 리스트는 변화된 데이터를 넣어주고
                // DB에 변화된 데이터를 반영함
                mScrapList.add(scrapIndex, data);

                mDBControlBookmark.insertBookmark(data);
                mDBControlBookmark.execute();
            }
        }
    }

    // 값을 변경해야 하는 값을 기존의 데이터에 적용해서 새로운 스크랩 데이터 리턴
    private PocketViewerScrap createPocketViewerScrapOfChangeDataValue(HashMap<String, Object> values, //
                                                                       PocketViewerScrap scarpData) {

        // With no values the same object is returned, so changeDataValue puts it back unchanged
        // and writes it again.
        if (values == null || values.size() == 0) return scarpData;

        // Each field takes the value under its database column key when that value is present and
        // non-null, and otherwise the old scrap's value. scrapUri comes from bookmarkInfo, status
        // from editStatus and tocIdx from tocIdx. For example, {isSync: false} yields a copy that
        // differs only in isSync. Values must have the cast types, so an editStatus given as an
        // ordinal int throws ClassCastException.
        PocketViewerScrap.Builder scrapBuilder = new PocketViewerScrap.Builder();

        scrapBuilder.setContentId((values.get("contentId") != null ? //
                                           (Integer) values.get("contentId") : scarpData.contentId));
        scrapBuilder.setVolume((values.get("volume") != null ? //
                                        (Integer) values.get("volume") : scarpData.volume));
        scrapBuilder.setPageNum((values.get("pageNum") != null ? //
                                         (Integer) values.get("pageNum") : scarpData.pageNum));
        scrapBuilder.setServiceType((values.get("serviceType") != null ? //
                                             (String) values.get("serviceType") : scarpData.serviceType));
        scrapBuilder.setScrapUri((values.get("bookmarkInfo") != null ? //
                                          (String) values.get("bookmarkInfo") : scarpData.scrapUri));
        scrapBuilder.setUserId((values.get("userId") != null ? //
                                        (String) values.get("userId") : scarpData.userId));
        scrapBuilder.setScrapType((values.get("scrapType") != null ? //
                                           (ScrapType) values.get("scrapType") : scarpData.scrapType));
        scrapBuilder
                .setHighlightText((values.get("highlightText") != null ? //
                                           (String) values.get("highlightText") : scarpData.highlightText));
        scrapBuilder.setMemo((values.get("memo") != null ? //
                                      (String) values.get("memo") : scarpData.memo));
        scrapBuilder.setSync((values.get("isSync") != null ? //
                                      (Boolean) values.get("isSync") : scarpData.isSync));
        scrapBuilder.setStatus((values.get("editStatus") != null ? //
                                        (EditStatus) values.get("editStatus") : scarpData.status));
        scrapBuilder.setTocIndex((values.get("tocIdx") != null ? //
                                          (Integer) values.get("tocIdx") : scarpData.tocIdx));

        scrapBuilder.setTocParagraph((values.get("tocParagraph") != null ? //
                                              (String) values.get("tocParagraph") : scarpData.tocParagraph));

        scrapBuilder.setSaveDate((values.get("saveDate") != null ? //
                                          (Long) values.get("saveDate") : scarpData.saveDate));

        return scrapBuilder.build();
    }

    /**
     * 현재 책갈피만 분류해서 리스트 형태로 리턴하는 메서드
     *
     * @return ArrayList<PocketViewerScrap>
     */
    public ArrayList<PocketViewerScrap> getBookmarkScrapList() {
        // Returns a new list on each call, in mScrapList's sorted order; getHighlightScrapList and
        // getMemoScrapList work the same way for their types.
        ArrayList<PocketViewerScrap> bookMarkScrapList = new ArrayList<PocketViewerScrap>();

        for (PocketViewerScrap item : mScrapList) {
            if (item.scrapType == ScrapType.BOOKMARK) {
                bookMarkScrapList.add(item);
            }
        }

        return bookMarkScrapList;
    }

    /**
     * 현재 하이라이트만 분류해서 리스트 형태로 리턴하는 메서드
     *
     * @return ArrayList<PocketViewerScrap>
     */
    public ArrayList<PocketViewerScrap> getHighlightScrapList() {
        ArrayList<PocketViewerScrap> highlightScrapList = new ArrayList<PocketViewerScrap>();

        for (PocketViewerScrap item : mScrapList) {
            if (item.scrapType == ScrapType.HIGHLIGHT) {
                highlightScrapList.add(item);
            }
        }

        return highlightScrapList;
    }

    /**
     * 현재 메모만 분류해서 리스트 형태로 리턴하는 메서드
     *
     * @return ArrayList<PocketViewerScrap>
     */
    public ArrayList<PocketViewerScrap> getMemoScrapList() {
        ArrayList<PocketViewerScrap> memoScrapList = new ArrayList<PocketViewerScrap>();

        for (PocketViewerScrap item : mScrapList) {
            if (item.scrapType == ScrapType.MEMO) {
                memoScrapList.add(item);
            }
        }

        return memoScrapList;
    }

    /**
     * Orders scraps by tocIdx and then pageNum, both ascending. For example, (tocIdx 2, page 10)
     * against (tocIdx 2, page 5) gives 1, so page 5 sorts first.
     */
    class ChapterCompare implements Comparator<PocketViewerScrap> {

        /**
         * Comparing instead of subtracting keeps the result at -1, 0 or 1, with no int overflow
         * for extreme values.
         */
        private int compareChapter(int a, int b) {

            int result = 0;
            if (a < b) {
                result = -1;
            } else if (a > b) {
                result = 1;
            }
            return result;
        }

        @Override
        public int compare(PocketViewerScrap item1, PocketViewerScrap item2) {

            int result = compareChapter(item1.tocIdx, item2.tocIdx);

            if (result == 0) {
                if (item1.pageNum < item2.pageNum) {
                    result = -1;
                } else if (item1.pageNum > item2.pageNum) {
                    result = 1;
                }
            }

            return result;
        }
    }

}
