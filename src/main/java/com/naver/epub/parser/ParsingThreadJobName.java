/*
 * Two constants naming parsing jobs: moving to a URI, and full parsing.
 */
package com.naver.epub.parser;

public enum ParsingThreadJobName {
    MOVE_TO_URI, FULL_PARSING
}
