/*
 * Maps touch positions and swipe distances to transition decisions using the ratios in
 * TransitionConfiguration. An edge zone of width × menualZoneRatio on each side marks menual
 * touches. Swipes shorter than width × swipeThresholdRatio yield no direction.
 */
package com.naver.epub.transition;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;

public class TransitionUtility {
    private TransitionConfiguration configuration;

    public TransitionUtility(TransitionConfiguration configuration) {
        this.configuration = configuration;
    }

    public TransitionDirection getDirectionBySwipe(int distance, int width) {
        // For example, with width 1000 and ratio 0.1, |distance| below 100 gives null, -150 gives
        // FROMLEFT_TORIGHT and 150 gives FROMRIGHT_TOLEFT. The last null branch is reached only
        // for distance 0 with a threshold of zero or less.
        if ((float)Math.abs(distance) < (float)width * this.configuration.swipeThresholdRatio) {
            return null;
        } else if (distance < 0) {
            return com.naver.epub.transition.TransitionConstant.TransitionDirection.FROMLEFT_TORIGHT;
        } else {
            return distance > 0 ? com.naver.epub.transition.TransitionConstant.TransitionDirection.FROMRIGHT_TOLEFT : null;
        }
    }

    public TransitionDirection getMenualDirection(CustomPoint point, int width) {
        // For example, with width 1000 and ratio 0.2, x below 200 gives FROMLEFT_TORIGHT, x above
        // 800 gives FROMRIGHT_TOLEFT, and 200 to 800 throws. The bounds match getTransitionMode,
        // so a point it calls MENUAL never throws here.
        int zoneWidth = (int)((float)width * this.configuration.menualZoneRatio);
        int x = (int)point.getX();
        if (x < zoneWidth)
            return TransitionDirection.FROMLEFT_TORIGHT;
        else if (x <= width - zoneWidth) {
            throw new IllegalArgumentException("is not menual curl zone.");
        } else {
            return TransitionDirection.FROMRIGHT_TOLEFT;
        }
    }

    public TransitionDirection getAutoDirection(CustomPoint point, int width) {
        // A touch on the left half gives FROMRIGHT_TOLEFT, which leads to moveNext. width / 2 is
        // integer division, so width 1001 splits at x 500.
        return point.getX() < (float)(width / 2) ? TransitionDirection.FROMRIGHT_TOLEFT : TransitionDirection.FROMLEFT_TORIGHT;
    }

    public TransitionMode getTransitionMode(CustomPoint point, int width) {
        int zoneWidth = (int)((float)width * this.configuration.menualZoneRatio);
        int x = (int)point.getX();
        return x >= zoneWidth && x <= width - zoneWidth ? TransitionMode.AUTO : TransitionMode.MENUAL;
    }

    public TransitionVerticality getVerticality(CustomPoint point, int height) {
        // UPPER when y is above the middle; for an odd height the middle is height / 2 rounded
        // down.
        return point.getY() < (float)(height / 2) ? TransitionVerticality.UPPER : TransitionVerticality.LOWER;
    }

    public void setConfiguration(TransitionConfiguration configuration) {
        this.configuration = configuration;
    }
}
