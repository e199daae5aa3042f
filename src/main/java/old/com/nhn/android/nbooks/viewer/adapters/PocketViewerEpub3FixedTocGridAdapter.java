/*
 * Backs a grid of fixed-layout table-of-contents entries. setTocInfos stores the list and records
 * its size as the count. The base getView creates a PocketViewerEpub3TocGridItemView when needed,
 * and bindItemView hands that cell its entry, the activity and its position. A missing entry or a
 * cell of another type is logged through DebugLogger, and the cell is left as it was.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocGridItemView;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

public class PocketViewerEpub3FixedTocGridAdapter extends PocketViewerEpub3BaseGridAdapter {
    /**
     * 목차 정보 목록
     */
    private ArrayList tocInfos = null;

    /**
     * item view 갯수
     */
    private int itemCount;

    public PocketViewerEpub3FixedTocGridAdapter(Context context) {
        super(context);
    }

    /**
     * position에 있는 PocketViewerEpub3FixedTocInfo 객체를 반환
     */
    private PocketViewerEpub3FixedTocInfo getTocInfo(int position) {
        // Returns null for a null or empty list, or for a position at or past the end.
        if (tocInfos == null || tocInfos.size() == 0) {
            return null;
        }
        if (tocInfos.size() > position) {
            return (PocketViewerEpub3FixedTocInfo)tocInfos.get(position);
        }
        return null;
    }

    @Override
    protected void bindItemView(int index, View gridItemView) {
        // An empty list returns quietly, while a missing entry at a position is logged below.
        if (tocInfos == null || tocInfos.size() == 0) {
            return;
        }
        PocketViewerEpub3FixedTocInfo fixedTocInfo = getTocInfo(index);

        if (fixedTocInfo == null) {
            DebugLogger.error("PocketViewerEpub3FixedTocGridAdapter",
                    "PocketViewerEpub3FixedTocInfo is null... position: " + index);
            return;
        }
        if (!(gridItemView instanceof PocketViewerEpub3TocGridItemView)) {
            DebugLogger.error("PocketViewerEpub3FixedTocGridAdapter",
                    "view is not instance of PocketViewerEpub3TocGridItemView.");
            return;
        }
        PocketViewerEpub3TocGridItemView itemView = (PocketViewerEpub3TocGridItemView)gridItemView;

        itemView.bindItem(activity, fixedTocInfo, index);
    }

    @Override
    protected View createItemView() {
        PocketViewerEpub3TocGridItemView itemView = new PocketViewerEpub3TocGridItemView(context);

        return itemView;
    }

    public void setTocInfos(ArrayList tocInfos) {
        this.tocInfos = tocInfos;

        if (tocInfos != null) {
            // The count is taken once here; getCount does not re-read the list.
            itemCount = tocInfos.size();
        } else {
            itemCount = 0;
        }
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so an out-of-range position throws IndexOutOfBoundsException.
        return tocInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
