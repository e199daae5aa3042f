/*
 * Wraps an SVG resource in a minimal XHTML page whose object element fills a margin-free body at a
 * fixed 360 by 480 viewport. toHtml substitutes the stored URL for every {{URL}} in the shared
 * template, leaving the template itself unchanged.
 */
package com.naver.epub3.view.loader.injection;

/**
 * @see NonHtmlResourceToHtmlChangable
 *
 * */
public class SVGResourceToHtmlChanger implements NonHtmlResourceToHtmlChangable {

    private static String htmlTemplate =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "<head><meta name=\"viewport\" content=\"width=360, height=480\" /></head>\n" +
                    "<body style=\"margin:0\">\n" +
                    "<object width=\"100%\" height=\"100%\" data=\"{{URL}}\" type=\"image/svg+xml\"></object>\n" +
                    "</body>\n" +
                    "</html>";
    private String resourceUrl;


    public SVGResourceToHtmlChanger(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * @see NonHtmlResourceToHtmlChangable
     *
     * */
    @Override
    public String toHtml() {
        return htmlTemplate.replace("{{URL}}", resourceUrl);
    }

}
