/*
 * Maps a page index and an offset within that page to a reading location.
 */
package com.naver.epub;

public interface EPubReadingLocationProvider {
    EPubReadingLocation getReadingLocation(int pageIndex, int offset);
}
