package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 이미지 width를 xml에서 설정한 width 크기에 맞추고 이미지 비율을 유지하기 위해 height 크기를 재설정한다.
 *
 */
public class RatioKeepingWideStandardNetworkImageView extends RatioKeepingNetworkImageView {

    public RatioKeepingWideStandardNetworkImageView(Context context) {
        super(context);
    }

    public RatioKeepingWideStandardNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always fits to width and ignores the screen ratio, and the height spec unless the image has
     * zero width. Example: width 720 with a 300x200 image gives height 480.
     */
    protected void setMeasuredDimension(int widthMeasureSpec, int heightMeasureSpec, Drawable d) {
        int width;
        int height;
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = d.getIntrinsicWidth() == 0 ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
