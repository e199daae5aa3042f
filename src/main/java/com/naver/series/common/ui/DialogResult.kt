/*
 * Outcome of a suspendable dialog: confirmed, cancelled, or closed some other way.
 */
package com.naver.series.common.ui

sealed class DialogResult {
    object OK : DialogResult()
    object Cancel : DialogResult()
    object Dismiss : DialogResult()
}
