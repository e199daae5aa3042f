/*
 * Renders a card page either by handing it to CardFlipTransition or by loading it straight into
 * the ViewContainer and making that slot current. The constructor builds the flip transition from
 * the same container, delegator, pager and listener, so both paths act on the same pages.
 */
package com.naver.cardbook.api;

import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.etc.HorizontalPager;
import com.naver.epub.SelectionURIProvider;
import com.naver.epub.render.HtmlRenderer;

public class CardbookHtmlRenderer implements HtmlRenderer {
    private NavigationDelegator navigationDelegator;
    private CardbookListener listener;
    private CardFlipTransition flipTransition;
    private ViewContainer viewContainer;

    private HorizontalPager pager;

    public CardbookHtmlRenderer(HorizontalPager pager, ViewContainer viewContainer, NavigationDelegator navigationDelegator, CardbookListener listener, CardbookViewerLayout cardbookViewerLayout) {
        this.navigationDelegator = navigationDelegator;
        this.listener = listener;
        this.viewContainer = viewContainer;
        this.pager = pager;
        this.flipTransition = new CardFlipTransition(cardbookViewerLayout, viewContainer, navigationDelegator, pager, listener);
    }


    /**
     * When loadAnchor is false, the html argument is loaded as a URL, its front-page status
     * chooses the side, and setZoomLevel preloads the slots around pageIndex.
     */
    @Override
    public void renderHtml(int pageIndex, String html, SelectionURIProvider uriProvider, boolean loadAnchor) {
        if (loadAnchor) {
            flipTransition.flipToPage(pageIndex);
        } else {
            viewContainer.loadCardContent(pageIndex, html, true, navigationDelegator.getNavigator().isFrontPage(html));
            viewContainer.setZoomLevel(pageIndex);
        }
    }

    public ViewContainer getViewContainer() {
        return viewContainer;
    }
}
