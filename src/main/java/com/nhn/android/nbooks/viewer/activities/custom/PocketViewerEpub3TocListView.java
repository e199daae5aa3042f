/*
 * Shows a reflowable book's table of contents as a sectioned list. Each group of entries becomes a
 * section whose first entry is the header and whose other entries are its rows. The grouped map
 * comes through setPocketViewerEpub3TocInfoList, initializeAdapter builds the sectioned adapter on
 * the first update() that finds entries, and a tapped row passes its href to the click listener.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.naver.epub3.toc.ToCItem;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3Toc2DepthItemListAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerTocSeparatedListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;

import java.util.ArrayList;
import java.util.TreeMap;

public class PocketViewerEpub3TocListView extends PocketViewerEpub3TocBaseView {

	private ListView mListView;

	private PocketViewerTocSeparatedListAdapter mAdapter;

	private PocketViewerEpub3TocInfoList mTocList;

	public PocketViewerEpub3TocListView(Context context) {
		super(context);

	}

	public PocketViewerEpub3TocListView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setPocketViewerEpub3TocInfoList(PocketViewerEpub3TocInfoList tocList) {
		mTocList = tocList;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub3_table_of_content_listview;
	}

	/**
	 * The sections are cleared and the adapter dropped, so a later update() builds it again.
	 */
	public void onDestroy() {
		if (null != mAdapter) {
			mAdapter.removeSectionAll();
			mAdapter = null;
		}
	}

	@Override
	protected AbsListView getAbsListView() {
		return mListView;
	}

	@Override
	protected BaseAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	protected void initialize() {
		mListView = (ListView) findViewById(R.id.viewerTableofContentView);
		mListView.setDividerHeight(0);
		mListView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (null != mListener) {
					// The row's ToCItem is looked up through the sectioned adapter by list
					// position.
					ToCItem item = (ToCItem) mAdapter.getItem(position);
					mListener.onTocItemClicked(item.href);
				}
			}
		});
	}

	@Override
	protected boolean initializeAdapter() {
		boolean result = false;
		if (null == mTocList) {
			result = false;
		} else if (null == mAdapter) {
			// The adapter is created only once the map has entries, so an empty map leaves it null
			// and a later call checks the map again.
			TreeMap<Integer, ArrayList<ToCItem>> hm = mTocList.getToCItemList();
			if (null != hm && hm.isEmpty() == false) {
				mAdapter = new PocketViewerTocSeparatedListAdapter(getContext(), mEpv);
				PocketViewerEpub3Toc2DepthItemListAdapter adater = null;
				// TreeMap iteration follows ascending key order, so sections appear in key order.
				for (Integer itr : hm.keySet()) {
					adater = new PocketViewerEpub3Toc2DepthItemListAdapter(getContext());
					adater.setEPubViewer(mEpv);

					// The first item of each group becomes the section header.
					ArrayList<ToCItem> list = (ArrayList<ToCItem>) hm.get(itr).clone();
					if (null != list && list.isEmpty() == false) {
						ToCItem headerItem = list.remove(0);
						adater.setList(list);
						mAdapter.addSection(headerItem, adater);
					}
				}
				result = true;
			} else {
				result = false;
			}
		} else {
			result = true;
		}
		return result;
	}
}
