/*
 * Bundles the paged ContentsHomeItem list with its network state and a sub-menu stream that pairs
 * an Int with a genre list.
 */
package com.naver.series.home.common

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.model.NetworkState
import kotlin.Pair

class PagedListResultWithSubMenu(
    var pagedList: LiveData<PagedList<ContentsHomeItem>>,
    val networkState: LiveData<NetworkState>,
    val subMenu: LiveData<Pair<Int, ContentsHomeItem.GenreList>>
)
