/*
 * Static helpers that delegate to the SeekbarDataManager singleton. They turn a chapter index and
 * an offset into an absolute page position, and turn a page position into a progress percent.
 */
package com.naver.epub.api.util;

import com.naver.epub.repository.cache.SeekbarDataManager;

public final class PagePositionCalculator {
  
  public static int calculatePagePosition(int limitIndex, int chapterOffset) {
    return SeekbarDataManager.getInstance().toAbsolutePosition(limitIndex, chapterOffset);
  }
  
  public static int calculateSeekbarPosition(int pagePosition, int limitIndex ) {
    return SeekbarDataManager.getInstance().getProgressPercent(pagePosition);
  }
}
