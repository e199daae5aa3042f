/*
 * Makes the whole card one tap target. A tap calls the listener's onHomeCardActionScrollControl
 * with both arguments 0 and does nothing when no listener is set.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardMoveTopView extends HomeCardLinearLayout implements View.OnClickListener {

    /**
     * Only stores the values; no view in this card shows section data.
     */
    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
        super.initialize(type, section, listener);
    }

    public HomeCardMoveTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardMoveTopView(Context context) {
        super(context);
    }

    public HomeCardMoveTopView(Context context, RunBy runBy) {
        super(context,runBy);
    }

    @Override
    public void onLayoutInflated(Context context) {
        // Registered on the card itself, so a tap anywhere on it that no child view consumes
        // reaches onClick.
        this.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_movetop;
    }

    @Override
    public void onClick(View view) {
        // 각 UI 요소가 눌렸을때 어떤 액션을 취할것인가.
        // 부모 유닛의 리스너를 호출하면 부모 클래스가 알아서 처리함.
        if ( this.getListener() != null )
        {
            // on navigation click
            this.getListener().onHomeCardActionScrollControl(0, 0);
        }
    }
}
