/*
 * Supplies second-depth ToCItem rows built as PocketViewerEpub3Toc2DepthItemView, each filled from
 * its item and the viewer activity. setList and setEPubViewer provide the data. Every newly
 * created row is remembered through a weak reference, so that recycle can later pass each of them
 * to RecycleUtils.recursiveRecycle.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.epub3.toc.ToCItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3Toc2DepthItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PocketViewerEpub3Toc2DepthItemListAdapter extends BaseAdapter {

	// ----------------------------------------------------------------------------------------
	//	Log
	// ----------------------------------------------------------------------------------------
	private static final String TAG = "PocketViewerEpub3Toc2DepthItemListAdapter";

	private Context mContext;
	private ArrayList<ToCItem> mTocList = null;
	private int mListCount = 0;
	/**
	 * Weak references keep the tracking from holding rows in memory. Entries whose view has been
	 * collected yield null from get().
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	private PocketViewerEpubBaseActivity mEpv;
	
	// =======================================================================
	// Constructor
	// =======================================================================
	public PocketViewerEpub3Toc2DepthItemListAdapter(Context context) {
		mContext = context;
	}

	// =======================================================================
	// Overrided
	// =======================================================================
	@Override
	public int getCount() {
		return mListCount;
	}

	@Override
	public Object getItem(int position) {
		return mTocList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only newly built rows are recorded, because a reused convertView is already in the list.
		if (convertView == null) {
			convertView = makeView();
			if (convertView == null) {
				return null;
			}
			
			mRecycleList.add(new WeakReference<View>(convertView));
		}
		
		fillContent(position, convertView);
		
		return convertView;
	}

	public void setList(ArrayList<ToCItem> list) {
		mTocList = list;
		if(mTocList != null) {
			mListCount = mTocList.size();
		} else {
			mListCount = 0;
		}
	}
	
	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		mEpv = epv;
	}
	
	/**
	 * Must be the last call on the adapter. It passes each tracked view, which may be null if
	 * already collected, to recursiveRecycle and then drops the list, so a new row built later
	 * could not be recorded.
	 */
	public void recycle() {
		for (WeakReference<View> view: mRecycleList) {
			RecycleUtils.recursiveRecycle(view.get());
		}
		mRecycleList.clear();
		mRecycleList = null;
	}

	private void fillContent(int position, View theView) {
		// An empty list, an out-of-range position or a foreign view type leaves the row unfilled.
		// The last two cases are logged.
		if (mTocList == null || mTocList.size() == 0) {
			return;
		}
		
		ToCItem item = getItemByPosition(position);
		if (item == null) {
			DebugLogger.e(TAG, "ToCItem is null... position: " + position);
			return;
		}
		
		if (!(theView instanceof PocketViewerEpub3Toc2DepthItemView)) {
			DebugLogger.e(TAG, "view is not instance of PocketViewerEpub3Toc2DepthItemView.");
			return;
		}
		
		PocketViewerEpub3Toc2DepthItemView tocItemView = (PocketViewerEpub3Toc2DepthItemView) theView;
		tocItemView.fillContent(item, mEpv);
	}
	
	private View makeView() {
		return new PocketViewerEpub3Toc2DepthItemView(mContext);
	}
	
	/**
	 * Returns null for positions at or beyond the list size instead of throwing.
	 */
	private ToCItem getItemByPosition(int position) {
		if (mTocList == null || mTocList.size() == 0 || mTocList.size() <= position) {
			return null;
		}
		
		return mTocList.get(position);
	}
}
