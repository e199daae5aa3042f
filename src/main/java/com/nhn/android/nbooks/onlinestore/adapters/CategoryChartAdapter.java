/*
 * Flattens the lists from a category request into one sectioned list: events, special collections,
 * specials and genres, each preceded by a header row when it has items. setDataSet copies the
 * lists, puts an "all" genre row in front of the genres and one tab-derived row after them, then
 * setHeaderPosition records each header's absolute position. getItemViewType, getItemListType and
 * the item and setXxxData helpers turn an absolute position back into a section index by
 * subtracting that header position plus one, so counts, header positions and lists must stay in
 * step. clearList resets all of them.
 */
package com.nhn.android.nbooks.onlinestore.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CategoryCollectionView;
import com.nhn.android.nbooks.activities.custom.CategoryGenreSpecialView;
import com.nhn.android.nbooks.activities.custom.CategoryHeaderView;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.model.Brand;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

/**
 * 
 * 카테고리 화면의 Chart 형태의 Data Adapter
 */
public class CategoryChartAdapter extends AbstractChartAdapter {
	private static final String TAG = "CategoryChartAdapter";

	/**
	 * getItemViewType may only return 0 to 3, matching this count reported by getViewTypeCount.
	 */
	private static final int VIEW_TYPE_COUNT = 4;
	public static final int VIEW_TYPE_HEADER= 0;
	public static final int VIEW_TYPE_LIST_EVENT = 1;
	public static final int VIEW_TYPE_LIST_GENRE_SPECIAL = 2; // Tab Category + 장르 목록
	public static final int VIEW_TYPE_LIST_SPECIAL_EVENT = 3;	
	
	/**
	 * These subdivide rows of VIEW_TYPE_LIST_GENRE_SPECIAL; the value 2 of
	 * LIST_TYPE_SPECIAL_COLLECTION is passed as a literal in setSpecialCollectionData.
	 */
	public static final int LIST_TYPE_GENRE = 0;
	public static final int LIST_TYPE_SPECIAL = 1;
	public static final int LIST_TYPE_SPECIAL_COLLECTION = 2;

	/**
	 * Kept for lastUpdate and isEmpty; rows are read from the copied lists below, not from here.
	 */
	private CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> entryList;
	
	private Context context;
	
	/**
	 * Cached section sizes set by setDataSet; genreCount includes the inserted "all" row and the
	 * tab row.
	 */
	private int eventCount = 0;
	private int specialCount = 0;
	private int genreCount = 0;
	private int tabCount = 0; // Genre 안의 Tab Counts	
	private int specialCollectionCount = 0;
	
	/**
	 * Absolute header positions, -1 while the section is absent, a value no real position can
	 * match.
	 */
	private int eventHeaderPos = -1;
	private int genreHeaderPos = -1;
	private int specialHeaderPos = -1;
	private int specialCollectionHeaderPos = -1;
	
	/**
	 * Running offset used only by setHeaderPosition; getCount keeps its own local count.
	 */
	private int headerCount = 0;
	
	// EVENT 화면 데이터
	private ArrayList<Collection> eventList = new ArrayList<Collection>();
	// SPECIAL 화면 데이터
	private ArrayList<Tab> specialList = new ArrayList<Tab>();
	// Genre 카테고리
	private ArrayList<Genre> genreList = new ArrayList<Genre>();
	// 특별 컬렉션 데이터
	private ArrayList<SpecialCollection> specialCollectionList = new ArrayList<SpecialCollection>();
	
	public CategoryChartAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	protected void fillContent(int position, View convertView) {
		int viewtype = getItemViewType(position);
		
		if (viewtype == VIEW_TYPE_HEADER) {
			setHeaderData(convertView, position);
		} else if (viewtype == VIEW_TYPE_LIST_EVENT) {
			setCollectionData(convertView, position);
		} else if (viewtype == VIEW_TYPE_LIST_GENRE_SPECIAL) {
			setSpecialData(convertView, position);
		} else if (viewtype == VIEW_TYPE_LIST_SPECIAL_EVENT) {
			setSpecialCollectionData(convertView, position);
		}
	}

	@Override
	public void isShowLoadmore(boolean bShow) 
	{		
	}

	@Override
	protected View makeView(int position) {
		int viewtype = getItemViewType(position);
		
		View v = null;
		
		if(viewtype == VIEW_TYPE_HEADER)
		{
			v = new CategoryHeaderView(context);			
		}
		else if (viewtype == VIEW_TYPE_LIST_EVENT)
		{
			v = new CategoryCollectionView(context);
		}
		else if (viewtype == VIEW_TYPE_LIST_GENRE_SPECIAL || viewtype == VIEW_TYPE_LIST_SPECIAL_EVENT)
		{
			v = new CategoryGenreSpecialView(context);
		}
		return v;
	}	
	
	@Override
	public int getCount() {
		int count = 0;
		int headerCount = 0;

		if (eventList != null && eventList.size() > 0) {
			count += eventList.size();
			headerCount++;
		}
		
		if (specialList != null && specialList.size() > 0) {
			count += specialList.size();
			headerCount++;
		}
		
		if (genreList != null && genreList.size() > 0) {
			count += genreList.size();
			headerCount++;
		}
		
		if (specialCollectionList != null && specialCollectionList.size() > 0) {
			count += specialCollectionList.size();
			headerCount++;
		}
		
		count += headerCount;
		
		return count;
	}
	
	@Override
	public Object getItem(int position) {
		int viewType = getItemViewType(position);
		return getItem(position, viewType);
	}
	
	@Override
	public Object getItem(int position, int viewtype) {
		Object object = null;

		if (entryList == null || getCount() == 0 || position < 0) {
			return object;
		}

		if (viewtype == VIEW_TYPE_LIST_EVENT) {
			object = getCollectionItem(position);
		} else if (viewtype == VIEW_TYPE_LIST_SPECIAL_EVENT) {
			object = getSpecialCollectionItem(position);
		} else if (viewtype == VIEW_TYPE_LIST_GENRE_SPECIAL) {
			int listtype = getItemListType(position);

			if (listtype == LIST_TYPE_SPECIAL)
				object = getSpecialItem(position);
			else if (listtype == LIST_TYPE_GENRE)
				object = getGenreItem(position);
		}
		
		return object;
	}	
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Any row that is neither a header, an event nor a special collection falls back to the
		// special or genre type.
		int type = VIEW_TYPE_LIST_GENRE_SPECIAL;

		// 0. 헤더일때 체크
		if (position == eventHeaderPos || position == specialHeaderPos
				|| position == genreHeaderPos || position == specialCollectionHeaderPos) {
			type = VIEW_TYPE_HEADER;
		}
		// 1. 이벤트일 경우
		else if (position > 0 && position - eventCount <= 0) {
			type = VIEW_TYPE_LIST_EVENT;
		}
		// 2. 특별 컬렉션
		else if (position > specialCollectionHeaderPos
				&& position <= specialCollectionHeaderPos + specialCollectionCount) {
			type = VIEW_TYPE_LIST_SPECIAL_EVENT;
		}
		
		return type;
	}
	
	private int getItemListType(int position) {
		// Only meaningful for type-2 rows: specials run up to specialHeaderPos + specialCount,
		// genres follow; in the example 9 - (7 + 2) = 0 gives special, 11 - 9 = 2 gives genre.
		int type = -1;

		// Event
		if (position < eventCount) {
			type = -1; // Do nothing
		}
		// 이벤트 다음은 SPECIAL 카테고리 영역 (장르가 아닌)
		else if (specialCount > 0 && position - (specialHeaderPos + specialCount) <= 0) {
			type = LIST_TYPE_SPECIAL;
		}
		// Genre Collection
		else {
			type = LIST_TYPE_GENRE;
		}
		return type;
	}
	
	/**
	 * Returns null for header rows, which match no case.
	 */
	public OnlineStoreCategoryDetailType getItemCategoryDetailType(int position) {
		OnlineStoreCategoryDetailType type = null;

		int viewtype = getItemViewType(position);
		switch (viewtype) {
			case VIEW_TYPE_LIST_EVENT:
				type = OnlineStoreCategoryDetailType.COLLECTION;
				break;
	
			case VIEW_TYPE_LIST_GENRE_SPECIAL: {
				// The first genre row is the one added by addAllTabToGenreCategory, and the very
				// last row of the list is the tab row added by addAdultTabToGenreCategory, which
				// holds because genres are laid out after every other section.
				int listType = getItemListType(position);
				if (listType == LIST_TYPE_SPECIAL) {
					type = OnlineStoreCategoryDetailType.SPECIAL;
				} else if (listType == LIST_TYPE_GENRE) {
					// 장르 tab 카테고리(전체)
					if (position == genreHeaderPos + 1)
						type = OnlineStoreCategoryDetailType.TABTYPE_ALL;
					// 장르 탭 카테고리(19금)
					else if (tabCount > 0 && position == getCount() - 1) 
						type = OnlineStoreCategoryDetailType.TABTYPE_ADULT;
					// 장르 genre 목록
					else {
						type = OnlineStoreCategoryDetailType.GENRENO;
					}
				}
				
				break;
			}

			case VIEW_TYPE_LIST_SPECIAL_EVENT :
				type = OnlineStoreCategoryDetailType.SPECIAL_COLLECTION;
				break;
		}

		return type;
	}	
	
	@Override
	public void setDataSet(ContentListRequest request) {
		if (request == null) {
			entryList = null;
			return;
		}

		// entries1 to entries5 feed events, genres, tabs, specials and special collections in that
		// order.
		entryList = (CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand>)request.getResult();
		if( entryList != null)
		{
			if( entryList.entries1 != null)
			{
				eventList.addAll(entryList.entries1);
				eventCount = eventList.size();				
			}
			if( entryList.entries2 != null)
			{
				genreList.addAll(entryList.entries2);
				
				// Genre 맨 앞에 전체 탭 카테고리 추가
				addAllTabToGenreCategory();
				// Taken after the insert, so 5 received genres give a genreCount of 6.
				genreCount = genreList.size();
			}
			
			if( entryList.entries3 != null && entryList.entries3.size() > 0)
			{
				// tabCount counts every tab, but only the first one becomes a row.
				ArrayList<Tab> genreTabList = new ArrayList<Tab>();
				genreTabList.addAll(entryList.entries3);
				tabCount = genreTabList.size();
				
				// 기존에 세팅된 장르 목록 하단에 추가
				addAdultTabToGenreCategory(genreTabList);
				
				genreCount = genreList.size();
			}
			if( entryList.entries4 != null)
			{
				specialList.addAll(entryList.entries4);
				specialCount = specialList.size();
			}
			if( entryList.entries5 != null)
			{
				specialCollectionList.addAll(entryList.entries5);
				specialCollectionCount = specialCollectionList.size();
			}
		
			// Must run last, since each header offset depends on the counts of the sections before
			// it.
			setHeaderPosition();
		}
	}
	
	/**
	 * Header 위치정보 세팅
	 */
	private void setHeaderPosition() {
		// Layout order is events, special collections, specials, genres; with the example counts
		// the headers land at 0, 4, 7 and 10.
		headerCount = 0;

		if (eventList != null && eventCount > 0) {
			eventHeaderPos = 0;
			headerCount++;
		}
		if (specialCollectionList != null && specialCollectionCount > 0) {
			// headerCount at this point already includes the event header, e.g. 3 + 1 = 4.
			specialCollectionHeaderPos = eventCount + headerCount;
			headerCount++;
		}
		
		if (specialList != null && specialCount > 0) {
			specialHeaderPos = eventCount + specialCollectionCount + headerCount;
			headerCount++;
		}

		if (genreList != null && genreCount > 0) {
			genreHeaderPos = eventCount + specialCollectionCount + specialCount
					+ headerCount;
			headerCount++;
		}
	}
	
	// Genre 맨 앞에 전체 탭 카테고리 추가
	private void addAllTabToGenreCategory() {
		// A synthetic genre with id 0 and content count 0, labelled from category_all_genre.
		Genre.Builder gb = new Genre.Builder();
		gb.setName(context.getResources().getString(R.string.category_all_genre));
		gb.setContentCount(0);
		gb.setId(0);
		
		Genre genreItem = gb.build();
		genreList.add(0, genreItem);
	}
	
	// 성인 컨텐츠 탭 추가
	private void addAdultTabToGenreCategory(final ArrayList<Tab> genreTabList) {
		Genre.Builder gb = new Genre.Builder();
		// Copies the first tab's name and count; its id is also 0, so only its position tells it
		// apart from the "all" row.
		gb.setName(genreTabList.get(0).name);
		gb.setContentCount(genreTabList.get(0).contentCount);
		gb.setId(0);
		
		Genre genreItem = gb.build();
		genreList.add(genreItem);
	}	

	private Collection getCollectionItem(int i) {
		Collection collection = null;
		
		// Position 0 is the event header, so row i maps to list index i - 1; position 0 itself
		// yields null.
		if( eventList != null && i > 0)
			collection = eventList.get(i-1);
		
		return collection;
	}
	
	private SpecialCollection getSpecialCollectionItem(int i) {
		SpecialCollection specialCollection = null;

		if (specialCollectionList != null && i > 0) {
			// Positions at or before the header are clamped to the first item.
			int pos = i - (specialCollectionHeaderPos + 1);
			if (pos < 0)
				pos = 0;

			specialCollection = specialCollectionList.get(pos);
		}

		return specialCollection;
	}	
	
	private Tab getSpecialItem(int i) 
	{
		Tab tab = null;
		
		if( specialList != null && i > 0)
		{
			int pos = i - (specialHeaderPos + 1);
			if( pos < 0)	// 0은 헤더 위치
				pos = 0;
			tab = specialList.get(pos);
		}
		
		return tab;
	}
	
	private Genre getGenreItem(int i) {
		Genre genre = null;
		
		if (genreList != null && i > 0) {
			// In the example position 11 gives 11 - (10 + 1) = 0, the "all" row.
			int pos = i - (genreHeaderPos + 1);
			if (pos < 0)
				pos = 0;
				
			genre = genreList.get(pos);
		}

		return genre;
	}
	
	@Override
	public String getUrl(int position) {
		String url = null;

		// 0은 헤더 위치
		if (eventList != null && position > 0 && position <= eventCount) {
			Collection coll = eventList.get(position - 1);
			if (coll != null)
				url = coll.thumbnailImageUrl;
		}

		return url;
	}
	
	@Override
	public String getLastUpdate() {
		return entryList == null ? null : entryList.lastUpdate;
	}

	@Override
	public int getTotalCount() {
		return getCount();
	}
	
	public int getEventCount() {
		return eventCount;
	}

	public int getSpecialCount() {
		return specialCount;
	}
	
	public int getGenreCount() {
		return genreCount;
	}
	
	public int getSpecialEventCount() {
		return specialCollectionCount;
	}

	public int getSpecialHeaderPosition() {
		return specialHeaderPos;
	}
	
	public int getGenreHeaderPosition() {
		return genreHeaderPos;
	}

	public int getSpecialEventHeaderPosition() {
		return specialCollectionHeaderPos;
	}
	
	private void setHeaderData(View convertView, int position) {
		// The special-collection header reuses the category_header_special text; if no header
		// matches, the view keeps whatever title it had before.
		View view = convertView;
		
		String header = null;
		if( view instanceof  CategoryHeaderView)
		{
			if( position == eventHeaderPos && eventList.size() > 0)
				header = context.getResources().getString(R.string.category_header_evnet);
			else if( position ==specialHeaderPos && specialList.size() > 0)
				header = context.getResources().getString(R.string.category_header_special);
			else if( position ==genreHeaderPos && genreList.size() > 0)
				header = context.getResources().getString(R.string.category_header_genre);
			else if( position ==specialCollectionHeaderPos && specialCollectionList.size() > 0)
				header = context.getResources().getString(R.string.category_header_special);
			else
				return;
			
			((CategoryHeaderView)view).setTitleText(header);
		}
	}	
	
	private void setCollectionData(View convertView, int position) {
		View view = convertView;

		if (eventList == null || eventList.size() <= 0)
			return;

		if (view instanceof CategoryCollectionView) {
			// 헤더 영역 -1
			int pos = position - 1;
			if (pos < 0)
				pos = 0;

			Collection item = (Collection) eventList.get(pos);
			if (item == null) {
				DebugLogger.e(TAG, "event data is null");
				return;
			}

			boolean bShowLastDivider = false;
			// Only the final event row, position eventCount, draws the closing divider.
			if (position == eventCount) {
				bShowLastDivider = true;
			}

			((CategoryCollectionView) view).setContent(item, position,
					bShowLastDivider);
		}
	}
	
	private void setSpecialCollectionData(View convertView, int position) {
		View view = convertView;
		
		if (specialCollectionList == null || specialCollectionList.size() <= 0)
			return;
		
		if (view instanceof CategoryGenreSpecialView) {
			// 헤더 영역 -1 -1
			int pos = position - specialCollectionHeaderPos - 1;
			if (pos < 0)
				pos = 0;
			
			SpecialCollection item = (SpecialCollection)specialCollectionList.get(pos);
			if( item == null)
			{
				DebugLogger.e(TAG, "special event data is null");
				return;
			}
			
			boolean bShowLastDivider = false;
			if( position == specialCollectionHeaderPos + specialCollectionCount)
				bShowLastDivider = true;
			
			((CategoryGenreSpecialView)view).setContent(item, position, pos, 2, bShowLastDivider);
		}
	}


	private void setSpecialData(View convertView, int position) {
		View view = convertView;

		// The list type picks which of the two lists and header offsets apply to this row.
		int listtype = getItemListType(position);

		// 스페셜
		if (listtype == LIST_TYPE_SPECIAL) {
			if (specialList == null || specialList.size() <= 0)
				return;
	
			if (view instanceof CategoryGenreSpecialView) {
				// 헤더 영역 -1
				int pos = position - specialHeaderPos - 1;
				if (pos < 0)
					pos = 0;
	
				Tab item = specialList.get(pos);
				if (item == null) {
					DebugLogger.e(TAG, "genre data is null");
					return;
				}
	
				boolean bShowLastDivider = false;
				// The last special row is its header position plus specialCount, e.g. 7 + 2 = 9.
				if (position == specialHeaderPos + specialCount)
					bShowLastDivider = true;
	
				((CategoryGenreSpecialView) view).setContent(item, position,
						pos, listtype, bShowLastDivider);
			}
		} else if (listtype == LIST_TYPE_GENRE) {// 장르
			if (genreList == null || genreList.size() <= 0)
				return;

			if (view instanceof CategoryGenreSpecialView) {
				// 헤더 영역 -1
				int pos = position - genreHeaderPos - 1;
				if (pos < 0)
					pos = 0;

				Genre item = (Genre) genreList.get(pos);
				if (item == null) {
					DebugLogger.e(TAG, "genre data is null");
					return;
				}

				// Genre rows always pass false, as the genre section is never followed by another.
				boolean bShowLastDivider = false;
				
				((CategoryGenreSpecialView) view).setContent(item, position,
						pos, listtype, bShowLastDivider);
			}
		}
	}

	/**
	 * Empties the result's own lists in place before dropping the reference, so anything else
	 * holding that result sees them empty too.
	 */
	private void clearEntryList() {
		if (entryList == null)
			return;

		if (entryList.entries1 != null)
			entryList.entries1.clear();
		if (entryList.entries2 != null)
			entryList.entries2.clear();
		if (entryList.entries3 != null)
			entryList.entries3.clear();
		if (entryList.entries4 != null)
			entryList.entries4.clear();
		if (entryList.entries5 != null)
			entryList.entries5.clear();

		entryList = null;
	}

	@Override
	public void clearList() {
		super.clearList();
		
		clearEntryList();
		if (eventList != null)
			eventList.clear();
		if (specialList != null)
			specialList.clear();
		if (genreList != null)
			genreList.clear();

		if (specialCollectionList != null)
			specialCollectionList.clear();

		eventCount = 0;
		specialCount = 0;
		genreCount = 0;
		tabCount = 0;
		specialCollectionCount = 0;

		eventHeaderPos = -1;
		specialHeaderPos = -1;
		genreHeaderPos = -1;
		specialCollectionHeaderPos = -1;
	}
	
	@Override
	public boolean isEnabled(int position) {
		int viewType = getItemViewType(position);
		if (viewType == VIEW_TYPE_HEADER)
			return false;
		else
			return true;
	}

	@Override
	public boolean isEmpty() {
		int count = getCount();
		return entryList == null || count == 0;
	}
}
