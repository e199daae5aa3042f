/*
 * Bundles what one content card needs to draw itself: identifiers, texts, age and badge state,
 * service type, author, thumbnail settings, and the click and impression callbacks.
 */
package com.naver.series.common.ui.compose.component.card

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Because this is a data class, equality also compares the two callback lambdas.
 */
data class CardContentsProperties(
    val contentsNo: Int,
    val contentsTitle: String,
    val title: String,
    val description: String,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge?,
    val serviceType: ServiceType,
    val authorName: String,
    val thumbnailProperties: SeriesThumbnailProperties,
    val onClick: () -> Unit,
    val onImpression: () -> Unit
)
