/*
 * Holds a process-wide list of fixed-layout EPUB3 table-of-contents entries. add() skips an entry
 * whose tocIndex and pageIndex both match one already stored. The list lives in a static field
 * that the private constructor creates when it is null, so getInstance() after release() starts
 * with an empty list.
 */
package old.com.nhn.android.nbooks.viewer.data;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

public class PocketViewerEpub3FixedTocInfoList {
    private static PocketViewerEpub3FixedTocInfoList instance = null;

    /**
     * Raw-typed, and it holds only PocketViewerEpub3FixedTocInfo objects, as the casts in
     * contains() and get() expect.
     */
    private static ArrayList infos = null;

    private PocketViewerEpub3FixedTocInfoList() {
        if (infos == null) {
            infos = new ArrayList();
        }
    }

    /**
     * Linear scan; duplicates are judged by tocIndex and pageIndex alone, whatever the other
     * fields hold.
     */
    private boolean contains(PocketViewerEpub3FixedTocInfo info) {
        if (infos == null) {
            return false;
        }

        for (int i = 0; i < infos.size(); i++) {
            PocketViewerEpub3FixedTocInfo item = (PocketViewerEpub3FixedTocInfo)infos.get(i);
            if ((item.tocIndex == info.tocIndex) &&
                    (item.pageIndex == info.pageIndex)) {
                return true;
            }
        }

        return false;
    }

    public static PocketViewerEpub3FixedTocInfoList getInstance() {
        if (instance == null) {
            instance = new PocketViewerEpub3FixedTocInfoList();
        }
        return instance;
    }

    /** 목차 추가 */
    public void add(PocketViewerEpub3FixedTocInfo info) {
        if (!contains(info)) {
            infos.add(info);
        }
    }

    /** 목록에서 해당 인덱스의 목차를 반환 */
    public PocketViewerEpub3FixedTocInfo get(int index) {
        // A missing or empty list, or an index outside 0..size-1, gives null rather than an
        // exception.
        if (infos == null || infos.isEmpty() || index < 0 || index >= infos.size())
            return null;

        return (PocketViewerEpub3FixedTocInfo) infos.get(index);
    }

    /** 현재 목차 목록을 반환 */
    public ArrayList getAll() {
        // Returns the live list, so a caller's changes affect this store.
        return infos;
    }

    /** 목차 목록과 인스턴스를 해제한다 */
    public void release() {
        if (infos != null) {
            infos.clear();
            infos = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    /** 목차 정보를 제거한다 */
    public void clear() {
        infos.clear();
    }
}
