/*
 * Wraps an EPub3ContentView in a FrameLayout and forwards most content calls to it, while
 * snapshotting its own drawing into two bitmaps for page animation. The constructor registers a
 * provider that hands out previousBitmap as the foreground and currentBitmap as the background,
 * then attaches itself as the capture target. swapBuffers and capture redraw this view into
 * currentBitmap. onLayout resizes both bitmaps to the view size. clean removes the children,
 * recycles the bitmaps and cleans the wrapped view.
 */
package com.naver.epub3.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.view.EPub3ContentView;
import com.naver.epub3.view.EPub3PageInfo;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.search.SearchXHTMLContent;

/**
 * 애니메이션 수행을 위해 {@link EPub3ContentView}의 구현을 위임하면서 추가로 이미지 캡쳐를 수행하도록 하는 ViewGroup
 *
 *
 */
public class TransitionDelegationView extends FrameLayout implements EPub3ContentView, ImageCapture, ResourceCleaner, DimensionChangeObserver {
    /**
     * The wrapped view: it is added as the first child and receives the forwarded calls.
     */
    private EPub3ContentView contentView;

    /**
     * Double buffer for animation: currentBitmap holds the latest snapshot and previousBitmap the
     * one before it. Both start as 1x1 placeholders until onLayout knows the real size.
     */
    private Bitmap currentBitmap;
    private Bitmap previousBitmap;

    private PageBitmapProviderSetter bitmapProviderSetter;

    private ImageView transitionImage;

    private EPub3ViewerConfiguration viewerConfig;

    /**
     * Last values passed to onPortraitSizeSet; they are kept here and also handed on to the
     * wrapped view.
     */
    boolean portrait;
    boolean landscape;

    public TransitionDelegationView(Context context, EPub3ContentView contentView, PageBitmapProviderSetter bitmapProvider, EPub3ViewerConfiguration viewerConfig) {
        super(context);
        this.contentView = contentView;
        this.bitmapProviderSetter = bitmapProvider;
        this.viewerConfig = viewerConfig;
        // The content view is added first, so transitionImage, added next, is drawn on top of it.
        addView(contentView.getView());

        transitionImage = new ImageView(context);
        addView(transitionImage);
        currentBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        previousBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        // The provider reads the fields each time it is called, so after swapBuffers or onLayout
        // replace them it returns the new bitmaps.
        this.bitmapProviderSetter.setProvider(new PageBitmapProvider() {

            @Override
            public Bitmap getForegroundBitmap() {
                return previousBitmap;
            }

            @Override
            public Bitmap getBackgroundBitmap() {
                return currentBitmap;
            }
        });

        // This view serves both as the captured View and as the ImageCapture.
        this.bitmapProviderSetter.attachCapture(this, this);
        setClickable(true);
    }

    @Override
    public void setPageVisible(boolean isPageVisible) {
        contentView.setPageVisible(isPageVisible);
    }

    @Override
    public void onMarkupInitialized() {
        contentView.onMarkupInitialized();
    }

    @Override
    public void onReflowInitialized() {
        contentView.onReflowInitialized();
    }

    @Override
    public void runScript(String script) {
        contentView.runScript(script);
    }

    @Override
    public void loadContent2(String command) {
        contentView.loadContent2(command);
    }

    @Override
    public void onBeforeShow(PrePostJobFinishLock lock) {
        contentView.onBeforeShow(lock);
    }

    @Override
    public void onBeforeHide(PrePostJobFinishLock lock) {
        contentView.onBeforeHide(lock);
    }

    @Override
    public void moveToFirstPage() {
        contentView.moveToFirstPage();
    }

    @Override
    public void loadContentWithMover(String path, PageMover mover) {
        contentView.loadContentWithMover(path, mover);
    }

    @Override
    public void onDimensionChanged(int width, int height) {
        // Night mode with pagination off shows a 75-pixel-wide strip as tall as getHeight(),
        // painted with the configured foreground drawable. Any other combination hides it.
        if(viewerConfig.getNightMode() && !viewerConfig.getPaginationEnabled()) {
                transitionImage.setVisibility(VISIBLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(75, getHeight(), 1);
                transitionImage.setLayoutParams(params);
                transitionImage.setBackgroundDrawable(viewerConfig.getForegroundDrawable());
        }else {
            transitionImage.setVisibility(GONE);
        }
    }

    @Override
    public void swapBuffers() {
        if (previousBitmap == null || currentBitmap == null) {
            return;
        }
        // The old snapshot becomes previousBitmap, which the provider returns as the foreground.
        // The reused buffer is then overwritten with a new draw of this whole view, including the
        // wrapped content and transitionImage.
        Bitmap temp;
        temp = previousBitmap;
        previousBitmap = currentBitmap;
        currentBitmap = temp;
        Canvas canvas = new Canvas(currentBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        draw(canvas);
    }

    @Override
    public void capture() {
        // Unlike swapBuffers, this redraws currentBitmap in place and leaves previousBitmap
        // untouched.
        Canvas canvas = new Canvas(currentBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        draw(canvas);
    }

    @Override
    public String getContentRootDir() {
        return contentView.getContentRootDir();
    }

    @Override
    public EPub3PageInfo getCurrentPageInfo() {
        return contentView.getCurrentPageInfo();
    }

    @Override
    public int getDynamicScale() {
        return contentView.getDynamicScale();
    }

    @Override
    public EPub3WebViewBridge getEPub3WebViewBridge() {
        return contentView.getEPub3WebViewBridge();
    }

    @Override
    public View getView() {
        // Returns the wrapper rather than the inner view, so code that places getView() in a
        // layout places this whole layer.
        return this;
    }

    @Override
    public int getWebViewHeight() {
        return contentView.getWebViewHeight();
    }

    @Override
    public int getWebViewWidth() {
        return contentView.getWebViewWidth();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        contentView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        contentView.loadUrl(url);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Buffers are rebuilt only when the layout changed and has a positive size, since
        // createBitmap rejects zero dimensions; the old bitmaps are recycled first. For example, a
        // 1080x1920 layout gets two 1080x1920 RGB_565 buffers, and earlier snapshots are dropped.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            currentBitmap.recycle();
            previousBitmap.recycle();
            currentBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.RGB_565);
            previousBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.RGB_565);
        }
    }

    @Override
    public void notifyEbookLoadedWhenReady() {
        contentView.notifyEbookLoadedWhenReady();
    }

    @Override
    public void onPortraitSizeSet(boolean portrait, boolean landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
        contentView.onPortraitSizeSet(portrait, landscape);
    }

    @Override
    public void setContentRootDir(String contentRootDir) {
        contentView.setContentRootDir(contentRootDir);
    }

    @Override
    public void setInitialScale(int scale) {
        contentView.setInitialScale(scale);
    }

    @Override
    public void setSearchHiddenWebView(SearchXHTMLContent hiddenWebView) {
        contentView.setSearchHiddenWebView(hiddenWebView);
    }

    @Override
    public void setViewHeight(int height) {
        contentView.setViewHeight(height);
    }

    @Override
    public void setViewWidth(int width) {
        contentView.setViewWidth(width);
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility is applied to the inner view as well as to the wrapper, so the two stay
        // matched.
        contentView.getView().setVisibility(visibility);
        super.setVisibility(visibility);
    }


    @Override
    public void clean() {
        // Children are removed before the bitmaps are recycled and the wrapped view is cleaned.
        // Recycling runs only when both buffers exist.
        removeAllViews();
        if (currentBitmap != null && previousBitmap != null) {
            currentBitmap.recycle();
            previousBitmap.recycle();
        }
        contentView.clean();
    }
}
