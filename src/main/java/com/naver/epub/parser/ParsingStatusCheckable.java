/*
 * Marker interface with no methods, implemented here by ParsingStatusChecker.
 */
package com.naver.epub.parser;

public interface ParsingStatusCheckable {
}
