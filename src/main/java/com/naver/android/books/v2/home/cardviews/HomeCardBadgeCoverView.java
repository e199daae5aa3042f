/*
 * Cover view that adds a badge chosen from the content's badge string. onLayoutInflated finds the
 * badge TextView, so it must run before setContent. setContent clears the badge, then sets a fixed
 * image for NEW, UP, HOT, FREE or EVENT, or shows the string itself on a discount background.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.home.content.BadgeString;

/**
 * 뱃지 표시를 할 수 있는 커버뷰.
 */
public class HomeCardBadgeCoverView extends HomeCardCoverView {
    private TextView badgeTextView;

    public HomeCardBadgeCoverView(Context context) {
        super(context);
    }

    public HomeCardBadgeCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setContent(Content content) {
        // A null content only clears the badge and leaves the base cover as it was.
        if (content == null) {
            badgeTextView.setText("");
            badgeTextView.setBackgroundResource(0);
        } else {
            super.setContent(content);

            // Reset first so a reused view does not keep the previous content's badge.
            badgeTextView.setText("");
            badgeTextView.setBackgroundResource(0);

            String badgeString = content.badgeString;

            if (!TextUtils.isEmpty(badgeString)) {
                if (badgeString.equals(BadgeString.NEW.toString())) {
                    badgeTextView.setBackgroundResource(R.drawable.v2_new_small);
                } else if (badgeString.equals(BadgeString.UP.toString())) {
                    badgeTextView.setBackgroundResource(R.drawable.v2_up_small);
                } else if (badgeString.equals(BadgeString.HOT.toString())) {
                    badgeTextView.setBackgroundResource(R.drawable.v2_hot_small);
                } else if (badgeString.equals(BadgeString.FREE.toString())) {
                    badgeTextView.setBackgroundResource(R.drawable.v2_free_small);
                } else if (badgeString.equals(BadgeString.EVENT.toString())) {
                    badgeTextView.setBackgroundResource(R.drawable.v2_event_small);
                } else if (badgeString.contains("%")) {
                    badgeTextView.setText(badgeString);
                    badgeTextView.setBackgroundResource(R.drawable.v2_discount_small);
                }
            }
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        super.onLayoutInflated(context);
        badgeTextView = (TextView) findViewById(R.id.badgeTextView);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_badgecover;
    }
}
