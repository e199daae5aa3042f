/*
 * Builds viewer HTML in two steps. It first fetches the translated content for an item from the
 * repository. A replacer chosen by viewer type then fills that content's placeholders with the
 * layout and style settings. Each call creates a fresh replacer, so no HTML state carries over
 * between calls.
 */
package com.naver.epub.manager;

import com.naver.epub.api.EPubPageNavigationImpl;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.media.MediaOnTheFlyTranslator;
import com.naver.epub.render.PageMargin;
import com.naver.epub.repository.ContentsRepository;

public class HTMLConverter implements HTMLConvert {
    private MediaOnTheFlyTranslator translator;
    private ContentsRepository contentsRepository;

    public HTMLConverter(ContentsRepository contentsRepository, MediaOnTheFlyTranslator translator) {
        this.contentsRepository = contentsRepository;
        this.translator = translator;
    }

    @Override
    public String convert(ContentPlayOrder order, int paragraphIndex, int width, int height, float scaleFactor, String txtColor, String bgColor, boolean isGotoLastP, boolean isOrientationPortrait, float lineHeightScale, String fontFamily, EPubPageNavigationImpl.SearchParam searchParam, PageMargin pageMargin, EPubUIRendering.VIEWER_TYPE viewType) {
        // The font size percent is 80 times scaleFactor, truncated: a scaleFactor of 1.25 gives
        // 100, which is later written as "100%".
        return IndicatorReplacerFactory.create(contentsRepository.getTranslatedContent(order, translator), viewType).replace(order, paragraphIndex, width, height, (int) (80.0F * scaleFactor), txtColor, bgColor, isGotoLastP, isOrientationPortrait, lineHeightScale, fontFamily, searchParam, pageMargin);
    }
}
