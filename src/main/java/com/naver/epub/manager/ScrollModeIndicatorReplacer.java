/*
 * Supplies scroll-mode settings: book_scroll.css, all div style placeholders emptied, the scroll
 * viewer plugin script imported, and searchResultEffectInitialize() in place of the highlight init
 * call.
 */
package com.naver.epub.manager;

public class ScrollModeIndicatorReplacer extends IndicatorReplacer {

    public ScrollModeIndicatorReplacer(String initialHtml) {
        super(initialHtml);
    }

    @Override
    protected void replaceModeSpecific(String txtColor, String bgColor) {
        replaceIndicator("[[BOOK_CSS]]", "book_scroll.css");
        replaceIndicator("[[STR_FOR_DIV_BOOKFRAME]]", "");
        replaceIndicator("[[STR_FOR_DIV_CONTAINER]]", "");
        replaceIndicator("[[STR_FOR_DIV_CONTENT]]", "");
        replaceIndicator("[[STR_FOR_DIV_PAGE]]", "");
        replaceIndicator("[[STR_FOR_DIV_SCROLLER]]", "");
        // The only mode that imports an extra script; the other modes replace this placeholder
        // with nothing.
        replaceIndicator("[[IMPORT_JAVASCRIPT_FILES]]", "<script src=\"js/epub-scrollviewer-plugin.js\"></script>");
        replaceIndicator("[[HIGHLIGHT_INIT]]", "searchResultEffectInitialize();");
    }
}
