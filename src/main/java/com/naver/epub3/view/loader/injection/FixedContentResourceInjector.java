/*
 * Builds head markup: a style sheet link and one script tag per entry in SCRIPTS, all under the
 * generator's base URL, then an inline script with two page variables. The inherited converter
 * applies three rules in this order: head insertion, bookmark CFIs and video preload.
 */
package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;

/**
 * Prepares a fixed-layout page: the engine's fixed-layout scripts and style sheet (served from the
 * content root, see CommonResourceStreamProvider), the page's bookmark CFIs and preloading of
 * videos. The page keeps its own viewport.
 */
public class FixedContentResourceInjector extends ResourceInjector {
    private static final String[] SCRIPTS = {
            "jindo.mobile.min.ns.js", "jindo_mobile_component.js", "common_epub3.js", "fixed_epub3.js"
    };
    private static final String STYLE = "fixed_epub3Style.css";

    public FixedContentResourceInjector(PathGenerator pathGenerator, EPub3Navigator navigator,
            EPub3ViewerConfiguration configuration) {
        super(pathGenerator, navigator, configuration);
    }

    @Override
    protected String buildHtml(String html, HtmlWrappable wrapper, boolean setScriptWorkaround) {
        // A wrapper's html replaces the input completely, for example the page built by
        // ImageResourceToHtmlChanger for an image.
        if (wrapper != null) {
            html = wrapper.toHtml();
        }

        StringBuilder head = new StringBuilder();
        String base = pathGenerator.getBaseUrl();
        // The style sheet link comes before the scripts, and the script tags follow the order of
        // SCRIPTS.
        head.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(base).append(STYLE).append("\" />\n");
        for (String script : SCRIPTS) {
            head.append("<script type=\"text/javascript\" src=\"").append(base).append(script).append("\"></script>\n");
        }
        // The boolean is appended as true or false and the index as a number, so both arrive as
        // JavaScript literals.
        head.append("<script>common.scriptWorkaround=").append(setScriptWorkaround)
                .append("; epub.currentHtmlIndex=").append(navigator.getCurrentHtmlIndex()).append(";</script>");

        return converter.convert(html,
                new JSStringAddingRule(head.toString()),
                createBookmarkCFIRule(),
                new VideoPreloadAttrAddingRule());
    }
}
