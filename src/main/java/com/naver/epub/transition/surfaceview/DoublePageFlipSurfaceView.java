/*
 * Reuses CurlSurfaceView's drawing for a two-page spread and changes four things. DoublePageImpl
 * holds the fold state, and a curl configuration uses fixed curl points. The flap shows the
 * background page through a matrix that does not mirror it. No curl paint is passed, so the flap
 * image is drawn at full opacity.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.naver.epub.render.PageUI;
import com.naver.epub.render.PageUIInitializer;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.render.elements.PageEdge;
import com.naver.epub.transition.CurlEffectConfiguration;
import com.naver.epub.transition.CurlEffectConfigurationImpl;

public class DoublePageFlipSurfaceView extends CurlSurfaceView {

    public DoublePageFlipSurfaceView(Context context) {
        super(context, new PageUIInitializer() {
            @Override
            public PageUI createPageUI(CustomPoint touch, int width, int height, boolean upper,
                                       boolean isRightToLeft) {
                // Upper drags curl around x = 20, with y from
                // CurlEffectConfigurationImpl.computeScaledValue over 20, half the height and the
                // touch y. Other drags use the fixed point (width, 20).
                CurlEffectConfiguration configuration = new CurlEffectConfiguration() {

                    @Override
                    public CustomPoint computeCurlPoint(int width, int height, CustomPoint touch,
                                                        boolean isUpper) {
                        CustomPoint curlPoint = new CustomPoint();
                        if (isUpper) {
                            final float CURL_X_INTERCEPT = 20;
                            curlPoint.setX(CURL_X_INTERCEPT);
                            int curlEndPoint = height / 2;
                            curlPoint.setY(CurlEffectConfigurationImpl.computeScaledValue(CURL_X_INTERCEPT, curlEndPoint, touch.getY()));
                        } else {
                            curlPoint.setX(width);
                            curlPoint.setY(20);
                        }
                        return curlPoint;
                    }
                };
                PageUI pageUI = new PageUI(width, height, configuration, new DoublePageImpl(width, height, upper));
                pageUI.startCurl(touch, isRightToLeft);
                return pageUI;
            }
        });
    }

    @Override
    protected Matrix buildCurlMatrix(PageEdge pageEdge) {
        // No reflection here. The bitmap is shifted one view width right, which puts its left edge
        // on the vertical through the pivot (viewWidth, foldedTop.y). It is then rotated there by
        // foldAngle - 180.
        Matrix simetricMatrix = new Matrix();

        simetricMatrix.postTranslate(getViewWidth(), 0);
        simetricMatrix.postRotate(pageEdge.getFoldAngle() - 180, getViewWidth(),
                pageEdge.getFoldedTop().getY());
        return simetricMatrix;
    }

    @Override
    protected Paint getCurlBackPaint() {
        // A null paint makes drawCurl draw the flap image fully opaque instead of at
        // curlBackPaint's alpha of 100.
        return null;
    }

    @Override
    protected Bitmap getCurlBitmap() {
        return getBackgroundBitmap();
    }

    @Override
    protected int getTransitionBase() {
        return 1100;
    }
}
