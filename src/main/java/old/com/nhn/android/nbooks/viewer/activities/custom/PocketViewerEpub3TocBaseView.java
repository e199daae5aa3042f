/*
 * Shared base for the table-of-contents panels that show entries in a list or a grid. Both
 * constructors call initViews. Subclasses supply the AbsListView, the adapter and prepareAdapter,
 * and refresh uses prepareAdapter to decide whether to attach the adapter. setEPubViewer and
 * setTocItemClickListener store the activity and the click callback that subclasses read when they
 * build adapters and handle taps.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import old.com.nhn.android.nbooks.NaverBooksBaseFrameLayout;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

public abstract class PocketViewerEpub3TocBaseView extends NaverBooksBaseFrameLayout {

    /**
     * Subclasses hand this to the adapters they create in prepareAdapter, so it should be set
     * before the first refresh.
     */
    protected PocketViewerEpubBaseActivity viewer;

    protected ITocItemClickListener tocItemClickListener;

    public PocketViewerEpub3TocBaseView(Context context) {
        super(context);
        initViews();
    }

    public PocketViewerEpub3TocBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected abstract void initViews();
    protected abstract boolean prepareAdapter();
    protected abstract AbsListView getAbsListView();
    protected abstract BaseAdapter getAdapter();

    /**
     * The adapter is attached only when prepareAdapter returns true, and notified whenever there
     * is one; with an empty list there is none yet.
     */
    public void refresh() {
        if (prepareAdapter()) {
            AbsListView absListView = getAbsListView();
            if (absListView instanceof ListView) {
                ((ListView)absListView).setAdapter(getAdapter());
            } else if (absListView instanceof GridView) {
                ((GridView)absListView).setAdapter(getAdapter());
            }
        }

        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public int getFirstVisiblePosition() {
        // -1 means there is no list view. setSelection ignores negative positions, so a saved -1
        // can be passed back unchanged.
        int firstVisiblePosition = -1;
        if (getAbsListView() != null) {
            firstVisiblePosition = getAbsListView().getFirstVisiblePosition();
        }
        return firstVisiblePosition;
    }

    public void setEPubViewer(PocketViewerEpubBaseActivity viewer) {
        this.viewer = viewer;
    }

    public void setSelection(int position) {
        if (position > -1 && getAbsListView() != null) {
            getAbsListView().setSelection(position);
        }
    }

    public void setTocItemClickListener(ITocItemClickListener listener) {
        this.tocItemClickListener = listener;
    }

    /**
     * The grid panel calls onPageNumberClick with a page index, and the list panel calls
     * onHrefClick with an entry's href.
     */
    public static interface ITocItemClickListener {
        void onPageNumberClick(int pageIndex);
        void onHrefClick(String href);
    }

}
