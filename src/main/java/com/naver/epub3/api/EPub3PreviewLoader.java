/*
 * Marker interface for preview loading; it declares no methods.
 */
package com.naver.epub3.api;

public interface EPub3PreviewLoader {

}
