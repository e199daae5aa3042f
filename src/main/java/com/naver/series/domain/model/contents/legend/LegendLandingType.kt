/*
 * Two landing kinds, DOWNLOAD and AI; @Keep stops code shrinking from removing or renaming them.
 */
package com.naver.series.domain.model.contents.legend

import androidx.annotation.Keep

@Keep
enum class LegendLandingType {
    DOWNLOAD, AI;
}
