/*
 * Shows a zoom overlay for font scaling. showZoomView captures the renderer's page bitmap into an
 * image view and takes the current font zoom as the base scale. applyZoom then rescales that image
 * around its centre within the font variation's limits, and hideZoomIfUnchanged commits the
 * gesture by snapping it to a font level. setFontVariation must be called before any zoom, since
 * clamping and snapping read the font variation. The overlay starts hidden and is hidden again on
 * cancel or when the snapped level is unchanged.
 */
package com.naver.epub.api.handler;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.naver.epub.render.Renderer;
import com.naver.epub.render.config.FontVariation;
import com.naver.epub.touch.PageZoomSetter;

/**
 * zoom 상태 관리 기능 구현
 */
public class ZoomHandlerImpl implements ZoomHandler {

    private float zoomScale;
    private float baseScale;
    private int bitmapWidth;
    private int bitmapHeight;
    private Matrix zoomMatrix;
    private Renderer renderer;
    private Bitmap zoomBitmap;

    private RelativeLayout zoomLayout;
    private ImageView zoomImageView;

    private PageZoomSetter zoomSetter;

    private FontVariation fontVariation;


    public ZoomHandlerImpl(Renderer renderer,
                           PageZoomSetter zoomSetter,
                           RelativeLayout layout,
                           ImageView imageView) {
        this.renderer = renderer;
        this.zoomSetter = zoomSetter;
        this.zoomLayout = layout;
        this.zoomImageView = imageView;
        // The overlay stays hidden until showZoomView makes it visible.
        this.zoomLayout.setVisibility(View.GONE);
        this.zoomMatrix = new Matrix();
        renderer.getWebView().setZoomHandler(this);
    }

    /**
     * 지정된 배율을 zoom screen의 matrix에 적용
     *
     * @param scale zoom screen 배율
     */
    private float computeZoomMatrix(final float scale) {
        // Starting from identity makes each call scale the original bitmap instead of compounding
        // earlier scales. Scaling about the origin and then shifting back by half the growth keeps
        // the image centred: a 400 px wide bitmap at 1.5 grows by 200 px, so it moves left by 100.
        zoomMatrix.reset();
        float nextZoomScale = clampZoom(scale);
        float leftOffset = bitmapWidth * (nextZoomScale - 1) / -2;
        float topOffset = bitmapHeight * (nextZoomScale - 1) / -2;
        zoomMatrix.postScale(nextZoomScale, nextZoomScale);
        zoomMatrix.postTranslate(leftOffset, topOffset);
        return nextZoomScale;
    }

    /**
     * Snaps the combined scale to a font level and applies it through the zoom setter only when it
     * differs from baseScale, which then becomes the new base. Returns whether a new level was
     * applied.
     */
    private boolean applyFontZoom(float scale) {
        float nextScale = fontVariation.snapToLevel(baseScale * scale);
        if (nextScale != baseScale) {
            baseScale = nextScale;
            fontVariation.applyZoom(nextScale, zoomSetter);
            return true;
        }
        return false;
    }

    /**
     * Keeps baseScale times scale within the font variation's minimum and maximum levels and
     * returns a relative scale. For example, with base 1.0, max 2.0 and scale 3.0, the product 3.0
     * exceeds the max and the result is 2.0 / 1.0 = 2.0.
     */
    private float clampZoom(float scale) {
        float nextScale = baseScale * scale;
        float minLevel = fontVariation.getMinLevel();
        float maxLevel = fontVariation.getMaxLevel();
        if (minLevel > nextScale) {
            return minLevel / baseScale;
        }
        if (maxLevel < nextScale) {
            return maxLevel / baseScale;
        }
        return scale;
    }

    @Override
    public void hideZoomView() {
        zoomLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideZoomIfUnchanged() {
        // When a new font level was applied, the overlay is left visible.
        boolean updated = applyFontZoom(zoomScale);
        if (!updated) {
            zoomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyZoom(final float scale) {
        // The clamped scale is stored, so hideZoomIfUnchanged commits the value actually shown
        // rather than the raw gesture scale.
        zoomScale = computeZoomMatrix(scale);
        zoomImageView.setImageMatrix(zoomMatrix);
    }

    @Override
    public void setFontVariation(FontVariation param) {
        fontVariation = param;
    }

    @Override
    public void showZoomView(float scale) {
        zoomLayout.setVisibility(RelativeLayout.VISIBLE);
        zoomLayout.setBackgroundColor(renderer.getBackColor());
        zoomBitmap = renderer.getPageBitmap();
        // The bitmap's width and height feed the centring offsets in computeZoomMatrix.
        bitmapWidth = zoomBitmap.getWidth();
        bitmapHeight = zoomBitmap.getHeight();
        zoomImageView.setImageBitmap(renderer.getPageBitmap());
        // 현재 폰트 배율을 기준으로 스케일링 수행 (화면을 fit 한다는 느낌)
        baseScale = zoomSetter.getZoom();
        // baseScale must already be set here, because clamping multiplies by it and divides by it.
        zoomScale = computeZoomMatrix(scale);
        zoomImageView.setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean isZoomVisible() {
        return zoomLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCancel() {
        zoomLayout.setVisibility(View.GONE);
    }
}
