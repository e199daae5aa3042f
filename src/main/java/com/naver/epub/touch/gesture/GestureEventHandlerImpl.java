/*
 * Routes composed gesture events to the page listener, the zoom handler and the page transition
 * handler. A CANCEL event cancels both the transition and the zoom handlers. Any other event is
 * routed by the type of its data: point data for clicks, scroll data for page transitions and
 * pinch data for zoom. Only SCROLL_START can return false, taken from whether a transition may
 * start; every other event returns true.
 */
package com.naver.epub.touch.gesture;

import com.naver.epub.api.callback.EPubPageListener;
import com.naver.epub.api.handler.PageTransitionHandler;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.touch.gesture.data.GestureData;
import com.naver.epub.touch.gesture.data.GestureEvent;
import com.naver.epub.touch.gesture.data.PinchGestureData;
import com.naver.epub.touch.gesture.data.PointGestureData;
import com.naver.epub.touch.gesture.data.ScrollGestureData;

public class GestureEventHandlerImpl implements GestureEventHandler {

    private PageTransitionHandler pageTransitionHandler;
    private ZoomHandler zoomHandler;
    private EPubPageListener pageListener;

    public GestureEventHandlerImpl(PageTransitionHandler pageTransitionHandler,
                                   ZoomHandler zoomHandler,
                                   EPubPageListener pageListener) {
        this.pageTransitionHandler = pageTransitionHandler;
        this.zoomHandler = zoomHandler;
        this.pageListener = pageListener;
    }

    private void handlePinch(GestureEvent composedGesture, PinchGestureData pinchGestureData) {
        switch (composedGesture.gesture) {
            // Gesture kinds other than the three pinch cases do nothing, even when they carry
            // pinch data.
            case PINCH_START:
                zoomHandler.showZoomView(pinchGestureData.scale);
                break;
            case PINCH:
                zoomHandler.applyZoom(pinchGestureData.scale);
                break;
            case PINCH_CONFIRM:
                zoomHandler.hideZoomIfUnchanged();
            default:
                break;
        }
    }

    private void handlePoint(GestureEvent composedGesture, PointGestureData pointGestureData) {
        switch (composedGesture.gesture) {
            // Only CLICK and DOUBLE_CLICK act; each forwards the point's x and y to a different
            // page listener method.
            case CLICK:
                pageListener.onPageScrolled(pointGestureData.x, pointGestureData.y);
                break;
            case DOUBLE_CLICK:
                pageListener.onPageCountChanged(pointGestureData.x, pointGestureData.y);
                break;
            default:
                break;
        }
    }

    private boolean handleScroll(GestureEvent composedGesture, ScrollGestureData scrollGestureData) {
        switch (composedGesture.gesture) {
            // Each scroll case wraps the touch in a new CustomPoint; only this case returns the
            // transition handler's answer instead of true.
            case SCROLL_START: {
                CustomPoint lastTouch = new CustomPoint(scrollGestureData.x, scrollGestureData.y);
                return pageTransitionHandler.canStartTransition(lastTouch);
            }
            case SCROLL: {
                CustomPoint lastTouch = new CustomPoint(scrollGestureData.x, scrollGestureData.y);
                pageTransitionHandler.onTransitionBegin(lastTouch);
                break;
            }
            case SCROLL_CONFIRM: {
                CustomPoint lastTouch = new CustomPoint(scrollGestureData.x, scrollGestureData.y);
                // The cast narrows the timestamp to int before it reaches onTransitionMove.
                pageTransitionHandler.onTransitionMove(lastTouch, scrollGestureData.distanceX, (int)scrollGestureData.timestamp);
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean handle(GestureEvent composedGesture) {
        // CANCEL is checked before the data type, so it resets both handlers whatever data it
        // carries.
        if (composedGesture.gesture == ComposedGesture.CANCEL) {
            pageTransitionHandler.onCancel();
            zoomHandler.onCancel();
            return true;
        }
        GestureData data = composedGesture.data;
        // Data of any other type matches no branch, and the method still returns true.
        if (data instanceof PointGestureData) {
            handlePoint(composedGesture, (PointGestureData) data);
        } else if (data instanceof ScrollGestureData) {
            return handleScroll(composedGesture, (ScrollGestureData) data);
        } else if (data instanceof PinchGestureData) {
            handlePinch(composedGesture, (PinchGestureData) data);
        }
        return true;
    }

}
