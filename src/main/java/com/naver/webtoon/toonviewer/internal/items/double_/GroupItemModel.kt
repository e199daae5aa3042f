/*
 * Immutable value pairing an index with optional full, right and left cut item models and an
 * image-only flag.
 */
package com.naver.webtoon.toonviewer.internal.items.double_

import com.naver.webtoon.toonviewer.model.CutItemModel

internal data class GroupItemModel(
    val index: Int,
    val full: CutItemModel?,
    val right: CutItemModel?,
    val left: CutItemModel?,
    val containsOnlyImageViewType: Boolean,
)
