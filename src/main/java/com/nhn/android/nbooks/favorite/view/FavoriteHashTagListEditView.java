/*
 * Edit-mode hashtag list that adds multi-select and delete to FavoriteHashTagListView. Selection
 * lives in favoriteHashTagList's per-item checked flags. Tapping a row toggles its checkbox, and
 * check changes reported through the adapter's listener reach onCheckedChanged. updateBtnState
 * then recomputes the delete button's count and enabled state and the select-all label from the
 * number selected. Select-all sets every item's flag. Delete asks for confirmation through an
 * activity dialog in select-all mode and otherwise deletes the selected items at once.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.favorite.adapters.FavoriteHashTagListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

public class FavoriteHashTagListEditView extends FavoriteHashTagListView implements View.OnClickListener,
		ICheckedChangeListener, AdapterView.OnItemClickListener {

	private TextView selectAllBtn, deleteBtn;
	private boolean isSelectAllMode;

	public FavoriteHashTagListEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * init and setCheckedChangeListener cast the adapter, so this must keep returning a
	 * FavoriteHashTagListAdapter.
	 */
	@Override
	protected FavoriteListBaseAdapter createFavoriteListAdapter() {
		return new FavoriteHashTagListAdapter(getContext());
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.favorite_edit_listview;
	}

	/**
	 * Puts the listener on the two edit buttons rather than on this view itself.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		selectAllBtn.setOnClickListener(listener);
		deleteBtn.setOnClickListener(listener);
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
		((FavoriteHashTagListAdapter) adapter).setCheckedChangeListener(changeListener);
	}

	/**
	 * Logs the click statistic, then acts; other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.viewerSelectAllBtn:
				FavoriteNClicks.selectAll();
				onSelectAllClicked();
				break;
			case R.id.viewerDeleteBtn:
				FavoriteNClicks.delete();
				onDeleteClicked();
				break;
			}
		}
	}

	/**
	 * The arguments are unused; the state is always recounted from the model.
	 */
	@Override
	public void onCheckedChanged(int seq, int volume, boolean isChecked) {
		updateBtnState();
	}

	/**
	 * Recounts after the superclass has merged the reply, so the buttons match the new page;
	 * replies from other workers skip this.
	 */
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		super.onListCompleted(worker, request);
		if (worker instanceof FavoriteHashTagListWorker) {
			updateBtnState();
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		super.onListFailed(worker);
		if (worker instanceof FavoriteHashTagListWorker) {
			updateBtnState();
		}
	}

	/**
	 * Unchecks rows 0 to size-1 in the list view and recounts before the superclass refresh runs.
	 */
	@Override
	public void refresh() {
		int listCount = favoriteHashTagList.size();
		for (int i = 0; i < listCount; i++) {
			listView.setItemChecked(i, false);
		}
		updateBtnState();
		super.refresh();
	}

	/**
	 * Clears both the list view's row checks and every item flag in the model, then recounts and
	 * redraws.
	 */
	protected void setListItemUnCheck() {
		int listCount = favoriteHashTagList.size();
		for (int i = 0; i < listCount; i++) {
			listView.setItemChecked(i, false);
		}
		favoriteHashTagList.setAllChecked(false);
		updateBtnState();
		nofityChanged();
	}

	/**
	 * In select-all mode deletion waits for the activity's dialog, and nothing happens without an
	 * activity; otherwise the selected items are deleted immediately.
	 */
	public void onDeleteClicked() {
		if (isSelectAllMode) {
			Activity activity = getActivity();
			if (activity != null) {
				// confirmation dialog for deleting every item
				activity.showDialog(306);
			}
		} else {
			deleteSelectedList();
		}
	}

	/**
	 * Sends the delete request for the selected items, then recounts from what remains.
	 */
	public void deleteSelectedList() {
		requestDeleteItem(favoriteHashTagList.getSeletedItemList());
		updateBtnState();
	}

	/**
	 * Does nothing on a null or empty list. The mode is flipped first and every flag is set to the
	 * new mode. For example, with 5 items and the mode off, all 5 are checked and the delete
	 * button shows 5, enabled.
	 */
	public void onSelectAllClicked() {
		if (favoriteHashTagList == null || favoriteHashTagList.size() == 0) {
			return;
		}

		setSelectAllMode(!isSelectAllMode);
		int listCount = favoriteHashTagList.size();
		favoriteHashTagList.setAllChecked(isSelectAllMode);
		if (isSelectAllMode) {
			setDeleteItemCount(listCount);
		} else {
			setDeleteItemCount(0);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the delete bar, starts with a count of 0 so the delete button begins disabled, and
	 * puts the adapter into edit mode.
	 */
	private void init() {
		findViewById(R.id.viewerDeleteBtnLayout).setVisibility(View.VISIBLE);
		selectAllBtn = (TextView) findViewById(R.id.viewerSelectAllBtn);
		deleteBtn = (TextView) findViewById(R.id.viewerDeleteBtn);
		setDeleteItemCount(0);
		((FavoriteHashTagListAdapter) adapter).setEditMode(true);
	}

	/**
	 * Only edit rows react. The row logs its 1-based position and toggles its checkbox, which
	 * updates the item flag through the row's own change handler.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof FavoriteHashTagItemEditView) {
			FavoriteNClicks.select(position + 1);
			FavoriteHashTagItemEditView itemView = (FavoriteHashTagItemEditView) view;
			itemView.toggle();
		}
	}

	private void setSelectAllMode(boolean mode) {
		isSelectAllMode = mode;
		if (isSelectAllMode) {
			selectAllBtn.setText(R.string.edit_clear_all);
		} else {
			selectAllBtn.setText(R.string.edit_select_all);
		}
	}

	/**
	 * The count is rendered into an HTML string resource, and a count of 0 disables the button.
	 */
	private void setDeleteItemCount(int count) {
		deleteBtn.setText(Html.fromHtml(getResources().getString(R.string.viewer_bookmark_edit_delete, count)));
		if (count == 0) {
			deleteBtn.setEnabled(false);
		} else {
			deleteBtn.setEnabled(true);
		}
	}

	/**
	 * A null selection counts as 0. Select-all mode follows whether every item is selected: with 3
	 * of 3 selected it turns on and shows the clear-all label, and with 2 of 3 it turns off.
	 */
	protected void updateBtnState() {
		ArrayList<HashTagDetail> selectedList = favoriteHashTagList.getSeletedItemList();
		int selectedCount = 0;
		if (selectedList != null) {
			selectedCount = selectedList.size();
		}
		setDeleteItemCount(selectedCount);
		if (selectedCount == favoriteHashTagList.size()) {
			setSelectAllMode(true);
		} else {
			setSelectAllMode(false);
		}
	}

}
