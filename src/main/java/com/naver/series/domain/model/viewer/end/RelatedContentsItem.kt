/*
 * Pairs a Contents value with text describing its relation.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.contents.Contents

data class RelatedContentsItem(
    val relationDescription: String,
    val contents: Contents
)
