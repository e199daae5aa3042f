/*
 * Home card that only inflates the genre-divider layout; it looks up no child views and keeps the
 * inherited data binding unchanged.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardGenreDivider extends HomeCardLinearLayout {

	public HomeCardGenreDivider(Context context) {
		super(context);
	}

	public HomeCardGenreDivider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayoutInflated(Context context) {
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_genre_divider;
	}
}
