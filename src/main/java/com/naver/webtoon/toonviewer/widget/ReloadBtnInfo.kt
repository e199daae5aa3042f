/*
 * Carries a reload button's content description and a mutable state that starts at LOAD_SUCCESS.
 * equals, hashCode and toString use only contentDescription, so two instances in different states
 * compare equal and share a hash.
 */
package com.naver.webtoon.toonviewer.widget

import com.naver.webtoon.toonviewer.internal.widget.ReloadBtnState

class ReloadBtnInfo(
    val contentDescription: String? = null
) {

    var state: ReloadBtnState = ReloadBtnState.LOAD_SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReloadBtnInfo) return false

        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        return contentDescription?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReloadBtnInfo(contentDescription=$contentDescription)"
    }
}
