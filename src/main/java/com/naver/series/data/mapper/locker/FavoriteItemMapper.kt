/*
 * Wraps a network favorite item into a FavoriteItem by resolving its view type and mapping any
 * data payload through FavoriteContentsMapper; when data is absent it stays null.
 */
package com.naver.series.data.mapper.locker

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.locker.FavoriteItemRespone
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.domain.model.locker.FavoriteViewType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class FavoriteItemMapper @Inject constructor(
    private val favoriteContentsMapper: FavoriteContentsMapper
) : Mapper<FavoriteItemRespone, FavoriteItem> {

    override fun map(source: FavoriteItemRespone): FavoriteItem {
        return FavoriteItem(
            type = source.type?.let {
                // An unrecognised type name makes valueOf throw. Catching that and yielding null
                // lets the elvis fall back to CONTENTS, the same result as when type is absent.
                try {
                    FavoriteViewType.valueOf(it)
                } catch (exception: Exception) {
                    null
                }
            } ?: FavoriteViewType.CONTENTS,
            data = source.data?.let {
                favoriteContentsMapper.map(it)
            }
        )
    }
}
