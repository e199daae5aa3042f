/*
 * Edit mode of the scrap screen, holding one ScrapEditListView per tab with only the current one
 * visible. On launch it reads the tab from the currentTab extra and replays that tab's click.
 * Every tab switch also sets a result code of tab index plus 100, so the caller learns which tab
 * was in use. Switching tabs while items are selected first asks to clear the selection, and
 * deleting goes through dialog 302. The cancel button sets the current tab's result and finishes,
 * and releaseResource detaches and recycles all four list views.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import com.nhn.android.nbooks.viewer.view.ScrapBaseListView;
import com.nhn.android.nbooks.viewer.view.ScrapEditListView;

public class PocketViewerScrapEditActivity extends PocketViewerScrapBaseActivity {
	private static final String TAG = PocketViewerScrapEditActivity.class.getSimpleName();

	public ScrapEditListView[] scrapEditListView = new ScrapEditListView[TAB_COUNT];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives tab 0 (all). This local shadows the currentTab field, which
			// stays -1 until the replayed click sets it, so that click takes the full switch path.
			int currentTab = intent.getIntExtra("currentTab", 0);

			// init must come before the replayed click, because update reads the list views that
			// init fills in.
			init();

			switch (currentTab) {
				case TAB_INDEX_BY_ALL:
					onAllTabClicked();
					break;
				case TAB_INDEX_BY_BOOKMARK:
					onBookmarkTabClicked();
					break;
				case TAB_INDEX_BY_HIGHLIGHT:
					onHighlightTabClicked();
					break;
				case TAB_INDEX_BY_MEMO:
					onMemoTabClicked();
					break;
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.main_scrap_edit;
	}

	@Override
	protected void init() {
		super.init();
		
		// The right-hand text button acts as cancel on this screen, and refresh is hidden.
		editBtn.setText(getResources().getString(R.string.id_cancel));

		refreshBtn.setVisibility(View.GONE);

		// Array slots follow the tab indices: 0 is all with no scrap type filter, then 1 bookmark,
		// 2 highlight and 3 memo.
		scrapEditListView[0] = ((ScrapEditListView) findViewById(R.id.scrap_AllEditListView));
		scrapEditListView[0].setScrapType(null);

		scrapEditListView[1] = ((ScrapEditListView) findViewById(R.id.scrap_BookmarkEditListView));
		scrapEditListView[1].setScrapType(ConfigConstants.ScrapType.BOOKMARK);

		scrapEditListView[2] = ((ScrapEditListView) findViewById(R.id.scrap_HighlightEditListView));
		scrapEditListView[2].setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);

		scrapEditListView[3] = ((ScrapEditListView) findViewById(R.id.scrap_MemoEditListView));
		scrapEditListView[3].setScrapType(ConfigConstants.ScrapType.MEMO);

		// Each list view gets the epub viewer instance and this activity as its scrap listener;
		// releaseResource undoes both.
		for (int i = 0; i < TAB_COUNT; i++) {
			PocketViewerEpubBaseActivity epv = PocketViewerEpubBaseActivity.getInstance();
			scrapEditListView[i].setEpubViewer(epv);
			scrapEditListView[i].setIScrapListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void update() {
		// Data is loaded into the adapter only while it is empty, so returning to a tab keeps its
		// existing items and only redraws them.
		ScrapListAdapter adapter = scrapEditListView[currentTab].getAdapter();
		if (adapter.isEmpty()) {
			scrapEditListView[currentTab].setScrapList(getData());
		}
		adapter.notifyDataSetChanged();
		scrapEditListView[currentTab].setVisibleLoadMoreButton();
		showEmptyView(adapter.getCount());
	}

	@Override
	public void onAllTabClicked() {
		super.onAllTabClicked();
		// Each tab switch records the result code, for example 102 for highlight.
		setResult(RESULT_REQ_TAB_ALL);
	}

	@Override
	public void onBookmarkTabClicked() {
		super.onBookmarkTabClicked();
		setResult(RESULT_REQ_TAB_BOOKMARK);
	}

	@Override
	public void onHighlightTabClicked() {
		super.onHighlightTabClicked();
		setResult(RESULT_REQ_TAB_HIGHLIGHT);
	}

	@Override
	public void onMemoTabClicked() {
		super.onMemoTabClicked();
		setResult(RESULT_REQ_TAB_MEMO);
	}

	@Override
	protected void setListViewVisible() {
		for (int i = 0; i < TAB_COUNT; i++) {
			if (i == currentTab) {
				scrapEditListView[i].setVisibility(View.VISIBLE);
			} else {
				scrapEditListView[i].setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 302:
			dialog = getDeleteAllDialog();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	protected Dialog getDeleteAllDialog() {
		return DialogHelper.createDialog(302, this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// The positive answer deletes the selected items in the currently shown list.
				scrapEditListView[currentTab].deleteSelectedList();
			}
		}, null, null);
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		// Cancel reports the current tab as the result code, then finishes through
		// onActivityFinish, which releases the list views.
		case R.id.btn_right_text:
			if (currentTab == TAB_INDEX_BY_ALL) {
				setResult(RESULT_REQ_TAB_ALL);
			} else if (currentTab == TAB_INDEX_BY_BOOKMARK) {
				setResult(RESULT_REQ_TAB_BOOKMARK);
			} else if (currentTab == TAB_INDEX_BY_HIGHLIGHT) {
				setResult(RESULT_REQ_TAB_HIGHLIGHT);
			} else if (currentTab == TAB_INDEX_BY_MEMO) {
				setResult(RESULT_REQ_TAB_MEMO);
			}
			onActivityFinish();
			break;
		default:
			// Any other click is a tab button. If scraps are selected, the user must confirm
			// clearing the selection before the tab changes; choosing cancel keeps both the
			// selection and the tab.
			if (scrapList.isSeletedItem()) {
				AlertDialogEx.Builder alertDialogbuilder = DialogHelper.getAlertDialogBuilder(this);
				alertDialogbuilder.setTitle(R.string.id_ok);
				alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
				alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						scrapEditListView[currentTab].deleteCheckClear();
						callTabClick(view);
					}
				});
				alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);

				Dialog alertDialog = alertDialogbuilder.create();
				// If showing the dialog throws, the error is only printed and the tab stays as it
				// was.
				try {
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				callTabClick(view);
			}
			break;
		}
	}

	/**
	 * Ids that are not tab buttons do nothing here.
	 */
	private void callTabClick(View view) {
		switch (view.getId()) {
		case R.id.allBtn:
			onAllTabClicked();
			break;
		case R.id.bookmarkBtn:
			onBookmarkTabClicked();
			break;
		case R.id.highlightBtn:
			onHighlightTabClicked();
			break;
		case R.id.memoBtn:
			onMemoTabClicked();
			break;
		}
	}
	
	@Override
	protected ScrapBaseListView getScrapListView() {
		return scrapEditListView[currentTab];
	}

	@Override
	protected void releaseResource() {
		// After the first call the array is null, so a later call returns without touching the
		// released views.
		if (scrapEditListView != null) {
			// The selection is cleared only on the visible tab before all four views are detached,
			// recycled and dropped.
			scrapEditListView[currentTab].deleteCheckClear();
			for (int i = 0; i < TAB_COUNT; i++) {
				scrapEditListView[i].setEpubViewer(null);
				scrapEditListView[i].setIScrapListener(null);
				RecycleUtils.recursiveRecycle(scrapEditListView[i]);
				scrapEditListView[i] = null;
			}
			scrapEditListView = null;
		}
	}
}
