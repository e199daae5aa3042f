/*
 * Renders Content entries as item cells showing title, author names, a thumbnail and a time-deal
 * band. Thumbnails are loaded through the Volley singleton's image loader. Age-restricted entries
 * hide the thumbnail and show the thumb_img_19 view instead. Row views are reused through a Holder
 * stored in the view tag.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import old.com.nhn.android.nbooks.utils.StringUtils;

public class HorizontalContentsListAdapter extends BaseAdapter {

    /**
     * Titles longer than this get two lines. For example, 11 characters give 2 lines and 10
     * characters give 1.
     */
    private static final int TITLE_DEFAULT_LENGTH = 10;

    private LayoutInflater mInflater;

    private static class Holder {
        public TextView title;
        public TextView author;
        public CustomNetworkImageView thumbnail;
        public TextView band;

        @Override
        public String toString() {
            // Debug text built from the holder's current title and author text.
            return "[Holder] title=" + title.getText() + ", author=" + author.getText();
        }
    }

    private EntryList<Content> contentsList;

    public HorizontalContentsListAdapter(Context context) {
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setContentsList(EntryList<Content> contentsList) {
        this.contentsList = contentsList;
    }

    @Override
    public int getCount() {
        // A null list or null entries count as zero items.
        return contentsList != null && contentsList.entries != null ? contentsList.entries.size() : 0;
    }

    @Override
    public Content getItem(int position) {
        return contentsList.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the content's own id, not its position.
        return contentsList.entries.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflating with the parent and attach=false applies the parent's layout params without
        // adding the view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.also_bought_item_view, parent, false);
            holder = new Holder();
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.author = (TextView)convertView.findViewById(R.id.author);
            holder.thumbnail = (CustomNetworkImageView)convertView.findViewById(R.id.thumb_img);
            holder.band = (TextView) convertView.findViewById(R.id.band);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        holder.title.setText(getItem(position).title);
        holder.author.setText(getAuthorNames(position));

        // For restricted content no image URL is set. INVISIBLE keeps the thumbnail's space in the
        // layout while the thumb_img_19 view shows. thumb_img_19 is not in the holder, so it is
        // looked up on every call.
        if (new AgeRestrictionChecker(getItem(position).ageRestrictionType).isAgeRestriction()) {
            holder.thumbnail.setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.thumb_img_19).setVisibility(View.VISIBLE);
        } else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.thumb_img_19).setVisibility(View.GONE);
            holder.thumbnail.setImageUrl(getItem(position).thumbnailImageUrl, VolleySingleton.getInstance().getImageLoader());
        }

        // Lines are set both ways because recycled views keep the previous item's line count.
        if (getItem(position).title.length() > TITLE_DEFAULT_LENGTH) {
            holder.title.setLines(2);
        } else {
            holder.title.setLines(1);
        }

        // The band is hidden otherwise, so a recycled cell does not keep a stale time-deal label.
        if (getItem(position).timeDealYn) {
            holder.band.setText(R.string.title_time_deal);
            holder.band.setVisibility(View.VISIBLE);
        } else {
            holder.band.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Joins the writing and picture authors into one display string through StringUtils.
     */
    private String getAuthorNames(int position) {
        return StringUtils.getAuthorString(getItem(position).writingAuthor, getItem(position).pictureAuthor);
    }
}
