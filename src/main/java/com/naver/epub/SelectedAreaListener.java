/*
 * Receives selection events: clearing, deleting, boundary moves, highlight taps and finished
 * selections with their page, word and extra information.
 */
package com.naver.epub;

import com.naver.epub.model.PageData;

public interface SelectedAreaListener {
    void clear();

    void delete(String uri);

    void onBoundaryMoved(float left, float top, float right, float bottom, float width, float height, int direction);

    void onHighlightTapped(String highlightUri);

    void onSelected(int pageIndex, PageData page_data, String highlightUri, String word, String[] extraInfo);
}
