/*
 * Backs a list of ToCItem entries held in the adapter's own list rather than in ArrayAdapter.
 * setTocItems stores the list and fixes getCount. getView builds a
 * PocketViewerEpub3Toc2DepthItemView for each row it has to create, records it by weak reference,
 * and binds the item and activity to it. recycleViews later walks the recorded rows, passes each
 * to RecycleUtils.recycleView and then drops the list.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.epub3.toc.ToCItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3Toc2DepthItemView;

public class PocketViewerEpub3Toc2DepthItemListAdapter extends BaseAdapter {

    /**
     * Used only to construct new row views.
     */
    private Context context;
    private PocketViewerEpubBaseActivity activity;

    /**
     * 목차 ToCItem 목록
     */
    private ArrayList tocItems = null;

    /**
     * item view 갯수
     */
    private int itemCount;

    /**
     * 생성된 list item view에 대한 reference 배열
     */
    private List itemViews = new ArrayList();

    public PocketViewerEpub3Toc2DepthItemListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With no items the method returns without logging, so the row keeps whatever it showed
     * before.
     */
    private void bindItemView(int index, View itemView) {
        if (tocItems == null || tocItems.size() == 0) {
            return;
        }
        ToCItem item = getTocItem(index);

        if (item == null) {
            DebugLogger.error("PocketViewerEpub3Toc2DepthItemListAdapter",
                    "ToCItem is null... position: " + index);
            return;
        }
        if (!(itemView instanceof PocketViewerEpub3Toc2DepthItemView)) {
            DebugLogger.error("PocketViewerEpub3Toc2DepthItemListAdapter",
                    "view is not instance of PocketViewerEpub3Toc2DepthItemView.");
            return;
        }
        PocketViewerEpub3Toc2DepthItemView tocItemView = (PocketViewerEpub3Toc2DepthItemView)itemView;

        tocItemView.bindItem(item, activity);
    }

    /**
     * position에 있는 ToCItem 객체를 반환
     */
    private ToCItem getTocItem(int position) {
        // Returns null for a null or empty list, or for a position at or past the end, which
        // bindItemView then logs.
        if (tocItems == null || tocItems.size() == 0) {
            return null;
        }
        if (tocItems.size() > position) {
            return (ToCItem)tocItems.get(position);
        }
        return null;
    }

    private View createItemView() {
        PocketViewerEpub3Toc2DepthItemView itemView = new PocketViewerEpub3Toc2DepthItemView(context);

        return itemView;
    }

    /**
     * 생성된 item view의 view reference 배열를 clear하고 View내에 존재하는 Bitmap object를 recycling한다.
     */
    public void recycleViews() {
        // Weak references may already be cleared, in which case item.get() yields null and that
        // null is passed on.
        for (Iterator iter = itemViews.iterator(); iter.hasNext();) {
            WeakReference item = (WeakReference)iter.next();
            RecycleUtils.recycleView((View)item.get());
        }
        itemViews.clear();
        // The list is dropped, so recycleViews must come after the last getView call that creates
        // a row.
        itemViews = null;
    }

    public void setActivity(PocketViewerEpubBaseActivity activity) {
        this.activity = activity;
    }

    public void setTocItems(ArrayList tocItems) {
        this.tocItems = tocItems;

        if (tocItems != null) {
            // The count is fixed here; later changes to the list do not affect getCount.
            itemCount = tocItems.size();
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
        return tocItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View listItemView, ViewGroup parent) {
        if (listItemView == null) {
            listItemView = createItemView();
            if (listItemView == null) {
                return null;
            }
            // Every row built here is recorded, whereas the base grid adapter records only
            // thumbnail item views.
            itemViews.add(new WeakReference(listItemView));
        }
        // Recycled rows are rebound on each call, so they always reflect the current position.
        bindItemView(position, listItemView);
        return listItemView;
    }
}
