/*
 * Builds the domain ViewerContents for an end-view meta block from the network contents response.
 * Most fields are copied directly, while age restriction and service type go through injected
 * mappers.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import com.naver.series.domain.model.viewer.end.ViewerContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewerContentsResponseToViewerContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
) : Mapper<ViewerContentsResponse, ViewerContents> {

    /**
     * Arguments are positional, so their order must match the ViewerContents constructor. A null
     * termination flag becomes false, so a response lacking it yields a work treated as not
     * terminated. The age restriction is read from the V2 type field, wrapped as an API source.
     */
    override fun map(
        source: ViewerContentsResponse
    ): ViewerContents =
        ViewerContents(
            source.contentsNo,
            source.genreName,
            source.genreNo,
            source.pictureAuthorName,
            source.title,
            source.titleThumbnailUrl,
            source.writeAuthorName,
            ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)),
            source.squareThumbnailUrl,
            stringToServiceTypeMapper.map(source.serviceType),
            source.exclusive,
            source.contentsType,
            source.termination ?: false,
            source.displayAuthorName,
            source.serial,
        )
}
