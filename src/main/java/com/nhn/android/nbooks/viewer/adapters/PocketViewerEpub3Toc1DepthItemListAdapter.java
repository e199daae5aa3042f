/*
 * Turns the ToCItem entries held in ArrayAdapter's own storage into list rows built as
 * PocketViewerEpub3Toc1DepthItemView. Each row is filled from its item together with the viewer
 * activity. Items are added through ArrayAdapter's methods, since the class has no setList, and
 * rows drawn before setEPubViewer runs receive a null activity.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.naver.epub3.toc.ToCItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3Toc1DepthItemView;

public class PocketViewerEpub3Toc1DepthItemListAdapter extends ArrayAdapter<ToCItem> {

	// ----------------------------------------------------------------------------------------
	//	Log
	// ----------------------------------------------------------------------------------------
	private static final String TAG = "PocketViewerEpub3Toc1DepthItemListAdapter";
	
	private Context mContext;
	private PocketViewerEpubBaseActivity mEpv;

	// =======================================================================
	// Constructor
	// =======================================================================
	public PocketViewerEpub3Toc1DepthItemListAdapter(Context context, int textViewResourceId) {
		// The resource id goes to the superclass, but getView is overridden, so ArrayAdapter's
		// default row inflation is never used.
		super(context, textViewResourceId);		
		mContext = context;
	}
	
	// =======================================================================
	// Public
	// =======================================================================
	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		mEpv = epv;
	}
	
	// =======================================================================
	// Overrided
	// =======================================================================
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled in place, and a new row is built only when none is offered.
		if (convertView == null) {
			convertView = makeView();
			if (convertView == null) {
				return null;
			}
		}
		
		fillContent(position, convertView);
		
		return convertView;
	}

	private void fillContent(int position, View theView) {
		ToCItem item = getItem(position);
		// Guards against null entries stored in the adapter.
		if (item == null) {
			DebugLogger.e(TAG, "ToCItem is null... position: " + position);
			return;
		}
		
		// Logs and skips rows whose view is not this adapter's item view type.
		if (!(theView instanceof PocketViewerEpub3Toc1DepthItemView)) {
			DebugLogger.e(TAG, "view is not instance of PocketViewerEpub3Toc1DepthItemView.");
			return;
		}
		
		PocketViewerEpub3Toc1DepthItemView tocItemView = (PocketViewerEpub3Toc1DepthItemView) theView;
		tocItemView.fillContent(item, mEpv);
	}
	
	private View makeView() {
		return new PocketViewerEpub3Toc1DepthItemView(mContext);
	}
}
