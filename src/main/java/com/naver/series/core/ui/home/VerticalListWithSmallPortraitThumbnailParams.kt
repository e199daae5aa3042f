/*
 * Holds list-wide settings and callbacks shared by every row. These are an optional builder of an
 * event per contents, a loader taking an ImageView, a String and a Boolean, and a click handler
 * taking an Int.
 */
package com.naver.series.core.ui.home

import android.widget.ImageView

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.Contents

class VerticalListWithSmallPortraitThumbnailParams(
        val displayTimeDealRemainDate: Boolean = false,
        val currentTime: Long,
        val ndsEventAction: ((Contents) -> NdsEventModel)? = null,
        val loadThumbnail: (ImageView, String, Boolean) -> Unit,
        val onClickItem: (Int) -> Unit
)
