/*
 * Finds a width and height near a requested width that keep an image's height-to-width ratio as
 * closely as possible in whole-pixel steps. fit scales to the requested width, truncating the
 * height, and shrinks both so neither side reaches 4096. If the ratio is not then exact, searchFit
 * steps down by single pixels and keeps the pair with the smallest ratio error. Read the result
 * through width() and height() after calling fit.
 */
package com.naver.comicviewer.imageloader;

public class ImageWidthHeightRatioFitSizeFinder {
    final float targetRatio;

    float fittedWidth;
    float fittedHeight;
    private float bestError;

    public ImageWidthHeightRatioFitSizeFinder(float originWidth, float originHeight) {
        // The ratio is height over width; a zero width gives an infinite or NaN ratio.
        targetRatio = originHeight / originWidth;
    }

    public float height() {
        return fittedHeight;
    }

    public float width() {
        return fittedWidth;
    }

    private void searchFit(float curWidth, float curHeight, float prevErrorRatio, int depth) {
        float errorRatio = (curHeight / curWidth) - targetRatio;
        // The error is computed before this check, and depths 0 to 4 are searched, so at most five
        // pixel steps are taken down any branch.
        if (depth > 4) {
            return;
        }

        if (Math.abs(errorRatio) < bestError) {
            fittedWidth = curWidth;
            fittedHeight = curHeight;
            bestError = Math.abs(errorRatio);
        }

        if (bestError == 0) {
            return;
        }

        // Height is lowered only when the pair is too tall and its error grew since the previous
        // step; width is lowered on every path, so the search can branch twice per level.
        if (Math.abs(errorRatio) > prevErrorRatio && errorRatio > 0) {
            searchFit(curWidth, curHeight - 1, errorRatio, depth + 1);
        }
        searchFit(curWidth - 1, curHeight, errorRatio, depth + 1);
    }

    private float maxSize() {
        return 4096;
    }

    public void fit(float originWidth) {
        float fittedWidth = originWidth;
        // Example: target ratio 1.5 and width 1000 give a height of 1500; the int cast drops any
        // fraction.
        float fittedHeight = (int) (fittedWidth * targetRatio);

        float maxSize = maxSize();
        if (fittedHeight >= maxSize || fittedWidth >= maxSize) {
            if (fittedHeight > fittedWidth) {
                // Example: width 1000 and ratio 5 give height 5000, which is scaled to 819x4095 so
                // the longer side stays below 4096.
                fittedWidth *= ((maxSize - 1) / fittedHeight);
                fittedHeight = maxSize - 1;
            } else {
                fittedHeight *= ((maxSize - 1) / fittedWidth);
                fittedWidth = maxSize - 1;
            }
        }

        float errorRatio = (fittedHeight / fittedWidth) - targetRatio;

        this.fittedWidth = fittedWidth;
        this.fittedHeight = fittedHeight;
        this.bestError = Math.abs(errorRatio);

        if (bestError == 0) {
            return;
        }

        searchFit(fittedWidth, fittedHeight, Math.abs(errorRatio), 0);
    }
}
