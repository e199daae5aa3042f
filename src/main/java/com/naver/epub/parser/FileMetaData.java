/*
 * Holds head data for one file: the href of the last link element that has an href, and the text
 * of the last style element. A later element overwrites an earlier value, and both values start as
 * "".
 */
package com.naver.epub.parser;

import com.naver.epub.model.DocElement;

public class FileMetaData {
    String linkHref;
    String styleContent;

    private final String linkTag = "link";
    private final String styleTag = "style";

    public FileMetaData() {
        this.linkHref = "";
        this.styleContent = "";
    }

    public void collectElement(DocElement element) {
        if (element.getTagName().equals(linkTag) && element.hasAttribute("href")) {
            this.linkHref = element.getAttributeValue("href");
        } else if (element.getTagName().equals(styleTag)) {
            this.styleContent =element.getText();
        }
    }
}
