/*
 * Three parse progress states: finished, in progress, and not started.
 */
package com.naver.epub.parser;

public enum ParsingStatus { IS_PARSED, IS_PARSING, IS_NOT_STARTED }
