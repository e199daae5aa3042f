/*
 * Base grid adapter. When there is no convertView, getView builds a row with makeView, keeps a
 * weak reference to it if it is a thumbnail item view, and then has fillContent draw it. recycle
 * passes each remembered view to RecycleUtils.recursiveRecycle and then sets the list to null, so
 * call it only once the grid is finished.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3ThumbnailItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

abstract public class PocketViewerEpub3BaseGridAdapter extends BaseAdapter {

	protected PocketViewerEpubBaseActivity epv;
	
	/**
	 * Holds weak references, so the list does not keep views alive; get() may return null once a
	 * view has been collected.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	public PocketViewerEpub3BaseGridAdapter(Context context) {
		mContext = context;
	}

	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		this.epv = epv;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if(convertView == null) {
			
			view = makeView();
			
			if(view == null) return null;

			// Only thumbnail item views are tracked for recycle; other views made by makeView are
			// not.
			if(view instanceof PocketViewerEpub3ThumbnailItemView) {
				mRecycleList.add(new WeakReference<View>(view));
			}
		}
		
		fillContent(position, view);
		return view;
	}
	
	protected abstract View makeView();

	protected abstract void fillContent(int position, View view);

	/**
	 * Assigned in the constructor, although it is declared here.
	 */
	protected Context mContext;
	
	public void recycle() {
		
		for(WeakReference<View> wrv : mRecycleList) {
			
			View v = wrv.get();
			RecycleUtils.recursiveRecycle(v);
		}
		
		mRecycleList.clear();
		mRecycleList = null;
	}
}
