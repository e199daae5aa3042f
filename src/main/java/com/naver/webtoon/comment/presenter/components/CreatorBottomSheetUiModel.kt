/*
 * Bundles visibility, creator items and callbacks for a bottom sheet; defaults give a hidden,
 * empty sheet with no-op callbacks.
 */
package com.naver.webtoon.comment.presenter.components

import com.naver.webtoon.comment.domain.entity.CreatorEntity

data class CreatorBottomSheetUiModel(
    val show: Boolean = false,
    val items: List<CreatorEntity> = emptyList(),
    val onItemClick: (CreatorEntity) -> Unit = {},
    val onDismissRequest: () -> Unit = {},
)
