/*
 * Bundles the ranking screen's service type, menu type and item callbacks for the adapter and its
 * view holders.
 */
package com.naver.series.home.common.ranking

import android.widget.ImageView

import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuType

class RankingParams(
    val serviceType: ServiceType,
    val homeMenuType: HomeMenuType? = null,
    val onClickItem: (Int) -> Unit,
    getRankingClickCode: () -> String?
){
    /**
     * Takes the first letter of the current click code in upper case, so "daily" gives 'D', and
     * gives 'R' when the code is null.
     */
    val getRankingTypeChar: () -> Char = {
        getRankingClickCode()?.get(0)?.uppercaseChar() ?: 'R'
    }

    val loadImageSmall: (ImageView, String?, Boolean) -> Unit = { iv, url, isR15 ->
        iv.setThumbnail(url, ThumbnailType.SMALL, isR15, false)
    }
}
