/*
 * Supplies the curl-mode page styles: book.css, a fixed 450 by 400 pixel white frame, a justified
 * multi-column content area and a scroller inset by 1em. It matches the paging-mode replacer
 * except that the content div also gets min-width: 100%.
 */
package com.naver.epub.manager;

public class NovelCurlModeIndicatorReplacer extends IndicatorReplacer {
    public NovelCurlModeIndicatorReplacer(String initialHtml) {
        super(initialHtml);
    }

    @Override
    protected void replaceModeSpecific(String txtColor, String bgColor) {
        replaceIndicator("[[BOOK_CSS]]", "book.css");
        replaceIndicator("[[STR_FOR_DIV_BOOKFRAME]]", "position: relative; height:400px; width:450px; background-color:white; font-color:black;");
        replaceIndicator("[[STR_FOR_DIV_CONTAINER]]", "position: absolute; width: 100%; height: 100%; -webkit-text-size-adjust:none;");
        replaceIndicator("[[STR_FOR_DIV_CONTENT]]", "text-align:justify; position: absolute; top: 0pt; bottom: 0pt; min-width: 100%;-webkit-column-gap:0;-webkit-column-fill: auto; -webkit-text-size-adjust: none;-moz-column-gap:0;-moz-column-fill: auto;");
        replaceIndicator("[[STR_FOR_DIV_PAGE]]", "position: absolute; top: 0pt; left: 0pt; bottom: 0pt; right: 0pt; background:none repeat scroll 0 0; cursor: pointer; z-index: 1;");
        replaceIndicator("[[STR_FOR_DIV_SCROLLER]]", "position: absolute; top: 1em; bottom: 1em; left: 1em; right: 1em; overflow: hidden;");
        replaceIndicator("[[IMPORT_JAVASCRIPT_FILES]]", "");
        replaceIndicator("[[HIGHLIGHT_INIT]]", "notifyHighlightInit();");
    }
}
