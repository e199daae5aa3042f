/*
 * Style rule whose from string is the closing head tag and whose to string is column layout CSS
 * followed by the shared reflow styles from the parent class. Every margin and padding value comes
 * from the configured left reflow margin.
 */
package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;

public class VerticalStyleAddingRule extends ReflowCommonStyleAddingRule {

    public VerticalStyleAddingRule(int maxContentHeight, int minContentHeight, EPub3Navigator navigator,
            EPub3ViewerConfiguration configuration) {
        super(maxContentHeight, minContentHeight, navigator, configuration);
    }

    @Override
    public String from() {
        return "</head>";
    }

    /**
     * Uses the inherited content sizes: with a left margin of 20, contentHeight 800 and
     * contentWidth 480, column width and html height are 780px, html width is 440px, and the top,
     * left, right and bottom offsets are all 20px.
     */
    @Override
    public String to() {
        final int padding = configuration.getReflowMargin().getLeft();
        final int paddingWt2 = padding * 2;
        final int column_width = contentHeight - padding;
        final int html_width = contentWidth - paddingWt2;
        final int html_topMargin = configuration.getReflowMargin().getLeft();
        final int html_leftMargin = configuration.getReflowMargin().getLeft();

        String style = "<style>html{-webkit-column-width:" + column_width + "px !important; " +
                "position: absolute; padding: 0px; margin-top: " + html_topMargin + "px; left: " + html_leftMargin + "px; " +
                "width:" + html_width + "px; " +
                "height:" + column_width + "px !important; " +
                "-webkit-column-gap:0px !important; }\n" +
                "body{ margin-top:0px !important; margin-left:0px !important; " +
                "margin-right:" + html_leftMargin + "px !important; margin-bottom:" + html_leftMargin + "px !important;}" +
                "</style>\n";

        style = style + commonStyle();
        return style;
    }

}
