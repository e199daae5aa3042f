/*
 * Three outcomes a dialog can end with: confirmed, cancelled or dismissed.
 */
package com.naver.series.extension.android.ui

sealed class DialogResult {

    data object OK : DialogResult()
    data object Cancel : DialogResult()
    data object Dismiss : DialogResult()

}
