/*
 * Keeps two RGB_565 bitmaps the size of this layout and exposes them to a page-transition provider
 * as foreground and background. It registers itself as that provider's capture and cleaner.
 * swapBuffers exchanges the two bitmaps and paints the current view into the new background. When
 * the bounds change, onLayout recycles both bitmaps and reallocates them at the new size. On every
 * layout it passes centered layout params to the animation configurator.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub3.api.AnimationLayoutConfigurator;
import com.naver.epub3.api.ImageCapture;
import com.naver.epub3.api.PageBitmapProviderSetter;
import com.naver.epub3.api.ResourceCleaner;

public class FixedCaptureFrameLayout extends FrameLayout implements ImageCapture, ResourceCleaner{
    private Bitmap backgroundBitmap;
    private Bitmap foregroundBitmap;
    private AnimationLayoutConfigurator animationConfigurator;

    public FixedCaptureFrameLayout(Context context, PageBitmapProviderSetter pageBitmapProviderSetter, AnimationLayoutConfigurator animationLayoutConfigurator) {
        super(context);
        animationConfigurator = animationLayoutConfigurator;
        // 1x1 bitmaps, so the provider has non-null bitmaps to return before the first layout
        // sizes them.
        backgroundBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        foregroundBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);

        // The provider reads the fields at call time, so it always returns the current bitmaps
        // after a swap or a reallocation.
        pageBitmapProviderSetter.setProvider(new PageBitmapProvider() {
            @Override
            public Bitmap getForegroundBitmap() {
                return foregroundBitmap;
            }

            @Override
            public Bitmap getBackgroundBitmap() {
                return backgroundBitmap;
            }
        });

        pageBitmapProviderSetter.attachCapture(this, this);
    }

    @Override
    public void swapBuffers() {
        // Turns the swap into a no-op once either bitmap is recycled, for example after clean().
        if (foregroundBitmap != null && backgroundBitmap != null && !backgroundBitmap.isRecycled() && !foregroundBitmap.isRecycled()) {
            Bitmap tmp = foregroundBitmap;
            foregroundBitmap = backgroundBitmap;
            backgroundBitmap = tmp;

            // The former foreground, now the background, is cleared to color 0 and repainted with
            // the view's current look.
            Canvas canvas = new Canvas(backgroundBitmap);
            canvas.drawColor(0);
            draw(canvas);
        }
    }

    @Override
    public void capture() {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        // Reallocates only when the bounds changed; clean() first frees the old pixel memory.
        if (changed) {
            clean();
            backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            foregroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        FrameLayout.LayoutParams layoutParams = new LayoutParams(width,height,Gravity.CENTER);
        animationConfigurator.realignLayout(layoutParams);

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void clean() {
        // The fields keep pointing at the recycled bitmaps, which swapBuffers detects and skips.
        backgroundBitmap.recycle();
        foregroundBitmap.recycle();
    }
}
