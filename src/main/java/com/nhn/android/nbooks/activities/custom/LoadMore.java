/*
 * Base for list pagination: it attaches a loading footer to the ListView at construction and lets
 * subclasses fetch more items and report counts through the abstract methods.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.nbooks.R;

/**
 * 더보기 object
 * 
 */
public abstract class LoadMore {

	protected Context context;
	protected ListView lv;
	private View loadingView;

	public LoadMore(Context context, ListView lv) {
		this.context = context;
		this.lv = lv;

		loadingView = View.inflate(context, R.layout.loadmore_progressbar, null);
		this.lv.addFooterView(loadingView);
	}

	public abstract void requestLoadmoreItems();
	public abstract void requestSelectionFromTopNClicks();

	public abstract int getItemCount();

	public abstract int getTotalCount();

	public void setLoadingVisibility(boolean isVisible) {
		if (isVisible) {
			// The footer is added back only when the list has none, so repeated calls don't stack
			// copies.
			if (lv.getFooterViewsCount() == 0) {
				lv.addFooterView(loadingView);
			}
		} else {
			lv.removeFooterView(loadingView);
		}
	}

}
