/*
 * Fills its area with white while loading is shown. When hidden with the animating flag set, it
 * starts a 200 ms fade. showLoading and any layout change set the flag; hideLoading and the end of
 * the fade clear it and make the view GONE.
 */
package com.naver.epub3.view.waiting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class LoadingWaitView extends View implements Animation.AnimationListener,
        PageMoveWaitingDecorator {

    private boolean animating = false;

    public LoadingWaitView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    // ******************************* impl: PageMoveWaitingDecorator ************************************

    @Override
    public void hideLoading() {
        // Without the flag the view disappears at once with no fade, so a second hideLoading in a
        // row never fades.
        if (animating) {
            Animation anim = new AlphaAnimation(1, 0);
            anim.setDuration(200);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setAnimationListener(this);
            startAnimation(anim);
        }

        // The view is set GONE right away rather than waiting for onAnimationEnd, which sets GONE
        // again when the fade ends.
        animating = false;
        setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        animating = true;
    }

    // ******************************* impl: AnimationListener, View ************************************

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
        setVisibility(GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass with changed bounds arms the fade even if showLoading was not called.
        animating = animating || changed;
    }
}
