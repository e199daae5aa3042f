/*
 * Groups EPUB3 ToCItem entries by chapter number in a TreeMap, so getMap() walks chapters in
 * ascending order and each chapter's items keep their insertion order. One instance is shared
 * through getInstance(). release() empties the map and drops both the map and the instance.
 */
package old.com.nhn.android.nbooks.viewer.data;

import com.naver.epub3.toc.ToCItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class PocketViewerEpub3TocInfoList {

    private static PocketViewerEpub3TocInfoList instance = null;

    /**
     * Maps an Integer chapter to an ArrayList of ToCItem.
     */
    private TreeMap tocMap;

    private PocketViewerEpub3TocInfoList() {
        if (tocMap == null) {
            tocMap = new TreeMap();
        }
    }

    public static PocketViewerEpub3TocInfoList getInstance() {
        if (instance == null) {
            instance = new PocketViewerEpub3TocInfoList();
        }
        return instance;
    }

    /**
     * Element를 추가한다
     */
    @SuppressWarnings("unchecked")
    public void addItem(Integer chapter, ToCItem item) {
        if (tocMap == null) {
            return;
        }

        // The first item for a chapter creates that chapter's list; later items append to it.
        ArrayList list = (ArrayList)tocMap.get(chapter);
        if (list == null) {
            list = new ArrayList();
            list.add(item);
            tocMap.put(chapter, list);
        } else {
            list.add(item);
        }
    }

    /** 목차 정보를 반환한다 */
    public TreeMap getMap() {
        // Returns the live map, not a copy.
        return tocMap;
    }

    /** 목차 정보와 인스턴스를 해제한다 */
    public void release() {
        if (tocMap != null) {
            clearItems();
            tocMap = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void clearItems() {
        if (tocMap == null) {
            return;
        }

        for (Iterator iter = tocMap.values().iterator(); iter.hasNext();) {
            ArrayList tocList = (ArrayList)iter.next();
            tocList.clear();
        }
        tocMap.clear();
    }
}
