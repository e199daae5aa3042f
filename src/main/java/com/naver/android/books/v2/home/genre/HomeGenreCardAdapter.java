/*
 * A list adapter that shows one card view per section of the loaded home contents. Each row's view
 * is inflated for the section's card type, and getItemViewType, keyed by that type, limits
 * recycling to cards of the same kind. The first row is sized to the header height and the second
 * gets extra top padding. A view is fully initialised only when it comes from a different
 * position; otherwise it is just refreshed.
 */
package com.naver.android.books.v2.home.genre;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.naver.android.books.v2.home.cardviews.HomeCardProtocol;
import com.naver.android.books.v2.home.cardviews.HomeCardViewInflater;
import com.naver.android.books.v2.home.cardviews.OnHomeCardActionListener;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeGenreCardAdapter extends BaseAdapter {

    /**
     * Public, mutable and static, so it is shared by every adapter instance.
     */
    public static int topcard_background_resource_id = R.drawable.v2_defaultbg_series_home_1;

    private Context context;
    private HomeContents contents;

    private ContentServiceType type;

    private OnHomeCardActionListener listener;

    private int headerHeight;

    public HomeGenreCardAdapter(Context context, HomeContents contents, ContentServiceType type, OnHomeCardActionListener listener, int headerHeight) {
        this.context = context;
        this.contents = contents;
        this.type = type;
        this.listener = listener;
        this.headerHeight = headerHeight;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Null contents or a null section list give a count of 0, so the list asks for no items.
        if (contents != null && contents.sectionList != null) {
            count = contents.sectionList.size();
        }
        return count;
    }

    @Override
    public Section getItem(int position) {
        return contents.sectionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Section section = getItem(position);
        // Recycled views are reused without checking type; getItemViewType keeps them matched to
        // this section's card type.
        // Views sized or padded for the first two rows are reused only at that same position.
        int recycledPosition = null != convertView ? ((HomeCardProtocol) convertView).getPosition() : -1;
        // For example, a view last shown at row 5 is reused at row 7, but one last shown at row 0
        // or 1 is dropped unless it lands on that same row.
        boolean reusable = null != convertView && (recycledPosition == position || (recycledPosition != 0 && recycledPosition != 1));
        final HomeCardProtocol view = reusable ? (HomeCardProtocol) convertView : HomeCardViewInflater.inflate(context, section.cardType, RunBy.HOME_FRAGMENT);

        boolean isNotInitailize = false;

        if (position == 0) {
            // 상단 view holder
            ((View) view).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        } else if (position == 1) {
            // 2번째 view 보정
            int left = ((View) view).getPaddingLeft();
            int right = ((View) view).getPaddingRight();
            int top = context.getResources().getDimensionPixelSize(R.dimen.v2_home_card_padding_bottom);
            int bottom = ((View) view).getPaddingBottom();
            ((View) view).setPadding(left, top, right, bottom);
        }

        // A view coming from another row is initialised with the service type, section and
        // listener; a view already holding this row only refreshes through update.
        if (view.getPosition() != position) {
            view.initialize(type, section, listener);
            view.setPosition(position);
            isNotInitailize = true;
        }

        if (!isNotInitailize) {
            view.update();
        }

        return (View) view;
    }

    /**
     * @see android.widget.Adapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        // One view type per HomeCardType constant, so the ordinals from getItemViewType fall in 0
        // to count minus one, as the adapter contract requires.
        return HomeCardType.values().length;
    }

    /**
     * @see android.widget.Adapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        Section ent = getItem(position);
        return ent.cardType.ordinal();
    }

}
