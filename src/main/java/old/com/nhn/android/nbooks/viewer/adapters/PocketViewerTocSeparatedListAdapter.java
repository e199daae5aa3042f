/*
 * Merges several table-of-contents groups into one flat list, where each group shows a header row
 * for its ToCItem followed by the rows of that group's own child adapter. addSection appends the
 * ToCItem to the header adapter and maps it to the child adapter in the same order, so the nth map
 * entry's header is item n of the header adapter. getCount, getItem, getItemViewType and getView
 * all walk the sections in insertion order, subtracting each section's size (children plus one
 * header) until the position falls inside one.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.naver.epub3.toc.ToCItem;
import com.naver.series.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

public class PocketViewerTocSeparatedListAdapter extends BaseAdapter {

	/**
	 * Draws every header row; getView indexes it by section number, so its items must stay in the
	 * same order as the keys of sections.
	 */
	private final PocketViewerEpub3Toc1DepthItemListAdapter tocHeaderAdapter;
	/**
	 * A LinkedHashMap keeps insertion order, which is the display order of the sections.
	 */
	private final Map sections = new LinkedHashMap();

	public PocketViewerTocSeparatedListAdapter(Context context, PocketViewerEpubBaseActivity activity) {
		this.tocHeaderAdapter = new PocketViewerEpub3Toc1DepthItemListAdapter(context,
				R.layout.viewer_epub_table_of_content_list_item_1depth);
		// The activity is handed to the header adapter here and removed again in clearSections.
		this.tocHeaderAdapter.setActivity(activity);
	}

	public void addSection(ToCItem tocItem, Adapter adapter) {
		this.tocHeaderAdapter.add(tocItem);
		this.sections.put(tocItem, adapter);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return !tocHeaderAdapter.isEmpty();
	}

	public void clearSections() {
		// The activity references are cleared before the collections are emptied, so neither the
		// header adapter nor any 2-depth child adapter keeps the activity.
		tocHeaderAdapter.setActivity(null);
		tocHeaderAdapter.clear();
		Collection values = sections.values();
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			if (adapter instanceof PocketViewerEpub3Toc2DepthItemListAdapter) {
				((PocketViewerEpub3Toc2DepthItemListAdapter) adapter).setActivity(null);
			}
		}
		sections.clear();
	}

	/**
	 * For example, two sections with 2 and 3 children give (2+1)+(3+1) = 7 rows.
	 */
	@Override
	public int getCount() {
		// total together all sections, plus one for each section header
		Collection values = sections.values();
		int total = 0;
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int position) {
		Set keySet = this.sections.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object section = iterator.next();
			Adapter adapter = (Adapter) this.sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return section;
			// With sections of 2 and 3 children, position 4 fails 4<3 in the first section,
			// becomes 1, then returns the second adapter's item 0.
			if (position < size)
				return adapter.getItem(position - 1);

			// otherwise jump into next section
			position -= size;
		}
		// Reached only when position is at or beyond getCount.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is reserved for headers, so section rows start at 1 and each later section is
		// shifted by the view type counts of the sections before it. For example, if each child
		// adapter has one view type, section 0 rows are type 1 and section 1 rows are type 2.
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
		// Out-of-range positions get -1, which is outside the 0 to getViewTypeCount-1 range.
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Counts the headers passed so far and becomes the index into tocHeaderAdapter.
		int sectionnum = 0;
		Set keySet = this.sections.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object section = iterator.next();
			Adapter adapter = (Adapter) this.sections.get(section);
			int size = adapter.getCount() + 1;

			// check if position inside this section
			if (position == 0)
				return tocHeaderAdapter.getView(sectionnum, convertView, parent);
			// convertView is passed on unchanged; the list widget reuses views by getItemViewType,
			// so a recycled view matches the adapter that made it.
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
		// This total covers the types from getItemViewType: 0 for headers and one range per
		// section.
		int total = 1; // one for the header, plus those from sections
		Collection values = sections.values();
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Adapter adapter = (Adapter) iterator.next();
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	/**
	 * Every row, header or child, is enabled whenever at least one section exists; the position is
	 * not checked.
	 */
	@Override
	public boolean isEnabled(int position) {
		return !tocHeaderAdapter.isEmpty();
	}

}
