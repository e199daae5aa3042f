/*
 * Holds Compose preview content for the novel viewer's end-view sections as composable lambdas
 * stored in fields of one object. Each base preview builds sample data with createContents or
 * createMetaSection and calls a section composable with empty click handlers or a default
 * EndViewCallbacks. The theme variants pass a base preview field as the content of ViewerTheme
 * with a WHITE or BLACK theme type, so changing a base preview also changes its themed variants.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object ComposableSingletons {
    /**
     * Two sample items, so the section lays out more than one card; dateText returns its input
     * unchanged.
     */
    val horizontalSectionPreview: @Composable () -> Unit = {
        val list = listOf(createContents(1, "관련 작품 1"), createContents(2, "관련 작품 2"))
        EndViewHorizontalSection(
            viewerTheme = true,
            sectionTitle = { showPreviewHorizontalSectionTitle() },
            contents = list,
            dateText = { it },
            summary = { "함께 보면 좋은 작품" },
            onBookmarkClick = { },
            onMoreClick = { }
        )
    }

    /**
     * Same as horizontalSectionPreview but with one item;
     * horizontalSectionSingleItemWhiteThemePreview reuses this lambda.
     */
    val horizontalSectionSingleItemPreview: @Composable () -> Unit = {
        val list = listOf(createContents(1, "관련 작품 1"))
        EndViewHorizontalSection(
            viewerTheme = true,
            sectionTitle = { showPreviewHorizontalSectionTitle() },
            contents = list,
            dateText = { it },
            summary = { "함께 보면 좋은 작품" },
            onBookmarkClick = { },
            onMoreClick = { }
        )
    }

    val horizontalSectionSingleItemWhiteThemePreview: @Composable () -> Unit = {
        ViewerTheme(themeType = BindableViewerThemeType.WHITE, content = horizontalSectionSingleItemPreview)
    }

    /**
     * Stored as a field with a RowScope receiver so horizontalSectionNoThemePreview can pass it
     * directly as sectionTitle.
     */
    val horizontalSectionTitle: @Composable RowScope.() -> Unit = {
        showPreviewHorizontalSectionTitle()
    }

    /**
     * viewerTheme = false here; horizontalSectionBlackThemePreview wraps this lambda in the BLACK
     * theme.
     */
    val horizontalSectionNoThemePreview: @Composable () -> Unit = {
        val list = listOf(createContents(1, "관련 작품 1"))
        EndViewHorizontalSection(
            viewerTheme = false,
            sectionTitle = horizontalSectionTitle,
            contents = list,
            dateText = { it },
            summary = { "함께 보면 좋은 작품" },
            onBookmarkClick = { },
            onMoreClick = { }
        )
    }

    val horizontalSectionBlackThemePreview: @Composable () -> Unit = {
        ViewerTheme(themeType = BindableViewerThemeType.BLACK, content = horizontalSectionNoThemePreview)
    }

    /**
     * max = 1 with the completion toast off; also the content of
     * horizontalSectionWhiteThemePreview's footer counterpart, footerSectionWhiteThemePreview.
     */
    val footerSectionPreview: @Composable () -> Unit = {
        footerSection(max = 1, showCompleteToast = false, callbacks = EndViewCallbacks())
    }

    val footerSectionWhiteThemePreview: @Composable () -> Unit = {
        ViewerTheme(themeType = BindableViewerThemeType.WHITE, content = footerSectionPreview)
    }

    /**
     * Same arguments as footerSectionPreview; only footerSectionBlackThemePreview uses it.
     */
    val footerSectionPreviewForBlackTheme: @Composable () -> Unit = {
        footerSection(max = 1, showCompleteToast = false, callbacks = EndViewCallbacks())
    }

    val footerSectionBlackThemePreview: @Composable () -> Unit = {
        ViewerTheme(themeType = BindableViewerThemeType.BLACK, content = footerSectionPreviewForBlackTheme)
    }

    val metaSectionPreview: @Composable () -> Unit = {
        MetaSection(novel = createMetaSection(), toastMessage = "화", callbacks = EndViewCallbacks())
    }

    /**
     * Differs from metaSectionPreview only by blurDesc = true in the sample data.
     */
    val metaSectionBlurDescPreview: @Composable () -> Unit = {
        MetaSection(novel = createMetaSection(blurDesc = true), toastMessage = "화", callbacks = EndViewCallbacks())
    }
}
