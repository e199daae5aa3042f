/*
 * Marker interface with no members, so implementing it adds nothing.
 */
package com.naver.epub3.api;

public interface EPub3ViewerUIChangable {
}
