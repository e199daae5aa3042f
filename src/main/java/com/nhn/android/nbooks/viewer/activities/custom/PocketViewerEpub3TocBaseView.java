/*
 * Base for the two table-of-contents panels, a list and a grid. Subclasses supply the AbsListView,
 * its adapter and how the adapter is built, while this class holds the viewer activity and click
 * listener they share and drives refreshes through update(). Callers set the viewer and listener,
 * give the subclass its data, then call update(). Subclasses read mEpv when building adapters and
 * mListener when an item is tapped.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.nhn.android.nbooks.view.NaverBooksBaseFrameLayout;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

/**
 * ePub3 table Of Content - Base
 */
public abstract class PocketViewerEpub3TocBaseView extends NaverBooksBaseFrameLayout {

	protected ITocItemClickListener mListener;

	protected PocketViewerEpubBaseActivity mEpv;

	public PocketViewerEpub3TocBaseView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerEpub3TocBaseView(Context context, AttributeSet attr) {
		super(context, attr);
		initialize();
	}

	protected abstract void initialize();

	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		mEpv = epv;
	}

	public void setTocItemClickListener(ITocItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * Text entries report their href through onTocItemClicked; fixed-layout grid entries report a
	 * page index through onFixedTocItemClicked.
	 */
	public interface ITocItemClickListener {
		public void onTocItemClicked(String href);

		public void onFixedTocItemClicked(int index);
	}

	protected abstract AbsListView getAbsListView();

	protected abstract BaseAdapter getAdapter();

	protected abstract boolean initializeAdapter();

	/**
	 * Returns -1 when there is no list view, a value setSelection ignores.
	 */
	public int getFirstVisiblePosition() {
		int position = -1;
		if (null != getAbsListView()) {
			position = getAbsListView().getFirstVisiblePosition();
		}
		return position;
	}

	public void setSelection(int position) {
		if (position > -1 && getAbsListView() != null) {
			getAbsListView().setSelection(position);
		}
	}

	/**
	 * The adapter is re-attached on every call that returns true, and notified whenever there is
	 * one; with an empty TOC list there is none yet. Set the TOC list before calling this.
	 */
	public void update() {
		// Only ListView and GridView are handled; any other AbsListView gets no adapter here.
		if (initializeAdapter()) {
			AbsListView absListview = getAbsListView();
			if (absListview instanceof ListView) {
				((ListView) absListview).setAdapter(getAdapter());
			} else if (absListview instanceof GridView) {
				((GridView) absListview).setAdapter(getAdapter());
			}
		}
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	public abstract void onDestroy();
}
