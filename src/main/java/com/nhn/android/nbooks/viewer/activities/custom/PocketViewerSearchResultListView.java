/*
 * Shows in-book search results as a list split into one section per key of the search list's map,
 * or an empty view when there are none, and offers a button that opens a web search for the same
 * pattern. The host sets the service type, viewer activity, search list and listeners, then calls
 * update(). update() rebuilds the sectioned adapter, shows or hides the scroll-to-top footer by
 * estimated content height, restores the stored selection and shows the hit count. Item taps
 * report a bookmark URI, TOC index and position to the item listener, and store the tapped
 * position back in the search list so the next update() scrolls to it.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.nclicks.ViewerSearchNClicks;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.view.NaverBooksBaseFrameLayout;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerSearchListAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerSeparatedListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.TreeMap;

public class PocketViewerSearchResultListView extends NaverBooksBaseFrameLayout implements View.OnClickListener {
	private static final String TAG = "PocketViewerSearchResultListView";

	private String mServiceType;
	private PocketViewerEpubBaseActivity mEpv;
	private ISearchItemClickListener mSearchItemClickListener;
	private INaverSearchClickListener mNaverSearchClickListener;
	private PocketViewerSearchList mSearchList;
	private PocketViewerSeparatedListAdapter mAdapter;
	private View mListViewFooterView;
	private View mSearchResultView;
	private View mSearchEmptyView;
	private ListView mListView;
	private Button mSearchBtn;
	private TextView mSearchCntTxt;
	/**
	 * Number of sections added by the last initializeAdapter run; setVisibleLoadMoreButton
	 * multiplies it by the header height to estimate content height.
	 */
	private int headearCnt;

	/**
	 * Guards the web search button against repeat taps: it is set on the first tap and cleared
	 * here only when the network check or pattern encoding fails. Otherwise it stays set until the
	 * host calls setClickedFlag(false).
	 */
	private boolean mClickedFlag;

	public PocketViewerSearchResultListView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerSearchResultListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public void setServiceType(String serviceType) {
		mServiceType = serviceType;
	}
	public void setEPubViewer(PocketViewerEpubBaseActivity epv) {
		mEpv = epv;
	}

	public void setPocketViewerSearchList(PocketViewerSearchList list) {
		mSearchList = list;
	}

	public void setSearchItemClickListener(ISearchItemClickListener listener) {
		mSearchItemClickListener = listener;
	}

	public void setNaverSearchClickListener(INaverSearchClickListener listener) {
		mNaverSearchClickListener = listener;
	}

	public void setClickedFlag(boolean flag) {
		this.mClickedFlag = flag;
	}

	/**
	 * Returns -1 when there is no list view; setSelection ignores negative values, so passing this
	 * result back does nothing in that case.
	 */
	public int getFirstVisiblePosition() {
		int position = -1;
		if (mListView != null) {
			position = mListView.getFirstVisiblePosition();
		}
		return position;
	}

	public void setSelection(int position) {
		if (position > -1) {
			if (mListView != null) {
				mListView.setSelection(position);
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_search_result_layout;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.go_top : {
				mListView.setSelectionFromTop(0, 0);
			} break;
			case R.id.naver_search_btn : {
				if(!mClickedFlag) {
					mClickedFlag = true;
					if(getActivity() != null) {
						NetworkStater networkStater = NetworkStater.getInstance();
						// Without a connection a dialog is shown and the flag is released so the
						// user can tap again.
						if(!networkStater.isNetworkConnected()) {
							showDialog(106);
							mClickedFlag = false;
							break;
						}
					}
					// If encoding fails, strSearch stays null, so the emptiness check below also
					// catches that case and releases the flag.
					String strSearch = null;
					try {
						strSearch = URLEncoder.encode(mSearchList.getPattern(), "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					if(TextUtils.isEmpty(strSearch)) {
						mClickedFlag = false;
						break;
					}
					// The listener is notified before the click is logged and the web page
					// activity is started.
					if(mNaverSearchClickListener != null) {
						mNaverSearchClickListener.onNaverSearchClicked();
					}
					ViewerSearchNClicks.naverSearch(mServiceType);
					String url = "https://m.search.naver.com/search.naver?query="+strSearch+"&where=m&sm=mob_bks";
					Context context = getContext();
					Intent intent = new Intent(getContext(), HelperWebView.class);
					intent.putExtra("url", url);
					intent.putExtra("support_landscape", true);
					intent.putExtra("support_option_menu", true);
					context.startActivity(intent);
				}
			} break;
		}
	}

	/**
	 * With no search list or an empty result map the empty view is shown instead. The footer is
	 * adjusted before setAdapter because older ListView versions accept footers only before an
	 * adapter is set. A stored position of 0 is not restored because the list already starts at
	 * the top.
	 */
	public void update() {
		if(initializeAdapter()) {
			hideSearchEmpty();
			setVisibleLoadMoreButton();
			mListView.setAdapter(mAdapter);
			int position = mSearchList.getSelectedPostion();
			if(position > 0) {
				mListView.setSelectionFromTop(position, 0);
			}
			mSearchCntTxt.setText(Html.fromHtml(getResources().getString(R.string.viewer_search_result_cnt_fmt, mSearchList.getSize())));
		} else {
			showSearchEmpty();
		}
	}

	public void setNaverSearchBtnEnabled(boolean enabled) {
		mSearchBtn.setEnabled(enabled);
	}

	/**
	 * Clears all sections so the adapter drops its per-section adapters; the adapter object itself
	 * is kept for reuse by initializeAdapter.
	 */
	public void onDestroy() {
		if (mAdapter != null) {
			mAdapter.removeSectionAll();
		}
	}

	private void initialize() {
        mSearchResultView =  (View) findViewById(R.id.viewer_search_result_layout);
        mSearchEmptyView =  (View) findViewById(R.id.search_result_empty);
		mListView = (ListView) findViewById(R.id.search_result_listview);
		mSearchBtn = (Button) findViewById(R.id.naver_search_btn);
		mSearchCntTxt = (TextView) findViewById(R.id.search_result_cnt_text);
		((TextView)findViewById(R.id.search_result_text)).setText(getResources().getString(R.string.viewer_search_result_text) + " ");
		TextView nolistText = (TextView) findViewById(R.id.textView_no_search_result);
        nolistText.setText(Html.fromHtml("<font color=" +
                getResources().getColor(R.color.search_highlight_text) + ">" +
                getResources().getString(R.string.search_no_result_prefix) + "</font>" +
                getResources().getString(R.string.search_no_result_suffix))
        );
		mListViewFooterView = View.inflate(getContext(), R.layout.loadmore_go_top, null);
		// 맨위로 버튼
		mListViewFooterView.setOnClickListener(this);
		mListView.setEmptyView(findViewById(R.id.search_result_empty));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (mSearchItemClickListener != null) {
					ViewerSearchNClicks.listItem(mServiceType);
					// The position goes straight to the separated adapter, which resolves it to a
					// search entry. The third argument is positionIndex for EPUB2 content and
					// pageNoInChapter for the other content types.
					PocketViewerSearch item = (PocketViewerSearch) mAdapter.getItem(position);
					if(item.type == ViewerUtil.ServiceContentsFileType.EPUB2) {
						mSearchItemClickListener.onSearchItemClicked(item.bookmarkUri, item.tocIdx, item.positionIndex);
					} else {
						// 일반 텍스트 검색
						mSearchItemClickListener.onSearchItemClicked(item.bookmarkUri, item.tocIdx, item.pageNoInChapter);
					}
				}
				// Stored so that update() can scroll back to this row after the list is rebuilt.
				if(mSearchList != null) {
					mSearchList.setSelectedPostion(position);
				}

			}
		});
		mSearchBtn.setOnClickListener(this);
	}

	/**
	 * Returns true only when a search list with at least one map entry is present. An existing
	 * adapter is cleared and reused rather than replaced. TreeMap yields its keys in ascending
	 * order, so sections appear ordered by key, each wrapping that key's results together with the
	 * search pattern.
	 */
	private boolean initializeAdapter() {
		boolean result = false;

		if (mSearchList != null) {
			if(mAdapter == null) {
				mAdapter = new PocketViewerSeparatedListAdapter(getContext());
			} else {
				mAdapter.removeSectionAll();
				mAdapter.notifyDataSetChanged();
			}

			TreeMap<Integer, ArrayList<PocketViewerSearch>> map = mSearchList.getSearchDataList();
			if (map != null && !map.isEmpty()) {

				headearCnt = 0;
				for(Integer key : map.keySet()) {
					PocketViewerSearchListAdapter adapter = new PocketViewerSearchListAdapter(getContext());
					adapter.setEPubViewer(mEpv);
					adapter.setList(map.get(key));
					adapter.setPattern(mSearchList.getPattern());
					// With a viewer, the header is the TOC title for the key; without one, the
					// key's number is shown. An empty title becomes key spaces, e.g. key 3 gives
					// three spaces.
					if (mEpv != null) {
						String headerTitle = mEpv.getTOCString(key);
						if(TextUtils.isEmpty(headerTitle)) {
							StringBuilder sb = new StringBuilder();
							for(int i =0; i < key;i++) {
								sb.append(" ");
							}
							headerTitle = sb.toString();
						}
						mAdapter.addSection(headerTitle, adapter);
					} else {
						mAdapter.addSection(String.valueOf(key), adapter);
					}
					headearCnt++;
				}
				result = true;
			}
		}
		return result;

	}

	private void showSearchEmpty() {
        if (mSearchEmptyView != null) {
			mSearchEmptyView.setVisibility(View.VISIBLE);
        }
        if(mSearchResultView != null) {
        	mSearchResultView.setVisibility(View.GONE);
        }
    }

    private void hideSearchEmpty() {
        if (mSearchEmptyView != null) {
			mSearchEmptyView.setVisibility(View.GONE);
        }
        if(mSearchResultView != null) {
        	mSearchResultView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Estimates content height as sections times header height plus hits times row height. For
	 * example, with 34 and 90 pixel values, 3 sections and 20 hits give 102 + 1800 = 1902, below a
	 * 1920-pixel screen. In that case the footer is hidden; at 21 hits the content fills the
	 * screen and the footer is shown.
	 */
	private void setVisibleLoadMoreButton() {
		Resources res = getResources();
		int headerHeight = headearCnt * res.getDimensionPixelSize(R.dimen._34px);
		int listItemHeight = mSearchList.getSize() * res.getDimensionPixelSize(R.dimen._90px);
		// 화면 높이
		int height = res.getDisplayMetrics().heightPixels;
		// 스크롤이 필요 없으면 푸터를 숨김
		if((height - headerHeight - listItemHeight) > 0) {
			setLoadmoreVisibility(false);
		} else {
			setLoadmoreVisibility(true);
		}

	}

	/**
	 * The footer count checks keep the footer from being added twice or removed when absent; they
	 * assume this is the list's only footer.
	 */
	private void setLoadmoreVisibility(boolean show) {
		if(show) {
			if(mListView.getFooterViewsCount() <= 0) {
				mListView.addFooterView(mListViewFooterView);
			}
		} else {
			if(mListView.getFooterViewsCount() > 0) {
				mListView.removeFooterView(mListViewFooterView);
			}
		}
	}

	/**
	 * Any exception from the activity is logged and swallowed, so a failed dialog does not
	 * propagate out of the click handler.
	 */
	private void showDialog(int id) {
		try {
			Activity activity = getActivity();
			if (activity != null) {
				activity.showDialog(id);
			}
		} catch (Exception e) {
			DebugLogger.e(TAG, "showDialog(" + id + "). " + e.getMessage());
		}
	}

	/**
	 * Receives the bookmark URI, TOC index and either positionIndex or pageNoInChapter, depending
	 * on the content type.
	 */
	public interface ISearchItemClickListener {
		public void onSearchItemClicked(String bookmarkUri, int tocIdx, int pageIndex);
	}

	public interface INaverSearchClickListener {
		public void onNaverSearchClicked();
	}




}
