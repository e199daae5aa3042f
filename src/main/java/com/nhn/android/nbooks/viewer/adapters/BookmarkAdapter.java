/*
 * Base list adapter for scraps (PocketViewerScrap) that can add one trailing "move to top" row and
 * has an edit mode in which rows are checked for selection. For each row, getView inflates or
 * reuses a view, lets the subclass attach a view holder to normal rows, then has fillContent draw
 * either a scrap row or the move-top row. The selected scraps and their count are static, so every
 * adapter instance shares them, and each change is reported through the selected-item listener.
 * setList must be called before rows are drawn or selected.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;

public abstract class BookmarkAdapter extends BaseAdapter {

	public interface ISelectedItemListener {
		public void onItemSelected(int selectedCount);
	}
	
	public interface IMoveTopListener {
		public void onClicked(View v);
	}
	
	/**
	 * Thumbnail tags that subclasses put on their thumbnail ImageView, so a caller can compare
	 * getImageViewTag against them to tell a placeholder from a real bitmap.
	 */
	public final static Object TAG_THUMB_NULL = null;
	public final static Object TAG_THUMB_EXIST = new Object();

	public final static int VIEWTYPE_LIST = 0;
	/**
	 * The two row types; getViewTypeCount returns 2 to match them.
	 */
	public final static int VIEWTYPE_MOVETOP = VIEWTYPE_LIST + 1;
	
	protected boolean mEditMode;
	protected ISelectedItemListener mItemSelectedListener;
	protected IMoveTopListener mMoveTopListener;
	protected ArrayList<PocketViewerScrap> mList = null;
	protected Context mContext;
	
	protected int mListCount;		
	/**
	 * Static, so it is shared by every instance and keeps its value from one adapter to the next
	 * until it is reset.
	 */
	protected static int mSelectedCount;

	/**
	 * Static like the count; it lives across adapter instances until onDestroy sets it to null.
	 */
	protected static ArrayList<PocketViewerScrap> mSelectedBookmark;
	private boolean mNeedTop; 
	
	protected BookmarkAdapter(Context context) {
		mContext = context;
		// The list is only created when absent, so a new adapter keeps the selections made in an
		// earlier one.
		if(mSelectedBookmark == null) {
			mSelectedBookmark = new ArrayList<PocketViewerScrap>();
		}
	}
	
	public void setOnItemSelectedListener(ISelectedItemListener listener) {
		mItemSelectedListener = listener;
	}
	
	public void setOnClickedListener(IMoveTopListener listener) {
		mMoveTopListener = listener;
	}
	
	@Override
	public int getCount() {
		// With the move-top row, there is one extra row: 5 scraps give 6 rows, and position 5 is
		// the move-top row.
		return mNeedTop ? mListCount + 1 : mListCount;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if(convertView == null)
		{
			view = View.inflate(mContext, getItemViewLayoutId(position), null);
			if(view == null)
			{
				return null;
			}
		}
		else
		{
			view = convertView;
		}
		
		// The move-top row (the last position while mNeedTop is set) gets no holder; fillContent
		// handles it through drawMoveTopView.
		if(position != getCount() - 1 || !isNeedTop())
			setViewHolder(position, view);
		fillContent(position, view);
		return view;
	}
	
	protected abstract int getItemViewLayoutId(int position); 
	protected abstract void setViewHolder(int position, View view);
	protected abstract void fillContent(int position, View view);
	protected abstract void setCheckedChanged(View view, boolean isChecked);

	@Override
	public int getItemViewType(int position) {
		// position == mListCount is the same row as getCount() - 1 when mNeedTop is set, matching
		// the check in getView.
		return isNeedTop() && position == mListCount ? VIEWTYPE_MOVETOP : VIEWTYPE_LIST; 
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	public void setNeedTop(boolean need) { mNeedTop = need; };
	
	public boolean isNeedTop() { return mNeedTop; }

	public void setEditMode(boolean isEditMode) {
		// With no list or an empty list, the call is ignored and mEditMode keeps its old value.
		if(mList == null || mListCount == 0)
			return;
		
		mEditMode = isEditMode;
		
		// Leaving edit mode drops every selection before the listener is told, so it receives 0.
		if(!isEditMode) {
			setSelectedItemCount(0);
			mSelectedBookmark.clear();
		}
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}
	
	public void setSelectedBookmark(PocketViewerScrap bookmark, View view) {
		// Toggles membership: a scrap already selected is removed, otherwise it is added, and the
		// count moves by one either way.
		boolean isExist = mSelectedBookmark.contains(bookmark);
		
		if(isExist) {
			mSelectedBookmark.remove(bookmark);
			--mSelectedCount;
		} else {
			mSelectedBookmark.add(bookmark);
			++mSelectedCount;
		}
		
		// The check state shown is the new state, so it is checked only when the scrap was just
		// added.
		setCheckedChanged(view, !isExist);
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}

	public void setSelectedAllBookmark()
	{
		mSelectedBookmark.clear();
		
		for(PocketViewerScrap bookmark : mList) {
			mSelectedBookmark.add(bookmark);
		}
		
		// The count becomes the full list size, for example 8 for 8 scraps, and the listener is
		// told that number.
		mSelectedCount = mList.size();
		
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}
	
	public void clearDeleteSelectedBookmarkList() {
		mSelectedBookmark.clear();
		mSelectedCount = 0;
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}
	
	public void setList(ArrayList<PocketViewerScrap> list) {
		mList = list;
		if(mList != null) {
			mListCount = mList.size();
		} else {
			mListCount = 0;
		}
	}
	
	public void setListCount(int listCount) {
		mListCount = listCount;
	}
	
	/**
	 * A zero count also empties the selected list; any other value changes only the count and
	 * leaves the list as it is.
	 */
	public void setSelectedCount(int selectedCount) {
		if(selectedCount == 0) {
			mSelectedBookmark.clear();
		}
		setSelectedItemCount(selectedCount);
		
		mItemSelectedListener.onItemSelected(selectedCount);
	}
	
	public ArrayList<PocketViewerScrap> getSelectedBookmarks() {
		// Returns null instead of an empty list; otherwise it hands out the shared field itself,
		// so the caller sees later changes to it.
		return (mSelectedBookmark.size() == 0) ? null : mSelectedBookmark;
	}
	
	public void onDestroy()
	{
		// Resets and nulls the shared list; the next constructor creates a new one.
		if(mSelectedBookmark != null)
		{
			setSelectedItemCount(0);
			mSelectedBookmark.clear();
			mSelectedBookmark = null;
		}
	}
	
	protected void drawMoveTopView(View view) {
		// A click on go_top is passed to the move-top listener when one is set.
		view.findViewById(R.id.go_top).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v != null && v.getId() == R.id.go_top) {
					if(mMoveTopListener != null)
						mMoveTopListener.onClicked(v);
				}
			}
		});
	}
	
	private void setSelectedItemCount(int selectedCount) {
		mSelectedCount = selectedCount;
	}	
}
