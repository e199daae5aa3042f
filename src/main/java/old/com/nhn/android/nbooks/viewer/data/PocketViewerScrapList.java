/*
 * Keeps the bookmarks, highlights and memos (scraps) of one content volume in memory and mirrors
 * changes to the database through DBControlBookmark. load() replaces the list with rows whose edit
 * status is ADD, ordered by toc index and then page. addScrap, updateScrap and remove change the
 * list first and then the database, calling dbControl.clear() after each write. Removing a shared
 * scrap stores it again with status REMOVE and unsynced, while an unshared one is deleted by its
 * key columns. The params map is reused and cleared by every query method, so these calls must not
 * overlap.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import old.com.nhn.android.nbooks.constants.ConfigConstants.EditStatus;
import old.com.nhn.android.nbooks.constants.ConfigConstants.ScrapType;
import old.com.nhn.android.nbooks.database.DBControlBookmark;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerScrapList {

    private static PocketViewerScrapList instance = null;

    /**
     * Static, so one database helper is kept across instances until release() nulls it; the next
     * constructor then creates a new one.
     */
    private static DBControlBookmark dbControl = null;

    /**
     * Sorted with ChapterCompare after each add; load() swaps in the list returned by the
     * database.
     */
    private ArrayList scraps = null;

    /**
     * Shared scratch map from column name to value, rebuilt by each query method.
     */
    private HashMap params = null;

    private PocketViewerScrapList() {
        if (dbControl == null) {
            dbControl = new DBControlBookmark();
        }

        if (scraps == null) {
            scraps = new ArrayList();
        }

        if (params == null) {
            params = new HashMap();
        }
    }

    /**
     * Orders scraps by tocIdx and then by percent; for example (toc 2, 10) comes before (toc 2,
     * 30), which comes before (toc 3, 0). Collections.sort is stable, so scraps equal on both keys
     * keep their insertion order.
     */
    class ChapterCompare implements Comparator<PocketViewerScrap> {
        /**
         * Compares without subtraction, so values at the int extremes still order correctly.
         */
        private int compareInt(int lv, int rv) {
            if (lv < rv)
                return -1;
            else if (lv > rv)
                return 1;
            else
                return 0;
        }

        @Override
        public int compare(PocketViewerScrap lv, PocketViewerScrap rv) {
            int chapterCompare = compareInt(lv.tocIdx, rv.tocIdx);
            if (chapterCompare == 0) {
                int pageCompare = compareInt(lv.percent, rv.percent);
                return pageCompare;
            }
            return chapterCompare;
        }
    }

    public static PocketViewerScrapList getInstance() {
        if (instance == null) {
            instance = new PocketViewerScrapList();
        }
        return instance;
    }

    /**
     * Sorting after the add puts the new scrap at its toc and page position. Nothing happens, not
     * even the database insert, once release() has nulled the list.
     */
    public void addScrap(PocketViewerScrap scrap) {
        if (scraps != null) {
            scraps.add(scrap);
            if (scraps.size() > 1)
                Collections.sort(scraps, new ChapterCompare());

            if (dbControl != null) {
                dbControl.insertScrap(scrap);
                dbControl.clear();
            }
        }
    }

    /**
     * Replaces the scrap whose location equals bookmarkInfo with a merged copy at the same index
     * and writes that copy. An unknown bookmarkInfo changes nothing. The list is not re-sorted, so
     * a changed tocIdx or pageNum leaves the scrap at its old position.
     */
    public void updateScrap(String bookmarkInfo, HashMap updateMap) {
        if (scraps == null || scraps.isEmpty() || updateMap == null ||
                dbControl == null) return;

        synchronized(scraps) {
            if (scraps.size() == 0) return;
            PocketViewerScrap findIt = findByBookmarkInfo(bookmarkInfo);
            if (findIt != null) {
                int index = this.scraps.indexOf(findIt);
                this.scraps.remove(findIt);
                PocketViewerScrap scrap = mergeScrap(updateMap, findIt);
                this.scraps.add(index, scrap);
                dbControl.insertScrap(scrap);
                dbControl.clear();
            }
        }
    }

    /**
     * Builds a new scrap in which each non-null updateMap entry overrides the matching field of
     * findIt. Keys use database column names, for example "volume" sets positionIndex, "pageNum"
     * sets percent, "bookmarkInfo" sets location and "userId" sets bookmarkUri. Each value must be
     * the exact boxed type cast here, or a ClassCastException is thrown. An empty map returns
     * findIt itself.
     */
    private PocketViewerScrap mergeScrap(HashMap updateMap, PocketViewerScrap findIt) {
        if (updateMap == null || updateMap.size() == 0) return findIt;

        PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();

        Object obj = updateMap.get("contentId");
        if (obj != null) builder.setContentId((Integer)obj);
        else builder.setContentId(findIt.contentId);

        obj = updateMap.get("volume");
        if (obj != null) builder.setPositionIndex((Integer)obj);
        else builder.setPositionIndex(findIt.positionIndex);

        obj = updateMap.get("pageNum");
        if (obj != null) builder.setPercent((Integer)obj);
        else builder.setPercent(findIt.percent);

        obj = updateMap.get("serviceType");
        if (obj != null) builder.setChapterName((String)obj);
        else builder.setChapterName(findIt.chapterName);

        obj = updateMap.get("bookmarkInfo");
        if (obj != null) builder.setLocation((String)obj);
        else builder.setLocation(findIt.location);

        obj = updateMap.get("userId");
        if (obj != null) builder.setBookmarkUri((String)obj);
        else builder.setBookmarkUri(findIt.bookmarkUri);

        obj = updateMap.get("scrapType");
        if (obj != null) builder.setType((ScrapType)obj);
        else builder.setType(findIt.type);

        obj = updateMap.get("highlightText");
        if (obj != null) builder.setHighlightText((String)obj);
        else builder.setHighlightText(findIt.highlightText);

        obj = updateMap.get("memo");
        if (obj != null) builder.setMemo((String)obj);
        else builder.setMemo(findIt.memo);

        obj = updateMap.get("isSync");
        if (obj != null) builder.setShared((Boolean)obj);
        else builder.setShared(findIt.shared);

        obj = updateMap.get("editStatus");
        if (obj != null) builder.setStatus((EditStatus)obj);
        else builder.setStatus(findIt.status);

        obj = updateMap.get("tocIdx");
        if (obj != null) builder.setTocIdx((Integer)obj);
        else builder.setTocIdx(findIt.tocIdx);

        obj = updateMap.get("tocParagraph");
        if (obj != null) builder.setPageLabel((String)obj);
        else builder.setPageLabel(findIt.pageLabel);

        obj = updateMap.get("saveDate");
        if (obj != null) builder.setLastUpdate((Long)obj);
        else builder.setLastUpdate(findIt.lastUpdate);

        PocketViewerScrap scrap = builder.build();
        return scrap;
    }

    /**
     * Same count as getBookmarkAllCount(); it is 0 after release() has dropped the helper.
     */
    public int getCount() {
        return dbControl != null ?
                dbControl.countAll("saveDate DESC") : 0;
    }

    public ArrayList getScraps() {
        return scraps;
    }

    /**
     * Returns a new list of bookmark-type scraps in the stored order; getHighlights and getMemos
     * filter the same way by their own type.
     */
    public ArrayList getBookmarks() {
        ArrayList findedList = new ArrayList();
        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (scrap.type == ScrapType.BOOKMARK) {
                findedList.add(scrap);
            }
        }
        return findedList;
    }

    public ArrayList getHighlights() {
        ArrayList findedList = new ArrayList();
        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (scrap.type == ScrapType.HIGHLIGHT) {
                findedList.add(scrap);
            }
        }
        return findedList;
    }

    public ArrayList getMemos() {
        ArrayList findedList = new ArrayList();
        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (scrap.type == ScrapType.MEMO) {
                findedList.add(scrap);
            }
        }
        return findedList;
    }

    /**
     * Counts database rows for this content, volume and user whose isSync is false.
     */
    public int countUnsynced(int contentId, int volumeId, String userId) {
        int count = 0;
        if (dbControl != null) {
            params.clear();
            params.put("contentId", contentId);
            params.put("volume", volumeId);
            params.put("userId", userId);
            params.put("isSync", false);
            count = dbControl.countByConditions(params);
        }
        return count;
    }

    public int countByType(int contentId, int volumeId, String userId, ScrapType type) {
        if (dbControl == null) return 0;

        params.clear();
        params.put("contentId", contentId);
        params.put("volume", volumeId);
        params.put("userId", userId);
        params.put("scrapType", type);

        return dbControl.countByConditions(params);
    }

    /**
     * Returns null when there is no helper; otherwise the query covers this content, volume and
     * user, with the requested types passed through.
     */
    public String[] getScrapTypes(ScrapType[] types, int contentId, int volume, String userId) {
    	if (dbControl == null) return null;

        params.clear();
        params.put("contentId", contentId);
        params.put("volume", volume);
        params.put("userId", userId);

        return dbControl.selectBookmarkValues(params, types);
    }

    /**
     * Looks for an exact match on location. value must be non-null whenever the list has entries,
     * because equals is called on it.
     */
    public boolean hasBookmarkInfo(String value) {
        boolean exist = false;
        if (scraps == null || scraps.isEmpty()) return exist;

        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (value.equals(scrap.location)) {
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * True when any scrap in the list reports isSelected().
     */
    public boolean hasPendingScrap() {
        boolean isPending = false;
        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (scrap.isSelected()) {
                isPending = true;
                break;
            }
        }
        return isPending;
    }

    /**
     * Drops the list, the shared instance and the static database helper; getInstance() afterwards
     * builds a new object with a new helper.
     */
    public void release() {
        if (scraps != null) {
            scraps.clear();
        }

        if (instance != null) {
            instance = null;
        }

        scraps = null;

        if (dbControl != null) {
            dbControl = null;
        }
    }

    /**
     * Clears the list, then replaces it with this volume's rows whose editStatus is ADD, passed as
     * the enum ordinal. Bookmark mode adds bookmarkInfo DESC as a third sort key. If the helper is
     * gone or the query returns null, the list stays empty.
     */
    public void load(int contentId, int volumeId, String userId, boolean isBookmark) {
        if (!scraps.isEmpty())
            scraps.clear();

        ArrayList list = null;
        if (dbControl != null) {
            params.clear();
            params.put("contentId", contentId);
            params.put("volume", volumeId);
            params.put("userId", userId);
            params.put("editStatus", EditStatus.ADD.ordinal());
            if (isBookmark)
                list = dbControl.selectScraps(params, "tocIdx ASC, pageNum ASC, bookmarkInfo DESC", 0);
            else
                list = dbControl.selectScraps(params, "tocIdx ASC, pageNum ASC", 0);

            scraps.clear();
            if (list != null) scraps = list;
        }
    }

    /**
     * Iterates a copy because remove() deletes from scraps, and doing that while iterating scraps
     * itself would throw ConcurrentModificationException.
     */
    public void removeAll() {
        ArrayList removeAll = new ArrayList(scraps);
        for (Iterator iter = removeAll.iterator(); iter.hasNext();) {
            PocketViewerScrap aScrap = (PocketViewerScrap)iter.next();
            remove(aScrap);
        }
    }

    /**
     * A scrap not in the list is ignored. A shared scrap is kept in the database as a copy with
     * editStatus REMOVE and isSync false. An unshared one is deleted by content, volume, user,
     * page and location.
     */
    public void remove(PocketViewerScrap scrap) {
        boolean contained = scraps.contains(scrap);
        if (!contained) return;
        scraps.remove(scrap);
        if (dbControl != null) {
            if (scrap.shared) {
                HashMap updateMap = new HashMap();
                updateMap.put("editStatus", EditStatus.REMOVE);
                updateMap.put("isSync", false);
                PocketViewerScrap removeScrap = mergeScrap(updateMap, scrap);
                dbControl.addScrap(removeScrap);
            } else {
                params.clear();
                params.put("contentId", scrap.contentId);
                params.put("volume", scrap.positionIndex);
                params.put("userId", scrap.bookmarkUri);
                params.put("pageNum", scrap.percent);
                params.put("bookmarkInfo", scrap.location);
                dbControl.deleteByConditions(params);
            }
            dbControl.clear();
        }
    }

    /**
     * TextUtils.equals accepts null on either side, so a null info matches a scrap with a null
     * location; the first match wins.
     */
    public PocketViewerScrap findByBookmarkInfo(String info) {
        PocketViewerScrap found = null;
        for (Iterator iter = scraps.iterator(); iter.hasNext();) {
            PocketViewerScrap scrap = (PocketViewerScrap)iter.next();
            if (TextUtils.equals(info, scrap.location)) {
                found = scrap;
                break;
            }
        }
        return found;
    }

    /**
     * The bookmark on that page (a scrap's percent holds the page in the page-based viewers), or
     * null.
     */
    public PocketViewerScrap searchBookmark(int page) {
        PocketViewerScrap bookmarkScrap = null;

        int size = scraps.size();
        for (int i = 0; i < size; i++) {
            PocketViewerScrap scrap = (PocketViewerScrap) scraps.get(i);
            if (scrap.percent == page && scrap.type == ScrapType.BOOKMARK) {
                bookmarkScrap = scrap;
                break;
            }
        }
        return bookmarkScrap;
    }

    /**
     * Unlike searchBookmark, any scrap type on that percent counts, so a highlight or memo page
     * also returns true.
     */
    public boolean isBookmarkPage(int page) {
        boolean result = false;
        if (scraps != null && !scraps.isEmpty()) {
            for (Iterator iter = scraps.iterator(); iter.hasNext();) {
                PocketViewerScrap bookmarkData = (PocketViewerScrap) iter.next();
                if (bookmarkData.percent == page) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same delegation as getCount(); 0 when there is no helper.
     */
    public int getBookmarkAllCount() {
        int count = 0;
        if (dbControl != null) {
            count = dbControl.countAll("saveDate DESC");
        }
        return count;
    }
}
