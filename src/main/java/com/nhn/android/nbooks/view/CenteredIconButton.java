/*
 * Draws a button whose left compound icon and text are centred together as one block, by shifting
 * the whole standard drawing to the right inside onDraw.
 */
package com.nhn.android.nbooks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose left icon stays next to its text, the two centred together, instead of the icon
 * sitting at the button's left edge.
 */
public class CenteredIconButton extends Button {

    public CenteredIconButton(Context context) {
        super(context);
    }

    public CenteredIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Half of the padded width left over by icon, gap and text: width 200, paddings 10
            // each, text 80, icon 24 and gap 8 give (180 - 112) / 2 = 34.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
            canvas.save();
            // Clamped at 0 so content wider than the space is drawn as usual.
            canvas.translate(Math.max(0f, offset), 0f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
