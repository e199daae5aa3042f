/*
 * Base adapter for simple lists: subclasses provide one layout and bind each row, while getView
 * reuses a recycled view or inflates the layout, then calls initViewHolder and bindView in that
 * order for every row.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ListAdapter extends BaseAdapter {

    protected Context context;
    protected ArrayList items;

    /**
     * Cached size of items, updated only by setItems; a null list gives zero rows.
     */
    private int itemCount;

    public ListAdapter(final Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void initViewHolder(View itemView);

    protected abstract void bindView(int position, View itemView);

    public int getCount() {
        return itemCount;
    }

    /**
     * Positions must lie below the count set through setItems.
     */
    public Object getItem(final int position) {
        return items.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        View view = convertView;
        if (convertView == null) {
            view = View.inflate(this.context, getLayoutId(), null);
            if (view == null) {
                return null;
            }
        }
        initViewHolder(view);
        bindView(position, view);
        return view;
    }

    public void setItems(final ArrayList items) {

        this.items = items;
        if (items != null) {
            this.itemCount = items.size();
        } else {
            this.itemCount = 0;
        }
    }
}
