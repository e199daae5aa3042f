/*
 * Shows a fixed spacer layout in the card list, with no data bound to it and no click handling.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;

public class HomeCardTopMarginView extends HomeCardLinearLayout {

    public HomeCardTopMarginView(Context context) {
        super(context);
    }

    public HomeCardTopMarginView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTopMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty because the spacer layout has no views to look up or bind.
     */
    @Override
    public void onLayoutInflated(Context context) {

    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_topmargin;
    }
}
