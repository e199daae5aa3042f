/*
 * Yields creation extras for a view model lookup; the activity's defaults are read only when no
 * producer was supplied.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import u3.a_2

/** Supplies creation extras, preferring the given producer. */
private class CreationExtrasLambdaCopy(
    private val producer: (() -> a_2)?,
    private val activity: ComponentActivity,
) : () -> a_2 {

    /** @see androidx.activity.ComponentActivity.defaultViewModelCreationExtras */
    override fun invoke(): a_2 {
        // The fallback applies only when the producer itself is null, because its result type is
        // non-null.
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
