/*
 * Pairs a tag's sequence number with its name.
 */
package com.naver.series.domain.model.contents.genre

data class TagItem(val tagSequence: Int, val tagName: String)
