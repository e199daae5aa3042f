/*
 * Holds the current Navigator and exposes it in two shapes: a bookmark URL built from its current
 * card, and a metadata repository whose getItems turns the navigator's cards into
 * table-of-contents items. It also collects bookmark and highlight ids, skipping duplicates.
 * setNavigator must run before bookmarkUrl or the repository's getItems, since both dereference
 * the navigator.
 */
package com.naver.cardbook.api;

import com.naver.cardbook.loader.Card;
import com.naver.cardbook.loader.Navigator;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.repository.ContentFlowItemsIntegrator;
import com.naver.epub.repository.MetadataRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationDelegator {

  private Navigator navigator;
  private List bookmarkIds = new ArrayList();
  private List highlightIds = new ArrayList();
  private int pageCount;

  /**
   * Static accessor the anonymous repository uses to read this delegator's navigator when getItems
   * runs, so a later setNavigator is seen.
   */
  static Navigator navigatorOf(NavigationDelegator delegator) {
    return delegator.navigator;
  }

  public void addHighlightId(int highlightId) {
    // The int is boxed to an Integer, so contains compares by value; adding 5 twice keeps one
    // entry, in insertion order.
    if (!this.highlightIds.contains(highlightId)) {
      this.highlightIds.add(highlightId);
    }
  }

  public String bookmarkUrl() {
    return (this.navigator.isCardEnabled(this.navigator.getCurrentPage() - 1)) ? "NBOOKMARK://" + (this.navigator.getCurrentPage() - 1) + "/1/" : "NBOOKMARK://" + (this.navigator.getCurrentPage() - 1) + "/0/";
  }

  public void setNavigator(Navigator navigator)
  {
    this.navigator = navigator;
  }

  public List getHighlightIds()
  {
    // Returns the live list, so callers see later additions and can change it.
    return this.highlightIds;
  }

  public List getBookmarkIds()
  {
    return this.bookmarkIds;
  }

  public Navigator getNavigator()
  {
    return this.navigator;
  }

  public int getPageCount()
  {
    // polls until a page count is known while the local server is in use
    while ((this.pageCount <= 0) && (PathResolver.useLocalServer)) {
      // wait needs this object's monitor, so each 100 ms wait runs inside synchronized. An
      // interrupt is printed, the flag is restored and the polling stops.
      synchronized (this) {
        try {
          wait(100L);
        } catch (InterruptedException e) {
          e.printStackTrace();
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    // With the local server off the loop never runs, and the field is returned at once, even when
    // it is zero.
    return this.pageCount;
  }

  public MetadataRepository metadataRepository()
  {
    // Each call builds a new repository; only getItems does work, and the other methods do nothing
    // or return null.
    return new MetadataRepository()
    {
      public void waitPageCount()
      {
      }

      public void numberItems()
      {
      }

      public void opfFile(String value)
      {
      }

      public String[] getPathsFor(String tag)
      {
        return null;
      }

      public String[] getFileNames()
      {
        return null;
      }

      public void addPlayOrder(ContentPlayOrder order)
      {
      }

      public ContentFlowItemsIntegrator getContentFlowItems()
      {
        return null;
      }

      public List getItems()
      {
        ArrayList items = new ArrayList();
        // Items follow the navigator's iteration order, one per card, each converted through
        // CardToTOC.
        for (Iterator iterator = NavigationDelegator.navigatorOf(NavigationDelegator.this).iterator(); iterator.hasNext(); ) {
          Object card = iterator.next();
          items.add(new CardToTOC((Card)card).toTableOfContentsItem());
        }

        return items;
      }
    };
  }

  public void addBookmarkId(int bookmarkId) {
    if (!this.bookmarkIds.contains(bookmarkId))
      this.bookmarkIds.add(bookmarkId);
  }
}
