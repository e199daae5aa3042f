/*
 * Draws a horizontal reading-progress bar. init builds a grey track of fixed width and a green bar
 * as two stacked children of the frame. setPercentage then sets the green bar's width in pixels.
 * The track width is read once from a dimension resource, and every percentage is measured against
 * it.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nhn.android.nbooks.R;

/**
 * 읽은 책의 진행률 표시하는 뷰 
 *
 */
public class ReadPercentageProgressBarView extends FrameLayout {

    // 그라데이션 없는 배경
    private View backgroundView;

    // 진행률
    private View percentageBar;

    // 전체의 너비
    private int backgroundViewWidth;

    public ReadPercentageProgressBarView(Context context) {
        super(context);
        init();
    }

    public ReadPercentageProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 진행바의 기준이 되는 전체 너비
        backgroundViewWidth = (int) getContext().getResources().getDimension(R.dimen.mylibrary_read_percentage_progress_bar_width);

        backgroundView = new View(getContext());
        backgroundView.setBackgroundColor(Color.parseColor("#e3e4e7"));
        backgroundView.setLayoutParams(new ViewGroup.LayoutParams(backgroundViewWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(backgroundView);

        // The bar is added after the track so the frame draws it on top, over the left part of the
        // grey background.
        percentageBar = new View(getContext());
        percentageBar.setBackgroundColor(Color.parseColor("#16b355"));
        percentageBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(percentageBar);
    }

    /**
     * 비율 설정해서 그리도록 
     * @param percentage
     */
    public void setPercentage(int percentage) {

        // % 별 픽셀로 환산한다.
        // 비율계산
        int pixel = backgroundViewWidth * percentage / 100;
        // Multiplying before dividing keeps integer precision. For example, with a 200 px track
        // and 37 percent, 200*37/100 gives 74 px. Values outside 0–100 are used as given.
        ViewGroup.LayoutParams layoutParams = percentageBar.getLayoutParams();
        layoutParams.width = pixel;

        // Assigning the changed params back through setLayoutParams is what makes the bar lay
        // itself out again at the new width.
        percentageBar.setLayoutParams(layoutParams);
    }
}
