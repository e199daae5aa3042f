/*
 * Flattens a table of contents into one list in which each section is a top-level ToCItem header
 * followed by the rows of its own child adapter. Headers are kept in a
 * PocketViewerEpub3Toc1DepthItemListAdapter in insertion order, and the LinkedHashMap keeps
 * sections in that same order, so the n-th map entry and header index n describe one section.
 * getItem, getItemViewType and getView all walk the sections the same way. Each subtracts a
 * section's size (children plus one header) from the position until the position falls inside a
 * section.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.naver.epub3.toc.ToCItem;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides section headers for a list view.
 * 
 * <p>
 * It takes an adapter per section and turns them into a {@link BaseAdapter} which draws section headers in between their items.
 */
public class PocketViewerTocSeparatedListAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private final PocketViewerEpub3Toc1DepthItemListAdapter headers;
    /**
     * Keys must be distinct. A repeated ToCItem is added to headers twice but replaces a single
     * map entry, so header indexes would stop matching sections.
     */
    private final Map<ToCItem, Adapter> sections = new LinkedHashMap<ToCItem, Adapter>();

    public PocketViewerTocSeparatedListAdapter(Context context, PocketViewerEpubBaseActivity epv) {
        headers = new PocketViewerEpub3Toc1DepthItemListAdapter(context, R.layout.viewer_epub_table_of_content_list_item_1depth);
        headers.setEPubViewer(epv);
    }

    public void addSection(ToCItem section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }
    
    public void removeSectionAll() {
        // Passes null to setEPubViewer on the header adapter and on every 2-depth child adapter
        // before clearing.
        headers.setEPubViewer(null);
        headers.clear();
        
        for (Adapter element : sections.values()) {
            if(element instanceof PocketViewerEpub3Toc2DepthItemListAdapter)
                ((PocketViewerEpub3Toc2DepthItemListAdapter)element).setEPubViewer(null);
        }
        
        sections.clear();
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        // Every row, headers included, counts as enabled whenever at least one section exists.
        return !headers.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return !headers.isEmpty();
    }

    @Override
    public int getCount() {
        // Example: sections with 2 and 3 children give 3 + 4 = 7 rows.
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        // With those sections, position 3 returns the second header and position 5 returns child 1
        // of the second section.
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return section;
            if (position < size)
                return adapter.getItem(position - 1);
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers plus every section's own types, so no child type collides with 0.
        int total = 1;
        for (Adapter adapter : sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Each section's child types are shifted by 1 plus the type counts of earlier sections;
        // with two single-type sections, rows of the second one get type 2.
        int type = 1;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return TYPE_SECTION_HEADER;
            if (position < size)
                return type + adapter.getItemViewType(position - 1);
            position -= size;
            type += adapter.getViewTypeCount();
        }
        // Positions past the end give -1.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Counts the headers passed so far, so it indexes the header adapter in section order.
        int sectionnum = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return headers.getView(sectionnum, convertView, parent);
            if (position < size)
                return adapter.getView(position - 1, convertView, parent);
            position -= size;
            sectionnum++;
        }
        return null;
    }

}
