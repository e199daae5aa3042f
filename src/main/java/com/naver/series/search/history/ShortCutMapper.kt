/*
 * Copies a shortcut data object's title, app scheme URL and nds code into the domain ShortCut.
 */
package com.naver.series.search.history

import com.naver.series.core.architecture.Mapper
import com.naver.series.data.model.search.ShortCutVO
import com.naver.series.domain.model.search.ShortCut
import javax.inject.Inject

class ShortCutMapper @Inject constructor() : Mapper<ShortCutVO, ShortCut> {
    override fun map(source: ShortCutVO): ShortCut {
        return ShortCut(source.title, source.appSchemeUrl, source.ndsCode)
    }

}
