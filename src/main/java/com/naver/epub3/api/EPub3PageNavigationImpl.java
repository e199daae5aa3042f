/*
 * Carries out page navigation for an EPUB 3 viewer by passing moves to an
 * EPub3PageMoveHandlerImpl, after first recording the view size for the current device
 * orientation. setDimensions stores a width and height per orientation, and moves by item and page
 * are posted to the main Handler. The posted task reposts itself until a size for the current
 * orientation is known, then applies it to the renderer before moving. Most moves first save the
 * current location on the navigator's stack so restoreLastLocation can pop it later. Page-number
 * lookups need SeekbarDataManager to be initialized and return false or "" otherwise.
 */
package com.naver.epub3.api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;

import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageHandler;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.transition.TransitionConstant;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub3.api.callback.EPub3ViewerListenerWrapper;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.api.handler.EPub3PageMoveHandler;
import com.naver.epub3.api.handler.EPub3PageMoveHandlerImpl;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.repository.EPub3RepositoryManager;
import com.naver.epub3.repository.LocationInfo;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3PageInfo;

public class EPub3PageNavigationImpl implements EPub3PageNavigation, EPub3HtmlNavigation {

    /**
     * Picks the kind of move a posted task makes. REFLOWPAGE has no branch there, so it only
     * applies the view size.
     */
    public enum SpecificPage {
        FIRSTPAGE,
        COVERPAGE,
        NAVPAGE,
        NORMALPAGE,
        REFLOWPAGE,
    }

    private Context context;
    private EPub3Renderer renderer;
    private EPub3PageMoveHandler pageMoveHandler;
    private EPub3ContentLoader contentLoader;
    private TransitionHandler transitionHandler;
    private String startUri;
    private EPub3ViewerConfiguration viewerConfiguration;
    private EPub3ViewerListenerWrapper viewerListener;
    /**
     * Both flags are written by setDimensions and read by tasks posted to the handler, so they are
     * volatile. At most one is true after any setDimensions call in portrait or landscape.
     */
    private volatile boolean isPortrait;
    private volatile boolean isLandscape;
    private Handler handler;
    private EPub3Navigator navigator;
    /**
     * Sizes are kept per orientation so the right pair can be applied when a posted move runs.
     */
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeWidth;
    private int landscapeHeight;

    private void transitionTo(final TransitionConstant.TransitionDirection direction) {
        transitionHandler.startTransition(null, direction);
    }

    /**
     * The direction depends on spreads: with spreads enabled this asks the handler for the next
     * page, otherwise for the previous one. A page transition starts only when that result is
     * positive. For example, a result of 0 returns false with no transition and no listener call.
     */
    @Override
    public boolean canMoveNext() {

        int nextPage = 0;

        if (navigator.isSpreadEnabled()) {
            nextPage = getNextPageNo();
        } else {
            nextPage = getPrevPageNo();
        }

        if (nextPage > 0)
            transitionTo(TransitionConstant.TransitionDirection.FROMLEFT_TORIGHT);
        return (nextPage > 0);
    }

    /**
     * Mirrors canMoveNext with the calls swapped. Spreads use previousPage, single pages use
     * nextPage, and the opposite transition direction is used.
     */
    @Override
    public boolean canMovePrevious() {
        int nextPage = 0;
        if (navigator.isSpreadEnabled()) {
            nextPage = getPrevPageNo();
        } else {
            nextPage = getNextPageNo();
        }

        if (nextPage > 0)
            transitionTo(TransitionConstant.TransitionDirection.FROMRIGHT_TOLEFT);
        return (nextPage > 0);
    }

    /**
     * -5 is turned into -1 without notifying anyone. Any other negative result reports code 1001
     * to the listener before returning -1. Non-negative values pass through unchanged, so 0 counts
     * as no move to the callers.
     */
    private int getNextPageNo() {
        int nextPage = pageMoveHandler.nextPage();
        if (nextPage == -5)
            return -1;
        if (nextPage < 0) {
            viewerListener.onPageSelected(1001);
            return -1;
        }
        return nextPage;
    }

    /**
     * Same mapping as getNextPageNo, but the listener is told 1002 on a negative result other than
     * -5.
     */
    private int getPrevPageNo() {
        int prevPage = pageMoveHandler.previousPage();
        if (prevPage == -5)
            return -1;
        if (prevPage < 0) {
            viewerListener.onPageSelected(1002);
            return -1;
        }
        return prevPage;
    }

    private void moveToSpecificPage(final SpecificPage movePage, final int itemIndex,
                                    final int pageIndex) {
        moveToPageWithStack(movePage, itemIndex, pageIndex, false);
    }

    /**
     * The location is saved at once, but the move itself is posted. The runnable reposts itself on
     * every pass until applyViewSize succeeds, so a move asked for before setDimensions waits
     * rather than laying out with no size. If no size is ever set for the current orientation, it
     * keeps reposting.
     */
    private void moveToPageWithStack(final SpecificPage movePage, final int itemIndex,
                                     final int pageIndex, boolean doNotPushLocationStack) {
        EPubLogger.debug(getClass().getSimpleName(),
            "itemIndex:" + itemIndex + ", movePage:" + movePage + ", doNotPushLocationStack=" + doNotPushLocationStack);
        if (!doNotPushLocationStack)
            navigator.saveLocation();

        handler.post(new Runnable() {
            public void run() {
                if (applyViewSize()) {
                    if (movePage == SpecificPage.COVERPAGE) {
                        pageMoveHandler.moveToEnd();
                    } else if (movePage == SpecificPage.NAVPAGE) {
                        pageMoveHandler.moveToSavedPosition();
                    } else if (movePage == SpecificPage.FIRSTPAGE) {
                        pageMoveHandler.moveToStart();
                    } else if (movePage == SpecificPage.NORMALPAGE) {
                        pageMoveHandler.moveToPageIndex(itemIndex, pageIndex);
                    }
                } else {
                    handler.post(this);
                }
            }
        });
    }

    /**
     * Unlike item moves, an anchor move goes to the handler straight away, without waiting for a
     * view size.
     */
    private void moveToUriWithStack(final String uri, boolean doNotPushLocationStack) {
        if (!doNotPushLocationStack)
            navigator.saveLocation();
        pageMoveHandler.moveToAnchor(uri);
    }

    /**
     * The page-move handler is built with this object as its navigation, so the two call each
     * other. new Handler() binds to the calling thread's Looper, so construction must happen on a
     * thread that has one, and every posted move runs there.
     */
    public EPub3PageNavigationImpl(Context context, EPub3Renderer renderer,
                                   EPub3ContentLoader contentLoader, EPub3Navigator navigator,
                                   TransitionHandler transitionHandler, EPub3ViewerListenerWrapper viewerListener,
                                   PageNavigationListener pageNavigationObserver,
                                   EPub3ViewerConfiguration viewerConfiguration,
                                   EPub3RepositoryManager repositoryManager, PageHandler pageHandler,
                                   HrefFromTocView hrefFromTocView) {
        this.renderer = renderer;
        this.viewerListener = viewerListener;
        this.viewerConfiguration = viewerConfiguration;
        this.contentLoader = contentLoader;
        this.pageMoveHandler = new EPub3PageMoveHandlerImpl(renderer, contentLoader, navigator, this,
            pageHandler, pageNavigationObserver, hrefFromTocView, viewerListener);
        this.context = context;
        this.navigator = navigator;
        this.transitionHandler = transitionHandler;
        this.handler = new Handler();
        this.startUri = null;

    }

    /**
     * Returns false, changing nothing, until a size exists for the current orientation. It then
     * tells the renderer the orientation and copies the stored width and height onto its content
     * view. The casts need the renderer to be an EPub3RendererImpl.
     */
    private boolean applyViewSize() {
        if (!isCurrentSizeSet()) {
            return false;
        }

        ((EPub3RendererImpl) renderer).applyOrientation(isPortrait, isLandscape);

        if (isPortrait) {
            ((EPub3RendererImpl) renderer).getContentView().setViewWidth(portraitWidth);
            ((EPub3RendererImpl) renderer).getContentView().setViewHeight(portraitHeight);
        } else {
            ((EPub3RendererImpl) renderer).getContentView().setViewWidth(landscapeWidth);
            ((EPub3RendererImpl) renderer).getContentView().setViewHeight(landscapeHeight);
        }

        return true;
    }

    /**
     * Any orientation other than landscape, including undefined or square, is checked against the
     * portrait flag.
     */
    private boolean isCurrentSizeSet() {
        boolean sizeSet = false;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sizeSet = isLandscape;
        } else {
            sizeSet = isPortrait;
        }
        return sizeSet;
    }

    /**
     * Setting one orientation clears the other's flag, so after a rotation isCurrentSizeSet stays
     * false until this is called again for the new orientation. Other orientation values leave
     * sizes and flags as they were. Pagination is enabled only while the portrait flag is set.
     */
    @Override
    public void setDimensions(int width, int height) {

        Resources resources = context.getResources();

        EPubLogger.debug("setDisplaySize",
            "width : " + width + " / heigth : " + height + "/ : " + resources.getConfiguration().orientation);

        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeWidth = width;
            landscapeHeight = height;
            isLandscape = true;
            isPortrait = false;
        } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitWidth = width;
            portraitHeight = height;
            isPortrait = true;
            isLandscape = false;
        }
        viewerConfiguration.setPaginationEnabled(isPortrait);
    }

    /**
     * p is 1-based. For example, p = 10 becomes index 9. The seekbar data maps that to an item
     * index and an offset inside the item, and the offset is made 1-based again for the NORMALPAGE
     * move. Fixed layouts also get the 0-based number as a page jump. Returns false without moving
     * when seekbar data is not ready.
     */
    @Override
    public boolean moveToPageNo(final int p) {
        SeekbarDataManager seekbarData = SeekbarDataManager.getInstance();
        if (seekbarData.isInitialized()) {
            int pageNo = p - 1;
            int itemIndex = seekbarData.findParagraphIndex(pageNo);
            int pageNoInItem = seekbarData.toParagraphOffset(itemIndex, pageNo);
            EPubLogger.debug("moveToPageNo", "itemIndex=" + itemIndex + ", pageNo=" + p
                + ", pageNoInItem=" + pageNoInItem);

            if (navigator.isFixedLayout()) {
                navigator.getFixedNavigator().setPageJump(true, pageNo);
            }
            moveToSpecificPage(SpecificPage.NORMALPAGE, itemIndex, pageNoInItem + 1);
            return true;
        }
        return false;
    }

    /**
     * The layout update runs now and the reload is posted. The reload gets startUri, which stays
     * null until moveToStartUri sets it.
     */
    @Override
    public boolean redraw() {
        EPubLogger.debug("redraw", "epub3PageNavigation redraw is called.");
        ((EPub3RendererImpl) renderer).updateLayout(isPortrait, isLandscape);
        handler.post(new Runnable() {
            public void run() {
                pageMoveHandler.reloadCurrentPage(startUri);
            }
        });
        return true;
    }

    /**
     * Returns the title of the first ToC entry, in array order, whose HTML index matches. Returns
     * "" when the repository has no entries for this configuration key or when nothing matches.
     */
    @Override
    public String getTocTitleOf(int htmlIndex) {
        ToCItem[] tocArray = viewerConfiguration.getPageCountRepository()
            .getToCItems(viewerConfiguration.getConfigurationKey());
        if (tocArray != null) {
            for (ToCItem toc : tocArray) {
                if (toc.getHtmlIndex() == htmlIndex)
                    return toc.title;
            }
        }
        return "";
    }

    /**
     * Always pushes the current location first. Fixed layouts are flagged as a search move before
     * the handler moves to the match.
     */
    @Override
    public void moveToLocation(String uri, final int matchedCount, final int currentOrderOfId) {
        navigator.saveLocation();

        if (navigator.isFixedLayout()) {
            navigator.getFixedNavigator().setSearchMove(true);
        }

        pageMoveHandler.moveToSearchResult(uri, matchedCount, currentOrderOfId);

    }

    /**
     * Pushes the location unless told not to, then queues a NORMALPAGE move to the given item and
     * page.
     */
    @Override
    public void navigateTo(final int index, final int pageNo, boolean doNotPushLocationStack) {
        EPubLogger.debug("gotoHtmlIndex", "index=" + index + ", pageNo=" + pageNo);
        moveToPageWithStack(SpecificPage.NORMALPAGE, index, pageNo, doNotPushLocationStack);
    }

    @Override
    public void moveToUri(String uri) {
        moveToUriWithStack(uri, false);
    }

    @Override
    public EPub3PageInfo getEPub3PageInfo() {
        return navigator.getPageInfo();
    }

    @Override
    public void moveToFixedBookPage(int pageNo) {
        if (navigator.isFixedLayout()) {
            SPLogManager
                .logPageMove(viewerListener, SPLogType.PAGE_JUMP_MOVE_START);
            navigator.getFixedNavigator().setPageJump(true, pageNo);
            navigator.saveLocation();
            pageMoveHandler
                .moveToAnchor("FIXEDBOOK://" + pageNo + ",/2");
        } else {
            navigateTo(pageNo, 0, false);
        }
    }

    /**
     * pageNo is 1-based. A title is found only when the item holding that page is exactly the HTML
     * index of some ToC entry, so pages in items without their own entry give "".
     */
    @Override
    public String getChapterTitleOfPage(int pageNo) {
        SeekbarDataManager seekbarData = SeekbarDataManager.getInstance();
        if (seekbarData.isInitialized()) {
            ToCItem[] tocArray = viewerConfiguration.getPageCountRepository()
                .getToCItems(viewerConfiguration.getConfigurationKey());
            if (tocArray != null) {
                int itemIndex = seekbarData.findParagraphIndex(pageNo - 1);
                for (int i = 0; i < tocArray.length; i++) {
                    if (itemIndex == tocArray[i].getHtmlIndex()) {
                        return tocArray[i].title;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Pops the last saved location, so repeated calls step back through history. An empty stack
     * does nothing. The content is loaded through the content loader, not the page-move handler,
     * and nothing is pushed.
     */
    @Override
    public void restoreLastLocation() {
        LocationInfo info = navigator.popLocation();
        if (info != null) {
            if (navigator.isFixedLayout()) {
                navigator.getFixedNavigator().setHistoryMove(true);
            }
            this.contentLoader.loadContent(info.getHref());
        }
    }

    /**
     * The URI is kept for later redraws. A bookmark URI waits, by reposting, for a view size
     * before the anchor move, and that move does not push the stack. Any other URI opens item 0 at
     * page 1, also without pushing.
     */
    public void moveToStartUri(final String uri) {
        startUri = uri;
        EPubLogger.debug("moveToStartURI", "moveToStartURI=" + uri);
        if (CFIUtil.isBookmarkUri(uri)) {
            handler.post(new Runnable() {
                public void run() {
                    if (applyViewSize()) {
                        moveToUriWithStack(uri, true);
                    } else {
                        handler.post(this);
                    }
                }
            });
        } else {
            navigateTo(0, 1, true);
        }
    }
}
