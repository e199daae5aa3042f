/*
 * Supplies a base list adapter whose getView either reuses the row it is handed or asks the
 * subclass for a new one through makeView, then always lets the subclass bind it through
 * fillContent. Each newly built row that is a ThumbnailListItemView is remembered weakly, so that
 * recycle can later pass every tracked row to RecycleUtils.recycleView. Subclasses supply data
 * loading, counts, URLs and the load-more flag. getItem(int) returns null here, so callers needing
 * data must use the two-argument form or a subclass override.
 */
package com.nhn.android.nbooks.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractChartAdapter extends BaseAdapter {

	public final static int LIST_LOAD_MORE_COUNT = 30;
	private boolean bReuseView = true;
	/**
	 * Weak references let rows the list has dropped be garbage-collected. recycle sets this to
	 * null, and after that new rows are no longer tracked.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	
	public AbstractChartAdapter()
	{
		super();
		
	}

	public abstract void setDataSet(ContentListRequest request);
	
	public abstract int getTotalCount();	
	public abstract String getLastUpdate();

	public abstract Object getItem(int position, int viewtype);

	@Override
	public Object getItem(int position){return null;}
	

	@Override
	public long getItemId(int position){return position;}

	public abstract String getUrl(int position);

	protected abstract void fillContent(int position, View convertView);
	protected abstract View makeView(int position);
	protected ThumbnailListItemView  makeThumbnailListItemView(){return null;}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View view = convertView;
		// After setReuseView(false), a fresh row is built on every call even when convertView is
		// non-null.
		if (!bReuseView || view == null)
		{
			view = makeView(position);
			// The null check covers calls to getView made after recycle has discarded the list.
			if (view instanceof ThumbnailListItemView && mRecycleList != null)
			{
				mRecycleList.add(new WeakReference<View>(view));
			}
		}
		fillContent(position, view);
		return view;
	}
	
	public void clearList(){
		
	}

	public abstract void isShowLoadmore(boolean bShow);
		
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer){
		// Null observers are ignored rather than passed to the base class.
		if(observer != null){
			super.unregisterDataSetObserver(observer);
		}
	}

	public void setReuseView(boolean bReuseView)
	{
		this.bReuseView = bReuseView;
	}
	
	public void recycle()
	{
		DebugLogger.i("AbstractChartAdapter 's  RECYCLE","############AbstractChartAdapter##########");
		// After the first call the list is null, so later calls to recycle do nothing.
		if (mRecycleList != null)
		{
			for (WeakReference<View> view : mRecycleList)
			{
				RecycleUtils.recycleView(view.get());
			}
			mRecycleList.clear();
			mRecycleList = null;
		}
	}
}
