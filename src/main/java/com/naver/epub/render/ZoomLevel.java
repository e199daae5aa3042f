/*
 * Declares an enum with no constants, so it has no values to use.
 */
package com.naver.epub.render;

public enum ZoomLevel {
    ;
}
