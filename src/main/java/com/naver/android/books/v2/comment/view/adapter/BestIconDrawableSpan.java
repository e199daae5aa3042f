/*
 * Draws the best-comment icon as an inline image span, sizing the drawable to a fixed 36.5 by 17
 * dp box converted to pixels.
 */
package com.naver.android.books.v2.comment.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.utils.DisplayUtil;

public class BestIconDrawableSpan extends DynamicDrawableSpan {

    private static final float BEST_ICON_WIDTH = 36.5f;
    private static final float BEST_ICON_HEIGHT = 17f;

    private Context mContext;

    public BestIconDrawableSpan(Context context) {
        super();
        mContext = context;
    }

    @Override
    public Drawable getDrawable() {
        // A new drawable is loaded on each call. Its bounds must be set, because
        // DynamicDrawableSpan measures and draws the span from those bounds.
        final Drawable drawableBestIcon = mContext.getResources().getDrawable(R.drawable.v2_comment_img_best);
        drawableBestIcon.setBounds(makeBestIconRect());
        return drawableBestIcon;
    }

    private Rect makeBestIconRect() {
        // The dp sizes go through DisplayUtil.dpToPxFloat, which returns int pixels, so the icon
        // keeps the same physical size across screen densities.
        final int width = DisplayUtil.dpToPxFloat(BEST_ICON_WIDTH);
        final int height = DisplayUtil.dpToPxFloat(BEST_ICON_HEIGHT);
        return new Rect(0, 0, width, height);
    }

}
