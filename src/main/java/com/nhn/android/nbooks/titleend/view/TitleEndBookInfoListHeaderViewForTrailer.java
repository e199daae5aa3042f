/*
 * Header variant for titles that have a trailer. It swaps in a trailer layout and sizes the
 * trailer touch area from the screen width. Its thumbnail request passes the trailer banner URL in
 * place of the background image URL.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;

public class TitleEndBookInfoListHeaderViewForTrailer extends TitleEndBookInfoListHeaderView {

    private View trailerBannerView;

    public TitleEndBookInfoListHeaderViewForTrailer(Context context) {
        super(context);
        init();
    }

    public TitleEndBookInfoListHeaderViewForTrailer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Private, so it does not replace the parent's private init; the parent's init runs inside
     * super(), then this one runs.
     */
    private void init() {
        trailerBannerView = findViewById(R.id.trailer_touch_area);

        // Touch area height follows the screen width
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int w = displayMetrics.widthPixels;
        // The height is 35.3% of the screen width minus 55dp, truncated. For example, 1080 px at
        // density 3 gives 381.24 truncated to 381, minus 165 = 216 px.
        int h = (int)(w*0.353)-dpToPx(55);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(w,h);
        DebugLogger.d("ccc" , "trailer touch area : " + layoutParam.width + ", " + layoutParam.height);
        trailerBannerView.setLayoutParams(layoutParam);
    }
    
    private int dpToPx(int dp) {
        // applyDimension returns a float, and the cast truncates it; 55dp at density 2.625 is
        // 144.375, which becomes 144.
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                dp, getResources().getDisplayMetrics());
        return px;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_title_end_book_info_comic_2v_for_trailer;
    }

    @Override
    protected void requestTitleThumbnail() {
        super.requestTitleThumbnail(detailContent.content.thumbnailImageUrl, detailContent.trailerInfo.trailerBannerUrl, false);
    }

}
