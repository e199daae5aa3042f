/*
 * Backs the comment list by keeping CommentItem objects in an in-memory list, with methods to
 * append a page, replace all items or remove one by index. getView binds each row through a
 * CommentViewHolder kept in the row view's tag. Every holder receives the same
 * CommentExtraButtonListener, and the row's buttons report their position in this list to it. An
 * optional map from numeric category id to volume name supplies each row's volume label.
 */
package com.naver.android.books.v2.comment.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.android.books.v2.comment.listener.CommentExtraButtonListener;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.CommentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private static final String TAG = "CommentListAdapter";

    private List<CommentItem> list;

    private Context context;

    private CommentExtraButtonListener commentExtraButtonListener;

    /**
     * Null when the two-argument constructor is used; then no row shows a volume label.
     */
    private HashMap<Integer, String> volumeNames;

    public CommentListAdapter(Context context,
                              CommentExtraButtonListener commentExtraButtonListener) {
        this(context, commentExtraButtonListener, null);
    }

    public CommentListAdapter(Context context,
                              CommentExtraButtonListener commentExtraButtonListener, HashMap<Integer, String> volumeNames) {
        this.context = context;
        this.commentExtraButtonListener = commentExtraButtonListener;
        this.volumeNames = volumeNames;

        list = new ArrayList<CommentItem>();
    }

    public void addList(List<CommentItem> list) {
        // Null or empty input leaves the list unchanged and skips notifyDataSetChanged.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * With null or empty input the list is cleared but addList skips notifyDataSetChanged, so the
     * ListView is not told until some later change.
     */
    public void setList(List<CommentItem> list) {
        this.list.clear();
        addList(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when deleteItem removes an earlier row.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommentViewHolder holder;
        // A new row view is inflated and given a holder only when there is no recycled view. A
        // recycled view already carries its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.comment_listitem,
                    parent, false);
            holder = new CommentViewHolder(view);
            holder.setCommentButtonListener(commentExtraButtonListener);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        CommentItem data = (CommentItem) getItem(position);
        holder.setNickName(data);
        holder.setUserId(data);
        holder.setRegisteredDate(data);
        // An empty or "default" category, or no map, hides the label. Other ids must parse as
        // integers, or Integer.valueOf throws NumberFormatException. An id missing from the map
        // yields null, which setVolumeName treats as empty and hides.
        if (TextUtils.isEmpty(data.categoryId) || "default".equals(data.categoryId) || volumeNames == null) {
            holder.setVolumeName("");
        } else {
            holder.setVolumeName(volumeNames.get(Integer.valueOf(data.categoryId)));
        }
        holder.setComment(data);
        holder.setClaim(data, position);
        holder.setDeleteBtn(data, position);
        holder.setLikeBtn(data, position);
        holder.setDislikeText(data, position);

        return view;
    }

    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Unlike deleteItem, this does not call notifyDataSetChanged. The list is never null after
     * construction.
     */
    public void clearList() {
        if (list != null) {
            list.clear();
        }
    }
}
