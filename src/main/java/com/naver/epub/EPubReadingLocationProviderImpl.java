/*
 * Builds a reading location in three steps: the page index and offset become a page position, that
 * becomes a seekbar position, and the EPubIO supplies the TOC URI for the page.
 */
package com.naver.epub;

import com.naver.epub.api.EPubIO;
import com.naver.epub.api.util.PagePositionCalculator;

public class EPubReadingLocationProviderImpl implements EPubReadingLocationProvider {
    private EPubIO io;

    public EPubReadingLocationProviderImpl(EPubIO io) {
        this.io = io;
    }

    @Override
    public EPubReadingLocation getReadingLocation(int pageIndex, int offset) {
        int pagePosition = PagePositionCalculator.calculatePagePosition(pageIndex, offset);
        int seekbarPosition = PagePositionCalculator.calculateSeekbarPosition(pagePosition, pageIndex);
        String tocUri = io.getTocUriForPage(pageIndex);

        // The location's page field holds the seekbar position, not the raw page index.
        return new EPubReadingLocation(tocUri, seekbarPosition);
    }
}
