/*
 * Shows a flat list of content items from the second list of a recommendation request. setDataSet
 * appends items, setServiceType picks between comic/novel and catalog row views in makeView, and
 * fillContent binds each row and picks its divider based on list length and the load-more flag.
 * getCount reports loaded items while getTotalCount reports the server's total.
 */
package com.nhn.android.nbooks.onlinestore.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.activities.custom.ContentBaseView;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

public class RecommendChartAdapter extends AbstractChartAdapter {
	private static final String TAG = "RecommendChartAdapter";
	
	private ArrayList<Content> contentList = new ArrayList<Content>();
	/**
	 * Set through isShowLoadmore and read by fillContent when choosing the last row's divider.
	 */
	private boolean bShowLoadmore = false;
	
	private Context context;
	private DoubleEntryList<Collection, Content> entryList;
	
	/**
	 * Must be set before the first makeView call, since switching on a null enum throws
	 * NullPointerException.
	 */
	private NaverBooksServiceType serviceType;
	
	public RecommendChartAdapter(Context context) {
		this.context = context;
	}
	
	public void setServiceType(NaverBooksServiceType serviceType) {
		this.serviceType = serviceType;
	}
	
	@Override
	protected void fillContent(int position, View convertView) {
		getItemViewType(position);
		Content item = contentList.get(position);
		
		if( item != null && convertView instanceof ContentBaseView) {
			((ContentBaseView)convertView).fillContent(item, position);
			
			// The bottom colour only marks a last row when fewer than 30 items are loaded and no
			// load-more is shown; e.g. 12 items with load-more off colour row 11, otherwise every
			// row gets the common line drawable.
			if (position == contentList.size() - 1 && contentList.size() < 30 && !bShowLoadmore) {
				((ContentBaseView)convertView).setDividerBackgroundColor(context.getResources().getColor(R.color.list_divider_bottom));
			} else {
				((ContentBaseView)convertView).setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
			}
			
		}
	}
	
	@Override
	public void isShowLoadmore(boolean bShow)
	{
		this.bShowLoadmore = bShow;
	}
	
	private Content getContentItem(int position) {
		Content listItem = null;
		
		// A negative position returns null.
		if (contentList == null || position < 0 || contentList.size() < position)
			return listItem;
		
		if (position < 0)
			position = 0;
		
		listItem = contentList.get(position);
		return listItem;
	}

	@Override
	protected View makeView(int position) {
		View v = null;
		// Comic and novel share one row view; every other service type uses the catalog view.
		switch (serviceType) {
		case COMIC:
		case NOVEL:
			v = new ComicNovelContentView(context);
			break;
			
		default:
			v = new CatalogMagazineEbookContentView(context);
			break;
		}
		return v;
	}

	@Override
	public int getCount() {
		int count = 0;
		
		if (contentList != null) {
			count += contentList.size();
		}
		
		return count;
	}
	
	@Override
	public Object getItem(int position) {
		return getContentItem(position);
	}
	
	@Override
	public Object getItem(int position, int viewtype) {
		return getContentItem(position);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataSet(ContentListRequest request) {
		// A null request drops the result but keeps loaded rows, so getTotalCount falls to 0 while
		// getCount does not.
		if(request == null)
		{
			entryList = null;
			return;
		}
		
		entryList = (DoubleEntryList<Collection, Content>)request.getResult();
		
		// Only entries2 is used; the collection list in entries1 is ignored. Items are appended,
		// so replacing data needs clearList first.
		if( entryList != null && entryList.entries2 != null)
		{
			contentList.addAll(entryList.entries2);
		}
	}
	
	@Override
	public String getUrl(int position) {
		String url = "";
		
		if (contentList == null) {
			return url;
		}
		
		Content item = contentList.get(position);
		url = item.thumbnailImageUrl;
		return url;
	}
	
	@Override
	public String getLastUpdate() {
		return entryList == null ? null : entryList.lastUpdate;
	}

	@Override
	public int getTotalCount() {
		// This is the result's total, which can exceed getCount when more items remain to load.
		return entryList == null ? 0 : entryList.total;
	}
	
	@Override
	public void clearList() {
		super.clearList();
		
		if (contentList != null) {
			contentList.clear();
		}
	}
	
	@Override
	public boolean isEmpty() {
		return contentList == null || contentList.size() == 0;
	}
}
