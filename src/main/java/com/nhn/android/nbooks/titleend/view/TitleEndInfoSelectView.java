/*
 * Sort-order selector with a start-order and an end-order label. The flag constructor relabels the
 * start option for serial titles and, when end sorting is active, highlights the end label and
 * icon while dimming the start ones.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class TitleEndInfoSelectView extends NaverBooksBaseView 
{
	public TitleEndInfoSelectView(Context context) 
	{
		super(context);
	}
	
	public TitleEndInfoSelectView(Context context, AttributeSet attr) 
	{
		super(context, attr);
	}
	
	/**
	 * isSerial only changes the start label's text. isEndSorting only sets the colours and icon
	 * visibility; with it false, the layout's own state is left as is.
	 */
	public TitleEndInfoSelectView(Context context, boolean isEndSorting, boolean isSerial)
	{
		this(context);
		
		TextView startSorting = (TextView)findViewById(R.id.list_order_start);
        if ( isSerial )
		{
        	startSorting.setText(getContext().getResources().getString(R.string.list_order_asc_serial));
		}

        if ( isEndSorting )
		{
			TextView endSorting = (TextView)findViewById(R.id.list_order_end);
			View endSortingIcon = (View)findViewById(R.id.list_order_end_icon);
			View startSortingIcon = (View)findViewById(R.id.list_order_start_icon);

			endSorting.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_selected));
			startSorting.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_unselected));
			endSortingIcon.setVisibility(View.VISIBLE);
			startSortingIcon.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutResourceId() 
	{
		return R.layout.title_end_info_select;
	}
}
