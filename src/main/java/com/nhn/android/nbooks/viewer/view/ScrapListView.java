/*
 * Scrap list in which tapping an item reports its scrap URI to the listener and then asks the
 * listener to finish the activity, in that order. Checkbox changes are ignored.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class ScrapListView extends ScrapBaseListView {

	
	private  static final String TAG = ScrapListView.class.getSimpleName();
	

	public ScrapListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.scrap_base_listview;
	}

	/**
	 * List View Item Click
	 */
	@Override
	protected void onItemClick(View view, PocketViewerScrap item) {
		// If the item is null or no listener is set, the tap does nothing at all.
		if(item != null){
			if(scrapListener != null){
				scrapListener.onListItemClick(item.scrapUri);
				scrapListener.onActivityFinish();
			}
		}
	}
	
	@Override
	public void onCheckedChanged(int contentId, int volume, boolean isChecked) {
	}
}
