/*
 * Converts the domain related-contents group into its database entity for storage. Each of the
 * five item groups (bundle, serial, separated volume, mapped comic and mapped novel) goes through
 * reverseMap of the injected RelatedContentsInfoEntityMapper, and the groups stay in separate
 * entity fields.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.RelatedContentsEntity
import com.naver.series.domain.model.contentshome.EndRelatedContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RelatedContentsEntityMapper @Inject constructor(
    private val relatedContentsInfoEntityMapper: RelatedContentsInfoEntityMapper
) :
    Mapper<EndRelatedContents, RelatedContentsEntity> {

    override fun map(source: EndRelatedContents): RelatedContentsEntity {
        // Inside with(source), the group names below refer to the source's own properties.
        with(source) {
            return RelatedContentsEntity(
                bundleContents = relatedContentsInfoEntityMapper.reverseMap(bundleContents),
                serialContents = relatedContentsInfoEntityMapper.reverseMap(serialContents),
                separatedVolumeContents = relatedContentsInfoEntityMapper.reverseMap(separatedVolumeContents),
                mappedComicContents = relatedContentsInfoEntityMapper.reverseMap(mappedComicContents),
                mappedNovelContents = relatedContentsInfoEntityMapper.reverseMap(mappedNovelContents)
            )
        }
    }
}
