/*
 * Shows a title's volumes in a list with a pinned header. Adapter position 0 is a
 * TitleEndInfoSelectView header (view type 1, pinned), and positions 1..n map to contentList
 * entries 0..n-1. getCount is size+1, or 0 when the list is empty or null. getView keeps header
 * views out of view reuse, and makeView builds either the header or a TitleEndItemLayout row.
 * fillContent styles each row from purchaseMode, lastViewVolume, the ContentDownloadController
 * progress and the load-more flag. Call the listener setters before rows are built, because
 * makeThumbnailListItemView copies the current listener references into each new row.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.pinnedsectionlistview.PinnedSectionListView;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.titleend.view.PositionInfoGettable;
import com.nhn.android.nbooks.titleend.view.TitleEndInfoSelectView;
import com.nhn.android.nbooks.titleend.view.TitleEndItemLayout;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

import java.util.ArrayList;

public class DetailContentChartAdapter extends AbstractChartAdapter implements PositionInfoGettable, PinnedSectionListView.PinnedSectionListAdapter {
    private static final String TAG = "DetailContentChartAdapter";
    /**
     * Defaults to lending. It decides which availability flag isEnabled checks and is passed to
     * every row in fillContent.
     */
    private PurchaseMode purchaseMode = PurchaseMode.LENDING_MODE;
    private ITitleEndBtnClickListener btnClickListener;
    private View.OnClickListener onCheckBoxClickListener;
    private ICheckedChangeListener checkedChangeListener;
    private ArrayList<TitleEndItem> contentList;
    private DetailContent detailContent;
    private TitleEndInfoSelectView selectView;
    private Context context;

    /**
     * Volume number of the row drawn with the selected background. It stays 0 until
     * setLastViewVolume is called.
     */
    private int lastViewVolume;

    /**
     * When false, the last item row hides its divider because no load-more row follows it.
     */
    private boolean isShowLoadmore;

    /**
     * Told about each newly built header so the owner can keep a reference to it.
     */
    private TitleEndInfoSelectViewDelegate selectViewDelegate;

    public DetailContentChartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Only item rows whose button status is STANDBY_LEND_OR_BUY are clickable, and only if the
     * content allows the current mode. For example, in lending mode an item with isLendPossible
     * false is disabled whatever its button status. Position 0 yields a null item, so the header
     * is always disabled.
     */
    public boolean isEnabled(int position) {
        TitleEndItem item = (TitleEndItem) getItem(position);
        boolean result = false;

        if (item != null) {
            TitleEndItem.TitleEndItemButtonStatus buttonStat = item.getButtonStatus();

            if (purchaseMode == PurchaseMode.LENDING_MODE && item.getContentData().isLendPossible == false) {
                result = false;
            } else if (purchaseMode == PurchaseMode.EVERLASTING_MODE && item.getContentData().isBuyPossible == false) {
                result = false;
            } else {
                result = buttonStat == TitleEndItem.TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY;
            }
        }
        return result;
    }

    /**
     * Position is the adapter position, so the row's index within the item list, position - 1, is
     * what gets passed to setContentData.
     */
    protected void fillContent(int position, View view) {
        TitleEndItem item = (TitleEndItem) getItem(position);

        if (item != null) {
            if (!(view instanceof TitleEndItemLayout)) {
                DebugLogger.e(TAG, "fillContent() view is not instance of TitleEndItemLayout");
            } else {
                TitleEndItemLayout itemView = (TitleEndItemLayout) view;
                // The normal background is set first on every fill. A recycled row that once
                // showed lastViewVolume would otherwise keep the selected background.
                itemView.setBackgroundResource(R.drawable.v2_list_item_title_end_bg_layer_list);
                itemView.setContentData(detailContent, item, purchaseMode, position - 1);

                if (item.getContentData().volume == lastViewVolume) {
                    itemView.setBackgroundResource(R.drawable.v2_list_item_title_end_selected_bg_layer_list);
                }

                // Progress is shown only for status 200 and is computed in long to avoid int
                // overflow. For example, 30 of 120 bytes gives 30*100/120 = 25. The zero checks
                // keep total from being a divisor of 0.
                DownloadedContentList.DownloadItemData data = ContentDownloadController.getInstance().get(detailContent.content.id,
                        item.getContentData().volume);
                if (data != null && data.getDownloadStatus() == 200) {
                    long downloaded = data.getDownloadSize();
                    long total = data.getContentLength();
                    int progress = 0;
                    if (downloaded != 0 && total != 0) {
                        progress = (int) (downloaded * 100 / total);
                    }
                    itemView.setProgress(progress);
                }
                DebugLogger.d("sunny", "position="+position+", contentList.size()="+(contentList.size()) + ", isShowLoadmore="+isShowLoadmore);

                // The header shifts every row by one, so the last item row has position ==
                // contentList.size(). For example, with 5 items the last row is position 5.
                if(position == contentList.size() && !isShowLoadmore) {
                    itemView.findViewById(R.id.normal_divider).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.normal_divider).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void isShowLoadmore (boolean bShow) {
        // Logs the previous flag value, because the assignment comes after the log.
        DebugLogger.d("sunny", "isShowLoadmore="+isShowLoadmore);
        this.isShowLoadmore = bShow;
    }

    /**
     * entryIndex 0 builds the header. Sorting-by-end is offered for serial novels and for ongoing
     * webtoon comics. Every other index builds an item row.
     */
    @Override
    protected View makeView(int entryIndex) {
        View newView;

        if (entryIndex == 0) {
            boolean isSortingEnd = false;

            if (detailContent.content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL) && detailContent.serialYn == true)
                isSortingEnd = true;
            else if (detailContent.content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC) && detailContent.terminationYn == false && detailContent.content.isWebtoon) {
                isSortingEnd = true;
            }

            newView = new TitleEndInfoSelectView(context, isSortingEnd, detailContent.serialYn);
            // When a header already exists, its check-all state, order label colours and order
            // icon visibility are copied to the new one. Rebuilding the header then keeps what the
            // user chose.
            if (selectView != null) {
                CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
                boolean oldCheckBox = checkBox.isChecked();

                CheckBox newCheckBox = (CheckBox) newView.findViewById(R.id.check_all_box);
                newCheckBox.setChecked(oldCheckBox);

                TextView oldOrderEnd = (TextView) selectView.findViewById(R.id.list_order_end);
                TextView oldOrderStart = (TextView) selectView.findViewById(R.id.list_order_start);
                View oldOrderEndIcon = selectView.findViewById(R.id.list_order_end_icon);
                View oldOrderStartIcon = selectView.findViewById(R.id.list_order_start_icon);

                TextView newOrderEnd = (TextView) newView.findViewById(R.id.list_order_end);
                TextView newOrderStart = (TextView) newView.findViewById(R.id.list_order_start);
                View newOrderEndIcon = newView.findViewById(R.id.list_order_end_icon);
                View newOrderStartIcon = newView.findViewById(R.id.list_order_start_icon);

                newOrderEnd.setTextColor(oldOrderEnd.getTextColors());
                newOrderStart.setTextColor(oldOrderStart.getTextColors());

                newOrderEndIcon.setVisibility(oldOrderEndIcon.getVisibility());
                newOrderStartIcon.setVisibility(oldOrderStartIcon.getVisibility());

            }

            // The newest header replaces the stored one, and the delegate is handed that same
            // instance.
            selectView = (TitleEndInfoSelectView) newView;
            if (selectViewDelegate != null) {
                selectViewDelegate.onSetSelectView(selectView);
            }

        } else {
            newView = (ThumbnailListItemView) makeThumbnailListItemView();
        }
        return newView;
    }

    /**
     * A null convertView is always passed for position 0, so the header is never taken from a
     * recycled view. Item rows also reject a recycled header, so a TitleEndInfoSelectView is never
     * filled as an item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertedView = convertView;
        if (position == 0) {
            convertedView = null;
        } else if(position > 0) {
            if (convertedView instanceof TitleEndInfoSelectView) {
                convertedView = null;
            }
        }

        return super.getView(position, convertedView, parent);
    }

    @Override
    protected ThumbnailListItemView makeThumbnailListItemView() {
        TitleEndItemLayout view = new TitleEndItemLayout(context);
        view.setCheckedChangeListener(checkedChangeListener);
        view.setOnClickListener(onCheckBoxClickListener);
        view.setOnBtnClickListener(btnClickListener);
        return view;
    }

    @Override
    public int getCount() {
        int count = (contentList != null) ? contentList.size() : 0;
        // One extra slot for the header, but only when there is at least one item. An empty list
        // shows no header at all.
        return (count == 0 ? 0 : count + 1);
    }

    @Override
    public void setDataSet(ContentListRequest request) {
        detailContent = (DetailContent) request.getResult();
    }

    public void setDetailContent(DetailContent detailContent) {
        this.detailContent = detailContent;
    }

    /**
     * Returns null for the header and for positions past the end, because getItem returns null
     * there.
     */
    @Override
    public String getUrl(int position) {
        TitleEndItem item = (TitleEndItem) getItem(position);
        if (item == null) {
            return null;
        } else {
            return item.getContentData().thumbnailImageURL;
        }
    }

    /**
     * Returns an index into contentList, which is one less than the adapter position. Both id and
     * volume must match. Returns -1 when nothing matches or the list is null or empty.
     */
    @Override
    public int getPosition(int serialId, int volume) {
        if (contentList != null && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); i++) {
                ContentData content = contentList.get(i).getContentData();
                if (content.id == serialId && content.volume == volume) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Object getItem(int position) {
        return getItem(position, 0);
    }

    /**
     * viewType is ignored. The position is shifted down by one for the header, and anything beyond
     * the list gives null.
     */
    @Override
    public Object getItem(int position, int viewType) {
        TitleEndItem item = null;

        if (position == 0) { return null;}
        else { --position; }

        if (contentList != null) {
            if (contentList.size() > 0 && contentList.size() > position)
                item = (TitleEndItem) contentList.get(position);
        }

        return item;
    }

    @Override
    public String getLastUpdate() {
        return null;
    }

    /**
     * Counts items only, not the header. contentList must be set before this is called.
     */
    @Override
    public int getTotalCount() {
        return contentList.size();
    }

    public void setOnBtnClickListener(ITitleEndBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public void setCheckedChangeListener(ICheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onCheckBoxClickListener = listener;
    }

    public void setPurchaseMode(PurchaseMode purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public void setContentList(ArrayList<TitleEndItem> list) {
        this.contentList = list;
    }

    public void setLastViewVolume(int lastViewVolume) {
        this.lastViewVolume = lastViewVolume;
    }

    /**
     * Empties the same list object passed to setContentList, so the caller's list is cleared too.
     */
    @Override
    public void clearList() {
        super.clearList();
        contentList.clear();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type. isItemViewTypePinned makes that type pinned.
        return position == 0 ? 1 : 0;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    public void setSelectViewDelegate(TitleEndInfoSelectViewDelegate selectViewDelegate) {
        this.selectViewDelegate = selectViewDelegate;
    }

    public TitleEndInfoSelectViewDelegate getSelectViewDelegate() {
        return selectViewDelegate;
    }

    public TitleEndInfoSelectView getSelectView() {
        return selectView;
    }

    public void setSelectView(TitleEndInfoSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void notifyDataSetChanged() {
        DebugLogger.d(TAG, "notifyDataSetChanged is called..");

        super.notifyDataSetChanged();
    }



    /**
     * Callback that receives each newly built header from makeView.
     */
    public interface TitleEndInfoSelectViewDelegate {
        public void onSetSelectView(TitleEndInfoSelectView titleEndInfoSelectView);
    }
}
