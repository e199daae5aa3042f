/*
 * Fires onChecked once: the first check call runs it, and later calls do nothing.
 */
package com.naver.webtoon.toonviewer.tracker

import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.model.CutData

abstract class SingleCheckTracker : CutTracker {
    override var cutData: CutData? = null
    private var checked = false

    abstract fun onChecked()

    override fun check() {
        if (checked.isFalse()) {
            // The flag is set first, so a check made from inside onChecked does not run it again.
            checked = true
            onChecked()
        }
    }
}
