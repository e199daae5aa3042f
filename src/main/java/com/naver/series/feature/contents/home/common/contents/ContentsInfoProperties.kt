/*
 * Carries everything ContentsInfo needs: the contents, service type, bundle fields, and comment
 * data with its refresh callback.
 */
package com.naver.series.feature.contents.home.common.contents

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome

data class ContentsInfoProperties(
    val contents: ContentsHome.Contents?,
    val bundleTypeLabel: String? = null,
    val serviceType: ServiceType,
    val commentCount: Long,
    val refreshCommentCount: () -> Unit,
    val commentContentsNo: Int? = contents?.contentsNo,
    val isBundle: Boolean = false,
    val bundleComposition: String? = null
)
