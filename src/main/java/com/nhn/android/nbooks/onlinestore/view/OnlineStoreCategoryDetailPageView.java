/*
 * Shows the detail list for one online store category and, for hash tag categories, a favorite
 * star that adds or removes the tag. The full constructor picks one of two list views by category
 * type and then calls initialize, which stores the category settings, shows the list and passes
 * itself to the list as the tag manager. Content loading is delegated to CategoryDetailListView,
 * which reports the tag's saved state back through mark. Favorite add and remove requests report
 * to this view's own onListCompleted and onListFailed callbacks.
 */
package com.nhn.android.nbooks.onlinestore.view;

import static com.nhn.android.nbooks.constants.ServerAPIConstants.getUrl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants.APItype;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class OnlineStoreCategoryDetailPageView extends OnlineStoreBasePageView implements FavoriteHashTagManageable, IContentListListener {
	private NaverBooksServiceType serviceType;
	private OnlineStoreCategoryDetailType categoryType;
	private RunBy runBy;
	private CategoryDetailListView categoryDetailListView;
	private String categoryTypeValue;
	private Button favoriteBtn;

	public OnlineStoreCategoryDetailPageView(Context context) {
		super(context);
	}

	public OnlineStoreCategoryDetailPageView(Activity activity, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue, RunBy runBy) {
		super(activity);
		// EVENT categories use the list view that has an event content header; every other type
		// uses the plain list view.
		if (categoryType == OnlineStoreCategoryDetailType.EVENT) {
			categoryDetailListView = (CategoryDetailListView) findViewById(R.id.category_detail_withEventContentHeader_list_view);
		} else {
			categoryDetailListView = (CategoryDetailListView) findViewById(R.id.category_detail_list_view);
		}
		initialize(serviceType, categoryType, categoryTypeValue, runBy);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.detail_chart_list;
	}

	/**
	 * Must run before requestCategoryContentList, update or any favorite call, because it assigns
	 * the list settings and favoriteBtn.
	 */
	public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, String categoryTypeValue, RunBy runBy) {
		this.serviceType = serviceType;
		this.categoryType = categoryType;
		this.runBy = runBy;
		this.categoryTypeValue = categoryTypeValue;

		setNetworkErrorViewVisibility(View.GONE);
		categoryDetailListView.setVisibility(View.VISIBLE);
		categoryDetailListView.setListFailPageViewListener(getListFailListener());

		favoriteBtn = (Button) findViewById(R.id.favorite_star_btn);

		// The star is made visible only for HASH_TAG categories; for other types it keeps its
		// layout visibility.
		if (this.categoryType == OnlineStoreCategoryDetailType.HASH_TAG) {
			favoriteBtn.setVisibility(View.VISIBLE);
		}
		categoryDetailListView.initialize(serviceType, categoryType, categoryTypeValue, runBy, this);
	}

	/**
	 * Asks for the category's default sort order for the current service and launch source, with
	 * the progress dialog shown.
	 */
	public void requestCategoryContentList() {
		categoryDetailListView
				.requestSortDetailList(categoryType.getDefaultSortOrder(serviceType, runBy), true);
	}

	public void update() {
		categoryDetailListView.update();
	}

	@Override
	public void mark(boolean isConcernHashTag) {
		// favoriteBtn is null until initialize runs, so the single-argument constructor leaves
		// this method with nothing to mark.
		if (favoriteBtn != null) {
			if (isConcernHashTag) {
				favoriteBtn.setSelected(true);
			} else {
				favoriteBtn.setSelected(false);
			}
		}
	}

	@Override
	public void toggleFavoriteTag() {
		if (isFavoriteTag()) {
			switch (serviceType) {
				case NOVEL:
					NClicks.getInstance().enqueue("nvt.tunstar", 0, 0);
					break;
				case COMIC:
					NClicks.getInstance().enqueue("cmt.tunstar", 0, 0);
					break;
				default:
					break;
			}
			requestRemoveFavoriteTag(APItype.favoriteHashTagRemove);
		} else {
			switch (serviceType) {
				case NOVEL:
					NClicks.getInstance().enqueue("nvt.tstar", 0, 0);
					break;
				case COMIC:
					NClicks.getInstance().enqueue("cmt.tstar", 0, 0);
					break;
				default:
					break;
			}
			requestAddFavoriteTag(APItype.favoriteHashTagAdd);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		if (TextUtils.isEmpty(title)) {
			super.setTitle("");
		} else {
			String beforeSetTitle = super.getTitle().toString();
			if (TextUtils.isEmpty(beforeSetTitle)) {
				super.setTitle(title);
			}
		}
	}

	@Override
	public boolean isFavoriteTag() {
		return favoriteBtn.isSelected();
	}

	/**
	 * categoryTypeValue must parse as an int, or Integer.valueOf throws NumberFormatException. For
	 * example, "123" builds the query "?tagSeq=123".
	 */
	private void requestAddFavoriteTag(APItype type) {
		String apiURL = getUrl(type);

		StringBuilder queryBuilder = new StringBuilder("?tagSeq=");
		queryBuilder.append(Integer.valueOf(categoryTypeValue));

		String url = apiURL + queryBuilder.toString();

		// The progress dialog is shown only if the request was accepted; onListCompleted or
		// onListFailed dismisses it.
		if (RequestHelper.requestMsg(url, this)) {
			ProgressDialogHelper.show(getActivity());
		}
	}

	private void requestRemoveFavoriteTag(APItype type) {
		String url = getUrl(APItype.favoriteHashTagRemove);
		// Remove sends the tag value as a form-style POST body instead of a query string.
		String requestPostBody = "tagSeqs=" + categoryTypeValue;

		if (RequestHelper.requestFavoriteListRemove(url, requestPostBody, this)) {
			ProgressDialogHelper.show(getActivity());
		}
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		ProgressDialogHelper.dismiss();

		// A non-empty errorCode must be numeric for Integer.valueOf. Any other response counts as
		// success for the request just sent.
		if (worker != null && request != null) {
			String errorCode = request.errorCode;
			if (!TextUtils.isEmpty(errorCode)) {
				CommonServerErrorAlertManager commonServerErrorAlertManager = new CommonServerErrorAlertManager(getActivity());
				commonServerErrorAlertManager.show(Integer.valueOf(errorCode), request.errorMsg);
			} else {
				// A successful add or remove flips the star, and the toast then reads the new
				// state. For example, unselected leads to an add request, then mark(true) and the
				// "added" toast.
				mark(!isFavoriteTag());

				if (isFavoriteTag()) {
					Toast.makeText(getContext(), getContext().getResources().getString(R.string.favorite_tag_add),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), getContext().getResources().getString(R.string.favorite_tag_remove),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		ProgressDialogHelper.dismiss();
		CommonServerErrorAlertManager commonServerErrorAlertManager = new CommonServerErrorAlertManager(getActivity());
		commonServerErrorAlertManager.showForOnListFailed();
	}
}
