package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class EndContentsEntityToViewerContentsMapper @Inject constructor() : Mapper<EndContentsEntity, ViewerContentsResponse> {

    /**
     * Builds a viewer response from the cached end-contents row. exclusive and termination
     * are always false. serial falls back to false when null, and a null genreName becomes an
     * empty string.
     */
    override fun map(source: EndContentsEntity): ViewerContentsResponse {
        return ViewerContentsResponse(
            contentsNo = source.contentsNo,
            genreName = source.genreName.orEmpty(),
            genreNo = source.genreNo,
            pictureAuthorName = source.displayAuthor.takeIf {
                // pictureAuthorName is set only for COMIC. Any other serviceType, including null, leaves
                // it null.
                source.serviceType == "COMIC"
            },
            title = source.title,
            titleThumbnailUrl = source.thumbnailUrl,
            writeAuthorName = source.displayAuthor.takeIf {
                // writeAuthorName is set only for NOVEL, so at most one of the two author fields is
                // non-null.
                source.serviceType == "NOVEL"
            },
            ageRestrictionTypeV2 = AgeRestrictionResponse(
                restrictionType = source.ageRestrictionRuleType,
                restrictionAge = source.restrictionAge,
            ),
            squareThumbnailUrl = source.squareThumbnailUrl,
            serviceType = source.serviceType,
            exclusive = false,
            contentsType = source.contentsType,
            termination = false,
            displayAuthorName = source.displayAuthor,
            serial = source.serial ?: false
        )
    }
}
