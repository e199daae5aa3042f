/*
 * Feeds fixed-layout table-of-contents entries into a grid, creating each cell as a
 * PocketViewerEpub3TocGridItemView and letting the cell render its entry. makeView and fillContent
 * are the hooks this class overrides from the base grid adapter, and getCount reports the size
 * captured when setList last ran.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocGridItemView;
import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

import java.util.ArrayList;

public class PocketViewerEpub3FixedTocGridAdapter extends PocketViewerEpub3BaseGridAdapter {

	// ----------------------------------------------------------------------------------------
	//	Log
	// ----------------------------------------------------------------------------------------
	private static final String TAG = "PocketViewerEpub3FixedTocGridAdapter";

	private ArrayList<PocketViewerEpub3FixedTocInfo> mTocList;
	/**
	 * Captured at setList time, so if the caller later changes the list, getCount does not reflect
	 * it until setList runs again.
	 */
	private int mListCount;
	
	// =======================================================================
	// Constructor
	// =======================================================================
	public PocketViewerEpub3FixedTocGridAdapter(Context context) {
		super(context);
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
		// Reads the list directly, unlike the bounds-checked lookup that fillContent uses.
		return mTocList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View makeView() {
		PocketViewerEpub3TocGridItemView convertView = new PocketViewerEpub3TocGridItemView(mContext);	
		return convertView;
	}

	@Override
	protected void fillContent(int position, View theView) {
		// An empty list, an out-of-range position or a view of another type leaves the cell as it
		// was. The last two cases are logged.
		if (mTocList == null || mTocList.size() == 0) {
			return;
		}
		
		PocketViewerEpub3FixedTocInfo tocItem = getItemByPosition(position);
		if (tocItem == null) {
			DebugLogger.e(TAG, "PocketViewerEpub3FixedTocInfo is null... position: " + position);
			return;
		}
		
		if (!(theView instanceof PocketViewerEpub3TocGridItemView)) {
			DebugLogger.e(TAG, "view is not instance of PocketViewerEpub3TocGridItemView.");
			return;
		}
		
		PocketViewerEpub3TocGridItemView tocItemView = (PocketViewerEpub3TocGridItemView) theView;
		tocItemView.fillContent(epv, tocItem, position);
	}
	
	public void setList(ArrayList<PocketViewerEpub3FixedTocInfo> list) {
		mTocList = list;
		if(mTocList != null) {
			mListCount = mTocList.size();
		} else {
			mListCount = 0;
		}
	}
	
	/**
	 * Returns null for any position at or beyond the list size, rather than throwing.
	 */
	private PocketViewerEpub3FixedTocInfo getItemByPosition(int position) {
		if (mTocList == null || mTocList.size() == 0 || mTocList.size() <= position) {
			return null;
		}
		
		return mTocList.get(position);
	}
}
