/*
 * Backs a list of package offers. Each row shows a title, a buy block and a lend block, and a
 * horizontal strip of the package's member contents. The buy and lend blocks each show a count, a
 * fee and, when discounted, a struck-through original price and a percent. Rows reuse a Holder:
 * getView binds the title, then setBuyData and setLendData, then passes the members to the strip.
 * Tapping a member opens its title page. The buy and lend buttons pass the row's package to the
 * Purchasable given at construction, with true meaning buy and false meaning lend.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.onlinestore.view.PackageEventContentMemberListView;
import com.naver.android.books.v2.onlinestore.view.Purchasable;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.HorizontalContentsListAdapter;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.ContentsPackage;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 온라인스토어 - 세트/이벤트화 섹션 어댑터
 */
public class PackageEventContentsListAdapter extends BaseAdapter {
	/**
	 * Log tag for the buy and lend click messages.
	 */
	private static final String TAG = "PackageEventContentsListAdapter";
	
	private static final String PERCENT_CHAR = "%";

	private LayoutInflater mInflater;
	private List<ContentsPackage> contentList;
    private Context context;
    private DecimalFormat df;
    /**
     * Receives every purchase request made from the row buttons.
     */
    private Purchasable purchasable;

	public PackageEventContentsListAdapter(Context context, Purchasable purchasable) {
        this.context = context;
		this.contentList = new ArrayList<ContentsPackage>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Groups thousands and drops decimals, so 12000 becomes "12,000" and 0 becomes "0".
        df = new DecimalFormat("#,##0");
		this.purchasable = purchasable;
	}

	/**
	 * Keeps the caller's list reference instead of copying it. A null list is ignored and the
	 * previous list stays. The caller must notify the adapter after this call.
	 */
	public void setContentList(List<ContentsPackage> contentList) {
        if(contentList != null) {
            this.contentList = contentList;
        }
	}

	@Override
	public int getCount() {
		return contentList.size();
	}

	@Override
    public ContentsPackage getItem(int position) {
		return contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the package's contentId as the row id.
		return contentList.get(position).contentId;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// The strip adapter and its click listener are created once per inflated row and then kept
		// through recycling. Each bind changes only the strip's data.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2_set_event_list_item, parent, false);
			holder = new Holder();
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			
			holder.buyContentLayout = convertView.findViewById(R.id.event_buy_contents_layout);
			holder.buyContentsCount = (TextView)convertView.findViewById(R.id.event_buy_contents_count);
            holder.buyFee = (TextView)convertView.findViewById(R.id.event_contents_buy_fee);
			holder.buyPrice = (TextView)convertView.findViewById(R.id.event_contents_origin_buy_fee);
			holder.buyDiscountRate = (TextView)convertView.findViewById(R.id.event_buy_contents_discount_rate);
			holder.buyButton = (Button)convertView.findViewById(R.id.buy_button);
			holder.buyContentLayoutDivider = convertView.findViewById(R.id.event_buy_contents_layout_divider);
			holder.buyDiscountRateLayout = convertView.findViewById(R.id.event_buy_contents_discount_layout);
			
			holder.lendContentLayout = convertView.findViewById(R.id.event_lend_contents_layout);
			holder.lendContentsCount = (TextView)convertView.findViewById(R.id.event_lend_contents_count);
			holder.lendFee = (TextView)convertView.findViewById(R.id.event_contents_lend_fee);
			holder.lendPrice = (TextView)convertView.findViewById(R.id.event_contents_origin_lend_fee);
			holder.lendDiscountRate = (TextView)convertView.findViewById(R.id.event_lend_contents_discount_rate);
			holder.lendLicenseDay = (TextView)convertView.findViewById(R.id.event_lend_contents_period);
			holder.lendButton = (Button)convertView.findViewById(R.id.lend_button);
			holder.lendContentLayoutDivider = convertView.findViewById(R.id.event_lend_contents_layout_divider);
			holder.lendDiscountRateLayout = convertView.findViewById(R.id.event_lend_contents_discount_layout);
			holder.lendDiscountRateLayoutForNoDiscount = convertView.findViewById(R.id.event_lend_contents_period_layout_for_no_discount);
			holder.lendLicenseDayNoDiscount = (TextView)convertView.findViewById(R.id.event_lend_contents_period_for_no_discount);

            holder.contentsListView = (PackageEventContentMemberListView)convertView.findViewById(R.id.event_item_contents_list);
            // Declared final so the anonymous listener below can read it.
            final HorizontalContentsListAdapter horizontalContentsListAdapter = new HorizontalContentsListAdapter(context);
            holder.contentsListView.setAdapter(horizontalContentsListAdapter);


            AdapterView.OnItemClickListener onContentMemberClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the index inside the strip and shadows the row position.
                    // The content is read from the strip adapter, which holds the members the row
                    // was last bound to.
                    Content content = horizontalContentsListAdapter.getItem(position);
                    DebugLogger.d("ccccc", "position=" + position + ", id=" + id + ", content=" + content.toString());
                    // The context passed to the constructor must be an Activity, or this cast
                    // fails when a member is tapped.
                    TitleEndActivity.runTitleEndActivityWithSelfAuth((Activity) context, content.id, content.serviceType, -1, content.ageRestrictionType, ContentsTypeCode.CONTENTS);
                }
            };
            holder.contentsListView.setOnItemClickListener(onContentMemberClickListener);

            convertView.setTag(holder);
		} 
		else {
			holder = (Holder)convertView.getTag();
		}

        // bind view
		holder.title.setText(getItem(position).title);

        // The buy and lend blocks are decided separately, so a row may show both blocks, one, or
        // neither.
        setBuyData(position, holder);
        setLendData(position, holder);

        // After the members are set, the strip's adapter is notified below so a recycled strip
        // redraws with this row's members.
        holder.contentsListView.setContentList(getItem(position).memberContentList);

        ((HorizontalContentsListAdapter)holder.contentsListView.getAdapter()).notifyDataSetChanged();

		return convertView;
	}

    /**
     * When buying is not possible, the block and its divider are hidden together so no stray
     * divider is left behind.
     */
    private void setBuyData(final int position, Holder holder) {
        //구매 항목
        if(!getItem(position).isBuyPossible) {
            holder.buyContentLayout.setVisibility(View.GONE);
            holder.buyContentLayoutDivider.setVisibility(View.GONE);
        } else {
            holder.buyContentLayout.setVisibility(View.VISIBLE);
            holder.buyContentLayoutDivider.setVisibility(View.VISIBLE);

            // The count is followed by a resource suffix. For example, 10 becomes "10" plus that
            // string.
            holder.buyContentsCount.setText(String.valueOf(getItem(position).getContentsCount()) +
                    context.getResources().getString(R.string.favorite_tab_by_work));
            holder.buyFee.setText(df.format(getItem(position).buyFee));

            // A rate of 0 hides the whole discount layout. Its price and rate views are not set
            // then, so any stale text in a recycled row stays hidden.
            if(getItem(position).buyDiscountRate == 0) { //구매가와 정가가 동일하면
                holder.buyDiscountRateLayout.setVisibility(View.GONE);
            } else { //구매가와 정가가 동일하지 않으면
                holder.buyDiscountRateLayout.setVisibility(View.VISIBLE);
                holder.buyPrice.setText(df.format(getItem(position).buyPrice));
                // OR-ing the flag keeps the view's other paint flags while adding the
                // strike-through.
                holder.buyPrice.setPaintFlags(holder.buyPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A rate of 30 shows as "30%".
                holder.buyDiscountRate.setText(String.valueOf(getItem(position).buyDiscountRate) + PERCENT_CHAR);
            }
            // The listener is replaced on every bind, so it always captures this row's position.
            // getItem is called at click time and reads the list as it is then.
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLogger.d(TAG, "click buy button!");
                    
                    purchasable.requestPurchase(true, getItem(position));
                }
            });
        }
    }

    /**
     * Works like setBuyData for the lend fields. The license period appears in both discount
     * layouts, so a rate of 0 swaps in the no-discount layout instead of only hiding one.
     */
    private void setLendData(final int position, Holder holder) {
        //대여 항목
        if(!getItem(position).isLendPossible) {
            holder.lendContentLayout.setVisibility(View.GONE);
            holder.lendContentLayoutDivider.setVisibility(View.GONE);
        } else {
            holder.lendContentLayout.setVisibility(View.VISIBLE);
            holder.lendContentLayoutDivider.setVisibility(View.VISIBLE);

            holder.lendContentsCount.setText(String.valueOf(getItem(position).getContentsCount()) +
                    context.getResources().getString(R.string.favorite_tab_by_work));
            holder.lendFee.setText(df.format(getItem(position).lendFee));

            if(getItem(position).lendDiscountRate == 0) { //대여가와 정가가 동일하면
                // Exactly one of the two period layouts is visible after either branch.
                holder.lendDiscountRateLayoutForNoDiscount.setVisibility(View.VISIBLE);
                holder.lendDiscountRateLayout.setVisibility(View.GONE);
                holder.lendLicenseDayNoDiscount.setText(String.valueOf(getItem(position).lendLicenseDay));
            } else { //대여가와 정가가 동일하지 않으면
                holder.lendDiscountRateLayoutForNoDiscount.setVisibility(View.GONE);
                holder.lendDiscountRateLayout.setVisibility(View.VISIBLE);
                holder.lendPrice.setText(df.format(getItem(position).lendPrice));
                holder.lendPrice.setPaintFlags(holder.lendPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.lendDiscountRate.setText(String.valueOf(getItem(position).lendDiscountRate) + PERCENT_CHAR);

                holder.lendLicenseDay.setText(String.valueOf(getItem(position).lendLicenseDay));
            }
            holder.lendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLogger.d(TAG, "click lend button!");
                    // False marks a lend request, as opposed to true for buy in setBuyData.
                    purchasable.requestPurchase(false, getItem(position));
                }
            });
        }
    }

	/**
	 * Holds the view references found once per inflated row, so later binds skip findViewById.
	 */
	private static class Holder {
        public View buyContentLayout;
		public TextView buyContentsCount;
		public TextView buyFee;
		public TextView buyPrice;
		public TextView buyDiscountRate;
        public View buyDiscountRateLayout;
		public Button buyButton;
		public View buyContentLayoutDivider;
		
		public View lendContentLayout;
		public TextView lendContentsCount;
		public TextView lendFee;
		public TextView lendPrice;
		public TextView lendDiscountRate;
        public View lendDiscountRateLayout;
		public TextView lendLicenseDay;
		public Button lendButton;
		public View lendContentLayoutDivider;
		public View lendDiscountRateLayoutForNoDiscount;
		public TextView lendLicenseDayNoDiscount;

		public TextView title;

        public PackageEventContentMemberListView contentsListView;
	}


}
