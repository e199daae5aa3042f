/*
 * Adapts an activity into a zero-argument function for callers that take a store supplier.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's view-model store. */
internal class ActivityStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read on each call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
