package com.naver.series.common.ui.toolbar

import androidx.annotation.StringRes

/**
 * What the top bar shows: a fixed title, or the service-type switch (novel / comic).
 */
sealed interface ToolbarType {
    data class Title(@StringRes val titleResId: Int) : ToolbarType

    data object Service : ToolbarType
}
