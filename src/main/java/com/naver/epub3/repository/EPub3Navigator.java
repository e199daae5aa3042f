/*
 * Tracks the reader's place in the book's spine. setOpfPackage copies the spine into items with
 * spread sides and creates a FixedContentNavigator only for fixed-layout books; the inner
 * navigator reads the same items and cursor. currentIndex is the shared cursor, moved by nextItem,
 * previousItem, firstItem, moveToItemContaining and setCurrentIndex under the navigator's lock. A
 * LocationHistoryStack remembers locations: setPageInfo sets the current one, saveLocation pushes
 * it, and popLocation takes the newest back.
 */
package com.naver.epub3.repository;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.BookmarkListGettable;
import com.naver.epub3.opf.Item;
import com.naver.epub3.opf.Manifest;
import com.naver.epub3.opf.Metadata;
import com.naver.epub3.opf.OPFPackage;
import com.naver.epub3.opf.Rendition;
import com.naver.epub3.view.EPub3PageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EPub3Navigator {

    private OPFPackage opfPackage;
    private FixedContentNavigator fixedNavigator;

    /**
     * The last page info given; setPageInfo also records it as the current history location.
     */
    private EPub3PageInfo pageInfo;
    private boolean layoutOverride;
    private String fileName;
    private String directoryName;
    private int offset;
    private String locator;
    /**
     * Spine items built by setOpfPackage, in spine order; currentIndex points into this list.
     */
    private List items;
    private List reflowContents;

    /**
     * Shared cursor into items, moved by the synchronized methods and read directly by
     * FixedContentNavigator.
     */
    private int currentIndex;

    /**
     * Page state for fixed-layout books: the start and end page shown, a queue of pending pages,
     * and view flags such as portrait, page jump and search move. It reads the outer navigator's
     * items and currentIndex directly.
     */
    public class FixedContentNavigator {
        private boolean startsLeft;
        private boolean endsRight;
        private String label;
        /**
         * Page numbers of the two sides; both start at 0, and a negative value marks a side as
         * unset.
         */
        private int startPage;
        private int endPage;
        private boolean pending;
        /**
         * Page numbers waiting while pending; entries are added at the end and removed from the
         * front.
         */
        private List pendingPages;
        private boolean hasAnchor;
        private boolean locked;
        private boolean hidden;
        private boolean prePaginated;

        public String getLabel() {
            return label;
        }

        public int getMaxPage() {
            // A -1 side drops out here, e.g. start -1 and end 4 give 4.
            return Math.max(startPage, endPage);
        }

        public int getMinPage() {
            // a negative page number is unset, so the other one is used
            if(startPage >= 0 && endPage >= 0) {
                // e.g. start 5 and end 4 give 4; with start -1 and end 4 the else branch gives 4.
                return Math.min(startPage, endPage);
            } else {
                return Math.max(startPage, endPage);
            }
        }

        public boolean isStartsLeft() {
            return startsLeft;
        }

        public boolean isEndsRight() {
            return endsRight;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isPending() {
            return pending;
        }

        public boolean hasPendingPages(int pageNo) {
            // True while the flag is set or any queued page remains.
            return pending || pendingPages.size() > 0;
        }

        public boolean hasAnchor() {
            return hasAnchor;
        }

        public boolean isHidden() {
            return hidden;
        }

        public boolean isPrePaginated() {
            return prePaginated;
        }

        public void setStartsLeft(boolean left) {
            this.startsLeft = left;
        }

        public void setEndsRight(boolean right) {
            this.endsRight = right;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setEndPage(int pageNo) {
            endPage = pageNo;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }

        /**
         * With pending true the page joins the queue; with false the oldest queued page is
         * dropped, if any. e.g. (true,3), (true,4), (false,0) leaves [4] with pending false, and
         * hasPendingPages still returns true.
         */
        public void updatePendingPages(boolean pending, int pageNo) {
            if(pending) {
                pendingPages.add(pageNo);
            } else if(pendingPages.size() > 0) {
                pendingPages.remove(0);
            }
            this.pending = pending;
        }

        public void setAnchor(boolean hasAnchor) {
            this.hasAnchor = hasAnchor;
        }

        public void setStartPage(int pageNo) {
            startPage = pageNo;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setPrePaginated(boolean prePaginated) {
            this.prePaginated = prePaginated;
        }

        private boolean portrait;
        /**
         * A spread starts with its first page active; isSecondPageActive depends on this flag.
         */
        private boolean firstPageActive = true;
        private boolean transition;
        private boolean needsZoomReset;
        private String pendingPath = "";
        private String bookmarkList = "";
        private boolean pageJump;
        /**
         * -1 until setPageJump supplies a page.
         */
        private int jumpPageNo = -1;
        private boolean searchMove;
        private boolean historyMove;

        public int getStartPageNo() {
            return startPage;
        }

        public int getEndPageNo() {
            return endPage;
        }

        public int getFirstPageIndex() {
            return getMinPage();
        }

        public int getLastPageIndex() {
            return getMaxPage();
        }

        public int getVisibleMin() {
            return getMinPage();
        }

        public int getVisibleMax() {
            return getMaxPage();
        }

        /**
         * The page indexes shown, comma separated, e.g. "4,5" for a spread or "4" for one page.
         */
        public String getVisiblePages() {
            // e.g. start 5 and end 4 give "4,5"; start 4 and end 4, or start -1 and end 4, give
            // "4".
            if (hasSecondPage()) {
                return getMinPage() + "," + getMaxPage();
            }
            return String.valueOf(getMaxPage());
        }

        /**
         * Both sides set and different: a spread of two pages is shown.
         */
        public boolean hasSecondPage() {
            // A negative side or equal sides means a single page.
            return startPage >= 0 && endPage >= 0 && startPage != endPage;
        }

        /**
         * Landscape shows the pages two by two (a spread); portrait one page at a time.
         */
        public boolean isTwoPageView() {
            // portrait starts false, so a new navigator is in two-page view.
            return !portrait;
        }

        public boolean isLeftSide() {
            return startsLeft;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public int getCurrentPage() {
            return currentIndex;
        }

        public boolean isSpreadPage(int index) {
            // The index check runs first, so items.get never sees an out-of-range index.
            return isValidIndex(index) && isSpreadItem(((Item) items.get(index)).getHref());
        }

        /**
         * Takes index as the current page; with pending set the page is queued as pending first.
         */
        public void refreshPage(boolean pending, int index) {
            // The queue update comes before the index move; the outer setCurrentIndex is
            // synchronized on the navigator.
            updatePendingPages(pending, index);
            setCurrentIndex(index);
        }

        public boolean isPortrait() {
            return portrait;
        }

        public void setPortrait(boolean portrait) {
            this.portrait = portrait;
        }

        public boolean isFirstPageActive() {
            return firstPageActive;
        }

        public void setFirstPageActive(boolean firstPageActive) {
            this.firstPageActive = firstPageActive;
        }

        public boolean isSecondPageActive() {
            return hasSecondPage() && !firstPageActive;
        }

        /**
         * Whether the display size change is applied with a transition (set by setTransition).
         */
        public boolean getDisplaySize() {
            return transition;
        }

        public void setTransition(boolean transition) {
            this.transition = transition;
        }

        public boolean needsZoomReset() {
            return needsZoomReset;
        }

        public void setNeedsZoomReset(boolean needsZoomReset) {
            this.needsZoomReset = needsZoomReset;
        }

        /**
         * A vertical-writing book whose spreads were split into single pages.
         */
        public boolean isVerticalWritingAndAutoSplitted() {
            // All three must hold: right-to-left rendition, portrait view, and the current item
            // counting as a spread item by isSpreadItem.
            return isRightToLeft() && portrait && isSpreadPage(currentIndex);
        }

        public void setPendingPath(String pendingPath) {
            this.pendingPath = pendingPath;
        }

        public String getPendingPath() {
            return pendingPath;
        }

        public void setBookmarkList(String bookmarkList) {
            this.bookmarkList = bookmarkList;
        }

        public String getBookmarkList() {
            return bookmarkList;
        }

        /**
         * Flag and page are set together, so jumpPageNo takes pageNo even when pageJump is false.
         */
        public void setPageJump(boolean pageJump, int pageNo) {
            this.pageJump = pageJump;
            this.jumpPageNo = pageNo;
        }

        public boolean isPageJump() {
            return pageJump;
        }

        public int getJumpPageNo() {
            return jumpPageNo;
        }

        public void setSearchMove(boolean searchMove) {
            this.searchMove = searchMove;
        }

        public boolean isSearchMove() {
            return searchMove;
        }

        public void setHistoryMove(boolean historyMove) {
            this.historyMove = historyMove;
        }

        public boolean isHistoryMove() {
            return historyMove;
        }

        /**
         * pendingPages is created here; the page numbers keep their default of 0.
         */
        public FixedContentNavigator() {
            label = "";
            pending = false;
            hidden = false;
            pendingPages = new ArrayList();
        }
    }

    private LocationHistoryStack historyStack;
    /**
     * Empty until setOpfPackage, so getNavigationPath returns "" before a package is set.
     */
    private Manifest manifest;
    private int viewCount;
    /**
     * Null until setBookmarkList; getBookmarks needs it, while getBookmarkUris checks for null.
     */
    private BookmarkListGettable bookmarkList;

    public EPub3Navigator() {
        items = new ArrayList();
        offset = 0;
        reflowContents = new ArrayList();
        currentIndex = 0;
        historyStack = new LocationHistoryStack();
        viewCount = 0;
        manifest = new Manifest();
    }

    /**
     * In fixed layout this steps back while the lowest shown page is above 0. When that page is 0
     * and the highest is above 1, it steps back and locks the navigator: e.g. pages 0 and 2 at
     * index 3 move to index 2 and set locked, while pages 0 and 1 return null. Reflowable books
     * step back until index 0. A null result leaves currentIndex unchanged.
     */
    public synchronized Item previousItem() {
        if(fixedNavigator != null) {
            if(fixedNavigator.getMinPage() > 0 && currentIndex > 0) {
                return (Item) items.get(--currentIndex);
            } else if(fixedNavigator.getMinPage() == 0 && fixedNavigator.getMaxPage() > 1 && currentIndex > 0) {
                currentIndex--;
                fixedNavigator.setLocked(true);
                return (Item) items.get(currentIndex);
            } else {
                return null;
            }
        } else if(currentIndex > 0) {
            return (Item) items.get(--currentIndex);
        } else {
            return null;
        }
    }

    /**
     * Pushes the current location, if one has been set, and sets the fixed navigator's pending
     * flag when there is one.
     */
    public void saveLocation() {
        historyStack.pushCurrent();
        if(fixedNavigator != null)
            fixedNavigator.setPending(true);
    }

    /**
     * Items whose href equals path, ignoring case, are checked in order. Their properties decide:
     * rendition:layout-pre-paginated or anything containing page-spread gives true,
     * rendition:layout-reflowable gives false, and the first hit wins. With no match or no
     * deciding property, the answer is the book's fixed-layout setting, which is true when no
     * package is set.
     */
    public boolean isSpreadItem(String path) {
        boolean pageSpreadItem = isFixedLayout();
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Item item = (Item) iterator.next();
            if(item.getHref().equalsIgnoreCase(path)) {
                String[] properties = item.getProperties();
                int length = properties.length;
                int i = 0;
                while(i < length) {
                    String propertyValue = properties[i];
                    EPubLogger.debug("itemref property", "prop=" + propertyValue);
                    if(propertyValue.equals("rendition:layout-pre-paginated") || propertyValue.indexOf("page-spread") > -1) {
                        return true;
                    }
                    if(propertyValue.equals("rendition:layout-reflowable")) {
                        return false;
                    }
                    i++;
                }
            }
        }

        return pageSpreadItem;
    }

    public void setBookmarkList(BookmarkListGettable bookmarkGettable) {
        bookmarkList = bookmarkGettable;
    }

    public synchronized void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Moves to the first item whose href occurs anywhere in s, e.g. s "text/ch2.xhtml#p3" with
     * href "ch2.xhtml"; no match leaves the index as it was.
     */
    public synchronized void moveToItemContaining(String s) {
        int i = 0;
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Item item = (Item) iterator.next();
            if(s.indexOf(item.getHref()) > -1) {
                currentIndex = i;
                break;
            }
            i++;
        }
    }

    public void setPageInfo(EPub3PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        // Becomes the current history location; passing the same location again pops the last
        // saved entry, as LocationHistoryStack.setCurrent does.
        historyStack.setCurrent(new LocationInfo(pageInfo.getHtmlIndex(), pageInfo.getBookmarkUri()));
    }

    public void setFileName(String s) {
        fileName = s;
    }

    public void setDirectoryName(String s) {
        directoryName = s;
    }

    /**
     * The manifest and items come from this package before fixed layout is checked. fillSpineItems
     * clears items first, so a second call replaces the list. fixedNavigator is created only for
     * fixed-layout metadata and is otherwise kept as it was.
     */
    public void setOpfPackage(OPFPackage opfPackage) {
        this.opfPackage = opfPackage;
        manifest = opfPackage.getManifest();
        opfPackage.fillSpineItems(items);
        Metadata metadata = opfPackage.getMetadata();
        if(metadata.isFixedLayout()) {
            fixedNavigator = new FixedContentNavigator();
        }
    }

    /**
     * Reports only the rendition's right-to-left flag; unlike isRightToLeft, it needs
     * setOpfPackage to have run.
     */
    public boolean isSpreadEnabled() {
        Metadata metadata = opfPackage.getMetadata();
        Rendition rendition = metadata.getRendition();
        return rendition.isRightToLeft();
    }

    public boolean isMandatoryItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        Item item = (Item) items.get(index);
        return item.isMandatory();
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setLayoutOverride(boolean layoutOverride) {
        this.layoutOverride = layoutOverride;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Resets the cursor to 0; getCurrentItem then needs at least one item.
     */
    public synchronized Item firstItem() {
        currentIndex = 0;
        return getCurrentItem();
    }

    public synchronized int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Clamps the cursor into range first and stores the clamped value, e.g. 7 with 5 items becomes
     * 4 and -2 becomes 0. With no items the index becomes -1 and get throws.
     */
    public synchronized Item getCurrentItem() {
        if(currentIndex >= items.size())
            currentIndex = items.size() - 1;
        else if(currentIndex < 0)
            currentIndex = 0;
        return (Item) items.get(currentIndex);
    }

    public boolean hasLocationHistory() {
        return !historyStack.empty();
    }

    public FixedContentNavigator getFixedNavigator() {
        return fixedNavigator;
    }

    public List getBookmarks() {
        return bookmarkList.getBookmarks();
    }

    public EPub3PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Uses the same substring test as moveToItemContaining, but returns the index, or -1 on no
     * match, and leaves the cursor alone.
     */
    public int indexOfItemContaining(String locator) {
        int i = 0;
        Item item;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); i++){
            item = (Item) iterator.next();
            if(locator.indexOf(item.getHref()) > -1)
                return i;
        }
        return -1;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect navigation.
     */
    public List getItems() {
        return items;
    }

    public String getLocator() {
        return locator;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the reflow content list.
     */
    public EPub3ReflowContentInfo getReflowContentInfo(int index) {
        return (EPub3ReflowContentInfo) reflowContents.get(index);
    }

    public List getReflowContents() {
        return reflowContents;
    }

    public int getOffset() {
        return offset;
    }

    public String getNavigationPath() {
        return manifest.getNavigationHref();
    }

    /**
     * Without a package every book counts as fixed layout, which also makes isSpreadItem default
     * to true.
     */
    public boolean isFixedLayout() {
        if(opfPackage != null) {
            return opfPackage.getMetadata().isFixedLayout();
        } else {
            return true;
        }
    }

    public boolean isValidIndex(int index) {
        return index >= 0 && index < items.size();
    }

    public boolean containsItem(String path) {
        Item item;
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            item = (Item) iterator.next();
            if(item.getHref().equalsIgnoreCase(path))
                return true;
        }
        return false;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Steps forward only while a next item exists, e.g. index 2 of 3 items returns null and stays
     * at 2.
     */
    public synchronized Item nextItem() {
        if(currentIndex < items.size() - 1) {
            return (Item) items.get(++currentIndex);
        } else {
            return null;
        }
    }

    public boolean isLayoutOverride() {
        return layoutOverride;
    }

    public List<Item> getSpineItems() {
        return items;
    }

    /**
     * Index of the spine item whose href is path (case ignored); failing that, of the first item
     * whose href occurs in path; -1 when none does.
     */
    public int getSpineIndex(String path) {
        int i = 0;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); i++) {
            Item item = (Item) iterator.next();
            if (item.getHref().equalsIgnoreCase(path))
                return i;
        }
        // This fallback's substring test is case-sensitive, unlike the exact match above.
        return indexOfItemContaining(path);
    }

    public boolean isPrePaginated() {
        return isFixedLayout();
    }

    public boolean isRightToLeft() {
        // Null-safe: false before setOpfPackage.
        return opfPackage != null && opfPackage.getMetadata().getRendition().isRightToLeft();
    }

    public boolean isLeftToRightDirection() {
        return !isRightToLeft();
    }

    /**
     * Reflowable content shown one page at a time: the layout is overridden or the book has no
     * spread.
     */
    public boolean isSinglePageMode() {
        // isSpreadEnabled is the right-to-left flag, so any left-to-right book counts as single
        // page.
        return layoutOverride || !isSpreadEnabled();
    }

    public synchronized int getCurrentHtmlIndex() {
        return currentIndex;
    }

    /**
     * The stored bookmark URIs of the book (empty before a bookmark list is set).
     */
    public List<String> getBookmarkUris() {
        List<String> uris = new ArrayList<String>();
        if (bookmarkList != null && bookmarkList.getBookmarks() != null) {
            for (Object uri : bookmarkList.getBookmarks()) {
                // Each bookmark becomes text through String.valueOf, so a null entry becomes
                // "null".
                uris.add(String.valueOf(uri));
            }
        }
        return uris;
    }

    /**
     * The book file path: the directory name followed by the file name, when a directory is set.
     */
    public String getFilePath() {
        if (directoryName == null || directoryName.length() == 0)
            return fileName;
        // e.g. "books" or "books/" with "a.epub" gives "books/a.epub"; a null or empty directory
        // gives the file name alone.
        return directoryName.endsWith("/") ? directoryName + fileName : directoryName + "/" + fileName;
    }

    public LocationInfo popLocation() {
        // Returns null instead of throwing when no location was saved.
        if(historyStack.isEmpty()) {
            return null;
        } else {
            return (LocationInfo) historyStack.pop();
        }
    }

}
