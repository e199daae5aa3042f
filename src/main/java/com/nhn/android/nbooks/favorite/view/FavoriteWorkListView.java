/*
 * Shows the user's favorite works in a paged list and keeps that list in step with the server.
 * requestContentList builds a query URL and hands it to RequestHelper along with the content-list
 * listener. The answer comes back through onListCompleted or onListFailed; onListCompleted merges
 * it into favoriteWorkList and copies it into the adapter through setContentList. favoriteWorkList
 * is the shared model: refresh, update, requestContentList and requestDeleteItem all dereference
 * it, so setFavoriteWorkList needs a non-null list before any of them runs. A click on a content
 * row opens the title screen or shows a dialog, depending on whether the item is served on mobile.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.FavoriteListData;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteWorkListAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class FavoriteWorkListView extends FavoriteListScrollView implements
		AdapterView.OnItemClickListener {

	private static final String TAG = "FavoriteWorkListView";

	protected IContentListListener listener;
	protected FavoriteItemList<Content, FavoriteListData> favoriteWorkList;
	protected String categoryType;
	protected String sortType;
	private MoveToTopButton moveToTopButton;

	public FavoriteWorkListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	

	/**
	 * Binds the move-to-top button to listView, so listView must already be set by the time the
	 * constructor body runs.
	 */
	private void init() {
		initLoadMoreButton();
		
		moveToTopButton = (MoveToTopButton) findViewById(R.id.btn_move_to_top);
		moveToTopButton.setListView(listView);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.favorite_base_listview;
	}

	/**
	 * A null list is ignored, which leaves the previous model and adapter contents in place.
	 */
	public void setFavoriteWorkList(
			FavoriteItemList<Content, FavoriteListData> favoriteWorkList) {
		if (favoriteWorkList != null) {
			this.favoriteWorkList = favoriteWorkList;
			setContentList();
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setContentListListener(IContentListListener listener) {
		this.listener = listener;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	@Override
	protected FavoriteListBaseAdapter createFavoriteListAdapter() {
		return new FavoriteWorkListAdapter(getContext(), true);
	}

	public FavoriteListBaseAdapter getAdapter() {
		return adapter;
	}

	public void onListCompleted(AbstractContentListWorker worker,
			ContentListRequest request) {

		// isLoading is cleared before any check, so a rejected or failed response still ends the
		// loading state.
		isLoading = false;

		// Only responses from a FavoriteListWorker with an empty errorCode are merged; anything
		// else is dropped without touching the adapter.
		if (worker != null && request != null
				&& worker instanceof FavoriteListWorker
				&& TextUtils.isEmpty(request.errorCode) && favoriteWorkList != null) {
			favoriteWorkList.setFavoriteListData(getContext(),
					(FavoriteListData) request.getResult(),
					isLoadMore(startPos));
			setContentList();
		}
	}

	/**
	 * The load-more spinner is hidden only while a load is in progress; a failure that arrives
	 * after onListCompleted has already cleared isLoading changes nothing.
	 */
	public void onListFailed(AbstractContentListWorker worker) {
		if (isLoading) {
			loadMore.setLoadingVisibility(false);
			isLoading = false;
		}
	}

	/**
	 * Resets the view to an empty list scrolled to the top; favoriteWorkList must be non-null here
	 * even when adapter is null.
	 */
	public void refresh() {

		if (adapter != null) {
			initLoadMoreButton();
			adapter.clearList();
			adapter.notifyDataSetChanged();
			listView.setSelectionFromTop(0, 0);
		}

		if (favoriteWorkList.getTotalCount() > 0) {
			favoriteWorkList.clearList();
			listView.setSelectionFromTop(0, 0);
		}
	}

	public void notifyChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			listView.setSelectionFromTop(0, 0);
		}
	}

	@Override
	public void requestContentList(int start, int display) {

		// A start of 1 or less means a fresh first page, so the model and the view are emptied
		// before the request goes out.
		if (start <= 1) {
			favoriteWorkList.clearList();
			refresh();
		}

		// Example: start=1, display=30 and no category give
		// ?start=1&display=30&order=<sortType>&includeEbook=true, and a null sortType is written
		// as the text null by String.format.
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(ServerAPIConstants
					.getUrl(ServerAPIConstants.APItype.favoriteContentList));
			sb.append("?").append(String.format("start=%d", start));
			sb.append("&").append(String.format("display=%d", display));
			sb.append("&").append(String.format("order=%s", sortType));
			sb.append("&").append(
					String.format("includeEbook=%s", true));

			// serviceType is appended only when categoryType is non-empty.
			if (categoryType != null && categoryType.length() > 0) {
				sb.append("&")
						.append(String.format("serviceType=%s", categoryType));
			}

			RequestHelper.requestFavoriteListData(sb.toString(), listener);

		} catch (Exception e) {
			// Any failure while building or sending is only logged, and isLoading is not changed
			// here.
			DebugLogger.e(getClass().getName(), "requestContentList() "
					+ e.getMessage());
		}
	}

	/**
	 * Sends one removal request for the items with a positive id, then drops all of the given
	 * items from the local model.
	 */
	protected void requestDeleteItem(ArrayList<Content> itemList) {
		if (itemList != null && itemList.size() > 0) {
			StringBuilder contentIds = new StringBuilder();

			// Example: ids 12, 0 and 34 build 12,34, and cutting at the last comma gives the body
			// contentId=12,34.
			for (Content item : itemList) {
				if (item.id > 0) {
					contentIds.append(item.id);
					contentIds.append(",");
				}
			}

			if (!TextUtils.isEmpty(contentIds.toString())) {
				String removeContentIds = contentIds.substring(0,
						contentIds.lastIndexOf(","));
				try {
					String url = ServerAPIConstants
							.getUrl(ServerAPIConstants.APItype.favoriteContentRemove);
					String body = "contentId=" + removeContentIds;

					RequestHelper.requestFavoriteListRemove(url, body, listener);
				} catch (Exception e) {
					DebugLogger.e(getClass().getName(),
							"requestDownloadListRemove() " + e.getMessage());
				}
			}
			// Runs even when no id was positive or the request threw, so the local list shrinks
			// whatever the server is told.
			favoriteWorkList.deleteItem(itemList);
		}
	}

	/**
	 * configLoadMoreButton runs after the new total is given to the adapter and before the redraw.
	 */
	private void setContentList() {
		adapter.setContentList(favoriteWorkList.getFavoriteContentList());
		adapter.setTotalCount(favoriteWorkList.getTotalCount());
		configLoadMoreButton();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Syncs the adapter's count with the model; when the model is empty, it reloads the first 30
	 * items, and requestContentList clears both lists once more on the way.
	 */
	public void update() {
		adapter.setTotalCount(favoriteWorkList.getTotalCount());
		adapter.notifyDataSetChanged();

		if (favoriteWorkList.getTotalCount() > 0) {
			configLoadMoreButton();
		} else {
			adapter.clearList();
			adapter.notifyDataSetChanged();
			requestContentList(1, 30);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Only rows drawn as ComicNovelContentView or CatalogMagazineEbookContentView react to a
		// click; any other row view is ignored.
		if (view instanceof ComicNovelContentView
				|| view instanceof CatalogMagazineEbookContentView) {

			final Content content = (Content) adapter
					.getItemByPosition(position);

			if (content != null) {
				// Click statistics use a 1-based position, so the first row is logged as 1.
				FavoriteNClicks.list(position + 1, content.id);

				DebugLogger.d(TAG, "onItemClick content:" + content.title
						+ ", ageRestrictionType=" + content.ageRestrictionType);
				
				Activity activity = getActivity();

				// Mobile-served items open the title screen with -1 as the fourth argument; other
				// items show dialog 112. Without an activity, nothing opens.
				if (content.mobileServiceYn && activity != null) {
					TitleEndActivity.runTitleEndActivityWithSelfAuth(activity, content.id,
							content.serviceType,
							-1,
							content.ageRestrictionType,
							ContentsTypeCode.getEnum(content.contentsTypeCode));

				} else if (!content.mobileServiceYn && activity != null) {

					try {
						// BadTokenException, raised when the activity window can no longer show a
						// dialog, is swallowed, so the click then does nothing.
						activity.showDialog(112);
					} catch (WindowManager.BadTokenException e) {
					}
				}
			}
		}
	}

	@Override
	protected void setMoveToTopButtonVisibilty(boolean isVisibility) {
		if (isVisibility) {
			moveToTopButton.setVisibility(View.VISIBLE);
		} else {
			moveToTopButton.setVisibility(View.GONE);
		}
	}

}
