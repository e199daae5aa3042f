/*
 * Marker interface for table-of-contents support; it declares no methods.
 */
package com.naver.epub3.api;

public interface EPub3TableOfContents {

}
