package com.naver.epub3.repository;

/**
 * Page count of one reflowable html file, by its spine index.
 */
public class EPub3ReflowContentInfo {
    private final int htmlIndex;
    private final int totalPage;

    public EPub3ReflowContentInfo(int htmlIndex, int totalPage) {
        this.htmlIndex = htmlIndex;
        this.totalPage = totalPage;
    }

    public int getHtmlIndex() {
        return htmlIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
