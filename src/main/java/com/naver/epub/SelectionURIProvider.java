/*
 * Supplies a set of selection URIs as an array.
 */
package com.naver.epub;

public interface SelectionURIProvider {
    String[] getUris();
}
