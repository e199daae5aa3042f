/*
 * Shared base for the scrap list screens: it reads the content id, volume and service type from
 * the launching intent, takes the shared scrap list, and drives four tabs (all, bookmark,
 * highlight, memo). A tab click logs a click code, records the tab in currentTab, restyles the tab
 * buttons, and then calls the subclass's update and setListViewVisible. Those two read currentTab,
 * so it has to be set first. getData and showEmptyView give subclasses the current tab's items and
 * its empty-state handling. Leaving through back or onActivityFinish runs releaseResource before
 * finish.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.view.ScrapBaseListView;

import java.util.ArrayList;

public abstract class PocketViewerScrapBaseActivity extends BaseActivity implements View.OnClickListener, ScrapBaseListView.IScrapListener {
	private static final String TAG = PocketViewerScrapBaseActivity.class.getSimpleName();

	public static final int REQ_CODE_EDIT = 1;
	public static final int TAB_COUNT = 4;
	public static final int TAB_INDEX_BY_ALL = 0;
	public static final int TAB_INDEX_BY_BOOKMARK = 1;
	public static final int TAB_INDEX_BY_HIGHLIGHT = 2;
	public static final int TAB_INDEX_BY_MEMO = 3;

	/**
	 * Result codes are the tab index plus 100, so the memo tab (3) gives 103 and subtracting 100
	 * recovers the tab.
	 */
	public static final int RESULT_REQ_TAB_ALL = TAB_INDEX_BY_ALL + 100;
	public static final int RESULT_REQ_TAB_BOOKMARK = TAB_INDEX_BY_BOOKMARK + 100;
	public static final int RESULT_REQ_TAB_HIGHLIGHT = TAB_INDEX_BY_HIGHLIGHT + 100;
	public static final int RESULT_REQ_TAB_MEMO = TAB_INDEX_BY_MEMO + 100;

	protected int contentId;
	protected int volume;
	protected String serviceType;
	protected String userId;

	/**
	 * -1 means no tab has been chosen yet, so the first click on any tab takes the full switch
	 * path rather than only refreshing.
	 */
	public int currentTab = -1;

	public PocketViewerScrapList scrapList;
	protected int editedScrapType = -1;

	protected Button editBtn;
	protected ImageButton refreshBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResourceId());

		final Intent intent = getIntent();
		// Missing extras leave contentId and volume at 0 and serviceType null. A null serviceType
		// matches no service type, so no click codes are sent.
		contentId = intent.getIntExtra("content_Id", 0);
		volume = intent.getIntExtra("volume", 0);
		serviceType = intent.getStringExtra("service_type");
		userId = LogInHelper.getSingleton().getLastLoginId();

		// The list comes from PocketViewerScrapList.getInstance rather than being built here, and
		// getData reads its per-type lists.
		scrapList = PocketViewerScrapList.getInstance();
	}

	abstract protected int getLayoutResourceId();

	/**
	 * Must run after setContentView, because it looks up the buttons in the inflated layout. It
	 * registers this activity as the click handler for the edit, refresh and four tab buttons, and
	 * onClick tells them apart by view id.
	 */
	protected void init() {
		editBtn = (Button) findViewById(R.id.btn_right_text);
		editBtn.setOnClickListener(this);

		refreshBtn = (ImageButton) findViewById(R.id.refreshBtn);
		refreshBtn.setOnClickListener(this);

		Button allTab = (Button) findViewById(R.id.allBtn);
		allTab.setOnClickListener(this);

		Button bookmarkTab = (Button) findViewById(R.id.bookmarkBtn);
		bookmarkTab.setOnClickListener(this);

		Button highlightTab = (Button) findViewById(R.id.highlightBtn);
		highlightTab.setOnClickListener(this);

		Button memoTab = (Button) findViewById(R.id.memoBtn);
		memoTab.setOnClickListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// Releases resources and finishes before the framework's own back handling runs.
		onActivityFinish();
		super.onBackPressed();
	}

	protected void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * Walks all four tab buttons, skipping views that are missing or not Buttons. The chosen tab
	 * is marked selected with an upward shadow in black_opa25. The others are unselected with a
	 * downward shadow in white_opa60, so exactly one tab looks active.
	 */
	protected void setTabSelected(int tabIndex) {
		for (int i = 0; i < TAB_COUNT; i++) {
			View tabView = getTabButton(i);
			if (tabView == null || !(tabView instanceof Button)) {
				continue;
			}
			Button tabButton = (Button)tabView;
			if (i == tabIndex) {
				if (tabView != null) {
					tabView.setSelected(true);
					tabButton.setShadowLayer(1.0f, 0.0f, -1.0f, this.getResources().getColor(R.color.black_opa25));
				}
			} else {
				if (tabView != null) {
					tabView.setSelected(false);
					tabButton.setShadowLayer(1.0f, 0.0f, 1.0f, this.getResources().getColor(R.color.white_opa60));
				}
			}
		}
	}

	/**
	 * Maps a tab index to its button; an index outside 0..3 falls back to the all-tab button.
	 */
	private View getTabButton(int tabIdx) {
		View view = null;
		switch (tabIdx) {
			case TAB_INDEX_BY_ALL:
				view = (View)findViewById(R.id.allBtn);
				break;
			case TAB_INDEX_BY_BOOKMARK:
				view = (View)findViewById(R.id.bookmarkBtn);
				break;
			case TAB_INDEX_BY_HIGHLIGHT:
				view = (View)findViewById(R.id.highlightBtn);
				break;
			case TAB_INDEX_BY_MEMO:
				view = (View)findViewById(R.id.memoBtn);
				break;
			default:
				view = (View)findViewById(R.id.allBtn);
				break;
		}
		return view;
	}

	public void onAllTabClicked() {

		// Only the NOVEL and EBOOK service types send a click code; any other type logs nothing.
		if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick("nvv*s.all", 0, 0);
		} else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
			NClicks.getSingleton().requestNClick("bov*s.all", 0, 0);
		}

		// Clicking the tab already shown only refreshes it. Otherwise currentTab is set first,
		// because update and setListViewVisible both read it.
		if (currentTab == TAB_INDEX_BY_ALL) {
			update();

		} else {
			setCurrentTab(TAB_INDEX_BY_ALL);
			setTabSelected(TAB_INDEX_BY_ALL);
			update();
			setListViewVisible();
		}
	}

	public void onBookmarkTabClicked() {

		if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick("nvv*s.mark", 0, 0);
		} else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
			NClicks.getSingleton().requestNClick("bov*s.mark", 0, 0);
		}

		if (currentTab == TAB_INDEX_BY_BOOKMARK) {
			update();

		} else {
			setCurrentTab(TAB_INDEX_BY_BOOKMARK);
			setTabSelected(TAB_INDEX_BY_BOOKMARK);
			update();
			setListViewVisible();
		}
	}

	public void onHighlightTabClicked() {

		if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick("nvv*s.highlight", 0, 0);
		} else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
			NClicks.getSingleton().requestNClick("bov*s.highlight", 0, 0);
		}

		if (currentTab == TAB_INDEX_BY_HIGHLIGHT) {
			update();

		} else {
			setCurrentTab(TAB_INDEX_BY_HIGHLIGHT);
			setTabSelected(TAB_INDEX_BY_HIGHLIGHT);
			update();
			setListViewVisible();
		}
	}

	public void onMemoTabClicked() {

		if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick("nvv*s.memo", 0, 0);
		} else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
			NClicks.getSingleton().requestNClick("bov*s.memo", 0, 0);
		}

		if (currentTab == TAB_INDEX_BY_MEMO) {
			update();

		} else {
			setCurrentTab(TAB_INDEX_BY_MEMO);
			setTabSelected(TAB_INDEX_BY_MEMO);
			update();
			setListViewVisible();
		}
	}

	protected abstract void update();

	/**
	 * Picks the scrap list for currentTab; with no tab chosen (-1) it returns a fresh empty list.
	 */
	protected ArrayList<PocketViewerScrap> getData() {
		ArrayList<PocketViewerScrap> scrapItem = new ArrayList<PocketViewerScrap>();
		switch (currentTab) {
			case TAB_INDEX_BY_ALL:
				scrapItem = scrapList.getBookmarkList();
				break;
			case TAB_INDEX_BY_BOOKMARK:
				scrapItem = scrapList.getBookmarkScrapList();
				break;
			case TAB_INDEX_BY_HIGHLIGHT:
				scrapItem = scrapList.getHighlightScrapList();
				break;
			case TAB_INDEX_BY_MEMO:
				scrapItem = scrapList.getMemoScrapList();
				break;
		}
		return scrapItem;
	}

	/**
	 * With no items the list shows the tab's empty image and the edit button is disabled, so an
	 * empty tab cannot enter editing.
	 */
	protected void showEmptyView(int count) {
		if (count == 0) {
			getScrapListView().showEmptyImage(true, currentTab);
			editBtn.setEnabled(false);
		} else {
			getScrapListView().showEmptyImage(false, currentTab);
			editBtn.setEnabled(true);
		}
	}

	protected abstract void setListViewVisible();
	protected abstract ScrapBaseListView getScrapListView();
	protected abstract void releaseResource();

	@Override
	public void onDeleteClicked(int id) {
		showDialog(302);
	}

	@Override
	public void onListItemClick(String scrapUri) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("epub_scrap_uri", scrapUri);
		setResult(Activity.RESULT_CANCELED, resultIntent);
	}

	@Override
    public void onActivityFinish() {
		releaseResource();
		finish();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
}
