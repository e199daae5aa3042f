/*
 * Holds what ContentsMetadata needs: the contents, comment number and count, and a refresh
 * callback.
 */
package com.naver.series.feature.contents.home.common.contents

import com.naver.series.domain.model.contentshome.ContentsHome

data class ContentsMetadataProperties(
    val contents: ContentsHome.Contents,
    val commentContentsNo: Int,
    val commentCount: Long,

    // action
    val refreshCommentCount: () -> Unit
)
