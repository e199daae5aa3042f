/*
 * Item card that keeps all behaviour of HomeCardCardItemView and only swaps the inflated layout
 * for the free-from-today item resource.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardFreeFromTodayItemView extends HomeCardCardItemView {
    public HomeCardFreeFromTodayItemView(Context context) {
        super(context);
    }

    public HomeCardFreeFromTodayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_free_from_today_item;
    }
}
