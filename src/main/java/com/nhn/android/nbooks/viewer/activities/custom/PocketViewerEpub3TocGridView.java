/*
 * Shows a fixed-layout book's table of contents as a grid of page-spread cells. The entry list
 * comes through setPocketViewerEpub3FixedTocInfoList, initializeAdapter builds the adapter from it
 * lazily during update(), and a tapped cell is turned into a page index for the click listener. At
 * construction the grid gets its empty view, its click handler and side padding that centres the
 * columns.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3FixedTocGridAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

import java.util.ArrayList;

public class PocketViewerEpub3TocGridView extends PocketViewerEpub3TocBaseView {

	private GridView mGridView;

	private PocketViewerEpub3FixedTocGridAdapter mAdapter;

	private PocketViewerEpub3FixedTocInfoList mTocList;

	public PocketViewerEpub3TocGridView(Context context) {
		super(context);

	}

	public PocketViewerEpub3TocGridView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setPocketViewerEpub3FixedTocInfoList(PocketViewerEpub3FixedTocInfoList tocList) {
		mTocList = tocList;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub3_table_of_content_gridview;
	}

	/**
	 * Clears the adapter's reference to the viewer activity before dropping it; the next update()
	 * builds a new adapter.
	 */
	public void onDestroy() {
		if (null != mAdapter) {
			mAdapter.setEPubViewer(null);
			mAdapter = null;
		}
	}

	@Override
	protected AbsListView getAbsListView() {
		return mGridView;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	protected void initialize() {
		mGridView = (GridView) findViewById(R.id.viewerEpub3Grid);
		mGridView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (null != mListener) {
					PocketViewerEpub3FixedTocInfo item = (PocketViewerEpub3FixedTocInfo) mAdapter
							.getItem(position);
					// The left page is reported when present, otherwise the right; a cell with
					// both indexes negative reports nothing.
					if (item.leftIndex > -1) {
						mListener.onFixedTocItemClicked(item.leftIndex);
					} else if (item.rightIndex > -1) {
						mListener.onFixedTocItemClicked(item.rightIndex);
					}
				}
			}
		});
		setGridViewGravity();
	}

	@Override
	protected boolean initializeAdapter() {
		// Returns true when an adapter with entries exists, which tells update() to attach it to
		// the grid.
		boolean result = false;
		if (null != mTocList) {
			// The list is read only on the first call that finds entries; an empty list drops the
			// adapter so the next call reads the list again.
			if (null == mAdapter) {
				mAdapter = new PocketViewerEpub3FixedTocGridAdapter(getContext());
				mAdapter.setEPubViewer(mEpv);

				ArrayList<PocketViewerEpub3FixedTocInfo> list = mTocList.getTocInfo();
				if (null != list && list.isEmpty() == false) {
					mAdapter.setList(list);
					result = true;
				} else {
					mAdapter = null;
				}
			} else {
				result = true;
			}
		}
		return result;
	}

	// Centers the grid columns by splitting the leftover width into equal side padding.
	private void setGridViewGravity() {
		Resources res = getResources();
		int numWidth = res.getDisplayMetrics().widthPixels;
		int itemSize = res.getDimensionPixelSize(R.dimen._212px);
		int itemPadding = res.getDimensionPixelSize(R.dimen._16px);
		int numColumns = numWidth / (itemSize + itemPadding);
		// For example, a 1080 px wide display with 212 px items and 16 px gaps fits 1080 / 228 = 4
		// columns. The leftover is 1080 - 4*212 - 3*16 = 184, so each side gets 92 px.
		int remain = numWidth - itemSize * numColumns - itemPadding * (numColumns - 1);
		int leftRightPadding = remain / 2;
		if (leftRightPadding < 0) {
			mGridView.setPadding(0, 30, 0, 0);
		} else {
			mGridView.setPadding(leftRightPadding, 30, leftRightPadding, 0);
		}
	}
}
