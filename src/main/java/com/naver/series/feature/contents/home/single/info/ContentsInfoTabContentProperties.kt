/*
 * Holds everything ContentsInfoTabContent needs for the info tab: display text, tags, notices, and
 * deep insight data with its analytics logs. It also carries the tag click callback and the two
 * flags that choose the offline error screen and the deep exploration card.
 */
package com.naver.series.feature.contents.home.single.info

import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contents.genre.Tag
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.analytics.IntegrationLog

data class ContentsInfoTabContentProperties(
    val relatedInfo: RelatedInfo?,
    val synopsis: String?,
    val tags: List<Tag>?,
    val displayAuthor: String,
    val displayPublisher: String,
    val ageRestrictionDescription: String?,
    val notices: List<ContentsHome.Notice>?,

    val deepInsightList: List<ContentsHome.DeepInsight>?,
    val integrationLogList: List<IntegrationLog>?,

    val onClickTag: (Tag) -> Unit,
    val offlineMode: Boolean,
    val showDeepExplorationContentsInfoCard: Boolean
)
