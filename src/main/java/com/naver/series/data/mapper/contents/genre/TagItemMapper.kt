/*
 * Copies a tag's sequence and name from TagItemVO into the domain TagItem, one field to one, with
 * no conversion.
 */
package com.naver.series.data.mapper.contents.genre

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.genre.TagItemVO
import com.naver.series.domain.model.contents.genre.TagItem
import javax.inject.Inject

class TagItemMapper @Inject constructor() : Mapper<TagItemVO, TagItem> {

    override fun map(source: TagItemVO) = TagItem(
        tagSequence = source.tagSequence,
        tagName = source.tagName
    )
}
