/*
 * Accumulates search results for one service type on top of AbstractChartAdapter. Each setDataSet
 * call reads a SearchTotalEntryList from the request and appends entries whose id is not yet
 * stored, so pages build up until clearList empties the list. makeView creates a comic or ebook
 * result view from the type given to setServiceType and passes it the typed text. getTotalCount
 * reports the server total or the count for that type.
 */
package com.nhn.android.nbooks.search.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ContentBaseView;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.SearchTotalEntryList;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.view.SearchResultListComicItemView;
import com.nhn.android.nbooks.search.view.SearchResultListEbookItemView;

import java.util.ArrayList;

public class SearchContentListAdapter extends AbstractChartAdapter {
	private ArrayList<Content> contentList = new ArrayList<Content>();
	private Context context;
	/**
	 * Holds only the most recent result, which getTotalCount reads. It is replaced on every
	 * setDataSet call, while contentList keeps growing.
	 */
	private SearchTotalEntryList<Content> entryList;
	private NaverBooksServiceType serviceType;
	private boolean bShowLoadmore = false;
	private String inputText;

	public SearchContentListAdapter(Context context) {
		this.context = context;
	}

	public void setServiceType(NaverBooksServiceType serviceType) {
		this.serviceType = serviceType;
	}

	@Override
	public void setDataSet(ContentListRequest request) {
		entryList = (SearchTotalEntryList<Content>) request.getResult();
		if (entryList != null && entryList.entries != null) {
			// Each incoming entry is compared by id against every stored item, including entries
			// added earlier in the same call, so a repeated id is kept only once.
			for (Content entry : entryList.entries) {

				boolean isDuplicatedEntry = false;
				for (Content content : contentList) {
					if (content.id == entry.id) {
						isDuplicatedEntry = true;
						break;
					}
				}

				if (!isDuplicatedEntry) {
					contentList.add(entry);
				}
			}
		}
	}

	@Override
	public String getUrl(int position) {
		String url = null;

		if (position < contentList.size() && position >= 0) {
			Content content = contentList.get(position);
			if (content != null) {
				url = content.thumbnailImageUrl;
			}
		}

		return url;
	}

	@Override
	protected void fillContent(int position, View view) {
		Content content = contentList.get(position);

		if (content == null || !(view instanceof ContentBaseView)) {
			return;
		}

		ContentBaseView contentView = (ContentBaseView) view;
		contentView.fillContent(content, position);

		// The end divider is set only on the last row when fewer than 30 items are loaded and no
		// load-more row is shown. With 12 items and bShowLoadmore false, position 11 gets it, and
		// other rows keep the divider the view already has.
		if (position == (getCount() - 1)
				&& contentList.size() < 30
				&& !bShowLoadmore) {
			contentView.setDividerBackgroundColor(context.getResources()
					.getColor(R.color.v2_favorite_list_item_end_divider));
		}
	}

	@Override
	protected View makeView(int position) {
		View contentView = null;

		// setServiceType must be called before any view is made, because switching on a null enum
		// throws a NullPointerException. Comic and novel share one item view, and every other type
		// uses the ebook view.
		switch (serviceType) {
		case COMIC:
		case NOVEL:
			contentView = new SearchResultListComicItemView(context);
			((SearchResultListComicItemView) contentView)
					.setInputText(inputText);
			break;

		default:
			contentView = new SearchResultListEbookItemView(context);
			((SearchResultListEbookItemView) contentView)
					.setInputText(inputText);
			break;
		}
		return contentView;
	}

	@Override
	public int getCount() {
		return contentList != null ? contentList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (contentList != null && position >= 0 && position < contentList
				.size()) ? contentList.get(position) : null;
	}

	@Override
	public Object getItem(int position, int viewtype) {
		return (contentList != null && position >= 0 && position < contentList
				.size()) ? contentList.get(position) : null;
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = 1;

		// With 30 items, position 30 gives 2 and position 29 gives 1.
		if (position >= 30 && position >= contentList.size()) {
			viewType = 2;
		}
		return viewType;
	}

	@Override
	public String getLastUpdate() {
		return null;
	}

	@Override
	public int getTotalCount() {
		int count = 0;

		if (entryList == null) {
			return 0;
		}

		// A positive overall total wins. Otherwise the count for the current service type is used,
		// so a total of 0 with COMIC and a comicCount of 12 gives 12. An unlisted or null type
		// gives 0.
		if (entryList.total > 0) {
			count = entryList.total;
		} else if (serviceType == NaverBooksServiceType.COMIC) {
			count = entryList.comicCount;
		} else if (serviceType == NaverBooksServiceType.NOVEL) {
			count = entryList.novelCount;
		} else if (serviceType == NaverBooksServiceType.MAGAZINE) {
			count = entryList.magazineCount;
		} else if (serviceType == NaverBooksServiceType.CATALOG) {
			count = entryList.catalogCount;
		} else if (serviceType == NaverBooksServiceType.EBOOK) {
			count = entryList.ebookCount;
		}

		return count;
	}

	@Override
	public void isShowLoadmore(boolean bShow) {
		bShowLoadmore = bShow;
	}

	@Override
	public void clearList() {
		super.clearList();

		contentList.clear();
	}

	public int getNClicksRank(Content content) {
		int rank = 0;
		Content item = null;
		// Counts the non-null items up to and including the first one whose id matches, giving a
		// 1-based rank that skips null slots. If no id matches, the result is the number of
		// non-null items.
		for (int i = 0; i < contentList.size(); i++) {
			item = (Content) contentList.get(i);
			if (item != null) {
				rank = rank + 1;
				item = (Content) contentList.get(i);
				if (item.id == content.id) {
					break;
				}
			}
		}
		return rank;
	}

	public void setInputText(String text) {
		// A null argument keeps the previous text.
		if (text != null) {
			this.inputText = text;
		}
	}
}
