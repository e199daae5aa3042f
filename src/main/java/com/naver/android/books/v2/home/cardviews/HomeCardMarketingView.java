/*
 * Shows the fixed marketing layout. initialize keeps only the base class's storing of values, and
 * no data is bound to any child view.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class HomeCardMarketingView extends HomeCardLinearLayout {

    public HomeCardMarketingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardMarketingView(Context context) {
        super(context);
    }

    /**
     * Nothing to look up, since no child view is bound.
     */
    @Override
    public void onLayoutInflated(Context context) {
    }

    /*
     * 서브뷰 리소스를 반환하는 함수.
     * 서브클래스는 기본클래스의 func(layoutInflate)에서 inflate되므로 별개의 레이아웃을 가지고 있어야한다.
     */
    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_marketing;
    }

}
