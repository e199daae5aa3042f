/*
 * Base list adapter for bookmark lists that can append one go-to-top row and support an edit mode
 * with multi-selection. Subclasses supply the row layout, the holder binding and the row binding.
 * getView inflates a row only when no recycled view is given, rebinds the holder on every row
 * except the trailing go-top row, and then binds content. Selection state lives in static fields
 * shared by every instance, created by the first constructor and discarded by release. Each change
 * is reported through ISelectedItemListener with the current count.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public abstract class BookmarkAdapter extends BaseAdapter {

    /**
     * Tag set on a thumbnail view when only the placeholder is shown; thumbnailLoadedTag marks a
     * real bitmap.
     */
    public static final Object emptyTag = null;
    public static final Object thumbnailLoadedTag = new Object();

    /**
     * Static, so all bookmark adapters share one selection list and count. release sets the list
     * to null, and the next constructor creates a new one.
     */
    protected static ArrayList selectedItems = null;
    protected static int selectedCount;

    protected ISelectedItemListener selectedItemListener;
    protected IMoveTopListener moveTopListener;

    private boolean loadMoreEnabled;
    protected boolean editMode;

    protected Context context;
    protected ArrayList items = null;

    /**
     * Row count without the go-top row; setItems sets it from items, and setItemCount can override
     * it.
     */
    protected int itemCount;

    protected BookmarkAdapter(final Context context) {
        this.context = context;
        if (selectedItems == null) {
            selectedItems = new ArrayList();
        }
    }

    private void setSelectedCount(final int count) {
        selectedCount = count;
    }

    protected abstract void bindItemView(int position, View itemView);

    protected void bindGoTopButton(View itemView) {
        itemView.findViewById(R.id.go_top).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v != null && v.getId() == R.id.go_top) {
                    if (moveTopListener != null) {
                        moveTopListener.onClicked(v);
                    }
                }
            }
        });
    }

    protected abstract int getItemLayoutId(int position);

    protected abstract void bindViewHolder(int position, View itemView);

    /**
     * Requires a selection listener to be set, because it is called unconditionally; the other
     * selection methods below have the same requirement.
     */
    public void clearSelection() {
        selectedItems.clear();
        setSelectedCount(0);
        selectedItemListener.onSelectionChanged(selectedCount);
    }

    /**
     * With load-more on, one extra row follows the items: 5 items give 6 rows, and position 5 is
     * the go-top row.
     */
    public int getCount() {
        return loadMoreEnabled ? itemCount + 1 : itemCount;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null rather than an empty list when nothing is selected.
     */
    public ArrayList getSelectedItems() {
        return selectedItems.size() == 0 ? null : selectedItems;
    }

    @Override
    public int getItemViewType(int position) {

        // The row just past the items is type 1, the go-top row; all other rows are type 0,
        // matching the two types reported by getViewTypeCount.
        if (isLoadMoreEnabled() && position == itemCount) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = View.inflate(this.context, getItemLayoutId(position), null);
            if (view == null) {
                return null;
            }
        }

        // The go-top row gets no holder; every other row gets a fresh holder on each bind, whether
        // recycled or not.
        if (position != getCount() - 1 || !isLoadMoreEnabled()) {
            bindViewHolder(position, view);
        }
        bindItemView(position, view);

        return view;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Clears and drops the shared selection for all instances, so a new instance must be
     * constructed before any method that touches selectedItems is called again.
     */
    public void release() {
        if (selectedItems != null) {
            setSelectedCount(0);
            selectedItems.clear();
            selectedItems = null;
        }
    }

    protected abstract void updateCheckState(View v, boolean checked);

    /**
     * Ignored while there are no items. Leaving edit mode clears the selection, and the listener
     * receives the count either way.
     */
    public void setEditMode(final boolean editMode) {
        if (items == null || itemCount == 0) {
            return;
        }
        this.editMode = editMode;
        if (!editMode) {
            setSelectedCount(0);
            selectedItems.clear();
        }
        selectedItemListener.onSelectionChanged(selectedCount);
    }

    public void setItems(ArrayList items) {
        this.items = items;
        if (items != null) {
            itemCount = items.size();
        } else {
            itemCount = 0;
        }
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    public void setLoadMoreEnabled(final boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setMoveTopListener(final IMoveTopListener moveTopListener) {
        this.moveTopListener = moveTopListener;
    }

    public void setSelectedItemListener(final ISelectedItemListener listener) {
        this.selectedItemListener = listener;
    }

    public void selectAll() {
        selectedItems.clear();
        // Treats items as PocketViewerScrap entries and sets the count to the size of the item
        // list.
        for (PocketViewerScrap item : (ArrayList<PocketViewerScrap>)items) {
            selectedItems.add(item);
        }
        setSelectedCount(items.size());
        selectedItemListener.onSelectionChanged(selectedCount);
    }

    /**
     * Flips one scrap's membership in the shared selection, moves the count by one, updates the
     * check box and notifies the listener.
     */
    public void toggleSelection(PocketViewerScrap scrap, View clickView) {
        boolean checked = false;
        if (selectedItems.contains(scrap)) {
            selectedItems.remove(scrap);
            checked = false;
            selectedCount--;
        } else {
            selectedItems.add(scrap);
            checked = true;
            selectedCount++;
        }
        updateCheckState(clickView, checked);
        selectedItemListener.onSelectionChanged(selectedCount);
    }
    
    /**
     * Sets the count directly. Only zero also clears the selection list; any other value leaves
     * the list as it is.
     */
    public void updateSelectedCount(final int count) {
        if (count == 0) {
            selectedItems.clear();
        }
        setSelectedCount(count);
        selectedItemListener.onSelectionChanged(count);
    }

    public interface IMoveTopListener {

        public void onClicked(View v);
    }

    public interface ISelectedItemListener {

        public void onSelectionChanged(int count);
    }

}
