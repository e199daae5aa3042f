package com.naver.epub3.view;

import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.touch.TapUpEventManager;

/**
 * Passes a zoom change of the fixed-layout pages to the size listener (while zooming is enabled
 * in the delegator) and a tap to the tap manager, which turns the page or reports the tap; taps of
 * a right-to-left book go the reverse way.
 */
public class ZoomViewListenerImpl implements ZoomViewListener {
    private TapUpEventManager tapUpEventManager;
    private EPub3Navigator navigator;
    private ZoomSizeChangeListener sizeChangeListener;
    private ZoomDelegator zoomDelegator;

    public ZoomViewListenerImpl(TapUpEventManager tapUpEventManager, EPub3Navigator navigator,
                                ZoomSizeChangeListener sizeChangeListener) {
        this.tapUpEventManager = tapUpEventManager;
        this.navigator = navigator;
        this.sizeChangeListener = sizeChangeListener;
    }

    public void setZoomDelegator(ZoomDelegator zoomDelegator) {
        this.zoomDelegator = zoomDelegator;
    }

    @Override
    public void onZoomChanged(float zoom) {
        if (zoomDelegator == null || zoomDelegator.isEnabled()) {
            sizeChangeListener.onSizeChanged(zoom);
        }
    }

    @Override
    public void onSingleTapUp(float x, float y) {
        if (tapUpEventManager == null) {
            return;
        }
        tapUpEventManager.setTouchPoint(x, y);
        tapUpEventManager.onTapUp(navigator.isRightToLeft());
    }
}
