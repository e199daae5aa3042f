/*
 * Holds one title's display data as a Moshi-serializable model and builds it from four other
 * records: a viewer scrap, a downloaded volume, an end-of-contents model and a recent-read entry.
 * Each factory resolves the service type by name with ServiceType.findByName, copies what the
 * source has, and fills the rest with fixed defaults: exclusive false, termination false, and
 * genre fields null except in the end-contents path. The same author string goes to the
 * picture-author field for COMIC, to the write-author field for NOVEL, and always to
 * displayAuthorName.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.scrap.ViewerScrapVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.model.DownloadVolume
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.squareup.moshi.JsonClass
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

@Keep
@JsonClass(generateAdapter = true)
data class Contents(
    var contentsNo: Int = 0,
    val genreName: String?,
    val genreNo: Int?,
    val pictureAuthorName: String?,
    val title: String,
    val titleThumbnailUrl: String?,
    val writeAuthorName: String?,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val squareThumbnailUrl: String?,
    val serviceType: ServiceType,
    val exclusive: Boolean,
    val contentsType: String,
    val termination: Boolean? = false,
    val displayAuthorName: String?
) {
    companion object {
        fun ofViewerScrap(viewerScrap: ViewerScrapVO): Contents {
            // The scrap's service type is an enum, so it is converted through its name. This
            // result decides which author field is filled.
            val serviceType = ServiceType.findByName(viewerScrap.serviceType.name)
            // A null scrap title becomes an empty string because title is non-null. One thumbnail
            // URL fills both thumbnail fields, and the age restriction is fixed at NONE with age
            // 0.
            return Contents(
                contentsNo = viewerScrap.contentsNo,
                genreName = null,
                genreNo = null,
                pictureAuthorName = if (serviceType == ServiceType.COMIC) {
                    // For example, a COMIC scrap by author A gives pictureAuthorName = A,
                    // writeAuthorName = null and displayAuthorName = A.
                    viewerScrap.authorName
                } else {
                    // For any service type other than COMIC and NOVEL, both role-specific author
                    // fields stay null, and only displayAuthorName keeps the author.
                    null
                },
                title = viewerScrap.title ?: "",
                titleThumbnailUrl = viewerScrap.thumbnailUrl,
                writeAuthorName = if (serviceType == ServiceType.NOVEL) {
                    viewerScrap.authorName
                } else {
                    null
                },
                ageRestrictionTypeV2 = AgeRestrictionTypeEntity(
                    AgeRestrictionRuleTypeEntity.NONE,
                    0
                ),
                squareThumbnailUrl = viewerScrap.thumbnailUrl,
                serviceType = serviceType,
                exclusive = false,
                contentsType = "CONTENTS",
                termination = false,
                displayAuthorName = viewerScrap.authorName
            )
        }

        fun ofDownloadVolume(download: DownloadVolume): Contents {
            // The download stores its service type as a plain string, so it is passed to
            // findByName as is, with no .name call.
            val serviceType = ServiceType.findByName(download.serviceType)
            // A download carries no author or genre, so every author and genre field is null. Only
            // the title, the two thumbnails and contentsNo come from the source.
            return Contents(
                contentsNo = download.contentsNo,
                genreName = null,
                genreNo = null,
                pictureAuthorName = null,
                title = download.title ?: "",
                titleThumbnailUrl = download.titleThumbnail,
                writeAuthorName = null,
                ageRestrictionTypeV2 = AgeRestrictionTypeEntity(
                    AgeRestrictionRuleTypeEntity.NONE,
                    0
                ),
                squareThumbnailUrl = download.thumbnail,
                serviceType = serviceType,
                exclusive = false,
                contentsType = "CONTENTS",
                termination = false,
                displayAuthorName = null
            )
        }

        fun ofEndContents(endContent: EndContentsModel): Contents {
            // This is the only factory that keeps the source's age restriction and contentsType
            // instead of using the fixed defaults.
            val serviceType: ServiceType = ServiceType.findByName(endContent.serviceType)
            // Here a null genreName becomes an empty string, not null as in the other factories.
            return Contents(
                contentsNo = endContent.contentsNo,
                genreName = endContent.genreName ?: "",
                genreNo = endContent.genreNo,
                pictureAuthorName = if (serviceType == ServiceType.COMIC) {
                    endContent.displayAuthor
                } else {
                    null
                },
                title = endContent.title,
                titleThumbnailUrl = endContent.thumbnailUrl,
                writeAuthorName = if (serviceType == ServiceType.NOVEL) {
                    endContent.displayAuthor
                } else {
                    null
                },
                ageRestrictionTypeV2 = endContent.ageRestrictionTypeV2,
                squareThumbnailUrl = endContent.squareThumbnailUrl,
                serviceType = ServiceType.findByName(endContent.serviceType),
                exclusive = false,
                contentsType = endContent.contentsType,
                termination = false,
                displayAuthorName = endContent.displayAuthor
            )
        }

        fun ofRecentRead(recentRead: RecentRead): Contents {
            // As with scraps, the enum's name is mapped back through findByName.
            val serviceType = ServiceType.findByName(recentRead.serviceType.name)
            // The when covers every subtype of AgeRestriction with no else branch, so adding a
            // subtype will stop this from compiling until it is mapped. The restriction age is
            // copied unchanged into the entity.
            return Contents(
                contentsNo = recentRead.contentsNo,
                genreName = null,
                genreNo = null,
                pictureAuthorName = if (serviceType == ServiceType.COMIC) recentRead.displayAuthor else null,
                title = recentRead.title,
                titleThumbnailUrl = recentRead.thumbnailUrl,
                writeAuthorName = if (serviceType == ServiceType.NOVEL) recentRead.displayAuthor else null,
                ageRestrictionTypeV2 = AgeRestrictionTypeEntity(
                    when (recentRead.ageRestriction) {
                        is AgeRestriction.NoneRestriction -> AgeRestrictionRuleTypeEntity.NONE
                        is AgeRestriction.AppointedRestriction -> AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
                        is AgeRestriction.SelfRestriction -> AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
                    },
                    recentRead.ageRestriction.restrictionAge
                ),
                squareThumbnailUrl = recentRead.squareThumbnailUrl,
                serviceType = serviceType,
                exclusive = false,
                contentsType = "CONTENTS",
                termination = false,
                displayAuthorName = recentRead.displayAuthor
            )
        }
    }
}
