/*
 * Shows a scrolling list of favorite authors held in a shared FavoriteItemList, fetches pages from
 * the server and rebinds the adapter when a reply arrives. requestContentList builds a query URL
 * and passes it to RequestHelper together with the content-list listener. Replies come back
 * through the public onListCompleted and onListFailed. A successful reply is merged into
 * favoriteAuthorList, and setContentList then copies that list into the adapter. Deletion sends a
 * comma-joined id list to the remove endpoint and also drops the items locally, and tapping an
 * author row opens a search for that author's name. setFavoriteAuthorList, setContentListListener
 * and setSortType should be called before any request, because requests read those fields.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.FavoriteAuthorDetailView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.entry.FavoriteAuthorListData;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.adapters.FavoriteAuthorListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DisplayUtil;

import java.util.ArrayList;

public class FavoriteAuthorListView extends FavoriteListScrollView implements AdapterView.OnItemClickListener {

	/**
	 * Model behind the list, holding the loaded authors and the server total; null until
	 * setFavoriteAuthorList is given a non-null list, and refresh, update and requestContentList
	 * dereference it.
	 */
	protected FavoriteItemList<AuthorDetail, FavoriteAuthorListData> favoriteAuthorList;
	protected IContentListListener listener;
	protected String serviceType;
	private MoveToTopButton moveToTopButton;
	protected String sortType;

	public FavoriteAuthorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Runs after the superclass constructor, relying on it to have set up listView and the layout
	 * from getLayoutResourceId so that findViewById can find the move-to-top button.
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
	 * Empty spacer, 50 dp high after dpToPx converts it for the screen density, placed below the
	 * list rows.
	 */
	@Override
	protected View getFooterView() {
		View v = new View(getContext());
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(50));
		v.setLayoutParams(layoutParams);
		return v;
	}

	/**
	 * A null argument is ignored and the previous list is kept; otherwise the adapter is rebound
	 * at once.
	 */
	public void setFavoriteAuthorList(FavoriteItemList<AuthorDetail, FavoriteAuthorListData> favoriteItemList) {
		if (favoriteItemList != null) {
			this.favoriteAuthorList = favoriteItemList;
			setContentList();
		}
	}

	/**
	 * Replaces the list view's click listener; this class's own onItemClick runs only if a caller
	 * passes this view in here.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setContentListListener(IContentListListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stored; it becomes the order query parameter of the next request, so setting it does
	 * not reload.
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;

	}

	@Override
	protected FavoriteListBaseAdapter createFavoriteListAdapter() {
		return new FavoriteAuthorListAdapter(getContext(), true);
	}

	public FavoriteListBaseAdapter getAdapter() {
		return adapter;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * isLoading is cleared before any check, whatever the outcome. Data is merged only for a
	 * FavoriteAuthorListWorker reply with an empty error code. isLoadMore(startPos) lets the model
	 * tell a follow-on page from a first page. Replies with an error, from other workers, or
	 * arriving with no list leave the data unchanged.
	 */
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		isLoading = false;
		if (worker != null && request != null && worker instanceof FavoriteAuthorListWorker) {
			if (TextUtils.isEmpty(request.errorCode) && favoriteAuthorList != null) {
				favoriteAuthorList.setFavoriteListData(getContext(), (FavoriteAuthorListData) request.getResult(),
						isLoadMore(startPos));
				setContentList();
			}
		}
	}

	/**
	 * Hides the load-more spinner only when a load was in progress; the list data stays as it was.
	 */
	public void onListFailed(AbstractContentListWorker worker) {
		if (isLoading) {
			loadMore.setLoadingVisibility(false);
			isLoading = false;
		}
	}

	/**
	 * Resets the load-more button, empties the adapter and scrolls to the top, then empties the
	 * model if it reports any items.
	 */
	public void refresh() {
		if (adapter != null) {
			initLoadMoreButton();
			adapter.clearList();
			adapter.notifyDataSetChanged();
			listView.setSelectionFromTop(0, 0);
		}
		if (favoriteAuthorList.getTotalCount() > 0) {
			favoriteAuthorList.clearList();
			listView.setSelectionFromTop(0, 0);
		}
	}

	/**
	 * Redraws the current data and jumps back to the first row.
	 */
	public void nofityChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			listView.setSelectionFromTop(0, 0);
		}
	}

	/**
	 * A start of 1 or less counts as a first page, so both the model and the view are cleared
	 * before fetching. For example, requestContentList(1, 30) builds
	 * base?start=1&display=30&order=<sortType>&includeEbook=true. An exception from the URL lookup
	 * or the request is logged and swallowed, and no callback follows.
	 */
	@Override
	public void requestContentList(int start, int display) {
		if (start <= 1) {
			favoriteAuthorList.clearList();
			refresh();
		}

		StringBuilder sb = new StringBuilder();
		try {
			sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorDetailList));
			sb.append("?").append(String.format("start=%d", start));
			sb.append("&").append(String.format("display=%d", display));
			sb.append("&").append(String.format("order=%s", sortType));
			sb.append("&").append(String.format("includeEbook=%s", true));

			RequestHelper.requestFavoriteAuthorListData(sb.toString(), listener);
		} catch (Exception e) {
			DebugLogger.e(getClass().getName(), "requestContentList() " + e.getMessage());
		}
	}

	/**
	 * Only authors with a positive authorId are sent; for ids 12, 0 and 34 the body becomes
	 * authorId=12,34. The local list is pruned whenever itemList is non-empty, whether or not a
	 * request was sent.
	 */
	protected void requestDeleteItem(ArrayList<AuthorDetail> itemList) {

		if (itemList != null && itemList.size() > 0) {
			StringBuilder authorIds = new StringBuilder();
			for (AuthorDetail item : itemList) {
				if (item.authorId > 0) {
					authorIds.append(item.authorId);
					authorIds.append(",");
				}
			}
			if (!TextUtils.isEmpty(authorIds.toString())) {
				// Cuts the trailing comma left by the loop, e.g. "12,34," becomes "12,34".
				final String removeAuthorIds = authorIds.substring(0, authorIds.lastIndexOf(","));
				try {
					String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorRemove);
					String body = "authorId=" + removeAuthorIds;
					RequestHelper.requestFavoriteListRemove(url, body, listener);
				} catch (Exception e) {
					DebugLogger.e(getClass().getName(), "requestDownloadListRemove() " + e.getMessage());
				}
			}
			favoriteAuthorList.deleteItem(itemList);
		}

	}

	/**
	 * Copies the model's list and total into the adapter and sets up the load-more button before
	 * notifying, so the redraw sees a consistent state.
	 */
	private void setContentList() {
		adapter.setContentList(favoriteAuthorList.getFavoriteContentList());
		adapter.setTotalCount(favoriteAuthorList.getTotalCount());
		configLoadMoreButton();
		adapter.notifyDataSetChanged();
	}

	/**
	 * If items remain, only the total and the load-more button are refreshed; if the model is
	 * empty, the adapter is cleared and the first page of 30 is fetched again.
	 */
	public void update() {
		adapter.setTotalCount(favoriteAuthorList.getTotalCount());
		adapter.notifyDataSetChanged();
		if (favoriteAuthorList.getTotalCount() > 0) {
			configLoadMoreButton();
		} else {
			adapter.clearList();
			adapter.notifyDataSetChanged();
			requestContentList(1, 30);
		}
	}

	/**
	 * Reacts only to author rows. It logs the 1-based position, then starts SearchActivity with
	 * the author's name as search_text. Nothing happens if the adapter has no item at that
	 * position or no activity is attached.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof FavoriteAuthorDetailView) {
			Activity activity = getActivity();
			AuthorDetail content = (AuthorDetail) adapter.getItemByPosition(position);
			if (content != null && activity != null) {
				FavoriteNClicks.list(position + 1, content.contentId);
				Intent searchIntent = new Intent(activity, SearchActivity.class);
				searchIntent.putExtra("search_text", content.authorName);
				activity.startActivity(searchIntent);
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
