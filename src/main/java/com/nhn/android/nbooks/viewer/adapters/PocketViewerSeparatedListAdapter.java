package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 검색 리스트 중 목차별 검색 결과 목록의 어댑터 클래스.<br>
 * 두개 이상의 섹션을 가진 어댑터<br>
 * PocketViewerSeparatedListAdapter.<br>
 */
public class PocketViewerSeparatedListAdapter extends BaseAdapter {

	/**
	 * Insertion order matters: getView finds the header row by section index in headerAdapter, so
	 * both must list sections in the same order. Section names must be unique, because a repeated
	 * name replaces its map entry but adds a second header row.
	 */
	private final Map sections = new LinkedHashMap();
	private final ArrayAdapter headerAdapter;

	public PocketViewerSeparatedListAdapter(Context context) {
		this.headerAdapter = new ArrayAdapter(context, R.layout.viewer_search_list_item_header);
	}

	/**
	 * 어댑터의 section data 추가
	 * 
	 * @param section
	 *            : 항목 (목차)
	 * @param adapter
	 *            : 해당 항목의 어댑터
	 */
	public void addSection(String section, Adapter adapter) {
		this.headerAdapter.add(section);
		this.sections.put(section, adapter);
	}

	/**
	 * Header rows are not selectable, so not every item is enabled.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * 사용 종료할 때 sections를 비우고 null 세팅
	 */
	public void removeSectionAll() {
		headerAdapter.clear();
		Collection values = sections.values();
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			// Drops each search adapter's activity reference so it is not held after clearing.
			if (adapter instanceof PocketViewerSearchListAdapter) {
				((PocketViewerSearchListAdapter) adapter).setEPubViewer(null);
			}
		}
		sections.clear();
	}

	/**
	 * 전체 리스트의 아이템 개수 반환
	 * 
	 * @return 전체 아이템 개수
	 */
	@Override
	public int getCount() {
		// total together all sections, plus one for each section header
		Collection values = sections.values();
		int total = 0;
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			// Each section adds one header row, even when it is empty. For example, sections with
			// 3 and 0 items give 4 + 1 = 5 rows.
			total += adapter.getCount() + 1;
		}
		return total;
	}

	/**
	 * 전체 리스트의 position 위치에 해당하는 아이템 반환
	 * 
	 * @param position
	 *            : 전체 리스트에서의 위치
	 * @return 섹션 헤더 위치이면 섹션 항목, 아니면 해당 섹션 어댑터의 아이템
	 */
	@Override
	public Object getItem(int position) {
		// Walks the sections, subtracting each one's size. Example: A has 2 items and B has 1.
		// Position 0 is "A", positions 1 and 2 are A's items 0 and 1, 3 is "B", and 4 is B's item
		// 0.
		Set keySet = this.sections.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object section = iterator.next();
			Adapter adapter = (Adapter) this.sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);

			// otherwise jump into next section
			position -= size;
		}
		// Positions past the last row yield null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is reserved for headers. Each section's types are offset by the type counts of
		// earlier sections, starting at 1. Example: A has 1 type and B has 2, so A's items are
		// type 1 and B's are 2 or 3.
		int type = 1;
		Set keySet = this.sections.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object section = iterator.next();
			Adapter adapter = (Adapter) this.sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return 0;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);

			// otherwise jump into next section
			position -= size;
			type += adapter.getViewTypeCount();
		}
		// -1 for positions beyond the last row.
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		Set keySet = this.sections.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object section = iterator.next();
			Adapter adapter = (Adapter) this.sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return headerAdapter.getView(sectionnum, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent);

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, which run from 0 to total - 1.
		int total = 1; // one for the header, plus those from sections
		Collection values = sections.values();
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows (type 0) are disabled, and with no sections every position is disabled.
		return (headerAdapter.isEmpty() ? false : (getItemViewType(position) != 0));
	}

}
