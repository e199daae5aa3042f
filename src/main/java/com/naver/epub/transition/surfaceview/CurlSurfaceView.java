/*
 * Draws a page-curl transition on a Canvas. start4 asks a PageUIInitializer for a PageUI that
 * tracks the fold, and dragTo, continueTransition and startAuto pass touches and direction into
 * it. drawContent steps that animation by the base class's currentLength() and paints three layers
 * from a copy of its PageEdge: the foreground page, the background page clipped to the region
 * bounded by the fold and the edge's start and end points, and the mirrored page image on the
 * folded flap. The paths, matrix, bitmap and paint are protected hooks that
 * DoublePageFlipSurfaceView overrides. start4 must run before the other input methods, since each
 * of them dereferences pageUI.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.naver.epub.render.PageUI;
import com.naver.epub.render.PageUIInitializer;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.render.elements.PageEdge;
import com.naver.epub.render.elements.PageImpl;
import com.naver.epub.transition.CurlEffectConfigurationImpl;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;

public class CurlSurfaceView extends TransitionSurfaceView {

    /**
     * Fill for the folded flap: white, anti-aliased, with a shadow of radius 20 offset 5 px left
     * and 5 px down.
     */
    private Paint curlEdgePaint;
    /**
     * Alpha 100 of 255 lets the white flap fill and shadow show through the page image drawn on
     * the flap.
     */
    private Paint curlBackPaint;
    private PageUI pageUI;
    private PageUIInitializer pageUIInitializer;
    /**
     * Kept from start4 so dragTo can tell updateCurl whether the drag began in the upper area.
     */
    private TransitionVerticality verticality;

    public CurlSurfaceView(final Context context) {
        // Default initializer builds a single-page curl from CurlEffectConfigurationImpl and
        // PageImpl, and starts the curl at the first touch before returning the PageUI.
        this(context, new PageUIInitializer() {
            @Override
            public PageUI createPageUI(CustomPoint touch, int width, int height, boolean upper,
                                       boolean isRightToLeft) {
                PageUI pageUI = new PageUI(width, height, new CurlEffectConfigurationImpl(), new PageImpl(width, height, upper));
                pageUI.startCurl(touch, isRightToLeft);
                return pageUI;
            }
        });
    }

    public CurlSurfaceView(final Context context, PageUIInitializer pageUIInitializer) {
        super(context);
        this.pageUIInitializer = pageUIInitializer;

        curlEdgePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        curlEdgePaint.setColor(Color.WHITE);
        curlEdgePaint.setAntiAlias(true);
        curlEdgePaint.setStyle(Paint.Style.FILL);
        curlEdgePaint.setShadowLayer(20.0f, -5.0f, 5.0f, 0x99000000);

        curlBackPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        curlBackPaint.setAlpha(100);
    }

    /**
     * Closed quadrilateral of the flap: foldedBottom, foldedTop, edgeTop, edgeBottom and back to
     * foldedBottom. drawCurl both fills it and clips to it.
     */
    private Path buildUpperEdgePath(PageEdge pageEdge) {
        Path upperEdgePath = new Path();

        upperEdgePath.moveTo(pageEdge.getFoldedBottom().getX(), pageEdge.getFoldedBottom().getY());
        upperEdgePath.lineTo(pageEdge.getFoldedTop().getX(), pageEdge.getFoldedTop().getY());
        upperEdgePath.lineTo(pageEdge.getEdgeTop().getX(), pageEdge.getEdgeTop().getY());
        upperEdgePath.lineTo(pageEdge.getEdgeBottom().getX(), pageEdge.getEdgeBottom().getY());
        upperEdgePath.lineTo(pageEdge.getFoldedBottom().getX(), pageEdge.getFoldedBottom().getY());
        return upperEdgePath;
    }

    /**
     * Closed quadrilateral foldedBottom, start, end, foldedTop, used only as the clip for the
     * background page.
     */
    private Path buildLowerEdgePath(PageEdge pageEdge) {
        Path lowerEdgePath = new Path();

        lowerEdgePath.moveTo(pageEdge.getFoldedBottom().getX(), pageEdge.getFoldedBottom().getY());
        lowerEdgePath.lineTo(pageEdge.getStart().getX(), pageEdge.getStart().getY());
        lowerEdgePath.lineTo(pageEdge.getEnd().getX(), pageEdge.getEnd().getY());
        lowerEdgePath.lineTo(pageEdge.getFoldedTop().getX(), pageEdge.getFoldedTop().getY());
        lowerEdgePath.lineTo(pageEdge.getFoldedBottom().getX(), pageEdge.getFoldedBottom().getY());
        return lowerEdgePath;
    }

    /**
     * save and restore keep this clip from carrying over into drawCurl.
     */
    protected void drawBackgroundClipped(Canvas canvas, float length, Rect viewRect, PageEdge pageEdge, Paint paintToDefault) {
        Path path = buildLowerEdgePath(pageEdge);
        canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(getBackgroundBitmap(), null, viewRect, paintToDefault);
        canvas.restore();
    }

    /**
     * The flap shape is filled first, then getCurlBitmap() is drawn through buildCurlMatrix inside
     * the same clip, so the image lands on top of the fill and shadow.
     */
    protected void drawCurl(Canvas canvas, PageEdge pageEdge) {

        Path path = buildUpperEdgePath(pageEdge);
        canvas.drawPath(path, getCurlEdgePaint());

        canvas.save();
        canvas.clipPath(path);
        Matrix matrix = buildCurlMatrix(pageEdge);
        canvas.drawBitmap(getCurlBitmap(), matrix, getCurlBackPaint());
        canvas.restore();

    }

    protected void drawForeground(Canvas canvas, float length, Rect viewRect, Paint paintToDefault) {
        canvas.drawBitmap(getForegroundBitmap(), null, viewRect, paintToDefault);
    }

    /**
     * Reflects the bitmap about the line y = foldedTop.y, then rotates it by the fold angle around
     * (viewWidth, foldedTop.y). With foldedTop.y = 100, a row at y = 30 goes to -30 after the
     * scale and to 170 after the translate, so a row 70 above the line ends up 70 below it.
     */
    protected Matrix buildCurlMatrix(PageEdge pageEdge) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0f, -1.0f);
        matrix.postTranslate(0, pageEdge.getFoldedTop().getY() * 2);
        matrix.postRotate(pageEdge.getFoldAngle(), getViewWidth(), pageEdge.getFoldedTop().getY());
        return matrix;
    }

    @Override
    public void start4(CustomPoint start, TransitionDirection direction, TransitionVerticality verticality,
                       TransitionMode mode) {
        super.start4(start, direction, verticality, mode);

        // pageUI is rebuilt on every start4 from the current view size and the upper and
        // right-to-left flags.
        pageUI = pageUIInitializer
                .createPageUI(start, getViewWidth(), getViewHeight(),
                        verticality == TransitionVerticality.UPPER,
                        isRightToLeft());
        this.verticality = verticality;

        // startAuto calls pageUI.setForward, so it must come after the createPageUI call above.
        if (mode == TransitionMode.AUTO) {
            startAuto();
        }
    }

    @Override
    public void continueTransition(boolean isMoving) {
        super.continueTransition(isMoving);
        // Once the base class has handled isMoving, its isForwardMotion() result is pushed into
        // pageUI so the fold runs the same way.
        pageUI.setForward(isForwardMotion());
    }

    @Override
    public void dragTo(CustomPoint touch) {
        pageUI.updateCurl(touch, verticality == TransitionVerticality.UPPER);
    }

    protected Paint getCurlBackPaint() {
        return curlBackPaint;
    }

    /**
     * The flap shows the foreground image mirrored; DoublePageFlipSurfaceView substitutes the
     * background bitmap.
     */
    protected Bitmap getCurlBitmap() {
        return getForegroundBitmap();
    }

    protected Paint getCurlEdgePaint() {
        return curlEdgePaint;
    }

    @Override
    public void startAuto() {
        super.startAuto();
        pageUI.setForward(isForwardMotion());
    }

    @Override
    public boolean drawContent(Canvas canvas) {

        // The step feeds stepAnimation only when needsRedraw is set. Otherwise the fold is drawn
        // where the last dragTo left it.
        float length = currentLength();
        boolean finished = false;
        if (needsRedraw) {
            finished = pageUI.stepAnimation(length);
        }
        // Drawing uses the edge returned by PageEdge.copyEdge, not the one pageUI keeps updating.
        PageEdge pageEdge = PageEdge.copyEdge(pageUI.getPageEdge());
        // Once stepAnimation reports the end, the base class draws its current bitmap instead of
        // the three layers.
        if (finished) {
            drawCurrentBitmap(canvas);
        } else {
            // The order matters: the foreground covers the view, the background is painted over it
            // only inside the lower edge path, and the flap goes on top of both.
            drawForeground(canvas, length, new Rect(0, 0, getViewWidth(), getViewHeight()), new Paint());
            drawBackgroundClipped(canvas, length, new Rect(0, 0, getViewWidth(), getViewHeight()), pageEdge, new Paint());
            drawCurl(canvas, pageEdge);
        }

        return finished;
    }
}
