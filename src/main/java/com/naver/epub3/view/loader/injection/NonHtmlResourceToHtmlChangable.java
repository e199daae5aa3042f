package com.naver.epub3.view.loader.injection;

/**
 * A spine item that is not html (an image, an SVG) wrapped into an html page that shows it.
 */
public interface NonHtmlResourceToHtmlChangable extends HtmlWrappable {
}
