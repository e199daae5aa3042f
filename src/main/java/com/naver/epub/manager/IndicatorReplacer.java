/*
 * Fills [[NAME]] placeholders in an HTML template with viewer settings and returns the result. The
 * base class fills the common ones, such as paragraph index, size, margins, font, colors and
 * search effect. It then calls the subclass hook for the mode-specific styles. All edits go into
 * one buffer built from the constructor's HTML, and a placeholder is consumed once replaced, so
 * each instance serves a single pass.
 */
package com.naver.epub.manager;

import com.naver.epub.api.EPubPageNavigationImpl;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.render.PageMargin;
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType;

import timber.log.Timber;

public abstract class IndicatorReplacer {

    /**
     * Working copy of the template; every replaceIndicator call edits it in place.
     */
    private StringBuffer html;

    public IndicatorReplacer(String initialHtml) {
        html = new StringBuffer(initialHtml);
    }

    /**
     * Entry point used by HTMLConverter. It fixes the last three settings to a zero PageMargin
     * limited by CASE_MARGIN.ALL, JUSTIFY alignment and EPUB_JS.
     */
    public String replace(ContentPlayOrder contentPlayOrder, int paragraphIndex, int width, int height, int scaledFontSize, String txtColor, String bgColor, boolean isGotoLastP, boolean isOrientationPortrait, float fontScale, String fontName, EPubPageNavigationImpl.SearchParam searchParam, PageMargin pageMargin) {
        return replaceIndicators(contentPlayOrder, paragraphIndex, width, height, scaledFontSize, txtColor, bgColor, isGotoLastP, isOrientationPortrait, fontScale, fontName, searchParam, new PageMargin(0, 0, 0, 0, EPubUIRendering.CASE_MARGIN.ALL), NovelViewerTextAlignType.JUSTIFY, EpubJsType.EPUB_JS);
    }

    public String replaceIndicators(ContentPlayOrder contentPlayOrder, int paragraphIndex, int width, int height, int scaledFontSize, String txtColor, String bgColor, boolean isEndIgnorable, boolean isOrientationPortrait, float fontScale, String fontName, EPubPageNavigationImpl.SearchParam searchParam, PageMargin pageMargin, NovelViewerTextAlignType textAlignType, EpubJsType epubJsType) {
        String isEndPageClosePageParam;

        Timber.tag("Replacer").d("paragraphIndex=" + paragraphIndex + ", isGotoLastP=" + isEndIgnorable);
        // When true, [[pIndex]] gets the last paragraph instead of paragraphIndex, so 12
        // paragraphs give "11". The same flag is written to [[ISLAST]].
        if (isEndIgnorable) {
            int totalParagraphCount = contentPlayOrder.getTotalParagraphCount();
            Timber.tag("Replacer").d("getTotalParagraphCount=" + totalParagraphCount);
            isEndPageClosePageParam = Integer.toString(totalParagraphCount - 1);
        } else {
            isEndPageClosePageParam = Integer.toString(paragraphIndex);
        }

        String searchEffect = "";
        // The search effect is added only for a non-blank query, and getQuery must not return
        // null. Backslashes and line breaks are escaped and single quotes become &#39; so the query
        // cannot end the JavaScript string literal.
        // The effect always uses paragraphIndex, even when jumping to the last paragraph.
        if (searchParam != null && !"".equals(searchParam.getQuery().trim())) {
            searchEffect = "epub.needToMoveSearchResult=true;\nfunction effectSearchResult() { epub.giveEffectSearchResultText(" + paragraphIndex + ", " + searchParam.getPosition() + ", '" + searchParam.getQuery().replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replaceAll("\'", "&#39;") + "');}";
        }
        // This runs even when no search applies, so the empty string removes the placeholder from
        // the page.
        replaceIndicator("[[SEARCH_EFFECT]]", searchEffect);

        // Script call that passes the two color strings verbatim as single-quoted arguments.
        String color = "epub.changeColors('" + txtColor + "', '" + bgColor + "');";
        Timber.tag("Replacer").d("replaceSafely paragraphIndex=" + isEndPageClosePageParam);
        replaceIndicator("[[pIndex]]", isEndPageClosePageParam);
        replaceIndicator("[[WIDTH]]", Integer.toString(width));
        replaceIndicator("[[HEIGHT]]", Integer.toString(height));
        replaceIndicator("[[LEFT_MARGIN]]", pageMargin.getLeft() + "");
        replaceIndicator("[[TOP_MARGIN]]", pageMargin.getTop() + "");
        replaceIndicator("[[RIGHT_MARGIN]]", pageMargin.getRight() + "");
        replaceIndicator("[[BOTTOM_MARGIN]]", pageMargin.getBottom() + "");
        replaceIndicator("[[APPLY_MARGIN_LIMIT]]", pageMargin.getApplyLimit().getValue() + "");
        // The percent sign is added here, so a scaledFontSize of 100 becomes "100%".
        replaceIndicator("[[FONT_SIZE]]", scaledFontSize + "%");
        replaceIndicator("[[COLOR]]", color);
        replaceIndicator("[[ISLAST]]", isEndIgnorable + "");
        replaceIndicator("[[ORIENTATION]]", isOrientationPortrait + "");
        replaceIndicator("[[FONT_FAMILY]]", fontName);
        // Line-height percent value.
        int resultPercent = (int) (180.0F * fontScale);
        // The line height is 180 percent times fontScale, truncated: a fontScale of 1.5 gives
        // 270%.
        String lineHeightScriptTxt = "#bookframe .epu {line-height: " + resultPercent + "%;}";
        replaceIndicator("[[LINE_HEIGHT]]", lineHeightScriptTxt);
        String textAlignTxt = "#bookframe .epu { text-align: " + textAlignType.getAlign() + "; }";
        replaceIndicator("[[TEXT_ALIGN]]", textAlignTxt);
        String wordWrapTxt = "#bookframe .epu { word-break: " + textAlignType.getWordWrap() + "; overflow-wrap: break-word;}";
        replaceIndicator("[[WORD_BREAK]]", wordWrapTxt);

        replaceIndicator("[[EPUB_JS]]", epubJsType.getJsName());

        // Runs after the shared placeholders, so subclasses see the buffer with those already
        // filled.
        replaceModeSpecific(txtColor, bgColor);
        // Logs the whole page at verbose level.
        Timber.tag(IndicatorReplacer.class.getSimpleName()).v(html.toString());
        return html.toString();
    }

    /**
     * Fills the placeholders that differ by viewer mode; the colors are passed for subclasses that
     * inline them.
     */
    protected abstract void replaceModeSpecific(String txtColor, String bgColor);

    /**
     * Replaces only the first match; if the indicator is absent the buffer stays as it is.
     */
    protected void replaceIndicator(String indicator, String replacement) {
        int paragraphIndexIndex = html.indexOf(indicator);
        if (paragraphIndexIndex > 0) {
            html.replace(paragraphIndexIndex, paragraphIndexIndex + indicator.length(), replacement);
        }
    }
}
