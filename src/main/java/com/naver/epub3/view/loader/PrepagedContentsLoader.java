package com.naver.epub3.view.loader;

import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.opf.Item;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.FixedPairedViewLoadable;

/**
 * Loads the pages of a fixed-layout book shown together: the navigator's current item and, in a
 * two-page view, the item that shares its spread (its neighbour in reading order on the other
 * side). The left page goes to the primary web view, the right page to the secondary one; a side
 * without a page gets the blank page. The fixed navigator's page range and side are set from the
 * pages shown. Each web view reports its page to the loadable through its bridge; with no current
 * item at all the loader reports both sides itself.
 */
public class PrepagedContentsLoader {
    private static final int LEFT = 0;

    private EPub3Navigator navigator;
    private EPub3WebView primaryWebView;
    private EPub3WebView secondaryWebView;
    private String repoRelativePath;
    private PathGenerator pathGenerator;

    public PrepagedContentsLoader(EPub3Navigator navigator, EPub3WebView primaryWebView, EPub3WebView secondaryWebView,
                                  String repoRelativePath, PathGenerator pathGenerator) {
        this.navigator = navigator;
        this.primaryWebView = primaryWebView;
        this.secondaryWebView = secondaryWebView;
        this.repoRelativePath = repoRelativePath;
        this.pathGenerator = pathGenerator;
    }

    public void load(FixedPairedViewLoadable loadable) {
        int index = navigator.getCurrentIndex();
        if (!navigator.isValidIndex(index)) {
            loadable.onPairedPageLoaded(-1, index);
            loadable.onPairedPageLoaded(-1, index);
            return;
        }

        EPub3Navigator.FixedContentNavigator fixedNavigator = navigator.getFixedNavigator();
        Item current = navigator.getCurrentItem();
        int pairIndex = -1;
        if (fixedNavigator == null || fixedNavigator.isTwoPageView()) {
            pairIndex = pairOf(index, current);
        }

        int leftIndex;
        int rightIndex;
        if (current.getSpread() == LEFT) {
            leftIndex = index;
            rightIndex = pairIndex;
        } else {
            leftIndex = pairIndex;
            rightIndex = index;
        }

        if (fixedNavigator != null) {
            fixedNavigator.setStartsLeft(current.getSpread() == LEFT);
            if (pairIndex >= 0) {
                fixedNavigator.setStartPage(Math.min(index, pairIndex));
                fixedNavigator.setEndPage(Math.max(index, pairIndex));
            } else {
                fixedNavigator.setStartPage(index);
                fixedNavigator.setEndPage(index);
            }
        }

        loadSide(primaryWebView, leftIndex, index);
        loadSide(secondaryWebView, rightIndex, index);
    }

    /**
     * The neighbour on the other side of the spread: the next item when the current one comes first
     * in reading order on its side (left in a left-to-right book, right in a right-to-left one),
     * else the previous item; -1 when that neighbour is missing or on the same side.
     */
    private int pairOf(int index, Item current) {
        boolean firstOfSpread = (current.getSpread() == LEFT) != navigator.isRightToLeft();
        int pairIndex = firstOfSpread ? index + 1 : index - 1;
        if (!navigator.isValidIndex(pairIndex)) {
            return -1;
        }
        Item pair = (Item) navigator.getItems().get(pairIndex);
        return pair.getSpread() != current.getSpread() ? pairIndex : -1;
    }

    private void loadSide(EPub3WebView webView, int itemIndex, int currentIndex) {
        if (itemIndex < 0) {
            webView.loadBlankPage();
        } else if (itemIndex == currentIndex) {
            webView.loadContent2(repoRelativePath);
        } else {
            Item item = (Item) navigator.getItems().get(itemIndex);
            webView.loadContent2(pathGenerator.getRelativePath(item.getHref()));
        }
    }
}
