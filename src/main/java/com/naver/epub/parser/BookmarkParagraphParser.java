/*
 * Declares no methods; BookmarkParagraphParserImpl implements it.
 */
package com.naver.epub.parser;

public interface BookmarkParagraphParser {
}
