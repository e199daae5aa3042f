/*
 * Routes page navigation requests for both fixed-layout and reflowable books. A turn within the
 * current file goes straight to the page handler, while a turn past the first or last page of a
 * file is handed to the boundary mover built by the factory. Jumps to anchors, search results,
 * page indexes, the start and saved positions set the navigator's current item and hand its href
 * to the content loader, some with a PageMover callback that runs a viewer script. Every method
 * reads or moves the shared navigator, so its current index must be set before getCurrentItem is
 * used for a load.
 */
package com.naver.epub3.api.handler;

import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.handler.PageHandler;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.CFIUtil;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3HtmlNavigation;
import com.naver.epub3.api.EPub3Renderer;
import com.naver.epub3.api.EPub3RendererImpl;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.PageMover;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.HighlightUri;
import com.naver.epub3.model.SearchResultUri;
import com.naver.epub3.model.URIGeneratable;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3ScriptRunner;
import com.naver.epub3.view.FixedLayoutView;

public class EPub3PageMoveHandlerImpl implements EPub3PageMoveHandler {

    private EPub3Renderer renderer;
    private EPub3ContentLoader contentLoader;
    private EPub3Navigator navigator;
    private EPub3HtmlNavigation htmlNavigation;
    private PageHandler pageHandler;
    private DetailedFirstPageMovable firstPageMover;
    private HrefFromTocView tocView;
	private EPub3ViewerListener viewerListener;

    public EPub3PageMoveHandlerImpl(EPub3Renderer renderer, EPub3ContentLoader contentLoader,
                                    EPub3Navigator navigator, EPub3HtmlNavigation htmlNavigation,
                                    PageHandler pageHandler, PageNavigationListener navigationListener,
									HrefFromTocView hrefFromTocView, EPub3ViewerListener viewerListener) {
        this.renderer = renderer;
        this.contentLoader = contentLoader;
        this.navigator = navigator;
        this.htmlNavigation = htmlNavigation;
        this.pageHandler = pageHandler;
        this.firstPageMover = DetailedFirstPageMoverFactory.create(navigator, renderer, htmlNavigation);
        this.tocView = hrefFromTocView;
		this.viewerListener = viewerListener;
        // The mover is given to the navigation listener as its page loading listener; the reflow
        // mover refuses further file moves, returning -5, until its onPageLoaded runs.
        navigationListener.onPageLoading(firstPageMover);
    }

    @Override
    public boolean isFirstPage() {
        return false;
    }

    @Override
    public boolean isLastPage() {
        return false;
    }

    /**
     * True when nothing is shown yet. For fixed layout, being at default zoom on page index 0
     * counts as the start; otherwise the side test depends on spread mode, e.g. with spreads on,
     * the right side counts as the start only when the last shown page index is 1. For reflow it
     * is the start only when the current item is 0 and the shown page is that file's first page.
     */
    private boolean isAtStart() {
        if (((EPub3RendererImpl) renderer).getContentView() == null || ((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo() == null) {
            return true;
        }

        if(navigator.isFixedLayout()) {
            if (((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && navigator.getFixedNavigator().getFirstPageIndex() == 0) {
                return true;
            }
            if(navigator.isSpreadEnabled()) {
                return (navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getFirstPageIndex() == 0)
                        || (!navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getLastPageIndex() == 1);
            }
            else {
                return (!navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getFirstPageIndex() == 0)
                        || (navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getLastPageIndex() == 1);
            }
        }
        else {
            return !((((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo() != null) &&
                    (navigator.getCurrentIndex() != 0 || !((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo().isFirstPage()));
        }
    }

    /**
     * Mirror of isAtStart: fixed layout ends when the last shown page index is itemCount - 1,
     * either at default zoom or on the side that spread mode selects. Reflow ends only on the last
     * page of the last item, e.g. with 10 items, html index 9 on its last page.
     */
    private boolean isAtEnd() {
        if (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo() == null) {

    		return true;
        }

        if(navigator.isFixedLayout()) {
            if (((FixedLayoutView) ((EPub3RendererImpl) renderer).getContentView()).isDefaultZoom() && navigator.getFixedNavigator().getLastPageIndex() == navigator.getItemCount() - 1) {
                return true;
            }
            if(navigator.isSpreadEnabled()) {
                return !navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getLastPageIndex() == navigator.getItemCount() - 1;
            }
            else {
                return navigator.getFixedNavigator().isLeftSide() && navigator.getFixedNavigator().getLastPageIndex() == navigator.getItemCount() - 1;
            }
        }
        else {
            return ( (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo() == null) || (    // 현재 보여지는 페이지가 없는 경우
                            (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo().getHtmlIndex() == navigator.getItemCount() - 1) &&
                            (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo().isLastPage(isSpreadEnabled())) ));
        }
    }

    /**
     * Spreads count only when the navigator's layout is not overridden; this value decides what
     * counts as the last page in reflow.
     */
    private boolean isSpreadEnabled() {
        return !navigator.isLayoutOverride() && navigator.isSpreadEnabled();
    }

    /**
     * Uses only the first of the uri's indices as the item and points the navigator at it before
     * loading; on load it runs epub.goToCFI with the uri's location, and the mover returns
     * newIndex unchanged.
     */
    private void navigateToUri(URIGeneratable uri) {
        int itemIndex = uri.getIndices()[0];
        String location = uri.getLocation();
        navigator.setCurrentIndex(itemIndex);
        contentLoader.loadContentAt(navigator.getCurrentItem().getHref(), (contentView, newIndex) -> {
            contentView.runScript("epub.goToCFI('" + location + "');");
            return newIndex;
        });
    }

    /**
     * Returns -1 at the end of the book, the boundary mover's result when the current page is its
     * file's last, or 1 after asking the page handler for the next page within the file. isAtEnd
     * runs first and returns true when page info is missing, so the page-info call below always
     * finds page info.
     */
    @Override
	public int moveNext(boolean bookLevel) {
		if (isAtEnd()) {
    		return -1;
		}
		if (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo().isLastPage(isSpreadEnabled())) {
			return firstPageMover.moveNext();
		}

		SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_GENERAL_MOVE_START);
		pageHandler.nextPage();
		return 1;
    }

    /**
     * Same shape backwards: -1 at the start, the boundary mover's result on the file's first page,
     * else 1 after the page handler's previousPage.
     */
    @Override
    public int movePrevious(boolean bookLevel) {
        if (isAtStart()) {
			return -1;
		}
		if (((EPub3RendererImpl) renderer).getContentView().getCurrentPageInfo().isFirstPage()) {
        	return firstPageMover.movePrevious();
        }

		SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_GENERAL_MOVE_START);
    	pageHandler.previousPage();
        return 1;
    }

    @Override
    public int nextPage() {
        return moveNext(false);
    }

    @Override
    public int previousPage() {
        return movePrevious(false);
    }

    /**
     * Chooses the uri type from the location's form, testing bookmark first, then highlight, then
     * search result; any other location goes to item 0 page 1 instead. Returns 0 in every case,
     * without waiting for the load.
     */
    @Override
    public int moveToAnchor(String location) {
        URIGeneratable uri = null;
        if (CFIUtil.isBookmarkUri(location)) {
            uri = new BookmarkUri(location);
        } else if (CFIUtil.isHighlightUri(location)) {
            uri = new HighlightUri(location);
        } else if (CFIUtil.isSearchResultUri(location)) {
            uri = new SearchResultUri(location);
        } else {
            // 기본값
            moveToPageIndex(0, 1);
        }

        if (uri != null) {
            navigateToUri(uri);
        }

        return 0;
    }

    @Override
    public int moveToSearchResult(String location, int itemIndex, int matchIndex) {
        SearchResultUri uri = new SearchResultUri(location);
        if (!uri.isValid()) {
            return -1;
        }

        navigator.setCurrentIndex(itemIndex);

        contentLoader.loadContentAt(navigator.getCurrentItem().getHref(), new PageMover() {
            @Override
			public int movePage(EPub3ScriptRunner contentView, int newIndex) {
				contentView.runScript("epub.selection.goToSearchResult('" + uri.getLocation() + "', '" + uri.getAnchor() + "', " + matchIndex + ");");
				return newIndex;
			}
        });
        return 0;
    }

    @Override
    public int moveToEnd() {
        // Points the navigator at the item holding firstItem's href and passes that same href to
        // the content loader.
        navigator.moveToItemContaining(navigator.firstItem().getHref());
        contentLoader.hasContent(navigator.firstItem().getHref());
        return 0;
    }

    @Override
    public int moveToSavedPosition() {
		// An empty navigation path means nothing is saved, so the loader is not called; the method
		// returns 0 either way.
		if (!"".equals(navigator.getNavigationPath())) {
			contentLoader.hasContent(navigator.getNavigationPath());
		}
        return 0;
    }

    @Override
    public int moveToPageIndex(int itemIndex, int pageIndex) {
        navigator.setCurrentIndex(itemIndex);
		SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_JUMP_MOVE_START);
		contentLoader.loadContentAt(navigator.getCurrentItem().getHref(), new PageMover() {
			@Override
			public int movePage(EPub3ScriptRunner contentView, int newIndex) {
				if(pageIndex < 0) { //마지막페이지 이동
					contentView.runScript("epub.goLastPage();");
				}
				else {
					contentView.runScript("epub.goPage(" + pageIndex + ");");
				}
				return pageIndex;
			}
		});
        return 0;
    }

    @Override
    public int reloadCurrentPage(String previousLocator) {
        EPubLogger.debug("redraw", "epub3pageMoveHandler reloadCurrentPage is called.");

        // Fixed layout: in two-page view with a second page shown, reloads from lastPageIndex - 1
        // so the pair starts where it did, e.g. pages 4 and 5 shown reload from 4; otherwise
        // reloads the current index.
        if (navigator.isFixedLayout()) {
            if (navigator.getFixedNavigator().isTwoPageView() && navigator.getFixedNavigator().hasSecondPage()) {
                htmlNavigation.navigateTo(navigator.getFixedNavigator().getLastPageIndex() - 1, 1, true);
            } else {
                htmlNavigation.navigateTo(navigator.getCurrentIndex(), 1, true);
            }
        } else {
			// Reflow: the page count web view recounts pages before any move is made.
			SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_JUMP_MOVE_START);
            ((EPub3RendererImpl) renderer).getPageCountWebView().recountPages();

            // Order of preference: a pending table-of-contents href, then the stored or current
            // locator, then previousLocator, then item 0 page 1. The table-of-contents href is
            // cleared at the end on every path, so it is used for one reload only.
            if (navigator.getPageInfo() != null) {
	            if (tocView.getHref().length() > 0) {
		            EPubLogger.debug("redraw", "epub3pageMoveHandler reloadCurrentPage hrefFromTocView=" + tocView);
		            contentLoader.hasContent(tocView.getHref());
	            } else {
					// The first reload with no stored locator saves the current page's bookmark
					// uri in the navigator; later reloads go to that saved locator instead of the
					// current page.
					String pageLocator = navigator.getPageInfo().getBookmarkUri();
	                if(navigator.getLocator() == null) {
	                    navigator.setLocator(pageLocator);
                    }
					else {
                    	pageLocator = navigator.getLocator();
                    }

                    moveToAnchor(pageLocator);
                }
            } else if (previousLocator != null) {
                moveToAnchor(previousLocator);
            } else {
                // If there is no page information, move to first page
                htmlNavigation.navigateTo(0, 1, true);
            }
        }

        // 페이지 이동 후 href 값 초기화
        tocView.setHref("");
        return 0;
    }

    @Override
    public int moveToStart() {
        navigator.setCurrentIndex(0);
        contentLoader.hasContent(navigator.getCurrentItem().getHref());
        return 0;
    }
}
