/*
 * Sizes an image view so the image keeps its aspect ratio. The drawable, or the background if
 * there is no usable drawable, decides whether the width or the height comes from its measure
 * spec. The other side is then derived from the image ratio. With neither a drawable nor a
 * background, the superclass measure runs.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 이미지 비율을 유지하기 위해 단말 비율과 비교하여 width 또는 height 크기에 맞추고 나머지 크기를 재설정한다.
 *
 */
public class RatioKeepingNetworkImageView extends CustomNetworkImageView {

    public RatioKeepingNetworkImageView(Context context) {
        super(context);
    }

    public RatioKeepingNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ColorDrawable carries no image ratio, so it is ignored
        Drawable d = getDrawable();
        if (null != d && d instanceof ColorDrawable) {
            d = null;
        }

        // Fall back to the background for the ratio
        if (d == null) {
            d = this.getBackground();
        }

        if (d != null) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec, d);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only the spec sizes are used, and modes are ignored. Example on a 1080x1920 screen (ratio
     * 1.78): a 300x200 image (0.67) fits the width, so a 1080 width gives a height of
     * ceil(1080*200/300) = 720. A 200x600 image (3.0) fits the height, so a 1500 height gives a
     * width of 500.
     */
    protected void setMeasuredDimension(int widthMeasureSpec, int heightMeasureSpec, Drawable d) {
        int width;
        int height;
        if (isFitWidth(d.getIntrinsicWidth(), d.getIntrinsicHeight())) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            // With a zero intrinsic width the ratio is undefined, so the height spec is used
            // unchanged.
            height = d.getIntrinsicWidth() == 0 ? MeasureSpec.getSize(heightMeasureSpec)
                    : (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
            width = (int) Math.ceil((float) height * (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight());
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Fits the width when the image is proportionally wider than the screen. A zero width also
     * takes this branch, which keeps the ratio division from running.
     */
    private boolean isFitWidth(int intrinsicWidth, int intrinsicHeight) {
        float h = getResources().getDisplayMetrics().heightPixels;
        float w = getResources().getDisplayMetrics().widthPixels;
        return intrinsicWidth == 0 || h / w > (float) intrinsicHeight / (float) intrinsicWidth;
    }
}
