package com.naver.epub3.api;

/** The href chosen in the table of contents, shared by the viewer and its web view bridges. */
public class HrefFromTocView {
    private String href = "";

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
