/*
 * Builds an HTML script element that sets reflow page fields on the page's epub and common objects
 * from the navigator and viewer configuration, followed by a closing head tag.
 */
package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;

public class ReflowFieldsInitJavascript {

    private EPub3Navigator navigator;
    private EPub3ViewerConfiguration configuration;

    public ReflowFieldsInitJavascript(EPub3Navigator navigator, EPub3ViewerConfiguration configuration) {
        this.navigator = navigator;
        this.configuration = configuration;
    }

    /**
     * Two-page mode is true only when the navigator is not in single-page mode, two-page spread is
     * on and text runs left to right; the font percentage is the current font variation times 100
     * as a float, so 1.5 becomes '150.0%'.
     */
    public String buildInitScript(int currentHtmlIndex) {
        // Both color values are wrapped in rgb(...) and later quoted in the script.
        final String bgColor = "rgb(" + configuration.getBackgroundColor().toRgbString() + ")";
        final String fontColor = "rgb(" + configuration.getBackgroundColor().describe() + ")";

        final String script =
                "<script>" +
                        "epub.isLeftToRightDirection=" + navigator.isLeftToRightDirection() +
                        "; epub.currentHtmlIndex=" + navigator.getCurrentHtmlIndex() +
                        "; epub.isTwoPageMode=" + (navigator.isSinglePageMode() == false && configuration.getTwoPageSpread() == true && navigator.isLeftToRightDirection() == true) +
                        "; epub.currentFontPercentage ='" + configuration.getFontVariation().getCurrentValue() * 100.0F + "%'" +
                        "; epub.fontColor='" + fontColor +
                        "'; epub.bgColor='" + bgColor +
                        "'; epub.lineSpace='" + configuration.getLineSpace() +
                        "'; epub.fontFamily='" + configuration.getAlignmentMode() +
                        "'; common.useOEMPlayer=" + configuration.useOEMPlayer() +
                        ";</script>" +
                        "</head>";
        return script;
    }
}
