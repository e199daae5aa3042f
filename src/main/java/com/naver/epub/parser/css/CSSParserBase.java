/*
 * Empty abstract class with no members declared.
 */
package com.naver.epub.parser.css;

public abstract class CSSParserBase {
}
