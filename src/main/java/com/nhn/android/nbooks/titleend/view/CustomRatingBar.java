/*
 * Rating bar that reports the current rating to its listener on every touch event, not only on a
 * change, and always claims the touch.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RatingBar;

import com.nhn.android.nbooks.R;

public class CustomRatingBar extends RatingBar {

    /**
     * Copy of the listener also registered with the base class. dispatchTouchEvent calls it
     * directly, so a real change can reach the listener from both places.
     */
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        // Constructor used when inflating from XML; it passes a style resource as the default
        // style.
        this(context, attrs, R.style.v2_starRatingBar);
    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    /**
     * 터치 이벤트마다 리스너에 현재 평점을 전달한다.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);

        if (mOnRatingBarChangeListener != null) {
            mOnRatingBarChangeListener.onRatingChanged(this, getRating(), true);
        }

        // Returning true marks every event as consumed, whatever the base class returned.
        return true;
    }

    @Override
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mOnRatingBarChangeListener = listener;

        super.setOnRatingBarChangeListener(mOnRatingBarChangeListener);
    }

}
