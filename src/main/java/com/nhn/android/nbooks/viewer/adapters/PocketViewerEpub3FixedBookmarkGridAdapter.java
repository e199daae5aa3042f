/*
 * Backs a grid of bookmark scraps, building each cell as a PocketViewerEpub3BookmarkItemView and
 * tracking which scraps are marked for deletion. Selection lives on each scrap's delete-checked
 * flag, while mSelectedCount keeps a running tally that is reported to the ISelectedItemListener
 * after every toggle, select-all or clear. Each cell calls back into onCheckedChanged, which
 * routes to setSelectedBookmark, because makeView registers the adapter as the cell's listener.
 * setList must run before the selection methods, since they iterate mList, and the listener must
 * be set before any of them reports a count.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3BookmarkItemView;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;

public class PocketViewerEpub3FixedBookmarkGridAdapter extends PocketViewerEpub3BaseGridAdapter implements
		PocketViewerEpub3BookmarkItemView.ICheckedChangeListener {

	// ----------------------------------------------------------------------------------------
	//	Log
	// ----------------------------------------------------------------------------------------
	private static final String TAG = "PocketViewerEpub3FixedBookmarkGridAdapter";

	/**
	 * Receives the current selected count after every toggle, select-all, clear, and on entering
	 * edit mode.
	 */
	private BookmarkAdapter.ISelectedItemListener mItemSelectedListener;
	/**
	 * Selected count of this adapter instance. Only onDestroy and clearDeleteSelectedBookmarkList
	 * reset it to 0.
	 */
	private int mSelectedCount = 0;
	/**
	 * Stored by reference, so delete flags set here are visible on the caller's scrap objects.
	 */
	private ArrayList<PocketViewerScrap> mList = null;
	/**
	 * Returned by getCount. setList takes it from the list size, but setListCount can overwrite
	 * it, so it need not equal mList.size().
	 */
	private int mListCount = 0;
	private boolean mEditMode;

	public PocketViewerEpub3FixedBookmarkGridAdapter(Context context) {
		super(context);
	}

	public void setOnItemSelectedListener(BookmarkAdapter.ISelectedItemListener listener) {
		mItemSelectedListener = listener;
	}

	/**
	 * Does nothing while there is no list or the count is zero, so edit mode cannot start on an
	 * empty grid. Entering edit mode reports the current count, and leaving it clears every flag
	 * and reports 0.
	 */
	public void setEditMode(boolean editMode) {
		if (mList == null || mListCount == 0) {
			return;
		}
		mEditMode = editMode;
		if (mEditMode) {
			mItemSelectedListener.onItemSelected(mSelectedCount);
		} else
			clearDeleteSelectedBookmarkList();
	}

	/**
	 * Flips the scrap's flag based on its previous value and moves the tally to match. For
	 * example, with a count of 2, tapping an unchecked scrap sets its flag, the count becomes 3,
	 * and the listener receives 3.
	 */
	public void setSelectedBookmark(PocketViewerScrap bookmark, View view) {
		// 이전 체크 값을 보고...
		boolean checked = bookmark.isDeleteChecked();
		if (checked) {
			bookmark.setDeleteChecked(false);
			mSelectedCount--;
		} else {
			bookmark.setDeleteChecked(true);
			mSelectedCount++;
		}

		// 최근 체크 값을 넣어줌... 즉 반대로 처리
		setCheckedChanged(view, !checked);

		mItemSelectedListener.onItemSelected(mSelectedCount);
	}

	/**
	 * The tap may come from the cell's checkbox or from the whole cell view. Either widget is
	 * redrawn only in edit mode, so outside it only the flag and the count change.
	 */
	private void setCheckedChanged(View view, boolean checked) {
		// 그리드에서 edit checkbox를 눌렀을 때
		if (view instanceof CheckBox) {
			if (mEditMode) {
				((CheckBox) view).setChecked(checked);
			}
		} else if (view instanceof PocketViewerEpub3BookmarkItemView) { // 그리드 아이템 전체를 표시했을 때
			if (mEditMode) {
				((PocketViewerEpub3BookmarkItemView) view).setChecked(checked);
			}
		}
	}

	/**
	 * The count is taken from the list size rather than incremented, so scraps that were already
	 * checked are not counted twice.
	 */
	public void setSelectedAllBookmark() {
		for (PocketViewerScrap bookmark : mList) {
			bookmark.setDeleteChecked(true);
		}
		mSelectedCount = mList.size();
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}

	public void clearDeleteSelectedBookmarkList() {
		for (PocketViewerScrap bookmark : mList) {
			bookmark.setDeleteChecked(false);
		}

		setSelectedItemCount(0);
		mItemSelectedListener.onItemSelected(mSelectedCount);
	}

	public void setListCount(int count) {
		mListCount = count;
	}

	/**
	 * Returns null when there is no list or it is empty. Otherwise it returns a new list of the
	 * checked scraps in list order, which may be empty.
	 */
	public ArrayList<PocketViewerScrap> getSelectedBookmarks() {
		ArrayList<PocketViewerScrap> bookmarkList = null;

		if (mList != null && !mList.isEmpty()) {
			bookmarkList = new ArrayList<PocketViewerScrap>();
			for (PocketViewerScrap scrap : mList) {
				if (scrap.isDeleteChecked()) {
					bookmarkList.add(scrap);
				}
			}
		}
		return bookmarkList;
	}

	private void setSelectedItemCount(int selectedCount) {
		mSelectedCount = selectedCount;
	}

	/**
	 * Only resets the tally. The delete flags on the scraps keep their values.
	 */
	public void onDestroy() {
		setSelectedItemCount(0);
	}

	// =======================================================================
	// ICheckedChangeListener
	// =======================================================================
	@Override
	public void onCheckedChanged(PocketViewerScrap bookmark, View view) {
		setSelectedBookmark(bookmark, view);
	}

	// =======================================================================
	// Overrided
	// =======================================================================
	@Override
	public int getCount() {
		return mListCount;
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
	protected View makeView() {
		PocketViewerEpub3BookmarkItemView convertView = new PocketViewerEpub3BookmarkItemView(mContext);
		// This registration is what sends cell taps into setSelectedBookmark.
		convertView.setCheckedChangeListener(this);
		return convertView;
	}

	@Override
	protected void fillContent(int position, View convertView) {
		// Returns early on an empty list, an out-of-range position or a foreign view type, leaving
		// the cell untouched. Otherwise the cell receives mEditMode so it can draw its checkbox.
		if (mList == null || mList.size() == 0)
			return;

		PocketViewerScrap item = getItemByPosition(position);
		if (item == null) {
			DebugLogger.e(TAG, "PocketViewerScrap is null... position: " + position);
			return;
		}

		if (!(convertView instanceof PocketViewerEpub3BookmarkItemView)) {
			DebugLogger.e(TAG, "view is not instance of PocketViewerEpub3BookmarkItemView.");
			return;
		}

		PocketViewerEpub3BookmarkItemView bookmarkItem = (PocketViewerEpub3BookmarkItemView) convertView;
		bookmarkItem.fillContent(epv, item, mEditMode, position);
	}

	public void setList(ArrayList<PocketViewerScrap> list) {
		mList = list;
		if (mList != null)
			mListCount = mList.size();
		else
			mListCount = 0;
	}

	/**
	 * Returns null instead of throwing when the position is at or beyond the list size.
	 */
	private PocketViewerScrap getItemByPosition(int position) {
		if (mList == null || mList.size() == 0 || mList.size() <= position)
			return null;

		return mList.get(position);
	}
}
