/*
 * Single shared CutData object, built with the value 34, for the end-view cut.
 */
package com.naver.series.feature.viewer.comic.ui.endview

import com.naver.webtoon.toonviewer.model.CutData

object EndViewData : CutData(34)
