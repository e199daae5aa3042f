/*
 * Merges Content entries from successive ContentListRequest results or EntryLists into one growing
 * list without duplicate ids, and renders each entry as a ContentBaseView row. makeView picks a
 * comic/novel row or a catalog/magazine/ebook row from the item's own service type, falling back
 * to the adapter-wide serviceType. fillContent then sets the rank, price display, divider style
 * and, when configured, quick-menu data. Only the last EntryList received is kept, and it supplies
 * the total count, last-update time and aggregation date. contentList keeps growing until
 * clearList is called.
 */
package com.nhn.android.nbooks.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.activities.custom.ContentBaseView;
import com.nhn.android.nbooks.activities.custom.QuickmenuDataInfoSettable;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.OnlineStoreListTypeInfo;
import com.nhn.android.nbooks.entry.QuickMenuDataInfo;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;

public class ContentChartAdapter extends AbstractChartAdapter
{
	/**
	 * setDataSet and setEntryList append to this list in arrival order; only clearList empties it.
	 */
	private ArrayList<Content> contentList = new ArrayList<Content>();
	/**
	 * Holds only the most recent result; getTotalCount, getLastUpdate and getAggregationDate read
	 * from it.
	 */
	private EntryList<Content> entryList;
	
	private boolean isDisplayPrice;
	private OnlineStoreListTypeInfo onlineStoreListTypeInfo;
	private Context context;
	
	private NaverBooksServiceType serviceType;

	public void setServiceType(NaverBooksServiceType serviceType)
	{
		this.serviceType = serviceType;
	}
	
	public void setQuickMenuDataInfo(OnlineStoreListTypeInfo onlineStoreListTypeInfo)
	{
		this.onlineStoreListTypeInfo = onlineStoreListTypeInfo;
	}
	
	protected boolean isChartNumberVisible = false;
	public void setChartNumberVisible(boolean isVisible) { this.isChartNumberVisible = isVisible; }
	
	public ContentChartAdapter(Context context)
	{
		super();

		this.context = context;
	}
	
	private boolean bShowLoadmore = false;
	
	@Override
	public void isShowLoadmore(boolean bShowLoadmore)
	{
		this.bShowLoadmore = bShowLoadmore;
	}

	@Override
	protected void fillContent(int position, View convertView) 
	{
		Content content = contentList.get(position);
		
		if( content != null )
		{
			if (convertView instanceof ContentBaseView)
			{
				ContentBaseView contentBaseView = (ContentBaseView)convertView;
				
				// 랭킹 번호
				if (isChartNumberVisible)
					contentBaseView.setTop100Number(position+1, content.top100RankDifference);
				
				contentBaseView.setDisplayPrice(isDisplayPrice);
				contentBaseView.fillContent(content, position);
				
				// The bottom-colored divider is drawn only on the last row of a list with fewer
				// than LIST_LOAD_MORE_COUNT (30) items while no load-more row is shown. For
				// example, with 12 items and load-more off, position 11 gets the bottom color;
				// with 30 items, every row gets the common line drawable.
				if (((position == (contentList.size() -1) ) && (contentList.size() < LIST_LOAD_MORE_COUNT)) && !bShowLoadmore)
				{
					contentBaseView.setDividerBackgroundColor(context.getResources().getColor(R.color.list_divider_bottom));
				}				
				else
				{
					contentBaseView.setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
				}
				// The view is cast to QuickmenuDataInfoSettable without a check, so every row that
				// reaches this branch must implement that interface.
				if (this.onlineStoreListTypeInfo != null)
				{
					QuickMenuDataInfo info = new QuickMenuDataInfo();
					info.setContent(content);
					info.setOnlineStoreCategoryDetailType(onlineStoreListTypeInfo.getOnlineStoreCategoryDetailType());
					info.setOnlineStoreDomainPageTab(onlineStoreListTypeInfo.getOnlineStoreDomainPageTab());
					info.setCategoryTyepValue(onlineStoreListTypeInfo.getCategoryTypeValue());
					((QuickmenuDataInfoSettable)convertView).setQuickmenuDataInfo(info);
				}
			}
		}
	}

	@Override
	protected View makeView(int position)
	{
		NaverBooksServiceType serviceType = this.serviceType;
		Content content = contentList.get(position);
		// The item's own service-type string takes precedence. The adapter-wide value applies only
		// when the item or its type is null, and any string not recognised by the earlier checks
		// maps to EBOOK.
		if (content != null && content.serviceType != null)
		{
			if (StringUtils.isComicServiceType(content.serviceType))
			{
				serviceType = NaverBooksServiceType.COMIC;
			}
			else if (StringUtils.isNovelServiceType(content.serviceType))
			{
				serviceType = NaverBooksServiceType.NOVEL;
			}
			else if (StringUtils.isMagazineServiceType(content.serviceType))
			{
				serviceType = NaverBooksServiceType.MAGAZINE;
			}
			else if (content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG))
			{
				serviceType = NaverBooksServiceType.CATALOG;
			}
			else
			{
				serviceType = NaverBooksServiceType.EBOOK;
			}
		}
		
		View contentView = null;
		switch (serviceType)
		{
		case COMIC:
		case NOVEL:
			ComicNovelContentView comicNovelContentView = new ComicNovelContentView(context);
			// This reads the adapter-wide field, not the per-item local: comic/novel rows show the
			// quick menu unless the adapter as a whole is in EBOOK mode.
			if (this.serviceType != NaverBooksServiceType.EBOOK)
			{
				comicNovelContentView.setQuickMenuViewVisibility(true);
			}
			contentView = comicNovelContentView;
			break;
		case CATALOG:
		case MAGAZINE:
		case EBOOK:
		default:
			CatalogMagazineEbookContentView catalogMagazineEbookContentView = new CatalogMagazineEbookContentView(context);
			contentView = catalogMagazineEbookContentView;
			break;
		}
		
		return contentView;
	}

	@Override
	public int getCount()
	{
		int count = 0;
		
		if( contentList != null )
		{
			count = contentList.size(); 
		}
		return count;
	}
	
	public Object getItem(int position)
	{
		// Any position outside 0 to size-1 returns null instead of throwing.
		if (contentList == null || getCount() == 0 || position < 0 || (position >= 0 && contentList.size() <= position))
			return null;
		
		return contentList.get(position);
	}	
	
	public void setDataSet(ContentListRequest req)
	{
		if(req == null)
		{
			entryList = null;
		}
		else
		{
			entryList = (EntryList<Content>) req.getResult();
		}
		
		// Each incoming entry is added only if no existing entry has the same id, so a page
		// fetched twice adds nothing. The check is a linear scan, so merging n entries into m
		// existing ones takes about n*m comparisons.
		if(entryList != null && entryList.entries != null)
		{
			for( Content content : entryList.entries )
			{
				boolean isExist = false;
				for( Content c : contentList )
				{
					if( c.id == content.id )
					{
						isExist = true;
						break;
					}
				}
				
				if( isExist == false )
				{
					contentList.add(content);		
				}
			} 
		}
			
		
	}
	public void setEntryList(EntryList<Content> entryList) {
		// Applies the same id-based merge as setDataSet, for callers that already hold an
		// EntryList.
		if(entryList == null)
		{
			this.entryList = null;
		}
		else
		{
			this.entryList = entryList;
		}
		
		if(this.entryList != null && this.entryList.entries != null)
		{
			for( Content content : this.entryList.entries )
			{
				boolean isExist = false;
				for( Content c : contentList )
				{
					if( c.id == content.id )
					{
						isExist = true;
						break;
					}
				}
				
				if( isExist == false )
				{
					contentList.add(content);		
				}
			} 
		}		
	}
	
	@Override
	public String getUrl(int position) 
	{
		String url= null;
		
		// Precondition: position must be below getCount. Only negative positions and an empty list
		// return null here.
		if(contentList == null || getCount() == 0 ||position < 0 )
			return url;
			
		Content content = contentList.get(position);
		url = content.thumbnailImageUrl;		
	
		return url;
	}

	@Override
	public Object getItem(int position, int viewtype) {
		return null;
	}

	@Override
	public String getLastUpdate() {
		return null == entryList ?  null : entryList.lastUpdate ;
	}

	@Override
	public int getTotalCount() {
		return null == entryList ? 0 : entryList.total;
	}	
	
	public void clearList(){
		super.clearList();
		contentList.clear();
	}

	public void setDisplayPrice(boolean isDisplayPrice){
		this.isDisplayPrice = isDisplayPrice;
	}
	
	@Override
	public int getItemViewType(int position) 
	{
		// Returns 2 only for a position at or beyond both 30 and the list size, i.e. a slot past
		// the data once a full load-more page exists; every data row is type 1.
		if(position >= LIST_LOAD_MORE_COUNT && position >= contentList.size())
			return 2;
		else
			return 1;
	}
	
	public String getAggregationDate(){
		return null == entryList ? null : entryList.aggregationDate;
	} 
	
	/**
	 * Examines at most the first two entries and returns the first one whose age restriction is
	 * below 19, or null. For example, ages [19, 0] return the second entry, while [19, 19, 0]
	 * return null even though the third entry qualifies.
	 */
	public Content getFirstNot19Content()
	{
		if (contentList != null && contentList.size() > 0)
		{
			if (contentList.get(0).getAgeRestrictionType() >= 19)
			{
				if (contentList.size() > 1)
				{
					if (contentList.get(1).getAgeRestrictionType() >= 19)
					{
						return null;
					}
					else
					{
						return contentList.get(1);
					}
				}
				else
				{
					return null;
				}
			}
			else
			{
				return contentList.get(0);
			}
		}
		else
		{
			return null;
		}
	}
}
