/*
 * Common control surface for the page transitions that TransitionFactory creates. The curl views
 * in this package read state created in start4 from inside dragTo, continueTransition and
 * startAuto. For those views, start4 must come first in each transition.
 */
package com.naver.epub.transition.surfaceview;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;
import com.naver.epub.transition.TransitionHandler;

public interface Transition {
    void setBitmap(PageBitmapProvider bitmapProvider);

    void reset();

    void setTransitionHandler(TransitionHandler transitionHandler);

    void setCallbacks(Runnable start, Runnable end);

    boolean isReady();

    void startAuto();

    void continueTransition(boolean isMoving);

    void dragTo(CustomPoint cPoint);

    void start4(CustomPoint cPoint, TransitionDirection isLeft, TransitionVerticality touchStartArea, TransitionMode transitionMode);

}
