/*
 * Lists authors in a popup, each with a star icon and a divider. Row 0 shows the bare name, and
 * later rows wrap the name in the favorite_author_popup_format string. A star is filled from the
 * author's concernYn until setImageStatus supplies a selection array. After that the array decides
 * the star for every row.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Author;

import java.util.ArrayList;

public class FavoritePopupListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Author> list = null;
    /**
     * Cached in setList. getCount reads this, so changes to the list made after setList show only
     * once setList is called again.
     */
    private int listCount;

    public FavoritePopupListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The one row whose name is shown without the format string.
     */
    private static final int CHK_INDEX_WORK = 0;

    /**
     * Once set, it is indexed by row position, so it needs at least as many entries as the list.
     */
    private boolean[] mSelections;

    @Override
    public int getCount() {
        return listCount;
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * A null list yields zero rows.
     */
    public void setList(ArrayList<Author> itemArray) {
        list = itemArray;
        if (list != null) {
            listCount = list.size();
        } else {
            listCount = 0;
        }
    }

    public class ItemViewHolder {
        public ImageView favoriteIcon;
        public TextView favoriteItemText;
        public View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder;

        // Row views are inflated once and then reused, with their child views cached in the holder
        // through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.v2_list_item_favorite_popup, null);
            viewHolder = new ItemViewHolder();
            viewHolder.favoriteIcon = (ImageView)convertView.findViewById(R.id.favorite_icon);
            viewHolder.favoriteItemText = (TextView)convertView.findViewById(R.id.favorite_item_text);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder)convertView.getTag();
        }

        String authorName = "";
        if (position == CHK_INDEX_WORK) {
            authorName = list.get(position).name;
        } else {
            authorName = String.format(context.getResources().getString(R.string.favorite_author_popup_format),list.get(position).name);
        }

        viewHolder.favoriteItemText.setText(authorName);

        boolean checked = list.get(position).concernYn;

        // A non-null selection array overrides concernYn for every row.
        if (mSelections != null) {
            checked = mSelections[position];
        }

        if (checked) {
            viewHolder.favoriteIcon.setImageResource(R.drawable.v2_icon_favorite_star_pressed);
        } else {
            viewHolder.favoriteIcon.setImageResource(R.drawable.v2_icon_favorite_star);
        }

        // Only the last row hides its divider. For example, with 3 authors, position 2 gives
        // listCount == 3, so the divider is gone.
        if (listCount == position+1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Changes the given row's icon at once, and stores the array reference for later getView
     * calls. Changes the caller makes to that array show up on the next redraw.
     */
    public void setImageStatus(View view, boolean checked, boolean list[]) {

        ImageView favoriteIcon = (ImageView)view.findViewById(R.id.favorite_icon);
        if (checked) {
            favoriteIcon.setImageResource(R.drawable.v2_icon_favorite_star_pressed);
        } else {
            favoriteIcon.setImageResource(R.drawable.v2_icon_favorite_star);
        }
        mSelections = list;
    }
}
