/*
 * Feeds CommentItem rows to a list view. The adapter keeps its own growing list: addList appends,
 * setList replaces and deleteItem removes one row. getView reuses a CommentViewHolder kept in each
 * row view's tag. It binds every field plus the row position, so the holder's click callbacks can
 * report which row was tapped. An optional map from numeric category id to display name supplies
 * the category label.
 */
package old.com.nhn.android.nbooks.comment.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.series.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import old.com.nhn.android.nbooks.api.model.response.comment.CommentItem;
import old.com.nhn.android.nbooks.comment.listener.CommentExtraButtonListener;

public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private List<CommentItem> items;
    private CommentExtraButtonListener listener;
    private HashMap<Integer, String> categoryNames;

    /**
     * Without a category map, no row ever shows a category label.
     */
    public CommentListAdapter(Context context, CommentExtraButtonListener listener) {
        this(context, listener, null);
    }

    public CommentListAdapter(Context context, CommentExtraButtonListener listener, HashMap<Integer, String> categoryNames) {
        super();
        this.context = context;
        this.listener = listener;
        this.categoryNames = categoryNames;
        // The adapter owns this list and copies rows into it. The list passed in by a caller is
        // never kept.
        items = new ArrayList<>();
    }

    public void addList(List<CommentItem> items) {
        // Null or empty input changes nothing and sends no notification.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * The notification right after clear is needed because addList stays silent for null or empty
     * input. Without it, the view would keep showing stale rows.
     */
    public void setList(List<CommentItem> items) {
        this.items.clear();
        notifyDataSetChanged();
        addList(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after deleteItem removes an earlier row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A new row view is inflated only when none is offered for reuse. Its holder gets the
        // listener once and is stored in the tag. Reused views get it back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.comment_listitem, parent, false);
            holder = new CommentViewHolder(convertView);
            holder.setListener(listener);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        final CommentItem item = (CommentItem) getItem(position);
        holder.bindNickName(item);
        holder.bindUserId(item);
        holder.bindDate(item);
        // Items with an empty id, the id "default", or no usable name map get an empty label,
        // which hides the category view. Otherwise the id is read as an integer key, so id "3"
        // looks up the name stored under 3.
        if (TextUtils.isEmpty(item.categoryId) == false && "default".equals(item.categoryId) == false
                && categoryNames != null && !categoryNames.isEmpty()) {
            holder.bindCategory(categoryNames.get(Integer.valueOf(item.categoryId)));
        } else {
            holder.bindCategory("");
        }

        holder.bindContent(item);
        // The position passed here becomes the tag on each button. Click callbacks send it back,
        // so it matches the index deleteItem expects.
        holder.bindClaimButton(item, position);
        holder.bindDeleteButton(item, position);
        holder.bindLikeCount(item, position);
        holder.bindDislikeCount(item, position);

        return convertView;
    }

    /**
     * Removing shifts every later row down by one, so positions handed out earlier for those rows
     * no longer match.
     */
    public void deleteItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list without notifying observers.
     */
    public void clearList() {
        if (this.items != null) {
            this.items.clear();
        }
    }
}
