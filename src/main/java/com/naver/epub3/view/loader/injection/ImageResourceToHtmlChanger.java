package com.naver.epub3.view.loader.injection;

/**
 * Wraps an image into an XHTML page where it is shown whole, centred, scaled to the page.
 */
public class ImageResourceToHtmlChanger implements NonHtmlResourceToHtmlChangable {

    private static String htmlTemplate =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "<head></head>\n" +
                    "<body style=\"margin:0; text-align:center\">\n" +
                    "<img src=\"{{URL}}\" alt=\"\" style=\"max-width:100%; max-height:100%\" />\n" +
                    "</body>\n" +
                    "</html>";
    private String resourceUrl;

    public ImageResourceToHtmlChanger(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public String toHtml() {
        return htmlTemplate.replace("{{URL}}", resourceUrl);
    }
}
