/*
 * Shows the free-content list for one service type, with a sort and filter bar, a floating banner
 * strip and a list whose pages come from the free-content API. initialize must run first, since it
 * binds sortedView and floatingBannerView, which later calls use. A sort or filter change stores
 * the genre and ticket filters, empties the adapter and requests the list again. update() reloads
 * when the adapter is empty; otherwise it compares the server's last-update stamp with the
 * adapter's and either reloads or just redraws. Successful responses reach onListCompleted, which
 * sets the banners and the item count and adds a free-benefits header.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.naver.android.books.v2.home.genre.HomeGenreBannerView;
import com.naver.android.books.v2.onlinestore.view.FreeContentListFreeBenefitsView;
import com.naver.android.books.v2.onlinestore.view.FreeContentListSortView;
import com.naver.android.books.v2.onlinestore.view.OnFailRequestCategoryListListener;
import com.naver.android.books.v2.onlinestore.view.OnSortViewChangeListener;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.List;

public class DomainFreeContentListView extends SortedContentListView implements
		AbsListView.OnScrollListener, OnSortViewChangeListener, OnFailRequestCategoryListListener {

	protected static final String TAG = "DomainFreeContentListView";

	/**
	 * Genre filter chosen in the sort view; 0 means no genreNo parameter is sent.
	 */
	private int genreId = 0;
	/**
	 * Value returned by the floating banner's onScroll and passed back on the next scroll; while
	 * it is nonzero, updateFloatingBanner hides the banner.
	 */
	private int lastItem = 0;
	private Context context;

	private FreeContentListSortView sortedView;
	private HomeGenreBannerView floatingBannerView;
	private FreeContentListFreeBenefitsView freeBenefitsView;
	/**
	 * Set once banners are first applied, so later pages or reloads never replace the floating
	 * banner list.
	 */
	private boolean isCompletedSettingFloatingBanner = false;

	public DomainFreeContentListView(Context context) {
		super(context, 3);
		this.context = context;
	}

	public DomainFreeContentListView(Context context, AttributeSet attrs) {
		super(context, attrs, 3);
		this.context = context;
	}

	/**
	 * Reuses the sort name currently chosen in the sort view, so sortedView must already be bound
	 * by initialize.
	 */
	@Override
	public void requestSortDetailList(boolean requestFlag) {
		requestSortDetailList(sortedView.getSortName(), requestFlag);

	}

	@Override
	public void initialize(NaverBooksServiceType serviceType) {
		initialize(serviceType, null, null);

		floatingBannerView = (HomeGenreBannerView) findViewById(R.id.floating);
		floatingBannerView.setVisibility(View.VISIBLE);
		floatingBannerView.setServiceType(serviceType,
				RunBy.ONLINESTORE_LIST_PAGE_VIEW);

		// A hidden empty view is registered as the list's first header before any data arrives;
		// the free-benefits header is added behind it later in onListCompleted.
		View dumyHeaderView = new View(getContext());
		dumyHeaderView.setVisibility(View.GONE);
		((ListView) findViewById(R.id.sorted_list_view))
				.addHeaderView(dumyHeaderView);

		sortedView = (FreeContentListSortView) findViewById(R.id.sort_view);
		sortedView.setOnSortViewChangeListener(this);
		sortedView.setOnFailRequestCategoryListListener(this);

		sortedView.initialize(serviceType, null, null,
				3, null);

	}

	@Override
	public void requestCategoryList() {
		super.requestCategoryList();

		// Builds a query such as ?start=1&display=20&serviceType=COMIC&categoryType=genre from the
		// paging fields startPos and endPos, with this view receiving the result as listener.
		String apiUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
		StringBuilder queryStr = new StringBuilder();

		queryStr.append("?");
		queryStr.append(String.format("start=%d", startPos));

		queryStr.append("&");
		queryStr.append(String.format("display=%d", endPos));

		queryStr.append("&");
		queryStr.append(String.format("serviceType=%s",
				serviceType.toString()));

		queryStr.append("&");
		queryStr.append(String.format("categoryType=%s", "genre"));

		RequestHelper
				.requestCateoryList(apiUrl + queryStr.toString(), this);

	}

	@Override
	public void requestSortDetailList(String orderTypeString, boolean isShow) {
		super.requestSortDetailList(orderTypeString, isShow);

		setCurrentTabIndex(3);

		StringBuilder apiUrl = new StringBuilder();
		apiUrl.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.freeContentList));

		apiUrl.append("?");
		apiUrl.append(String.format("start=%d", startPos));

		apiUrl.append("&");
		apiUrl.append(String.format("display=%d", endPos));

		apiUrl.append("&");
		apiUrl.append("serviceType=" + serviceType.toString());

		apiUrl.append("&");
		apiUrl.append(String.format("order=%s", orderTypeString));
		
		// Comic and novel lists take two extra filters: premiumYn=false is appended only while the
		// isFreeTicketEnable field is true, and termination=true only while the isTermination
		// field is true.
		if(serviceType == NaverBooksServiceType.COMIC ||
				serviceType == NaverBooksServiceType.NOVEL){
			
			boolean isFreeTicketEnable = this.isFreeTicketEnable ? false : true;
			if (!isFreeTicketEnable) {
				apiUrl.append("&");
				apiUrl.append(String.format("premiumYn=%s", isFreeTicketEnable));
			} 
			
			boolean isTermination = this.isTermination;
			if (isTermination) {
				apiUrl.append("&");
				apiUrl.append(String.format("termination=%s", isTermination));
			} 
		}

		// With genreId 12 the query ends in &genreNo=12; genre 0 leaves the list unfiltered.
		if (genreId != 0) {
			apiUrl.append("&");
			apiUrl.append("genreNo=" + genreId);
		}

		// The page name is the class name plus the service type, for example
		// DomainFreeContentListViewCOMIC, and the load is logged as OPEN until onListCompleted or
		// onListFailed logs its end.
		SPLogManager.getInstance().setCurPage(
				getClass().getSimpleName() + serviceType.toString());
		SPLogManager.getInstance().willLoadDataWith(
				"OPEN");

		RequestHelper.requestContentList(apiUrl.toString(), this);

		// The progress dialog is shown only when asked for and not already up, so repeated
		// requests do not stack dialogs.
		if (isShow && !ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.show(getActivity());
		}

	}

	@Override
	public void update() {
		super.update();

		// An empty adapter has nothing cached, so the first page is requested at once; otherwise
		// the cached rows are kept unless the server's update stamp differs.
		if (getCurrentAdapter().isEmpty()) {
			initLoadMoreButton();
			ProgressDialogHelper.show(getActivity());
			requestSortDetailList(true);
		} else {
			requestFreeContentLastUpdateDate();
			updateFloatingBanner();
		}
	}

	private void requestFreeContentLastUpdateDate() {
		String apiUrl = ServerAPIConstants
				.getUrl(ServerAPIConstants.APItype.freeContentLastUpdate);
		String queryStr = "?serviceType=" + serviceType.toString();

		boolean isComplete = RequestHelper.requestContentLastUpdate(apiUrl
				+ queryStr, new IContentListListener() {
			@Override
			public void onListCompleted(AbstractContentListWorker worker,

			ContentListRequest request) {
				LastUpdateMsgData lastData = (LastUpdateMsgData) request
						.getResult();

				// A missing adapter, a missing stamp on either side or differing stamps all count
				// as stale and trigger a full reload with progress; only equal stamps keep the
				// cached rows and just redraw them.
				if (getCurrentAdapter() == null
						|| getCurrentAdapter().getLastUpdate() == null
						|| lastData == null
						|| !getCurrentAdapter().getLastUpdate().equals(
								lastData.lastUpdate)) {
					initLoadMoreButton();
					ProgressDialogHelper.show(getActivity());
					 requestSortDetailList(true);
				} else {
					getCurrentAdapter().notifyDataSetChanged();

					if (freeBenefitsView != null)
						freeBenefitsView.showFreeBenefitsContents();
				}

			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				DebugLogger.w(TAG, "onListFailed" + "(" + worker + ")");
				// When the stamp cannot be fetched, the list is reloaded instead of showing rows
				// that may be stale.
				requestSortDetailList(true);
			}
		});

		// Shows progress only if the stamp request was started and there are no rows to show in
		// the meantime.
		if (isComplete && getCurrentAdapter().isEmpty())
			ProgressDialogHelper.show(getActivity());
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker,
			ContentListRequest request) {
		super.onListCompleted(worker, request);

		// Only successful content-list responses are handled here; other workers and error codes
		// are left to the superclass call above.
		if (worker instanceof ContentListWorker
				&& TextUtils.isEmpty(request.errorCode)) {
			SPLogManager.getInstance().didLoadDataWith(
					"OPEN");

			// The extra result is cast to EventContentListMetadata, so a content-list response
			// must carry that metadata type.
			List<HomeBanner> banners = ((EventContentListMetadata) request
					.getEtcResult()).getFloatingBannerList();
			if (banners != null && banners.size() > 0
					&& !isCompletedSettingFloatingBanner) {
				isCompletedSettingFloatingBanner = true;
				floatingBannerView.setBanners(banners);
				updateFloatingBanner();
				floatingBannerView.show();
			}

			// Shows the total count that the superclass adapter reports after this response.
			sortedView.setContentListCount(sortedContentListAdapter
					.getTotalCount());

			// The free-benefits header is created once per view: the first successful response
			// holding either a time-deal or a free-from-today list builds it and adds it as a list
			// header, while responses with neither leave it null so a later one can still create
			// it.
			if (freeBenefitsView == null) {
				List<Content> timeDealContentList = request
						.getTimeDealContentListResult();
				List<Content> freeFromTodayContentList = request
						.getFreeFromTodayContentListResult();

				if (timeDealContentList != null
						|| freeFromTodayContentList != null) {
					freeBenefitsView = new FreeContentListFreeBenefitsView(
							context);
					freeBenefitsView.initialize(serviceType,
							timeDealContentList, freeFromTodayContentList);
					freeBenefitsView.setVisibility(View.VISIBLE);
					((ListView) findViewById(R.id.sorted_list_view))
							.addHeaderView(freeBenefitsView);
				}
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		// Ends the OPEN load log started in requestSortDetailList before the superclass handles
		// the failure.
		if (worker instanceof ContentListWorker) {
			SPLogManager.getInstance().didLoadDataWith(
					"OPEN");
		}
		super.onListFailed(worker);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

		if (floatingBannerView != null) {
			// The banner view takes the first visible position and its own previous return value,
			// and returns the value kept for the next call.
			lastItem = floatingBannerView.onScroll(firstVisibleItem, lastItem);
		}
	}

	private void updateFloatingBanner() {
		floatingBannerView.updateFloatingBanner();

		// After a refresh, the banner stays hidden while lastItem is nonzero.
		if (lastItem != 0)
			floatingBannerView.setVisibility(INVISIBLE);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.domain_free_contnetlistview_layout;
	}

	@Override
	public void onChangedSortings(String sort, int genreId, boolean isFreeTicketEnable, boolean isTermination) {
		// The filters must be stored before requestSortDetailList, which reads genreId,
		// isFreeTicketEnable and isTermination to build the query; the adapter is emptied first so
		// that rows from the old filter are not shown.
		this.genreId = genreId;
		this.isFreeTicketEnable = isFreeTicketEnable;
		this.isTermination = isTermination;
		sortedContentListAdapter.clearList();
		sortedContentListAdapter.notifyDataSetChanged();

		initLoadMoreButton();
		requestSortDetailList(true);
		setDisplayPrice(sort);
	}

	@Override
	public void onFaillRequestCategory(AbstractContentListWorker worker) {
		// Category failures go straight to the superclass list-failure handling, skipping this
		// class's override and its OPEN log entry.
		super.onListFailed(worker);
	}
}
