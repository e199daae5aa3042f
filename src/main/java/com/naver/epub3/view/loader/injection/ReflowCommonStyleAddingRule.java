package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;

/**
 * Base of the style rules of reflowable pages. contentHeight is the longer side of the content
 * area, contentWidth the shorter one. commonStyle() holds what every reflowable page gets: images
 * and media kept inside one column, no horizontal scrolling.
 */
public abstract class ReflowCommonStyleAddingRule implements HtmlAddingRule {
    protected final int contentHeight;
    protected final int contentWidth;
    protected final EPub3Navigator navigator;
    protected final EPub3ViewerConfiguration configuration;

    public ReflowCommonStyleAddingRule(int maxContentHeight, int minContentHeight, EPub3Navigator navigator,
            EPub3ViewerConfiguration configuration) {
        this.contentHeight = maxContentHeight;
        this.contentWidth = minContentHeight;
        this.navigator = navigator;
        this.configuration = configuration;
    }

    protected String commonStyle() {
        return "<style>img, svg, video, audio{max-width:100% !important; max-height:" + contentHeight + "px !important;}\n" +
                "html, body{overflow-x:hidden !important; -webkit-text-size-adjust:none;}</style>\n";
    }
}
