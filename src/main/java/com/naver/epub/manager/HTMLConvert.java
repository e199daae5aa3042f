/*
 * Contract for turning one content item from the play order into page HTML, given paragraph
 * position, screen size, colors, font, margins, search highlight and viewer type.
 */
package com.naver.epub.manager;

import com.naver.epub.api.EPubPageNavigationImpl;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.render.PageMargin;

public interface HTMLConvert {
    String convert(ContentPlayOrder order, int paragraphIndex, int width, int height, float scaleFactor, String txtColor, String bgColor, boolean isGotoLastP, boolean isOrientationPortrait, float lineHeightScale, String fontFamily, EPubPageNavigationImpl.SearchParam searchParam, PageMargin pageMargin, EPubUIRendering.VIEWER_TYPE viewType);
}
