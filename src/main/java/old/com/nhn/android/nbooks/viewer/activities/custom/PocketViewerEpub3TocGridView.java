/*
 * Grid form of the table-of-contents panel for fixed-layout books. initViews finds the grid,
 * attaches the empty view and a tap handler, and centres the columns with side padding.
 * setPocketViewerEpub3FixedTocInfoList supplies the data, and prepareAdapter, run from refresh,
 * builds the grid adapter from it once. releaseAdapter drops that adapter so that the next refresh
 * builds a new one from the current list.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.naver.epub.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3FixedTocGridAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

public class PocketViewerEpub3TocGridView extends PocketViewerEpub3TocBaseView {

    private GridView gridView;

    private PocketViewerEpub3FixedTocInfoList tocInfoList;
    private PocketViewerEpub3FixedTocGridAdapter gridAdapter;

    public PocketViewerEpub3TocGridView(Context context) {
        super(context);
    }

    public PocketViewerEpub3TocGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        gridView = (GridView)findViewById(com.naver.series.R.id.viewerEpub3Grid);

        // The grid shows this view instead of cells while its adapter is absent or empty.
        gridView.setEmptyView(findViewById(com.naver.series.R.id.ViewerTableOfContentEmptyview));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PocketViewerEpub3TocGridView.this.tocItemClickListener == null) {
                    return;
                }

                PocketViewerEpub3FixedTocInfo tocInfo = (PocketViewerEpub3FixedTocInfo) gridAdapter.getItem(position);

                // tocIndex is preferred over pageIndex, and a cell with both below zero reports
                // nothing.
                if (tocInfo.tocIndex > -1) {
                    PocketViewerEpub3TocGridView.this.tocItemClickListener.onPageNumberClick(tocInfo.tocIndex);
                } else if(tocInfo.pageIndex>-1) {
                    PocketViewerEpub3TocGridView.this.tocItemClickListener.onPageNumberClick(tocInfo.pageIndex);
                }
            }
        });

        applyGridPadding();
    }

    private void applyGridPadding() {
        final Resources resource = getResources();
        final int screenWidth = resource.getDisplayMetrics().widthPixels;
        final int itemWidth = resource.getDimensionPixelSize(R.dimen._212px);
        final int horizontalSpacing = resource.getDimensionPixelSize(R.dimen._16px);
        // num is how many item-plus-spacing widths fit across the screen. For example, a
        // 1080-pixel screen with 200-pixel items and 20-pixel spacing fits 4, which leaves (1080 -
        // (800 + 60)) / 2 = 110 pixels on each side.
        final int num = screenWidth / (itemWidth + horizontalSpacing);
        final int halfPadding = (screenWidth - ((itemWidth * num) + horizontalSpacing * (num - 1))) / 2;

        // A negative result falls back to no side padding. The top padding is 30 pixels in both
        // branches.
        if (halfPadding <  0) {
            gridView.setPadding(0, 30, 0, 0);
        } else {
            gridView.setPadding(halfPadding, 30, halfPadding, 0);
        }
    }

    @Override
    protected boolean prepareAdapter() {
        if (tocInfoList == null) {
            return false;
        }

        // An existing adapter is kept as it is, so a list set afterwards only takes effect after
        // releaseAdapter.
        if (gridAdapter == null) {
            gridAdapter = new PocketViewerEpub3FixedTocGridAdapter(getContext());

            gridAdapter.setActivity(viewer);

            ArrayList<PocketViewerEpub3FixedTocInfo> tocInfos = tocInfoList.getAll();
            // The adapter created above is released when the list is empty, so the next call
            // builds it again from the list.
            if (tocInfos == null || tocInfos.isEmpty()) {
                releaseAdapter();
                return false;
            }

            gridAdapter.setTocInfos(tocInfos);
        }
        return true;
    }

    /**
     * prepareAdapter calls this on an empty list, and outside callers can call it too. Either way,
     * the next prepareAdapter creates a fresh adapter.
     */
    public void releaseAdapter() {
        if (gridAdapter != null) {
            gridAdapter.setActivity(null);
            gridAdapter = null;
        }
    }

    @Override
    protected AbsListView getAbsListView() {
        return gridView;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return gridAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return com.naver.series.R.layout.viewer_epub3_table_of_content_gridview;
    }

    public void setPocketViewerEpub3FixedTocInfoList(PocketViewerEpub3FixedTocInfoList tocInfoList) {
        this.tocInfoList = tocInfoList;
    }

}
