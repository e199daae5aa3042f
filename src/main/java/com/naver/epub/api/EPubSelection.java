/*
 * Selection and highlight operations, which EPubRendererImpl forwards to the renderer's page
 * bridge.
 */
package com.naver.epub.api;

public interface EPubSelection {
    void resetHighlightURIs(String[] uris);
    int addSelections(String[] selections);
    boolean cancelSelection();
    boolean deleteSelection(String anno);
    boolean selectHighlight();
    boolean selectMemo();
}
