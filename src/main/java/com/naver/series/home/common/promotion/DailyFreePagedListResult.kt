/*
 * Holds the paged promotion list with its network state and a sub-menu stream pairing an Int with
 * a promotion genre list.
 */
package com.naver.series.home.common.promotion

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.repository.remote.model.NetworkState
import kotlin.Pair

class DailyFreePagedListResult(
    var pagedList: LiveData<PagedList<PromotionHomeItem>>,
    val networkState: LiveData<NetworkState>,
    val subMenu: LiveData<Pair<Int, PromotionHomeItem.GenreList>>
)
