/*
 * Marker interface with no methods, implemented by SelectorNameFilter.
 */
package com.naver.epub.parser.css.filter;

public interface SelectorFilter {

}
