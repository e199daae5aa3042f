/*
 * Adapts a list of Content items, handed in by the caller, for an author search result list built
 * on AbstractChartAdapter. The caller supplies the items with setContentList and the total with
 * setTotalCount, and the request hooks setDataSet and isShowLoadmore do nothing. makeView picks an
 * ebook or comic item view from each item's service type, and getItemViewType maps the same
 * service type to the two view-type ids. fillContent binds the content and chooses the row
 * divider.
 */
package com.nhn.android.nbooks.search.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.activities.custom.ContentBaseView;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.view.AuthorSearchContentComicItemView;
import com.nhn.android.nbooks.search.view.AuthorSearchContentEbookItemView;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class AuthorSearchContentListAdapter extends AbstractChartAdapter {
	private static final String TAG = "AuthorSearchContentListAdapter";
	/**
	 * setContentList stores the caller's own list reference, so changes the caller makes to it
	 * show up on the next getCount or bind. It stays null until then, and getCount reports 0 while
	 * it is null.
	 */
	private ArrayList<Content> contentItemList;
	private int total;
	private Context context;
	/**
	 * View-type ids returned by getItemViewType. They must stay within 0 to FAVORITE_TYPE_COUNT -
	 * 1, because the list view uses them as indexes into its view-recycling pools.
	 */
	private final static int EBOOK_FAVORITE_TYPE = 1;
	private final static int COMIC_NOVEL_FAVORITE_TYPE = 0;
	private final static int FAVORITE_TYPE_COUNT = 2;

	public AuthorSearchContentListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void setDataSet(ContentListRequest request) {
		// do nothing...
	}

	@Override
	public void isShowLoadmore(boolean bShow) {
		// do nothing...
	}

	@Override
	public String getUrl(int position) {
		String url = null;

		if(position < contentItemList.size()) {
			Content content = contentItemList.get(position);
			if (content != null) {
				url = content.thumbnailImageUrl;
			}
		}

		return url;
	}

	@Override
	protected void fillContent(int position, View view) {
		if(contentItemList == null || contentItemList.size() == 0) {
			return;
		}
		Content content = contentItemList.get(position);

		if (content == null) {
			DebugLogger.e(TAG, "Content is null... position: " + position);
			return;
		}

		ContentBaseView contentView = null;

		// Only the two content view classes are bound. Any other view is logged and left unfilled,
		// with its divider untouched.
		if (view instanceof ComicNovelContentView) {
			contentView = (ComicNovelContentView) view;
			((ComicNovelContentView) view).fillContent(content, position);
		} else if (view instanceof CatalogMagazineEbookContentView) {
			contentView = (CatalogMagazineEbookContentView) view;
			((CatalogMagazineEbookContentView) view)
					.fillContent(content, position);
		} else {
			DebugLogger
					.e(TAG,
							"view is not instance of ComicNovelContentView, CatalogMagazineEbookContentView.");
			return;
		}

		// The last row of a list with fewer than 30 items gets a solid bottom color, and every
		// other row gets the common line drawable. With 12 items, position 11 gets the color and
		// positions 0 to 10 get the drawable. With 30 or more items, the last row also gets the
		// drawable.
		if (position == (getCount() - 1)
				&& contentItemList.size() < 30) {
			contentView.setDividerBackgroundColor(context.getResources()
					.getColor(R.color.list_divider_bottom));
		} else {
			contentView.setDividerBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.list_line_common));
		}
	}

	@Override
	public int getItemViewType(int position) {
		Content content = contentItemList.get(position);

		int viewType = 0;

		if (content == null) {
			DebugLogger.e(TAG, "Content is null... position: " + position);
			// A null item yields -1, which is outside the two ids counted by getViewTypeCount.
			viewType = -1;
		} else {
			// Ebook items map to 1 and every other service type maps to 0, matching the ebook and
			// comic view classes that makeView creates.
			viewType = content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK) ? EBOOK_FAVORITE_TYPE
					: COMIC_NOVEL_FAVORITE_TYPE;
		}

		return viewType;
	}

	@Override
	public int getViewTypeCount() {
		return FAVORITE_TYPE_COUNT;
	}

	@Override
	public int getCount() {
		int count = (contentItemList != null && contentItemList.size() > 0) ? contentItemList
				.size() : 0;

		return count;
	}

	@Override
	public int getTotalCount() {
		return total;
	}

	public void setTotalCount(int count) {
		total = count;
	}

	@Override
	public String getLastUpdate() {
		return null;
	}

	@Override
	public Object getItem(int position, int viewtype) {

		return contentItemList.get(position);
	}

	@Override
	protected View makeView(int position) {

		Content content = contentItemList.get(position);
		String serviceType = (content != null) ? content.serviceType : null;

		View view = null;

		if(contentItemList == null || contentItemList.size() == 0) {
			return view;
		}

		// Comparing from the constant side means a null serviceType falls through to the comic
		// view instead of throwing.
		if (ServerAPIConstants.SERVICE_TYPE_EBOOK.equals(serviceType)) {

			view = new AuthorSearchContentEbookItemView(context);

		} else {
			view = new AuthorSearchContentComicItemView(context);
		}

		return view;
	}

	public void setContentList(ArrayList<Content> downloadListData) {
		contentItemList = downloadListData;
	}

}
