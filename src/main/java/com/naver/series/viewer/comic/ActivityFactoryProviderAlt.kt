/*
 * Same adapter as ActivityFactoryProvider: wraps an activity as a zero-argument factory supplier.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default view-model factory. */
internal class ActivityFactoryProviderAlt(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Reads the property anew on every invocation.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
