/*
 * Base for transitions driven only by a moving x position. It keeps currentPoint and hands it,
 * with the foreground and background bitmaps, to a subclass's drawContent each frame. When the
 * base class sets needsRedraw, currentPoint runs by currentLength() per frame until it leaves the
 * screen, and then the base class draws its current bitmap. Otherwise currentPoint first chases
 * targetPoint, the latest touch, and after catching up it follows each dragTo touch directly.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;

public abstract class LinearTransitionSurfaceView extends TransitionSurfaceView {

    /**
     * True once currentPoint has caught up with targetPoint during a drag; from then on dragTo
     * replaces currentPoint itself.
     */
    private boolean dragging;

    private CustomPoint targetPoint;
    private CustomPoint currentPoint;

    protected LinearTransitionSurfaceView(Context context) {
        super(context);
    }

    /**
     * With width 1000, x at 980 and a forward step of 30, x becomes 1010, past the width, so the
     * run ends. Landing exactly on 0 or the width does not end it.
     */
    private boolean advanceAuto() {
        boolean finished;
        int firstX = (int) currentPoint.getX();
        int screenWidth = getViewWidth();
        int movingLength = currentLength();

        if (isForwardMotion()) {
            firstX += movingLength;
        } else {
            firstX -= movingLength;
        }

        finished = (firstX > screenWidth || firstX < 0);
        currentPoint.setX(firstX);

        return finished;
    }

    /**
     * Moving forward from x 100 with step 40 toward a target of 130 gives 140, which reaches the
     * target. currentPoint becomes a copy of the target and true is returned.
     */
    private boolean moveTowardTarget() {
        boolean finished = false;

        int targetX = (int) currentPoint.getX();
        int moveUnit = currentLength();

        EPubLogger.debug("Transition_d", "[move auto unit : " + moveUnit
                + "][amount per mills : " + currentLength() + "]");
        if (isForwardMotion()) {
            targetX += moveUnit;
            if (targetX >= targetPoint.getX()) {
                // currentPoint settles on a copy of targetPoint, so the target object keeps its x.
                currentPoint = new CustomPoint(targetPoint);
                return true;
            }
        } else {
            targetX -= moveUnit;
            if (targetX <= targetPoint.getX()) {
                currentPoint = new CustomPoint(targetPoint);
                return true;
            }
        }
        currentPoint.setX(targetX);

        return finished;
    }

    @Override
    public void start4(CustomPoint start, TransitionDirection direction, TransitionVerticality verticality,
                       TransitionMode mode) {
        super.start4(start, direction, verticality, mode);
        targetPoint = new CustomPoint(start);
        currentPoint = new CustomPoint(start);
        // Motion starts from the edge the page enters from, not from the touch: 0 for
        // left-to-right and the view width otherwise.
        currentPoint.setX(isLeftToRight() ? 0 : getViewWidth());
        if (mode == TransitionMode.AUTO) {
            startAuto();
        } else {
            // In a manual start, the page first animates from that edge toward the touch before
            // following it.
            dragging = false;
        }
    }

    @Override
    public void dragTo(CustomPoint touch) {
        EPubLogger.debug("Transition_d", "[to x : " + touch.getX() + "][dragging : " + dragging + "]");
        if (dragging) {
            currentPoint = touch;
        } else {
            targetPoint = touch;
        }
    }

    @Override
    public void startAuto() {
        super.startAuto();
        currentPoint.setX(isLeftToRight() ? 0 : getViewWidth());
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        EPubLogger.debug("Transition_d", "[ - ]" + "[dragging : " + dragging + "]" + "[x : "
                + currentPoint.getX() + "]" + "[to x : " + targetPoint.getX() + "]");
        boolean finished = false;
        if (needsRedraw) {
            finished = advanceAuto();
        } else {
            if (!dragging) {
                dragging = moveTowardTarget();
            }
        }
        EPubLogger.debug("Transition_d", "[ + ]" + "[dragging : " + dragging + "]" + "[x : "
                + currentPoint.getX() + "]" + "[to x : " + targetPoint.getX() + "]");

        if (finished) {
            drawCurrentBitmap(canvas);
            return finished;
        }

        drawContent(canvas, currentPoint, getViewWidth(), getViewHeight(), getForegroundBitmap(),
                getBackgroundBitmap());

        return finished;
    }

    /**
     * Subclasses receive the foreground bitmap first and the background second.
     */
    protected abstract void drawContent(Canvas canvas, CustomPoint touch, int viewWidth,
                                        int viewHeight, Bitmap foreground, Bitmap background);
}
