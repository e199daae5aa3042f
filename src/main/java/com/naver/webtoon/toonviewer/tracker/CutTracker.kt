/*
 * Contract for objects that hold optional CutData and react when check is called.
 */
package com.naver.webtoon.toonviewer.tracker

import com.naver.webtoon.toonviewer.model.CutData

interface CutTracker {
    val cutData: CutData?
    fun check()
}
