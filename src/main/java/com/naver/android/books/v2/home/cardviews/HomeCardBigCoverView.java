/*
 * Cover view that uses the large cover layout and swaps in the large default cover images.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardBigCoverView extends HomeCardCoverView {

    public HomeCardBigCoverView(Context context) {
        super(context);
        setDefaultCoverIds();
    }

    public HomeCardBigCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultCoverIds();
    }

    /**
     * Called right after super(...) in both constructors, so it overwrites any value the
     * superclass constructor put in these fields.
     */
    private void setDefaultCoverIds() {
        defaultCoverId = R.drawable.v2_cover192_default;
        default19CoverId = R.drawable.v2_cover192_19_default;
    }

    @Override
    public void onLayoutInflated(Context context) {
        super.onLayoutInflated(context);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_bigcover;
    }
}
