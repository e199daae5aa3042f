/*
 * Links each recommendation-list error state to the string resource for its message, which is
 * exposed through messageResId.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.annotation.StringRes
import com.naver.series.feature.contents.home.R

enum class ContentsHomeErrorType(
    @StringRes val messageResId: Int
) {
    EMPTY(R.string.contents_home_recommend_empty),
    NETWORK_ERROR(R.string.contents_home_recommend_network_error)
}
