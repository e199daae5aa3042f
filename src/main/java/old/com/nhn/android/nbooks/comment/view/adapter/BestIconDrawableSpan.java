/*
 * Draws the "best" comment badge as an inline image span. getDrawable loads the badge image and
 * gives it a fixed 36.5 by 17 dp box.
 */
package old.com.nhn.android.nbooks.comment.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.naver.series.R;

import old.com.nhn.android.nbooks.utils.DisplayUtil;

public class BestIconDrawableSpan extends DynamicDrawableSpan {
    private Context context;

    public BestIconDrawableSpan(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable() {
        final Drawable drawable = context.getResources().getDrawable(R.drawable.v2_comment_img_best);
        drawable.setBounds(getIconBounds());
        return drawable;
    }

    /**
     * The bounds set both the size the badge is drawn at and the width it takes up in the line of
     * text. dpToPxFloat turns each dp value into an int pixel count for the current screen.
     */
    private Rect getIconBounds() {
        final int w = DisplayUtil.dpToPxFloat(36.5f);
        final int h = DisplayUtil.dpToPxFloat(17f);
        return new Rect(0, 0, w, h);
    }
}
