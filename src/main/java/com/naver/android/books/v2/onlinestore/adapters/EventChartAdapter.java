/*
 * Turns the event collections in a content list result into list rows, each shown by an
 * EventItemView. setDataSet casts the request result to a CategoryEntryList and appends its event
 * entries to eventList. Repeated calls therefore keep adding rows until clearList empties both the
 * entry list and eventList. Count, items and total count are all read from eventList, and there is
 * a single row view type.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.view.View;

import com.naver.android.books.v2.onlinestore.view.EventItemView;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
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

public class EventChartAdapter extends AbstractChartAdapter {
	private static final String TAG = "EventChartAdapter";
	private CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> entryList;
    private ArrayList<EventCollection> eventList = new ArrayList<EventCollection>();
    private Context context;

    public EventChartAdapter(Context context) {
		this.context = context;
	}

	@Override
	protected void fillContent(int position, View view) {
		// Nothing is filled when there are no events or the recycled view is not an EventItemView.
		if (eventList == null || eventList.size() <= 0 || !(view instanceof EventItemView)) {
			return;
		}
		// The position is not bounds-checked here, so it must be below getCount.
		EventCollection event = eventList.get(position);
		if (event == null) {
			DebugLogger.e(TAG, "event data is null");
			return;
		}
		EventItemView eventItemView = (EventItemView) view;
		eventItemView.setContent(event);
	}

	@Override
	public void isShowLoadmore(boolean bShow) {
	}

	@Override
	protected View makeView(int position) {
		View view = new EventItemView(context);
		return view;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (eventList != null) {
			count = eventList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null. With 3 events, position 3 or -1 returns null.
		return (eventList == null || getCount() == 0 || position < 0 || eventList.size() <= position) ? null : eventList.get(position);
	}

	@Override
	public Object getItem(int position, int viewtype) {
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public void setDataSet(ContentListRequest request) {
		// A null request drops only the entry list. Rows already in eventList stay.
		if (request == null) {
			entryList = null;
			return;
		}
		
		Object entryObject = request.getResult();
		// This is an unchecked cast, so a result of any other type throws ClassCastException here.
		entryList = (CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand>) entryObject;
		
		if (entryList == null) {
			return;
		}
		
		if (entryList.entries7 != null) {
                // Rows are appended, not replaced. Two calls carrying 5 and then 3 events leave
                // getCount at 8.
                eventList.addAll(entryList.entries7);
		}
	}

	@Override
	public String getUrl(int position) {
		return null;
	}

	@Override
	public String getLastUpdate() {
		return entryList == null ? null : entryList.lastUpdate;
	}

	@Override
	public int getTotalCount() {
		// The total is only the number of rows loaded so far.
		int count = getCount();
		return count;
	}

	private void clearEntryList(){
		if (entryList == null)
			return;
		
		if (entryList.entries1 != null){
			entryList.entries1.clear();
		}

		if (entryList.entries2 != null) {
			entryList.entries2.clear();
		}
		
		if (entryList.entries3 != null) {
			entryList.entries3.clear();
		}
		
		if (entryList.entries4 != null) {
			entryList.entries4.clear();
		}
		
		if (entryList.entries5 != null) {
			entryList.entries5.clear();
		}

		if (entryList.entries6 != null) {
			entryList.entries6.clear();
		}
		
		if (entryList.entries7 != null) {
			entryList.entries7.clear();
		}
		entryList = null;
	}

	@Override
	public void clearList() {
		super.clearList();
		// This empties the entry lists, including the event entries. eventList holds its own copy
		// of those references from addAll, so it still has to be cleared separately below.
		clearEntryList();

        if (eventList != null){
            eventList.clear();
        }
	}
}
