/*
 * Builds the domain GenreMenu from a menu value object, resolving the service type with the badge
 * package's ServiceType.getType and falling back to the DEFAULT view type whenever the view type
 * can't be read.
 */
package com.naver.series.data.mapper.contents.genre

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.genre.GenreMenuVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.domain.model.contents.genre.GenreViewType
import javax.inject.Inject

class GenreMenuMapper @Inject constructor() : Mapper<GenreMenuVO, GenreMenu> {

    override fun map(source: GenreMenuVO) = with(source) {
        GenreMenu(
            genreNo = genreNo,
            genreName = genreName,
            serviceType = ServiceType.getType(serviceType),
            thumbnail = thumbnail,
            viewType = try {
                // A null viewType skips valueOf and yields DEFAULT directly.
                viewType?.let { GenreViewType.valueOf(it) } ?: GenreViewType.DEFAULT
            } catch (e : Exception) {
                // valueOf throws on a name that matches no constant, so an unknown view type also
                // becomes DEFAULT instead of failing the whole mapping.
                GenreViewType.DEFAULT
            }
        )
    }
}
