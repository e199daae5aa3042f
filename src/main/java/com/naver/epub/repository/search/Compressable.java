/*
 * Marker interface with no methods, implemented by EPubGZip and held by SearchDataIOManagerImpl.
 */
package com.naver.epub.repository.search;

public interface Compressable {

}
