/*
 * Holds each meta-section preview body as one stored composable lambda, built once with the
 * object, so every getter call returns the same instance rather than a new lambda. Plain entries
 * call a MetaSection preview directly, while themed entries call a wrapper that applies a
 * ViewerTheme and reads its content back through one of the getters here. A plain preview and its
 * themed version therefore share one content instance. Only five of the ten entries have getters.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

// Shared composable content instances for the meta section previews.
object `ComposableSingletons$MetaSectionKt` {
    private val defaultSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$1`.composeDefaultSlot() }
    private val metaDefaultSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$1683694198$1`.composeWhiteMetaSlot() }
    private val metaWhiteSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$1413668191$1`.composeMetaDefaultSection() }
    private val metaBlackSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$551890058$1`.composeBlackMetaSlot() }
    private val metaCallbacksSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$1147327373$1`.composeMetaWithCallbacks() }
    private val whiteThemeSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$1422182328$1`.composeWhiteThemeSlot() }
    private val commentWhiteSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$429577614$1`.composeMetaPreviewSection() }
    private val trailingWhiteSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$lambda$360146627$1`.composeWhiteCommentSlot() }
    private val footerSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$2`.composeFooterSlot() }
    /**
     * Field order here does not matter: each lambda touches the wrapper objects only when invoked,
     * so getFooterSlot is read during composition, after the object is fully built.
     */
    private val metaTrailingSlot: @Composable () -> Unit = { `ComposableSingletons$MetaSectionKt$3`.composeWhiteFooterSlot() }

    fun getDefaultSlot(): @Composable () -> Unit {
        return defaultSlot
    }

    fun getFooterSlot(): @Composable () -> Unit {
        return footerSlot
    }

    fun getMetaCallbacksSlot(): @Composable () -> Unit {
        return metaCallbacksSlot
    }

    fun getMetaWhiteSlot(): @Composable () -> Unit {
        return metaWhiteSlot
    }

    fun getCommentWhiteSlot(): @Composable () -> Unit {
        return commentWhiteSlot
    }
}
