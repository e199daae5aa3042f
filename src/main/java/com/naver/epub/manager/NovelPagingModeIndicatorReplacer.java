/*
 * Supplies novel paging styles from novel.css. It writes the reader's colors straight into the
 * frame style and puts the column layout on the scroller, with zero insets, instead of on the
 * content div.
 */
package com.naver.epub.manager;

public class NovelPagingModeIndicatorReplacer extends IndicatorReplacer {
    public NovelPagingModeIndicatorReplacer(String initialHtml) {
        super(initialHtml);
    }

    @Override
    protected void replaceModeSpecific(String txtColor, String bgColor) {
        replaceIndicator("[[BOOK_CSS]]", "novel.css");
        // Colors are placed inside rgb(), so they must be comma-separated components; for example,
        // "255,255,255" gives rgb(255,255,255).
        replaceIndicator("[[STR_FOR_DIV_BOOKFRAME]]", "position: relative; height:400px; width:450px; background-color:rgb(" + bgColor + "); color:rgb(" + txtColor + ");");
        replaceIndicator("[[STR_FOR_DIV_CONTAINER]]", "position: absolute; width: 100%; height: 100%; -webkit-text-size-adjust:none;");
        // Left empty; the column settings sit on the scroller style below.
        replaceIndicator("[[STR_FOR_DIV_CONTENT]]", "");
        replaceIndicator("[[STR_FOR_DIV_PAGE]]", "position: absolute; top: 0pt; left: 0pt; bottom: 0pt; right: 0pt; background:none repeat scroll 0 0; cursor: pointer; z-index: 1;");
        replaceIndicator("[[STR_FOR_DIV_SCROLLER]]", "position: absolute; top: 0px; bottom: 0px; left: 0px; right: 0px; -webkit-column-gap:0;-webkit-column-fill: auto; -webkit-text-size-adjust: none;-moz-column-gap:0;-moz-column-fill: auto;");
        replaceIndicator("[[IMPORT_JAVASCRIPT_FILES]]", "");
        replaceIndicator("[[HIGHLIGHT_INIT]]", "notifyHighlightInit();");
    }
}
