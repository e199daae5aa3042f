/*
 * Hosts the grid of every bookmark in the open book, along with its delete mode. The constructor
 * wires the delete and select-all buttons and centres the columns with side padding. It then binds
 * an adapter loaded from the shared scrap list. A tap either opens a bookmark through
 * IItemClickListener or, in edit mode, toggles its selection in the adapter, which reports the
 * count back through onItemSelected to relabel the buttons. The delete button only notifies
 * IDeleteClickListener; the owner then calls deleteSelectedBookmarkList or
 * removeAllContentBookmark, and both need setEPubViewer to have been called first.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ButtonOutline;
import com.nhn.android.nbooks.view.NaverBooksBaseView;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3FixedBookmarkGridAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;

/**
 * 뷰어-전체 북마크 그리드 뷰
 */
public class PocketViewerEpub3BookmarkGridView extends NaverBooksBaseView implements BookmarkAdapter.ISelectedItemListener, View.OnClickListener {

	private GridView mGridView;
	private PocketViewerScrapList mScrapList;
	private PocketViewerEpub3FixedBookmarkGridAdapter mAdapter;
	private IItemClickListener mListener;
	private IDeleteClickListener mDeleteClickListener;

	// 전체 북마크 삭제 모드를 위한
	private PocketViewerEpubBaseActivity mEpv;
	/**
	 * When true, a grid tap toggles the item's delete selection instead of reporting it to
	 * mListener.
	 */
	private boolean isEditMode = false;
	/**
	 * Tracks whether every item is selected; onSelectAllClicked uses it to choose between clearing
	 * and selecting all, and the delete listener receives it.
	 */
	private boolean isSelectAllMode = false;

	private LinearLayout mBookmarkDelete;
	private ButtonOutline mDeleteButton, mSelectAllButton;

	public PocketViewerEpub3BookmarkGridView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerEpub3BookmarkGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * initialize builds the adapter in the constructor while mEpv is still null, so a viewer set
	 * later has to be pushed to the existing adapter here.
	 */
	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		mEpv = epv;
		if (mAdapter != null) {
			mAdapter.setEPubViewer(epv);

		}
	}

	public void setPocketViewerScrapList(PocketViewerScrapList scrapList) {
		mScrapList = scrapList;
	}

	public void setItemClickListener(IItemClickListener listener) {
		mListener = listener;
	}

	public void setDeleteClickListener(IDeleteClickListener listener) {
		mDeleteClickListener = listener;
	}

	/**
	 * Returns -1 when there is no grid, a value setSelection ignores, so passing this result
	 * straight back to setSelection does nothing in that case.
	 */
	public int getFirstVisiblePosition() {
		int firstVisiblePosition = -1;
		if (mGridView != null) {
			firstVisiblePosition = mGridView.getFirstVisiblePosition();
		}
		return firstVisiblePosition;
	}

	public void setSelection(int position) {

		if (position > -1 && mGridView != null) {
			mGridView.setSelection(position);
		}
	}

	/**
	 * Reads the adapter directly, so it must not be called after onDestroy has cleared mAdapter.
	 */
	public boolean isEmpty() {
		return mAdapter.getCount() <= 0;
	}

	/**
	 * Shows the delete bar only in edit mode, pushes the mode to the adapter and redraws every
	 * cell with it.
	 */
	public void setEditMode(boolean editModel) {

		isEditMode = editModel;

		if (editModel == true) {
			mBookmarkDelete.setVisibility(View.VISIBLE);
		} else {
			mBookmarkDelete.setVisibility(View.GONE);
			// Leaving edit mode also drops select-all mode, which puts the select-all button's
			// label back to its select-all text.
			setSelectAllMode(false);
		}

		mAdapter.setEditMode(isEditMode);

		update();
	}

	public void setSelectAllMode(boolean isSelectAll) {
		isSelectAllMode = isSelectAll;
		
		if (isSelectAll) {
			mSelectAllButton.setText(R.string.edit_clear_all);
		} else {
			mSelectAllButton.setText(R.string.edit_select_all);
		}
	}

	/**
	 * Called by the adapter with the number of selected bookmarks; the delete label is a format
	 * string filled with that count, and the button is disabled at zero.
	 */
	@Override
	public void onItemSelected(int selectedCount) {
		String deletedBtnName = getResources().getString(R.string.viewer_bookmark_edit_delete);
		mDeleteButton.setText(String.format(deletedBtnName, selectedCount));

		if (selectedCount == 0) {
			mDeleteButton.setEnabled(false);
		} else {
			mDeleteButton.setEnabled(true);
		}

		// Select-all mode follows the count: with 10 items, selecting the tenth switches the
		// button to clear-all, and deselecting one switches it back; an empty adapter with a count
		// of 0 also matches here.
		if (selectedCount == mAdapter.getCount()) {
			setSelectAllMode(true);
		} else {
			setSelectAllMode(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.viewerSelectAllBtn:
			onSelectAllClicked(view);
			break;
		
		case R.id.viewerDeleteBtn:
			onDeleteClicked(view);
			break;
		}
	}

	public void onDeleteClicked(View v) {
		if (mDeleteClickListener != null) {
			mDeleteClickListener.onDeleteClicked(isSelectAllMode);
		}
	}

	/**
	 * Does nothing on an empty grid; otherwise the current isSelectAllMode picks clearing or
	 * selecting every bookmark, and the redraw shows the new checkbox states.
	 */
	public void onSelectAllClicked(View v) {
		if (mAdapter.getCount() == 0)
			return;

		if (isSelectAllMode) {
			mAdapter.clearDeleteSelectedBookmarkList();
		} else {
			mAdapter.setSelectedAllBookmark();
		}
		update();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub3_bookmark_gridview;
	}

	public void update() {
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the adapter from mScrapList, picking up bookmarks added or removed since the last
	 * load.
	 */
	public void refreshListData() {
		mAdapter.setList(mScrapList.getBookmarkList());
		update();
	}

	/**
	 * Removes each selected bookmark from the viewer, then empties the content bookmarks of
	 * mScrapList, clears the selection and gives the adapter a null list; with nothing selected it
	 * changes nothing, and it leaves the redraw to the caller.
	 */
	public void removeAllContentBookmark() {
		ArrayList<PocketViewerScrap> selectedBookmarkArray = mAdapter.getSelectedBookmarks();

		if (null != selectedBookmarkArray && !selectedBookmarkArray.isEmpty()) {
			for (PocketViewerScrap scrap : selectedBookmarkArray) {
				mEpv.removeBookmark(scrap.scrapUri);
			}

			mScrapList.removeAllContentBookmark();
			mAdapter.clearDeleteSelectedBookmarkList();
			mAdapter.setList(null);
		}
	}

	/**
	 * Releases the adapter and its viewer reference; afterwards isEmpty, update and the other
	 * methods that use mAdapter must not be called.
	 */
	public void onDestroy() {
		if (mAdapter != null) {
			mAdapter.onDestroy();
			mAdapter.setEPubViewer(null);
			mAdapter = null;
		}
	}

	/**
	 * Runs from both constructors before any setter, so mScrapList and mEpv are still unset when
	 * the adapter is built.
	 */
	private void initialize() {

		mBookmarkDelete = (LinearLayout) findViewById(R.id.viewerDeleteBtnLayout);
		mDeleteButton = (ButtonOutline) findViewById(R.id.viewerDeleteBtn);
		mSelectAllButton = (ButtonOutline) findViewById(R.id.viewerSelectAllBtn);

		mDeleteButton.setOnClickListener(this);
		mSelectAllButton.setOnClickListener(this);

		mGridView = (GridView) findViewById(R.id.viewerEpub3Grid);
		// The grid shows this empty view in place of the items whenever the adapter has no rows.
		mGridView.setEmptyView(findViewById(R.id.ViewerEpub3BookmarkEmptyview));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A null item is ignored; otherwise edit mode toggles its selection in the
				// adapter, and normal mode hands its scrapUri to the listener.
				PocketViewerScrap item = (PocketViewerScrap) mAdapter.getItem(position);

				if (null != item) {
					if (isEditMode) {
						mAdapter.setSelectedBookmark(item, view);
					} else if (mListener != null) {
						mListener.onItemClicked(item.scrapUri);
					}
				}
			}
		});

		setGridViewGravity();
		initializeAdapter();
	}
	
	/**
	 * Centres the columns by splitting the leftover width into equal left and right padding.
	 */
	private void setGridViewGravity() {
		Resources r = getResources();
		int windowWidth = r.getDisplayMetrics().widthPixels;
		int itemWidth = r.getDimensionPixelSize(R.dimen._212px);
		int spacing = r.getDimensionPixelSize(R.dimen._16px);
		// Columns and the spacing between them together fit within the screen width.
		int numColumn = (windowWidth + spacing) / (itemWidth + spacing);
		int spacingWidth = spacing * (numColumn -1);
		// For example, a 1080 px screen with 212 px items and 16 px spacing gives 1096 / 228 = 4
		// columns and 48 px of gaps, so the margin is (1080 - 848 - 48) / 2 = 92 px per side.
		int margin = (windowWidth - itemWidth * numColumn - spacingWidth) / 2;
		
		// Top padding is a fixed 30 px rather than a dimension resource, and there is none at the
		// bottom.
		mGridView.setPadding(margin, 30, margin, 0);
	}

	/**
	 * Falls back to the PocketViewerScrapList singleton when no list was set, and keeps an
	 * existing adapter rather than replacing it.
	 */
	private void initializeAdapter() {
		if (mScrapList == null) {
			mScrapList = PocketViewerScrapList.getInstance();
		}
		
		if (mAdapter == null) {
			mAdapter = new PocketViewerEpub3FixedBookmarkGridAdapter(getContext());
		}
		mAdapter.setOnItemSelectedListener(this);
		mAdapter.setEPubViewer(mEpv);
		mAdapter.setList(mScrapList.getBookmarkList());
		mGridView.setAdapter(mAdapter);
	}

	/**
	 * Removes each selected bookmark from both mScrapList and the viewer, then reloads the adapter
	 * from what remains; with nothing selected it changes nothing, and the redraw is left to the
	 * caller.
	 */
	public void deleteSelectedBookmarkList() {
		ArrayList<PocketViewerScrap> selectedBookmarkArray = mAdapter.getSelectedBookmarks();

		if (selectedBookmarkArray != null && !selectedBookmarkArray.isEmpty()) {
			for (PocketViewerScrap bookmark : selectedBookmarkArray) {
				mScrapList.removeScrap(bookmark);
				mEpv.removeBookmark(bookmark.scrapUri);
			}

			mAdapter.setList(mScrapList.getBookmarkList());
		}
	}

	public interface IItemClickListener {
		public void onItemClicked(String scrapUri);
	}

	/**
	 * Receives the select-all state at the moment delete is tapped.
	 */
	public interface IDeleteClickListener {
		public void onDeleteClicked(boolean selectAllMode);
	}
}
