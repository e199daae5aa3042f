/*
 * Bundles the display settings and item-click callback a related-contents list is given, with no
 * impression callback.
 */
package com.naver.series.feature.viewer.common.end.model

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents

data class EndViewRelatedContentsListVHParams(
    val agreeAdultAppointed: Boolean,
    val viewerServiceType: ServiceType,
    val isLastVolume: Boolean,
    val onClickItem: (Contents) -> Unit
)
