/*
 * A cover view that keeps all HomeCardCoverView behaviour and differs only in inflating the
 * small-cover layout; onLayoutInflated just delegates to the parent.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardSmallCoverView extends HomeCardCoverView {
	
	public HomeCardSmallCoverView(Context context) {
		super(context);
	}

	public HomeCardSmallCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onLayoutInflated(Context context) {
		super.onLayoutInflated(context);
	}
	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_smallcover;
	}
	
}
