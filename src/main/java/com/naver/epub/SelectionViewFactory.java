/*
 * Creates the TransientView for a viewer, given a reading location provider.
 */
package com.naver.epub;

import com.naver.epub.api.EPubViewer;

public interface SelectionViewFactory {
    TransientView createTransientView(EPubViewer viewer, EPubReadingLocationProvider readingLocationProvider);
}
