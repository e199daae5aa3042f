/*
 * Turns navigation requests into page renders. Each move has the delegator's navigator pick a
 * card, builds that card's URL under the cards root path, and passes it to the HtmlRenderer with
 * the page index minus one. nextPage and previousPage return -2 and -1 when there is no card in
 * that direction, and 0 otherwise. isFirstPage and isLastPage always return false.
 */
package com.naver.cardbook.api;

import com.naver.cardbook.loader.Card;
import com.naver.epub.SelectionURIProvider;
import com.naver.epub.render.HtmlRenderer;

public class CardMoveHandler
    implements PageNavigationHandlerForCardbook
{

    public CardMoveHandler(NavigationDelegator navigationDelegator, HtmlRenderer htmlRenderer)
    {
        this.navigationDelegator = navigationDelegator;
        this.htmlRenderer = htmlRenderer;
    }

    public int nextPage()
    {
        // The navigator moves first, so getCurrentPage already names the new card; for example,
        // current page 3 is rendered at index 2.
        Card card = navigationDelegator.getNavigator().next();
        if(card == null)
            return -2;
        String s = card.prependFrontUrl(getCurrentPath());
        htmlRenderer.renderHtml(navigationDelegator.getNavigator().getCurrentPage() - 1, s, null, false);
        return 0;
    }

    public int previousPage()
    {
        Card card = navigationDelegator.getNavigator().previous();
        if(card == null)
            return -1;
        String s = card.prependFrontUrl(getCurrentPath());
        htmlRenderer.renderHtml(navigationDelegator.getNavigator().getCurrentPage() - 1, s, null, false);
        return 0;
    }

    private String getCurrentPath()
    {
        // The root URL comes from the delegator's page count and is recomputed on every move.
        return PathResolver.getCardsRootUrl(navigationDelegator.getPageCount());
    }

    public boolean isFirstPage()
    {
        return false;
    }

    public boolean isLastPage()
    {
        return false;
    }

    public int moveNext(boolean flag)
    {
        return nextPage();
    }

    public int movePrevious(boolean flag)
    {
        return previousPage();
    }

    public int moveToAnchor(String s)
    {
        // Selects the card by URL, then renders the root path with the anchor appended, using a
        // selection provider that returns no URIs.
        navigationDelegator.getNavigator().selectByUrl(s);
        htmlRenderer.renderHtml(navigationDelegator.getNavigator().getCurrentPage() - 1, (new StringBuilder()).append(getCurrentPath()).append(s).toString(), new SelectionURIProvider() {

            public String[] getUris()
            {
                return new String[0];
            }

        }, false);
        return 0;
    }

    public int moveToLast()
    {
        // Returns 0 without rendering when there is no delegator or navigator, the same code a
        // successful move returns.
        if(navigationDelegator == null)
            return 0;
        if(navigationDelegator.getNavigator() == null)
            return 0;
        Card card = navigationDelegator.getNavigator().findListCard();
        String s = card.prependFrontUrl(getCurrentPath());
        // Unlike the other moves, the index comes from the found card itself, not from the
        // navigator's current page.
        htmlRenderer.renderHtml(card.getIndex() - 1, s, null, false);
        return 0;
    }

    public int movePage(boolean flag)
    {
        if(navigationDelegator == null)
            return 0;
        if(navigationDelegator.getNavigator() == null)
            return 0;
        Card card = navigationDelegator.getNavigator().current();
        String s = card.prefixBackUrl(getCurrentPath());
        String s2;
        // A true flag renders the current card's back URL and false its front URL; only this
        // method passes true as the renderer's last argument.
        if(flag)
            s2 = s;
        else
            s2 = card.prefixFrontUrl(getCurrentPath());
        htmlRenderer.renderHtml(navigationDelegator.getNavigator().getCurrentPage() - 1, s2, null, true);
        return 0;
    }

    private HtmlRenderer htmlRenderer;
    private NavigationDelegator navigationDelegator;
}
