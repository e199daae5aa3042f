/*
 * Placeholder card that only inflates its fixed layout and binds no data.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardNotImplementedView extends HomeCardLinearLayout {

    public HomeCardNotImplementedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardNotImplementedView(Context context) {
        super(context);
    }

    /**
     * Nothing to look up in the placeholder layout.
     */
    @Override
    public void onLayoutInflated(Context context) {
    }

    /**
     * Only the layout id distinguishes this card from the marketing card.
     */
    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_notimplemented;
    }

}
