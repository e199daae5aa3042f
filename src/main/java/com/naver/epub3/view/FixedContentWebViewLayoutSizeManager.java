/*
 * Static helpers that size fixed-layout pages from the DeviceInfo screen dimensions and a content
 * ViewPort. In landscape a page gets half the screen width, which puts two pages side by side.
 * Zoom limits are integer percentages of the viewport's width or height.
 */
package com.naver.epub3.view;

import android.widget.LinearLayout;

import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.parser.ViewPort;

public class FixedContentWebViewLayoutSizeManager {
    public static int fullHeight(boolean isLandscape) {
        return isLandscape ? DeviceInfo.screenHeight : DeviceInfo.screenHeight;
    }

    public static int pageHeight(boolean isLandscape) {
        return isLandscape ? DeviceInfo.screenHeight / 2 : DeviceInfo.screenHeight;
    }

    public static int spreadHeight(boolean isLandscape) {
        return isLandscape ? DeviceInfo.screenHeight * DeviceInfo.screenHeight / DeviceInfo.screenWidth : DeviceInfo.screenHeight;
    }

    public static int pageWidth(boolean isLandscape) {
        return isLandscape ? DeviceInfo.screenWidth / 2 : DeviceInfo.screenWidth;
    }

    public static int heightForWidth(ViewPort viewPort) {
        // Keeps the viewport's aspect ratio: a width of 750 for a 600x800 viewport gives 1000.
        return Math.round(widthForPort(viewPort) * viewPort.getHeight() / (float) viewPort.getWidth());
    }

    public static int widthForPort(ViewPort viewPort) {
        // For a 1600x1000 screen, a 600x800 viewport does not fit (1.33 > 1.25), so the width is
        // round(1000*600/800)=750; a fitting viewport gets 800.
        return fitsPort(viewPort) ? DeviceInfo.screenWidth / 2 : Math.round((float) DeviceInfo.screenHeight * viewPort.getWidth() / viewPort.getHeight());
    }

    public static int percentForWidth(ViewPort viewPort, int widthForPort, int actualWidth) {
        // Rounds up: a width of 750 for a 600-wide viewport gives 125.
        return (int) Math.ceil(widthForPort * 100 / (float) viewPort.getWidth());
    }

    public static int maxZoomPercent(ViewPort viewPort, boolean isLandscape) {
        int spreadHeight = spreadHeight(isLandscape);
        int fullHeight = fullHeight(isLandscape);
        // Integer division truncates each ratio before the smaller one is taken.
        return Math.min(spreadHeight * 100 / viewPort.getWidth(), fullHeight * 100 / viewPort.getHeight());
    }

    public static int minZoomPercent(ViewPort viewPort, boolean isLandscape) {
        int pageWidth = pageWidth(isLandscape);
        int pageHeight = pageHeight(isLandscape);
        // Landscape 1600x1000 with a 600x800 viewport: min(800*100/600=133, 500*100/800=62) gives
        // 62.
        return Math.min(pageWidth * 100 / viewPort.getWidth(), pageHeight * 100 / viewPort.getHeight());
    }

    public static int reducedHeight(int percent, int base) {
        // Applies when the value equals half the screen width. For a 1600 screen, 800 with base
        // 1000 gives 1000-30=970.
        if (DeviceInfo.screenWidth == percent * 2) {
            return base - base * 24 / percent;
        }

        return base - (int) Math.floor(base * 16 / (float) percent);
    }

    public static LinearLayout.LayoutParams createLayoutParams(int scaledWidth, int scaledHeight) {
        if (DeviceInfo.screenWidth == scaledWidth * 2) {
            return new LinearLayout.LayoutParams(
                    scaledWidth - 24,
                    FixedContentWebViewLayoutSizeManager.reducedHeight(
                            scaledWidth,
                            scaledHeight
                    ),
                    1);
        }

        // For 750x1000, width 750-ceil(18)=732 and height 1000-floor(21.3)=979, with layout weight
        // 1.
        return new LinearLayout.LayoutParams(
                (int) (scaledWidth - Math.ceil(scaledWidth * 24 / (float) scaledHeight)),
                FixedContentWebViewLayoutSizeManager.reducedHeight(
                        scaledWidth,
                        scaledHeight
                ),
                1);
    }

    public static int scaledPercent(ViewPort viewPort) {
        // Takes 95% of the fitted width as a rounded percentage, e.g. 750*95/600=118.75, giving
        // 119.
        return Math.round((float) (widthForPort(viewPort) * 100 * 0.95) / viewPort.getWidth());
    }

    private static boolean fitsPort(ViewPort viewPort) {
        if (viewPort == null) {
            // A null viewport counts as fitting, so widthForPort returns half the screen width.
            return true;
        }
        // Compares a half-width page's height-to-width ratio, 2*screenHeight/screenWidth, with the
        // viewport's own ratio.
        return ((DeviceInfo.screenHeight * 2) / (float) DeviceInfo.screenWidth) >= viewPort.getHeight() / (float) viewPort.getWidth();
    }
}
