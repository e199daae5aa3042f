/*
 * Shows a sortable, paged list of content for one category, loaded with a content-list request.
 * The request URL is built from the category type, its value, the chosen genre and the sort
 * filters. initialize wires up the sort view and the bottom floating banner, and every load goes
 * through requestSortDetailList. Results come back in onListCompleted, which adds the hash tag
 * chips once, sets the floating banner once and refreshes the count and, for time-deal and
 * free-from-today lists, the genre choices. onScroll slides the sort header up by at most the hash
 * tag row height, and update either reloads or first compares a last-update stamp.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.naver.android.books.v2.home.genre.HomeGenreBannerView;
import com.naver.android.books.v2.onlinestore.view.CategoryDetailContentListSortedView;
import com.naver.android.books.v2.onlinestore.view.OnSortViewChangeListener;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.neo.personalization.PersonalizationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.filter.SelfAuthFilter;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailListView extends SortedContentListView implements AbsListView.OnScrollListener, OnSortViewChangeListener {

	private static final String TAG = "CategoryDetailListView";

	/**
	 * Passed into the API URL, and for GENRENO lists parsed as the genre number to remember.
	 */
	private String categoryTypeValue;

	/**
	 * Value returned by the floating banner's onScroll, fed back on the next scroll event.
	 */
	private int lastItem = 0;

	private CategoryDetailContentListSortedView sortedView; // 정렬을 위한 view
	private HomeGenreBannerView floatingBannerView; // 하단 고정 배너
	private boolean isCompletedSettingFloatingBanner = false; // 고정 배너 설정 완료인지 여부

	/**
	 * Only set by onChangedSortings, so it stays 0 until the sort view reports a change.
	 */
	private int genreId = 0; // 선택된 장르 번호
	/**
	 * Null means not loaded yet; a response without genres leaves it null, so the next response is
	 * checked again.
	 */
	private ArrayList<Genre> genreArray = null;

	// 연관 태그 관련
	private LinearLayout hashTagHorizontalLayout;
	private View horizontalScrollView;
	/**
	 * Pixel height of the hash tag row: it is both the spacer header height and the largest upward
	 * shift of the sort header.
	 */
	private int hashTagHeight;

	// 연관 태그 animation 관련
	private int minHashTagTranslation;
	/**
	 * Assigned only in initHashTag; while null, onScroll leaves the sort header in place.
	 */
	private View header;

	// 연관 태그의 데이터 초기화 확인용
	private boolean isInitializeHorizontalHashTagLayout;

	public CategoryDetailListView(Context context) {
		super(context, 5);
	}

	public CategoryDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs, 5);
	}

	/**
	 * Stores the category fields first, then sets up the sort view and the banner, and calls the
	 * parent initialize last.
	 */
	public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType,
			String categoryTypeValue, RunBy runBy, FavoriteHashTagManageable favoriteHashTagManageable) {

		this.categoryType = categoryType;
		this.categoryTypeValue = categoryTypeValue;
		this.runBy = runBy;

		hashTagHorizontalLayout = (LinearLayout) findViewById(R.id.hashtag_horizontallayout);
		horizontalScrollView = findViewById(R.id.categorydetail_horizontalscrollview);
		FrameLayout sortView = (FrameLayout) findViewById(R.id.sorted_content_list_view_framelayout);
		if (sortView != null) {
			sortView.setPadding(0,
				getActivity().getResources().getDimensionPixelSize(R.dimen.category_hashtag_top_padding), 0, 0);
		}

		sortedView = (CategoryDetailContentListSortedView) findViewById(R.id.sort_view);
		if (sortedView != null) {
			sortedView.setOnSortViewChangeListener(this);
			sortedView.initialize(serviceType, categoryType, runBy, 5, categoryTypeValue);
		}

		floatingBannerView = (HomeGenreBannerView) findViewById(R.id.floating);
		if (floatingBannerView != null) {
			floatingBannerView.setVisibility(View.VISIBLE);
			floatingBannerView.setServiceType(serviceType, RunBy.CATEGORY_FRAGMENT);
		}

		super.initialize(serviceType, categoryType, categoryTypeValue, favoriteHashTagManageable);
	}

	@Override
	public void requestSortDetailList(boolean showProgress) {
		// Uses the sort name currently chosen in the sort view.
		requestSortDetailList(sortedView.getSortName(), showProgress);
	}

	@Override
	public void requestSortDetailList(String sortName, boolean showProgress) {
		super.requestSortDetailList(sortName, showProgress);

		setCurrentTabIndex(5);

		// For the adult tab nothing is requested unless SelfAuthFilter reports access; its
		// callbacks do nothing, so a refused check also skips saving the genre and the progress
		// dialog.
		if (categoryType == OnlineStoreCategoryDetailType.TABTYPE_ADULT) {
			final SelfAuthFilter filter = new SelfAuthFilter(getActivity(), 19);

			boolean authorized = filter.isAccessible(new SelfAuthFilter.CallbackListener() {
				@Override
				public void onPass() {
				}

				@Override
				public void onBan() {
				}
			});

			if (!authorized) {
				return;
			}
		}

		// Returns whether a request was actually issued; the progress dialog only opens when it
		// was and the caller asked for it.
		boolean request = RequestHelper.requestContentList(generateContentListApiUrl(sortName), this);

		// Runs whether or not the request was issued.
		saveLastGenreNo();

		if (request && showProgress) {
			ProgressDialogHelper.show(getActivity());
		}
	}

	private String generateContentListApiUrl(String sortName) {
		// startPos and endPos come from the parent's paging state, so a reset of the paging must
		// happen before this URL is built.
		return categoryType.getContentListApiUrl(categoryTypeValue, startPos, endPos, serviceType, genreId,
			isFreeTicketEnable, sortName, isTermination, runBy);
	}

	/**
	 * Only GENRENO lists remember their genre, keyed by the service type string; a value like
	 * "abc" makes Integer.valueOf throw, which is logged, and nothing is saved.
	 */
	private void saveLastGenreNo() {
		if (categoryType != OnlineStoreCategoryDetailType.GENRENO) {
			return;
		}

		try {
			int genreNo = Integer.valueOf(categoryTypeValue);

			PersonalizationManager manager = new PersonalizationManager(getContext());
			manager.setLastGenreNo(serviceType.toString(), genreNo);

		} catch (Exception exception) {
			DebugLogger.e(TAG, "GenreNo[" + categoryTypeValue + "] error : " + exception.getMessage());
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.categorydetail_listview_layout;
	}

	/**
	 * Only the first non-empty list for a non-SPECIAL category builds chips: initHashTag sets the
	 * flag, so later calls return at once. Each tag opens a new HASH_TAG category detail with the
	 * tag's seq as its value.
	 */
	private void setHashTagListData(ArrayList<HashTagDetail> hashTagList) {

		if (null == hashTagList || hashTagList.size() == 0) {
			return;
		}

		if (isInitializeHorizontalHashTagLayout == false
			&& OnlineStoreCategoryDetailType.SPECIAL != categoryType) {
			initHashTag();
		} else {
			return;
		}

		HashTagView hashTagView;
		for (final HashTagDetail hashTagDetail : hashTagList) {
			hashTagView = new HashTagView(getContext());
			hashTagView.setHashTagText(hashTagDetail.name);
			hashTagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType, hashTagDetail.name,
						OnlineStoreCategoryDetailType.HASH_TAG, Integer.toString(hashTagDetail.seq), RunBy.UNKNOWN);
					OnlineStoreNClicks.categoryListHashTag(serviceType);
				}
			});
			hashTagHorizontalLayout.addView(hashTagView);
		}

		//hashtag margin effect
		View margin = new View(getActivity());
		// Fixed-width spacer after the last chip, with its width taken from the right margin
		// dimension.
		margin.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.category_hashtag_right_margin), LinearLayout.LayoutParams.MATCH_PARENT));
		hashTagHorizontalLayout.addView(margin);
	}

	/**
	 * Sets the flag before anything else, so the chips are added only once. It fixes the slide
	 * limit at minus the row height and adds an empty list header of that height.
	 */
	private void initHashTag() {
		isInitializeHorizontalHashTagLayout = true;
		hashTagHorizontalLayout = (LinearLayout) findViewById(R.id.hashtag_horizontallayout);
		horizontalScrollView = findViewById(R.id.categorydetail_horizontalscrollview);
		header = (LinearLayout) findViewById(R.id.sort_view);

		hashTagHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.category_hashtag_height);
		minHashTagTranslation = -hashTagHeight;

		View headerView = new View(getActivity());
		AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, hashTagHeight);
		headerView.setLayoutParams(lParams);
		((ListView) findViewById(R.id.sorted_list_view)).addHeaderView(headerView);

		setHashTagVisibility(true);
	}

	/**
	 * The parent's scroll handling runs first; then the sort header and the banner follow the
	 * list.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

		if (header != null) {
			int scrollY = getScrollY(view);
			// The header follows the scroll but stops at the row height: with a height of 120,
			// scrollY 50 gives -50, and scrollY 300 gives -120.
			ViewHelper.setTranslationY(header, Math.max(-scrollY, minHashTagTranslation));
		}

		if (floatingBannerView != null) {
			lastItem = floatingBannerView.onScroll(firstVisibleItem, lastItem);
		}
	}

	/**
	 * Estimates the scroll offset as if every row were as tall as the first visible child. For
	 * example, position 3, child height 200, top -40 and a 120 hash tag height give 200*3+120+40 =
	 * 760.
	 */
	private int getScrollY(AbsListView view) {
		View c = view.getChildAt(0);

		// An empty list counts as not scrolled, so the header stays at 0.
		if (c == null) {
			return 0;
		}

		int firstVisiblePosition = view.getFirstVisiblePosition();

		int hashTagMarginTop = 0;

		// past the hashtag spacer header, its height counts toward the scroll offset
		if (firstVisiblePosition >= 1) {
			hashTagMarginTop = hashTagHeight;
		}

		int top = c.getTop();

		int headerHeight = 0;

		headerHeight = c.getHeight() * firstVisiblePosition + hashTagMarginTop;

		return -top + headerHeight;
	}

	/**
	 * Parent handling runs first; only ContentListWorker results go on, and a null or empty
	 * errorCode counts as success.
	 */
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest contentListRequest) {
		super.onListCompleted(worker, contentListRequest);

		if (worker instanceof ContentListWorker == false) {
			return;
		}

		boolean isResultSuccess = TextUtils.isEmpty(contentListRequest.errorCode);

		if (isResultSuccess) {
			ArrayList<HashTagDetail> hashTagList = contentListRequest.getHashTagResult();
			setHashTagListData(hashTagList);

			// 하단 고정 배너 표시
			EventContentListMetadata contentListMetadata = (EventContentListMetadata)contentListRequest.getEtcResult();
			// etcResult is cast to EventContentListMetadata. The banner is set, updated and shown
			// only for the first response with a non-empty list, and the flag is set before that.
			List<HomeBanner> floatingBannerList = contentListMetadata.getFloatingBannerList();
			if (floatingBannerList != null
				&& floatingBannerList.size() > 0
				&& isCompletedSettingFloatingBanner == false) {

				isCompletedSettingFloatingBanner = true;
				floatingBannerView.setBanners(floatingBannerList);
				floatingBannerView.updateFloatingBanner();
				floatingBannerView.show();
			}

			if (sortedView != null) {
				// The count label shows the adapter's total count, not just the rows loaded so
				// far.
				sortedView.setContentListCount(sortedContentListAdapter.getTotalCount());
			}

			// Genre choices are loaded only once, for time-deal and free-from-today lists.
			if ((OnlineStoreCategoryDetailType.TIME_DEAL == categoryType || OnlineStoreCategoryDetailType.FREE_FROM_TODAY == categoryType)
				&& genreArray == null) {
				genreArray = contentListRequest.getGenreArray();
				if (genreArray != null && genreArray.size() > 0) {
					sortedView.initGenreArray(genreArray);
				}
			}
		}
	}

	/**
	 * GONE removes the row from layout, not just from view.
	 */
	private void setHashTagVisibility(boolean visible) {
		if (visible) {
			horizontalScrollView.setVisibility(View.VISIBLE);
		} else {
			horizontalScrollView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onChangedSortings(String sortingType, int genreId, boolean isFreeTicket, boolean isTermination) {
		this.genreId = genreId;
		this.isFreeTicketEnable = isFreeTicket;
		this.isTermination = isTermination;

		sortedContentListAdapter.clearList();
		sortedContentListAdapter.notifyDataSetChanged();
		initLoadMoreButton();
		requestSortDetailList(true);

		setDisplayPrice(sortingType);
	}

	/**
	 * For time-deal and free-from-today lists it fetches the server's last-update stamp first. A
	 * matching stamp only redraws the adapter; a different or missing one resets and reloads. A
	 * failed check also reloads, and other types request nothing.
	 */
	private void requestContentListLastUpdateDate() {
		if (categoryType != OnlineStoreCategoryDetailType.TIME_DEAL && categoryType != OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
			return;
		}

		boolean isRequest = false;
		IContentListListener lictener = new IContentListListener() {
			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest contentListRequest) {
				LastUpdateMsgData lastUpdateMsgData = (LastUpdateMsgData) contentListRequest.getResult();

				if (getCurrentAdapter() != null && getCurrentAdapter().getLastUpdate() != null
					&& lastUpdateMsgData != null
					&& getCurrentAdapter().getLastUpdate().equals(lastUpdateMsgData.lastUpdate)) {
					getCurrentAdapter().notifyDataSetChanged();

				} else {
					initLoadMoreButton();
					ProgressDialogHelper.show(getActivity());
					requestSortDetailList(true);
				}
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				DebugLogger.w(TAG, "onListFailed(" + worker + ")");
				requestSortDetailList(true);
			}
		};

		if (categoryType == OnlineStoreCategoryDetailType.TIME_DEAL) {
			isRequest = RequestHelper.requestTimeDealContentLastUpdate(serviceType.toString(), lictener);

		} else if (categoryType == OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
			isRequest = RequestHelper.requestFreeFromTodayContentListLastUpdate(serviceType.toString(), lictener);
		}

		if (isRequest) {
			// The progress dialog opens here only when nothing is shown yet.
			if (getCurrentAdapter().isEmpty()) {
				ProgressDialogHelper.show(getActivity());
			}
		}
	}

	@Override
	public void update() {
		super.update();

		if (getCurrentAdapter().isEmpty()) {
			initLoadMoreButton();
			requestSortDetailList(true);

		} else {
			requestContentListLastUpdateDate();
		}
	}

}
