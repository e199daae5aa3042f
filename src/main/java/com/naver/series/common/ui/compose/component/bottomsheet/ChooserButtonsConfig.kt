/*
 * Models the button row of a chooser bottom sheet as either one positive button or a negative and
 * positive pair, each carrying its labels, enabled flag and click callbacks.
 */
package com.naver.series.common.ui.compose.component.bottomsheet

/**
 * Sealed, so a when over this type can cover both variants without an else branch.
 */
sealed interface ChooserButtonsConfig {
    /**
     * 단일 버튼(positive only).
     */
    data class SinglePositiveButton(
        val positiveText: String,
        val positiveEnabled: Boolean,
        val onPositiveClick: () -> Unit,
    ) : ChooserButtonsConfig

    /**
     * negative + positive 두 개 버튼.
     */
    data class TwoButtons(
        val negativeText: String,
        val positiveText: String,
        val positiveEnabled: Boolean,
        val onNegativeClick: () -> Unit,
        val onPositiveClick: () -> Unit,
    ) : ChooserButtonsConfig
}
