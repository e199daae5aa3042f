/*
 * Shows the results of a search inside the personal library as a list and turns a tap on a result
 * into an action. The constructor builds the list from the shared group list, and each tap is
 * logged and passed to onGroupItemClicked. That method chooses between reading, cancelling,
 * downloading or opening a detail screen. Each action goes to the inherited btnClickListener, and
 * when no listener is set, only the logging happens.
 */
package com.naver.android.books.v2.mylibrary.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.naver.android.books.v2.mylibrary.search.adapters.SearchInMyLibraryAdapter;
import com.naver.android.books.v2.mylibrary.search.data.SearchInMyLibraryGroupItem;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryGroupContentList;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryBaseView;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;

public class SearchInMyLibraryListView extends MyLibraryBaseView {
	
	/**
	 * Filled from the LibraryGroupContentList singleton, so the adapter shows the same item list
	 * that other holders of that instance share.
	 */
	private LibraryGroupContentList contentGroupList;
	private ListView listView;
	private SearchInMyLibraryAdapter searchInMyLibraryAdapter;

	private Context context;
	
	
	/**
	 * The list view is looked up and wired right here, so it exists as soon as construction
	 * returns.
	 */
	public SearchInMyLibraryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * The null check keeps a repeated call from creating a second adapter or click listener.
	 */
	private void init(){
		if (listView == null) {
			initCustomListView();
		}
	}
	
	private void initCustomListView() {
		listView = (ListView) findViewById(R.id.search_in_mylibrary_listview);
		
		if (contentGroupList == null) {
			contentGroupList = LibraryGroupContentList.getInstance();
		}
		// The login state is read once here, so the adapter keeps the value from construction
		// time.
		searchInMyLibraryAdapter = new SearchInMyLibraryAdapter(context, contentGroupList.getLibraryItemList(), LogInHelper.getInstance().isLoggedIn());
		listView.setAdapter(searchInMyLibraryAdapter);
		listView.setOnItemClickListener(this);
	}
	
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.search_in_mylibrary_listview_layout;
	}

	/**
	 * Does nothing in this view.
	 */
	@Override
	protected void changeAdapter() {
	}
	
	public SearchInMyLibraryAdapter getSearchInMyLibraryAdapter() {
		return searchInMyLibraryAdapter;
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * Only rows whose adapter item is a SearchInMyLibraryGroupItem react. An eBook group with
	 * exactly one item is handled in place: if its representative data has a content file path, it
	 * is viewed; if that content is still being processed, the process is cancelled; otherwise it
	 * is downloaded. Any other group opens the library detail screen for its content id.
	 */
	@Override
	protected void onGroupItemClicked(View view, int position) {
		Object object = searchInMyLibraryAdapter.getItem(position);
		if (object != null && object instanceof SearchInMyLibraryGroupItem) {
			LibraryGroupItem item = ((SearchInMyLibraryGroupItem) object).getLibraryGroupItem();

			int itemContentId = item.getContentId();
			int itemVolume = item.getVolume();
			if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType())&& item.getCount()==1) {
				MyLibraryData myLibraryData = item.getLibraryData().getRepresentMyLibraryData();
				
				if (myLibraryData != null && !TextUtils.isEmpty(myLibraryData.getContentFilePath())) {
					IntegratedLibraryNClicks.viewer(LibraryViewOption.getInstance().isDetailMode(), myLibraryData.getContentId(), myLibraryData.getVolume());
					if (btnClickListener != null) {
						btnClickListener.onSeeBtnClick(view, myLibraryData);
					}
				} else if(myLibraryData != null && item.isInProcessGoingOn(myLibraryData.getContentId())){
					if (btnClickListener != null) {
						btnClickListener.onCancelBtnClick(view, itemContentId, itemVolume);
					}
				} else {
					IntegratedLibraryNClicks.viewer(LibraryViewOption.getInstance().isDetailMode(), itemContentId, itemVolume);
					if (btnClickListener != null) {
						btnClickListener.onDownloadBtnClick(view, itemContentId, itemVolume, item.getServiceType());
					}
				}
			} else {
				if (btnClickListener != null) {
					btnClickListener.onStartLibraryDetailActivity(item.getContentId(), RunBy.MY_LIBRARY_ACTIVITY);
				}
			}
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Logs the click before it is handled.
		NClicks.getInstance().enqueue("lsr.list", 0, 0);  // 개인서재 검색 결과 상품클릭
		onGroupItemClicked(view, position);
	}

}
