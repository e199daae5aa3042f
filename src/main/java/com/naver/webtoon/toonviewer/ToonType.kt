/*
 * Closed set of viewer modes: scroll, or page with a group-item flag.
 */
package com.naver.webtoon.toonviewer

sealed class ToonType {
    object Scroll : ToonType()
    data class Page(val enableGroupItem: Boolean) : ToonType()
}
