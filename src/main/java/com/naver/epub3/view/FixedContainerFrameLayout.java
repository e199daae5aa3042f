/*
 * FrameLayout whose draw only delegates to the superclass, adding no behavior of its own.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class FixedContainerFrameLayout extends FrameLayout {
    public FixedContainerFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
