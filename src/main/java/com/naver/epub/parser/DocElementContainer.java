/*
 * Receives parsed content: EPubXHTMLContentsFileParser calls setFileMetaData first, then
 * addElement for each kept body element, then applyTemplateAndCss once at the end.
 */
package com.naver.epub.parser;

import com.naver.epub.model.DocElement;

public interface DocElementContainer {

    void applyTemplateAndCss(String template, String cssText);

    void addElement(DocElement docElement);

    void setFileMetaData(FileMetaData fileMetaData);
}
