package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;

/**
 * Prepares a reflowable page: the engine's scripts and style sheet (served from the content root,
 * see CommonResourceStreamProvider), the reader fields (colours, font, direction, two-page mode),
 * the page's bookmark CFIs, preloading of videos and, for right-to-left (vertical) books, the
 * vertical column layout. The page's own viewport meta data is kept as the page script reads it.
 */
public class ReflowContentResourceInjector extends ResourceInjector {
    private static final String[] SCRIPTS = {
            "jindo.mobile.min.ns.js", "jindo_mobile_component.js", "common_epub3.js", "epub3.js"
    };
    private static final String STYLE = "epub3Style.css";

    private ViewPort viewPort;
    private String metaData;

    public ReflowContentResourceInjector(EPub3Navigator navigator, ViewPort viewPort, String metaData,
            PathGenerator pathGenerator, EPub3ViewerConfiguration configuration) {
        super(pathGenerator, navigator, configuration);
        this.viewPort = viewPort;
        this.metaData = metaData;
    }

    @Override
    protected String buildHtml(String html, HtmlWrappable wrapper, boolean setScriptWorkaround) {
        if (wrapper != null) {
            html = wrapper.toHtml();
        }

        StringBuilder head = new StringBuilder();
        String base = pathGenerator.getBaseUrl();
        head.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(base).append(STYLE).append("\" />\n");
        for (String script : SCRIPTS) {
            head.append("<script type=\"text/javascript\" src=\"").append(base).append(script).append("\"></script>\n");
        }
        head.append("<script>common.scriptWorkaround=").append(setScriptWorkaround)
                .append("; epub.viewPortContent='").append(metaData == null ? "" : metaData.replace("'", "\\'"))
                .append("';</script>");

        final int maxContentHeight = Math.max(DeviceInfo.screenWidth, DeviceInfo.screenHeight);
        final int minContentHeight = Math.min(DeviceInfo.screenWidth, DeviceInfo.screenHeight);
        String initScript = new ReflowFieldsInitJavascript(navigator, configuration).buildInitScript(navigator.getCurrentHtmlIndex());

        html = converter.convert(html,
                new JSStringAddingRule(head.toString()),
                new ReplacingHeadRule(initScript),
                createBookmarkCFIRule(),
                new VideoPreloadAttrAddingRule());
        if (navigator.isRightToLeft()) {
            html = converter.convert(html, new VerticalStyleAddingRule(maxContentHeight, minContentHeight, navigator, configuration));
        }
        return html;
    }

    /**
     * Puts a block that ends with its own "</head>" in place of the page's.
     */
    private static class ReplacingHeadRule implements HtmlAddingRule {
        private final String block;

        ReplacingHeadRule(String block) {
            this.block = block;
        }

        @Override
        public String from() {
            return "</head>";
        }

        @Override
        public String to() {
            return block;
        }
    }
}
