/*
 * Draws the contents header row of a contents home screen: a thumbnail on the left and, beside it,
 * a column with the title, description, volume status, related contents and metadata, all taken
 * from ContentsInfoProperties. The title and description block is merged into one accessibility
 * node. Its click logs an AUTHOR event and calls openAuthorOtherWorks with the contents number.
 * Comment data, including the refreshCommentCount callback, is passed through to ContentsMetadata.
 * Nothing is drawn when contents is null.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.resource.R

@Composable
fun ContentsInfo(
    properties: ContentsInfoProperties,
) {
    // A null contents renders nothing at all, not even the fixed-height row, so no empty space is
    // reserved.
    properties.contents?.let { contents ->

        val context = LocalContext.current
        // Composition locals are read here because the semantics onClick lambda runs outside
        // composition, where LocalNavigator and clientLoggerLocal cannot be read.
        val navigator = LocalNavigator.current
        val logger = clientLoggerLocal.current

        // This spoken label for the service type is used only in the merged content description;
        // NOVEL and COMIC take their labels from string resources.
        val serviceTypeSemanticText = when (properties.serviceType) {
            ServiceType.NOVEL -> context.getString(R.string.service_type_novel_content_description)
            ServiceType.COMIC -> context.getString(R.string.service_type_comic_content_description)
            // The when has no else branch, so a new ServiceType value will not compile until it
            // gets a label here.
            ServiceType.ALL, ServiceType.EBOOK -> properties.serviceType.displayText
        }

        // The fixed 156dp height bounds the weighted spacers below; the horizontal padding is 16dp
        // or 24dp, as chosen by getBySW600dp.
        Row(
            modifier = Modifier
                .height(156.dp)
                .fillMaxWidth()
                .padding(horizontal = getBySW600dp(16.dp, 24.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ContentsThumbnail(
                properties = ContentsThumbnailProperties(contentsNo = contents.contentsNo, contents.originalThumbnailUrl),
                seriesThumbnailProperties = SeriesThumbnailProperties(
                    url = contents.thumbnailUrl,
                    topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge(),
                ),
            )
            Column(
                modifier = Modifier
                    .padding(start = 12.dp, top = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and description are read out as one button that opens the author's other works.
                Column(
                    modifier = Modifier.clearAndSetSemantics {
                        role = Role.Button
                        // Null fields are dropped before joining. For example, title "A", genre
                        // null and author "B" on a NOVEL are read as "A <novel label> B", with no
                        // doubled spaces.
                        contentDescription = listOfNotNull(
                            contents.title,
                            serviceTypeSemanticText,
                            contents.genreName,
                            contents.displayAuthor2
                        ).joinToString(" ")
                        // clearAndSetSemantics hides the children's own semantics, so this is the
                        // only click that accessibility services see for the title block.
                        onClick {
                            logger.onClick(areaName = "CONTENTS_INFO", elementName = "AUTHOR")
                            openAuthorOtherWorks(context, navigator, contents.contentsNo)
                            // Returning true reports the action as handled to the accessibility
                            // framework.
                            true
                        }
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ContentsName(title = contents.title, ageRestriction = contents.ageRestriction)
                    ContentsDescription(
                        ContentsDescriptionProperties(
                            contentsNo = contents.contentsNo,
                            serviceType = properties.serviceType,
                            genreName = contents.genreName,
                            authorName = contents.displayAuthor2
                        )
                    )
                }

                ContentsVolumeStatus(
                    ContentsVolumeStatusProperties(
                        totalVolumeCount = contents.publishVolumeCount,
                        freeVolumeCount = contents.freeVolumeCount,
                        volumeSuffix = contents.volumeSuffix,
                        termination = contents.termination,
                        bundleTypeLabel = properties.bundleTypeLabel,
                        isBundle = properties.isBundle,
                        bundleComposition = properties.bundleComposition
                    )
                )

                // This spacer and the one after RelatedContentsInfo have equal weight, so the
                // leftover height is split evenly above and below the related contents.
                Spacer(modifier = Modifier.weight(1f))

                RelatedContentsInfo(
                    RelatedContentsInfoProperties(
                        relatedContents = contents.relatedContents,
                    )
                )

                Spacer(modifier = Modifier.weight(1f))

                ContentsMetadata(
                    properties = ContentsMetadataProperties(
                        contents = contents,
                        commentContentsNo = properties.commentContentsNo ?: contents.contentsNo,
                        commentCount = properties.commentCount,
                        refreshCommentCount = properties.refreshCommentCount
                    ),
                )
                // A small fixed gap under the metadata at the bottom of the column.
                Spacer(modifier = Modifier.height(3.dp))
            }
        }
    }
}
