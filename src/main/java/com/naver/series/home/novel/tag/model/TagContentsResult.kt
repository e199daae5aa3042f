/*
 * Holds one tag-contents payload: the contents and tag lists must be present, while the
 * integration log list may be null.
 */
package com.naver.series.home.novel.tag.model

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsDataVO
import com.naver.series.data.model.tag.TagItemVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagContentsResult(val contentsList : List<ContentsDataVO>,
                             val tagList : List<TagItemVO>,
                             val integrationLogList : List<IntegrationLogVO>?)
