/*
 * Maps a viewer type to its placeholder replacer. SCROLL, PAGE and NOVEL_CURL each get their own
 * class, and any other value, null included, falls through to the novel paging replacer.
 */
package com.naver.epub.manager;

import com.naver.epub.api.EPubUIRendering;

public class IndicatorReplacerFactory {
    public static IndicatorReplacer create(String initialHtml, EPubUIRendering.VIEWER_TYPE viewtype) {
        if (viewtype == EPubUIRendering.VIEWER_TYPE.SCROLL) {
            return new ScrollModeIndicatorReplacer(initialHtml);
        } else if (viewtype == EPubUIRendering.VIEWER_TYPE.PAGE){
            return new PagingModeIndicatorReplacer(initialHtml);
        } else if (viewtype == EPubUIRendering.VIEWER_TYPE.NOVEL_CURL){
            return new NovelCurlModeIndicatorReplacer(initialHtml);
        } else {
            return new NovelPagingModeIndicatorReplacer(initialHtml);
        }
    }
}
