/*
 * Combines a loading view and a cover into one WaitingDecorator and forwards each call to the
 * matching one. Showing and hiding loading also notify the viewer listener through onFileReady,
 * after the loading view has changed.
 */
package com.naver.epub3.view.waiting;

import com.naver.epub3.api.callback.EPub3ViewerListener;

public class ReflowWaitingDecorator implements WaitingDecorator {

    private PageMoveWaitingDecorator pageMoveDecorator;
    private PageTransitionWaitingDecorator transitionDecorator;
    private EPub3ViewerListener viewerListener;

    public ReflowWaitingDecorator(PageMoveWaitingDecorator mdw, PageTransitionWaitingDecorator tdw,
                           EPub3ViewerListener viewerListener) {
        pageMoveDecorator = mdw;
        transitionDecorator = tdw;
        this.viewerListener = viewerListener;
    }

    // ****************************** impl: WaitingDecorator ***************************************

    @Override
    public void hideLoading() {
        // The listener gets 4011 here and 4010 from showLoading.
        pageMoveDecorator.hideLoading();
        viewerListener.onFileReady(4011);
    }

    @Override
    public void disableCover() {
        transitionDecorator.disableCover();
    }

    @Override
    public void showLoading() {
        pageMoveDecorator.showLoading();
        viewerListener.onFileReady(4010);
    }

    @Override
    public void hideCover() {
        transitionDecorator.hideCover();
    }

    @Override
    public void showCover() {
        transitionDecorator.showCover();
    }

    /**
     * The body is empty, so cleaning leaves both wrapped decorators and the listener untouched.
     */
    @Override
    public void clean() {
    }

}
