/*
 * Full EPUB 3 viewer contract that gathers IO, rendering, navigation, selection, search, contents,
 * image, bookmark and listener interfaces in one type.
 */
package com.naver.epub3.api;

import com.naver.epub.api.EPubImageViewer;
import com.naver.epub.api.EPubViewerListenerManagable;

public interface EPub3Viewer extends EPub3IO, EPub3Renderer, EPub3PageNavigation, EPub3Selection, EPub3Searcher, EPub3TableOfContents, EPubImageViewer, EPub3Bookmark, EPubViewerListenerManagable {
}
