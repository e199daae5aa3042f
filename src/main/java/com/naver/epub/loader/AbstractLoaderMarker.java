/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.naver.epub.loader;

public abstract class AbstractLoaderMarker {

}
