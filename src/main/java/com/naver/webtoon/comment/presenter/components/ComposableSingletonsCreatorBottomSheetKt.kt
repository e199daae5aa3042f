package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCreatorBottomSheetKt {

    /**
     * Preview of the bottom sheet content.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1136341327,
        false,
        @Composable fun ColumnScope.() {
            // Two default items plus one with long text show how item text wraps. copy replaces
            // only nickname, so everything else comes from preview.
            CreatorBottomSheetContent(
                items = listOf(
                    CreatorBottomSheetItemUiModel.preview,
                    CreatorBottomSheetItemUiModel.preview,
                    CreatorBottomSheetItemUiModel.preview.copy(
                        nickname = "길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게",
                    ),
                ),
            )
        },
    )

    /**
     * Preview of a single item.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1876267453,
        false,
        @Composable fun ColumnScope.() {
            // A single default item, previewed without the surrounding list.
            CreatorItem(
                creator = CreatorBottomSheetItemUiModel.preview,
            )
        },
    )
}
