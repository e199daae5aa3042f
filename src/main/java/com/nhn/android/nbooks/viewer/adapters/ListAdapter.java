/*
 * Base adapter for table-of-contents entries. setList stores the list and caches its size as the
 * row count, so a null list gives 0 rows. getView inflates the subclass's single layout or reuses
 * a view, then has the subclass build the holder and fill the row.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

import java.util.ArrayList;

public abstract class ListAdapter extends BaseAdapter {

	/**
	 * Cached in setList; it is not updated if the list changes afterwards.
	 */
	private int mListCount;
	protected Context mContext;
	protected ArrayList<PocketViewerTocInfo> mTocList;
	
	public ListAdapter(Context context) {
		mContext = context;
	}
	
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
		View view = null;
		if(convertView == null) {
			view = View.inflate(mContext, getItemViewLayoutId(), null);
			if(view == null) {
				return null;
			}
		} else {
			view = convertView;
		}
		
		// The holder is rebuilt on every call, reused views included, so the tag always holds this
		// adapter's holder type.
		setViewHolder(view);
		fillContent(position, view);
		return view;
	}
	
	protected abstract int getItemViewLayoutId();
	protected abstract void setViewHolder(View view);
	protected abstract void fillContent(int position, View view);
	
	public void setList(ArrayList<PocketViewerTocInfo> list) {
		mTocList = list;
		if(mTocList != null) {
			mListCount = mTocList.size();
		} else {
			mListCount = 0;
		}
	}
}
