package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.webtoon.comment.model.CommentTab

object ComposableSingletonsCommentTabKt {

    /**
     * Preview of the tabs.
     */
    @JvmField
    val lambda1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        -1427092941,
        false,
        @Composable fun ColumnScope.() {
            // selectedIndex 1 selects NEWEST, the second of the three tabs. An index of 3 or more
            // would point past this list.
            CommentTab(
                tabs = listOf(
                    CommentTab.BEST,
                    CommentTab.NEWEST,
                    CommentTab.FAN,
                ),
                selectedIndex = 1,
                onTabChanged = {},
            )
        },
    )

    /**
     * Preview of the new badge.
     */
    @JvmField
    val lambda2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        702381461,
        false,
        @Composable fun ColumnScope.() {
            // The new badge is private to CommentTab.kt, so it is previewed on the FAN tab that shows it.
            CommentTab(
                tabs = listOf(CommentTab.FAN),
                selectedIndex = 0,
                onTabChanged = {},
            )
        },
    )
}
