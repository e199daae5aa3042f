/*
 * Sealed variants that describe the leading part of a header. Each variant carries its own text or
 * data, plus an optional composable slot drawn after it. Code that renders or flattens a header
 * matches on the variant; toDisplayText reduces each one to a plain string.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.series.domain.model.common.StyledTextSpan

import kotlinx.collections.immutable.ImmutableList

sealed class SeriesHeaderLeading {
    /**
     * A null value means nothing is drawn after the leading content.
     */
    abstract val endContent: (@Composable () -> Unit)?

    data class Default(
        val text: String,
        val color: Color? = null,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    data class Action(
        val text: String,
        val onClick: () -> Unit,
        val enabled: Boolean = true,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    data class Emphasis(
        val emphasisText: String,
        val secondaryText: String,
        val emphasisFirst: Boolean = true,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    /**
     * `selectedIndex` points into `items`. If it is out of range, toDisplayText gives an empty
     * string instead of throwing.
     */
    data class Tab(
        val items: ImmutableList<String>,
        val selectedIndex: Int,
        val onClick: (Int) -> Unit,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    data class Subtitle(
        val title: String,
        val titleEnabled: Boolean = true,
        val subtitle: String,
        val subtitleEnabled: Boolean = true,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    data class Styled(
        val spans: List<StyledTextSpan>,
        override val endContent: (@Composable () -> Unit)? = null
    ) : SeriesHeaderLeading()

    /**
     * `Control` takes no `endContent` argument, so `Control` equality and `copy` depend only on
     * `controls`.
     */
    data class Control(
        val controls: ImmutableList<SeriesHeaderControl>
    ) : SeriesHeaderLeading() {
        // The property starts as null. Only code inside `Control` could set it, and the class body
        // never does.
        override var endContent: (@Composable () -> Unit)? = null
            private set
    }
}
