/*
 * Moves a fixed-layout book across page boundaries. When the view is not at default zoom and the
 * side test matches, the turn is spent on a zoom change instead of a move. Otherwise it navigates
 * to the page just before the first shown page or just after the last one. Which side triggers the
 * zoom depends on whether spreads are enabled, and because onPageLoaded does nothing, this mover
 * never waits for a load.
 */
package com.naver.epub3.api.handler;

import com.naver.epub3.api.EPub3HtmlNavigation;
import com.naver.epub3.api.EPub3Renderer;
import com.naver.epub3.api.EPub3RendererImpl;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.FixedLayoutView;

public class FixedDetailedFirstPageMover implements DetailedFirstPageMovable {

    private EPub3Navigator navigator;
    private EPub3Renderer renderer;
    private EPub3HtmlNavigation htmlNavigation;

    public FixedDetailedFirstPageMover(EPub3Navigator navigator, EPub3Renderer renderer, EPub3HtmlNavigation htmlNavigation) {
        this.navigator = navigator;
        this.renderer = renderer;
        this.htmlNavigation = htmlNavigation;
    }

    @Override
    public int movePrevious() {
        if(navigator.isSpreadEnabled())
        {
            if(!((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && !navigator.getFixedNavigator().isLeftSide()) {
                ((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).zoomIn();
                return 0;
            }
        }
        else {
            if (!((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && navigator.getFixedNavigator().isLeftSide()) {
                ((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).zoomOut();
                return 0;
            }
        }

        int targetPageCount = navigator.getFixedNavigator().getFirstPageIndex() - 1;
        htmlNavigation.navigateTo(targetPageCount, -1, true);
        return 1;
    }

    @Override
    public int moveNext() {
        if(navigator.isSpreadEnabled())
        {
            if(!((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && navigator.getFixedNavigator().isLeftSide()) {
                ((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).zoomOut();
                return 0;
            }
        }
        else {
            if (!((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && !navigator.getFixedNavigator().isLeftSide()) {
                ((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).zoomIn();
                return 0;
            }
        }

        int targetPageCount = navigator.getFixedNavigator().getLastPageIndex() + 1;
        htmlNavigation.navigateTo(targetPageCount, 1, true);
        return 1;
    }

    @Override
    public void onPageLoaded() {
        // nothing to do
    }
}
