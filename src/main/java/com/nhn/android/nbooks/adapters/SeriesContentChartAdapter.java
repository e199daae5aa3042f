/*
 * Accumulates series entries from successive requests into contentList, skipping any whose id is
 * already present. Each entry is shown as a TitleEndEbookSeriesItemView. Adapter positions map
 * straight to list indexes, with no header row. The total count is supplied from outside and is
 * kept apart from the number of loaded items. Rank numbers and price display are switched by flags
 * read in fillContent.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.TitleEndEbookSeriesItemView;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.entry.SeriesContent;
import com.nhn.android.nbooks.pinnedsectionlistview.PinnedSectionListView;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.view.PositionInfoGettable;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class SeriesContentChartAdapter extends AbstractChartAdapter implements PositionInfoGettable, PinnedSectionListView.PinnedSectionListAdapter {
    private static final String TAG = SeriesContentChartAdapter.class.getName();

    private EntryList<IContent> entryList;
    private ArrayList<IContent> contentList;
    /**
     * Total reported by getTotalCount. It is set only through setTotalCount, not from the loaded
     * list.
     */
    private int mTotalCount;
    private boolean isDisplayPrice;
    private NaverBooksServiceType serviceType;

    /**
     * When true, each row shows its rank as position + 1 along with the item's rank difference.
     */
    protected boolean isChartNumberVisible = false;
    private boolean bShowLoadmore = false;
    private Context context;

    public SeriesContentChartAdapter(Context context) {
        super();
        this.context = context;
        contentList = new ArrayList<IContent>();
    }

    public void setServiceType(NaverBooksServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    /**
     * Position indexes contentList directly. For example, position 0 shows rank 1 when chart
     * numbers are visible. Price display is applied before fillContent so the row uses it while
     * filling.
     */
    protected void fillContent(int position, View view) {
        IContent item = contentList.get(position);
        if (item != null) {
            if (view instanceof TitleEndEbookSeriesItemView) {
                TitleEndEbookSeriesItemView itemView = (TitleEndEbookSeriesItemView) view;
                itemView.setBackgroundResource(R.drawable.list_item_white_bg);

                if (isChartNumberVisible) {
                    itemView.setTop100Number(position + 1, item.getTop100RankDifference());
                }
                itemView.setDisplayPrice(isDisplayPrice);
                itemView.fillContent(item, position);

                // The last loaded row hides its divider, whatever the load-more flag says.
                if(position == contentList.size()-1 ) {
                    itemView.findViewById(R.id.divider_line).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Every service type gets the same view. serviceType must be set first, since a switch on a
     * null enum throws NullPointerException.
     */
    @Override
    protected View makeView(int entryIndex) {
        View newView;

        switch (serviceType) {
            default:
                newView = new TitleEndEbookSeriesItemView(context);
                break;
        }

        return newView;
    }

    @Override
    public int getCount() {
        int count = (contentList != null) ? contentList.size() : 0;
        return count;
    }

    /**
     * Appends instead of replacing, so pages add up across calls. An item is skipped when any
     * loaded item has the same getId. The raw result is kept so getLastUpdate can read it.
     */
    @Override
    public void setDataSet(ContentListRequest request) {
        entryList = (EntryList<IContent>) request.getResult();
        if (entryList != null && entryList.entries != null) {
            for (IContent item : entryList.entries) {
                boolean hasItem = false;

                for (IContent oldItem : contentList) {
                    if (oldItem.getId() == item.getId()) {
                        hasItem = true;
                        break;
                    }
                }
                if (!hasItem)
                    contentList.add(item);
                else
                    DebugLogger.w(TAG, "There's a same content, so the content is not added to the list.");
            }
        }
    }

    /**
     * Same id-based merge as the request overload, taking a list of SeriesContent directly. A null
     * list adds nothing.
     */
    public void setDataSet(ArrayList<SeriesContent> serialContentList){
        if (serialContentList != null) {
            for (IContent item : serialContentList) {

                boolean hasItem = false;

                for (IContent oldItem : contentList) {
                    if (oldItem.getId() == item.getId()) {
                        hasItem = true;
                        break;
                    }
                }
                if (!hasItem)
                    contentList.add(item);
                else
                    DebugLogger.w(TAG, "There's a same content, so the content is not added to the list.");
            }
        }
    }

    /**
     * Returns null when the list is empty or the position is negative.
     */
    public String getUrl(int position) {
        String url = null;

        if(contentList != null && getCount() != 0 && position >= 0) {
            IContent item = contentList.get(position);
            url = item.getThumbnailImageUrl();
        }
        return url;
    }

    @Override
    public void isShowLoadmore (boolean bShow) {
        this.bShowLoadmore = bShow;
    }

    /**
     * Any position outside 0..size-1 gives null.
     */
    @Override
    public Object getItem(int position) {
        return (contentList != null && getCount() != 0 && position >= 0 && contentList.size() > position ? (IContent) contentList.get(position) : null);
    }

    @Override
    public Object getItem(int position, int viewType) {
        // The view-type overload always returns null.
        return null;
    }

    @Override
    public String getLastUpdate() {
        return (entryList == null ? null : entryList.lastUpdate);
    }

    @Override
    public int getTotalCount() {
        return mTotalCount;
    }

    @Override
    public void clearList() {
        super.clearList();
        contentList.clear();
    }

    public void setDisplayPrice (boolean displayPrice) {
        isDisplayPrice = displayPrice;
    }

    /**
     * Returns 2 only when the position is at least 30 and also past the loaded items, otherwise 1.
     * For example, with 30 items loaded, position 30 gives 2 and position 10 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(position >= 30 && position >= contentList.size()) {
            return 2;
        }
        return 1;
    }

    /**
     * Matches on id alone; volume is not used. Returns the first matching index, or -1.
     */
    @Override
    public int getPosition(int serialId, int volume) {
        if (contentList != null && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); ++i) {
                IContent content = contentList.get(i);
                if (content.getId() == serialId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the live list, so changes made by the caller affect what the adapter shows.
     */
    public ArrayList<IContent> getContentList() {
        return contentList;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * No view type is pinned, so no row sticks to the top.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }
}
