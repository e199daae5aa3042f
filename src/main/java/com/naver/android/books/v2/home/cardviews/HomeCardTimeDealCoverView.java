/*
 * Cover for time-deal cards whose band shows a free-volume count with a serial or completed
 * suffix, and is hidden otherwise.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;

/**
 * 타임딜 카드용 커버 뷰로, 띠 제목 표시를 재정의합니다.
 */

public class HomeCardTimeDealCoverView extends HomeCardCoverView {

    public HomeCardTimeDealCoverView(Context context) {
        super(context);
    }

    public HomeCardTimeDealCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setBandTitle(Content content) {
        // The band shows only when at least one volume is free and comingSoonEvent differs from
        // the time-deal title string; equals is called on the resource string, so a null
        // comingSoonEvent counts as different.
        if (content.freeVolumeCount >= 1 && !getContext().getResources().getString(R.string.title_time_deal).equals(content.comingSoonEvent)) {
            // 완결이든 연재이든
            if (content.serialYn) {// 연재
                // For example, three free volumes on a serial content give 3 followed by the
                // serialY suffix.
                band.setText(content.freeVolumeCount + getContext().getResources().getString(R.string.v2_cover_band_serialY));
            } else {// 완결
                band.setText(content.freeVolumeCount + getContext().getResources().getString(R.string.v2_cover_band_serialN));
            }
            band.setVisibility(View.VISIBLE);
        } else {
            band.setVisibility(View.GONE);
        }
    }
}
