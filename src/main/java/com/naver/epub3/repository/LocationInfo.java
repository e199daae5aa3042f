package com.naver.epub3.repository;

/**
 * A reading position kept on the location history: the spine index of the html file and the
 * bookmark URI of the page, which is also what is loaded again when the location is restored.
 */
public class LocationInfo {
    private final int htmlIndex;
    private final String href;

    public LocationInfo(int htmlIndex, String href) {
        this.htmlIndex = htmlIndex;
        this.href = href;
    }

    public int getHtmlIndex() {
        return htmlIndex;
    }

    public String getHref() {
        return href;
    }
}
