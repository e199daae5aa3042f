/*
 * Function object that returns true on every call and holds no state.
 */
package com.naver.series.viewer.ui.novel

internal object NovelViewerActivityTrueProvider : Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }
}
