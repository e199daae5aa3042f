/*
 * Fits the card pager into the viewer layout on construction by scaling against a 640 by 960 size
 * and centring it vertically with equal margins. Those same margins define the frame returned by
 * getCurrentFrame. Resume and media status calls are forwarded to the view container.
 */
package com.naver.cardbook.api;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.etc.HorizontalPager;
import com.naver.cardbook.media.MediaStatus;
import com.naver.epub.api.etc.EPubRenderEventListener;
import com.naver.epub.api.util.EPubLogger;

public class CardbookRendererImpl implements CardbookRenderer, EPubRenderEventListener {

    private Context context;

    private ViewContainer viewContainer;

    private HorizontalPager pager;

    private CardbookViewerLayout viewerLayout;

    private int screenHeight;

    private int screenWidth;

    private int topMargin;

    private int bottomMargin;

    private float scale;

    public CardbookRendererImpl(Context context, CardbookViewerLayout viewer, HorizontalPager pager, ViewContainer viewContainer) {
        this.context = context;
        this.viewerLayout = viewer;
        this.pager = pager;
        this.viewContainer = viewContainer;

        initLayout();
    }

    private void initLayout() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        // For a 1080x2400 screen that isWideRatio accepts, scale is 1080 / 640 = 1.6875, the
        // scaled height is 1620, and each margin is (2400 - 1620) / 2 = 390. In the other branch
        // the scaled height equals the screen height, so both margins are 0 up to float rounding.
        if(ScreenRatio.isWideRatio(screenWidth, screenHeight)) {
            scale = (float) screenWidth / (float) 640;
        }else {
            scale = (float) screenHeight / (float) 960;
        }

        topMargin = (int) ((float) (screenHeight - (960 * (scale))) / 2);
        bottomMargin = (int) ((float) (screenHeight - (960 * (scale))) / 2);
        EPubLogger.debug("addViewToFrameLayout", "heightPixels=" + screenHeight + ", scale=" + (scale) + ", topMargin=" + topMargin);
        FrameLayout.LayoutParams framelayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
        framelayoutParams.setMargins(0, topMargin, 0, bottomMargin);
        pager.setLayoutParams(framelayoutParams);

        // The pager is added to the viewer layout here, once per renderer.
        viewerLayout.addView(pager);
    }

	@Override
	public void onRenderStart() {

	}

	@Override
	public void resume() {
		viewContainer.getCustomWebView().resumeTimers();
	}

	@Override
	public void onRenderEnd() {

	}

	@Override
	public void setMediaStatus(MediaStatus mediaStatus) {
        viewContainer.updateMediaStatus(mediaStatus);
	}

    /**
     * With the margins above, a 1080x2400 screen gives the rect (0, 390, 1080, 2010).
     */
    @Override
    public Rect getCurrentFrame() {
        return new Rect(0, topMargin, screenWidth, screenHeight - bottomMargin);
    }
}
