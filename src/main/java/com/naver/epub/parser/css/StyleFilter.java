/*
 * Predicate on a declaration's name and value; true means the declaration is dropped.
 */
package com.naver.epub.parser.css;

public interface StyleFilter {
    public boolean matches(String name, String value);
}
