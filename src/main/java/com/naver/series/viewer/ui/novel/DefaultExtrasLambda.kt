/*
 * Yields view model creation extras from the optional producer, or from the activity when no
 * producer was given.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import u3.a_2

/** Creation extras lambda. */
private class DefaultExtrasLambda(
    private val creationExtrasProducer: (() -> a_2)?,
    private val activity: ComponentActivity,
) : () -> a_2 {

    override fun invoke(): a_2 {
        // The producer returns a non-null value, so only a null producer triggers the fallback.
        return creationExtrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
