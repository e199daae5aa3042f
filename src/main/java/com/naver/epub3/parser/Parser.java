/*
 * Interface for parsers that do their work in one call, taking no arguments and returning no
 * result.
 */
package com.naver.epub3.parser;

public interface Parser {
    void parse();

}
