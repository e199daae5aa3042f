/*
 * List form of the table-of-contents panel. prepareAdapter turns the level-keyed map from the
 * supplied PocketViewerEpub3TocInfoList into one sectioned adapter with one section per level, and
 * refresh attaches it. A tap looks up the ToCItem at the tapped position and passes its href to
 * the click listener. The sectioned adapter is built once and reused until releaseAdapter clears
 * it.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.naver.epub3.toc.ToCItem;
import com.naver.series.R;

import java.util.ArrayList;
import java.util.TreeMap;

import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3Toc2DepthItemListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerTocSeparatedListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;

public class PocketViewerEpub3TocListView extends PocketViewerEpub3TocBaseView {

    private ListView listView;

    private PocketViewerEpub3TocInfoList tocInfoList;
    private PocketViewerTocSeparatedListAdapter separatedAdapter;

    public PocketViewerEpub3TocListView(Context context) {
        super(context);
    }

    public PocketViewerEpub3TocListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        listView = (ListView)findViewById(R.id.viewerTableofContentView);

        listView.setDividerHeight(0);

        listView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PocketViewerEpub3TocListView.this.tocItemClickListener == null) {
                    return;
                }

                // Positions are resolved through the sectioned adapter, and whatever it returns is
                // cast to ToCItem.
                ToCItem tocItem = (ToCItem)separatedAdapter.getItem(position);

                PocketViewerEpub3TocListView.this.tocItemClickListener.onHrefClick(tocItem.href);
            }
        });
    }

    @Override
    protected boolean prepareAdapter() {
        if (tocInfoList == null) {
            return false;
        }

        if (separatedAdapter == null) {
            TreeMap<Integer, ArrayList<ToCItem>> tocInfoMap = tocInfoList.getMap();
            // A missing or empty map returns false before any adapter exists, so refresh attaches
            // nothing and the empty view stays visible.
            if (tocInfoMap == null || tocInfoMap.isEmpty()) {
                return false;
            }

            separatedAdapter = new PocketViewerTocSeparatedListAdapter(getContext(), viewer);

            // TreeMap keys iterate in ascending order, so sections are added from the lowest level
            // up.
            for (Integer level : tocInfoMap.keySet()) {
                PocketViewerEpub3Toc2DepthItemListAdapter adapter = new PocketViewerEpub3Toc2DepthItemListAdapter(getContext());

                adapter.setActivity(viewer);

                // Cloning makes a shallow copy, so removing the header below leaves the map's own
                // list untouched for later rebuilds. This local name hides the field of the same
                // name.
                ArrayList<ToCItem> tocInfoList = (ArrayList<ToCItem>) tocInfoMap.get(level).clone();
                if (tocInfoList == null || tocInfoList.isEmpty()) {
                    continue;
                }

                // The first entry of each level becomes the section header and the rest become its
                // rows. For example, [A, B, C] gives header A with rows B and C, and a one-entry
                // list gives a header with no rows.
                ToCItem section = tocInfoList.remove(0);
                adapter.setTocItems(tocInfoList);
                separatedAdapter.addSection(section, adapter);
            }
        }
        return true;
    }

    public void releaseAdapter() {
        // The adapter object is dropped. Since prepareAdapter fills only a null adapter, the
        // sections are rebuilt after this.
        if (separatedAdapter != null) {
            separatedAdapter.clearSections();
            separatedAdapter = null;
        }
    }

    @Override
    protected AbsListView getAbsListView() {
        return listView;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return separatedAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub3_table_of_content_listview;
    }

    public void setPocketViewerEpub3TocInfoList(PocketViewerEpub3TocInfoList tocInfoList) {
        this.tocInfoList = tocInfoList;
    }

}
