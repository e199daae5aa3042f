/*
 * An event-list variant that builds its own sort header, with an event intro area, and adds it as
 * a list header. Sort changes and requests then use this header instead of the parent's sort view.
 * Each completed response fills the intro from the event metadata in a fixed order. A trailer
 * banner image opens the trailer viewer; otherwise a plain image runs its URI scheme if one is
 * given; otherwise an HTML description is shown. Parent handling then runs, and this header's
 * count is refreshed.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.naver.android.books.v2.onlinestore.view.CategoryDetailWithEventContentListSortedView;
import com.naver.android.books.v2.onlinestore.view.OnSortViewChangeListener;
import com.naver.android.books.v2.trailer.TrailerType;
import com.naver.android.books.v2.trailer.TrailerViewerActivity;
import com.naver.android.books.v2.urischeme.InternalURISchemeExecutor;
import com.naver.android.books.v2.urischeme.URISchemeExecutable;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;

public class CategoryDetailWithEventContentHeaderListView extends CategoryDetailListView implements
		OnSortViewChangeListener {

	/**
	 * Separate from the parent's private field of the same name, which the parent's own code keeps
	 * using.
	 */
	private CategoryDetailWithEventContentListSortedView sortedView;

	private RatioKeepingWideStandardNetworkImageView eventIntroImage;
	private LinearLayout eventIntroDescLayout;
	private TextView eventIntroDesc;

	public CategoryDetailWithEventContentHeaderListView(Context context) {
		super(context);
	}

	public CategoryDetailWithEventContentHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType,
			String categoryTypeValue, RunBy runBy, FavoriteHashTagManageable favoriteHashTagManageable) {

		// The parent runs first, so the list exists before this sort view is added as its header.
		super.initialize(serviceType, categoryType, categoryTypeValue, runBy, favoriteHashTagManageable);

		sortedView = new CategoryDetailWithEventContentListSortedView(getActivity());

		((ListView) findViewById(R.id.sorted_list_view)).addHeaderView(sortedView);

		sortedView.setOnSortViewChangeListener(this);

		sortedView.initialize(serviceType, categoryType, runBy, -1, categoryTypeValue);

		// The intro views live inside the header, so they are looked up there and not in this
		// view.
		eventIntroImage = (RatioKeepingWideStandardNetworkImageView)sortedView.findViewById(R.id.event_intro_image);
		eventIntroDescLayout = (LinearLayout)sortedView.findViewById(R.id.event_intro_desc_layout);
		eventIntroDesc = (TextView)sortedView.findViewById(R.id.event_intro_desc);
	}

	@Override
	public void requestSortDetailList(boolean showProgress) {
		// The sort name comes from this class's header, not the parent's sort view.
		requestSortDetailList(sortedView.getSortName(), showProgress);
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest contentListRequest) {
		// The intro is filled before the parent's handling, and only the first matching branch
		// applies: trailer URL, then image URL, then description.
		if (contentListRequest.getEtcResult() != null) {
			final EventContentListMetadata eventContentListMetadata = (EventContentListMetadata) contentListRequest.getEtcResult();

			if (!TextUtils.isEmpty(eventContentListMetadata.getTrailerBannerURL())) {
				eventIntroImage.setVisibility(View.VISIBLE);
				eventIntroImage.setImageUrl(eventContentListMetadata.getTrailerBannerURL(), VolleySingleton
					.getInstance().getImageLoader());
				eventIntroImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						TrailerViewerActivity.runTrailerViewerActivity(getContext(),
							eventContentListMetadata.getEventNo(), RunBy.EVENT_CONTENT_LIST_ACTIVITY, TrailerType.EVENT,
							false);
					}
				});
			} else if (!TextUtils.isEmpty(eventContentListMetadata.getImageUrl()) && eventIntroImage != null) {
				eventIntroImage.setVisibility(View.VISIBLE);
				eventIntroImage.setImageUrl(eventContentListMetadata.getImageUrl(), VolleySingleton.getInstance()
					.getImageLoader());
				if (!TextUtils.isEmpty(eventContentListMetadata.getImageTargetUrlScheme())) {
					eventIntroImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Only COMIC and NOVEL log a click; other service types just run the
							// scheme.
							switch (serviceType) {
								case COMIC: {
									NClicks.getInstance().enqueue("cel.special", 0, 0);
									break;
								}
								case NOVEL: {
									NClicks.getInstance().enqueue("nel.special", 0, 0);
									break;
								}
							}

							// The target string is parsed as a URI and run inside the app with the
							// event-list RunBy.
							URISchemeExecutable executable = new InternalURISchemeExecutor(getContext(), Uri.parse(
								eventContentListMetadata.getImageTargetUrlScheme()),
								RunBy.EVENT_CONTENT_LIST_ACTIVITY);
							executable.execute();
						}
					});
				}
			} else if (!TextUtils.isEmpty(eventContentListMetadata.getDescription()) && eventIntroDesc != null) {
				// Html.fromHtml turns the description markup into styled text.
				eventIntroDesc.setText(Html.fromHtml(eventContentListMetadata.getDescription()));
				eventIntroDescLayout.setVisibility(View.VISIBLE);
			}
		}

		super.onListCompleted(worker, contentListRequest);

		// Updates the count on this class's header for every ContentListWorker result, whatever
		// its errorCode.
		if (worker instanceof ContentListWorker) {
			sortedView.setContentListCount(sortedContentListAdapter.getTotalCount());
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_sorted_content_list_layout;
	}

	@Override
	public void onChangedSortings(String sortName, int genreId, boolean isFreeTicket, boolean isTermination) {
		this.isFreeTicketEnable = isFreeTicket;
		this.isTermination = isTermination;

		sortedContentListAdapter.clearList();
		sortedContentListAdapter.notifyDataSetChanged();
		initLoadMoreButton();
		requestSortDetailList(true);

		setDisplayPrice(sortName);
	}

}
