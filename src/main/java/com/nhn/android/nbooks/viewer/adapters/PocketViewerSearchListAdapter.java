/*
 * Supplies search result rows, each a PocketViewerSearchListItemView that draws itself from a
 * PocketViewerSearch entry, the viewer activity and the search pattern held here. Views are
 * created on demand and tracked through weak references so recycle can release their resources
 * when the list is finished. setList, setPattern and setEPubViewer should be called before rows
 * are drawn, because fillContent passes their current values to every row.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;
import com.nhn.android.nbooks.viewer.view.PocketViewerSearchListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PocketViewerSearchListAdapter extends BaseAdapter {
    private final static String TAG = "PocketViewerSearchListAdapter";

    private Context mContext = null;
    private ArrayList<PocketViewerSearch> mSearchList = null;
    private int mListCount = 0;
    
    private String mPattern;
    
    private PocketViewerEpubBaseActivity mEpv;
    
    /**
     * Weak references let views be garbage-collected while still listed here; get() returns null
     * for views already collected.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    
    public PocketViewerSearchListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mListCount;
    }

    @Override
    public Object getItem(int position) {
        return mSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        if (convertView == null) {
            convertView = makeView();
            if (convertView == null) {
                return null;
            }
            // Only newly created views are added, so each view appears once.
            mRecycleList.add(new WeakReference<View>(convertView));
        }
        
        fillContent(position, convertView);
        return convertView;
    }
    
    public void setList(final ArrayList<PocketViewerSearch> list) {
        mSearchList = list;
        if (mSearchList != null) {
            mListCount = mSearchList.size();
        } else {
            mListCount = 0;
        }        
    }
    
    public void setPattern(String pattern) {
        mPattern = pattern;
    }
    
    public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
        mEpv = epv;
    }
    
    /**
     * Recursively recycles each tracked view, then nulls the tracking list. After this call the
     * adapter should not create views.
     */
    public void recycle() {
        for (WeakReference<View> iterable_element : mRecycleList) {
            RecycleUtils.recursiveRecycle(iterable_element.get());
        }
        
        mRecycleList.clear();
        mRecycleList = null;
    }
    
    private void fillContent(int position, View convertView) {
        // With an unset or empty list the view is returned unfilled.
        if (mSearchList == null || mSearchList.size() == 0) 
            return;
        
        PocketViewerSearch pocketViewerSearch = getItemByPosition(position);
        if (pocketViewerSearch == null) {
            DebugLogger.e(TAG, "PocketViewerSearchItem is null... position: " + position);
            return;
        }
        
        // Only views made by makeView can be filled; any other view is logged and left as is.
        if (!(convertView instanceof PocketViewerSearchListItemView)) {
            DebugLogger.e(TAG, "view is not instance of PocketViewerSearchListItemView.");
            return;
        }
        
        PocketViewerSearchListItemView itemView = (PocketViewerSearchListItemView) convertView;
        itemView.fillContent(mEpv, pocketViewerSearch, mPattern);
    }
    
    private View makeView() {
        PocketViewerSearchListItemView itemView = new PocketViewerSearchListItemView(mContext);
        return itemView;
    }
    
    private PocketViewerSearch getItemByPosition(int position) {
        // Returns null for positions at or past the end, for example position 4 in a 4-entry list.
        return (mSearchList != null && mSearchList.size() != 0 && mSearchList.size() > position) ? mSearchList.get(position) : null;
    }
}
