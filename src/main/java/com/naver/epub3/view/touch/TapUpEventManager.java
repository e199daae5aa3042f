/*
 * Turns flings, taps and page-turn requests into EPub3PageMove calls or into tap reports to the
 * viewer listener. onTapUp reads the point stored by setTouchPoint, which stays (0, 0) until first
 * set.
 */
package com.naver.epub3.view.touch;

import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.EPub3PageMove;
import com.naver.epub3.api.callback.EPub3ViewerListener;

public class TapUpEventManager {
    private EPub3ViewerListener viewerListener;
    private EPub3PageMove pageMove;

    private float touchX = 0;
    private float touchY = 0;

    public TapUpEventManager(EPub3ViewerListener viewerListener, EPub3PageMove pageMove) {
        this.viewerListener = viewerListener;
        this.pageMove = pageMove;
    }

    /**
     * Above 2 asks for the next page and below -2 for the previous one; a velocity such as 1.5
     * returns false without calling pageMove.
     */
    public boolean movePageByFling(float fVelocityX) {
        boolean ret = false;
        if (fVelocityX > 2) {
            ret = pageMove.canMoveNext();
        } else if (fVelocityX < -2) {
            ret = pageMove.canMovePrevious();
        }

        return ret;
    }

    public void onTapUp(boolean isReverseMode) {
        // With screenWidth 1080, leftLimit is 270 and rightLimit is 810.
        int leftLimit = DeviceInfo.screenWidth / 4;
        int rightLimit = 3 * DeviceInfo.screenWidth / 4;

        // Only reverse mode turns pages here: x at or left of leftLimit goes next, and x at or
        // right of rightLimit goes previous. The booleans from pageMove are discarded.
        if (isReverseMode == true) {
            if (touchX > leftLimit && touchX < rightLimit) {
                notifyTapPosition((int) touchX, (int) touchY);
            } else if (touchX <= leftLimit) {
                pageMove.canMoveNext();
            } else if (touchX >= rightLimit) {
                pageMove.canMovePrevious();
            }
        } else {
            notifyTapPosition((int) touchX, (int) touchY);
        }

    }

    public void turnPage(boolean isReverseMode) {
        if (isReverseMode == true) {
            pageMove.canMovePrevious();
        } else {
            pageMove.canMoveNext();
        }
    }

    public void setTouchPoint(float x, float y) {
        this.touchX = x;
        this.touchY = y;
    }

    public void notifyTapPosition(int x, int y) {
        viewerListener.onPageSizeChanged(x, y);
    }

}
