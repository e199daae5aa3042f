/*
 * Empty abstract class that declares no members or behaviour.
 */
package com.naver.epub.parser;

public abstract class ParserBase {
}
