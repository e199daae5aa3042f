/*
 * Wraps the nullable related-contents model; null makes RelatedContentsInfo render nothing.
 */
package com.naver.series.feature.contents.home.common.contents

import com.naver.series.domain.model.contentshome.EndRelatedContents

internal data class RelatedContentsInfoProperties(
    val relatedContents: EndRelatedContents?,
)
