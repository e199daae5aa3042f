/*
 * Base header for favorite hashtag lists, tying the generic favorite-list header to HashTagDetail
 * items and the shared FavoriteHashTagItemList singleton. The constructor hides the category
 * button, selects the hashtag list layout and initializes sorting. getCurrentRequestOrderString
 * turns the selected sort index into the server's order value.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.favorite.FavoriteHashTagItemList;
import com.nhn.android.nbooks.favorite.FavoriteItemList;

public abstract class FavoriteHashTagListBaseTopView extends
		FavoriteListBaseTopView<HashTagDetail, FavoriteHashTagListData> {

	public FavoriteHashTagListBaseTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		findViewById(R.id.btn_category).setVisibility(View.GONE);
		favoriteListLayout = findViewById(R.id.favorite_hashtag_list_layout);
		initSortInfo();
	}

	/**
	 * The sort bar is hidden whenever the error or empty view is shown.
	 */
	@Override
	protected void showErrorView(boolean isEmptyView) {
		super.showErrorView(isEmptyView);
		findViewById(R.id.sort_view).setVisibility(View.GONE);
	}

	@Override
	protected FavoriteItemList<HashTagDetail, FavoriteHashTagListData> getSingletonFavoriteItemList() {
		return FavoriteHashTagItemList.getInstance();
	}

	/**
	 * Index 0 maps to update, 1 to regDate and 2 to tagName; any other index falls back to
	 * regDate.
	 */
	@Override
	protected String getCurrentRequestOrderString() {
		String orderString;
		switch (getcurrentSortIdx()) {
		case 0:
			orderString = "update";
			break;
		case 1:
			orderString = "regDate";
			break;
		case 2:
			orderString = "tagName";
			break;
		default:
			orderString = "regDate";
			break;
		}

		return orderString;
	}

	@Override
	public void setTotalCountText(int total) {
		totalCountText.setText(Html.fromHtml(getResources().getString(R.string.color_total_volume_cnt_fmt, total)));

	}

}
