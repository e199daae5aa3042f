/*
 * Adapter that shows the settings rows in three view types: header, plain switch, and manner mode
 * switch with time. makeView builds a view for the row's type, and fillContent binds the item and
 * decides whether a divider is drawn. The activity swaps in a new row list through setContentList
 * and then calls notifyDataSetChanged.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

/**
 * 설명 : PushNotiSettingActivity 의 Adapter
 */
public class PushNotiSettingAdapter extends AbstractChartAdapter{
	
	/**
	 * These values are returned by getItemViewType and must stay below VIEW_TYPE_COUNT.
	 */
	public static final int LIST_TYPE_HEADER = 0;
	public static final int LIST_TYPE_ITEM_CHECK = 1;
	public static final int LIST_TYPE_ITEM_CHECK_TIME = 2;
	
	private static final int VIEW_TYPE_COUNT = 3;
	
	private Context context;
	private ArrayList<PushNotiSettingItem> listItem;
	private PushNotiSettingItemView.OnCheckedChangedListener listener;
	
	public PushNotiSettingAdapter(Context context){
		this.context = context;
	}
	
	public void setOnCheckedChangedListener(PushNotiSettingItemView.OnCheckedChangedListener listener){
		this.listener = listener;
	}
	
	/**
	 * A null list is ignored, so the previous rows stay in place.
	 */
	public void setContentList(ArrayList<PushNotiSettingItem> listItem){
		if(listItem != null){
			this.listItem = listItem;
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		
		int result;
		
		PushNotiSettingItem item = (PushNotiSettingItem) getItem(position);
		// Header types produce a header layout, MannerMode produces the time row, and every other
		// type produces a plain switch row.
		if(item != null){
			switch (item.settingType) {
			case ReceiveNotiHeader:
			case PopupHeader:
			case ModeHeader:
				result = LIST_TYPE_HEADER;
				break;
			case MannerMode:
				result = LIST_TYPE_ITEM_CHECK_TIME;
				break;
			default:
				result = LIST_TYPE_ITEM_CHECK;
				break;
			}
		}else{
			// A missing item falls back to the header type.
			result = LIST_TYPE_HEADER;
		}
		
		return result;
		
	}
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	
	@Override
	public int getCount() {
		return listItem == null ? 0 : listItem.size();
	}
	
	@Override
	public boolean isEnabled(int position) {
		
		// Every item in the list comes from the activity's enabled filter, so in practice this
		// reflects that flag.
		if(listItem != null && listItem.get(position) != null){
			return listItem.get(position).isEnabled();
		}

		return false;
		
	}
	
	@Override
	protected void fillContent(int position, View convertView) {

		// Switch rows are bound through fillContent on the item view; any other view is treated as
		// a header and only its header_text is set.
		if(convertView == null){
			return;
		}
		
		PushNotiSettingItem item = (PushNotiSettingItem) getItem(position);
		if(convertView instanceof PushNotiSettingItemView){
			
			PushNotiSettingItemView view = (PushNotiSettingItemView) convertView;
			
			if(item == null){
				return;
			}
			
			view.fillContent(item);
			
			// The last row always gets a divider. A row directly followed by a header gets none,
			// and rows followed by another switch row get one.
			if(getCount() >= position + 1){

				if(getCount() == position + 1){
					view.setDivider(true);
				}
				
				else{
					
					PushNotiSettingItem nextItem = (PushNotiSettingItem) getItem(position + 1);
					if(nextItem != null){
						
						switch (nextItem.settingType) {
						case ReceiveNotiHeader:
						case PopupHeader:
						case ModeHeader:
							view.setDivider(false);
							break;
						default:
							view.setDivider(true);
							break;
						}
						
					}
					
				}
				
			}
		}else{
			
			// Header rows show only their title; descriptionResId is not used here.
			String headerText = context.getResources().getString(item.itemTitleResId);
			
			TextView headText = (TextView)convertView.findViewById(R.id.header_text);
			headText.setText(headerText);
		}
		
	}

	@Override
	public void setDataSet(ContentListRequest request) {

		
	}

	@Override
	public String getUrl(int position) {
		return null;
	}

	@Override
	public void isShowLoadmore(boolean bShow) {
		
		
	}

	/**
	 * The view type is ignored; both overloads return the same list element.
	 */
	@Override
	public Object getItem(int position, int viewtype) {
		
		return getItem(position);
		
	}

	@Override
	public Object getItem(int position) {

		return listItem == null ? null : listItem.get(position);
		
	}

	@Override
	public String getLastUpdate() {
		return null;
	}

	@Override
	public int getTotalCount() {
		return this.getCount();
	}
	
	@Override
	protected View makeView(int position) {
		
		View v = null;
		
		// Both switch view types receive the activity's OnCheckedChangedListener, which is how
		// toggles reach PushNotiSettingActivity.onCheckedChanged.
		switch (getItemViewType(position)) {
		case LIST_TYPE_HEADER:
			v = View.inflate(context, R.layout.setting_list_header, null);
			break;
		case LIST_TYPE_ITEM_CHECK:
			v = new PushNotiSettingItemView(context);
			((PushNotiSettingItemView) v).setOnCheckedChangedListener(listener);
			break;
		case LIST_TYPE_ITEM_CHECK_TIME:
			v = new PushNotiSettingMannerModeItemView(context);
			((PushNotiSettingItemView) v).setOnCheckedChangedListener(listener);
			break;
		default:
			break;
		}

		return v;
		
	}

}
